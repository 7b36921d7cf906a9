/*
 * Maps each OperationStatus ordinal to case number 1, 2 or 3 for Success, Pending and Failed,
 * built once at class initialization; any other constant keeps 0.
 */
package app.driver3;

public abstract class RideStatusSwitchMap2 {
    public static final int[] $SwitchMap$app$driver3$OperationStatus;

    static {
        int[] map = new int[OperationStatus.values().length];
        try {
            map[OperationStatus.Success.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            map[OperationStatus.Pending.ordinal()] = 2;
        } catch (NoSuchFieldError e2) {
        }
        try {
            map[OperationStatus.Failed.ordinal()] = 3;
        } catch (NoSuchFieldError e3) {
        }
        $SwitchMap$app$driver3$OperationStatus = map;
    }
}
