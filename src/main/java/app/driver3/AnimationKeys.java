package app.driver3;

// Composable lambda instances, each bound to its fixed group key.
public abstract class AnimationKeys {

    /**
     * enterKey and exitKey use different content lambdas and different key numbers.
     */
    public static final v0.b_2 enterKey =
            new v0.b_2(DriverStateHolder.enterContent, false, -1528036008);

    public static final v0.b_2 exitKey =
            new v0.b_2(DriverStateHolder.exitContent, false, 1146217317);
}
