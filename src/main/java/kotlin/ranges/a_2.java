package kotlin.ranges;

/** Shrunk holder of kotlin.ranges.RangesKt coerceAtMost(Float, Float). */
public final class a_2 {
    private a_2() {
    }

    public static float j0(float value, float maximum) {
        return RangesKt.coerceAtMost(value, maximum);
    }
}
