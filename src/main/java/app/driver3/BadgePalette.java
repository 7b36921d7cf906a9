/*
 * Holds three packed colour values for a badge as an immutable value object with value equality.
 * equals, hashCode and toString each read the fields in the order start, end, badgeText.
 */
package app.driver3;

import graphics.Color2;

public final class BadgePalette {
    public final long start;
    public final long end;
    public final long badgeText;
    public BadgePalette(long start, long end, long badgeText) {
        this.start = start;
        this.end = end;
        this.badgeText = badgeText;
    }
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BadgePalette)) {
            return false;
        }
        BadgePalette other = (BadgePalette) o;
        long thisStart = this.start;
        long otherStart = other.start;
        // Colours are compared through Color2.areEqual rather than with ==, one field at a time,
        // and the method returns false at the first mismatch.
        if (!Color2.areEqual(thisStart, otherStart)) {
            return false;
        }
        if (!Color2.areEqual(this.end, other.end)) {
            return false;
        }
        if (!Color2.areEqual(this.badgeText, other.badgeText)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = Color2.stable;
        int b = kotlin.ULong.SIZE_BYTES;

        // The hash starts from start, folds in end through HashUtils.combine with the running
        // value times 31, and then adds the hash of badgeText.
        int bits = Long.hashCode(start);
        bits = hashing.HashUtils.combine(bits * 31, 31, end);
        bits = bits + Long.hashCode(badgeText);
        return bits;
    }

    @Override
    public final String toString() {
        // Each colour is rendered with Color2.format, so the text shows formatted colours rather
        // than raw long values.
        String startStr = Color2.format(start);
        String endStr = Color2.format(end);
        String badgeTextStr = Color2.format(badgeText);

        java.lang.StringBuilder sb = new java.lang.StringBuilder("DriverAddMoneyPalette(start=");
        sb.append(startStr);
        sb.append(", end=");
        sb.append(endStr);
        sb.append(", badgeText=");
        sb.append(badgeTextStr);
        sb.append(")");
        return sb.toString();
    }
}
