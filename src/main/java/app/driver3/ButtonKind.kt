package app.driver3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

/**
 * Shared contents that run in a receiver scope (a button's RowScope, a lazy list's item scope), picked
 * by index; the scope itself is not read. The companion holds one instance per entry the holders name.
 *
 * Entries with a body are the ones whose use the app shows: the "got it" label of ActionButtonContent's
 * text button (chipStylesKeyN), the cancel labels of ActionButtonContent2's dismiss buttons, which answer
 * false to their selection callback (chipStylesKeyH, A, C and E), the close label of the card top bar's
 * text button in RideButtonContent, which refreshes, closes and goes back (LambdaHolderTwoSecondContent),
 * and the incentive leaderboard's loading (PRIMARY) and empty (SECONDARY) items. The other entries are keyed by holders that nothing
 * shows, and the recovered code keeps no trace of what they drew: invoking one fails and names it.
 */
class ButtonKind(val index: Int) : Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                if ((changed and 17) != 16 || !composer.skipping) {
                    material.DividerComponent.render(
                        Modifier.fillMaxWidth().padding(24.dp).wrapContentWidth(),
                        0L, 0f, 0L, 0, composer, 0, 30)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> label(R.string.block_empty_message, Modifier.fillMaxWidth().padding(24.dp).wrapContentWidth(), composer, changed)

            2 -> label(R.string.action_got_it, null, composer, changed)

            3 -> label(R.string.action_cancel, null, composer, changed)

            12 -> label(R.string.action_close, null, composer, changed)

            else -> throw IllegalStateException("ButtonKind $index has no content")
        }
    }

    private fun label(text: Int, modifier: Modifier?, composer: Composer, changed: Int) {
        if ((changed and 17) != 16 || !composer.skipping) {
            // 131070 leaves every parameter after the text to its default; a modifier clears bit 1.
            j0.B2_2.b(d8.b_2.D(text, composer), modifier, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, if (modifier == null) 131070 else 131068)
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        @JvmField val PRIMARY = ButtonKind(0)
        @JvmField val SECONDARY = ButtonKind(1)
        @JvmField val chipStylesKeyN = ButtonKind(2)
        @JvmField val chipStylesKeyH = ButtonKind(3)
        @JvmField val chipStylesKeyA = ButtonKind(3)
        @JvmField val chipStylesKeyC = ButtonKind(3)
        @JvmField val chipStylesKeyE = ButtonKind(3)
        @JvmField val chipStylesKeyJ = ButtonKind(4)
        @JvmField val chipStylesKeyO = ButtonKind(5)
        @JvmField val chipStylesKeyU = ButtonKind(6)
        @JvmField val chipStylesKeyV = ButtonKind(7)
        @JvmField val chipStylesKeyW = ButtonKind(8)
        @JvmField val colorSpecContent = ButtonKind(9)
        @JvmField val fadeTransitionContent = ButtonKind(10)
        @JvmField val LambdaHolderContent = ButtonKind(11)
        @JvmField val LambdaHolderTwoSecondContent = ButtonKind(12)
        @JvmField val LambdaHolderTwoFourthContent = ButtonKind(13)
        @JvmField val LambdaHolderThreeSecondContent = ButtonKind(14)
        @JvmField val lambda3Content = ButtonKind(15)
        @JvmField val lambda4Content = ButtonKind(16)
        @JvmField val lambda7Content = ButtonKind(17)
        @JvmField val lambda8Content = ButtonKind(18)
        @JvmField val lambda10Content = ButtonKind(19)
        @JvmField val styleKeysAKeyB = ButtonKind(20)
    }
}
