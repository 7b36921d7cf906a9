package app.driver3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import app.theme.ThemeColors

/**
 * The cancel-ride sheet's reasons, colours and amounts. Colours are packed values, as the sheet's
 * compiled content passes them.
 */
object DriverUi {
    /** The reasons a driver may give for cancelling, in the order the sheet lists them. */
    @JvmField
    val cancelReasons: List<String> = listOf(
        "\u0627\u0644\u0631\u0627\u0643\u0628 \u0644\u0645 \u064a\u062d\u0636\u0631",
        "\u0627\u0644\u0631\u0627\u0643\u0628 \u0637\u0644\u0628 \u0627\u0644\u0625\u0644\u063a\u0627\u0621",
        "\u0639\u0646\u0648\u0627\u0646 \u0627\u0644\u0627\u0644\u062a\u0642\u0627\u0621 \u063a\u064a\u0631 \u0635\u062d\u064a\u062d",
        "\u0639\u0637\u0644 \u0641\u064a \u0627\u0644\u0633\u064a\u0627\u0631\u0629",
        "\u0638\u0631\u0641 \u0637\u0627\u0631\u0626",
        "\u0633\u0628\u0628 \u0622\u062e\u0631",
    )

    /** The warning icon above the chosen reason. */
    @JvmField val accentColor: Long = Color(0xFFF59E0B).value.toLong()

    /** The penalty amount and the confirm button. */
    @JvmField val dangerColor: Long = Color(0xFFE53935).value.toLong()

    /** The free-cancellation lines. */
    @JvmField val successColor: Long = Color(0xFF2E9E5B).value.toLong()

    /** An amount in dinars, whole, with a thousands separator. */
    @JvmStatic
    fun formatMoney(amount: Double): String = formatFare(amount)
}

/** Content of the sheet's close button: the close icon. */
private class CloseIconContent : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        j0.u0_2.b(Icons.Filled.Close, null, null, 0L, composer, 0, 12)
    }
}

/** The bottom sheets' shared button contents, built once. */
object SheetComposables {
    @JvmField val closeIcon = v0.b_2(CloseIconContent(), false, 1432618850)
}

/**
 * The cancel sheet's close button: forgets the chosen reason and closes the sheet. [kind] is the
 * case of the build's shared click lambda; this one has a single case.
 */
class CloseSheetClick(private val onDismiss: () -> Unit, private val reason: MutableState<String?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        reason.value = null
        onDismiss()
    }
}

/** A reason row of the cancel sheet: chooses that reason. [kind] as in [CloseSheetClick]. */
class ReasonRowClick(private val option: String, private val reason: MutableState<String?>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        reason.value = option
    }
}

/** The confirm button: cancels the ride with the chosen reason. [kind] as in [CloseSheetClick]. */
class ConfirmCancelClick(private val onConfirm: (String) -> Unit, private val reason: String, private val kind: Int) : () -> Unit {
    override fun invoke() {
        onConfirm(reason)
    }
}

/** The back button of the summary: returns to the reason list. [kind] as in [CloseSheetClick]. */
class ClearReasonClick(private val kind: Int, private val reason: MutableState<String?>) : () -> Unit {
    override fun invoke() {
        reason.value = null
    }
}

/** Label of the confirm button: with the penalty when there is one; dimmed while the button is disabled. */
class ConfirmButtonContent(private val penalty: Double, private val enabled: Boolean) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val label = if (penalty > 0.0) {
            "\u062a\u0623\u0643\u064a\u062f \u0627\u0644\u0625\u0644\u063a\u0627\u0621 (" + DriverUi.formatMoney(penalty) + ")"
        } else {
            "\u062a\u0623\u0643\u064a\u062f \u0627\u0644\u0625\u0644\u063a\u0627\u0621"
        }
        val color = if (enabled) Color.White else Color.White.copy(alpha = 0.6f)
        j0.B2_2.b(label, null, color.value.toLong(), 0L, null, n1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            composer, 0, 0, 131034)
    }
}

/** Content of the summary's back button: a back arrow in the secondary text colour. [kind] as in [CloseSheetClick]. */
class ChangeReasonContent(private val colors: ThemeColors, private val kind: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        j0.u0_2.b(Icons.AutoMirrored.Filled.ArrowBack, null, null, colors.textSecondary.value.toLong(), composer, 0, 4)
    }
}
