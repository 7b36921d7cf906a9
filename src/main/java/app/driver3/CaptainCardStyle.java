/*
 * Immutable value holding two long values, start and end, plus a goldAccent flag, with equals,
 * hashCode and toString defined over all three fields.
 */
package app.driver3;

import kotlin.ULong;

public final class CaptainCardStyle {
    public final long start;
    public final long end;
    public final boolean goldAccent;

    public CaptainCardStyle(long j, long j2, boolean z) {
        this.start = j;
        this.end = j2;
        this.goldAccent = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CaptainCardStyle)) {
            return false;
        }
        CaptainCardStyle captainCardStyle = (CaptainCardStyle) obj;
        // start and end are matched through G0.r_2.d rather than ==, and goldAccent with ==; all
        // three must agree.
        return G0.r_2.d(this.start, captainCardStyle.start)
            && G0.r_2.d(this.end, captainCardStyle.end)
            && this.goldAccent == captainCardStyle.goldAccent;
    }

    public final int hashCode() {
        int colorField = G0.r_2.h;
        int ulongField = ULong.SIZE_BYTES;
        // Mixes start, end and goldAccent, so any field added to equals must be added here too, or
        // equal styles may hash differently.
        return Boolean.hashCode(this.goldAccent) + A0.a_2.f(Long.hashCode(this.start) * 31, 31, this.end);
    }

    public final String toString() {
        String startText = G0.r_2.j(this.start);
        String endText = G0.r_2.j(this.end);
        boolean z = this.goldAccent;
        return androidx.car.app.i_2.r(
            y2.a_2.c("CaptainCardStyle(start=", startText, ", end=", endText, ", goldAccent="),
            z,
            ")"
        );
    }
}
