/*
 * Maps each RatingLevel ordinal to a branch number: Terrible 1, SoSo 2, Awesome 3.
 */
package app.driver3;

public abstract class RatingSwitchMap {

    public static final int[] $SwitchMap$app$driver3$RatingLevel;

    static {
        int[] map = new int[RatingLevel.values().length];
        // If accessing a constant raises NoSuchFieldError, the catch leaves its slot 0 and class
        // setup still completes.
        try {
            map[RatingLevel.Terrible.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[RatingLevel.SoSo.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            map[RatingLevel.Awesome.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$app$driver3$RatingLevel = map;
    }
}
