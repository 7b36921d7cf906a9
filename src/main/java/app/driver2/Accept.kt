/*
 * Holds the reason for an accepting Decision outcome.
 */
package app.driver2

data class Accept(val reason: String) : Decision
