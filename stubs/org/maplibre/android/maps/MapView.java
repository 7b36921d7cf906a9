// Stand-in for MapLibre's MapView (the real one renders tiles with native code, which cannot load
// here): a plain FrameLayout holding one MapLibreMap. The map is ready on the next turn of the main
// loop, as the library's is once its renderer starts; onDraw draws the map's polygons, lines and
// markers over the view's background (no tiles).
package org.maplibre.android.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import java.util.ArrayList;
import java.util.List;
import org.maplibre.android.annotations.Annotation;
import org.maplibre.android.annotations.BasePointCollection;
import org.maplibre.android.annotations.Marker;
import org.maplibre.android.annotations.Polygon;
import org.maplibre.android.annotations.Polyline;
import org.maplibre.android.geometry.LatLng;

public class MapView extends FrameLayout {
    private final MapLibreMap map = new MapLibreMap(this);
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean ready;
    private boolean destroyed;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
        new Handler(Looper.getMainLooper()).post(() -> {
            ready = true;
            List<OnMapReadyCallback> callbacks = new ArrayList<>(pending);
            pending.clear();
            for (OnMapReadyCallback callback : callbacks) {
                callback.onMapReady(map);
            }
        });
    }

    /** Calls back at once when the map is ready, else once it is; never after onDestroy. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (destroyed) {
            return;
        }
        if (ready) {
            callback.onMapReady(map);
        } else {
            pending.add(callback);
        }
    }

    // The stand-in has no render thread to start, pause or stop.
    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
        destroyed = true;
        pending.clear();
    }

    // The library's view holds its render surface at full size, so the map fills the space it is given (also
    // where it is laid out to wrap its content, as DriverMapComposable's AndroidView is).
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float density = getResources().getDisplayMetrics().density;
        Projection projection = map.getProjection();
        for (Annotation annotation : map.annotations) {
            if (!(annotation instanceof BasePointCollection)) {
                continue;
            }
            BasePointCollection shape = (BasePointCollection) annotation;
            boolean polygon = shape instanceof Polygon;
            Path path = new Path();
            for (LatLng point : shape.getPoints()) {
                PointF p = projection.toScreenLocation(point);
                if (path.isEmpty()) {
                    path.moveTo(p.x, p.y);
                } else {
                    path.lineTo(p.x, p.y);
                }
            }
            int color = polygon ? ((Polygon) shape).getFillColor() : ((Polyline) shape).getColor();
            paint.setStyle(polygon ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setStrokeWidth(polygon ? 0 : ((Polyline) shape).getWidth() * density);
            paint.setColor(color);
            paint.setAlpha(Math.round(Color.alpha(color) * Math.max(0f, Math.min(1f, shape.getAlpha()))));
            if (polygon) {
                path.close();
            }
            canvas.drawPath(path, paint);
        }
        for (Annotation annotation : map.annotations) {
            if (!(annotation instanceof Marker) || ((Marker) annotation).getPosition() == null) {
                continue;
            }
            Marker marker = (Marker) annotation;
            PointF p = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (bitmap != null) {
                // The library centres an icon on its position (the label pins leave their lower half empty for that).
                canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() / 2f, p.y - bitmap.getHeight() / 2f, null);
            } else {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(Color.RED);
                canvas.drawCircle(p.x, p.y, 6 * density, paint);
            }
        }
    }
}
