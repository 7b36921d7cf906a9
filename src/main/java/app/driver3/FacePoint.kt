package app.driver3

import androidx.compose.ui.geometry.Offset

/** A point of a rating face drawn on a 100×100 grid, scaled to a [w]×[h] draw area. */
fun facePoint(w: Float, h: Float, x: Float, y: Float): Offset = Offset(w * x / 100f, h * y / 100f)
