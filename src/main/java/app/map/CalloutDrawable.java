/*
 * Builds and draws a callout bubble: a rectangle with square or rounded corners and a triangular
 * pointer on one of four sides. buildBubblePath picks the side from queryFlow.value. It then
 * either traces the rounded outline itself with lines and arcs, or falls back to one of the four
 * square-cornered builders. Every builder reads the shared bounds, corner and arrow fields and
 * takes a padding that insets the outline, so several outlines can come from one rectangle.
 * Builders only append to the Path they are given, and draw paints whatever strokePath and
 * fillPath already hold.
 */
package app.map;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public final class CalloutDrawable extends Drawable {

    /**
     * Corner size for the rounded outlines. Each corner oval spans cornerRadius minus padding on
     * both axes, so cornerRadius 12 with padding 2 gives a 10 by 10 oval, a drawn radius of 5.
     * Zero or less selects the square-cornered builders.
     */
    public float cornerRadius;
    /**
     * Pointer size along x: the base width when the tip is on the top or bottom edge, and the
     * depth when it is on the left or right side; arrowHeight plays the opposite roles along y.
     */
    public float arrowWidth;
    public float arrowHeight;
    /**
     * For top and bottom tips, this is the distance from bounds.left to the pointer's base. For
     * side tips it is used directly as the y of the base's upper end, without adding the
     * rectangle's top.
     */
    public float arrowOffset;
    public Paint strokePaint;
    public Paint fillPaint;
    public Path strokePath;
    public Path fillPath;
    public float strokeWidth;
    /**
     * Outer rectangle that buildBubblePath and the intrinsic size methods read instead of the
     * Drawable's own bounds, so it must be set before either is used.
     */
    public RectF bounds;

    /**
     * Square-cornered body above a pointer whose tip sits on the bottom edge. With rectF
     * (0,0,200,100), arrowWidth 20, arrowHeight 10, arrowOffset 30 and padding 2, the body spans y
     * 2 to 88 and the base runs from x 49 back to x 31. Each end of the base is pulled in by half
     * the padding, and the tip lands at (40, 96), inset by twice the padding.
     */
    public final void buildTopPointerPath(RectF rectF, Path path, float padding) {
        path.moveTo(rectF.left + padding, rectF.top + padding);
        path.lineTo(rectF.right - padding, rectF.top + padding);
        path.lineTo(rectF.right - padding, (rectF.bottom - arrowHeight) - padding);
        path.lineTo((rectF.left + arrowWidth + arrowOffset) - padding / 2, (rectF.bottom - arrowHeight) - padding);
        path.lineTo(rectF.left + arrowOffset + (arrowWidth / 2), rectF.bottom - padding - padding);
        path.lineTo(rectF.left + arrowOffset + (padding / 2), (rectF.bottom - arrowHeight) - padding);
        path.lineTo(rectF.left + arrowOffset + padding, (rectF.bottom - arrowHeight) - padding);
        path.lineTo(rectF.left + padding, (rectF.bottom - arrowHeight) - padding);
        path.lineTo(rectF.left + padding, rectF.top + padding);
        path.close();
    }

    /**
     * Square-cornered body to the right of a pointer on the left side. With rectF (0,0,200,100),
     * arrowWidth 10, arrowHeight 20, arrowOffset 30 and padding 2, the body's left edge is x 12,
     * the base runs from y 49 up to y 31, and the tip is at (4, 40).
     */
    public final void buildLeftPointerPath(RectF rectF, Path path, float padding) {
        path.moveTo(rectF.left + arrowWidth + padding, rectF.top + padding);
        path.lineTo(rectF.width() - padding, rectF.top + padding);
        path.lineTo(rectF.right - padding, rectF.bottom - padding);
        path.lineTo(rectF.left + arrowWidth + padding, rectF.bottom - padding);
        path.lineTo(rectF.left + arrowWidth + padding, (arrowHeight + arrowOffset) - padding / 2);
        path.lineTo(rectF.left + padding + padding, (arrowHeight / 2) + arrowOffset);
        path.lineTo(rectF.left + arrowWidth + padding, arrowOffset + (padding / 2));
        path.lineTo(rectF.left + arrowWidth + padding, rectF.top + padding);
        path.close();
    }

    // Rounded variants are used only when the corner radius is positive and not smaller than the padding.
    public final void buildBubblePath(QueryFlow queryFlow, Path path, float padding) {
        // Value 0 puts the tip on the left side, 1 on the right, 2 on the top edge and 3 on the
        // bottom edge; any other value appends nothing. Each case repeats the same guard, because
        // with padding above cornerRadius the corner ovals would get negative extents, for example
        // right - cornerRadius lying right of right - padding.
        switch (queryFlow.value) {
            case 0:
                if (cornerRadius <= 0.0f) {
                    buildLeftPointerPath(bounds, path, padding);
                } else if (padding > 0.0f && padding > cornerRadius) {
                    buildLeftPointerPath(bounds, path, padding);
                } else {
                    path.moveTo(bounds.left + arrowWidth + cornerRadius + padding, bounds.top + padding);
                    path.lineTo(bounds.width() - cornerRadius - padding, bounds.top + padding);
                    RectF topRightArc = new RectF(
                            bounds.right - cornerRadius,
                            bounds.top + padding,
                            bounds.right - padding,
                            bounds.top + cornerRadius);
                    // arcTo angles are degrees measured clockwise on screen from the positive x
                    // axis, so 270 with a 90 sweep is the top-right quarter. When the arc's start
                    // differs from the current point, arcTo first adds a straight line to it.
                    path.arcTo(topRightArc, 270.0f, 90.0f);
                    path.lineTo(bounds.right - padding, bounds.bottom - cornerRadius - padding);
                    RectF bottomRightArc = new RectF(
                            bounds.right - cornerRadius,
                            bounds.bottom - cornerRadius,
                            bounds.right - padding,
                            bounds.bottom - padding);
                    path.arcTo(bottomRightArc, 0.0f, 90.0f);
                    path.lineTo(bounds.left + arrowWidth + cornerRadius + padding, bounds.bottom - padding);
                    RectF bottomLeftArc = new RectF(
                            bounds.left + arrowWidth + padding,
                            bounds.bottom - cornerRadius,
                            (bounds.left + cornerRadius) + arrowWidth,
                            bounds.bottom - padding);
                    path.arcTo(bottomLeftArc, 90.0f, 90.0f);
                    // The left-side pointer is drawn bottom to top with the same points as
                    // buildLeftPointerPath, between the bottom-left and top-left corners.
                    path.lineTo((bounds.left + arrowWidth) + padding, (arrowHeight + arrowOffset) - padding / 2);
                    path.lineTo((bounds.left + padding) + padding, arrowOffset + (arrowHeight / 2));
                    path.lineTo((bounds.left + arrowWidth) + padding, (padding / 2) + arrowOffset);
                    path.lineTo((bounds.left + arrowWidth) + padding, (bounds.top + cornerRadius) + padding);
                    RectF topLeftArc = new RectF(
                            bounds.left + arrowWidth + padding,
                            bounds.top + padding,
                            (bounds.left + cornerRadius) + arrowWidth,
                            bounds.top + cornerRadius);
                    path.arcTo(topLeftArc, 180.0f, 90.0f);
                    path.close();
                }
                break;
            case 1:
                if (cornerRadius <= 0.0f) {
                    buildRightPointerPath(bounds, path, padding);
                } else if (padding > 0.0f && padding > cornerRadius) {
                    buildRightPointerPath(bounds, path, padding);
                } else {
                    // Mirror of case 0: the pointer column is on the right, so the right-hand
                    // corners and edge are shifted left by arrowWidth.
                    path.moveTo(bounds.left + cornerRadius + padding, bounds.top + padding);
                    path.lineTo((bounds.width() - cornerRadius) - arrowWidth - padding, bounds.top + padding);
                    RectF topRightArc = new RectF(
                            (bounds.right - cornerRadius) - arrowWidth,
                            bounds.top + padding,
                            (bounds.right - arrowWidth) - padding,
                            bounds.top + cornerRadius);
                    path.arcTo(topRightArc, 270.0f, 90.0f);
                    path.lineTo((bounds.right - arrowWidth) - padding, arrowOffset + (padding / 2));
                    path.lineTo((bounds.right - padding) - padding, (arrowHeight / 2) + arrowOffset);
                    path.lineTo((bounds.right - arrowWidth) - padding, (arrowOffset + arrowHeight) - padding / 2);
                    path.lineTo((bounds.right - arrowWidth) - padding, (bounds.bottom - cornerRadius) - padding);
                    RectF bottomRightArc = new RectF(
                            (bounds.right - cornerRadius) - arrowWidth,
                            bounds.bottom - cornerRadius,
                            (bounds.right - arrowWidth) - padding,
                            bounds.bottom - padding);
                    path.arcTo(bottomRightArc, 0.0f, 90.0f);
                    path.lineTo(bounds.left + arrowWidth + padding, bounds.bottom - padding);
                    RectF bottomLeftArc = new RectF(
                            bounds.left + padding,
                            bounds.bottom - cornerRadius,
                            bounds.left + cornerRadius,
                            bounds.bottom - padding);
                    // No line precedes these two arcs; arcTo supplies the segment from the
                    // previous point to each arc's start.
                    path.arcTo(bottomLeftArc, 90.0f, 90.0f);
                    RectF topLeftArc = new RectF(
                            bounds.left + padding,
                            bounds.top + padding,
                            bounds.left + cornerRadius,
                            bounds.top + cornerRadius);
                    path.arcTo(topLeftArc, 180.0f, 90.0f);
                    path.close();
                }
                break;
            case 2:
                if (cornerRadius <= 0.0f) {
                    buildBottomPointerPath(bounds, path, padding);
                } else if (padding > 0.0f && padding > cornerRadius) {
                    buildBottomPointerPath(bounds, path, padding);
                } else {
                    // The start x takes the smaller of arrowOffset and cornerRadius. With
                    // cornerRadius 12 and padding 2, it is bounds.left + 14 for arrowOffset 30,
                    // and bounds.left + 7 for arrowOffset 5.
                    path.moveTo((bounds.left + Math.min(arrowOffset, cornerRadius)) + padding, (bounds.top + arrowHeight) + padding);
                    path.lineTo(bounds.left + arrowOffset + (padding / 2), (bounds.top + arrowHeight) + padding);
                    // The tip sits on the top edge, inset by twice the padding and centred on the
                    // base at bounds.left + arrowOffset + arrowWidth / 2.
                    path.lineTo(bounds.left + (arrowWidth / 2) + arrowOffset, bounds.top + padding + padding);
                    path.lineTo((bounds.left + arrowWidth + arrowOffset) - padding / 2, (bounds.top + arrowHeight) + padding);
                    path.lineTo((bounds.right - cornerRadius) - padding, (bounds.top + arrowHeight) + padding);
                    RectF topRightArc = new RectF(
                            bounds.right - cornerRadius,
                            bounds.top + arrowHeight + padding,
                            bounds.right - padding,
                            bounds.top + cornerRadius + arrowHeight);
                    path.arcTo(topRightArc, 270.0f, 90.0f);
                    path.lineTo(bounds.right - padding, (bounds.bottom - cornerRadius) - padding);
                    RectF bottomRightArc = new RectF(
                            bounds.right - cornerRadius,
                            bounds.bottom - cornerRadius,
                            bounds.right - padding,
                            bounds.bottom - padding);
                    path.arcTo(bottomRightArc, 0.0f, 90.0f);
                    path.lineTo((bounds.left + cornerRadius) + padding, bounds.bottom - padding);
                    RectF bottomLeftArc = new RectF(
                            bounds.left + padding,
                            bounds.bottom - cornerRadius,
                            bounds.left + cornerRadius,
                            bounds.bottom - padding);
                    path.arcTo(bottomLeftArc, 90.0f, 90.0f);
                    path.lineTo((bounds.left + padding), (bounds.top + arrowHeight + cornerRadius + padding));
                    RectF topLeftArc = new RectF(
                            (bounds.left + padding),
                            (bounds.top + arrowHeight + padding),
                            (bounds.left + cornerRadius),
                            (bounds.top + cornerRadius + arrowHeight));
                    path.arcTo(topLeftArc, 180.0f, 90.0f);
                    path.close();
                }
                break;
            case 3:
                if (cornerRadius <= 0.0f) {
                    buildTopPointerPath(bounds, path, padding);
                } else if (padding > 0.0f && padding > cornerRadius) {
                    buildTopPointerPath(bounds, path, padding);
                } else {
                    // Tip on the bottom edge: the bottom corners and edge are raised by
                    // arrowHeight so the pointer fits beneath the body.
                    path.moveTo(bounds.left + cornerRadius + padding, bounds.top + padding);
                    path.lineTo(bounds.width() - cornerRadius - padding, bounds.top + padding);
                    RectF topRightArc = new RectF(
                            bounds.right - cornerRadius,
                            bounds.top + padding,
                            bounds.right - padding,
                            bounds.top + cornerRadius);
                    path.arcTo(topRightArc, 270.0f, 90.0f);
                    path.lineTo(bounds.right - padding, (bounds.bottom - arrowHeight) - cornerRadius - padding);
                    RectF bottomRightArc = new RectF(
                            bounds.right - cornerRadius,
                            (bounds.bottom - cornerRadius) - arrowHeight,
                            bounds.right - padding,
                            (bounds.bottom - arrowHeight) - padding);
                    path.arcTo(bottomRightArc, 0.0f, 90.0f);
                    // The pointer is drawn right to left, with its tip at bounds.bottom - 2 *
                    // padding as in buildTopPointerPath.
                    path.lineTo(bounds.left + arrowWidth + arrowOffset - padding / 2, (bounds.bottom - arrowHeight) - padding);
                    path.lineTo(bounds.left + arrowOffset + (arrowWidth / 2), bounds.bottom - padding - padding);
                    path.lineTo(bounds.left + arrowOffset + (padding / 2), (bounds.bottom - arrowHeight) - padding);
                    path.lineTo((bounds.left + Math.min(cornerRadius, arrowOffset)) + padding, (bounds.bottom - arrowHeight) - padding);
                    RectF bottomLeftArc = new RectF(
                            bounds.left + padding,
                            (bounds.bottom - cornerRadius) - arrowHeight,
                            bounds.left + cornerRadius,
                            (bounds.bottom - arrowHeight) - padding);
                    path.arcTo(bottomLeftArc, 90.0f, 90.0f);
                    path.lineTo(bounds.left + padding, (bounds.top + cornerRadius) + padding);
                    RectF topLeftArc = new RectF(
                            bounds.left + padding,
                            bounds.top + padding,
                            bounds.left + cornerRadius,
                            bounds.top + cornerRadius);
                    path.arcTo(topLeftArc, 180.0f, 90.0f);
                    path.close();
                }
                break;
        }
    }

    /**
     * Square-cornered body left of a pointer on the right side. The body's right edge is at right
     * - arrowWidth - padding, and the tip is at (right - 2 * padding, arrowOffset + arrowHeight /
     * 2).
     */
    public final void buildRightPointerPath(RectF rectF, Path path, float padding) {
        path.moveTo(rectF.left + padding, rectF.top + padding);
        path.lineTo(rectF.width() - arrowWidth - padding, rectF.top + padding);
        path.lineTo((rectF.right - arrowWidth) - padding, arrowOffset + (padding / 2));
        path.lineTo((rectF.right - padding) - padding, (arrowHeight / 2) + arrowOffset);
        path.lineTo((rectF.right - arrowWidth) - padding, (arrowOffset + arrowHeight) - padding / 2);
        path.lineTo((rectF.right - arrowWidth) - padding, rectF.bottom - padding);
        path.lineTo(rectF.left + padding, rectF.bottom - padding);
        path.lineTo(rectF.left + padding, rectF.top + padding);
        path.close();
    }

    /**
     * Square-cornered body below a pointer on the top edge. The body's top is at top + arrowHeight
     * + padding, and the tip is at (left + arrowOffset + arrowWidth / 2, top + 2 * padding). The
     * contour starts just right of the base's left point and returns there.
     */
    public final void buildBottomPointerPath(RectF rectF, Path path, float padding) {
        path.moveTo(rectF.left + arrowOffset + padding, rectF.top + arrowHeight + padding);
        path.lineTo(rectF.left + arrowOffset + (padding / 2), rectF.top + arrowHeight + padding);
        path.lineTo(rectF.left + (arrowWidth / 2) + arrowOffset, rectF.top + padding + padding);
        path.lineTo((rectF.left + arrowWidth + arrowOffset) - padding / 2, rectF.top + arrowHeight + padding);
        path.lineTo(rectF.right - padding, rectF.top + arrowHeight + padding);
        path.lineTo(rectF.right - padding, rectF.bottom - padding);
        path.lineTo(rectF.left + padding, rectF.bottom - padding);
        path.lineTo(rectF.left + padding, (rectF.top + arrowHeight) + padding);
        path.lineTo(rectF.left + arrowOffset + padding, rectF.top + arrowHeight + padding);
        path.close();
    }

    @Override
    public final void draw(Canvas canvas) {
        // The stroke goes first and the fill on top, so the fill hides the stroke wherever they
        // overlap. A border shows only where strokePath reaches past fillPath, as when fillPath is
        // built with larger padding.
        if (strokeWidth > 0.0f) {
            canvas.drawPath(strokePath, strokePaint);
        }
        canvas.drawPath(fillPath, fillPaint);
    }

    @Override
    public final int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT, telling the framework the drawable may have partly
        // transparent pixels.
        return -3;
    }

    @Override
    public final int getIntrinsicWidth() {
        // Sizes come from the bounds field truncated toward zero, so a width of 120.7 reports 120.
        return (int) bounds.width();
    }

    @Override
    public final int getIntrinsicHeight() {
        return (int) bounds.height();
    }

    @Override
    public final void onBoundsChange(Rect rect) {
        // Only the base class runs here; neither path is rebuilt, so the outline does not follow
        // new bounds by itself.
        super.onBoundsChange(rect);
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
        // Only the fill paint gets the filter; the stroke paint keeps its colours.
        fillPaint.setColorFilter(colorFilter);
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha likewise changes only the fill paint, leaving the stroke paint's alpha as it was.
        fillPaint.setAlpha(alpha);
    }

}
