/*
 * Calls one stored Function1 with a fixed value picked by $kind and returns Unit.INSTANCE. Kinds
 * 16, 18 and 22 send Boolean.TRUE, 17 sends "wallet", 19 sends "intercity" and 21 sends null.
 * Every other kind from 0 to 28 sends Boolean.FALSE, and any kind outside that range sends "help".
 * A callback that casts its argument to Boolean would throw ClassCastException for kind 17, kind
 * 19 and the default branch.
 */
package app.driver3;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectionCallback implements Function0 {
    /**
     * Each branch calls this exactly once per invoke.
     */
    public final Function1 $onSelect;
    public final int $kind;

    /**
     * The kind is not range-checked here. A value such as 29 or -1 is accepted and reaches the
     * "help" branch at invoke time.
     */
    public SelectionCallback(int kind, Function1 onSelect) {
        $kind = kind;
        $onSelect = onSelect;
    }

    @Override
    public final Object invoke() {
        Boolean bool;
        switch ($kind) {
            case 0:
                // Kinds 0 through 15 behave identically, each passing Boolean.FALSE.
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 1:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 2:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 3:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 4:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 5:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 6:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 7:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 8:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 9:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 10:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 11:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 12:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 13:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 14:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 15:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 16:
                // Kind 16 is the first to pass TRUE. Kinds 18 and 22 do the same, and kind 20
                // between them passes FALSE.
                bool = Boolean.TRUE;
                $onSelect.invoke(bool);
                break;
            case 17:
                // This passes a String rather than a Boolean, so the callback for kind 17 receives
                // "wallet".
                $onSelect.invoke("wallet");
                break;
            case 18:
                bool = Boolean.TRUE;
                $onSelect.invoke(bool);
                break;
            case 19:
                // Kind 19 also passes a String, here "intercity".
                $onSelect.invoke("intercity");
                break;
            case 20:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 21:
                // Kind 21 hands null to the callback, so that callback must tolerate a null
                // argument.
                $onSelect.invoke((Object) null);
                break;
            case 22:
                bool = Boolean.TRUE;
                $onSelect.invoke(bool);
                break;
            case 23:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 24:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            // Kinds 23 through 28 all pass Boolean.FALSE, like 0 to 15 and 20.
            case 25:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 26:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 27:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            case 28:
                bool = Boolean.FALSE;
                $onSelect.invoke(bool);
                break;
            default:
                // This branch is reached for any kind outside 0 to 28, for example 29 or -5, and
                // always passes "help".
                $onSelect.invoke("help");
                break;
        }
        return Unit.INSTANCE;
    }
}
