package ui

/** Notification channel ids of the app's sounds (a channel's sound cannot change once created). */
object PaddingModifiers {
    /** The channel that plays the raw sound [name], as DriverMessagingService names it. */
    fun soundName(name: String): String = "seltetix_driver_updates_${name}_v4"
}
