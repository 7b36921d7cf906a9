/*
 * View touch listener with two modes chosen by opcode: it either forwards every event to a
 * GestureDetector or times finger-up events for a TapTimingTracker. Both branches return false, so
 * the touch is never consumed and the view's own handling still runs.
 */
package app.driver3;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.widget.TapTimingTracker;

public final class TouchDebounceListener implements View.OnTouchListener {

    public final int opcode;
    public final Object target;

    // 0: forwards events to a GestureDetector
    // 1: reports taps to a TapTimingTracker
    public TouchDebounceListener(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (opcode) {
            case 0: {
                ((GestureDetector) target).onTouchEvent(event);
                return false;
            }
            default: {
                TapTimingTracker tracker = (TapTimingTracker) target;
                tracker.getClass();
                // Action 1 is MotionEvent.ACTION_UP; every other action passes through untouched.
                if (event.getAction() == 1) {
                    long timeSinceLastTap = System.currentTimeMillis() - tracker.lastTapTime;
                    // A lift within 0 to 300 ms of the last recorded tap leaves recentTap as it
                    // was. A longer gap, or a negative one after a clock change, clears it before
                    // handleTap. For example, 250 ms keeps it and 301 ms clears it.
                    boolean outsideTapWindow =
                            (timeSinceLastTap >= 0L && timeSinceLastTap <= 300L) ? false : true;
                    if (outsideTapWindow) {
                        tracker.recentTap = false;
                    }
                    tracker.handleTap();
                    // These run after handleTap, so handleTap still sees the previous tap's
                    // recentTap and lastTapTime.
                    tracker.recentTap = true;
                    tracker.lastTapTime = System.currentTimeMillis();
                }
                return false;
            }
        }
    }
}
