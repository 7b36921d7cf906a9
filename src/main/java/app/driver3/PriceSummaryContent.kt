/*
 * Draws a price summary as a column node holding a row node (icon plus heading), the formatted
 * amount, an optional estimate line and a full-width outline button wired straight to onConfirm.
 * Both amount and currentUserDocId go through EarningsFormatter.formatEarnings, the second only
 * when it is not null. The instance is the composable lambda itself and, unless told to skip,
 * rebuilds these nodes in a fixed order, opening and closing each node so its children land in the
 * right parent.
 */
package app.driver3

import androidx.compose.runtime.Composer
import com.seltetix.driver.R
import app.ui.content.ButtonVariant

/**
 * Price summary card: a heading row with an icon, the formatted [amount],
 * an optional estimate line for [currentUserDocId], and an outline
 * support button that calls [onConfirm].
 */
internal class PriceSummaryContent(
    private val amount: Double,
    private val currentUserDocId: Double?,
    private val onConfirm: () -> Unit,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the whole card only when the low two bits of changed equal 2 and the composer is
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = z0.o_2.a
            // The value 18f is used both for the outer column's modifier and for the icon's size.
            val iconSize = 18f
            // Outer column
            val columnModifier = androidx.compose.foundation.layout.b_2.k(modifier, iconSize)
            val columnPolicy = P.v_2.a(P.k.g(10f), z0.c_2.m, composer, 6)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = z0.a_2.d(composer, columnModifier)
            val factory = Y0.k.b
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // The setters are kept in locals so the row node below applies the same ones as the
            // column.
            val setMeasurePolicy = Y0.k.f
            n0.b_2.q(columnPolicy, setMeasurePolicy, composer)
            val setLocals = Y0.k.e
            n0.b_2.q(columnLocals, setLocals, composer)
            val setCompositeKeyHash = Y0.k.g
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                A0.a_2.x(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            val setModifier = Y0.k.d
            n0.b_2.q(columnMaterialized, setModifier, composer)
            // Heading row with icon
            val rowPolicy = P.Y_2.a(P.k.g(8f), z0.c_2.k, composer, 54)
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = z0.a_2.d(composer, modifier)
            // The row is opened while the column is still open, which makes it the column's first
            // child; its own endNode follows the heading text.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            n0.b_2.q(rowPolicy, setMeasurePolicy, composer)
            n0.b_2.q(rowLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                A0.a_2.x(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
            }
            n0.b_2.q(rowMaterialized, setModifier, composer)
            val icon = f0.b_2.E()
            // The icon, heading, amount, button content and border all use the error colour read
            // from j0.W1_2.o(composer).
            val iconTint = j0.W1_2.o(composer).error.value.toLong()
            j0.u0_2.b(icon, null, androidx.compose.foundation.layout.c_2.k(modifier, iconSize), iconTint, composer, 432, 0)
            val heading = d8.b_2.D(R.string.status_price_heading, composer)
            val headingStyle = j0.W1_2.p(composer).titleSmall
            val fontWeight = n1.z_2.w
            j0.B2_2.b(
                heading, null, j0.W1_2.o(composer).error.value.toLong(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, headingStyle, composer, 196608, 0, 65498
            )
            // Closes only the row; the amount, estimate and button that follow are children of the
            // outer column.
            composer.endNode()
            // Heading and amount share fontWeight and colour; the amount uses headlineSmall where
            // the heading used titleSmall.
            val amountText = EarningsFormatter.formatEarnings(amount, composer)
            val amountStyle = j0.W1_2.p(composer).headlineSmall
            j0.B2_2.b(
                amountText, null, j0.W1_2.o(composer).error.value.toLong(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, amountStyle, composer, 196608, 0, 65498
            )
            // The group wraps the conditional estimate so the slots after it keep the same
            // position either way; for example, a null currentUserDocId writes no text but still
            // opens and closes this group.
            composer.startReplaceableGroup(1755788529)
            val estimate = currentUserDocId
            if (estimate != null) {
                val estimateText = d8.b_2.E(
                    R.string.status_price_estimate,
                    arrayOf<Any?>(EarningsFormatter.formatEarnings(estimate, composer)),
                    composer
                )
                val estimateStyle = j0.W1_2.p(composer).bodySmall
                j0.B2_2.b(
                    estimateText, null, j0.W1_2.o(composer).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, estimateStyle, composer, 0, 0, 65530
                )
            }
            composer.endReplaceableGroup()
            val supportLabel = d8.b_2.D(R.string.status_support_button, composer)
            val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val buttonShape = X.f_2.b(14f)
            val variant = ButtonVariant.Outline
            val containerColor = G0.r_2.f
            val contentColor = j0.W1_2.o(composer).error.value.toLong()
            val borderColor = j0.W1_2.o(composer).error.value.toLong()
            val buttonStyle = j0.W1_2.p(composer).titleSmall
            // onConfirm is passed through without being remembered, so whatever lambda this
            // instance holds reaches the button as is; the colours are wrapped with G0.r_2 before
            // being passed.
            C.a_2.a(
                supportLabel,
                onConfirm,
                buttonModifier,
                false,
                false,
                variant,
                48,
                buttonShape,
                G0.r_2(containerColor),
                G0.r_2(contentColor),
                G0.r_2(borderColor),
                buttonStyle,
                fontWeight,
                composer,
                102433152,
                384,
                24
            )
            // Closes the outer column opened before the row, balancing the two startReusableNode
            // calls.
            composer.endNode()
        }
    }
}
