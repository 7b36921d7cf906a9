/*
 * Back-press callback whose action depends on kind: it either forwards the press to a
 * NavController or invokes a stored lambda, passing itself.
 */
package app.navigation

class BackPressedCallback private constructor(
    val kind: Int,
    val target: Any,
    enabled: Boolean,
) : c.q(enabled) {
    /**
     * The NavController form always starts disabled.
     */
    constructor(navigator: NavController) : this(0, navigator, false)
    constructor(onBackPressed: (BackPressedCallback) -> Unit, enabled: Boolean) : this(1, onBackPressed, enabled)
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as NavController).n()
            else -> { (target as (BackPressedCallback) -> Unit).invoke(this) }
        }
    }
}
