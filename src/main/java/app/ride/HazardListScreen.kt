/*
 * Shows a grid of hazard types for the driver to report, with a back action in the header. Each
 * grid item carries a ClickAction built with code 1, this screen and that item's HazardOption.
 * Once isDone is set and load() redraws, onGetTemplate returns a loading grid with the same title
 * in place of the options.
 */
package app.ride

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.CarColor
import androidx.car.app.model.CarIcon
import androidx.car.app.model.GridItem
import androidx.car.app.model.GridTemplate
import androidx.car.app.model.ItemList
import androidx.car.app.model.Template
import androidx.core.graphics.drawable.IconCompat
import com.seltetix.driver.R

class HazardListScreen(carContext: CarContext) : Screen(carContext) {

    /**
     * The order of this list is the grid order. The last two entries use custom colors with the
     * same value for light and dark mode.
     */
    val hazardOptions = listOf(
        HazardOption("accident",      R.string.hazard_accident,     R.drawable.ic_hazard_accident,     CarColor.RED),
        HazardOption("bump",          R.string.hazard_bump,         R.drawable.ic_hazard_bump,         CarColor.YELLOW),
        HazardOption("closed_road",   R.string.hazard_closed_road,  R.drawable.ic_hazard_closed_road,  CarColor.createCustom(0xFF888780.toInt(), 0xFF888780.toInt())),
        HazardOption("heavy_traffic", R.string.hazard_heavy_traffic, R.drawable.ic_hazard_traffic,      CarColor.createCustom(0xFFD85A30.toInt(), 0xFFD85A30.toInt()))
    )

    // When set, the screen shows a loading grid instead of the options
    var isDone = false

    /** Redraws the screen, so a set [isDone] shows the loading grid. */
    fun load() = invalidate()

    override fun onGetTemplate(): Template {
        // The loading template sets no item list, since a grid cannot be both loading and hold
        // items.
        if (isDone) {
            return GridTemplate.Builder()
                .setTitle(carContext.getString(R.string.car_hazard_report_title))
                .setHeaderAction(Action.BACK)
                .setLoading(true)
                .build()
        }

        val listBuilder = ItemList.Builder()

        for (option in hazardOptions) {
            val rowBuilder = GridItem.Builder()
                .setTitle(carContext.getString(option.titleRes))
                .setOnClickListener(ClickAction(1, this, option))
                .setImage(
                    CarIcon.Builder(
                        IconCompat.createWithResource(carContext, option.iconRes)
                    )
                        .setTint(option.color)
                        .build(),
                    GridItem.IMAGE_TYPE_ICON
                )
            listBuilder.addItem(rowBuilder.build())
        }

        return GridTemplate.Builder()
            .setTitle(carContext.getString(R.string.car_hazard_report_title))
            .setHeaderAction(Action.BACK)
            .setSingleList(listBuilder.build())
            .build()
    }
}
