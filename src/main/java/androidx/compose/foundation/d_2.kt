package androidx.compose.foundation

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier

/** Shrunk ClickableKt (the role argument was dropped: none is passed); a mask bit set means the default. */
object d_2 {
    @JvmStatic fun b(m: Modifier, interactionSource: MutableInteractionSource?, indication: Indication?,
        enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        m.clickable(interactionSource, indication, enabled = mask and 4 != 0 || enabled, onClickLabel = onClickLabel,
            onClick = onClick)

    @JvmStatic fun c(m: Modifier, enabled: Boolean, onClickLabel: String?, onClick: () -> Unit, mask: Int): Modifier =
        m.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, onClick = onClick)
}
