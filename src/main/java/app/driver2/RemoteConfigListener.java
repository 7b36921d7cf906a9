/*
 * Applies live snapshot updates to the shared RemoteConfig values, and kind chooses which settings
 * one instance handles. Kind 0 updates windowSeconds, kind 1 updates timeoutSeconds, and any other
 * kind updates enabled and radiusMeters. Each branch ignores events that carry an error or no
 * snapshot, snapshots without data, and fields of the wrong type. A bad or missing value therefore
 * leaves the previous setting, or the default, in place.
 */
package app.driver2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;

import java.util.Map;

public final class RemoteConfigListener implements EventListener {

    /**
     * Fixed at construction, so one listener instance serves a single group of settings.
     */
    public final int kind;

    public RemoteConfigListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onEvent(Object value, FirebaseFirestoreException error) {
        int kind = this.kind;
        DocumentSnapshot snapshot = (DocumentSnapshot) value;
        switch (kind) {
            case 0:
                if (error == null && snapshot != null) {
                    Map map = snapshot.getData();
                    if (map != null) {
                        Object windowValue = map.get("windowSeconds");
                        Number number;
                        if (windowValue instanceof Number) {
                            number = (Number) windowValue;
                        } else {
                            number = null;
                        }
                        if (number != null) {
                            // longValue truncates fractions and negatives clamp to 0, so 12.7
                            // stores 12 and -5 stores 0.
                            long longValue = number.longValue();
                            RemoteConfig.windowSeconds.set(longValue < 0L ? 0L : longValue);
                        }
                    }
                }
                break;
            case 1:
                if (error == null && snapshot != null) {
                    Map map = snapshot.getData();
                    if (map != null) {
                        Object timeoutValue = map.get("timeoutSeconds");
                        Number number;
                        if (timeoutValue instanceof Number) {
                            number = (Number) timeoutValue;
                        } else {
                            number = null;
                        }
                        if (number != null) {
                            long longValue = number.longValue();
                            // Same clamp as the window value: a negative timeout becomes 0 instead
                            // of being rejected.
                            RemoteConfig.timeoutSeconds.set(longValue < 0L ? 0L : longValue);
                        }
                    }
                }
                break;
            default:
                if (error == null && snapshot != null) {
                    Map map = snapshot.getData();
                    if (map != null) {
                        Object enabledValue = map.get("enabled");
                        // number starts null, so a missing or non-numeric radiusMeters skips the
                        // radius update.
                        Number number = null;
                        Boolean enabled;
                        // Only a real Boolean counts; a number or a string under enabled is
                        // ignored.
                        if (enabledValue instanceof Boolean) {
                            enabled = (Boolean) enabledValue;
                        } else {
                            enabled = null;
                        }
                        if (enabled != null) {
                            RemoteConfig.enabled = enabled;
                        }
                        Object radiusValue = map.get("radiusMeters");
                        if (radiusValue instanceof Number) {
                            number = (Number) radiusValue;
                        }
                        if (number != null) {
                            double doubleValue = number.doubleValue();
                            // Zero and negative radii are rejected rather than clamped, so 0 keeps
                            // the current radius, for example the 50.0 default.
                            if (doubleValue > 0.0) {
                                RemoteConfig.radiusMeters = doubleValue;
                            }
                        }
                    }
                }
                break;
        }
    }
}
