/*
 * Immutable value made of a current speed, an effective speed limit and a speeding flag, with
 * field-by-field equals, a matching hashCode and a readable toString. SharedRideState seeds its
 * state flow with the all-zero default instance.
 */
package app.driver3;

public final class DriverSpeedMonitorState {

    public final double currentSpeedKph;
    public final boolean isSpeeding;
    public final double effectiveSpeedLimitKph;

    /**
     * Zero speed, zero limit and not speeding. The constructor it delegates to takes the limit
     * before the flag.
     */
    public DriverSpeedMonitorState() {
        this(0.0, 0.0, false);
    }

    /**
     * isSpeeding is stored exactly as passed; the constructor never compares the speed with the
     * limit.
     */
    public DriverSpeedMonitorState(double currentSpeedKph, double effectiveSpeedLimitKph,
            boolean isSpeeding) {
        this.currentSpeedKph = currentSpeedKph;
        this.isSpeeding = isSpeeding;
        this.effectiveSpeedLimitKph = effectiveSpeedLimitKph;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result = true;
        if (this != obj) {
            if (!(obj instanceof DriverSpeedMonitorState)) {
                return false;
            }
            DriverSpeedMonitorState other = (DriverSpeedMonitorState) obj;
            double otherSpeed = other.currentSpeedKph;
            // Double.compare is used instead of ==, so NaN equals NaN and 0.0 differs from -0.0,
            // which agrees with Double.hashCode.
            if (Double.compare(this.currentSpeedKph, otherSpeed) != 0) {
                return false;
            }
            if (this.isSpeeding != other.isSpeeding) {
                return false;
            }
            result = Double.compare(this.effectiveSpeedLimitKph, other.effectiveSpeedLimitKph) == 0;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // The speed's hash is multiplied by 31 and passed with 31 and the flag to A0.a_2.h. The
        // limit's hash is then added to that result.
        int speedHash = Double.hashCode(this.currentSpeedKph) * 31;
        int combined = A0.a_2.h(speedHash, 31, this.isSpeeding);
        return Double.hashCode(this.effectiveSpeedLimitKph) + combined;
    }

    @Override
    public final String toString() {
        // The printed label is DriverSpeedMonitorUiState rather than the class name, so logs show
        // that text.
        StringBuilder builder = new StringBuilder("DriverSpeedMonitorUiState(currentSpeedKph=");
        builder.append(this.currentSpeedKph);
        builder.append(", isSpeeding=");
        builder.append(this.isSpeeding);
        builder.append(", effectiveSpeedLimitKph=");
        builder.append(this.effectiveSpeedLimitKph);
        builder.append(")");
        return builder.toString();
    }
}
