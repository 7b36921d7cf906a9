// Stand-in for Google Play services' FusedLocationProviderClient (play-services-location is not
// served here; the shrunk code also names its implementation zzbi): the members the app calls,
// handed on to Android's LocationManager. The provider follows the priority (GPS first for high
// accuracy, network first otherwise, among the enabled ones). As with the library, a missing
// location permission throws SecurityException from the call.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.CancellationSignal;
import android.os.Looper;
import androidx.core.content.ContextCompat;
import androidx.core.location.LocationListenerCompat;
import androidx.core.location.LocationManagerCompat;
import androidx.core.location.LocationRequestCompat;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class FusedLocationProviderClient {
    // Keyed by callback across clients, as the library's one location service does.
    private static final Map<LocationCallback, LocationListenerCompat> LISTENERS = new HashMap<>();
    private final Context context;
    private final LocationManager manager;

    FusedLocationProviderClient(Context context) {
        this.context = context;
        this.manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The most recent last-known fix of the enabled providers, or null. */
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || fix.getElapsedRealtimeNanos() > best.getElapsedRealtimeNanos())) {
                best = fix;
            }
        }
        return Tasks.forResult(best);
    }

    /** One fresh fix (null when none comes in time); the task is cancelled with the token. */
    public Task<Location> getCurrentLocation(int priority, CancellationToken token) {
        TaskCompletionSource<Location> result = token == null ? new TaskCompletionSource<>() : new TaskCompletionSource<>(token);
        CancellationSignal signal = new CancellationSignal();
        if (token != null) {
            token.onCanceledRequested(signal::cancel);
        }
        LocationManagerCompat.getCurrentLocation(manager, provider(priority), signal,
                ContextCompat.getMainExecutor(context), result::trySetResult);
        return result.getTask();
    }

    /** Registers (or re-registers) the callback; fixes arrive on the looper's thread. */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        LocationListenerCompat listener = fix -> callback.onLocationResult(new LocationResult(Collections.singletonList(fix)));
        LocationRequestCompat platformRequest = new LocationRequestCompat.Builder(request.getIntervalMillis())
                .setQuality(request.getPriority())
                .setMinUpdateIntervalMillis(request.getMinUpdateIntervalMillis())
                .build();
        LocationManagerCompat.requestLocationUpdates(manager, provider(request.getPriority()), platformRequest, listener, looper);
        synchronized (LISTENERS) {
            LISTENERS.put(callback, listener);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListenerCompat listener;
        synchronized (LISTENERS) {
            listener = LISTENERS.remove(callback);
        }
        if (listener != null) {
            LocationManagerCompat.removeUpdates(manager, listener);
        }
        return Tasks.forResult(null);
    }

    private String provider(int priority) {
        String[] order = priority == Priority.PRIORITY_HIGH_ACCURACY
                ? new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}
                : new String[] {LocationManager.NETWORK_PROVIDER, LocationManager.GPS_PROVIDER};
        for (String provider : order) {
            if (manager.isProviderEnabled(provider)) {
                return provider;
            }
        }
        return manager.getAllProviders().contains(order[0]) ? order[0] : LocationManager.PASSIVE_PROVIDER;
    }
}
