package app.ride

import androidx.car.app.CarContext
import androidx.car.app.Screen
import androidx.car.app.model.Action
import androidx.car.app.model.ActionStrip
import androidx.car.app.model.ItemList
import androidx.car.app.model.ListTemplate
import androidx.car.app.model.Row
import androidx.car.app.model.Template
import androidx.lifecycle.lifecycleScope
import app.driver2.AppGlobals
import app.driver2.DemandHotspotsProducer
import com.seltetix.driver.R
import com.seltetix.core.models.DemandHotspotsConfig
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * The car's home: the driver's availability and name, the current ride (action 0), the hazard report
 * (action 1), the navigation screen ([RideNavigationScreen], pushed over this home, whose flows it reads) and the
 * online/offline switch. It follows the stored driver and ride ([RideSyncLambda]) and redraws on every change.
 */
class HomeScreen(carContext: CarContext) : Screen(carContext) {
    init {
        lifecycleScope.launch(block = RideSyncLambda())
        AppGlobals.currentDriver.onEach(DriverUpdateHandler(this)).launchIn(lifecycleScope)
        CarSessionState.isAvailable.onEach(BooleanUpdateHandler(this)).launchIn(lifecycleScope)
        CarSessionState.flagState.onEach(FlagChangeHandler(this)).launchIn(lifecycleScope)
        (RideTracker.hotspotsConfigApi as StateFlow<DemandHotspotsConfig?>).onEach(HotspotsConfigHandler(this)).launchIn(lifecycleScope)
        // The ride tracker's demand hotspots config follows the store's (app_config/demand_hotspots).
        lifecycleScope.launch {
            callbackFlow<DemandHotspotsConfig?> { with(DemandHotspotsProducer()) { produce() } }
                .collect { config -> config?.let { RideTracker.hotspotsConfigFlow.value = it } }
        }
        // The ride tracker's offers are the driver's open ride offers in the store.
        lifecycleScope.launch { driverRideOffers().collect { RideTracker.offersFlow.value = it } }
    }

    fun refresh() = invalidate()

    /**
     * Pushes the navigation screen (the offer, the ride's next step, the maneuver and the estimate). This home stays
     * underneath: while it lives, its lifecycle keeps the tracker's availability, ride, offers and hotspots filled.
     */
    private fun openNavigation() {
        screenManager.push(RideNavigationScreen(carContext, NavOverlayRenderer()))
    }

    override fun onGetTemplate(): Template {
        val online = CarSessionState.isAvailable.value
        val status = Row.Builder().setTitle(carContext.getString(
            if (online) R.string.driver_notification_status_online else R.string.car_home_status_offline))
        AppGlobals.currentDriver.value?.name?.takeIf { it.isNotBlank() }?.let { status.addText(it) }
        val items = ItemList.Builder()
            .addItem(status.build())
            .addItem(Row.Builder().setTitle(carContext.getString(R.string.car_ride_label))
                .setBrowsable(true).setOnClickListener(ActionClickListener(this, 0)).build())
            .addItem(Row.Builder().setTitle(carContext.getString(R.string.car_hazard_report_title))
                .setBrowsable(true).setOnClickListener(ActionClickListener(this, 1)).build())
            .addItem(Row.Builder().setTitle(carContext.getString(R.string.driver_notification_action_navigate))
                .setBrowsable(true).setOnClickListener(::openNavigation).build())
            .build()
        val toggle = Action.Builder()
            .setTitle(carContext.getString(if (online) R.string.content_desc_go_offline else R.string.content_desc_go_online))
            .setOnClickListener(ActionClickListener(this, 4))
            .build()
        return ListTemplate.Builder()
            .setTitle(carContext.getString(R.string.car_app_name))
            .setHeaderAction(Action.APP_ICON)
            .setSingleList(items)
            .setActionStrip(ActionStrip.Builder().addAction(toggle).build())
            .build()
    }

    companion object {
        /** Hands the car's availability to the ride tracker. */
        @JvmStatic
        fun syncState(owner: HomeScreen) {
            RideTracker.availableFlow.value = CarSessionState.isAvailable.value
        }
    }
}
