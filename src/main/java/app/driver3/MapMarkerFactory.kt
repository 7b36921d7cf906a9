/*
 * Draws MapLibre marker icons on Android bitmaps: pill-shaped labels for pickup and drop points,
 * and a driver marker that is either a rotated image or three concentric circles. The pickup, drop
 * and driver methods first look in one shared concurrent cache keyed on their inputs. They store
 * new icons with putIfAbsent, so callers that race on a key all get the one stored instance.
 * createLabelMarker does the label drawing and has no cache of its own. All sizes are dp values
 * scaled by the display density.
 */
package app.driver3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BlurMaskFilter
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.text.TextPaint
import org.maplibre.android.annotations.Icon
import org.maplibre.android.annotations.IconFactory
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.roundToInt
import com.seltetix.driver.R

object MapMarkerFactory {
    val greenColor      = Color.parseColor("#1FAE59")
    val redColor        = Color.parseColor("#FF3B30")
    val primaryColor    = greenColor
    val blueColor       = Color.parseColor("#3B82F5")
    val accentColor     = Color.parseColor("#1686F8")
    /**
     * Decoded lazily on the first call with useIcon, then reused for every size and rotation; if
     * decoding fails it stays null and the next call tries again.
     */
    var driverIcon: Bitmap? = null
    val bitmapCache     = ConcurrentHashMap<String, Icon>()

    fun createPickupMarker(
        color: Int,
        context: Context,
        label: String?
    ): Icon {
        // null and an empty label share this key, but a label of only spaces gets its own entry
        // even though it draws the same default text.
        val cacheKey = "pickup:${color}:${label.orEmpty()}"
        bitmapCache[cacheKey]?.let { return it }
        val appContext = context.applicationContext
        val text = label
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: appContext.getString(R.string.dm_pickup)
        val created = createLabelMarker(color, appContext, text)
        // If another thread stored this key first, its icon is returned and the one just drawn is
        // dropped.
        return bitmapCache.putIfAbsent(cacheKey, created) ?: created
    }

    fun createDropMarker(
        color: Int,
        context: Context,
        label: String?
    ): Icon {
        // Same caching and fallback rules as the pickup marker, with its own key prefix and
        // default text.
        val cacheKey = "drop:${color}:${label.orEmpty()}"
        bitmapCache[cacheKey]?.let { return it }
        val appContext = context.applicationContext
        val text = label
            ?.trim()
            ?.takeIf { it.isNotEmpty() }
            ?: appContext.getString(R.string.drop_default)
        val created = createLabelMarker(color, appContext, text)
        return bitmapCache.putIfAbsent(cacheKey, created) ?: created
    }

    fun createDriverMarker(
        context: Context,
        sizeDp: Float,
        rotation: Float,
        useIcon: Boolean
    ): Icon {
        // Rotation is rounded to whole degrees for the key, so 44.6 and 45.4 both map to 45 and
        // share the icon drawn at whichever angle came first.
        val cacheKey = "driver:$sizeDp:${rotation.roundToInt()}:$useIcon"
        bitmapCache[cacheKey]?.let { return it }
        val appContext = context.applicationContext
        // Never below 24 px: for example, 10 dp at density 2 gives 20 px, which is raised to 24.
        val sizePx = (sizeDp * appContext.resources.displayMetrics.density)
            .roundToInt()
            .coerceAtLeast(24)
        val bitmap = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        if (useIcon) {
            val icon = driverIcon ?: runCatching {
                BitmapFactory.decodeResource(appContext.resources, R.drawable.ic_driver_marker)
            }.getOrNull().also {
                driverIcon = it
            }
            // If the image can't be decoded, the bitmap stays fully transparent but is still
            // cached under this key.
            if (icon != null) {
                val center = sizePx / 2f
                canvas.save()
                // Rotates about the bitmap centre; the save/restore pair keeps the rotation from
                // affecting anything drawn on this canvas afterwards.
                canvas.rotate(rotation, center, center)
                val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                    isFilterBitmap = true
                }
                canvas.drawBitmap(icon, null, RectF(0f, 0f, sizePx.toFloat(), sizePx.toFloat()), paint)
                canvas.restore()
            }
        } else {
            val paintRing = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = accentColor.withAlpha(52)
            }
            val paintFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
            }
            val paintDot = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = accentColor
            }
            val center = sizePx / 2f
            // Drawn largest first, so each circle covers the one before: a translucent accent ring
            // (alpha 52 of 255) with radius 0.42 of the side, white at 0.29, and the accent dot at
            // 0.22.
            canvas.drawCircle(center, center, sizePx * 0.42f, paintRing)
            canvas.drawCircle(center, center, sizePx * 0.29f, paintFill)
            canvas.drawCircle(center, center, sizePx * 0.22f, paintDot)
        }
        val created = IconFactory.getInstance(appContext).fromBitmap(bitmap)
        return bitmapCache.putIfAbsent(cacheKey, created) ?: created
    }

    private fun Int.withAlpha(alpha: Int): Int {
        return Color.argb(alpha, Color.red(this), Color.green(this), Color.blue(this))
    }

    /**
     * Every call draws a new bitmap and icon; the pickup and drop methods put the cache in front
     * of it.
     */
    fun createLabelMarker(
        color: Int,
        context: Context,
        label: String
    ): Icon {
        val density = context.resources.displayMetrics.density
        // Each maxOf of two constants picks the larger, so these values are fixed: text 14.28 dp,
        // side padding 17.64 dp, text padding 7.56 dp and tail 4 dp.
        val textSize = maxOf(14.28f, 12f) * density
        val labelPadding = maxOf(17.64f, 14f) * density
        val textPadding = maxOf(7.5600004f, 7f) * density
        val tailWidth = maxOf(3.36f, 4f) * density
        // The inner tail is 1.8 dp narrower than the outer one but never under 1.6 dp; with the 4
        // dp tail this gives 2.2 dp.
        val tailInnerWidth = (tailWidth - (1.8f * density)).coerceAtLeast(1.6f * density)
        // These two stay in dp; their sum of 25.2 dp is converted to px and becomes the space
        // below the pill where the tail is drawn.
        val margin = maxOf(20.16f, 18f)
        val horizontalPadding = maxOf(5.04f, 5f)
        val verticalPadding = margin + horizontalPadding
        val verticalPaddingPx = verticalPadding * density
        val shadowOffset = 3f * density

        val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.WHITE
            this.textSize = textSize
            typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
        val textWidth = textPaint.measureText(label)
        val metrics = textPaint.fontMetrics
        val textHeight = metrics.descent - metrics.ascent
        val containerHeight = textHeight + textPadding * 2
        // Text plus side padding, but never less than 2.35 times the height, so short labels still
        // give a wide pill.
        val containerWidth = max(
            textWidth + labelPadding * 2,
            containerHeight * 2.35f
        )
        val cornerRadius = containerHeight * 0.48f
        val baseSize = 4f * density
        val width = (containerWidth + baseSize * 2).roundToInt()
        val height = (verticalPaddingPx + (shadowOffset + containerHeight)).roundToInt()

        // The bitmap is twice the drawn height, leaving the lower half empty, so the tail ends
        // exactly at the bitmap's vertical centre.
        val bitmap = Bitmap.createBitmap(width, height * 2, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)

        val centerX = width / 2f
        val containerTop = shadowOffset
        val containerBottom = containerTop + containerHeight
        val containerLeft = (width - containerWidth) / 2f
        val containerRight = (width + containerWidth) / 2f
        val container = RectF(containerLeft, containerTop, containerRight, containerBottom)

        val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.argb(56, 0, 0, 0)
            maskFilter = BlurMaskFilter(shadowOffset, BlurMaskFilter.Blur.NORMAL)
        }
        // The pill shifted down by the shadow offset and blurred by that same radius; it is drawn
        // first so the fill covers its upper part.
        val shadowRect = RectF(
            container.left,
            container.top + shadowOffset,
            container.right,
            container.bottom + shadowOffset
        )
        canvas.drawRoundRect(shadowRect, cornerRadius, cornerRadius, shadowPaint)

        val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = color
        }
        canvas.drawRoundRect(container, cornerRadius, cornerRadius, fillPaint)

        val highlightInset = 2f * density
        // The top 46% of the pill, inset by 2 dp, gets a faint white outline and fill that act as
        // a gloss.
        val highlightRect = RectF(
            container.left + highlightInset,
            container.top + highlightInset,
            container.right - highlightInset,
            container.top + containerHeight * 0.46f
        )
        val highlightStroke = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.argb(46, 255, 255, 255)
            style = Paint.Style.STROKE
            strokeWidth = 1f * density
        }
        canvas.drawRoundRect(highlightRect, cornerRadius * 0.7f, cornerRadius * 0.7f, highlightStroke)
        val highlightFill = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.argb(26, 255, 255, 255)
        }
        canvas.drawRoundRect(highlightRect, cornerRadius * 0.7f, cornerRadius * 0.7f, highlightFill)

        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.argb(245, 255, 255, 255)
            style = Paint.Style.STROKE
            strokeWidth = 1.8f * density
        }
        canvas.drawRoundRect(container, cornerRadius, cornerRadius, borderPaint)

        val textX = centerX - textWidth / 2f
        // Centres the ascent-to-descent box vertically in the pill; ascent is negative, so the
        // baseline sits below the centre.
        val textBaseline = container.centerY() - (metrics.ascent + metrics.descent) / 2f
        canvas.drawText(label, textX, textBaseline, textPaint)

        val tailWidthHalf = tailWidth / 2f
        // The tail starts 1 dp inside the pill's bottom so no gap shows, and it runs down to
        // height, which is the bitmap's midpoint.
        val tailTop = container.bottom - 1f * density
        val tailBottom = height.toFloat()
        val tailRect = RectF(
            centerX - tailWidthHalf,
            tailTop,
            centerX + tailWidthHalf,
            tailBottom
        )
        val tailPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            this.color = Color.argb(250, 255, 255, 255)
        }
        canvas.drawRoundRect(tailRect, tailWidthHalf, tailWidthHalf, tailPaint)

        val innerTailWidth = tailInnerWidth / 2f
        val innerTailTop = tailRect.top + 0.6f * density
        val innerTailBottom = tailRect.bottom - 0.6f * density
        val innerTailRect = RectF(
            centerX - innerTailWidth,
            innerTailTop,
            centerX + innerTailWidth,
            innerTailBottom
        )
        // The inner strip reuses the pill's fill colour and is 0.6 dp shorter at each end, so the
        // tail reads as a white-edged stem in the marker colour.
        canvas.drawRoundRect(innerTailRect, innerTailWidth, innerTailWidth, fillPaint)

        return IconFactory.getInstance(context).fromBitmap(bitmap)
    }
}
