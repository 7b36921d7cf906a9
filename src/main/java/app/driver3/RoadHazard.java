/*
 * Lists four road hazard types, each tied to a fixed lowercase string that getWireValue returns.
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RoadHazard {
    Accident("accident"),
    Bump("bump"),
    ClosedRoad("closed_road"),
    HeavyTraffic("heavy_traffic");

    private static final EnumEntries<RoadHazard> $ENTRIES = EnumEntriesKt.enumEntries(values());
    /**
     * Words are joined with underscores; for example, ClosedRoad gives closed_road.
     */
    private final String wireValue;

    RoadHazard(String str) {
        this.wireValue = str;
    }

    public final String getWireValue() {
        return this.wireValue;
    }
}
