/*
 * Builds, once at class load, an array indexed by RideCategory ordinal that gives premium, luxury,
 * comfort_plus, comfort, economy, suv, xl, plus and van the case numbers 1 to 9 in that order, and
 * leaves any other category at 0.
 */
package app.driver3;

import com.seltetix.core.models.DriverWorld;
import com.seltetix.core.models.RideCategory;

/* Ordinal-to-case tables used by switch statements. */
public abstract class RideCategoryMapping {
    public static final int[] $SwitchMap$com$seltetix$core$models$RideCategory;

    static {
        int[] categoryMap = new int[RideCategory.values().length];
        // Each assignment sits in its own try, so a constant missing at run time only leaves its
        // slot at 0 and does not stop class initialization.
        try {
            categoryMap[RideCategory.premium.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[RideCategory.luxury.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[RideCategory.comfort_plus.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[RideCategory.comfort.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            // For example, economy ends up as 5 whatever its ordinal is.
            categoryMap[RideCategory.economy.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[RideCategory.suv.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[RideCategory.xl.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[RideCategory.plus.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            categoryMap[RideCategory.van.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        int[] worldMap = new int[DriverWorld.values().length];
        try {
            worldMap[DriverWorld.airport.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            worldMap[DriverWorld.kia.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            worldMap[DriverWorld.delivery.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$seltetix$core$models$RideCategory = categoryMap;
    }
}
