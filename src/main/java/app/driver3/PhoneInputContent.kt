/*
 * Draws a phone-number input row: a phone icon, a clickable country-code chip, a thin vertical
 * divider, a weighted text field and, when needed, an error icon. The mutable data lives in
 * MutableState holders passed in by the caller: phoneState holds the text and errorTextState the
 * error message, while clickState, dialogState and focusState go to the picker click, the chip
 * label and the focus callback. The outer row and the picker row are each built by the same
 * sequence: compute the measure policy, start a reusable node, create or reuse it, then set the
 * policy, composition locals, key hash and modifier. Both vector icons are built on first use and
 * cached in static fields.
 */
package app.driver3

import android.content.Context
import P.LayoutWeightElement

/**
 * The colour fields are Long values passed directly to the icon, surface and background calls;
 * textColor is wrapped with G0.r_2 before it goes into the text style.
 */
class PhoneInputContent(
    val iconTint: Long,
    val backgroundColor: Long,
    val textColor: Long,
    val enabled: Boolean,
    val context: Context,
    val onPhoneChange: Function3<Any?, Any?, Any?, Any?>,
    val showError: Boolean,
    val errorColor: Long,
    val clickState: androidx.compose.runtime.MutableState<Any?>,
    val iconColor: Long,
    val dialogState: androidx.compose.runtime.MutableState<Any?>,
    val phoneState: androidx.compose.runtime.MutableState<Any?>,
    val errorTextState: androidx.compose.runtime.MutableState<Any?>,
    val focusState: androidx.compose.runtime.MutableState<Any?>,
    val placeholderColor: Long,
) : Function2<Any?, Any?, Any?> {
    /**
     * p1 is the Composer and p2 the changed flags; when the low two bits of the flags equal 2 and
     * the composer reports skipping, the whole group is skipped and nothing is emitted again.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.Composer
        if (((p2 as Number).toInt() and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = z0.o_2.a
            val fill: androidx.compose.ui.Modifier = androidx.compose.foundation.layout.c_2.c
            val horizontalPadding = 16f
            val rowModifier = androidx.compose.foundation.layout.b_2.m(fill, horizontalPadding, 0.0f, 2)
            val centerVertically = z0.c_2.k
            val arrangement = P.k.a

            // Outer row: phone icon, country code picker, divider, text field, optional error icon
            val rowPolicy = P.Y_2.a(arrangement, centerVertically, composer, 48)
            // The key hash and locals are read before the node starts, and the modifier is
            // materialized against this composer, so all three describe this row's position.
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = z0.a_2.d(composer, rowModifier)
            val nodeFactory = Y0.k.b
            // This node stays open until the final endNode at the end of invoke; while inserting a
            // node is created from the factory, otherwise the existing one is reused.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setPolicy = Y0.k.f
            n0.b_2.q(rowPolicy, setPolicy, composer)
            val setLocals = Y0.k.e
            n0.b_2.q(rowLocals, setLocals, composer)
            val setKeyHash = Y0.k.g
            // The key hash is written only when inserting or when the remembered value differs, so
            // recompositions with an unchanged hash skip the setter.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                A0.a_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = Y0.k.d
            n0.b_2.q(rowMaterialized, setModifier, composer)

            // Phone icon, built once and cached
            var phoneIcon: M0.f_2? = g0.b_2.b
            // The cache field is static, so this path is built only while g0.b_2.b is still null;
            // later compositions and other instances reuse the stored icon.
            if (phoneIcon == null) {
                val builder = M0.e_2("Outlined.Phone", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                val fillColor = G0.O_2(G0.r_2.b)
                val path = androidx.car.app.i_2.c(6.54f, 5.0f)
                path.curveToRelative(0.06f, 0.89f, 0.21f, 1.76f, 0.45f, 2.59f)
                path.lineToRelative(-1.2f, 1.2f)
                path.curveToRelative(-0.41f, -1.2f, -0.67f, -2.47f, -0.76f, -3.79f)
                path.horizontalLineToRelative(1.51f)
                path.moveToRelative(9.86f, 12.02f)
                path.curveToRelative(0.85f, 0.24f, 1.72f, 0.39f, 2.6f, 0.45f)
                path.verticalLineToRelative(1.49f)
                path.curveToRelative(-1.32f, -0.09f, -2.59f, -0.35f, -3.8f, -0.75f)
                path.lineToRelative(1.2f, -1.19f)
                path.moveTo(7.5f, 3.0f)
                path.horizontalLineTo(4.0f)
                path.curveToRelative(-0.55f, 0.0f, -1.0f, 0.45f, -1.0f, 1.0f)
                path.curveToRelative(0.0f, 9.39f, 7.61f, 17.0f, 17.0f, 17.0f)
                path.curveToRelative(0.55f, 0.0f, 1.0f, -0.45f, 1.0f, -1.0f)
                path.verticalLineToRelative(-3.49f)
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.curveToRelative(-1.24f, 0.0f, -2.45f, -0.2f, -3.57f, -0.57f)
                path.curveToRelative(-0.1f, -0.04f, -0.21f, -0.05f, -0.31f, -0.05f)
                path.curveToRelative(-0.26f, 0.0f, -0.51f, 0.1f, -0.71f, 0.29f)
                path.lineToRelative(-2.2f, 2.2f)
                path.curveToRelative(-2.83f, -1.45f, -5.15f, -3.76f, -6.59f, -6.59f)
                path.lineToRelative(2.2f, -2.2f)
                path.curveToRelative(0.28f, -0.28f, 0.36f, -0.67f, 0.25f, -1.02f)
                path.curveTo(8.7f, 6.45f, 8.5f, 5.25f, 8.5f, 4.0f)
                path.curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                path.close()
                builder.addPath(path.nodes, fill = fillColor)
                phoneIcon = builder.build()
                g0.b_2.b = phoneIcon
            }
            j0.u0_2.b(phoneIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 19f), iconTint, composer, 432, 0)
            val spacerWidth = 10f
            P.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacerWidth))

            // Country code picker
            composer.startReplaceGroup(-1742380008)
            // The click handler is created on first composition and never replaced, because it
            // captures only clickState and no parameter that could change.
            var onPickerClick = composer.rememberedValue()
            val empty = androidx.compose.runtime.Composer.Empty
            if (onPickerClick === empty) {
                onPickerClick = IndexedStateAction(16, clickState)
                composer.updateRememberedValue(onPickerClick)
            }
            val pickerClick = onPickerClick as Function0<Unit>
            composer.endReplaceGroup()
            // pickerClick is passed into the picker row's modifier, so the chip and its trailing
            // icon share one click target.
            val pickerModifier = androidx.compose.foundation.d_2.c(modifier, false, null, pickerClick, 7)
            val pickerPolicy = P.Y_2.a(arrangement, centerVertically, composer, 48)
            val pickerKeyHash = composer.compoundKeyHash
            val pickerLocals = composer.currentCompositionLocalMap
            val pickerMaterialized = z0.a_2.d(composer, pickerModifier)
            // This nested node repeats the outer row's setup sequence and is closed by the endNode
            // after the trailing icon.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            n0.b_2.q(pickerPolicy, setPolicy, composer)
            n0.b_2.q(pickerLocals, setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != pickerKeyHash) {
                A0.a_2.x(pickerKeyHash, composer, pickerKeyHash, setKeyHash)
            }
            n0.b_2.q(pickerMaterialized, setModifier, composer)
            val pickerShape = X.f_2.b(spacerWidth)
            val pickerColor = iconColor
            // selection is assigned inside also when dialogState is passed to the chip label, and
            // PhoneDoneAction later captures the same state object.
            val selection: androidx.compose.runtime.MutableState<Any?>
            // The chip surface uses a shape built from spacerWidth (10) and a colour derived from
            // pickerColor with the factor 0.12.
            j0.q2_2.a(null, pickerShape, G0.r_2.c(0.12f, pickerColor), 0L, 0.0f, 0.0f, null,
                    v0.h_2.d(-1983212629, TintedLabelContent(pickerColor, dialogState.also { selection = it }, 1), composer),
                    composer, 12582912, 121)
            j0.u0_2.b(C.a_2.B(), null,
                    androidx.compose.foundation.layout.c_2.k(androidx.compose.foundation.layout.b_2.o(modifier, 2f, 0.0f, 0.0f,
                    0.0f, 14), horizontalPadding), pickerColor, composer, 432, 0)
            composer.endNode()
            P.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacerWidth))

            // Vertical divider
            val dividerWidth = androidx.compose.foundation.layout.c_2.o(modifier, 1f)
            val errorIconSize = 20f
            // errorIconSize (20) is also the divider's second dimension, so changing the error
            // icon size resizes the divider too.
            val divider = androidx.compose.foundation.layout.c_2.e(dividerWidth, errorIconSize)
            val rectangle = G0.I_2.a
            // The divider is painted with backgroundColor on a rectangle shape.
            P.o_2.a(androidx.compose.foundation.a_2.b(divider, backgroundColor, rectangle), composer, 0)
            P.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, spacerWidth))

            // Phone number field
            val phone = phoneState
            // The cast requires phoneState to hold a non-null String; null or any other type fails
            // here.
            val phoneText = phone.value as String
            val baseStyle = composer.consume(j0.B2_2.a) as j1.P_2
            val fontSize = f0.b_2.B(16)
            val fontWeight = n1.z_2.f
            // The style starts from the style provided through the composition local and overrides
            // the colour, the size, the weight and start alignment.
            val textStyle = baseStyle.copy(color = G0.r_2(textColor), fontSize = androidx.compose.ui.unit.TextUnit(Float.fromBits(fontSize.toInt()),
                androidx.compose.ui.unit.TextUnitType.Sp), fontWeight = fontWeight, textAlign = androidx.compose.ui.text.style.TextAlign.Start)
            val keyboardOptions = Y.Z_2(0, 4, 7, 115)
            composer.startReplaceGroup(-1742255194)
            val isEnabled = enabled
            val enabledChanged = composer.changed(isEnabled)
            val ctx = context
            // The checks are joined with or rather than ||, so each changed call runs on every
            // composition in the same order.
            val contextChanged = enabledChanged or composer.changedInstance(ctx)
            val callback = onPhoneChange
            val callbackChanged = contextChanged or composer.changed(callback)
            var onDone = composer.rememberedValue()
            val errorText = errorTextState
            // onDone is rebuilt only when enabled, context or onPhoneChange changes; phone,
            // errorText and selection are captured but not compared, so the same state instances
            // must be passed across compositions.
            if (callbackChanged || onDone === empty) {
                onDone = PhoneDoneAction(isEnabled, ctx, callback, phone, errorText, selection)
                composer.updateRememberedValue(onDone)
            }
            val doneAction = onDone as Function1<Any?, Unit>
            composer.endReplaceGroup()
            val keyboardActions = Y.Y_2(doneAction, null, 62)
            if (!(1.0f > 0.0)) {
                Q.a_2.a("invalid weight; must be greater than zero")
            }
            // Weight 1 with fill true gives the text field all the row width left after the icon,
            // chip, divider and spacers.
            val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
            composer.startReplaceGroup(-1742246715)
            var onFocusChange = composer.rememberedValue()
            // The focus callback is remembered once and captures only focusState.
            if (onFocusChange === empty) {
                onFocusChange = IndexedStateCallback(12, focusState)
                composer.updateRememberedValue(onFocusChange)
            }
            val focusCallback = onFocusChange as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // focusCallback is layered over the weight element, so the same modifier both sizes
            // the field and reports focus changes.
            val fieldModifier = androidx.compose.ui.focus.a_2.b(weightElement, focusCallback)
            composer.startReplaceGroup(-1742311351)
            var onValueChange = composer.rememberedValue()
            // The value-change handler is remembered once and captures the phone and errorText
            // states. Edits go through those states, and the phoneText read above then feeds the
            // next composition.
            if (onValueChange === empty) {
                onValueChange = IndexedValueChange(4, phone, errorText)
                composer.updateRememberedValue(onValueChange)
            }
            val valueChange = onValueChange as Function1<Any?, Unit>
            composer.endReplaceGroup()
            // The decoration receives placeholderColor and the phone state.
            val decoration = v0.h_2.d(59580905, PhoneFieldDecoration(placeholderColor, phone, 0), composer)
            // The field gets phoneText, the remembered valueChange, the weighted focus modifier,
            // textStyle, keyboardOptions and keyboardActions that carry doneAction.
            Y.j.a(phoneText, valueChange, fieldModifier, false, false, textStyle, keyboardOptions, keyboardActions, true, 0, 0,
                    null, null, null, null, decoration, composer, 102236208, 196608, 32280)

            // Error icon, shown when forced or when an error message is present
            composer.startReplaceGroup(-1742210185)
            // For example, an error text of "  " with showError false hides the icon, and any
            // non-blank text shows it even when showError is false.
            if (showError || !(errorText.value as String?).isNullOrBlank()) {
                P.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 8f))
                // The error icon has its own static cache and is built only on its first display.
                var errorIcon: M0.f_2? = f0.d_2.b
                if (errorIcon == null) {
                    val builder = M0.e_2("Outlined.ErrorOutline", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                    val fillColor = G0.O_2(G0.r_2.b)
                    val path = M0.g_2(0)
                    path.moveTo(11.0f, 15.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(2.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.verticalLineToRelative(-2.0f)
                    path.close()
                    path.moveTo(11.0f, 7.0f)
                    path.horizontalLineToRelative(2.0f)
                    path.verticalLineToRelative(6.0f)
                    path.horizontalLineToRelative(-2.0f)
                    path.lineTo(11.0f, 7.0f)
                    path.close()
                    path.moveTo(11.99f, 2.0f)
                    path.curveTo(6.47f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f)
                    path.reflectiveCurveToRelative(4.47f, 10.0f, 9.99f, 10.0f)
                    path.curveTo(17.52f, 22.0f, 22.0f, 17.52f, 22.0f, 12.0f)
                    path.reflectiveCurveTo(17.52f, 2.0f, 11.99f, 2.0f)
                    path.close()
                    path.moveTo(12.0f, 20.0f)
                    path.curveToRelative(-4.42f, 0.0f, -8.0f, -3.58f, -8.0f, -8.0f)
                    path.reflectiveCurveToRelative(3.58f, -8.0f, 8.0f, -8.0f)
                    path.reflectiveCurveToRelative(8.0f, 3.58f, 8.0f, 8.0f)
                    path.reflectiveCurveToRelative(-3.58f, 8.0f, -8.0f, 8.0f)
                    path.close()
                    builder.addPath(path.nodes, fill = fillColor)
                    errorIcon = builder.build()
                    f0.d_2.b = errorIcon
                }
                j0.u0_2.b(errorIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, errorIconSize), errorColor,
                        composer, 432, 0)
            }
            // The replace group is closed whether or not the icon was drawn, so the group
            // structure stays the same in both cases; endNode then closes the outer row.
            composer.endReplaceGroup()
            composer.endNode()
        }
        return Unit
    }
}
