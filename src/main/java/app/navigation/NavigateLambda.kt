/*
 * One-argument callback that marks handled as true, then navigates controller to entry with
 * arguments, the received back-stack entry and an empty list.
 */
package app.navigation

import android.os.Bundle
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

class NavigateLambda(
    val handled: Ref.BooleanRef,
    val controller: NavController,
    val entry: RegistrationStep,
    val arguments: Bundle?
) : Lambda<Unit>(1),
    (NavBackStackEntry) -> Unit {
    override fun invoke(backStackEntry: NavBackStackEntry) {
        // The flag is set before navigate, so the caller sees it even if navigate throws.
        handled.element = true
        controller.navigate(
            entry,
            arguments,
            backStackEntry,
            emptyList()
        )
    }
}
