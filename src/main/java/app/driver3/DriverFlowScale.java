/*
 * Holds a single float factor, and bases equality, hashing and the text form on that factor alone.
 */
package app.driver3;

public final class DriverFlowScale {
    public final float factor;

    public DriverFlowScale(float f) {
        this.factor = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DriverFlowScale)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==.
        return Float.compare(this.factor, ((DriverFlowScale) obj).factor) == 0;
    }

    @Override
    public final int hashCode() {
        return Float.hashCode(this.factor);
    }

    @Override
    public final String toString() {
        return "DriverFlowScale(factor=" + this.factor + ")";
    }
}
