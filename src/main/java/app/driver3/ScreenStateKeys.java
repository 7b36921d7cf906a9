/*
 * Builds four v0.b_2 values at class load, one each for loading, error, empty and content, each
 * pairing a ComposeNavigation entry with false and its own integer key.
 */
package app.driver3;

// Composable lambda instances, each bound to its fixed group key.
public abstract class ScreenStateKeys {

    public static final v0.b_2 loadingKey =
            new v0.b_2(ComposeNavigation.content25, false, 1295284899);

    public static final v0.b_2 errorKey =
            new v0.b_2(ComposeNavigation.content26, false, -524639004);

    public static final v0.b_2 emptyKey =
            new v0.b_2(ComposeNavigation.content27, false, -412862337);

    public static final v0.b_2 contentKey =
            new v0.b_2(ComposeNavigation.content28, false, -1750965029);
}
