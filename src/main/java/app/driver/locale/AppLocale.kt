package app.driver.locale

/** The language the app is shown in: the device's ([SYSTEM], an empty tag) or one BCP 47 tag such as "ar". */
class AppLocale private constructor(val tag: String) {
    companion object {
        val SYSTEM = AppLocale("")

        fun fromTag(tag: String): AppLocale = AppLocale(tag.trim())
    }
}
