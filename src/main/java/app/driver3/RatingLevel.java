/*
 * Lists three rating choices. Each carries a numeric value, a string resource for its label, and
 * two longs built by G0.I_2.d that it stores as fill and strokeColor.
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import com.seltetix.driver.R;

public enum RatingLevel {
    Terrible(1, R.string.rating_level_terrible, G0.I_2.d(4294073428L), G0.I_2.d(4285404434L)),
    SoSo(3, R.string.rating_level_so_so, G0.I_2.d(4294429000L), G0.I_2.d(4285222400L)),
    /**
     * Values are 1, 3 and 5, so no constant has 2 or 4; ordinals are 0, 1 and 2.
     */
    Awesome(5, R.string.rating_level_awesome, G0.I_2.d(4294689949L), G0.I_2.d(4286201117L));

    private static final EnumEntries<RatingLevel> $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final long fill;
    private final int labelRes;
    private final long strokeColor;
    private final int value;

    /**
     * The third argument becomes fill and the fourth strokeColor; swapping them in a constant
     * swaps the two stored values.
     */
    RatingLevel(int i, int i2, long j, long j2) {
        this.value = i;
        this.labelRes = i2;
        this.fill = j;
        this.strokeColor = j2;
    }

    public final int getValue() {
        return this.value;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final long getStrokeColor() {
        return this.strokeColor;
    }

    public final long getFill() {
        return this.fill;
    }
}
