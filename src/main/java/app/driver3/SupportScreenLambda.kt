/*
 * Supplies several composable bodies through one Function2 whose caseIndex selects a case. Case 0
 * passes a text payload and a NavigationIconContent to j0.x_2.c. Case 1 is a row showing a
 * localized option's name and subtitle, and case 2 is an action button shown only for non-empty
 * text. Case 3 is a support dialog column with confirm and dismiss buttons, case 4 is a selectable
 * list, and the default is an icon button. payload and extra are untyped and each case casts them
 * itself, so the caller must pair index and arguments correctly. Cases 1, 3 and 4 emit layout
 * nodes by hand in a fixed call order.
 */
package app.driver3

import P.LayoutWeightElement
import java.util.Locale
import com.seltetix.driver.R

/**
 * caseIndex values 0 to 4 pick the named cases, and any other value picks the default. The meaning
 * of payload and extra changes per case. For example, case 1 needs a LocalizedOption and a Locale,
 * while case 3 needs two Function0<Unit> callbacks.
 */
class SupportScreenLambda(
    @JvmField val caseIndex: Int,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?
) : Function2<Any?, Any?, Any?> {

    /**
     * The first argument is stored as extra and the second as payload, with caseIndex 3. Case 3
     * binds extra to the confirm button and payload to the dismiss button, so callers pass the
     * confirm callback first.
     */
    constructor(extra: Function0<Unit>, payload: Function0<Unit>) : this(3, payload, extra)

    /**
     * p1 is always cast to androidx.compose.runtime.Composer and p2 to Number, so a null or other type in either throws
     * before any branch does work.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val composer: androidx.compose.runtime.Composer = p1 as androidx.compose.runtime.Composer
                val changed: Int = (p2 as Number).toInt()
                // The body is skipped only when the low two bits of changed equal 2 and
                // composer.skipping returns true; then composer.skipToGroupEnd() runs instead. For example, changed
                // = 6 gives 6 and 3 = 2, so it may skip, while changed = 1 or 4 always runs the
                // body. Every case in this class uses the same test.
                if (((changed) and 0x3) != 2 || !composer.skipping) {
                    // payload must be a String and extra a Function0<Unit>. The first content slot
                    // is built from a7.w_2(payload, 6) and the third from
                    // NavigationIconContent(extra, 0). Each is wrapped by v0.h_2.d with its own
                    // int key.
                    j0.x_2.c(
                        v0.h_2.d(
                            1363267993,
                            a7.w_2((payload as String), 6),
                            composer
                        ),
                        null,
                        v0.h_2.d(
                            495340631, NavigationIconContent(
                                (extra as Function0<Unit>),
                                0
                            ), composer
                        ),
                        null,
                        0.0f,
                        null,
                        null,
                        composer,
                        390,
                        250
                    )
                    return Unit
                }
                // The skip path in every case reads neither payload nor extra. So their casts are
                // not checked on skipped calls.
                composer.skipToGroupEnd()
                return Unit
            }

            1 -> {
                val composer: androidx.compose.runtime.Composer = p1 as androidx.compose.runtime.Composer
                val changed: Int = (p2 as Number).toInt()
                if (((changed) and 0x3) != 2 || !composer.skipping) {
                    val rowModifier: z0.r_2 = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.c(
                            z0.o_2.a,
                            1f
                        ),
                        14f,
                        12f
                    )
                    val verticalAlignment: z0.i_2 = z0.c_2.k
                    val rowMeasurePolicy: P.a0_2 = P.Y_2.a(
                        P.k.a, verticalAlignment,
                        composer, 48
                    )
                    // The key hash, local map and materialized modifier are read before
                    // startReusableNode. The setter calls below apply them to the node afterwards.
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier: z0.r_2 = z0.a_2.d(composer, rowModifier)
                    val nodeFactory: Y0.j = Y0.k.b
                    // composer.inserting decides between composer.createNode(nodeFactory) and composer.useNode(). The
                    // n0.b_2.q calls after it run on both paths, in this order.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setters run in a fixed order: measure policy, then locals, then the key
                    // hash when needed, then the modifier. The children below are emitted only
                    // after all of them.
                    n0.b_2.q(rowMeasurePolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setCompositeKeyHash: Y0.i_2 = Y0.k.g
                    // The key hash setter runs when composer.inserting is true or composer.rememberedValue() differs
                    // from compositeKeyHash, and is skipped otherwise.
                    if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
                        A0.a_2.x(
                            compositeKeyHash, composer, compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    n0.b_2.q(materializedModifier, Y0.k.d, composer)
                    // Both casts throw unless extra is a Locale and payload is a LocalizedOption.
                    // The title is whatever option.localizedName returns for that locale.
                    val locale: Locale = extra as Locale
                    val option: LocalizedOption = payload as LocalizedOption
                    val title: String = option.localizedName(locale)
                    if (!(1.0f > 0.0)) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    // Only the title carries a LayoutWeightElement, passed as its second argument.
                    // The subtitle below passes null there instead.
                    val weightModifier = LayoutWeightElement(kotlin.ranges.a_2.j0(1.0f, Float.MAX_VALUE), true)
                    val typography: androidx.compose.runtime.ProvidableCompositionLocal<*> = j0.L2_2.a
                    // The title uses bodyLarge from the typography local and leaves its color
                    // arguments at 0L. The subtitle below passes onSurfaceVariant instead.
                    j0.B2_2.b(
                        title,
                        weightModifier,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(typography) as j0.J2_2).bodyLarge,
                        composer,
                        0,
                        0,
                        65532
                    )
                    val subtitleStyle: j1.P_2 = (composer.consume(typography) as j0.J2_2).bodyMedium
                    // The color is read from the j0.P_2.a local and passed on as a Long.
                    val subtitleColor: Long = (composer.consume(j0.P_2.a) as j0.M_2).onSurfaceVariant.value.toLong()
                    j0.B2_2.b(
                        option.subtitle,
                        null,
                        subtitleColor,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        subtitleStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Closes the node opened by startReusableNode above, so both texts become its
                    // children. A return before this line would leave the node open.
                    composer.endNode()
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }

            // payload must be the MutableState state whose value is a non-null String, and extra a
            // j7.a_2. When that string is empty, this case emits nothing at all.
            2 -> {
                val composer: androidx.compose.runtime.Composer = p1 as androidx.compose.runtime.Composer
                val changed: Int = (p2 as Number).toInt()
                if (((changed) and 0x3) != 2 || !composer.skipping) {
                    val textState: androidx.compose.runtime.MutableState<Any?> = payload as androidx.compose.runtime.MutableState<Any?>
                    // The cast throws if the state holds null or a non-String. Because extra is
                    // cast only inside this block, a wrongly typed extra is not detected while the
                    // text is empty.
                    if ((textState.value as String).length > 0) {
                        composer.startReplaceGroup(-1076669777)
                        var clearAction: Any? = composer.rememberedValue()
                        // The clear action is created only when composer.rememberedValue() returns Composer.Empty.
                        // Nothing checks textState, so a different payload on a later call does
                        // not replace the stored StateActionLambda.
                        if (clearAction == androidx.compose.runtime.Composer.Empty) {
                            // The action is built from the state object itself with key 15, not
                            // from the current text.
                            clearAction = StateActionLambda(15, textState)
                            composer.updateRememberedValue(clearAction)
                        }
                        val onClear: Function0<Unit> =
                            clearAction as Function0<Unit>
                        // Pairs with composer.startReplaceGroup(-1076669777) above. Both run only on the non-empty
                        // path.
                        composer.endReplaceGroup()
                        // The button gets onClear as its first argument. Its content is
                        // IconContentLambda(extra, 6), wrapped by v0.h_2.d with its own key.
                        j0.W1_2.e(
                            onClear,
                            null,
                            false,
                            null,
                            null,
                            v0.h_2.d(
                                -1337643830, IconContentLambda((extra as j7.a_2), 6), composer
                            ),
                            composer,
                            196614,
                            30
                        )
                    }
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }

            3 -> {
                val composer: androidx.compose.runtime.Composer = p1 as androidx.compose.runtime.Composer
                val changed: Int = (p2 as Number).toInt()
                if (((changed) and 0x3) != 2 || !composer.skipping) {
                    val columnModifier: z0.r_2 = androidx.compose.foundation.layout.b_2.l(
                        androidx.compose.foundation.layout.c_2.c(
                            z0.o_2.a,
                            1f
                        ),
                        20f,
                        22f
                    )
                    val horizontalAlignment: z0.h_2 = z0.c_2.n
                    // The column policy is built from P.k.g(12f) and the alignment z0.c_2.n. The
                    // children below are emitted in this order: title, message, confirm button,
                    // dismiss button.
                    val columnMeasurePolicy: P.w_2 = P.v_2.a(
                        P.k.g(12f),
                        horizontalAlignment, composer, 54
                    )
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier: z0.r_2 = z0.a_2.d(composer, columnModifier)
                    val nodeFactory: Y0.j = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(columnMeasurePolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setCompositeKeyHash: Y0.i_2 = Y0.k.g
                    if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
                        A0.a_2.x(
                            compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash
                        )
                    }
                    n0.b_2.q(materializedModifier, Y0.k.d, composer)
                    // The title uses headlineSmall with default color arguments. The message below
                    // uses bodyMedium with onSurfaceVariant.
                    val title: String = d8.b_2.D(R.string.support_dialog_title, composer)
                    val typography: androidx.compose.runtime.ProvidableCompositionLocal<*> = j0.L2_2.a
                    j0.B2_2.b(
                        title,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        (composer.consume(typography) as j0.J2_2).headlineSmall,
                        composer,
                        0,
                        0,
                        65534
                    )
                    val message: String = d8.b_2.D(R.string.support_dialog_message, composer)
                    val messageStyle: j1.P_2 = (composer.consume(typography) as j0.J2_2).bodyMedium
                    j0.B2_2.b(
                        message,
                        null,
                        (composer.consume(j0.P_2.a) as j0.M_2).onSurfaceVariant.value.toLong(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        messageStyle,
                        composer,
                        0,
                        0,
                        65530
                    )
                    val confirmText: String = d8.b_2.D(R.string.support_dialog_confirm, composer)
                    val confirmModifier: z0.r_2 = androidx.compose.foundation.layout.c_2.c(
                        z0.o_2.a,
                        1f
                    )
                    // The confirm button is bound to extra. The cast to Function0<Unit> throws for
                    // any other type.
                    C.a_2.a(
                        confirmText,
                        extra as Function0<Unit>,
                        confirmModifier,
                        false,
                        false,
                        null,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        384,
                        0,
                        8184
                    )
                    val dismissText: String = d8.b_2.D(R.string.support_dialog_dismiss, composer)
                    val dismissModifier: z0.r_2 = androidx.compose.foundation.layout.c_2.c(
                        z0.o_2.a,
                        1f
                    )
                    // The dismiss button is bound to payload. Unlike the confirm button, it passes
                    // a7.k.Outline as its sixth argument, so the two buttons differ in that value.
                    C.a_2.a(
                        dismissText,
                        payload as Function0<Unit>,
                        dismissModifier,
                        false,
                        false,
                        a7.k.Outline,
                        0.0f,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        composer,
                        196992,
                        0,
                        8152
                    )
                    // Closes the column node opened above; all four children sit inside it.
                    composer.endNode()
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }

            4 -> {
                val composer: androidx.compose.runtime.Composer = p1 as androidx.compose.runtime.Composer
                val changed: Int = (p2 as Number).toInt()
                if (((changed) and 0x3) != 2 || !composer.skipping) {
                    val columnModifier: z0.r_2 = androidx.compose.foundation.layout.c_2.c(
                        z0.o_2.a,
                        1f
                    )
                    val columnMeasurePolicy: P.w_2 = P.v_2.a(
                        P.k.c,
                        z0.c_2.m, composer, 0
                    )
                    val compositeKeyHash: Int = composer.compoundKeyHash
                    val localMap: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                    val materializedModifier: z0.r_2 = z0.a_2.d(composer, columnModifier)
                    val nodeFactory: Y0.j = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(columnMeasurePolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setCompositeKeyHash: Y0.i_2 = Y0.k.g
                    if (composer.inserting || !(composer.rememberedValue() == compositeKeyHash)) {
                        A0.a_2.x(
                            compositeKeyHash, composer, compositeKeyHash,
                            setCompositeKeyHash
                        )
                    }
                    n0.b_2.q(materializedModifier, Y0.k.d, composer)
                    // In this case each composer.X is closed by a composer.endReplaceGroup(), and each
                    // composer.startReusableNode by a composer.endNode(), across the loop as well. Keep them paired
                    // when adding or removing branches.
                    composer.startReplaceGroup(-660144691)
                    // Each element must be a Triple of String, String and Boolean, or the casts
                    // below throw. An empty list runs no iterations, but the outer group and the
                    // column node are still opened and closed, so an empty column is emitted.
                    val items: List<Triple<*, *, *>> =
                        payload as List<Triple<*, *, *>>
                    for (item in items) {
                        val label: String = item.first as String
                        val code: String = item.second as String
                        val selected: Boolean = item.third as Boolean
                        val itemModifier: z0.r_2 = androidx.compose.foundation.layout.c_2.c(
                            z0.o_2.a,
                            1f
                        )
                        // Each row opens a group with the same key around its remembered action.
                        // The group is closed before the row node starts.
                        composer.startReplaceGroup(-367206993)
                        val onSelect: Function1<String, Unit> =
                            extra as Function1<String, Unit>
                        // The non-short-circuit `or` makes both composer.changed calls on every
                        // row. With `||`, a changed onSelect would skip the code check and alter
                        // the sequence of composer calls.
                        val inputsChanged: Boolean = composer.changed(onSelect) or composer.changed(code)
                        var selectAction: Any? = composer.rememberedValue()
                        // The row action is rebuilt when either composer.h check is true or
                        // composer.rememberedValue() returns Composer.Empty. Otherwise the stored ArgumentActionLambda
                        // is reused.
                        if (inputsChanged || selectAction == androidx.compose.runtime.Composer.Empty) {
                            // The action is built from onSelect and this row's code with key 2. A
                            // row whose code changes therefore gets a new action on that
                            // composition.
                            selectAction = ArgumentActionLambda(onSelect, code, 2)
                            composer.updateRememberedValue(selectAction)
                        }
                        val onClick: Function0<Unit> =
                            selectAction as Function0<Unit>
                        composer.endReplaceGroup()
                        val rowModifier: z0.r_2 = androidx.compose.foundation.layout.b_2.m(
                            androidx.compose.foundation.d_2.c(
                                itemModifier,
                                false,
                                null,
                                onClick,
                                7
                            ),
                            0.0f,
                            16f,
                            1
                        )
                        val rowMeasurePolicy: P.a0_2 = P.Y_2.a(
                            P.k.a, z0.c_2.k,
                            composer, 48
                        )
                        val rowKeyHash: Int = composer.compoundKeyHash
                        val rowLocalMap: androidx.compose.runtime.CompositionLocalMap = composer.currentCompositionLocalMap
                        val rowMaterializedModifier: z0.r_2 = z0.a_2.d(composer, rowModifier)
                        val rowNodeFactory: Y0.j = Y0.k.b
                        // The row node opens inside the column node. It uses the same
                        // create-or-reuse and setter sequence as the column.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(rowNodeFactory)
                        } else {
                            composer.useNode()
                        }
                        n0.b_2.q(rowMeasurePolicy, Y0.k.f, composer)
                        n0.b_2.q(rowLocalMap, Y0.k.e, composer)
                        val setRowKeyHash: Y0.i_2 =
                            Y0.k.g
                        if (composer.inserting || !(composer.rememberedValue() == rowKeyHash)) {
                            A0.a_2.x(
                                rowKeyHash, composer, rowKeyHash,
                                setRowKeyHash
                            )
                        }
                        n0.b_2.q(rowMaterializedModifier, Y0.k.d, composer)
                        val labelStyle: j1.P_2 =
                            (composer.consume(j0.L2_2.a) as j0.J2_2).bodyLarge
                        val labelColor: Long
                        // The selected and unselected color reads sit in groups with different
                        // keys. Flipping selected therefore replaces the group rather than reusing
                        // it.
                        if (selected) {
                            composer.startReplaceGroup(911086402)
                            labelColor = (composer.consume(j0.P_2.a) as j0.M_2).primary.value.toLong()
                        } else {
                            composer.startReplaceGroup(911087652)
                            labelColor = (composer.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong()
                        }

                        composer.endReplaceGroup()
                        if (!(1.0f > 0.0)) {
                            Q.a_2.a("invalid weight; must be greater than zero")
                        }
                        // Like the title in case 1, the label carries weight 1. It also uses the
                        // color chosen above.
                        j0.B2_2.b(
                            label,
                            LayoutWeightElement(kotlin.ranges.a_2.j0(1.0f, Float.MAX_VALUE), true),
                            labelColor,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            null,
                            null,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            labelStyle,
                            composer,
                            0,
                            0,
                            65528
                        )
                        // This group opens whether or not selected is true, so the group structure
                        // stays the same and only its contents change.
                        composer.startReplaceGroup(911091387)
                        if (selected) {
                            j0.u0_2.b(
                                d8.b_2.p(), null,
                                null,
                                (composer.consume(j0.P_2.a) as j0.M_2).primary.value.toLong(),
                                composer,
                                48,
                                4
                            )
                        }
                        composer.endReplaceGroup()
                        // Closes the row node. The divider below is emitted as a sibling of the
                        // row inside the column.
                        composer.endNode()
                        // The test compares the Triple rebuilt from this entry with
                        // w7.f_2.s0(items) by value. Any entry equal to that element, including an
                        // earlier duplicate, also gets no divider.
                        composer.startReplaceGroup(-660113364)
                        // No divider after the last entry
                        if (!(w7.f_2.s0(items) == Triple(label, code, selected))) {
                            // The divider color is derived from outline through G0.r_2.c with
                            // 0.2f.
                            j0.W1_2.d(
                                null,
                                0.0f,
                                G0.r_2.c(0.2f, (composer.consume(j0.P_2.a) as j0.M_2).outline.value.toLong()),
                                composer,
                                0,
                                3
                            )
                        }
                        composer.endReplaceGroup()
                    }
                    // Closes the group opened before the loop; endNode then closes the column
                    // node.
                    composer.endReplaceGroup()
                    composer.endNode()
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }

            else -> {
                // payload must be an O0.a_2 and extra a Function0<Unit>.
                // CombinedActionLambda(target, onAction, 3) is rebuilt when composer.changedInstance(target) or
                // composer.changed(onAction) is true, or when composer.rememberedValue() returns Composer.Empty. Because of
                // `or`, both checks run on every call.
                val composer: androidx.compose.runtime.Composer = p1 as androidx.compose.runtime.Composer
                val changed: Int = (p2 as Number).toInt()
                if (((changed) and 0x3) != 2 || !composer.skipping) {
                    // The group wraps only the remembered action and is closed before the button
                    // is emitted.
                    composer.startReplaceGroup(294104979)
                    val target: O0.a_2 = payload as O0.a_2
                    val targetChanged: Boolean = composer.changedInstance(target)
                    val onAction: Function0<Unit> =
                        extra as Function0<Unit>
                    val inputsChanged: Boolean = targetChanged or composer.changed(onAction)
                    var action: Any? = composer.rememberedValue()
                    if (inputsChanged || action == androidx.compose.runtime.Composer.Empty) {
                        action =
                            CombinedActionLambda(target, onAction, 3)
                        composer.updateRememberedValue(action)
                    }
                    val onClick: Function0<Unit> =
                        action as Function0<Unit>
                    composer.endReplaceGroup()
                    // The button content is the shared ComposableLambdas.iconButtonContent, rather
                    // than content built from extra as in case 2.
                    j0.W1_2.e(
                        onClick,
                        null,
                        false,
                        null,
                        null,
                        ComposableLambdas.iconButtonContent,
                        composer,
                        196608,
                        30
                    )
                    return Unit
                }
                composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
