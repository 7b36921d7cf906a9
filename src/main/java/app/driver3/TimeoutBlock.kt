package app.driver3

/**
 * The click of an optional callback that was not given (the wallet header's top-up without a handler): a tap
 * does nothing. [kind] only tells the call sites apart.
 */
class TimeoutBlock(@Suppress("unused") private val kind: Int) : () -> Unit {
    override fun invoke() = Unit
}
