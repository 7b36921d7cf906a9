/*
 * Provides two bodies for an action button tied to an AuthViewModel. The default kind calls x_2.c
 * with OutlineStyles.titleContent and with an h_2.d wrapper around a new kind 0 instance built
 * from the same view model, action and state. Kind 0 remembers a DriverActionRunner and passes it
 * to W1_2.h with OutlineStyles.buttonContent. Both kinds skip their work when the flags masked
 * with 3 equal 2 and the composer is skipping.
 */
package app.driver3;

import app.auth.AuthViewModel;
import j0.W1_2;
import j0.x_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.Composer;
import v0.h_2;

public final class ItemListContent2 implements Function2 {

    public final int kind;

    public final AuthViewModel viewModel;

    public final Function0 onAction;

    /**
     * Captured only so it can be passed to DriverActionRunner; this class never reads it.
     */
    public final MutableState state;

    /**
     * kind is the last argument here, while the other arguments follow the field order.
     */
    public ItemListContent2(AuthViewModel authViewModel, Function0 function0, MutableState mutableState, int i) {
        this.kind = i;
        this.viewModel = authViewModel;
        this.onAction = function0;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    composer2.startReplaceGroup(-1538711668);
                    // This uses | rather than || so that changed(onAction) is called even when
                    // changedInstance(viewModel) returns true. Keep both calls.
                    boolean zChanged = composer2.changedInstance(viewModel) | composer2.changed(onAction);
                    Object objRememberedValue = composer2.rememberedValue();
                    // A new DriverActionRunner built with code 15 replaces the stored one when the
                    // view model instance or onAction has changed, or when nothing is stored yet.
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new DriverActionRunner(viewModel, onAction, state, 15);
                        composer2.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer2.endReplaceGroup();
                    W1_2.h(
                            function0,
                            null, false, null, null, null, null, null, null, OutlineStyles.buttonContent,
                            composer2,
                            805306368, 510
                    );
                }
                return Unit.INSTANCE;
            // Any kind other than 0 lands here.
            default:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // The body is this same class in its button form (kind 0).
                    x_2.c(
                            OutlineStyles.titleContent, null,
                            h_2.d(-1506994930, new ItemListContent2(this.viewModel, this.onAction, this.state, 0), composer),
                            null, 0.0f,
                            null, null, composer,
                            390, 250
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
