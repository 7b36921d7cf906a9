/*
 * Renders the label inside a button: for kind 0 it shows the cancel text, and for any other kind
 * it shows the confirm text. In either case, when showProgress is set, a progress indicator
 * replaces the text. Each branch opens and closes its own replace group with a distinct key, so
 * switching between text and indicator swaps whole groups in the composition.
 */
package app.driver3

import androidx.compose.foundation.layout.c_2
import androidx.compose.foundation.layout.RowScope as HapticScope
import material.ColorPalette
import material.DividerComponent
import material.MaterialText
import material.ThemeLocals
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.seltetix.driver.R

/**
 * Button label that shows a progress indicator instead of the text while [showProgress] is set.
 */
class ButtonContent(val kind: Int, val showProgress: Boolean) :
    Function3<HapticScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$Button`: HapticScope,
        composer: Composer,
        changed: Int
    ) {
        // Only 0 selects the cancel variant; every other value, negative ones included, falls
        // through to the confirm variant.
        when (kind) {
            0 -> {
                // When this change-mask test and composer.skipping both pass, the whole body is
                // skipped and the label from the previous composition is kept.
                if (changed and 0x11 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (showProgress) {
                    // The indicator and the text each sit in their own replace group, so toggling
                    // showProgress replaces one group with the other instead of mixing their
                    // slots.
                    composer.startReplaceGroup(-2125969044)
                    // The cancel-side indicator gets an 18f size modifier and takes its tint from
                    // the theme palette's buttonContent color.
                    DividerComponent.render(
                        c_2.k(Modifier, 18f),
                        (composer.consume(ThemeLocals.colors) as ColorPalette).buttonContent.value.toLong(),
                        2f,
                        0L,
                        0,
                        composer,
                        390,
                        24
                    )
                    composer.endReplaceGroup()
                } else {
                    // Every startReplaceGroup must be matched by endReplaceGroup before the branch
                    // ends, or the composer's group structure breaks.
                    composer.startReplaceGroup(-2125689889)
                    MaterialText.render(
                        StringResources.load(R.string.action_cancel, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L, null, null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null, null,
                        composer, 0, 0,
                        131070
                    )
                    composer.endReplaceGroup()
                }
            }

            else -> {
                // Confirm variant: this uses the same skip test, with group keys different from
                // the cancel branch.
                if (changed and 0x11 == 0x10 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (showProgress) {
                    composer.startReplaceGroup(-1678119541)
                    // Unlike the cancel side, this indicator gets no modifier and a 0L color,
                    // leaving size and tint to the component's defaults.
                    DividerComponent.render(null, 0L, 2f, 0L, 0, composer, 384, 27)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1678021054)
                    MaterialText.render(
                        StringResources.load(R.string.action_confirm, composer),
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L, null, null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null, null,
                        composer, 0, 0,
                        131070
                    )
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
