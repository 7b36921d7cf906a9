/*
 * Holds one tier's display data: string resource ids, shield colours, and a glyph with its colour.
 */
package app.driver3

import androidx.compose.ui.graphics.Color

data class IncentiveTierMeta(val nameRes: Int, val nextHintRes: Int?, val shieldFill: List<Color>, val shieldEdge: Color, val shieldInner: Color, val glow: Color, val glyph: String, val glyphColor: Color)
