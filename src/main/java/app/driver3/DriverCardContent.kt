/*
 * Composes a driver card: a full-width padded column with a heading, a left-to-right block of
 * DriverCardFields, an optional message, a submit button, and a nested row holding a hint and a
 * clickable link. Colors, sizes, callbacks and MutableState holders are captured at construction,
 * and invoke reads them on every composition pass. enabledState sets both the button label and its
 * loading flag. selected sets the button color, is passed to AppButton, and keys a remembered
 * BringIntoViewEffect. Nodes are opened and closed in strict nesting, so the row is emitted inside
 * the column before both are ended.
 */
package app.driver3

import android.content.Context
import app.theme.ThemeColors
import app.ui.content.ButtonVariant
import components.AppButtonKt
import com.seltetix.driver.R

/**
 * Implements the three-argument composable lambda shape (scope, composer, flags), so an instance
 * can be handed wherever such content is expected. All inputs are fixed per instance, and only the
 * MutableState fields change between passes.
 */
class DriverCardContent(
    val titleColor: Long,
    val showSubtitle: Boolean,
    val subtitleColor: Long,
    val selected: Boolean,
    val driverProfile: V.b_2,
    val context: Context,
    val onAction: Function3<*, *, *, *>,
    val selectedColor: Long,
    val unselectedColor: Long,
    val worldModel: ThemeColors,
    val spacing: Float,
    val borderWidth: Float,
    val labelColor: Long,
    val valueColor: Long,
    val detailColor: Long,
    val footerColor: Long,
    val titleState: androidx.compose.runtime.MutableState<Any?>,
    val subtitleState: androidx.compose.runtime.MutableState<Any?>,
    val selectedState: androidx.compose.runtime.MutableState<Any?>,
    val valueState: androidx.compose.runtime.MutableState<Any?>,
    val nameState: androidx.compose.runtime.MutableState<Any?>,
    val enabledState: androidx.compose.runtime.MutableState<Any?>,
    val buttonColor: Long,
    val onClick: Function0<*>,
) : Function3<P.x_2, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(
        cardScope: P.x_2,
        composer: androidx.compose.runtime.Composer,
        flags: Int,
    ) {
        // When bit 0x10 of flags is set, bit 0x01 is clear and composer.skipping holds, only
        // composer.skipToGroupEnd() runs and nothing below is emitted for this pass.
        if ((flags and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifierCompanion = z0.o_2.a
            val fillWidth = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
            // Also reused as the argument to X.f_2.b for the button shape, so changing it affects
            // both the card's vertical padding and the button outline.
            val verticalPadding = 18f
            val paddedModifier = androidx.compose.foundation.layout.b_2.l(fillWidth, 16f, verticalPadding)
            val columnPolicy = P.v_2.a(P.k.g(12f), z0.c_2.m, composer, 6)
            val compoundKey = composer.compoundKeyHash
            val localMap = composer.currentCompositionLocalMap
            val materialized = z0.a_2.d(composer, paddedModifier)
            val constructor = Y0.k.b
            // A new node is created only while the composer is inserting. On recomposition the
            // existing node is reused, so its properties are set again below rather than rebuilt.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = Y0.k.f
            n0.b_2.q(columnPolicy, setMeasurePolicy, composer)
            val setLocalMap = Y0.k.e
            n0.b_2.q(localMap, setLocalMap, composer)
            val setCompoundKey = Y0.k.g
            // The compound key is applied on first insertion or when the remembered value differs
            // from the current hash. Otherwise that step is skipped.
            if (composer.inserting || composer.rememberedValue() != compoundKey) {
                A0.a_2.x(compoundKey, composer, compoundKey, setCompoundKey)
            }
            val setModifier = Y0.k.d
            n0.b_2.q(materialized, setModifier, composer)
            val heading = d8.b_2.D(R.string.card_heading, composer)
            val headingSize = f0.b_2.B(12)
            j0.B2_2.b(
                heading, null, titleColor, headingSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 3072, 0, 131058,
            )
            // The fields are laid out left to right regardless of the app's layout direction
            n0.b_2.a(
                Z0.x0_2.n.a(v1.m_2.Ltr),
                v0.h_2.d(
                    1866616003,
                    DriverCardFields(
                        worldModel, spacing, borderWidth, labelColor, valueColor, detailColor, footerColor,
                        selected, context, onAction, showSubtitle, subtitleColor, titleState, selectedColor,
                        subtitleState, selectedState, valueState, nameState, titleColor,
                    ),
                    composer,
                ),
                composer,
                56,
            )
            // The message block sits in its own replace group so that showing or hiding it does
            // not disturb the slots of the remembered values that follow.
            composer.startReplaceGroup(-202314231)
            var showMessage = showSubtitle
            // The message still appears when showSubtitle is false, as long as valueState holds a
            // string that is non-null and for which M7.k.W returns false. Example: showSubtitle
            // false and valueState null keeps it hidden.
            if (!showMessage) {
                val pending = valueState.value as String?
                showMessage = !(pending == null || M7.k.W(pending))
            }
            if (showMessage) {
                val message = valueState.value as String?
                composer.startReplaceGroup(-202310887)
                // valueState can still be null here when showSubtitle forced the message on. In
                // that case the card_message_default resource is shown instead.
                val messageText = message ?: d8.b_2.D(R.string.card_message_default, composer)
                composer.endReplaceGroup()
                val messageSize = f0.b_2.B(12)
                val messageWeight = n1.z_2.e
                j0.B2_2.b(
                    messageText, androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f), subtitleColor,
                    messageSize, null, messageWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    composer, 199728, 0, 131024,
                )
            }
            composer.endReplaceGroup()
            val selected = this.selected
            composer.startReplaceGroup(-202293299)
            val requester = driverProfile
            // The effect is rebuilt only when selected or the identity of driverProfile changes.
            // Otherwise the instance remembered on an earlier pass is reused.
            val effectChanged = composer.changed(selected) or composer.changedInstance(requester)
            var effect = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (effectChanged || effect === empty) {
                effect = BringIntoViewEffect(selected, requester, null)
                composer.updateRememberedValue(effect)
            }
            composer.endReplaceGroup()
            // selected is passed alongside the effect, so flipping selection gives it a new key
            // value.
            n0.J_2.g(selected, effect as Function2<*, *, *>, composer)
            val buttonText: String
            // enabledState must hold a Boolean. The same value also becomes the button's loading
            // flag below, so the label and the spinner state always agree.
            if (enabledState.value as Boolean) {
                composer.startReplaceGroup(-1975870120)
                buttonText = d8.b_2.D(R.string.card_action_submitting, composer)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1975757993)
                buttonText = d8.b_2.D(R.string.card_action_submit, composer)
                composer.endReplaceGroup()
            }
            composer.startReplaceGroup(-202276805)
            // Only context and onAction are compared. The three MutableState holders are captured
            // when the action is first built and kept until one of those two inputs changes.
            val submitChanged = composer.changedInstance(context) or composer.changed(onAction)
            var submit = composer.rememberedValue()
            if (submitChanged || submit === empty) {
                val action = SubmitCardAction(context, onAction, selectedState, valueState, subtitleState, 0)
                composer.updateRememberedValue(action)
                submit = action
            }
            composer.endReplaceGroup()
            // driverProfile is attached to the button here and also given to the remembered
            // BringIntoViewEffect, so both refer to the same object.
            val buttonModifier =
                androidx.compose.foundation.relocation.a_2.a(
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f),
                        0.0f,
                        4f,
                        0.0f,
                        0.0f,
                        13,
                    ),
                    requester,
                )
            val loading = enabledState.value as Boolean
            val buttonHeight = 58f
            val buttonShape = X.f_2.b(verticalPadding)
            // Example: when selected is true the button uses selectedColor, and when it is false
            // it uses unselectedColor.
            val containerColor = if (selected) selectedColor else unselectedColor
            AppButtonKt.AppButton(
                buttonText, submit as Function0<*>, buttonModifier, selected, loading, ButtonVariant.Primary,
                buttonHeight, buttonShape, G0.r_2(containerColor), G0.r_2(G0.r_2.c), null,
                (composer.consume(j0.L2_2.a) as j0.J2_2).titleMedium, null, composer, 807075840, 0, 5120,
            )
            // A second node, nested inside the still-open column, reuses the constructor and
            // setter values obtained for the column.
            val rowModifier = androidx.compose.foundation.layout.c_2.c(modifierCompanion, 1.0f)
            val rowPolicy = P.Y_2.a(P.k.e, z0.c_2.k, composer, 54)
            val rowKey = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            val rowMaterialized = z0.a_2.d(composer, rowModifier)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            n0.b_2.q(rowPolicy, setMeasurePolicy, composer)
            n0.b_2.q(rowLocalMap, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                A0.a_2.x(rowKey, composer, rowKey, setCompoundKey)
            }
            n0.b_2.q(rowMaterialized, setModifier, composer)
            val hint = d8.b_2.D(R.string.card_hint_text, composer)
            val hintSize = f0.b_2.B(14)
            val hintWeight = n1.z_2.e
            j0.B2_2.b(
                hint, null, buttonColor, hintSize, null, hintWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199680, 0, 131026,
            )
            P.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifierCompanion, 6f))
            val linkText = d8.b_2.D(R.string.card_link_text, composer)
            val linkSize = f0.b_2.B(15)
            val linkWeight = n1.z_2.v
            composer.startReplaceGroup(142467525)
            // Remembered with no keys, so a single interaction source survives every recomposition
            // of this card.
            var interaction = composer.rememberedValue()
            if (interaction === empty) {
                interaction = N.k()
                composer.updateRememberedValue(interaction)
            }
            val interactionSource = interaction as N.k
            composer.endReplaceGroup()
            composer.startReplaceGroup(142471632)
            val onClick = this.onClick
            val clickChanged = composer.changed(onClick)
            var click = composer.rememberedValue()
            // The wrapper is recreated only when the onClick instance changes, so the clickable
            // link keeps a stable callback across passes.
            if (clickChanged || click === empty) {
                click = InvokeCallback(onClick, 3)
                composer.updateRememberedValue(click)
            }
            composer.endReplaceGroup()
            // The link text is drawn in selectedColor whether or not the card is selected, unlike
            // the button, which switches colors.
            j0.B2_2.b(
                linkText,
                androidx.compose.foundation.d_2.b(
                    modifierCompanion, interactionSource, null, false, null, click as Function0<*>, 28,
                ),
                selectedColor, linkSize, null, linkWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 199680, 0, 131024,
            )
            // The first endNode closes the row and the second closes the column. Each matches one
            // startReusableNode above, and dropping either would leave the node tree unbalanced.
            composer.endNode()
            composer.endNode()
        }
    }
}
