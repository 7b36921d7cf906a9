/*
 * Implements one Function3 whose invoke draws one of seven Compose layouts, chosen by kind: 0
 * through 5, plus any other value, which draws the items of a dropdown. The five untyped fields
 * carry each layout's inputs. The secondary constructors take typed arguments and reorder them
 * into first to fifth so that the casts in invoke line up. Every branch casts p2 to Composer and
 * p3 to an Int change mask, and uses the mask to decide whether to skip. Lambdas that a branch
 * passes on are stored with rememberedValue/updateRememberedValue inside their own replace group,
 * and are rebuilt only when one of their keyed inputs reports a change.
 */
package app.driver3

import android.content.Context
import P.LayoutWeightElement
import common.LabelContent
import data.InputViewModel
import app.theme.ThemeColors as AppColors
import java.util.Locale

// Several composable lambda bodies share this class; kind selects which one runs.
class ComposableBlock(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Kind 4 constructor. The arguments are stored as first = title, second = background, third =
     * colors, fourth = rows and fifth = icon. invoke later reads rows as a List of Pair, and casts
     * both parts of each Pair to String.
     */
    constructor(
        background: G0.A_2,
        colors: AppColors,
        rows: List<*>,
        title: String,
        icon: M0.f_2,
    ) : this(title, background, colors, rows, icon, 4)

    /**
     * Kind 0 constructor. The argument order differs from the field order. The fields are first =
     * firstValue, second = secondValue, third = onFirstChange, fourth = onSecondChange and fifth =
     * onSubmit, so each text value and its callback end up two fields apart.
     */
    constructor(
        firstValue: String,
        onFirstChange: Function1<*, *>,
        secondValue: String,
        onSecondChange: Function1<*, *>,
        onSubmit: Function0<*>,
    ) : this(firstValue, secondValue, onFirstChange, onSecondChange, onSubmit, 0)

    /**
     * Kind 3 constructor. The fields are first = selected, second = options, third = onSelect,
     * fourth = locale and fifth = query. invoke casts query.value to String on every pass, so the
     * state must hold a String.
     */
    constructor(
        options: List<*>,
        selected: String,
        onSelect: Function1<*, *>,
        locale: Locale,
        query: androidx.compose.runtime.MutableState<Any?>,
    ) : this(selected, options, onSelect, locale, query, 3)

    /**
     * Kind 2 constructor. The fields are first = firstState, second = secondState, third =
     * onItemClick, fourth = groups and fifth = onAction. Kinds 1, 5 and the dropdown have no typed
     * constructor and can only be built through the primary one.
     */
    constructor(
        groups: Map<*, *>,
        onAction: Function0<*>,
        onItemClick: Function1<*, *>,
        firstState: androidx.compose.runtime.MutableState<Any?>,
        secondState: androidx.compose.runtime.MutableState<Any?>,
    ) : this(firstState, secondState, onItemClick, groups, onAction, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            // Bottom sheet with two input fields and a button
            0 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Only bit 0x10 set with bit 0x01 clear passes. changed = 16 or 48 gives 16 and
                // passes, while 17 gives 17 and does not. The && means skipping is called only when the
                // mask passes. Kinds 1, 3 and the dropdown repeat this test.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = z0.o_2.a
                    val columnModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 20f)
                    val measurePolicy = P.v_2.a(P.k.g(12f), z0.c_2.m, composer, 6)
                    // keyHash and localMap are read before startReusableNode() opens the node, so
                    // they come from the enclosing position. They are then written into the node
                    // after it is created or reused.
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, columnModifier)
                    val nodeFactory = Y0.k.b
                    composer.startReusableNode()
                    // inserting is true on the first composition at this position, so a fresh node
                    // is built from nodeFactory. On later passes the existing node is reused
                    // through useNode().
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(measurePolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setKeyHash = Y0.k.g
                    // keyHash was read from compoundKeyHash before startReusableNode(). A0.a_2.x runs when inserting is set or when the
                    // value from rememberedValue() differs from that earlier read. The same sequence follows
                    // every startReusableNode() in this method.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A0.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composer)
                    // The heading text comes from the block_section_title string resource, styled
                    // with the theme's titleMedium.
                    j0.B2_2.b(d8.b_2.D(com.seltetix.driver.R.string.block_section_title, composer), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, (composer.consume(j0.L2_2.a) as j0.J2_2).titleMedium, composer, 0, 0, 65534)
                    val firstOptions = Y.Z_2(0, 3, 0, 123)
                    val firstModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val firstLabel = FormSingletons.firstLabel
                    // The first field shows first and reports edits through third. It uses the
                    // same options and modifier setup as the second field below.
                    j0.I1_2.a(first as String, third as Function1<*, *>, firstModifier, false, false, null, firstLabel,
                        null, null, null, null, null, null, false, null, firstOptions, null, false, 0, 0, null, null,
                        null, composer, 1573248, 196608, 0, 8355768)
                    val secondOptions = Y.Z_2(0, 3, 0, 123)
                    val secondModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val secondLabel = FormSingletons.secondLabel
                    // The second field pairs second with fourth, mirroring the first field apart
                    // from its label.
                    j0.I1_2.a(second as String, fourth as Function1<*, *>, secondModifier, false, false, null,
                        secondLabel, null, null, null, null, null, null, false, null, secondOptions, null, false, 0, 0,
                        null, null, null, composer, 1573248, 196608, 0, 8355768)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val buttonContent = FormSingletons.buttonContent
                    // The button runs fifth when clicked. Its content comes from
                    // FormSingletons.buttonContent.
                    f0.f_2.m(fifth as Function0<*>, buttonModifier, false, null, null, null, null, null,
                        buttonContent, composer, 100663344, 252)
                    // Closes the node opened by startReusableNode() above. In kinds 0, 1, 3 and 5 every startReusableNode() is
                    // matched by a later endNode() and every startReplaceGroup(...) by a endReplaceGroup(), and these pairs
                    // are kept together.
                    composer.endNode()
                }
            }

            // Card with a title and label/value rows
            1 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // This column takes 16f where kind 0 uses 20f. The measure policy and node
                    // setup are the same as in kind 0.
                    val columnModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(z0.o_2.a, 1.0f), 16f)
                    val measurePolicy = P.v_2.a(P.k.g(12f), z0.c_2.m, composer, 6)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, columnModifier)
                    val nodeFactory = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(measurePolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setKeyHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A0.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composer)
                    val titleStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).titleMedium
                    val weight = n1.z_2.w
                    // The card title is first, drawn with titleMedium and the weight from
                    // n1.z_2.w.
                    j0.B2_2.b(first as String, null, 0L, 0L, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, titleStyle, composer, 196608, 0, 65502)
                    val value = third as String
                    // The always-present row shows second as the label and third as the value.
                    f1.l_2.b(second as String, value, composer, 0)
                    // The optional row is wrapped in its own replace group, so the group structure
                    // stays the same whether or not the row appears.
                    composer.startReplaceGroup(-1622169743)
                    val extraLabel = fourth as String?
                    if (extraLabel != null && !M7.k.W(extraLabel)) {
                        val extraValue = fifth as String?
                        if (extraValue != null && !M7.k.W(extraValue)) {
                            f1.l_2.b(extraLabel, extraValue, composer, 0)
                        }
                    }
                    // Closes the startReplaceGroup(-1622169743) group before the column, in reverse order of
                    // opening.
                    composer.endReplaceGroup()
                    composer.endNode()
                }
            }

            // Padded list built from the grouped map
            2 -> {
                val padding = p1 as P.Q_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Padding adds 2 or 4 to the low bits only when the caller left bits 0x06 at zero.
                // Then 0x13 must equal 18. For example, changed = 16 with changed(padding) false gives
                // 18 and reaches skipping. With changed(padding) true it gives 20, and 20 and 0x13 = 16, so
                // the body runs. changed = 20 is kept as is and also gives 16.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    // Unlike kinds 0, 1 and 3, this branch opens no node of its own. The padding
                    // from p1 goes into listModifier, which is passed to Q0.c_2.b.
                    val listModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.c, padding)
                    val horizontal = 16f
                    // The content padding is 16f left and right, 12f at the top and 24f at the
                    // bottom. The 16f horizontal value is reused as the item spacing in
                    // arrangement.
                    val contentPadding = P.S_2(horizontal, 12f, horizontal, 24f)
                    val arrangement = P.k.g(horizontal)
                    composer.startReplaceGroup(-1808703538)
                    // Kotlin's or evaluates every operand, so each changed()/changedInstance()
                    // call runs on every pass. These calls read and write composition slots in
                    // order, and || could skip some of them and shift the slots that later calls
                    // compare against.
                    val invalid = composer.changed(first as androidx.compose.runtime.MutableState<Any?>) or composer.changed(fifth as Function0<*>) or
                        composer.changed(second as androidx.compose.runtime.MutableState<Any?>) or composer.changedInstance(fourth as Map<*, *>) or
                        composer.changed(third as Function1<*, *>)
                    var content = composer.rememberedValue()
                    // The stored lambda is reused until one check above returns true or nothing
                    // has been stored yet (Composer.Empty). A new one is written back with updateRememberedValue so the
                    // next pass finds it.
                    if (invalid || content === androidx.compose.runtime.Composer.Empty) {
                        val firstState = first as androidx.compose.runtime.MutableState<Any?>
                        val secondState = second as androidx.compose.runtime.MutableState<Any?>
                        val action = fifth as Function0<*>
                        val groups = fourth as Map<*, *>
                        val onItemClick = third as Function1<*, *>
                        // GroupedListContent takes the inputs in the kind 2 constructor's own
                        // order (groups, action, onItemClick, firstState, secondState), not in
                        // field order.
                        content = GroupedListContent(groups, action, onItemClick, firstState, secondState)
                        composer.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<*, *>
                    composer.endReplaceGroup()
                    // listContent is read after endReplaceGroup(), so the remembered lambda is
                    // always closed into its group before Q0.c_2.b runs.
                    Q0.c_2.b(listModifier, null, contentPadding, false, arrangement, null, null, false, null,
                        listContent, composer, 24576, 490)
                }
            }

            // Bottom sheet with a search field and a list of options
            3 -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = z0.o_2.a
                    val fullWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val vertical = 8f
                    // The column is padded 16f horizontally and 8f vertically. The 8f value is
                    // reused as the spacing between list items.
                    val columnModifier = androidx.compose.foundation.layout.b_2.l(fullWidth, 16f, vertical)
                    val measurePolicy = P.v_2.a(P.k.c, z0.c_2.m, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, columnModifier)
                    val nodeFactory = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(measurePolicy, Y0.k.f, composer)
                    n0.b_2.q(localMap, Y0.k.e, composer)
                    val setKeyHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A0.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composer)
                    val title = d8.b_2.D(com.seltetix.driver.R.string.block_list_title, composer)
                    val titleStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).titleLarge
                    j0.B2_2.b(title, null, 0L, 0L, null, n1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502)
                    val gap = 12f
                    // A spacer of gap (12f) separates the title from the search field. The same
                    // call after the field separates the field from the list.
                    P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
                    val queryState = fifth as androidx.compose.runtime.MutableState<Any?>
                    val query = queryState.value as String
                    val fieldModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val keyboardOptions = Y.Z_2(0, 0, 3, 119)
                    // The query callback is keyed on nothing. It is built once, when the slot
                    // holds Composer.Empty, and the same instance is reused on every later pass
                    // while this group stays in place.
                    composer.startReplaceGroup(1853509048)
                    var onQueryChange = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (onQueryChange === empty) {
                        onQueryChange = StateCallback(23, queryState)
                        composer.updateRememberedValue(onQueryChange)
                    }
                    val onValueChange = onQueryChange as Function1<*, *>
                    composer.endReplaceGroup()
                    j0.I1_2.a(query, onValueChange, fieldModifier, false, false, null, SearchSingletons.label, null,
                        null, null, null, null, null, false, null, keyboardOptions, null, true, 0, 0, null, null, null,
                        composer, 1573296, 12779520, 0, 8224696)
                    P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, gap))
                    val colorScheme = j0.P_2.a
                    // highlight is recomputed on every pass from the theme's primary color with
                    // 0.1f and its surface color. It then takes part in the changed() checks
                    // below, so a theme color change rebuilds the option list content.
                    val highlight = G0.I_2.k(G0.r_2.c(0.1f, (composer.consume(colorScheme) as j0.M_2).primary.value.toLong()),
                        (composer.consume(colorScheme) as j0.M_2).surface.value.toLong())
                    val arrangement = P.k.g(vertical)
                    composer.startReplaceGroup(1853538627)
                    val options = second as List<*>
                    val optionsChanged = composer.changedInstance(options)
                    val selected = first as String
                    // The options list, selected, highlight, onSelect and locale are all checked.
                    // Any single true result makes invalidAll true and rebuilds OptionListContent
                    // with the current values.
                    val invalid = optionsChanged or composer.changed(selected) or composer.changed(highlight)
                    val onSelect = third as Function1<*, *>
                    val invalidWithSelect = invalid or composer.changed(onSelect)
                    val locale = fourth as Locale
                    val invalidAll = invalidWithSelect or composer.changedInstance(locale)
                    var content = composer.rememberedValue()
                    if (invalidAll || content === empty) {
                        content = OptionListContent(options, selected, highlight, onSelect, locale)
                        composer.updateRememberedValue(content)
                    }
                    val listContent = content as Function1<*, *>
                    composer.endReplaceGroup()
                    // Q0.c_2.b gets no modifier here, only the arrangement and listContent. A
                    // final 24f spacer follows the list inside the same column.
                    Q0.c_2.b(null, null, null, false, arrangement, null, null, false, null, listContent, composer,
                        24576, 495)
                    P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, 24f))
                    composer.endNode()
                }
            }

            // Scrolling column of cards over a background brush
            4 -> {
                val padding = p1 as P.Q_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Same padding mask as kind 2. For example, changed = 16 with changed(padding) false
                // gives 18 and reaches skipping.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = z0.o_2.a
                    val fillMaxSize = androidx.compose.foundation.layout.c_2.c
                    // The box modifier combines fillMaxSize with the background (second, cast to
                    // G0.A_2) and then applies the padding from p1.
                    val boxModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.a_2.a(fillMaxSize, second as G0.A_2), padding)
                    val boxPolicy = P.o_2.d(z0.c_2.a, false)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, boxModifier)
                    val nodeFactory = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Y0.k.f
                    n0.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    val setLocalMap = Y0.k.e
                    n0.b_2.q(localMap, setLocalMap, composer)
                    val setKeyHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A0.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Y0.k.d
                    n0.b_2.q(materialized, setModifier, composer)
                    // The scroll modifier is applied to the inner column, not to the outer box.
                    val scrollModifier = I6.S_2.M(fillMaxSize, I6.S_2.I(composer))
                    val spacing = 16f
                    val columnModifier = androidx.compose.foundation.layout.b_2.k(scrollModifier, spacing)
                    val columnPolicy = P.v_2.a(P.k.g(spacing), z0.c_2.m, composer, 6)
                    val columnKeyHash = composer.compoundKeyHash
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnMaterialized = z0.a_2.d(composer, columnModifier)
                    // This second startReusableNode() nests the column inside the box's node. It
                    // reuses the same nodeFactory and setter values, but reads its own key hash
                    // and local map.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(columnPolicy, setMeasurePolicy, composer)
                    n0.b_2.q(columnLocalMap, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                        A0.a_2.x(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    n0.b_2.q(columnMaterialized, setModifier, composer)
                    val colors = third as AppColors
                    val containerColor = colors.cardContainer
                    val cardColors = j0.W1_2.k(0, containerColor.value.toLong(), composer)
                    // The header card uses a 22f shape and each row card uses 20f. All cards share
                    // colors.cardContainer and a 1f border in colors.cardBorder.
                    val headerShape = X.f_2.b(22f)
                    val borderWidth = 1f
                    val borderColor = colors.cardBorder
                    val border = Q0.c_2.a(borderWidth, borderColor.value.toLong())
                    val cardModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val icon = fifth as M0.f_2
                    val title = first as String
                    // HeaderCardContent receives colors, title and icon. title is first and icon
                    // is fifth, as stored by the kind 4 constructor.
                    j0.W1_2.c(cardModifier, headerShape, cardColors, null, border,
                        v0.h_2.d(-1519098426, HeaderCardContent(colors, title, icon), composer), composer, 196614, 8)
                    composer.startReplaceGroup(971649026)
                    // One card is drawn for each Pair in fourth, in list order. An empty list
                    // leaves only the header card.
                    for (pair in fourth as List<Pair<*, *>>) {
                        val label = pair.first as String
                        val value = pair.second as String
                        val rowColors = j0.W1_2.k(0, containerColor.value.toLong(), composer)
                        val rowShape = X.f_2.b(20f)
                        val rowBorder = Q0.c_2.a(borderWidth, borderColor.value.toLong())
                        j0.W1_2.c(androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), rowShape, rowColors, null,
                            rowBorder, v0.h_2.d(1565050555, TextPairContent(4, label, value), composer), composer,
                            196614, 8)
                    }
                    // Unlike the other kinds, this branch has no endReplaceGroup() or endNode()
                    // call of its own after the loop. The group opened with key 971649026 and both
                    // nodes are still open when this call runs, so anything added after the loop
                    // would sit inside them.
                    androidx.car.app.i_2.z(composer, false, true, true)
                }
            }

            // List with an empty-state message and an input row below it
            5 -> {
                val padding = p1 as P.Q_2
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                // Uses the padding mask from kinds 2 and 4. For example, changed = 18 has 18 and 6
                // = 2, so it is kept as is, and 18 and 0x13 = 18, so skipping is consulted.
                if (((if ((changed and 6) == 0) changed or (if (composer.changed(padding)) 4 else 2) else changed) and 0x13) == 18 &&
                    composer.skipping
                ) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = z0.o_2.a
                    val columnModifier = androidx.compose.foundation.layout.b_2.j(
                        androidx.compose.foundation.layout.c_2.c, padding)
                    val measurePolicy = P.v_2.a(P.k.c, z0.c_2.m, composer, 0)
                    val keyHash = composer.compoundKeyHash
                    val localMap = composer.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composer, columnModifier)
                    val nodeFactory = Y0.k.b
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Y0.k.f
                    n0.b_2.q(measurePolicy, setMeasurePolicy, composer)
                    val setLocalMap = Y0.k.e
                    n0.b_2.q(localMap, setLocalMap, composer)
                    val setKeyHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        A0.a_2.x(keyHash, composer, keyHash, setKeyHash)
                    }
                    val setModifier = Y0.k.d
                    n0.b_2.q(materialized, setModifier, composer)
                    val listState = second as androidx.compose.runtime.MutableState<Any?>
                    // The list state's value must be a List. Its emptiness is read on every pass,
                    // so a change in that state switches between the two branches below.
                    val isEmpty = (listState.value as List<*>).isEmpty()
                    val empty = androidx.compose.runtime.Composer.Empty
                    if (isEmpty) {
                        // The two branches use different group keys (1023938817 and 1024546417).
                        // Switching from empty to non-empty therefore replaces the group's content
                        // instead of reusing the other branch's slots.
                        composer.startReplaceGroup(1023938817)
                        val boxModifier = androidx.compose.foundation.layout.b_2.k(
                            androidx.compose.foundation.layout.c_2.c(P.LayoutWeightElement(1f, true), 1.0f), 32f)
                        val boxPolicy = P.o_2.d(z0.c_2.e, false)
                        val boxKeyHash = composer.compoundKeyHash
                        val boxLocalMap = composer.currentCompositionLocalMap
                        val boxMaterialized = z0.a_2.d(composer, boxModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(nodeFactory)
                        } else {
                            composer.useNode()
                        }
                        n0.b_2.q(boxPolicy, setMeasurePolicy, composer)
                        n0.b_2.q(boxLocalMap, setLocalMap, composer)
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            A0.a_2.x(boxKeyHash, composer, boxKeyHash, setKeyHash)
                        }
                        n0.b_2.q(boxMaterialized, setModifier, composer)
                        val message = d8.b_2.D(com.seltetix.driver.R.string.block_empty_message, composer)
                        val messageStyle = (composer.consume(j0.L2_2.a) as j0.J2_2).bodyMedium
                        j0.B2_2.b(message, null, (composer.consume(j0.P_2.a) as j0.M_2).onSurfaceVariant.value.toLong(), 0L, null, null, null, 0L, null,
                            u1.k(3), 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 65018)
                        // Closes the box node before its replace group, in reverse order of
                        // opening.
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1024546417)
                        val weighted = androidx.compose.foundation.layout.c_2.c(P.LayoutWeightElement(1f, true), 1.0f)
                        val vertical = 12f
                        val listModifier = androidx.compose.foundation.layout.b_2.l(weighted, 16f, vertical)
                        val arrangement = P.k.g(vertical)
                        // This inner group sits inside the 1024546417 group. Only a change to
                        // listState rebuilds StateContent.
                        composer.startReplaceGroup(725797226)
                        val stateChanged = composer.changed(listState)
                        var content = composer.rememberedValue()
                        if (stateChanged || content === empty) {
                            content = StateContent(28, listState)
                            composer.updateRememberedValue(content)
                        }
                        val listContent = content as Function1<*, *>
                        composer.endReplaceGroup()
                        // first is cast to R.A_2 and passed as the second argument of Q0.c_2.b.
                        // This is the only field this branch reads that the empty branch does not.
                        Q0.c_2.b(listModifier, first as R.A_2, null, false, arrangement, null, null, false, null,
                            listContent, composer, 24576, 492)
                        composer.endReplaceGroup()
                    }
                    // The input row is drawn after either branch, so it appears both when the list
                    // is empty and when it is not.
                    val rowModifier = H5.b_2.M(composer,
                        H5.b_2.L(composer,
                            androidx.compose.foundation.layout.b_2.k(
                                androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 12f)))
                    val verticalAlignment = z0.c_2.k
                    val rowPolicy = P.Y_2.a(P.k.a, verticalAlignment, composer, 48)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocalMap = composer.currentCompositionLocalMap
                    val rowMaterialized = z0.a_2.d(composer, rowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    n0.b_2.q(rowLocalMap, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        A0.a_2.x(rowKeyHash, composer, rowKeyHash, setKeyHash)
                    }
                    n0.b_2.q(rowMaterialized, setModifier, composer)
                    val textState = fifth as androidx.compose.runtime.MutableState<Any?>
                    // fifth must be a MutableState holding a String. It supplies the field's text,
                    // and the remembered callback and send action below both read it.
                    val text = textState.value as String
                    if (!(1.0f > 0.0)) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    val weight = 1.0f.coerceAtMost(Float.MAX_VALUE)
                    val element = LayoutWeightElement(weight, true)
                    // Like the query callback in kind 3, the text callback is keyed on nothing and
                    // is created only when the slot holds Composer.Empty.
                    composer.startReplaceGroup(1673471053)
                    var onTextChange = composer.rememberedValue()
                    if (onTextChange === empty) {
                        onTextChange = StateContent(29, textState)
                        composer.updateRememberedValue(onTextChange)
                    }
                    val onValueChange = onTextChange as Function1<*, *>
                    composer.endReplaceGroup()
                    j0.I1_2.a(text, onValueChange, element, false, false, null, null, InputSingletons.placeholder,
                        null, null, null, null, null, false, null, null, null, false, 0, 0, null, null, null, composer,
                        12582960, 0, 0, 8388472)
                    P.c_2.b(composer, androidx.compose.foundation.layout.c_2.o(modifier, 8f))
                    composer.startReplaceGroup(1673480692)
                    val scope = third as kotlinx.coroutines.CoroutineScope
                    val scopeChanged = composer.changedInstance(scope)
                    val viewModel = fourth as InputViewModel
                    // Only scope and viewModel are keyed here. textState is not checked, so
                    // ScopeAction keeps the textState it was built with until scope or viewModel
                    // changes.
                    val invalid = scopeChanged or composer.changedInstance(viewModel)
                    var onClick = composer.rememberedValue()
                    if (invalid || onClick === empty) {
                        onClick = ScopeAction(scope, textState, viewModel, 14)
                        composer.updateRememberedValue(onClick)
                    }
                    val onSend = onClick as Function0<*>
                    composer.endReplaceGroup()
                    // The send button runs onSend. Its icon comes from InputSingletons.buttonIcon.
                    j0.W1_2.e(onSend, null, false, null, null, InputSingletons.buttonIcon, composer, 196608, 30)
                    // The first endNode() closes the row node and the second closes the outer
                    // column node, in reverse order of opening.
                    composer.endNode()
                    composer.endNode()
                }
            }

            // Items of an exposed dropdown menu
            else -> {
                val composer = p2 as androidx.compose.runtime.Composer
                val changed = (p3 as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // first must be a List of Strings. Each option gets its own startReplaceGroup/endReplaceGroup() group
                    // inside the loop and its own cached click action.
                    for (option in first as List<String>) {
                        // The item text is wrapped from LabelContent(option, 15), once for each
                        // option, on every pass that does not skip.
                        val itemText = v0.h_2.d(1795442000, LabelContent(option, 15), composer)
                        // Every iteration uses the same group key, so remembered actions are
                        // matched by position in the list. Because changed(option) is checked, a
                        // different option at the same position rebuilds its action.
                        composer.startReplaceGroup(-131751870)
                        val handle = second as O0.a_2
                        // handle, option and context are checked, but fourth and fifth are not.
                        // The two states are captured only when the action is rebuilt.
                        val invalid = composer.changedInstance(handle) or composer.changed(option)
                        val context = third as Context
                        val invalidAll = invalid or composer.changedInstance(context)
                        var onClick = composer.rememberedValue()
                        if (invalidAll || onClick === androidx.compose.runtime.Composer.Empty) {
                            val firstState = fourth as androidx.compose.runtime.MutableState<Any?>
                            val secondState = fifth as androidx.compose.runtime.MutableState<Any?>
                            val action = OptionClickAction(handle, option, context, firstState, secondState)
                            composer.updateRememberedValue(action)
                            onClick = action
                        }
                        val onSelect = onClick as Function0<*>
                        composer.endReplaceGroup()
                        // j0.o_2.b receives the wrapped item text and the remembered action for
                        // this option.
                        j0.o_2.b(itemText, onSelect, null, null, null, false, null, null, null, composer, 6, 508)
                    }
                }
            }
        }
    }
}
