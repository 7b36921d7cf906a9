/*
 * Emits one of nine Compose bodies chosen by a fixed screenIndex, all driven by the
 * MutableState<String?> passed in; the instance is itself the composable lambda, so the caller
 * invokes it with a Composer and its changed flags. Each branch first tests whether the whole body
 * may be skipped, then either reads state.value for display or caches a click handler that
 * captures the same state. Index 8 uses StateClickHandler(0, state) with
 * ButtonContents.firstButtonContent, while every index outside 0..8, negatives included, uses
 * StateClickHandler(1, state) with ButtonContents.secondButtonContent.
 */
package app.driver3

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.ui.content.ButtonVariant
import com.seltetix.driver.R

/**
 * Composable content bodies that read [state]; [screenIndex] selects the one emitted:
 *
 *  0 -> button clicking through [StateSetter2]
 *  1 -> Text with the state value
 *  2 -> primary button
 *  3 -> Text with the state value
 *  4 -> padded Text with the state value
 *  5 -> padded, styled Text with the state value
 *  6 -> outline button
 *  7 -> centered Column with a title and a large value text
 *  8 and any other index -> button clicking through [StateClickHandler]
 */
class ComposableScreenContent(
    private val screenIndex: Int,
    private val state: MutableState<String?>,
) : Function2<Composer, Int, Unit> {
    /**
     * screenIndex never changes after construction, so one instance always runs the same branch;
     * of changed, only its low two bits are inspected here.
     */
    override fun invoke(composer: Composer, changed: Int) {
        when (screenIndex) {
            0 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The replaceable group brackets the remembered slot so its position stays
                    // stable; startReplaceableGroup must be matched by the endReplaceableGroup
                    // below on every path, or later slots are read out of step.
                    composer.startReplaceableGroup(599381531)
                    val remembered = composer.rememberedValue()
                    // Composer.Empty means nothing is stored yet, as on first composition, so a
                    // new StateSetter2 is built and stored; later recompositions get that same
                    // instance back, so the handler keeps its identity instead of being rebuilt
                    // each time.
                    val onClick = if (remembered === Composer.Empty) {
                        val handler = StateSetter2(10, state)
                        composer.updateRememberedValue(handler)
                        handler
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    // rememberedValue returns an untyped value, hence the cast; it relies on the
                    // slot holding the StateSetter2 stored just above.
                    j0.W1_2.h(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        StyleKeys.textButtonContent,
                        composer,
                        0x30000006,
                        0x1fe
                    )
                }
            1 -> {
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                    // Returns early instead of using an else, with the same effect as the other
                    // branches' skip.
                    return
                }
                // A null state value is shown as an empty string, so the call always receives a
                // String; branch 3 makes this exact call too.
                j0.B2_2.b(
                    state.value ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 0, 0, 131070
                )
            }
            2 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The label is resolved from a string resource outside the remember group, so
                    // it is looked up on every composition that runs this branch, while the
                    // handler is kept.
                    val label = d8.b_2.D(
                        com.seltetix.driver.R.string.snackbar_active,
                        composer
                    )
                    composer.startReplaceableGroup(-246673093)
                    val remembered = composer.rememberedValue()
                    val onClick = if (remembered === Composer.Empty) {
                        // Same remember pattern as branch 0, with its own group key and argument
                        // 17 for StateSetter2.
                        val handler = StateSetter2(17, state)
                        composer.updateRememberedValue(handler)
                        handler
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    // Passes ButtonVariant.Primary; branch 6 makes the same call with
                    // ButtonVariant.Outline, another label and a StateSetter2 built with 24.
                    C.a_2.a(
                        label,
                        onClick as Function0<Unit>,
                        null,
                        false,
                        false,
                        ButtonVariant.Primary,
                        42,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0x1b0030,
                        0x0,
                        8092
                    )
                }
            3 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    j0.B2_2.b(
                        state.value ?: "", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, null, composer, 0, 0, 131070
                    )
                }
            4 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = state.value
                    val text = value ?: ""
                    // The colour is read with consume on a composition local, so this text
                    // recomposes when that local's provided value changes; the cast assumes the
                    // provided value is a j0.M_2.
                    val textColor = (composer.consume(j0.P_2.a) as j0.M_2).onErrorContainer.value.toLong()
                    // Unlike branches 1 and 3, this call also gets the padding modifier and the
                    // colour, with the trailing int arguments changed to 48 and 131064 instead of
                    // 0 and 131070.
                    j0.B2_2.b(
                        text,
                        androidx.compose.foundation.layout.b_2.l(z0.o_2.a, 16f, 14f),
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                        composer, 48, 0, 131064
                    )
                }
            5 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val value = state.value
                    val text = value ?: ""
                    val textColor = (composer.consume(j0.P_2.a) as j0.M_2).onErrorContainer.value.toLong()
                    // Adds the bodyMedium style from a second composition local on top of branch
                    // 4's text, modifier and colour, and passes it in the style position, with
                    // 65528 as the last argument.
                    val textStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).bodyMedium
                    j0.B2_2.b(
                        text,
                        androidx.compose.foundation.layout.b_2.l(z0.o_2.a, 16f, 14f),
                        textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle,
                        composer, 48, 0, 65528
                    )
                }
            6 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val label = d8.b_2.D(
                        com.seltetix.driver.R.string.drivers_card_delay_notice,
                        composer
                    )
                    composer.startReplaceableGroup(-1038209610)
                    val remembered = composer.rememberedValue()
                    val onClick = if (remembered === Composer.Empty) {
                        val handler = StateSetter2(24, state)
                        composer.updateRememberedValue(handler)
                        handler
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    C.a_2.a(
                        label,
                        onClick as Function0<Unit>,
                        null,
                        false,
                        false,
                        ButtonVariant.Outline,
                        42,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        0x1b0030,
                        0x0,
                        8092
                    )
                }
            7 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The modifier chain built here, with fraction 1.0f and then 20f, is
                    // materialized below and applied to the column node.
                    val modifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(z0.o_2.a, 1.0f),
                        20f
                    )
                    val measurePolicy = P.v_2.a(P.k.g(4f), z0.c_2.n, composer, 54)
                    val compositeKeyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = z0.a_2.d(composer, modifier)
                    val factory = Y0.k.b
                    // Node order matters: start the reusable node, create it when inserting for
                    // the first time or reuse the existing one, apply policy, locals, key hash and
                    // modifier, emit the children, then endNode; the two texts below become
                    // children only because they run before endNode.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(measurePolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setCompositeKeyHash = Y0.k.g
                    // The key hash is applied on first insertion, and later only when the
                    // remembered value differs from compoundKeyHash, so an unchanged hash causes
                    // no update.
                    if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                        A0.a_2.x(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    n0.b_2.q(materializedModifier, Y0.k.d, composer)
                    val title = d8.b_2.D(R.string.screen_content_title, composer)
                    val titleStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).bodySmall
                    // The colour local is held once and consumed twice, giving the title its
                    // onSurfaceVariant colour and the value text its primary colour.
                    val colorsLocal = j0.P_2.a
                    j0.B2_2.b(
                        title, null, (composer.consume(colorsLocal) as j0.M_2).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L,
                        null, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65530
                    )
                    // The value text fills R.string.fare_amount_iqd with one argument derived from
                    // state through g0.a_2.h and then g0.a_2.A.
                    val valueText = d8.b_2.E(
                        R.string.fare_amount_iqd,
                        arrayOf<Any?>(g0.a_2.A(g0.a_2.h(state))),
                        composer
                    )
                    val fontSize = f0.b_2.B(32)
                    val fontWeight = n1.z_2.w
                    j0.B2_2.b(
                        valueText, null, (composer.consume(colorsLocal) as j0.M_2).primary.value.toLong(), fontSize, null, fontWeight,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026
                    )
                    // Closes the node opened by startReusableNode; without it, later siblings
                    // would be nested inside this column.
                    composer.endNode()
                }
            8 ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-321050886)
                    val remembered = composer.rememberedValue()
                    val onClick = if (remembered === Composer.Empty) {
                        // Index 8 caches StateClickHandler(0, state) under its own group key; the
                        // else branch caches StateClickHandler(1, state) under a different one.
                        val handler = StateClickHandler(0, state)
                        composer.updateRememberedValue(handler)
                        handler
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    // Same call shape as branch 0; only the cached handler and the content value
                    // differ.
                    j0.W1_2.h(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonContents.firstButtonContent,
                        composer,
                        0x30000006,
                        0x1fe
                    )
                }
            else ->
                if ((changed and 0x3) == 0x2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.startReplaceableGroup(-321030436)
                    val remembered = composer.rememberedValue()
                    val onClick = if (remembered === Composer.Empty) {
                        // Reached for any screenIndex not matched above, so an out-of-range index
                        // still renders this button rather than failing.
                        val handler = StateClickHandler(1, state)
                        composer.updateRememberedValue(handler)
                        handler
                    } else {
                        remembered
                    }
                    composer.endReplaceableGroup()
                    j0.W1_2.h(
                        onClick as Function0<Unit>,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        ButtonContents.secondButtonContent,
                        composer,
                        0x30000006,
                        0x1fe
                    )
                }
        }
    }
}
