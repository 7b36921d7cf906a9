package app.driver3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.seltetix.driver.R

/** The notifications screen's top bar title, in the bar's content [color]. [kind] only tells the call sites apart. */
class TopBarTitleLambda(@Suppress("unused") private val kind: Int, private val color: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val title = d8.b_2.D(R.string.shortcut_driver_notifications_short, composer)
        // Text, colour and weight are given; every other argument takes its default.
        j0.B2_2.b(title, null, color, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            null, composer, 0, 0, 131034)
    }
}

/** A top bar's back button: the back arrow in [color]; a tap runs [onBack]. */
class NavigationIconLambda(private val onBack: () -> Unit, private val color: Long) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeBody(composer) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_desc_back), tint = G0.r_2(color))
            }
        }
    }
}

/** A click that raises the flag in [state] (the delete-account button opens its confirmation). [kind] only tells the call sites apart. */
class StateUpdateLambda(@Suppress("unused") private val kind: Int, private val state: MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        state.value = true
    }
}

/**
 * The delete-account button's content (row scope, composer, changed): a small spinner while [busy] holds true
 * (the deletion runs), else the button's label. [kind] only tells the call sites apart.
 */
class ButtonLabelLambda(@Suppress("unused") private val kind: Int, private val busy: MutableState<Any?>) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeBody(composer) {
            if (busy.value == true) {
                CircularProgressIndicator(Modifier.size(20.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
            } else {
                Text(stringResource(R.string.delete_account), fontWeight = FontWeight.SemiBold)
            }
        }
    }
}

/** An icon of a chip: [icon] in [tint]. [kind] only tells the call sites apart. */
class IconLambda(private val icon: ImageVector, private val tint: Long, @Suppress("unused") private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        composeBody(composer) { Icon(icon, null, tint = G0.r_2(tint)) }
    }
}
