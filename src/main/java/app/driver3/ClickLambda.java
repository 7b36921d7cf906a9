package app.driver3;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The "got it" click of ActionButtonContent: marks the notice acknowledged in the shared state, then
 * runs the caller's click. Each of the content's variants builds its own instance (1, 3 or 5); they act
 * alike.
 */
public final class ClickLambda implements Function0<Unit> {
    public final int variant;
    public final Function0<Unit> onClick;
    public final MutableState<Boolean> acknowledged;

    public ClickLambda(Function0<Unit> onClick, MutableState acknowledged, int variant) {
        this.variant = variant;
        this.onClick = onClick;
        this.acknowledged = acknowledged;
    }

    @Override
    public Unit invoke() {
        acknowledged.setValue(Boolean.TRUE);
        onClick.invoke();
        return Unit.INSTANCE;
    }
}
