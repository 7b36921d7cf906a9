/*
 * Runs one of two navigation steps picked by $tag, and each first sets the shared $isLoading state
 * to null; as a no-argument function it can be passed wherever a Function0 callback is expected.
 */
package app.driver3;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredLoadingUpdate implements Function0 {
    public final int $tag;
    public final androidx.navigation.NavHostController $navController;
    public final MutableState $isLoading;

    public DeferredLoadingUpdate(androidx.navigation.NavHostController navController, MutableState mutableState, int i) {
        this.$tag = i;
        this.$navController = navController;
        this.$isLoading = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.$tag) {
            case 0:
                // The state is cleared before navigating, so it already holds null when the
                // "loading" destination is pushed.
                this.$isLoading.setValue(null);
                NavigateOptions navigateOptions = new NavigateOptions(5);
                this.$navController.navigate("loading", navigateOptions);
                return Unit.INSTANCE;
            // Every tag other than 0 pops the back stack instead of navigating.
            default:
                this.$isLoading.setValue(null);
                this.$navController.popBackStack();
                return Unit.INSTANCE;
        }
    }
}
