/*
 * Draws one tier card as a row holding a 52-size tier icon beside a weighted text column. The
 * column holds a title row, an optional next-step hint with a progress track, and a caption. Every
 * layout is emitted by hand as a node: it is started, created or reused, given its measure policy,
 * locals, key hash and modifier, and later ended. The nesting of startNode and endNode calls
 * therefore decides which parent each child lands in. The badges depend on bonusRate and the tier
 * string. The track's fill is driven by animatedWeight, which is read during composition.
 */
package app.driver3

import P.LayoutWeightElement
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.c_2
import brushes.NumberParser
import checks.PreconditionCheck
import graphics.Color2
import graphics.Shapes
import layout.BoxLayout
import androidx.compose.foundation.layout.ColumnScope as CardScope
import layout.ColumnLayout
import layout.RowColumnLayout
import layout.Spacing
import material.ColorPalette
import material.MaterialText
import material.TextStyles
import material.titleStyle
import material.ThemeLocals
import material.TypographyLocals
import modifiers.PaddingModifiers
import node.ComposeUiNode
import outlines.HashUtils
import resources.StringResources
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import runtime.Updater
import shapes.DpCompanion
import text.FontWeight
import ui.Alignment
import ui.ComposedModifiers
import androidx.compose.ui.Modifier
import units.TextUnits
import com.seltetix.driver.R

/**
 * Card content for a tier: icon, title, badges, next-step hint with its progress bar and a caption.
 */
class OfferCard(
    val offer: TierInfo,
    val bonusRate: Double,
    val tier: String,
    val animatedWeight: State<Float>
) : Function3<CardScope, Composer, Int, Unit> {
    override operator fun invoke(
        `$this$Card`: CardScope,
        composer: Composer,
        changed: Int
    ) {
        // The whole card is skipped, keeping its previous output, when this change-mask test and
        // composer.skipping both pass.
        if (changed and 0x11 == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = b_2.k(c_2.c(modifier, 1.0f), 16f)
            val centerVertically = Alignment.centerVertically
            // The outer row spaces the icon and the text column 12f apart and centers them
            // vertically.
            val rowPolicy = RowColumnLayout.rowMeasurePolicy(
                Spacing.spacedBy(12f),
                centerVertically,
                composer,
                54
            )
            val rowHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = ComposedModifiers.materialize(composer, rowModifier)
            val factory = ComposeUiNode.nodeFactory
            // This opens the outer row node. It stays open until the final endNode, so the icon
            // and the column below become its children.
            composer.startNode()
            // On first composition a fresh node is built from the factory; on recomposition the
            // existing node at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.setMeasurePolicy
            Updater.set(rowPolicy, setMeasurePolicy, composer)
            val setLocalMap = ComposeUiNode.setLocalMap
            Updater.set(rowLocals, setLocalMap, composer)
            val setKeyHash = ComposeUiNode.setKeyHash
            // The key hash is written only on insert or when the remembered value differs from the
            // current compound key hash, which avoids redundant updates.
            if (composer.inserting || composer.rememberedValue() != rowHash) {
                HashUtils.updateKeyHash(rowHash, composer, rowHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.setModifier
            Updater.set(rowMaterialized, setModifier, composer)
            val tierInfo = this.offer
            IncentiveScreens.TierIcon(tierInfo, 52f, composer, 48)
            if (!(1.0f > 0.0f)) {
                PreconditionCheck.fail("invalid weight; must be greater than zero")
            }
            // The text column is given a layout weight element built from 1.0f with fill set,
            // rather than a fixed size.
            val weightElement = LayoutWeightElement(kotlin.ranges.a_2.j0(1.0f, Float.MAX_VALUE), true)
            // The column stacks title row, hint, track and caption 4f apart, aligned to the start
            // edge.
            val columnPolicy = ColumnLayout.columnMeasurePolicy(
                Spacing.spacedBy(4f),
                Alignment.start,
                composer,
                6
            )
            val columnHash = composer.compoundKeyHash
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = ComposedModifiers.materialize(composer, weightElement)
            // This opens the column node, nested in the row; it is closed by the second-to-last
            // endNode.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(columnPolicy, setMeasurePolicy, composer)
            Updater.set(columnLocals, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != columnHash) {
                HashUtils.updateKeyHash(columnHash, composer, columnHash, setKeyHash)
            }
            Updater.set(columnMaterialized, setModifier, composer)
            val smallGap = 6f
            // The title row puts the tier name and its badges side by side, spaced by smallGap
            // (6f); smallGap is reused later for the track.
            val titlePolicy = RowColumnLayout.rowMeasurePolicy(
                Spacing.spacedBy(smallGap),
                centerVertically,
                composer,
                54
            )
            val titleHash = composer.compoundKeyHash
            val titleLocals = composer.currentCompositionLocalMap
            val titleMaterialized = ComposedModifiers.materialize(composer, modifier)
            // This opens the title row node inside the column; it is closed right after the
            // badges.
            composer.startNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(titlePolicy, setMeasurePolicy, composer)
            Updater.set(titleLocals, setLocalMap, composer)
            if (composer.inserting || composer.rememberedValue() != titleHash) {
                HashUtils.updateKeyHash(titleHash, composer, titleHash, setKeyHash)
            }
            Updater.set(titleMaterialized, setModifier, composer)
            // The title joins the prefix string, a single space and the tier's own name resource.
            val name = HashUtils.concat(
                StringResources.load(R.string.offer_tier_prefix, composer),
                " ",
                StringResources.load(tierInfo.nameRes, composer)
            )
            val titleStyle = (composer.consume(TypographyLocals.typography) as TextStyles).titleStyle
            val titleWeight = FontWeight.titleWeight
            val colorsLocal = ThemeLocals.colors
            MaterialText.render(
                name,
                null, (composer.consume(colorsLocal) as ColorPalette).titleText.value.toLong(), 0L,
                null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, titleStyle, composer, 196608, 0, 65498
            )
            // Each conditional badge sits in its own replace group, so a badge appearing or
            // disappearing does not shift the slots of the content after it.
            composer.startReplaceGroup(-1270725472)
            val rate = this.bonusRate
            val background = Shapes.rectangle
            val tierName = this.tier
            // The percent badge shows only for a positive rate on a tier other than "top". The
            // value is truncated, not rounded: 0.15 * 100 gives 15 and shows "15%", but 0.29 * 100
            // is 28.999999999999996 in double arithmetic and shows "28%".
            if (rate > 0.0 && tierName != "top") {
                val text = (rate * 100).toInt().toString() + "%"
                MaterialText.render(
                    text,
                    b_2.l(
                        androidx.compose.foundation.a_2.b(
                            PaddingModifiers.clip(modifier, DpCompanion.round),
                            Color2.withAlpha(0.28f, IncentiveScreens.heroAccentColor),
                            background
                        ),
                        7f,
                        2f
                    ),
                    IncentiveScreens.trophyColor.value.toLong(),
                    TextUnits.packDoubleAsFloat(8.5),
                    null,
                    FontWeight.badgeWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 131024
                )
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1270705287)
            // The bonus badge shows for "gold" and "top". So "top" never shows the percent badge,
            // while "gold" with a positive rate shows both badges.
            if (tierName == "gold" || tierName == "top") {
                MaterialText.render(
                    StringResources.load(R.string.offer_tier_bonus_badge, composer),
                    b_2.l(
                        androidx.compose.foundation.a_2.b(
                            PaddingModifiers.clip(modifier, DpCompanion.round),
                            Color2.withAlpha(0.28f, IncentiveScreens.heroAccentColor),
                            background
                        ),
                        8f,
                        2f
                    ),
                    IncentiveScreens.trophyColor.value.toLong(),
                    TextUnits.packDoubleAsFloat(8.5),
                    null,
                    FontWeight.badgeWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 200064, 0, 131024
                )
            }
            composer.endReplaceGroup()
            // This closes the title row, so the hint, the track and the caption are added to the
            // column instead.
            composer.endNode()
            composer.startReplaceGroup(1041783256)
            // The hint text and its progress track appear together, and only when the tier has a
            // next-step hint; otherwise the group stays empty.
            val hintRes = tierInfo.nextHintRes
            if (hintRes != null) {
                MaterialText.render(
                    StringResources.load(hintRes, composer),
                    null,
                    (composer.consume(colorsLocal) as ColorPalette).mutedText.value.toLong(),
                    TextUnits.packIntAsFloat(9),
                    null,
                    FontWeight.captionWeight,
                    null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, composer, 199680, 0, 131026
                )
                // Progress track toward the next step, filled by animatedWeight
                val trackModifier = c_2.e(
                    b_2.o(c_2.c(modifier, 1.0f), 0.0f, 2f, 0.0f, 0.0f, 13),
                    smallGap
                )
                val rounded = DpCompanion.round
                val track = androidx.compose.foundation.a_2.b(
                    PaddingModifiers.clip(trackModifier, rounded),
                    (composer.consume(colorsLocal) as ColorPalette).trackBackground,
                    background
                )
                // The track box aligns its child to the top start, so the fill grows from the
                // leading edge.
                val boxPolicy = BoxLayout.measurePolicy(Alignment.topStart, false)
                val boxHash = composer.compoundKeyHash
                val boxLocals = composer.currentCompositionLocalMap
                val boxMaterialized = ComposedModifiers.materialize(composer, track)
                // This opens the track box node inside the column; the fill box is its only child,
                // and the node is closed before the replace group ends.
                composer.startNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.set(boxPolicy, setMeasurePolicy, composer)
                Updater.set(boxLocals, setLocalMap, composer)
                if (composer.inserting || composer.rememberedValue() != boxHash) {
                    HashUtils.updateKeyHash(boxHash, composer, boxHash, setKeyHash)
                }
                Updater.set(boxMaterialized, setModifier, composer)
                // animatedWeight.value is read here during composition, so each new animated value
                // recomposes the card and resizes the fill.
                val fill = PaddingModifiers.clip(
                    c_2.c(c_2.b, animatedWeight.value),
                    rounded
                )
                // The fill gradient runs horizontally from the tier's glow color at full strength
                // to the same color at 0.5 alpha.
                val glow = tierInfo.glow
                BoxLayout.box(
                    androidx.compose.foundation.a_2.a(
                        fill,
                        NumberParser.horizontalGradient(
                            listOf(Color2(glow), Color2(Color2.withAlpha(0.5f, glow))),
                            0.0f,
                            0.0f,
                            14
                        )
                    ),
                    composer,
                    0
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            // The caption is always shown, even without a hint. It uses the muted text color at
            // 0.8 alpha, at size 8.5.
            MaterialText.render(
                StringResources.load(R.string.offer_tier_caption, composer),
                null,
                Color2.withAlpha(0.8f, (composer.consume(colorsLocal) as ColorPalette).mutedText),
                TextUnits.packDoubleAsFloat(8.5),
                null,
                FontWeight.captionWeight,
                null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 199680, 0, 131026
            )
            // This closes the text column.
            composer.endNode()
            // This closes the outer row, matching the first startNode.
            composer.endNode()
        }
    }
}
