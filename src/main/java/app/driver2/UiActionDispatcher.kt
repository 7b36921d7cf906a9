/*
 * Runs one of seven callbacks chosen by kind against a single captured target: a map lookup,
 * forwarding registration data into a producer, reporting a car action result, drawing a tier
 * shield, styling a MapLibre map, placing a child and drawing a shimmer band.
 */
package app.driver2

import androidx.car.app.CarContext
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import app.driver3.IncentiveScreens
import app.driver3.MapStyle
import app.driver3.MapStyleCallback
import app.driver3.TierInfo
import androidx.car.app.CarToast as ToastFactory
import app.ride.HazardListScreen
import com.seltetix.core.models.DriverRegistrationData
import kotlinx.coroutines.channels.ProducerScope
import kotlin.jvm.functions.Function1
import com.seltetix.driver.R

class UiActionDispatcher(val target: Any, val kind: Int) : (Any?) -> Any? {
    override fun invoke(p0: Any?): Any? {
        return when(kind) {
      // Returns null both for a missing key and for a value that is not a String.
      0 -> {
        (target as Map<String, Any?>)[(p0 as String)] as? String
      }
      1 -> {
        (target as ProducerScope<DriverRegistrationData?>).trySend(p0 as DriverRegistrationData?)
      Unit
      }
      2 -> {
        val it = p0 as Boolean
      val screen = target as HazardListScreen
      screen.isDone = false
      val messageId = if (it) R.string.car_action_done else R.string.car_action_failed
      val carContext: CarContext = screen.carContext
      ToastFactory.makeText(carContext, carContext.getString(messageId), 0).show()
      // On success the screen is popped; on failure it is invalidated so the car host redraws it
      // with isDone reset.
      if (it) {
        carContext.getCarService(androidx.car.app.ScreenManager::class.java).pop()
      } else {
        screen.invalidate()
      }
      Unit
      }
      3 -> {
        // Tier shield: radial glow behind a gradient-filled, double-outlined shield
        val drawScope = p0 as DrawScope
      val tier = target as TierInfo
      val w = drawScope.size.width * 0.7692308f
      // The shield takes about 77% of the canvas width with a 74:82 aspect and is centered: a
      // 130-wide canvas gives w 100 and h about 110.8.
      val h = 82f * w / 74f
      val x = (drawScope.size.width - w) / 2f
      val y = (drawScope.size.height - h) / 2f
      drawScope.drawCircle(brush = Brush.radialGradient(listOf(tier.glow.copy(alpha = 0.45f), tier.glow.copy(alpha = 0f))), radius = drawScope.size.minDimension / 2f)
      drawScope.drawPath(IncentiveScreens.shieldPath(w, h, x, y, 0f), brush = Brush.linearGradient(tier.shieldFill, start = Offset(x, y), end = Offset(x + w, y + h)))
      // Outline widths scale with the shield but have floors; at w 100 they are 2.2 for the outer
      // and 1.6 for the inner outline.
      drawScope.drawPath(IncentiveScreens.shieldPath(w, h, x, y, 0f), color = tier.shieldEdge, style = Stroke(width = Math.max(1.2f, 0.022f * w)))
      drawScope.drawPath(IncentiveScreens.shieldPath(w, h, x, y, 0.09f), color = tier.shieldInner.copy(alpha = 0.75f), style = Stroke(width = Math.max(0.9f, w * 0.016f)))
      Unit
      }
      4 -> {
        val map = p0 as org.maplibre.android.maps.MapView
      val mapStyle = target as MapStyle
      // The background is set at once, before the style is applied asynchronously through
      // MapStyleCallback.
      map.setBackgroundColor(mapStyle.mapBackgroundColorArgb)
      map.getMapAsync(MapStyleCallback(mapStyle, 1))
      Unit
      }
      5 -> {
        // Places the single measured child at the origin
        with(p0 as androidx.compose.ui.layout.Placeable.PlacementScope) { (target as androidx.compose.ui.layout.Placeable).place(0, 0, 0.0f) }
      Unit
      }
      else -> {
        // Shimmer band sweeping across the width as the animated progress advances
        val drawScope = p0 as DrawScope
      val bandWidth = drawScope.size.width * 0.32f
      val travel = drawScope.size.width + bandWidth
      // Progress 0 puts the band just off the left edge and 1 just past the right: width 100 gives
      // band 32, travel 132 and, at 0.5, a start of 34.
      val bandStart = ((target as androidx.compose.runtime.State<*>).value as Number).toFloat() * travel - bandWidth
      val shimmer = Brush.horizontalGradient(listOf(Color(4280266329).copy(alpha = 0.0f), Color(4280266329), Color(4280266329).copy(alpha = 0.0f)), startX = bandStart, endX = bandStart + bandWidth)
      drawScope.drawRect(brush = shimmer, topLeft = Offset(bandStart, 0f), size = Size(bandWidth, drawScope.size.height))
      Unit
      }
      }
    }
}
