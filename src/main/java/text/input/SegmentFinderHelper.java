/*
 * Wraps construction of Android's GraphemeClusterSegmentFinder and a cast to SegmentFinder. warmUp
 * does nothing, and asSegmentFinder throws ClassCastException for any other non-null object.
 */
package text.input;

import android.text.GraphemeClusterSegmentFinder;
import android.text.SegmentFinder;
import android.text.TextPaint;

public abstract class SegmentFinderHelper {

    public static void warmUp() {
    }

    public static GraphemeClusterSegmentFinder createGraphemeClusterFinder(
            CharSequence charSequence, TextPaint textPaint) {
        return new GraphemeClusterSegmentFinder(charSequence, textPaint);
    }

    public static SegmentFinder asSegmentFinder(Object obj) {
        return (SegmentFinder) obj;
    }
}
