/*
 * Maps each LogisticsServiceType constant's ordinal to a fixed case number (crane 1, towing 2,
 * cargo 3), so switches over the type do not depend on declaration order.
 */
package app.driver2;

import com.seltetix.core.models.LogisticsServiceType;

public abstract class LogisticsServiceOrdinalMap {
    public static final int[] $SwitchMap$com$seltetix$core$models$LogisticsServiceType;

    static {
        int[] iArr = new int[LogisticsServiceType.values().length];
        // A constant absent at run time leaves its slot 0 rather than failing class loading.
        try {
            iArr[LogisticsServiceType.crane.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[LogisticsServiceType.towing.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            iArr[LogisticsServiceType.cargo.ordinal()] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        $SwitchMap$com$seltetix$core$models$LogisticsServiceType = iArr;
    }
}
