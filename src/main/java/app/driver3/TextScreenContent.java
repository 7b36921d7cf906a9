/*
 * A two-argument composable callback that replays a composable taking a text and a back callback.
 * Kind 0 calls ChatScreen.ChatHeader and any other kind calls DetailRow.render, both with the
 * captured string, the callback and the stored mask ORed with 1 and passed through n0.b_2.t.
 */
package app.driver3;

import app.ui.details.DetailRow;
import app.ui.ChatScreen;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextScreenContent implements Function2 {
    public final int kind;
    public final String $text;
    public final Function0 $onBack;
    public final int $$changed;

    /**
     * The third argument is the changed mask and the fourth is the kind, so the order of the two
     * ints decides which composable is replayed.
     */
    public TextScreenContent(String str, Function0 function0, int i, int i1) {
        this.kind = i1;
        this.$text = str;
        this.$onBack = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) o;
        Integer num = (Integer) o1;
        switch (kind) {
            case 0:
                {
                    num.intValue();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    ChatScreen.ChatHeader(this.$text, this.$onBack, composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    num.getClass();
                    int changedFlags = n0.b_2.t(this.$$changed | 1);
                    DetailRow.render(this.$text, this.$onBack, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }
}
