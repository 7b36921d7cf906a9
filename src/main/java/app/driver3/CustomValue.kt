/*
 * Wraps one string as a ValueWrapper whose toString prints Custom(value=...).
 */
package app.driver3

data class CustomValue(val value: String) : ValueWrapper {
    override fun toString(): String = "Custom(value=$value)"
}
