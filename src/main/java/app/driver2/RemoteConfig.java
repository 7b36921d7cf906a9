/*
 * Process-wide settings with built-in defaults that RemoteConfigListener overwrites from
 * snapshots. Volatile fields and AtomicLong make each write visible to readers on other threads.
 */
package app.driver2;

import com.google.firebase.firestore.ListenerRegistration;

import java.util.concurrent.atomic.AtomicLong;

public abstract class RemoteConfig {
    public static volatile boolean enabled = true;
    public static volatile double radiusMeters = 50.0;

    public static final AtomicLong timeoutSeconds = new AtomicLong(70L);

    public static final AtomicLong windowSeconds = new AtomicLong(180L);

    /**
     * Handles for listener subscriptions, null until something assigns them.
     */
    public static volatile ListenerRegistration searchTimeoutRegistration;

    public static volatile ListenerRegistration cancellationRegistration;

    public static volatile ListenerRegistration pickupProximityRegistration;
}
