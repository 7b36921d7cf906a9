/*
 * Draws one of three Compose layouts depending on kind, and holds six untyped captures that each
 * branch casts back to the types it needs. Every branch first compares the low two bits of
 * rawChanged against composer.skipping and either skips the whole group or emits nodes. Nodes are
 * emitted in a fixed order: startReusableNode, then createNode or useNode, then the setters, then
 * the children, then endNode. Kind 0 remembers a SubmitAction and hands it to Buttons.appButton as
 * the click handler. Kind 1 reads the code, error and flag states to draw six cells, and other
 * kinds lay out a column of DetailRows with optional copy buttons. A capture of the wrong type for
 * the kind throws ClassCastException at its cast.
 */
package app.driver3

import app.buttons.Buttons
import app.details.DetailRows
import app.theme.ThemeColors as AppColors
import app.ui.ButtonStyle
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.seltetix.driver.R

// kind 0 draws the submit button, kind 1 the six code cells, any other kind the details list.
class DetailContent(
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
    val fourthCapture: Any?,
    val fifthCapture: Any?,
    val sixthCapture: Any?,
    val kind: Int
) : Function2<Any?, Any?, Any?> {

    /**
     * The captures mean different things per kind. Kind 0: scope, source, onDone, then three
     * MutableState states. Kind 1: an Animatable offset, an State scale, AppColors, then code, error and
     * flag states. Other kinds: a Date, four Strings or String? values, AppColors and a Z0.u0_2
     * clipboard, in capture order.
     */
    override fun invoke(rawComposer: Any?, rawChanged: Any?): Any? {
        // Every branch ends by returning Unit, whether it drew anything or skipped.
        when (kind) {
            0 -> {
                val composer = rawComposer as androidx.compose.runtime.Composer
                // The branch is skipped only when the low two bits equal 2 and the composer
                // reports it may skip. For example, rawChanged 6 gives 6 and 3 = 2, so
                // skipToGroupEnd() keeps the previous output. rawChanged 1 gives 1, so the button
                // is drawn again.
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = d8.b_2.D(R.string.detail_action_label, composer)
                    // The fixed-key replace group brackets the remembered click handler, so its
                    // slot stays at the same position on every pass. endReplaceGroup() must follow
                    // before the button is emitted.
                    composer.startReplaceGroup(-1038252851)
                    // The non-short-circuit or makes all three comparisons run on every pass. Each
                    // changed or changedInstance call reads and updates its own slot, so skipping
                    // one would shift the slots that come after it.
                    val changed = composer.changedInstance(firstCapture as kotlinx.coroutines.CoroutineScope?) or composer.changedInstance(secondCapture as Z6.v_2?) or
                        composer.changed(thirdCapture as Function0<*>?)
                    var remembered = composer.rememberedValue()
                    // The handler is rebuilt on the first pass, when the slot still holds
                    // Composer.Empty, or when scope, source or onDone changed. The three
                    // MutableState captures are not compared, so the states kept inside the stored
                    // handler only change when one of the other three captures does.
                    if (changed || remembered === androidx.compose.runtime.Composer.Empty) {
                        val codeState = fourthCapture as androidx.compose.runtime.MutableState<Any?>?
                        val errorState = fifthCapture as androidx.compose.runtime.MutableState<Any?>?
                        val flagState = sixthCapture as androidx.compose.runtime.MutableState<Any?>?
                        val scope = firstCapture as kotlinx.coroutines.CoroutineScope?
                        val source = secondCapture as Z6.v_2?
                        val onDone = thirdCapture as Function0<*>?
                        remembered = SubmitAction(scope, codeState, errorState, flagState, source, onDone)
                        composer.updateRememberedValue(remembered)
                    }
                    // The cast requires SubmitAction to be a Function0, because it becomes the
                    // button's onClick.
                    val onClick = remembered as Function0<*>
                    composer.endReplaceGroup()
                    val style = ButtonStyle.Primary
                    val colorScheme = j0.P_2.a
                    // The container and content colors come from the error and onError fields of
                    // the value consumed from the composition. They are converted to Long before
                    // being wrapped.
                    val containerColor = (composer.consume(colorScheme) as j0.M_2).error.value.toLong()
                    val container = G0.r_2(containerColor)
                    val contentColor = (composer.consume(colorScheme) as j0.M_2).onError.value.toLong()
                    Buttons.appButton(label, onClick, null, false, false, style, 42f, null, container,
                        G0.r_2(contentColor), null, null, null, composer, 1769472, 0, 7324)
                }
                return Unit
            }
            1 -> {
                val composer = rawComposer as androidx.compose.runtime.Composer
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val base = z0.o_2.a
                    // The horizontal offset is the Animatable's current value, read as a Number.
                    // Reading it during composition ties this branch to the animation, so each new
                    // value redraws the row at a new position.
                    val offset = androidx.compose.foundation.layout.b_2.i(base,
                        ((firstCapture as androidx.compose.animation.core.Animatable<*, *>).value as Number).toFloat(), 0.0f, 2)
                    val scale = secondCapture as androidx.compose.runtime.State<Any?>
                    // The same scale value is passed twice, so the row is scaled equally along
                    // both axes.
                    val scaled = androidx.compose.ui.graphics.a_2.b(offset, (scale.value as Number).toFloat(),
                        (scale.value as Number).toFloat(), 0.0f, 0.0f, 0.0f, null, false, 131068)
                    val rowPolicy = P.Y_2.a(P.k.g(8f), z0.c_2.j, composer, 6)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = z0.a_2.d(composer, scaled)
                    val nodeFactory = Y0.k.b
                    // This opens the row node. It stays open through all six cells and is closed
                    // by the final endNode() of this branch.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(rowPolicy, Y0.k.f, composer)
                    n0.b_2.q(rowLocals, Y0.k.e, composer)
                    val setKeyHash = Y0.k.g
                    // The key hash is written only when the node is new or the stored value
                    // differs from the key read before the node was opened.
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        A0.a_2.x(rowKey, composer, rowKey, setKeyHash)
                    }
                    n0.b_2.q(rowMaterialized, Y0.k.d, composer)
                    composer.startReplaceGroup(884522630)
                    // Six cells are always drawn, whatever the code length. A shorter code leaves
                    // trailing cells empty, and only the first six characters of a longer code are
                    // shown. For code "482", cells 0 to 2 show 4, 8 and 2, cell 3 is the cursor,
                    // and cells 4 and 5 are empty.
                    for (index in 0 until 6) {
                        val codeState: androidx.compose.runtime.State<Any?> = fourthCapture as androidx.compose.runtime.MutableState<Any?>
                        // The code state must hold a non-null String, or this cast throws.
                        val code = codeState.value as String
                        var digit: String? = null
                        // The bounds check turns indices past the end of the code into null
                        // instead of throwing, and null later becomes an empty digit.
                        val character: Char? = if (index >= 0 && index < code.length) {
                            code[index]
                        } else {
                            null
                        }
                        if (character != null) {
                            digit = character.toString()
                        }
                        if (digit == null) {
                            digit = ""
                        }
                        val filled = digit.length > 0
                        // An error state that is null or blank counts as no error.
                        val error = (fifthCapture as androidx.compose.runtime.MutableState<Any?>).value as String?
                        val noError = error == null || error.isBlank()
                        // The cell right after the last typed digit shows the cursor
                        val isCursor = index == (codeState.value as String).length &&
                            (codeState.value as String).length < 6
                        val colors = thirdCapture as AppColors
                        // Border color goes by precedence: a non-blank error uses the consumed
                        // error color, then a true flag uses colors.error, then an empty cell that
                        // is not the cursor uses colors.outline, and otherwise the consumed
                        // primary color is used. No cell is the cursor once the code reaches six
                        // characters. Each case has its own replace group, so the differing
                        // consume calls never misalign the slots of later cases.
                        val borderColor: Long
                        if (!noError) {
                            composer.startReplaceGroup(337703972)
                            borderColor = (composer.consume(j0.P_2.a) as j0.M_2).error.value.toLong()
                            composer.endReplaceGroup()
                        } else if ((sixthCapture as androidx.compose.runtime.MutableState<Any?>).value as Boolean) {
                            composer.startReplaceGroup(337705862)
                            composer.endReplaceGroup()
                            borderColor = colors.error
                        } else if (!filled && !isCursor) {
                            composer.startReplaceGroup(337710725)
                            composer.endReplaceGroup()
                            borderColor = colors.outline
                        } else {
                            composer.startReplaceGroup(337708870)
                            borderColor = (composer.consume(j0.P_2.a) as j0.M_2).primary.value.toLong()
                            composer.endReplaceGroup()
                        }
                        // Only empty, error-free cells that are not the cursor get the thinner 1.5
                        // border. With code "48" and no error, cells 0 to 2 get 2, because cell 2
                        // is the cursor, and cells 3 to 5 get 1.5.
                        val borderWidth = if (!filled && !isCursor && noError) 1.5f else 2f
                        composer.startReplaceGroup(884548868)
                        // The text takes the consumed error color when an error is shown and
                        // colors.text otherwise. The surrounding group keeps that conditional
                        // consume in its own slot range.
                        val textColor = if (!noError) (composer.consume(j0.P_2.a) as j0.M_2).error.value.toLong() else colors.text
                        composer.endReplaceGroup()
                        val cellSize = androidx.compose.foundation.layout.c_2.e(
                            androidx.compose.foundation.layout.c_2.o(base, 45f), 55f)
                        val corner = 14f
                        val cell = N4.e_2.c(androidx.compose.foundation.a_2.b(L4.a_2.t(cellSize, X.f_2.b(corner)),
                            colors.fieldBackground.value.toLong(), G0.I_2.a), borderWidth, borderColor, X.f_2.b(corner))
                        val boxPolicy = P.o_2.d(z0.c_2.e, false)
                        val boxKey = composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = z0.a_2.d(composer, cell)
                        val boxFactory = Y0.k.b
                        // Each cell is a box node nested inside the row. It is opened here and
                        // closed by the endNode() after its text, before the next index begins.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxFactory)
                        } else {
                            composer.useNode()
                        }
                        n0.b_2.q(boxPolicy, Y0.k.f, composer)
                        n0.b_2.q(boxLocals, Y0.k.e, composer)
                        val boxKeyHash = Y0.k.g
                        if (composer.inserting || composer.rememberedValue() != boxKey) {
                            A0.a_2.x(boxKey, composer, boxKey, boxKeyHash)
                        }
                        n0.b_2.q(boxMaterialized, Y0.k.d, composer)
                        val fontSize = f0.b_2.B(22)
                        val bold = n1.z_2.w
                        val digitStyle = j1.P_2(textDirection = androidx.compose.ui.text.style.TextDirection.Ltr)
                        // Unfilled cells pass an empty string, so every cell still emits its text
                        // node and the node structure stays the same from pass to pass.
                        j0.B2_2.b(digit, null, textColor, fontSize, null, bold, null, 0L, null, u1.k(3), 0L, 0, false, 0,
                            0, null, digitStyle, composer, 199680, 0, 64978)
                        composer.endNode()
                    }
                    // endReplaceGroup() closes the startReplaceGroup(884522630) group around the loop, and endNode() closes
                    // the row.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
                return Unit
            }
            else -> {
                val composer = rawComposer as androidx.compose.runtime.Composer
                if (((rawChanged as Number).toInt() and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val padded = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(z0.o_2.a, 1.0f), 18f)
                    // This column holds the heading, the divider and every DetailRows row below
                    // it.
                    val columnPolicy = P.v_2.a(P.k.g(14f), z0.c_2.m, composer, 6)
                    val columnKey = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnMaterialized = z0.a_2.d(composer, padded)
                    val nodeFactory = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(columnPolicy, Y0.k.f, composer)
                    n0.b_2.q(columnLocals, Y0.k.e, composer)
                    val setKeyHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != columnKey) {
                        A0.a_2.x(columnKey, composer, columnKey, setKeyHash)
                    }
                    n0.b_2.q(columnMaterialized, Y0.k.d, composer)
                    val heading = d8.b_2.D(R.string.detail_heading, composer)
                    val headingStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).titleMedium
                    j0.B2_2.b(heading, null, 0L, 0L, null, n1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        headingStyle, composer, 196608, 0, 65502)
                    j0.W1_2.d(null, 0.0f, G0.r_2.c(0.65f, (composer.consume(j0.P_2.a) as j0.M_2).outlineVariant.value.toLong()), composer, 0, 3)
                    val dateLabel = d8.b_2.D(R.string.detail_date_label, composer)
                    // The first capture is read as the transaction Date. The pattern gives a
                    // two-digit day, the abbreviated month in the device's default locale, and a
                    // 12-hour time with an AM/PM marker.
                    val date = firstCapture as Date?
                    val locale = Locale.getDefault()
                    val formattedDate = SimpleDateFormat("dd MMM yyyy, h:mm a", locale).format(date)
                    DetailRows.row(dateLabel, formattedDate, 0L, null, composer, 0, 12)
                    DetailRows.row(d8.b_2.D(R.string.detail_method_label, composer), secondCapture as String?, 0L, null, composer, 0, 12)
                    var secondValue: String? = null
                    // A null or blank transaction id becomes null, so its row is left out. For
                    // example, "  " produces no row.
                    var firstValue = thirdCapture as String?
                    if (firstValue == null || firstValue.isBlank()) {
                        firstValue = null
                    }
                    // The replace group wraps the optional row, so showing or hiding it does not
                    // shift the slots of the rows after it.
                    composer.startReplaceGroup(-586237949)
                    val clipboard = sixthCapture as Z0.u0_2?
                    if (firstValue != null) {
                        // The row shows the value through DetailRows.formatValue, while CopyButton
                        // receives the clipboard and the unformatted value. The last argument, 0
                        // here and 1 for the reference row, tells the two buttons apart.
                        DetailRows.row(d8.b_2.D(R.string.detail_transaction_id_label, composer), DetailRows.formatValue(firstValue), 0L,
                            v0.h_2.d(2033320712, CopyButton(clipboard, firstValue, 0), composer), composer, 3072, 4)
                    }
                    composer.endReplaceGroup()
                    // The reference value follows the same rule as the transaction id: a null or
                    // blank value leaves secondValue null and its row out.
                    val candidate = fourthCapture as String?
                    if (candidate != null && !candidate.isBlank()) {
                        secondValue = candidate
                    }
                    composer.startReplaceGroup(-586192927)
                    if (secondValue != null) {
                        DetailRows.row(d8.b_2.D(R.string.detail_reference_label, composer), DetailRows.formatValue(secondValue), 0L,
                            v0.h_2.d(470149119, CopyButton(clipboard, secondValue, 1), composer), composer, 3072, 4)
                    }
                    composer.endReplaceGroup()
                    // The status row always shows the detail_status_failed string, colored with
                    // the error color of the fifth capture, whatever the other captures hold.
                    DetailRows.row(d8.b_2.D(R.string.detail_status_label, composer), d8.b_2.D(R.string.detail_status_failed, composer),
                        (fifthCapture as AppColors).error, null, composer, 0, 8)
                    // This closes the column node opened above, after all rows have been emitted.
                    composer.endNode()
                }
                return Unit
            }
        }
    }
}
