/*
 * Builds a table indexed by LogisticsServiceType ordinal that gives crane 1, towing 2 and cargo 3.
 */
package app.driver3;

import com.seltetix.core.models.LogisticsServiceType;

public abstract class ServiceTypeMapper {

    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsServiceType;

    static {
        // Sized to every constant of the enum. A constant not assigned below, or one whose access
        // raises the caught NoSuchFieldError, keeps 0.
        int[] map = new int[LogisticsServiceType.values().length];
        try {
            map[LogisticsServiceType.crane.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LogisticsServiceType.towing.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[LogisticsServiceType.cargo.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$seltetix$core$models$LogisticsServiceType = map;
    }
}
