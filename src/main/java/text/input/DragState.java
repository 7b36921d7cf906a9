/*
 * Holds drag settings and state: an enabled flag, a pending request that can be swapped atomically
 * and starts null, and an Animatable starting at 0.
 */
package text.input;

import java.util.concurrent.atomic.AtomicReference;

import runtime.Animatable;

public final class DragState {
    public final boolean enabled;

    public final AtomicReference pendingRequest;

    public final Animatable animatable;

    public DragState(boolean enabled) {
        this.enabled = enabled;
        this.pendingRequest = new AtomicReference(null);
        this.animatable = new Animatable(0.0f);
    }
}
