package app.driver3

/** Rules for what the driver types into the registration fields. */
object Driver {
    /** The typed text without the spaces around it. */
    fun clean(input: String): String = input.trim()
}
