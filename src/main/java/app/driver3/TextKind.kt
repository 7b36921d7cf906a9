package app.driver3

import androidx.compose.runtime.Composer

/**
 * Shared plain contents keyed by ChipStyles2 and StyleKeysA to D, one instance per entry, picked by index.
 * chipStylesKeyM, P and R are the inside of the sheet drag handles StyledSlotLambda draws (kinds 0 to 2):
 * the pill-shaped surface carries the handle's size, shape and colour, so its content draws nothing, as
 * SurfaceContent does for ComposableContents. No caller shows the other holders' entries, and the
 * recovered code keeps no trace of what they drew: invoking one fails and names it.
 */
class TextKind(val index: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            7, 8, 10 -> if ((changed and 3) == 2 && composer.skipping) composer.skipToGroupEnd()
            else -> throw IllegalStateException("TextKind $index has no content")
        }
    }

    companion object {
        @JvmField val chipStylesKeyB = TextKind(0)
        @JvmField val chipStylesKeyD = TextKind(1)
        @JvmField val chipStylesKeyF = TextKind(2)
        @JvmField val chipStylesKeyG = TextKind(3)
        @JvmField val chipStylesKeyI = TextKind(4)
        @JvmField val chipStylesKeyK = TextKind(5)
        @JvmField val chipStylesKeyL = TextKind(6)
        @JvmField val chipStylesKeyM = TextKind(7)
        @JvmField val chipStylesKeyP = TextKind(8)
        @JvmField val chipStylesKeyQ = TextKind(9)
        @JvmField val chipStylesKeyR = TextKind(10)
        @JvmField val chipStylesKeyS = TextKind(11)
        @JvmField val chipStylesKeyT = TextKind(12)
        @JvmField val styleKeysAKeyA = TextKind(13)
        @JvmField val styleKeysBKeyA = TextKind(14)
        @JvmField val styleKeysBKeyB = TextKind(15)
        @JvmField val styleKeysBKeyC = TextKind(16)
        @JvmField val styleKeysBKeyD = TextKind(17)
        @JvmField val styleKeysBKeyE = TextKind(18)
        @JvmField val styleKeysBKeyF = TextKind(19)
        @JvmField val styleKeysCKeyA = TextKind(20)
        @JvmField val styleKeysDKeyA = TextKind(21)
        @JvmField val styleKeysDKeyB = TextKind(22)
        @JvmField val styleKeysDKeyC = TextKind(23)
    }
}
