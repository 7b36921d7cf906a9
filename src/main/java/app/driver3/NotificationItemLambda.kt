/*
 * Emits one of six Jetpack Compose UI blocks into the given Composer, chosen by caseIndex, from a
 * single Function2 object that Compose calls with a composer and a changed-flags value. Each
 * branch first tests the changed bits against skipping, then opens layout nodes with
 * startReusableNode(), passes each node's measure policy, composition-local map, key hash and
 * materialized modifier to n0.b_2.q with the matching Y0.k values, adds children, and closes the
 * nodes with endNode() in reverse order of opening. Every branch uses the color field, while
 * payload and extra are cast per branch to state holders, a FAQ item, a string, an icon, a Context
 * or a Notification. Click actions survive recomposition through rememberedValue() and
 * updateRememberedValue(), and case 2 keeps one built vector in a static field shared by every
 * instance.
 */
package app.driver3

import android.content.Context
import P.LayoutWeightElement
import buttons.AppButtonKt
import com.seltetix.core.models.Notification
import app.ui.content.ButtonVariant
import app.ui.content.ContextActionLambda
import localization.TripMessagesKt
import style.ButtonVariantHolder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.seltetix.driver.R

/**
 * Composable content blocks selected by [caseIndex]; [color], [payload] and [extra]
 * carry the values each block needs.
 */
class NotificationItemLambda(
    @JvmField val color: Long,
    @JvmField val payload: Any?,
    @JvmField val extra: Any?,
    @JvmField val caseIndex: Int,
) : Function2<Any, Any, Unit> {

    /**
     * Takes payload before color and only reorders the arguments for the primary constructor, so
     * both constructors end with the same four fields.
     */
    constructor(payload: Any?, color: Long, extra: Any?, caseIndex: Int) : this(color, payload, extra, caseIndex)

    /**
     * The casts below are unchecked, so each caseIndex needs its own argument types or a
     * ClassCastException follows. 0: payload ButtonVariantHolder, extra () -> Unit. 1: payload and
     * extra MutableState. 2: payload ButtonVariantHolder, extra Context. 3: payload FaqItem, extra
     * MutableState. 4: payload String, extra M0.f_2. Any other value, negatives included: payload
     * M0.f_2, extra Notification.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Any, changed: Any) {
        // These four values are read once before the dispatch and shared by the branches: center
        // by case 2 and the default branch, centerVertically by cases 3, 4 and the default, start
        // by cases 1, 3 and the default, and modifier by every branch except case 0.
        val center = z0.c_2.e
        val centerVertically = z0.c_2.k
        val start = z0.c_2.m
        val modifier = z0.o_2.a
        when (caseIndex) {
            0 -> {
                // Worked values for the skip test below: changed = 6 gives 6 and 3 = 2, so the
                // block skips if skipping is true; changed = 3 or 7 give 3 and changed = 0 gives
                // 0, and all three compose the block in full.
                val composerImpl = composer as androidx.compose.runtime.Composer
                // When the low two bits of changed equal 2 and skipping returns true, the block only
                // calls skipToGroupEnd() and emits nothing else. The same test opens every branch.
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // Both slot lambdas capture color and are passed to v0.h_2.d with their own
                    // fixed integer key and the current composer. Only the navigation lambda takes
                    // extra, cast here to () -> Unit, so a wrong extra fails before j0.x_2.c is
                    // reached.
                    val title = v0.h_2.d(2079330211, TopBarTitleLambda(3, color), composerImpl)
                    val navigationIcon = v0.h_2.d(
                        -115898655,
                        NavigationIconLambda(extra as () -> Unit, color),
                        composerImpl
                    )
                    j0.I2_2.a
                    // title goes in the first argument and navigationIcon in the third. The
                    // seventh argument is payload's containerColor after j0.I2_2.b, so payload
                    // must be a ButtonVariantHolder.
                    j0.x_2.c(
                        title, null, navigationIcon, null, 0.0f, null,
                        j0.I2_2.b((payload as ButtonVariantHolder).containerColor, composerImpl),
                        composerImpl, 390, 186
                    )
                }
            }
            1 -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // modifier is passed to c_2.c with 1.0f, then to b_2.k with 16f; the result
                    // becomes the modifier of the single node this case opens.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 16f
                    )
                    val columnPolicy = P.v_2.a(P.k.g(10f), start, composerImpl, 6)
                    // keyHash and localMap are read before startReusableNode() and are applied to
                    // the node only after createNode() or useNode(), through the n0.b_2.q calls
                    // that follow.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composerImpl, paddedModifier)
                    val nodeFactory = Y0.k.b
                    // The node opened here is closed by the endNode() at the end of this branch,
                    // so the button and hint text built in between become its children.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    // In every node this class opens, the values are passed in the same order:
                    // measure policy with Y0.k.f, local map with Y0.k.e, key hash with Y0.k.g when
                    // the check below passes, and materialized modifier with Y0.k.d.
                    n0.b_2.q(columnPolicy, Y0.k.f, composerImpl)
                    n0.b_2.q(localMap, Y0.k.e, composerImpl)
                    val setKeyHash = Y0.k.g
                    // The keyHash write runs on the inserting path or when rememberedValue() no longer equals the hash
                    // read above. The same check follows each startReusableNode() block in this class.
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        A0.a_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composerImpl)
                    val state = payload as androidx.compose.runtime.MutableState<Any?>
                    // enabled is the negation of payload's value, so true gives false and false
                    // gives true. A null or non-Boolean value makes this cast throw.
                    val enabled = !(state.value as Boolean)
                    val buttonModifier = androidx.compose.foundation.layout.c_2.e(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 52f
                    )
                    j0.C_2.a
                    val colorScheme = j0.P_2.a
                    // The consumed j0.P_2.a scheme supplies its error color twice: unchanged as
                    // the first argument, and passed to G0.r_2.c with 0.5f as the third.
                    val buttonColors = j0.C_2.a(
                        (composerImpl.consume(colorScheme) as j0.M_2).error.value.toLong(), 0L,
                        G0.r_2.c(0.5f, (composerImpl.consume(colorScheme) as j0.M_2).error.value.toLong()), 0L, composerImpl, 10
                    )
                    val shape = X.f_2.b(14f)
                    // The group key 1094434929 wraps only the remembered click lookup, and the
                    // endReplaceGroup() below must stay paired with it.
                    composerImpl.startReplaceGroup(1094434929)
                    var onClick = composerImpl.rememberedValue()
                    // onClick is built only while rememberedValue() returns the Composer.Empty sentinel, so the extra
                    // given at that point stays captured. A later, different extra is not picked
                    // up.
                    if (onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = StateUpdateLambda(23, extra as androidx.compose.runtime.MutableState<Any?>)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickFunction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    // The label lambda captures the same payload state that sets enabled, so both
                    // are driven by one MutableState.
                    f0.f_2.m(
                        onClickFunction, buttonModifier, enabled, buttonColors, null, shape, null, null,
                        v0.h_2.d(1139371868, ButtonLabelLambda(1, state), composerImpl),
                        composerImpl, 100663350, 208
                    )
                    // The hint text comes from R.string.delete_account_hint. It is passed with the
                    // color field and the bodySmall style of the consumed j0.L2_2.a typography.
                    val text = d8.b_2.D(R.string.delete_account_hint, composerImpl)
                    val textStyle = (composerImpl.consume(j0.L2_2.a) as j0.J2_2).bodySmall
                    j0.B2_2.b(
                        text, null, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        textStyle, composerImpl, 0, 0, 65530
                    )
                    composerImpl.endNode()
                }
            }
            2 -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The two gradient stops are, in order, the color field and payload's
                    // accentColor. The list goes to G0.A_2, and the result is applied to the
                    // full-width modifier.
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val firstColor = G0.r_2(color)
                    val colors = payload as ButtonVariantHolder
                    val gradientColors = listOf(firstColor, G0.r_2(colors.accentColor))
                    val gradientBackground = androidx.compose.foundation.a_2.a(
                        fillWidth,
                        G0.A_2(gradientColors, null, 0L, 9187343241974906880L, 0)
                    )
                    val outerBoxPolicy = P.o_2.d(z0.c_2.a, false)
                    val outerKeyHash = composerImpl.compoundKeyHash
                    val outerLocalMap = composerImpl.currentCompositionLocalMap
                    val outerMaterialized = z0.a_2.d(composerImpl, gradientBackground)
                    val nodeFactory = Y0.k.b
                    // This case nests three nodes: the outer node opened here and closed by the
                    // last endNode(), the column opened next and closed by the second-last
                    // endNode(), and the icon node closed right after its icon. nodeFactory and
                    // the Y0.k values are reused for all three.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = Y0.k.f
                    n0.b_2.q(outerBoxPolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = Y0.k.e
                    n0.b_2.q(outerLocalMap, setLocalMap, composerImpl)
                    val setKeyHash = Y0.k.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        A0.a_2.x(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = Y0.k.d
                    n0.b_2.q(outerMaterialized, setModifier, composerImpl)
                    // largeSpacing (24f) serves twice, as the column padding here and for the gap
                    // above the settings button.
                    val largeSpacing = 24f
                    val columnModifier = androidx.compose.foundation.layout.b_2.k(modifier, largeSpacing)
                    val centerHorizontally = z0.c_2.n
                    val columnPolicy = P.v_2.a(P.k.c, centerHorizontally, composerImpl, 48)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = z0.a_2.d(composerImpl, columnModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(columnPolicy, setMeasurePolicy, composerImpl)
                    n0.b_2.q(columnLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        A0.a_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    n0.b_2.q(columnMaterialized, setModifier, composerImpl)
                    // The 60f sized modifier is passed to L4.a_2.t with X.f_2.a, then given the
                    // onPrimary color after G0.r_2.c with 0.2f, together with G0.I_2.a.
                    val clippedCircle = L4.a_2.t(androidx.compose.foundation.layout.c_2.k(modifier, 60f), X.f_2.a)
                    val colorScheme = j0.P_2.a
                    val circleBackground = androidx.compose.foundation.a_2.b(
                        clippedCircle,
                        G0.r_2.c(0.2f, (composerImpl.consume(colorScheme) as j0.M_2).onPrimary.value.toLong()),
                        G0.I_2.a
                    )
                    val iconBoxPolicy = P.o_2.d(center, false)
                    val iconBoxKeyHash = composerImpl.compoundKeyHash
                    val iconBoxLocalMap = composerImpl.currentCompositionLocalMap
                    val iconBoxMaterialized = z0.a_2.d(composerImpl, circleBackground)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(iconBoxPolicy, setMeasurePolicy, composerImpl)
                    n0.b_2.q(iconBoxLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != iconBoxKeyHash) {
                        A0.a_2.x(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash)
                    }
                    n0.b_2.q(iconBoxMaterialized, setModifier, composerImpl)
                    // Builds the Filled.SupportAgent vector once and caches it.
                    var supportAgent = android.support.v4.media.session.b_2.j
                    if (supportAgent == null) {
                        // Four paths are added in order, head, left eye, right eye and hair, each
                        // with its own G0.O_2(black) fill. build() runs only after the last
                        // addPath.
                        val builder = M0.e_2("Filled.SupportAgent", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        M0.J_2.a
                        val black = G0.r_2.b
                        val headFill = G0.O_2(black)
                        // The head outline is one path from androidx.car.app.i_2.c(21.0f, 12.22f),
                        // and close() ends it before its nodes are handed to the builder.
                        val head = androidx.car.app.i_2.c(21.0f, 12.22f)
                        head.curveTo(21.0f, 6.73f, 16.74f, 3.0f, 12.0f, 3.0f)
                        head.curveToRelative(-4.69f, 0.0f, -9.0f, 3.65f, -9.0f, 9.28f)
                        head.curveTo(2.4f, 12.62f, 2.0f, 13.26f, 2.0f, 14.0f)
                        head.verticalLineToRelative(2.0f)
                        head.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                        head.horizontalLineToRelative(1.0f)
                        head.verticalLineToRelative(-6.1f)
                        head.curveToRelative(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        head.reflectiveCurveToRelative(7.0f, 3.13f, 7.0f, 7.0f)
                        head.verticalLineTo(19.0f)
                        head.horizontalLineToRelative(-8.0f)
                        head.verticalLineToRelative(2.0f)
                        head.horizontalLineToRelative(8.0f)
                        head.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                        head.verticalLineToRelative(-1.22f)
                        head.curveToRelative(0.59f, -0.31f, 1.0f, -0.92f, 1.0f, -1.64f)
                        head.verticalLineToRelative(-2.3f)
                        head.curveTo(22.0f, 13.14f, 21.59f, 12.53f, 21.0f, 12.22f)
                        head.close()
                        builder.addPath(head.nodes, fill = headFill)
                        val leftEyeFill = G0.O_2(black)
                        // The left-eye and right-eye node lists are identical apart from the
                        // starting x, 9 for the left and 15 for the right, both at y 13.
                        val leftEye = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
                        leftEye.add(M0.o_2(9.0f, 13.0f))
                        leftEye.add(M0.w_2(-1.0f, 0.0f))
                        leftEye.add(M0.s_2(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f))
                        leftEye.add(M0.s_2(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f))
                        builder.addPath(leftEye, fill = leftEyeFill)
                        val rightEyeFill = G0.O_2(black)
                        val rightEye = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
                        rightEye.add(M0.o_2(15.0f, 13.0f))
                        rightEye.add(M0.w_2(-1.0f, 0.0f))
                        rightEye.add(M0.s_2(1.0f, 1.0f, 0.0f, true, true, 2.0f, 0.0f))
                        rightEye.add(M0.s_2(1.0f, 1.0f, 0.0f, true, true, -2.0f, 0.0f))
                        builder.addPath(rightEye, fill = rightEyeFill)
                        val hairFill = G0.O_2(black)
                        val hair = ArrayList<androidx.compose.ui.graphics.vector.PathNode>(32)
                        hair.add(M0.o_2(18.0f, 11.03f))
                        hair.add(M0.l_2(17.52f, 8.18f, 15.04f, 6.0f, 12.05f, 6.0f))
                        hair.add(M0.t_2(-3.03f, 0.0f, -6.29f, 2.51f, -6.03f, 6.45f))
                        hair.add(M0.t_2(2.47f, -1.01f, 4.33f, -3.21f, 4.86f, -5.89f))
                        hair.add(M0.l_2(12.19f, 9.19f, 14.88f, 11.0f, 18.0f, 11.03f))
                        hair.add(M0.k.c)
                        builder.addPath(hair, fill = hairFill)
                        // The cached vector lives in a static field, not in this object, so after
                        // the first build every instance and every later call uses the stored
                        // value and skips the builder.
                        supportAgent = builder.build()
                        android.support.v4.media.session.b_2.j = supportAgent
                    }
                    // The icon, its 32f size modifier and the onPrimary tint go to j0.u0_2.b
                    // inside the circular box opened above.
                    val iconTint = (composerImpl.consume(colorScheme) as j0.M_2).onPrimary.value.toLong()
                    j0.u0_2.b(
                        supportAgent, null, androidx.compose.foundation.layout.c_2.k(modifier, 32f), iconTint,
                        composerImpl, 432, 0
                    )
                    // Closing the icon node here puts the gaps, texts and button that follow into
                    // the column, not into the circle.
                    composerImpl.endNode()
                    P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 16f))
                    // The title uses the onPrimary color, the headlineSmall style and the n1.z_2.w
                    // weight. The subtitle below uses onPrimary after G0.r_2.c with 0.85f and the
                    // bodyMedium style.
                    val title = d8.b_2.D(R.string.notifications_empty_title, composerImpl)
                    val typography = j0.L2_2.a
                    val titleStyle = (composerImpl.consume(typography) as j0.J2_2).headlineSmall
                    val bold = n1.z_2.w
                    j0.B2_2.b(
                        title, null, (composerImpl.consume(colorScheme) as j0.M_2).onPrimary.value.toLong(), 0L, null, bold, null, 0L, null,
                        null, 0L, 0, false, 0, 0, null, titleStyle, composerImpl, 196608, 0, 65498
                    )
                    P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                    val subtitle = d8.b_2.D(R.string.notifications_empty_subtitle, composerImpl)
                    val subtitleStyle = (composerImpl.consume(typography) as j0.J2_2).bodyMedium
                    j0.B2_2.b(
                        subtitle, null, G0.r_2.c(0.85f, (composerImpl.consume(colorScheme) as j0.M_2).onPrimary.value.toLong()), 0L, null,
                        null, null, 0L, null, u1.k(3), 0L, 0, false, 0, 0, null, subtitleStyle, composerImpl,
                        0, 0, 65018
                    )
                    P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, largeSpacing))
                    val buttonText = d8.b_2.D(R.string.action_open_settings, composerImpl)
                    composerImpl.startReplaceGroup(1561440529)
                    val context = extra as Context
                    // changedInstance(context) runs on every pass before rememberedValue(), so the
                    // slot reads happen in the same order whether or not the click is rebuilt.
                    val contextChanged = composerImpl.changedInstance(context)
                    var onClick = composerImpl.rememberedValue()
                    // Unlike the cached click in case 1, this one is rebuilt whenever changedInstance(context)
                    // reports a different Context, so the action never holds an older Context than
                    // the one passed in.
                    if (contextChanged || onClick === androidx.compose.runtime.Composer.Empty) {
                        onClick = ContextActionLambda(context, 1)
                        composerImpl.updateRememberedValue(onClick)
                    }
                    val onClickFunction = onClick as () -> Unit
                    composerImpl.endReplaceGroup()
                    val buttonModifier = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val variant = ButtonVariant.Secondary
                    val shape = X.f_2.b(14f)
                    val surfaceColor = (composerImpl.consume(colorScheme) as j0.M_2).surface.value.toLong()
                    // Gets a full-width modifier, ButtonVariant.Secondary, size 54f, a shape from
                    // X.f_2.b(14f), and both the surface color and the color field wrapped by
                    // G0.r_2.
                    AppButtonKt.AppButton(
                        buttonText, onClickFunction, buttonModifier, false, false, variant, 54f, shape,
                        G0.r_2(surfaceColor), G0.r_2(color), null, null, null, composerImpl, 1769856, 0, 7192
                    )
                    // The first endNode() closes the column and the second closes the gradient
                    // node. Swapping or dropping either would unbalance the nodes opened above.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }
            3 -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // This case nests three nodes: a padded column, a full-width header row inside
                    // it, and a title row inside the header. They close in reverse order: title
                    // row after the question, header after the arrow icon, and column last.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifier, 16f)
                    val columnPolicy = P.v_2.a(P.k.c, start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = z0.a_2.d(composerImpl, paddedModifier)
                    val nodeFactory = Y0.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = Y0.k.f
                    n0.b_2.q(columnPolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = Y0.k.e
                    n0.b_2.q(columnLocalMap, setLocalMap, composerImpl)
                    val setKeyHash = Y0.k.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        A0.a_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    val setModifier = Y0.k.d
                    n0.b_2.q(columnMaterialized, setModifier, composerImpl)
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val headerRowPolicy = P.Y_2.a(P.k.f, centerVertically, composerImpl, 54)
                    val headerKeyHash = composerImpl.compoundKeyHash
                    val headerLocalMap = composerImpl.currentCompositionLocalMap
                    val headerMaterialized = z0.a_2.d(composerImpl, fillWidth)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(headerRowPolicy, setMeasurePolicy, composerImpl)
                    n0.b_2.q(headerLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != headerKeyHash) {
                        A0.a_2.x(headerKeyHash, composerImpl, headerKeyHash, setKeyHash)
                    }
                    n0.b_2.q(headerMaterialized, setModifier, composerImpl)
                    if (!(1.0f > 0.0)) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    // coerceAtMost(Float.MAX_VALUE) leaves 1.0f unchanged. The element, with its
                    // second argument true, becomes the title row's modifier.
                    val weightElement = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)
                    val titleRowPolicy = P.Y_2.a(P.k.a, centerVertically, composerImpl, 48)
                    val titleKeyHash = composerImpl.compoundKeyHash
                    val titleLocalMap = composerImpl.currentCompositionLocalMap
                    val titleMaterialized = z0.a_2.d(composerImpl, weightElement)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(titleRowPolicy, setMeasurePolicy, composerImpl)
                    n0.b_2.q(titleLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != titleKeyHash) {
                        A0.a_2.x(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
                    }
                    n0.b_2.q(titleMaterialized, setModifier, composerImpl)
                    // payload must be a FaqItem. Its icon, question and answer are the only fields
                    // this case reads.
                    val item = payload as FaqItem
                    val itemIcon = item.icon
                    // This group wraps only the tint choice, so the onSurface lookup inside it
                    // happens only in the collapsed case.
                    composerImpl.startReplaceGroup(-564945335)
                    // The expanded state drives the icon tint, title weight, arrow icon and answer text.
                    val expanded: androidx.compose.runtime.State<Any?> = extra as androidx.compose.runtime.MutableState<Any?>
                    // Example: expanded true gives the tint the color field. Expanded false gives
                    // onSurface after G0.r_2.c with 0.6f. A null state value throws on the Boolean
                    // cast.
                    val iconTint = if (expanded.value as Boolean) color
                    else G0.r_2.c(0.6f, (composerImpl.consume(j0.P_2.a) as j0.M_2).onSurface.value.toLong())
                    composerImpl.endReplaceGroup()
                    j0.u0_2.b(
                        itemIcon, null, androidx.compose.foundation.layout.c_2.k(modifier, 20f), iconTint,
                        composerImpl, 432, 0
                    )
                    val gap = 12f
                    P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(modifier, gap))
                    val typography = j0.L2_2.a
                    val questionStyle = (composerImpl.consume(typography) as j0.J2_2).bodyLarge
                    val colorScheme = j0.P_2.a
                    val onSurface = (composerImpl.consume(colorScheme) as j0.M_2).onSurface.value.toLong()
                    // n1.z_2.w, also used as the bold weight in case 2 and the default branch,
                    // applies while expanded. Otherwise n1.z_2.f applies.
                    val questionWeight = if (expanded.value as Boolean) n1.z_2.w else n1.z_2.f
                    j0.B2_2.b(
                        item.question, null, onSurface, 0L, null, questionWeight, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, questionStyle, composerImpl, 0, 0, 65498
                    )
                    composerImpl.endNode()
                    // The arrow comes after the title row is closed, so it is a direct child of
                    // the header row. L1.d_2.G() is shown while expanded and L4.a_2.B() while
                    // collapsed, with no size modifier.
                    j0.u0_2.b(
                        if (expanded.value as Boolean) L1.d_2.G() else L4.a_2.B(), null, null,
                        G0.r_2.c(0.5f, (composerImpl.consume(colorScheme) as j0.M_2).onSurface.value.toLong()), composerImpl, 48, 4
                    )
                    composerImpl.endNode()
                    composerImpl.startReplaceGroup(-888098696)
                    // The gap, divider, gap and answer are emitted only while expanded. The
                    // startReplaceGroup/endReplaceGroup() pair around this block runs on both paths.
                    if (expanded.value as Boolean) {
                        P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, gap))
                        // The divider color is the outline color after G0.r_2.c with 0.2f. Equal
                        // gap spacers sit on each side of it.
                        j0.W1_2.d(
                            null, 0.0f, G0.r_2.c(0.2f, (composerImpl.consume(colorScheme) as j0.M_2).outline.value.toLong()),
                            composerImpl, 0, 3
                        )
                        P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, gap))
                        val answerStyle = (composerImpl.consume(typography) as j0.J2_2).bodyMedium
                        val answerColor = G0.r_2.c(0.6f, (composerImpl.consume(colorScheme) as j0.M_2).onSurface.value.toLong())
                        val lineHeight = f0.b_2.B(22)
                        // The answer is drawn in bodyMedium with onSurface at 0.6f and the line
                        // height from f0.b_2.B(22), and it appears only inside the expanded block.
                        j0.B2_2.b(
                            item.answer, null, answerColor, 0L, null, null, null, 0L, null, null, lineHeight, 0,
                            false, 0, 0, null, answerStyle, composerImpl, 0, 6, 64506
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                }
            }
            4 -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // One row node, opened below and closed by the single endNode() of this case,
                    // holds both children. The row fills the width, is padded by 14f and spaces
                    // its children with P.k.g(8f).
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 14f
                    )
                    val rowPolicy = P.Y_2.a(P.k.g(8f), centerVertically, composerImpl, 54)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap
                    val materialized = z0.a_2.d(composerImpl, paddedModifier)
                    val nodeFactory = Y0.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(rowPolicy, Y0.k.f, composerImpl)
                    n0.b_2.q(localMap, Y0.k.e, composerImpl)
                    val setKeyHash = Y0.k.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != keyHash) {
                        A0.a_2.x(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    n0.b_2.q(materialized, Y0.k.d, composerImpl)
                    // tint is the color field, used both inside the icon lambda and as the text
                    // color, so the two children match.
                    val tint = color
                    // extra is cast to M0.f_2 while the content lambda is built, so a wrong extra
                    // throws before the text is reached.
                    j0.q2_2.a(
                        null, X.f_2.b(20f), G0.r_2.c(0.8f, G0.r_2.c), 0L, 0.0f, 0.0f, null,
                        v0.h_2.d(-1068696870, IconLambda(extra as M0.f_2, tint, 0), composerImpl),
                        composerImpl, 12583296, 121
                    )
                    val textStyle = (composerImpl.consume(j0.L2_2.a) as j0.J2_2).bodyMedium
                    // payload must be a non-null String. It is the only text in this row.
                    j0.B2_2.b(
                        payload as String, null, tint, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, textStyle, composerImpl, 0, 0, 65530
                    )
                    composerImpl.endNode()
                }
            }
            else -> {
                val composerImpl = composer as androidx.compose.runtime.Composer
                if (((changed as Number).toInt() and 3) == 2 && composerImpl.skipping) {
                    composerImpl.skipToGroupEnd()
                } else {
                    // The default branch nests four nodes: an outer row, a 40f circular icon box,
                    // a weighted column, and a title row inside the column. The icon box and the
                    // title row close first, then the column, then the outer row at the very end.
                    val paddedModifier = androidx.compose.foundation.layout.b_2.k(modifier, 16f)
                    val top = z0.c_2.j
                    val arrangeStart = P.k.a
                    val outerRowPolicy = P.Y_2.a(arrangeStart, top, composerImpl, 48)
                    val outerKeyHash = composerImpl.compoundKeyHash
                    val outerLocalMap = composerImpl.currentCompositionLocalMap
                    val outerMaterialized = z0.a_2.d(composerImpl, paddedModifier)
                    val nodeFactory = Y0.k.b
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    val setMeasurePolicy = Y0.k.f
                    n0.b_2.q(outerRowPolicy, setMeasurePolicy, composerImpl)
                    val setLocalMap = Y0.k.e
                    n0.b_2.q(outerLocalMap, setLocalMap, composerImpl)
                    val setKeyHash = Y0.k.g
                    if (composerImpl.inserting || composerImpl.rememberedValue() != outerKeyHash) {
                        A0.a_2.x(outerKeyHash, composerImpl, outerKeyHash, setKeyHash)
                    }
                    val setModifier = Y0.k.d
                    n0.b_2.q(outerMaterialized, setModifier, composerImpl)
                    val iconSize = androidx.compose.foundation.layout.c_2.k(modifier, 40f)
                    val tint = color
                    // The icon box background is tint after G0.r_2.c with 0.12f, on the circle
                    // shape X.f_2.a that the unread dot below reuses.
                    val iconBackgroundColor = G0.r_2.c(0.12f, tint)
                    val circleShape = X.f_2.a
                    val iconBackground = androidx.compose.foundation.a_2.b(iconSize, iconBackgroundColor, circleShape)
                    val iconBoxPolicy = P.o_2.d(center, false)
                    val iconBoxKeyHash = composerImpl.compoundKeyHash
                    val iconBoxLocalMap = composerImpl.currentCompositionLocalMap
                    val iconBoxMaterialized = z0.a_2.d(composerImpl, iconBackground)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(iconBoxPolicy, setMeasurePolicy, composerImpl)
                    n0.b_2.q(iconBoxLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != iconBoxKeyHash) {
                        A0.a_2.x(iconBoxKeyHash, composerImpl, iconBoxKeyHash, setKeyHash)
                    }
                    n0.b_2.q(iconBoxMaterialized, setModifier, composerImpl)
                    val innerIconSize = androidx.compose.foundation.layout.c_2.k(modifier, 22f)
                    // payload must be an M0.f_2 icon. It is drawn at 22f inside the 40f box.
                    j0.u0_2.b(payload as M0.f_2, null, innerIconSize, tint, composerImpl, 432, 0)
                    composerImpl.endNode()
                    // The 14f gap sits between the closed icon box and the column, as a direct
                    // child of the outer row.
                    P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.o(modifier, 14f))
                    // P.b0_2.b(1.0f) gives the column its modifier. The same call is given to the
                    // title text below, so the title and the dot share the title row.
                    val weightedModifier = P.b0_2.b(1.0f)
                    val columnPolicy = P.v_2.a(P.k.c, start, composerImpl, 0)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocalMap = composerImpl.currentCompositionLocalMap
                    val columnMaterialized = z0.a_2.d(composerImpl, weightedModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(columnPolicy, setMeasurePolicy, composerImpl)
                    n0.b_2.q(columnLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != columnKeyHash) {
                        A0.a_2.x(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    n0.b_2.q(columnMaterialized, setModifier, composerImpl)
                    val titleRowPolicy = P.Y_2.a(arrangeStart, centerVertically, composerImpl, 48)
                    val titleKeyHash = composerImpl.compoundKeyHash
                    val titleLocalMap = composerImpl.currentCompositionLocalMap
                    val titleMaterialized = z0.a_2.d(composerImpl, modifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(nodeFactory)
                    } else {
                        composerImpl.useNode()
                    }
                    n0.b_2.q(titleRowPolicy, setMeasurePolicy, composerImpl)
                    n0.b_2.q(titleLocalMap, setLocalMap, composerImpl)
                    if (composerImpl.inserting || composerImpl.rememberedValue() != titleKeyHash) {
                        A0.a_2.x(titleKeyHash, composerImpl, titleKeyHash, setKeyHash)
                    }
                    n0.b_2.q(titleMaterialized, setModifier, composerImpl)
                    // extra must be a Notification. Its title, message, isRead and createdAt feed
                    // the rest of this branch.
                    val notification = extra as Notification
                    // Title and message both go through TripMessagesKt.localizedTripMessage before
                    // display, not their raw values.
                    val title = TripMessagesKt.localizedTripMessage(notification.title, composerImpl)
                    val typography = j0.L2_2.a
                    val titleStyle = (composerImpl.consume(typography) as j0.J2_2).titleMedium
                    val bold = n1.z_2.w
                    val colorScheme = j0.P_2.a
                    val onSurface = (composerImpl.consume(colorScheme) as j0.M_2).onSurface.value.toLong()
                    j0.B2_2.b(
                        title, P.b0_2.b(1.0f), onSurface, 0L, null, bold, null, 0L, null, null, 0L, 0, false, 0,
                        0, null, titleStyle, composerImpl, 196608, 0, 65496
                    )
                    composerImpl.startReplaceGroup(853979711)
                    // The 8 dp dot, in the tint color, is drawn only while the notification is
                    // unread. The startReplaceGroup/endReplaceGroup() pair around it runs in both cases.
                    if (!notification.isRead) {
                        P.o_2.a(
                            androidx.compose.foundation.a_2.b(
                                androidx.compose.foundation.layout.c_2.k(modifier, 8f), tint, circleShape
                            ),
                            composerImpl, 0
                        )
                    }
                    composerImpl.endReplaceGroup()
                    composerImpl.endNode()
                    P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 4f))
                    val message = TripMessagesKt.localizedTripMessage(notification.message, composerImpl)
                    val messageStyle = (composerImpl.consume(typography) as j0.J2_2).bodyMedium
                    j0.B2_2.b(
                        message, null, G0.r_2.c(0.6f, (composerImpl.consume(colorScheme) as j0.M_2).onSurface.value.toLong()), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, messageStyle, composerImpl, 0, 0, 65530
                    )
                    P.c_2.b(composerImpl, androidx.compose.foundation.layout.c_2.e(modifier, 8f))
                    // The label reads the clock during composition, so it only changes when this
                    // block composes again. Nothing here triggers that.
                    val createdAt: Date = notification.createdAt
                    composerImpl.startReplaceGroup(393433240)
                    // Elapsed time in minutes, hours or days; older notifications show the date.
                    val elapsed = Date().time - createdAt.time
                    val unit = TimeUnit.MILLISECONDS
                    val minutes = unit.toMinutes(elapsed)
                    val hours = unit.toHours(elapsed)
                    val days = unit.toDays(elapsed)
                    val label: String
                    // Every branch calls startReplaceGroup once and endReplaceGroup() once before the shared endReplaceGroup() after
                    // the chain. Keep that pairing in any branch added here.
                    if (minutes < 1L) {
                        label = androidx.car.app.i_2.s(composerImpl, -377845855, R.string.time_just_now, composerImpl, false)
                    } else if (minutes < 60L) {
                        composerImpl.startReplaceGroup(-377843740)
                        // minutes is below 60 here, just as hours is below 24 and days below 7 in
                        // the next branches, so each toInt() keeps the exact count.
                        label = d8.b_2.E(R.string.time_minutes_ago, arrayOf<Any>(minutes.toInt()), composerImpl)
                        composerImpl.endReplaceGroup()
                    } else if (hours < 24L) {
                        composerImpl.startReplaceGroup(-377840618)
                        label = d8.b_2.E(R.string.time_hours_ago, arrayOf<Any>(hours.toInt()), composerImpl)
                        composerImpl.endReplaceGroup()
                    } else if (days < 7L) {
                        composerImpl.startReplaceGroup(-377837996)
                        label = d8.b_2.E(R.string.time_days_ago, arrayOf<Any>(days.toInt()), composerImpl)
                        composerImpl.endReplaceGroup()
                    } else {
                        composerImpl.startReplaceGroup(-377834075)
                        composerImpl.endReplaceGroup()
                        // Seven or more days shows the date as day and abbreviated month in the
                        // default locale, formatted after this branch's empty group is closed.
                        label = SimpleDateFormat("dd MMM", Locale.getDefault()).format(createdAt)
                    }
                    // This closes the group opened with key 393433240 around the whole label
                    // choice.
                    composerImpl.endReplaceGroup()
                    val labelStyle = (composerImpl.consume(typography) as j0.J2_2).labelSmall
                    // The time label is drawn in labelSmall with onSurface after G0.r_2.c with
                    // 0.55f. It is the column's last child.
                    j0.B2_2.b(
                        label, null, G0.r_2.c(0.55f, (composerImpl.consume(colorScheme) as j0.M_2).onSurface.value.toLong()), 0L, null, null,
                        null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composerImpl, 0, 0, 65530
                    )
                    // The first endNode() closes the column and the second closes the outer row,
                    // matching the two nodes still open after the title row closed.
                    composerImpl.endNode()
                    composerImpl.endNode()
                }
            }
        }
    }
}
