/*
 * Builds the cancel-ride sheet by driving a Compose Composer directly: invoke either skips the
 * whole group or emits one outer column node that holds a header box and then one of two branches
 * chosen by reasonState.value. With no reason set, it emits a hint and then, for each entry of
 * DriverUi.cancelReasons, one clickable row followed by a divider. With a reason set, it emits a
 * summary column holding an icon, a card with the reason and either the penalty or a
 * free-cancellation message, then the confirm button and a control wired to ClearReasonClick.
 * Click handlers are cached through rememberedValue and updateRememberedValue, and each is rebuilt
 * only when the inputs it is keyed on change. Each startReusableNode and startReplaceGroup call
 * must be closed by endNode and endReplaceGroup in nesting order, because the Composer tracks
 * groups by position.
 */
package app.driver3

import P.LayoutWeightElement
import app.theme.ThemeColors
import kotlin.jvm.functions.Function3

/**
 * Content of the cancel-ride bottom sheet: a list of reasons until one is chosen, then a summary
 * of the chosen reason with the penalty (or the free cancellation) and the confirm button.
 */
class CancelRideSheet(
    val colors: ThemeColors,
    val remainingFreeCancels: Int?,
    val penaltyAmount: Double,
    val onDismiss: () -> Unit,
    val reasonState: androidx.compose.runtime.MutableState<String?>,
    val onConfirm: (String) -> Unit,
    val confirmEnabled: Boolean,
) : Function3<P.x_2, androidx.compose.runtime.Composer, Int, Unit> {

    /**
     * Called with the BottomSheetCard scope, the active Composer and the changed bit mask. The
     * scope parameter is never read in the body, so everything shown comes from the constructor
     * fields and reasonState.
     */
    override fun invoke(
        BottomSheetCard: P.x_2,
        composer: androidx.compose.runtime.Composer,
        changed: Int,
    ) {
        // The skipToGroupEnd() path is taken only when bit 4 is set and bit 0 is clear in changed, and skipping is
        // true. Any other case builds the whole sheet below.
        if ((changed and 0x11) == 16 && composer.skipping) {
            // Skipping keeps everything already emitted in this group, so on that pass no node is
            // touched and no remembered handler is rebuilt.
            composer.skipToGroupEnd()
        } else {
            // Every modifier chain below starts from this same base value, so the header, rows,
            // divider and summary each derive from it rather than from one another.
            val modifier = z0.o_2.a
            val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            // This value is reused as the padding amount for the outer column, the hint line, each
            // reason row, each divider and the summary column, so changing it shifts all of them
            // together.
            val sheetPadding = 20f
            val columnModifier = androidx.compose.foundation.layout.b_2.o(fullWidth, 0.0f, 0.0f, 0.0f, sheetPadding, 7)
            val columnPolicy = P.v_2.a(P.k.c, z0.c_2.m, composer, 0)
            // The key hash and the composition local map are read before startReusableNode and are
            // applied to the node only after it is created or reused.
            val columnKeyHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = z0.a_2.d(composer, columnModifier)
            val constructor = Y0.k.b
            // On the first composition (inserting), a fresh node is created from constructor. On
            // later passes, useNode reuses the node already at this position. This node stays open
            // until the last endNode, so the header and both branches become its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Y0.k.f
            n0.b_2.q(columnPolicy, setMeasurePolicy, composer)
            val setLocals = Y0.k.e
            n0.b_2.q(columnLocals, setLocals, composer)
            val setKeyHash = Y0.k.g
            // The key hash is written only on the inserting path or when rememberedValue() differs from the value read
            // before this node. The same rule repeats for the box, each row, the summary and the
            // card.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                A0.a_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            val setModifier = Y0.k.d
            n0.b_2.q(columnMaterialized, setModifier, composer)

            // Header: close button and title
            val boxModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
            val boxPolicy = P.o_2.d(z0.c_2.a, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = z0.a_2.d(composer, boxModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            n0.b_2.q(boxPolicy, setMeasurePolicy, composer)
            n0.b_2.q(boxLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                A0.a_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            n0.b_2.q(boxMaterialized, setModifier, composer)
            val boxScope = androidx.compose.foundation.layout.a_2.a
            composer.startReplaceGroup(21389705)
            val dismiss = onDismiss
            // changed(dismiss) both compares against and records into the composer's stored slots.
            // It must therefore run on every pass before rememberedValue reads the cached handler,
            // or the slots after it would shift.
            val dismissChanged = composer.changed(dismiss)
            var closeClick = composer.rememberedValue()
            // rememberedValue() results are compared by identity with this marker to tell that no handler has
            // been stored yet.
            val empty = androidx.compose.runtime.Composer.Empty
            val reason = reasonState
            // The close handler is rebuilt only when onDismiss differs from the last pass or when
            // nothing has been stored yet. A new reasonState instance on its own keeps the handler
            // built earlier.
            if (dismissChanged || closeClick === empty) {
                closeClick = CloseSheetClick(dismiss, reason, 0)
                composer.updateRememberedValue(closeClick)
            }
            composer.endReplaceGroup()
            f0.f_2.o(closeClick as () -> Unit, boxScope.a(modifier, z0.c_2.d), false, null, null, SheetComposables.closeIcon, composer, 196608, 28)
            val titleWeight = n1.z_2.w
            val titleStyle = j0.W1_2.p(composer).titleMedium
            j0.B2_2.b("\u0625\u0644\u063a\u0627\u0621 \u0627\u0644\u0631\u062d\u0644\u0629", boxScope.a(modifier, z0.c_2.e), 0L, 0L,
                null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 196614, 0, 65500)
            // Closes the header box opened above, whose only children are the close control and
            // the title.
            composer.endNode()

            // Reading reasonState.value during composition subscribes this scope, so any write to
            // the state recomposes the sheet and swaps between the reason list and the summary. A
            // null value is the only case that shows the list.
            val selectedReason = reason.value
            if (selectedReason == null) {
                // No reason chosen yet: list the reasons
                composer.startReplaceGroup(-707784549)
                val hintStyle = j0.W1_2.p(composer).bodySmall
                j0.B2_2.b("\u0627\u062e\u062a\u0631 \u0633\u0628\u0628 \u0627\u0644\u0625\u0644\u063a\u0627\u0621 \u2014 \u0631\u0627\u062d \u064a\u0648\u0635\u0644 \u0644\u0644\u0625\u062f\u0627\u0631\u0629",
                    androidx.compose.foundation.layout.b_2.l(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), sheetPadding, 12),
                    colors.textSecondary.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, hintStyle, composer, 54, 0, 65528)
                // Each reason gets a row node and then a divider. An empty cancelReasons list
                // leaves only the hint under the header. The remembered click handler is keyed on
                // the reason text, so if a reason moves to another position, that position gets a
                // new handler.
                for (reasonOption in DriverUi.cancelReasons) {
                    val rowBase = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    composer.startReplaceGroup(21428883)
                    val optionChanged = composer.changed(reasonOption)
                    var selectOption = composer.rememberedValue()
                    if (optionChanged || selectOption === empty) {
                        selectOption = ReasonRowClick(reasonOption, reason, 2)
                        composer.updateRememberedValue(selectOption)
                    }
                    composer.endReplaceGroup()
                    val rowModifier = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.d_2.c(rowBase, false, null, selectOption as () -> Unit, 7), sheetPadding, 14)
                    val centerVertically = z0.c_2.k
                    val rowPolicy = P.Y_2.a(P.k.a, centerVertically, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = z0.a_2.d(composer, rowModifier)
                    val rowConstructor = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowConstructor)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(rowPolicy, Y0.k.f, composer)
                    n0.b_2.q(rowLocals, Y0.k.e, composer)
                    val rowSetKeyHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        A0.a_2.x(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
                    }
                    n0.b_2.q(rowMaterialized, Y0.k.d, composer)
                    val optionStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).bodyMedium
                    if (!(1.0f > 0.0)) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    j0.B2_2.b(reasonOption, LayoutWeightElement(kotlin.ranges.a_2.j0(1.0f, Float.MAX_VALUE), true), colors.textPrimary.value.toLong(), 0L,
                        null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, optionStyle, composer, 0, 0, 65528)
                    val chevron = Q0.c_2.r()
                    val chevronTint = G0.r_2.c(0.6f, colors.textSecondary.value.toLong())
                    j0.u0_2.b(chevron, null, androidx.compose.foundation.layout.c_2.k(modifier, 18f), chevronTint, composer, 432, 0)
                    // Closes the row node. The divider below is emitted as a sibling of the row
                    // inside the outer column, not inside the row.
                    composer.endNode()
                    val dividerColor = G0.r_2.c(0.25f, (composer.consume(j0.P_2.a) as j0.M_2).outline.value.toLong())
                    j0.W1_2.d(androidx.compose.foundation.layout.b_2.o(modifier, sheetPadding, 0.0f, 0.0f, 0.0f, 14), 0.0f, dividerColor, composer, 6,
                        2)
                }
                composer.endReplaceGroup()
            } else {
                // Reason chosen: show the summary and the confirm button
                composer.startReplaceGroup(-705933849)
                // The penalty is waived whenever at least one free cancel is left. For example,
                // remainingFreeCancels = 2 gives remaining 2 and penalty 0.0, while null or 0
                // gives remaining 0 and penalty = penaltyAmount. A negative count is treated the
                // same as 0.
                val freeCancels = remainingFreeCancels
                val remaining = freeCancels ?: 0
                val hasFreeCancel = remaining > 0
                val penalty = if (hasFreeCancel) 0.0 else penaltyAmount
                val summaryModifier = androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f),
                    sheetPadding, 0.0f, 2)
                val centerHorizontally = z0.c_2.n
                val summaryPolicy = P.v_2.a(P.k.g(12f), centerHorizontally, composer, 54)
                val summaryKeyHash = composer.compoundKeyHash
                val summaryLocals = composer.currentCompositionLocalMap
                val summaryMaterialized = z0.a_2.d(composer, summaryModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                n0.b_2.q(summaryPolicy, setMeasurePolicy, composer)
                n0.b_2.q(summaryLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != summaryKeyHash) {
                    A0.a_2.x(summaryKeyHash, composer, summaryKeyHash, setKeyHash)
                }
                n0.b_2.q(summaryMaterialized, setModifier, composer)
                val warningIcon = f0.c_2.J()
                val iconTint = DriverUi.accentColor
                val topSpacing = 8f
                j0.u0_2.b(warningIcon, null,
                    androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, topSpacing,
                        0.0f, 0.0f, 13), 40f), iconTint, composer, 3504, 0)
                val cardBase = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                val cardPadding = 16f
                // The same 16 units set both the clip shape's size and the card's inner padding.
                val clipped = L4.a_2.t(cardBase, X.f_2.b(cardPadding))
                val rectangle = G0.I_2.a
                val cardModifier = androidx.compose.foundation.layout.b_2.k(androidx.compose.foundation.a_2.b(clipped, colors.cardBackground.value.toLong(), rectangle),
                    cardPadding)
                val cardPolicy = P.v_2.a(P.k.g(4f), centerHorizontally, composer, 54)
                val cardKeyHash = composer.compoundKeyHash
                val cardLocals = composer.currentCompositionLocalMap
                val cardMaterialized = z0.a_2.d(composer, cardModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(constructor)
                } else {
                    composer.useNode()
                }
                n0.b_2.q(cardPolicy, setMeasurePolicy, composer)
                n0.b_2.q(cardLocals, setLocals, composer)
                if (composer.inserting || composer.rememberedValue() != cardKeyHash) {
                    A0.a_2.x(cardKeyHash, composer, cardKeyHash, setKeyHash)
                }
                n0.b_2.q(cardMaterialized, setModifier, composer)
                val reasonLine = "\u0627\u0644\u0633\u0628\u0628: " + selectedReason
                val reasonWeight = n1.z_2.v
                val reasonStyle = j0.W1_2.p(composer).bodyMedium
                val centerAlign = u1.k(3)
                j0.B2_2.b(reasonLine, null, colors.textPrimary.value.toLong(), 0L, null, reasonWeight, null, 0L, null, centerAlign, 0L, 0, false, 0, 0, null, reasonStyle, composer, 196608, 0,
                    64986)
                // Only a positive penalty shows the amount branch. When no free cancel is left and
                // penaltyAmount is 0.0 or below, the else branch still runs and shows the
                // free-cancellation text, but without the remaining-count line, because
                // hasFreeCancel is false.
                if (penalty > 0.0) {
                    composer.startReplaceGroup(1683760538)
                    val penaltyLabelStyle = j0.W1_2.p(composer).labelSmall
                    j0.B2_2.b("\u063a\u0631\u0627\u0645\u0629 \u0627\u0644\u0625\u0644\u063a\u0627\u0621",
                        androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, topSpacing, 0.0f, 0.0f, 13), colors.textSecondary.value.toLong(), 0L, null,
                        null, null, 0L, null, null, 0L, 0, false, 0, 0, null, penaltyLabelStyle, composer, 54, 0, 65528)
                    // The same titleWeight value given to the header title is passed again here
                    // for the amount and later for the free-cancellation text.
                    val penaltyText = DriverUi.formatMoney(penalty)
                    val amountSize = f0.b_2.B(28)
                    j0.B2_2.b(penaltyText, null, DriverUi.dangerColor, amountSize, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                        200064, 0, 131026)
                    // The note depends on freeCancels itself, not on remaining. A null count
                    // selects the first text, and a count of 0 or below selects the second, even
                    // though both cases give the same penalty.
                    val penaltyNote = if (freeCancels == null)
                        "\u0627\u0644\u0625\u0644\u063a\u0627\u0621\u0627\u062a \u0627\u0644\u0645\u062c\u0627\u0646\u064a\u0629 \u0627\u0644\u064a\u0648\u0645\u064a\u0629 \u0645\u062d\u062f\u0648\u062f\u0629 \u2014 \u0628\u0639\u062f \u0627\u0633\u062a\u0646\u0641\u0627\u062f\u0647\u0627 \u062a\u0646\u0637\u0628\u0642 \u0627\u0644\u063a\u0631\u0627\u0645\u0629"
                    else
                        "\u062e\u0644\u0635\u062a \u0625\u0644\u063a\u0627\u0621\u0627\u062a\u0643 \u0627\u0644\u0645\u062c\u0627\u0646\u064a\u0629 \u0627\u0644\u064a\u0648\u0645 \u2014 \u0647\u0630\u0627 \u0627\u0644\u0625\u0644\u063a\u0627\u0621 \u0639\u0644\u064a\u0647 \u063a\u0631\u0627\u0645\u0629"
                    val noteStyle = j0.W1_2.p(composer).labelSmall
                    val noteAlign = u1.k(3)
                    j0.B2_2.b(penaltyNote, null, colors.textSecondary.value.toLong(), 0L, null, null, null, 0L, null, noteAlign, 0L, 0, false, 0, 0, null, noteStyle, composer, 0,
                        0, 65018)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(1685102094)
                    val freeSize = f0.b_2.B(20)
                    val freeColor = DriverUi.successColor
                    j0.B2_2.b("\u0647\u0630\u0627 \u0627\u0644\u0625\u0644\u063a\u0627\u0621 \u0645\u062c\u0627\u0646\u064a",
                        androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, topSpacing, 0.0f, 0.0f, 13), freeColor, freeSize, null, titleWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200118, 0, 131024)
                    if (hasFreeCancel) {
                        // This line is reached only when remaining is 1 or more. The count is
                        // combined with the two fixed text pieces placed before and after it.
                        val remainingText = androidx.car.app.i_2.h(remaining, "\u0628\u0627\u0642\u064a\u0644\u0643 ",
                            " \u0625\u0644\u063a\u0627\u0621 \u0645\u062c\u0627\u0646\u064a \u0627\u0644\u064a\u0648\u0645")
                        val remainingStyle = j0.W1_2.p(composer).labelSmall
                        j0.B2_2.b(remainingText, null, freeColor, 0L, null, null, null, 0L, null, u1.k(3), 0L, 0, false, 0, 0, null,
                            remainingStyle, composer, 384, 0, 65018)
                    }
                    composer.endReplaceGroup()
                }
                // Closes the card node. The confirm button and the control after it are emitted
                // into the summary column, which stays open until the next endNode.
                composer.endNode()
                val buttonModifier = androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.c(modifier,
                    1.0f), 50f)
                val buttonShape = X.f_2.b(14f)
                val buttonColors = j0.C_2.a(DriverUi.dangerColor, G0.r_2.c, j0.W1_2.o(composer).surfaceVariant.value.toLong(), j0.W1_2.o(composer).onSurfaceVariant.value.toLong(), composer, 0)
                composer.startReplaceGroup(21615822)
                val confirm = onConfirm
                // The non-short-circuit or makes both changed() calls run on every pass, keeping
                // their slot positions fixed; with ||, a true first result would skip the second
                // read. Keying on selectedReason means the cached handler always carries the
                // reason currently shown.
                val confirmChanged = composer.changed(confirm) or composer.changed(selectedReason)
                var confirmClick = composer.rememberedValue()
                if (confirmChanged || confirmClick === empty) {
                    confirmClick = ConfirmCancelClick(confirm, selectedReason, 0)
                    composer.updateRememberedValue(confirmClick)
                }
                composer.endReplaceGroup()
                // The same enabled flag drives both the button's enabled state and its content.
                // The content also receives the effective penalty, so it sees 0.0 whenever a free
                // cancel is left.
                val enabled = confirmEnabled
                val buttonContent = v0.h_2.d(1514516974, ConfirmButtonContent(penalty, enabled), composer)
                f0.f_2.m(confirmClick as () -> Unit, buttonModifier, enabled, buttonColors, null, buttonShape, null, null, buttonContent, composer, 100663344, 208)
                composer.startReplaceGroup(21664753)
                var backClick = composer.rememberedValue()
                // This handler has no keys: it is stored on the first pass into this group and
                // reused after that, holding the reasonState instance from that pass.
                if (backClick === empty) {
                    backClick = ClearReasonClick(7, reason)
                    composer.updateRememberedValue(backClick)
                }
                composer.endReplaceGroup()
                f0.f_2.o(backClick as () -> Unit, null, false, null, null, v0.h_2.d(1712480440, ChangeReasonContent(colors, 0), composer), composer, 196614, 30)
                // Closes the summary column. The endReplaceGroup after it matches the group opened
                // for the chosen-reason branch.
                composer.endNode()
                composer.endReplaceGroup()
            }
            // This element is emitted after either branch, so it is always the last child of the
            // outer column.
            P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
            // Closes the outer column node opened at the top of the non-skipping path.
            composer.endNode()
        }
    }
}
