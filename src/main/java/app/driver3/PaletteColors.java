/*
 * Defines three colour constants, each built through ColorFactory.fromLong from a fixed long value
 * when the class is first initialised.
 */
package app.driver3;

import graphics.ColorFactory;

public abstract class PaletteColors {

    /**
     * Computed once during class initialisation and shared from then on.
     */
    public static final long colorA = ColorFactory.fromLong(4294155282L);

    public static final long colorB = ColorFactory.fromLong(4280266329L);

    public static final long colorC = ColorFactory.fromLong(4281056859L);

    static {
        ColorFactory.fromLong(4294967295L);
        ColorFactory.fromLong(4279308561L);
        ColorFactory.fromLong(4287466893L);
        ColorFactory.fromLong(4293455090L);
        ColorFactory.fromLong(4294830313L);
        ColorFactory.fromLong(4293457902L);
        ColorFactory.fromLong(4281056859L);
        ColorFactory.fromLong(4280266329L);
        ColorFactory.fromLong(4294155282L);
        ColorFactory.fromInt(1191182336);
    }
}
