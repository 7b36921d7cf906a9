/*
 * Paints a rating face into the DrawScope it is invoked with: the plate circle first, then all
 * stroked features of the level collected in one path and drawn once, then the level's filled
 * extras on top. Points go through facePoint with the scope's width and height, and stroke, eye
 * and oval sizes scale with them, so the face keeps its proportions at any size.
 */
package app.driver3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/**
 * Draws one rating face: a filled plate in [face], the features of level [r] stroked in [ink],
 * plus eyes for the so-so face and ovals for the awesome face.
 */
class RatingFaceDrawer(
    val face: Color,
    val r: RatingLevel,
    val ink: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            val w = size.width
            val h = size.height

            // Without a radius or center, Compose fits the circle to the shorter side of the
            // canvas and centers it.
            drawCircle(face)

            // A 200 px wide canvas gives 200 × 0.055 = 11 px lines.
            val stroke = w * 0.055f
            // Each moveTo below opens a new subpath, so the features are not joined to one
            // another.
            val path = androidx.compose.ui.graphics.Path()
            when (r) {
                // Chevron tips at 40 and 60 point inward; the mouth's control point (58) lies on
                // the other side of its ends (72) from the awesome mouth's.
                RatingLevel.Terrible -> {
                    path.moveTo(facePoint(w, h, 26f, 34f).x, facePoint(w, h, 26f, 34f).y)
                    path.lineTo(facePoint(w, h, 40f, 42f).x, facePoint(w, h, 40f, 42f).y)
                    path.lineTo(facePoint(w, h, 26f, 50f).x, facePoint(w, h, 26f, 50f).y)
                    path.moveTo(facePoint(w, h, 74f, 34f).x, facePoint(w, h, 74f, 34f).y)
                    path.lineTo(facePoint(w, h, 60f, 42f).x, facePoint(w, h, 60f, 42f).y)
                    path.lineTo(facePoint(w, h, 74f, 50f).x, facePoint(w, h, 74f, 50f).y)
                    path.moveTo(facePoint(w, h, 35f, 72f).x, facePoint(w, h, 35f, 72f).y)
                    path.quadraticBezierTo(
                        facePoint(w, h, 50f, 58f).x, facePoint(w, h, 50f, 58f).y,
                        facePoint(w, h, 65f, 72f).x, facePoint(w, h, 65f, 72f).y,
                    )
                }
                // The control point sits only 3 units off the ends (63 against 66), so the mouth
                // is nearly flat; the eyes come later as filled circles.
                RatingLevel.SoSo -> {
                    path.moveTo(facePoint(w, h, 36f, 66f).x, facePoint(w, h, 36f, 66f).y)
                    path.quadraticBezierTo(
                        facePoint(w, h, 50f, 63f).x, facePoint(w, h, 50f, 63f).y,
                        facePoint(w, h, 64f, 66f).x, facePoint(w, h, 64f, 66f).y,
                    )
                }
                RatingLevel.Awesome -> {
                    path.moveTo(facePoint(w, h, 26f, 44f).x, facePoint(w, h, 26f, 44f).y)
                    path.quadraticBezierTo(
                        facePoint(w, h, 34f, 30f).x, facePoint(w, h, 34f, 30f).y,
                        facePoint(w, h, 42f, 44f).x, facePoint(w, h, 42f, 44f).y,
                    )
                    path.moveTo(facePoint(w, h, 58f, 44f).x, facePoint(w, h, 58f, 44f).y)
                    path.quadraticBezierTo(
                        facePoint(w, h, 66f, 30f).x, facePoint(w, h, 66f, 30f).y,
                        facePoint(w, h, 74f, 44f).x, facePoint(w, h, 74f, 44f).y,
                    )
                    path.moveTo(facePoint(w, h, 34f, 60f).x, facePoint(w, h, 34f, 60f).y)
                    path.quadraticBezierTo(
                        facePoint(w, h, 50f, 80f).x, facePoint(w, h, 50f, 80f).y,
                        facePoint(w, h, 66f, 60f).x, facePoint(w, h, 66f, 60f).y,
                    )
                }
            }
            // Round caps and joins soften the chevron tips and curve ends.
            drawPath(path, color = ink, style = Stroke(width = stroke, cap = StrokeCap.Round, join = StrokeJoin.Round))

            // Eyes (filled circles) for the so-so face.
            if (r == RatingLevel.SoSo) {
                // For example, w = 200 gives a 9 px eye radius.
                val radius = w * 0.045f
                drawCircle(color = ink, radius = radius, center = facePoint(w, h, 34f, 42f))
                drawCircle(color = ink, radius = radius, center = facePoint(w, h, 66f, 42f))
            }

            // Decorative ovals for the awesome face
            if (r == RatingLevel.Awesome) {
                val orbColor = Color(0xFFF2938C).copy(alpha = 0.75f)
                // A 200 × 200 canvas gives 32 × 18 px ovals; topLeft is the oval's corner, not its
                // center.
                drawOval(orbColor, topLeft = facePoint(w, h, 16f, 55.5f), size = androidx.compose.ui.geometry.Size(w * 0.16f, h * 0.09f))
                drawOval(orbColor, topLeft = facePoint(w, h, 68f, 55.5f), size = androidx.compose.ui.geometry.Size(w * 0.16f, h * 0.09f))
            }
        }
    }
}
