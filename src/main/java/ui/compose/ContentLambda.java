/*
 * Captures the arguments for ComposeSupport.themedContent in a two-argument function object. On
 * each call, the first argument is used as the Composer and the second is ignored. The captured
 * theme flag, content and default mask are passed through, and changed is passed with its lowest
 * bit set.
 */
package ui.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.Composer;

import viewtree.ComposeSupport;

public final class ContentLambda extends Lambda implements Function2 {
    public final boolean darkTheme;
    public final Function0 content;
    public final int changed;
    public final int defaultMask;

    public ContentLambda(boolean darkTheme, Function0 content, int changed, int defaultMask) {
        super(2);
        this.darkTheme = darkTheme;
        this.content = content;
        this.changed = changed;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object composer, Object force) {
        ComposeSupport.themedContent(darkTheme, content, (Composer) composer, changed | 1, defaultMask);
        return Unit.INSTANCE;
    }
}
