/*
 * Holds fixed keyword sets for vehicle categories, plus a normalize function that trims and
 * lower-cases a value before it is compared with them.
 */
package app.vehicle

import app.driver.ui.d_2

/**
 * Vehicle-category keyword sets and the normalisation applied to a value before it is
 * compared with them.
 */
object VehicleKeywords {

    /**
     * "xl" and "airport" also appear in familyTags and airportTags, so one value can fall into
     * more than one set.
     */
    @JvmField
    val categoryTags = d_2.R("economy", "business", "plus", "xl", "airport")

    /**
     * Latin and Arabic spellings sit side by side, and lower-casing in normalize only changes the
     * Latin ones.
     */
    @JvmField
    val familyTags = d_2.R(
        "xl",
        "family",
        "إكس إل",
        "اكس ال",
        "عائلي",
    )

    /**
     * Both hamza and plain-alif spellings are listed because normalize does no Arabic letter
     * folding.
     */
    @JvmField
    val topBoxTags = d_2.R(
        "top box",
        "topbox",
        "توب بوكس",
        "توصيل اغراض",
        "توصيل أغراض",
    )

    @JvmField
    val airportTags = d_2.R(
        "airport",
        "airport taxi",
        "تكسي مطار",
        "تاكسي المطار",
        "مطار",
    )

    init {
        d_2.R("bike", "motorcycle", "scooter", "delivery")
        d_2.R("kia_4000", "kia_2700", "pickup", "pickup_plus", "pickup_economy", "crane_tow", "crane_flatbed")
        mapOf(
            "crane" to "crane_tow",
            "crane_truck" to "crane_tow",
            "pickup" to "pickup",
            "box_3_5t" to "kia_2700",
            "box_7_5t" to "kia_4000",
            "refrigerated_truck" to "kia_4000",
            "semi_trailer" to "kia_4000",
            "lowboy" to "kia_4000",
        )
    }

    /** Trims and lower-cases [value]; null gives an empty string. */
    @JvmStatic
    fun normalize(value: String?): String =
        value?.trim()?.lowercase().orEmpty()
}
