/*
 * Replays one of two composable calls, picked by which constructor built it: the Modifier
 * constructor sets kind 0 and calls DriverMapKt2.LabeledValue, the Function2 constructor sets kind
 * 1 and calls f1.l_2.m. slot holds the Modifier or the Function2, and invoke casts it back to
 * match.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ScreenStateLambda implements Function2 {
    public final int kind;
    public final String title;
    public final String subtitle;
    public final long color;
    /**
     * Typed Object because it carries either a Modifier or a Function2; its real type is fixed by
     * kind.
     */
    public final Object slot;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * Here slot takes the Modifier, matching the cast in the kind 0 branch.
     */
    public ScreenStateLambda(String str, String str2, androidx.compose.ui.Modifier modifier, long j, int i, int i2) {
        this.kind = 0;
        this.title = str;
        this.subtitle = str2;
        this.slot = modifier;
        this.color = j;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    /**
     * Here the color comes before the slot in the argument list, the reverse of the first
     * constructor.
     */
    public ScreenStateLambda(String str, String str2, long j, Function2 function2, int i, int i2) {
        this.kind = 1;
        this.title = str;
        this.subtitle = str2;
        this.color = j;
        this.slot = function2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Number) obj2).intValue();
                String str = this.title;
                String str2 = this.subtitle;
                long j = this.color;
                int i = this.defaultFlags;
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) this.slot;
                // LabeledValue takes the Modifier before the color, and defaultFlags is passed
                // without the bit 0 change given to changedFlags.
                DriverMapKt2.LabeledValue(
                    str,
                    str2,
                    modifier,
                    j,
                    (androidx.compose.runtime.Composer) obj,
                    n0.b_2.t(this.changedFlags | 1),
                    i
                );
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                int changedFlags = n0.b_2.t(this.changedFlags | 1);
                Function2 fn = (Function2) this.slot;
                int defaultFlags = this.defaultFlags;
                f1.l_2.m(
                    this.title,
                    this.subtitle,
                    this.color,
                    fn,
                    composer,
                    changedFlags,
                    defaultFlags
                );
                return Unit.INSTANCE;
        }
    }
}
