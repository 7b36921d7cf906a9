/*
 * Builds one of four card layouts directly on the Compose composer, picked by variant: a ride card
 * with a tinted badge, title, time, subtitle and footer (0); a confirm and cancel pair of settings
 * rows (1); a value row with a label and a verified or pending icon (2); and an empty-state block
 * (any other value, which the secondary constructor uses). The fields are loosely typed, and each
 * branch casts color and value differently, so a mismatched argument throws ClassCastException
 * during composition. Every layout node follows one order: build its policy, key hash, locals and
 * modifier; start a reusable node; create or reuse it; write four properties; emit children; then
 * endNode, in reverse opening order.
 */
package app.driver3

import android.support.v4.media.session.CardIcons
import androidx.compose.foundation.BorderModifiers
import androidx.compose.foundation.layout.PaddingModifiers
import androidx.compose.foundation.layout.SizeModifiers
import app.driver2.DriverCard
import com.seltetix.driver.R
import drawing.DrawingHelpers
import font.FontWeights
import graphics.ColorFactory
import graphics.PlainShapes
import icons.RowIcons
import layout.Arrangements
import androidx.compose.foundation.layout.ColumnScope as CardScope
import layout.ColumnLayout
import layout.MeasurePolicyBox
import layout.Modifiers
import layout.RowLayout
import layout.SpacerLayout
import material.LocalColors
import material.LocalTypography
import material.MaterialIcon
import material.MaterialText
import material.ThemeAccess
import node.NodeOps
import resources.UiResources
import runtime.ComposeUtils
import androidx.compose.runtime.Composer
import shape.RoundShapes
import support.KeyHashUpdater
import symbols.SettingsIcons
import textstyle.TextAlignValue
import ui.AlignmentValues
import ui.ModifierCompanion
import ui.ModifierFactory
import widgets.SettingsRows
import widgets.StatusIcons
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Content of the driver screens' cards and settings section; [variant] selects which one is emitted.
 */
class DriverCardContent2(
    val color: Any,
    val payload: Long,
    val value: Any,
    val variant: Int,
) : (CardScope, Composer, Int) -> Unit {

    /**
     * Secondary constructor for the empty-state layout. Its first argument becomes the field
     * value, used as the title, and its second becomes color, used as the body, which is the
     * reverse of the primary order. Variant is fixed at 3, so invoke takes the else branch.
     * Example: ("No rides", "Check back later", tint) shows "No rides" in bold above "Check back
     * later" at 68% alpha, with the badge tinted by tint.
     */
    constructor(value: String, color: String, payload: Long) : this(color, payload, value, 3)

    /**
     * Dispatches on variant. i carries the change flags the caller passed, and each branch begins
     * with the same skip check before emitting anything. Variant 1 emits no node of its own, so it
     * has no endNode calls.
     */
    override fun invoke(driverCard: CardScope, composer: Composer, i: Int) {
        when (variant) {
            0 -> {
                // Nothing changed since the last composition: skip this group.
                if ((i and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The bare modifier base. It starts the outer chain and is passed unchanged to
                    // the header and footer rows.
                    val modifierCompanion = ModifierCompanion.instance
                    val modifier = SizeModifiers.fillMaxWidth(modifierCompanion, 1f)
                    // Shared value: both the outer padding and the trailing footer icon size read
                    // it, so changing it changes both.
                    val inset = 16f
                    val padded = PaddingModifiers.padding(modifier, inset)
                    // Outer column with start-aligned children 12 apart. Its children are the
                    // header row, the subtitle text and the footer row.
                    val column = ColumnLayout.measurePolicy(Arrangements.spacedBy(12f), AlignmentValues.start, composer, 6)
                    // The key hash and composition locals are captured before the node is started,
                    // then written into it below together with the materialized modifier.
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierFactory.materialize(composer, padded)
                    val nodeFactory = NodeOps.create
                    // Opens the outer column. It stays open until the last endNode of this branch,
                    // and every child node below must be closed before it.
                    composer.startReusableNode()
                    // On first composition a fresh node is made from the factory. On recomposition
                    // the node already in this slot is reused, and only its properties are
                    // rewritten.
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    // The same four setters are reused for every node in this branch. Each
                    // ComposeUtils.set call writes one property of the node opened just above it.
                    ComposeUtils.set(column, setMeasurePolicy, composer)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposeUtils.set(columnLocals, setLocalMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    // The key hash is written only when inserting, or when the remembered value
                    // differs from the current hash, so a position that has not moved skips the
                    // write.
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        KeyHashUpdater.update(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeUtils.set(columnModifier, setModifier, composer)
                    // Header row: the badge, a 10 gap, the weighted text column, then the time,
                    // all vertically centered.
                    val rowX = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.centerVertically, composer, 48)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val row = ModifierFactory.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The header row gets the same four writes as the column. Only its policy,
                    // locals, hash and modifier differ.
                    ComposeUtils.set(rowX, setMeasurePolicy, composer)
                    ComposeUtils.set(rowLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        KeyHashUpdater.update(rowHash, composer, rowHash, setKeyHash)
                    }
                    ComposeUtils.set(row, setModifier, composer)
                    // Badge: a 44 box clipped to a circle and filled with payload at 12% alpha.
                    // The 22 icon inside uses payload at full strength and is centered, leaving 11
                    // on each side.
                    val clipped = DrawingHelpers.clip(SizeModifiers.size(modifierCompanion, 44f), RoundShapes.circle)
                    val tint = payload
                    val box = BorderModifiers.background(clipped, ColorFactory.withAlpha(0.12f, tint), PlainShapes.rectangle)
                    val boxPolicy = MeasurePolicyBox.measurePolicy(AlignmentValues.center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    // The badge modifier carries the size, clip and background, so the box needs
                    // no further sizing.
                    val boxModifier = ModifierFactory.materialize(composer, box)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(boxPolicy, setMeasurePolicy, composer)
                    ComposeUtils.set(boxLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        KeyHashUpdater.update(boxHash, composer, boxHash, setKeyHash)
                    }
                    ComposeUtils.set(boxModifier, setModifier, composer)
                    // Icon with no content description, sized 22 and tinted with payload.
                    MaterialIcon.icon(
                        UiResources.rideIcon(),
                        null,
                        SizeModifiers.size(modifierCompanion, 22f),
                        tint,
                        composer,
                        432,
                        0
                    )
                    // Closes the badge box, so the spacer and the text column become its siblings
                    // inside the header row.
                    composer.endNode()
                    SpacerLayout.spacer(composer, SizeModifiers.width(modifierCompanion, 10f))
                    // Weight 1 makes the text column take all the header width left after the
                    // badge, the spacer and the time text.
                    val textColumnWeight = Modifiers.weight(1f)
                    val textColumn = ColumnLayout.measurePolicy(Arrangements.spacedBy(2f), AlignmentValues.start, composer, 6)
                    val textColumnHash = composer.compoundKeyHash
                    val textColumnLocals = composer.currentCompositionLocalMap
                    val textColumnModifier = ModifierFactory.materialize(composer, textColumnWeight)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(textColumn, setMeasurePolicy, composer)
                    ComposeUtils.set(textColumnLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != textColumnHash) {
                        KeyHashUpdater.update(textColumnHash, composer, textColumnHash, setKeyHash)
                    }
                    ComposeUtils.set(textColumnModifier, setModifier, composer)
                    // Replace group around the title lookup, because the fallback string is read
                    // through the composer on only one path.
                    composer.startReplaceGroup(-2083317316)
                    // color must be a DriverCard here; any other value throws at this cast.
                    val cardX = color as DriverCard
                    val str2 = cardX.title
                    // Blank means empty or whitespace only. A title of "  " falls back to the
                    // loading string, while "Ride 12" is shown as is.
                    val titleText = if (str2.isBlank()) UiResources.string(R.string.dispatch_map_loading, composer) else str2
                    composer.endReplaceGroup()
                    // Title line in semi-bold titleSmall type.
                    MaterialText.text(
                        titleText,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeights.semiBold,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        ThemeAccess.typography(composer).titleSmall,
                        composer,
                        196608,
                        3120,
                        55262
                    )
                    // The loading line shows only while the card has no title yet. The group is
                    // opened either way, so the slots after it line up.
                    composer.startReplaceGroup(-1951009136)
                    if (str2.isBlank()) {
                        // Loading line in onSurfaceVariant labelSmall under the title. It uses the
                        // same blank test as the title, so both switch together.
                        MaterialText.text(
                            UiResources.string(R.string.dispatch_map_loading, composer),
                            null,
                            ThemeAccess.colors(composer).onSurfaceVariant.value.toLong(),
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
                            ThemeAccess.typography(composer).labelSmall,
                            composer,
                            0,
                            0,
                            65530
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the text column. The time text after it is the last child of the
                    // header row.
                    composer.endNode()
                    // The time group follows the same rule: it is opened even when there is no
                    // time, so the slots after it stay in place.
                    composer.startReplaceGroup(-1951009135)
                    val date = cardX.time
                    // A null time emits nothing, leaving the header with only the badge and the
                    // text column.
                    if (date != null) {
                        // Formatted on a 12-hour clock with an AM/PM marker in the device locale.
                        // For example, 14:05 becomes "2:05 PM" under an English locale.
                        MaterialText.text(
                            SimpleDateFormat("h:mm a", Locale.getDefault()).format(date),
                            null,
                            ThemeAccess.colors(composer).onSurfaceVariant.value.toLong(),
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
                            ThemeAccess.typography(composer).labelSmall,
                            composer,
                            0,
                            0,
                            65530
                        )
                    }
                    composer.endReplaceGroup()
                    // Closes the header row. The subtitle and the footer are children of the outer
                    // column.
                    composer.endNode()
                    composer.startReplaceGroup(408265132)
                    val str = cardX.subtitle
                    // Only null falls back to the finding-offers string. An empty subtitle is
                    // shown as an empty line, unlike the blank test used for the title.
                    val subtitleText = str ?: UiResources.string(R.string.dispatch_map_finding_offers, composer)
                    composer.endReplaceGroup()
                    // Subtitle in onSurfaceVariant bodyMedium.
                    MaterialText.text(
                        subtitleText,
                        null,
                        ThemeAccess.colors(composer).onSurfaceVariant.value.toLong(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        2,
                        0,
                        null,
                        ThemeAccess.typography(composer).bodyMedium,
                        composer,
                        0,
                        3120,
                        55290
                    )
                    // Footer row holding the value text and a trailing icon, vertically centered.
                    val footerRow = RowLayout.measurePolicy(Arrangements.start, AlignmentValues.centerVertically, composer, 48)
                    val footerHash = composer.compoundKeyHash
                    val footerLocals = composer.currentCompositionLocalMap
                    val footerModifier = ModifierFactory.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(footerRow, setMeasurePolicy, composer)
                    ComposeUtils.set(footerLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != footerHash) {
                        KeyHashUpdater.update(footerHash, composer, footerHash, setKeyHash)
                    }
                    ComposeUtils.set(footerModifier, setModifier, composer)
                    // value must be a String here. Weight 1 lets the text fill the row, so the
                    // icon sits at the far end.
                    MaterialText.text(
                        value as String,
                        Modifiers.weight(1f),
                        ThemeAccess.colors(composer).onSurfaceVariant.value.toLong(),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        2,
                        false,
                        1,
                        0,
                        null,
                        ThemeAccess.typography(composer).labelSmall,
                        composer,
                        0,
                        3120,
                        55288
                    )
                    // Trailing icon, sized by the same 16 used for the outer padding.
                    MaterialIcon.icon(
                        RowIcons.trailingIcon(),
                        null,
                        SizeModifiers.size(modifierCompanion, inset),
                        ThemeAccess.colors(composer).onSurfaceVariant.value.toLong(),
                        composer,
                        432,
                        0
                    )
                    // Closes the footer row, then the outer column, matching the two nodes still
                    // open.
                    composer.endNode()
                    composer.endNode()
                }
            }

            // Two settings rows with no wrapping node. color is the confirm click handler and
            // value is the cancel handler, both cast to () -> Unit, and payload is passed to each
            // row. Same skip check as variant 0.
            1 -> {
                if ((i and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    SettingsRows.item(
                        SettingsIcons.confirmIcon(),
                        UiResources.string(R.string.ride_arrived_confirm_button, composer),
                        null,
                        color as () -> Unit,
                        payload,
                        false,
                        composer,
                        0,
                        36
                    )
                    SettingsRows.item(
                        DrawingHelpers.cancelIcon(),
                        UiResources.string(R.string.ride_arrived_cancel_button, composer),
                        null,
                        value as () -> Unit,
                        payload,
                        false,
                        composer,
                        196608,
                        4
                    )
                }
            }

            // Full-width row padded 16 with its children spread evenly: a column holding the value
            // and its label, then a status icon.
            2 -> {
                if ((i and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.instance
                    val modifier = PaddingModifiers.padding(SizeModifiers.fillMaxWidth(modifierCompanion, 1f), 16f)
                    val rowX = RowLayout.measurePolicy(Arrangements.spaceEvenly, AlignmentValues.centerVertically, composer, 54)
                    val rowHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowModifier = ModifierFactory.materialize(composer, modifier)
                    val nodeFactory = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeUtils.set(rowX, setMeasurePolicy, composer)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposeUtils.set(rowLocals, setLocalMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowHash) {
                        KeyHashUpdater.update(rowHash, composer, rowHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeUtils.set(rowModifier, setModifier, composer)
                    // Inner column with no spacing. It holds the value text above its label.
                    val column = ColumnLayout.measurePolicy(Arrangements.top, AlignmentValues.start, composer, 0)
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierFactory.materialize(composer, modifierCompanion)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(column, setMeasurePolicy, composer)
                    ComposeUtils.set(columnLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        KeyHashUpdater.update(columnHash, composer, columnHash, setKeyHash)
                    }
                    ComposeUtils.set(columnModifier, setModifier, composer)
                    // This branch reads type and colors by consuming the composition locals on the
                    // composer.
                    val typography = LocalTypography.local
                    // value must be a String: the main value, drawn in onSurface bodyLarge.
                    MaterialText.text(
                        value as String,
                        null,
                        composer.consume(LocalColors.local).onSurface.value.toLong(),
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
                        composer.consume(typography).bodyLarge,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // color must be a LabeledValue. Its labelRes gives the string resource for the
                    // label, which is drawn in the payload color with bodySmall type.
                    val dL2 = color as LabeledValue
                    MaterialText.text(
                        UiResources.string(dL2.labelRes(), composer),
                        null,
                        payload,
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
                        composer.consume(typography).bodySmall,
                        composer,
                        0,
                        0,
                        65530
                    )
                    // Closes the inner column, so the icon becomes the row's second child.
                    composer.endNode()
                    // Only LabeledValue.Verified picks the verified icon. Every other value shows
                    // the pending icon. Both are tinted with payload.
                    MaterialIcon.icon(
                        if (dL2 == LabeledValue.Verified) UiResources.verifiedIcon() else StatusIcons.pendingIcon(),
                        null,
                        null,
                        payload,
                        composer,
                        48,
                        4
                    )
                    // Closes the row, the last node open in this branch.
                    composer.endNode()
                }
            }

            else -> {
                // Empty state: a full-width column with children centered horizontally and 12
                // apart, holding a badge, a bold title from value and a body line from color. Same
                // skip check as the other branches.
                if ((i and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifierCompanion = ModifierCompanion.instance
                    // Symmetric padding of 20 and 22 on the two axes around the full-width column.
                    val modifier = PaddingModifiers.paddingSymmetric(SizeModifiers.fillMaxWidth(modifierCompanion, 1f), 20f, 22f)
                    val column = ColumnLayout.measurePolicy(
                        Arrangements.spacedBy(12f),
                        AlignmentValues.centerHorizontally,
                        composer,
                        54
                    )
                    val columnHash = composer.compoundKeyHash
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ModifierFactory.materialize(composer, modifier)
                    val nodeFactory = NodeOps.create
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = NodeOps.setMeasurePolicy
                    ComposeUtils.set(column, setMeasurePolicy, composer)
                    val setLocalMap = NodeOps.setLocalMap
                    ComposeUtils.set(columnLocals, setLocalMap, composer)
                    val setKeyHash = NodeOps.setKeyHash
                    if (composer.inserting || composer.rememberedValue() != columnHash) {
                        KeyHashUpdater.update(columnHash, composer, columnHash, setKeyHash)
                    }
                    val setModifier = NodeOps.setModifier
                    ComposeUtils.set(columnModifier, setModifier, composer)
                    // A larger badge than the ride card's: a 64 circle filled with payload at 12%
                    // alpha around a 30 icon at full payload, centered with 17 on each side.
                    val clipped = DrawingHelpers.clip(SizeModifiers.size(modifierCompanion, 64f), RoundShapes.circle)
                    val tint = payload
                    val box = BorderModifiers.background(clipped, ColorFactory.withAlpha(0.12f, tint), PlainShapes.rectangle)
                    val boxPolicy = MeasurePolicyBox.measurePolicy(AlignmentValues.center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ModifierFactory.materialize(composer, box)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    ComposeUtils.set(boxPolicy, setMeasurePolicy, composer)
                    ComposeUtils.set(boxLocals, setLocalMap, composer)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        KeyHashUpdater.update(boxHash, composer, boxHash, setKeyHash)
                    }
                    ComposeUtils.set(boxModifier, setModifier, composer)
                    MaterialIcon.icon(
                        CardIcons.emptyState(),
                        null,
                        SizeModifiers.size(modifierCompanion, 30f),
                        tint,
                        composer,
                        432,
                        0
                    )
                    // Closes the badge. Both texts follow as children of the column.
                    composer.endNode()
                    val typography = LocalTypography.local
                    val colors = LocalColors.local
                    // value is the title, drawn in bold titleLarge with onSurface.
                    MaterialText.text(
                        value as String,
                        null,
                        composer.consume(colors).onSurface.value.toLong(),
                        0L,
                        null,
                        FontWeights.bold,
                        null,
                        0L,
                        null,
                        TextAlignValue(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer.consume(typography).titleLarge,
                        composer,
                        196608,
                        0,
                        64986
                    )
                    // color must be a String here. It is the body line, drawn in onSurface at 68%
                    // alpha with bodyMedium type.
                    MaterialText.text(
                        color as String,
                        null,
                        ColorFactory.withAlpha(0.68f, composer.consume(colors).onSurface.value.toLong()),
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        TextAlignValue(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        composer.consume(typography).bodyMedium,
                        composer,
                        0,
                        0,
                        65018
                    )
                    // Closes the column, the only node still open in this branch.
                    composer.endNode()
                }
            }
        }
    }
}
