package app.driver3

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.res.stringResource
import app.theme.ThemeColors
import com.seltetix.driver.R

/** Shared content lambdas of the support screens: the back arrow of a top bar's icon button. */
object ComposableLambdas {
    @JvmField val iconButtonContent: ComposableLambda = composableLambdaInstance(-1717183563, false, backArrow())
}

private fun backArrow(): @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_desc_back))
}

/** A top bar's navigation icon (kind 0): the back arrow button running [onBack]. */
class NavigationIconContent(private val onBack: Function0<Unit>, @Suppress("unused") private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Modifier, enabled, colours and interaction source take their defaults (mask 30).
        j0.W1_2.e(onBack, null, false, null, null, ComposableLambdas.iconButtonContent, composer, 0, 30)
    }
}

/** A text field's trailing icon (kind 6): the clear mark in the theme's secondary text colour. */
class IconContentLambda(private val colors: ThemeColors, @Suppress("unused") private val kind: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The modifier takes its default (mask 4).
        j0.u0_2.b(Icons.Filled.Clear, null, null, colors.textSecondary.value.toLong(), composer, 0, 4)
    }
}

/** A list row's pick (kind 2): hands the row's [code] to [onSelect]. */
class ArgumentActionLambda(
    private val onSelect: Function1<String, Unit>,
    private val code: String,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() = onSelect(code)
}

/** A top bar's back button (kind 3): a haptic tick, then [onAction]. */
class CombinedActionLambda(
    private val haptics: HapticFeedback,
    private val onAction: Function0<Unit>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        onAction()
    }
}
