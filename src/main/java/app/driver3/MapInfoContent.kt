/*
 * Draws one of two Compose layouts, chosen by kind, from six vals that the two constructors fill
 * with different meanings. The first constructor gives kind 0: a row with an accent-tinted icon
 * box, a weighted title and subtitle column, and a trailing column with an optional badge and a
 * value. The second gives kind 1: a column with a heading, the title line and four list items,
 * each bound to an action remembered in its own replace group. invoke casts the shared fields back
 * to the types its kind expects, so the fields must match the constructor that set them. Both
 * kinds use the same node sequence and the same changed-bit skip check.
 */
package app.driver3

import android.content.Context
import P.LayoutWeightElement
import com.google.android.gms.maps.model.LatLng
import com.seltetix.driver.R

// kind 0 draws an info card row, kind 1 draws the map actions sheet.
class MapInfoContent : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Set only by the constructors, so it is always 0 or 1. invoke treats any value other than 0
     * as the sheet.
     */
    val kind: Int
    val accentColor: Long
    /**
     * Holds an M0.f_2 icon in kind 0 and a Context in kind 1. Casting it under the other kind
     * throws.
     */
    val iconOrContext: Any?
    val title: String?
    val subtitle: String?
    val badgeOrLocation: Any?
    val valueOrCallback: Any?

    constructor(accentColor: Long, icon: M0.f_2?, title: String?, subtitle: String?, badge: String?, value: String?) {
        kind = 0
        this.accentColor = accentColor
        iconOrContext = icon
        this.title = title
        this.subtitle = subtitle
        badgeOrLocation = badge
        valueOrCallback = value
    }

    /**
     * The parameter order differs from the field order. In kind 1 the title is drawn under the
     * heading, and subtitle is used only by the fourth action.
     */
    constructor(accentColor: Long, title: String?, context: Context?, location: LatLng?, onDismiss: Function0<*>?, subtitle: String?) {
        kind = 1
        this.accentColor = accentColor
        this.title = title
        iconOrContext = context
        badgeOrLocation = location
        valueOrCallback = onDismiss
        this.subtitle = subtitle
    }

    /**
     * scope is never read. rawComposer must be an androidx.compose.runtime.Composer and rawChanged a Number, or the casts
     * below throw.
     */
    override fun invoke(scope: Any?, rawComposer: Any?, rawChanged: Any?): Any? {
        // The fields are copied to locals once, and each branch casts them to its own types.
        val valueOrCallback = this.valueOrCallback
        val badgeOrLocation = this.badgeOrLocation
        val iconOrContext = this.iconOrContext
        val start = z0.c_2.m
        val modifier = z0.o_2.a
        when (kind) {
            0 -> {
                val composer = rawComposer as androidx.compose.runtime.Composer
                val changed = (rawChanged as Number).toInt()
                // Nothing below is emitted only when bit 0x10 is set, bit 0x01 is clear and skipping
                // returns true. In that case skipToGroupEnd() runs instead.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val rowModifier = androidx.compose.foundation.layout.b_2.k(
                        androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), 16f)
                    val centerVertically = z0.c_2.k
                    // The row centers its children vertically, and its policy is built before the
                    // node is opened, as every node here requires.
                    val rowPolicy = P.Y_2.a(P.k.a, centerVertically, composer, 48)
                    val rowKey = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = z0.a_2.d(composer, rowModifier)
                    val nodeFactory = Y0.k.b
                    // Every node in this file follows the same order: read compoundKeyHash and currentCompositionLocalMap first, then
                    // startReusableNode(), then createNode or useNode depending on inserting, then policy, locals, key hash and
                    // materialized modifier. The key hash is written only when inserting is true or rememberedValue()
                    // differs from the key read earlier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = Y0.k.f
                    n0.b_2.q(rowPolicy, setMeasurePolicy, composer)
                    val setLocals = Y0.k.e
                    n0.b_2.q(rowLocals, setLocals, composer)
                    val setKeyHash = Y0.k.g
                    if (composer.inserting || composer.rememberedValue() != rowKey) {
                        A0.a_2.x(rowKey, composer, rowKey, setKeyHash)
                    }
                    val setModifier = Y0.k.d
                    n0.b_2.q(rowMaterialized, setModifier, composer)

                    // Tinted icon box
                    val iconSize = androidx.compose.foundation.layout.c_2.k(modifier, 46f)
                    val color = accentColor
                    // The icon box background is derived from accentColor through G0.r_2.c with
                    // factor 0.12. The badge below uses factors 0.1 and 0.18 on the same color.
                    val iconBackground = androidx.compose.foundation.a_2.b(iconSize, G0.r_2.c(0.12f, color), X.f_2.a)
                    val boxPolicy = P.o_2.d(z0.c_2.e, false)
                    val boxKey = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxMaterialized = z0.a_2.d(composer, iconBackground)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        // The node factory read for the row is reused for every nested node in
                        // this branch.
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(boxPolicy, setMeasurePolicy, composer)
                    n0.b_2.q(boxLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != boxKey) {
                        A0.a_2.x(boxKey, composer, boxKey, setKeyHash)
                    }
                    n0.b_2.q(boxMaterialized, setModifier, composer)
                    // The icon is drawn in accentColor, and it must be an M0.f_2 or null.
                    j0.u0_2.b(iconOrContext as M0.f_2?, null, null, color, composer, 48, 4)
                    // This endNode() closes the icon box opened at the startReusableNode() above. The row itself is
                    // closed by the last endNode() of this branch.
                    composer.endNode()
                    // This emits a 12f-sized element between the icon box and the text column.
                    P.c_2.b(composer, androidx.compose.foundation.layout.c_2.k(modifier, 12f))
                    if (!(1.0f > 0.0)) {
                        Q.a_2.a("invalid weight; must be greater than zero")
                    }
                    // A weight of 1 with fill set to true gives the text column the row width left
                    // after the icon box and the trailing column.
                    val weight = LayoutWeightElement(1.0f.coerceAtMost(Float.MAX_VALUE), true)

                    // Title and subtitle column
                    val spacing = 4f
                    val textPolicy = P.v_2.a(P.k.g(spacing), start, composer, 6)
                    val textKey = composer.compoundKeyHash
                    val textLocals = composer.currentCompositionLocalMap
                    // The weight element serves as the text column's modifier, so the weighting
                    // applies to the column node.
                    val textMaterialized = z0.a_2.d(composer, weight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(textPolicy, setMeasurePolicy, composer)
                    n0.b_2.q(textLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != textKey) {
                        A0.a_2.x(textKey, composer, textKey, setKeyHash)
                    }
                    n0.b_2.q(textMaterialized, setModifier, composer)
                    val typography = j0.L2_2.a
                    val titleStyle = (composer.consume(typography) as j0.J2_2).titleMedium
                    val semiBold = n1.z_2.w
                    j0.B2_2.b(title, null, 0L, 0L, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        titleStyle, composer, 196608, 0, 65502)
                    val bodyStyle = (composer.consume(typography) as j0.J2_2).bodySmall
                    val subtitleColor = (composer.consume(j0.P_2.a) as j0.M_2).onSurfaceVariant.value.toLong()
                    j0.B2_2.b(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                        null, bodyStyle, composer, 0, 0, 65530)
                    composer.endNode()

                    // Trailing badge and value column
                    val end = z0.c_2.o
                    // The trailing column aligns its children to the end edge.
                    val trailingPolicy = P.v_2.a(P.k.g(spacing), end, composer, 54)
                    val trailingKey = composer.compoundKeyHash
                    val trailingLocals = composer.currentCompositionLocalMap
                    val trailingMaterialized = z0.a_2.d(composer, modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    n0.b_2.q(trailingPolicy, setMeasurePolicy, composer)
                    n0.b_2.q(trailingLocals, setLocals, composer)
                    if (composer.inserting || composer.rememberedValue() != trailingKey) {
                        A0.a_2.x(trailingKey, composer, trailingKey, setKeyHash)
                    }
                    n0.b_2.q(trailingMaterialized, setModifier, composer)
                    // The startReplaceGroup/endReplaceGroup() pair wraps the badge whether or not it is drawn. A null badge
                    // emits nothing inside the group.
                    composer.startReplaceGroup(157437138)
                    // The badge must be a String or null. Null skips the whole surface.
                    val badge = badgeOrLocation as String?
                    if (badge != null) {
                        val badgeColor = G0.r_2.c(0.1f, color)
                        j0.q2_2.a(null, X.f_2.b(999), badgeColor, 0L, 0.0f, 0.0f, Q0.c_2.a(1f, G0.r_2.c(0.18f, color)),
                            v0.h_2.d(-2116263009, BadgeLabel(badge, color, 1), composer), composer, 12582912, 57)
                    }
                    composer.endReplaceGroup()
                    val valueStyle = (composer.consume(typography) as j0.J2_2).titleMedium
                    // The value is drawn in accentColor with the semibold weight. It must be a
                    // String or null.
                    j0.B2_2.b(valueOrCallback as String?, null, color, 0L, null, semiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, valueStyle, composer, 196608, 0, 65498)
                    // The first endNode() closes the trailing column, and the second closes the
                    // row opened at the top of the branch.
                    composer.endNode()
                    composer.endNode()
                }
            }
            else -> {
                val composer = rawComposer as androidx.compose.runtime.Composer
                val changed = (rawChanged as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val fillWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
                    val verticalPadding = 12f
                    // The vertical padding value is reused for the last element of the sheet.
                    val padded = androidx.compose.foundation.layout.b_2.l(fillWidth, 20f, verticalPadding)
                    val columnPolicy = P.v_2.a(P.k.g(10f), start, composer, 6)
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
                    val heading = d8.b_2.D(R.string.map_info_heading, composer)
                    val typography = j0.L2_2.a
                    val headingStyle = (composer.consume(typography) as j0.J2_2).titleMedium
                    j0.B2_2.b(heading, null, 0L, 0L, null, n1.z_2.w, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        headingStyle, composer, 196608, 0, 65502)
                    val bodyStyle = (composer.consume(typography) as j0.J2_2).bodySmall
                    // The title line uses accentColor adjusted through G0.r_2.c with factor 0.7.
                    val mutedColor = G0.r_2.c(0.7f, accentColor)
                    j0.B2_2.b(title, null, mutedColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                        bodyStyle, composer, 0, 0, 65530)

                    // Each action is remembered until the context, location or callback changes
                    composer.startReplaceGroup(1780618305)
                    val context = iconOrContext as Context?
                    val contextChanged = composer.changedInstance(context)
                    val location = badgeOrLocation as LatLng?
                    val locationChanged = contextChanged or composer.changedInstance(location)
                    val onDismiss = valueOrCallback as Function0<*>?
                    val firstChanged = locationChanged or composer.changed(onDismiss)
                    var firstRemembered = composer.rememberedValue()
                    val empty = androidx.compose.runtime.Composer.Empty
                    // The action is rebuilt when any checked input changed or when the stored slot
                    // still holds Composer.Empty. Otherwise the instance from the previous pass is
                    // reused.
                    if (firstChanged || firstRemembered === empty) {
                        // The last argument, 0, 1 or 2, is what tells the three MapAction
                        // instances apart. The other three arguments are the same for all of them.
                        firstRemembered = MapAction(location, onDismiss, context, 0)
                        composer.updateRememberedValue(firstRemembered)
                    }
                    // The cast requires MapAction to be a () -> Unit, because it becomes this
                    // item's handler.
                    val firstAction = firstRemembered as () -> Unit
                    composer.endReplaceGroup()
                    // Each list item receives its own remembered action through this modifier.
                    val firstModifier = androidx.compose.foundation.d_2.c(modifier, false, null, firstAction, 7)
                    j0.B0_2.a(MapSheetSingletons.firstHeadline, firstModifier, null, null, MapSheetSingletons.firstLeading,
                        null, null, 0.0f, 0.0f, composer, 24582)

                    composer.startReplaceGroup(1780642449)
                    // The same three comparisons repeat inside this item's group, because each
                    // changed call is tied to its own slot position and cannot share the first
                    // item's results.
                    val secondChanged = composer.changedInstance(context) or composer.changedInstance(location) or composer.changed(onDismiss)
                    var secondRemembered = composer.rememberedValue()
                    if (secondChanged || secondRemembered === empty) {
                        secondRemembered = MapAction(location, onDismiss, context, 1)
                        composer.updateRememberedValue(secondRemembered)
                    }
                    val secondAction = secondRemembered as () -> Unit
                    composer.endReplaceGroup()
                    val secondModifier = androidx.compose.foundation.d_2.c(modifier, false, null, secondAction, 7)
                    j0.B0_2.a(MapSheetSingletons.secondHeadline, secondModifier, null, null,
                        MapSheetSingletons.secondLeading, null, null, 0.0f, 0.0f, composer, 24582)

                    composer.startReplaceGroup(1780665873)
                    val thirdChanged = composer.changedInstance(context) or composer.changedInstance(location) or composer.changed(onDismiss)
                    var thirdRemembered = composer.rememberedValue()
                    if (thirdChanged || thirdRemembered === empty) {
                        thirdRemembered = MapAction(location, onDismiss, context, 2)
                        composer.updateRememberedValue(thirdRemembered)
                    }
                    val thirdAction = thirdRemembered as () -> Unit
                    composer.endReplaceGroup()
                    val thirdModifier = androidx.compose.foundation.d_2.c(modifier, false, null, thirdAction, 7)
                    j0.B0_2.a(MapSheetSingletons.thirdHeadline, thirdModifier, null, null, MapSheetSingletons.thirdLeading,
                        null, null, 0.0f, 0.0f, composer, 24582)

                    composer.startReplaceGroup(1780687835)
                    val contextChangedAgain = composer.changedInstance(context)
                    val subtitle = this.subtitle
                    // The fourth item compares context, subtitle and onDismiss but not location,
                    // so a change in location alone keeps the stored ContextAction.
                    val fourthChanged = contextChangedAgain or composer.changed(subtitle) or composer.changed(onDismiss)
                    var fourthRemembered = composer.rememberedValue()
                    if (fourthChanged || fourthRemembered === empty) {
                        // ContextAction takes the context, the callback and the subtitle, and no
                        // location.
                        fourthRemembered = ContextAction(context, onDismiss, subtitle, 1)
                        composer.updateRememberedValue(fourthRemembered)
                    }
                    val fourthAction = fourthRemembered as () -> Unit
                    composer.endReplaceGroup()
                    val fourthModifier = androidx.compose.foundation.d_2.c(modifier, false, null, fourthAction, 7)
                    j0.B0_2.a(MapSheetSingletons.fourthHeadline, fourthModifier, null, null,
                        MapSheetSingletons.fourthLeading, null, null, 0.0f, 0.0f, composer, 24582)
                    // The trailing element reuses verticalPadding as its size.
                    P.c_2.b(composer, androidx.compose.foundation.layout.c_2.e(modifier, verticalPadding))
                    // This closes the sheet column opened at the start of this branch.
                    composer.endNode()
                }
            }
        }
        // Both kinds return Unit, including when skipToGroupEnd() ran instead of drawing.
        return Unit
    }
}
