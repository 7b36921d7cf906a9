/*
 * Holds the reason for a rejecting Decision outcome.
 */
package app.driver2

data class Reject(val reason: String) : Decision
