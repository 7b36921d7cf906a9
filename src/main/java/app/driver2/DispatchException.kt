/*
 * An exception whose message is taken from its AuthErrorCode2, with an optional cause.
 */
package app.driver2

class DispatchException(
    val code: AuthErrorCode2,
    cause: Throwable?
) : Exception(code.message, cause)
