package app.driver3;

/**
 * A single shared instance is built once when the class loads.
 */
public abstract class PlainStyles {
    public static final v0.b_2 plainLabel;

    static {
        plainLabel = new v0.b_2(DriverStateHolder.plainLabel, false, -38111779);
    }
}
