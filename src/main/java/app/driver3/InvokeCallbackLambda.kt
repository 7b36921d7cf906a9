package app.driver3

/** A click handing the root's action callback a route: kind 9 (the suspended account's retry) goes back to main. */
class InvokeCallbackLambda(private val kind: Int, private val callback: Function1<*, *>) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (callback as (Any?) -> Any?).invoke("main")
    }
}
