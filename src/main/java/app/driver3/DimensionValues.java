/*
 * Defines shared numeric sizes: nine float literals plus one float copied from another, and seven
 * long text sizes obtained from DriverScreens.sp, all fixed once when the class initialises.
 */
package app.driver3;

import app.driver.ui.DriverScreens;

public abstract class DimensionValues {

    public static final float paddingSmall;

    public static final float paddingMedium;

    public static final float paddingLarge;

    public static final float spacingSmall;

    public static final float spacingMedium;

    public static final float widthSmall;

    public static final float widthMedium;

    public static final float widthWide;

    public static final float heightMedium;

    public static final float heightLarge;

    public static final long textSizeTitle;

    public static final long textSizeDisplay;

    public static final long textSizeBody;

    public static final long textSizeSmall;

    public static final long textSizeHeadline;

    public static final long textSizeCaption;

    public static final long textSizeLabel;

    static {
        paddingSmall= 16;
        paddingMedium= 20;
        paddingLarge= 26;
        spacingSmall= 18;
        // DriverScreens.sp receives whole numbers from 12 to 40, and its long result is stored
        // unchanged.
        textSizeTitle= DriverScreens.sp(26);
        textSizeDisplay= DriverScreens.sp(40);
        // Copies paddingMedium, so it is 20 and follows any change to that literal; Java requires
        // this line to come after paddingMedium is assigned.
        spacingMedium= paddingMedium;
        widthSmall= 14;
        widthMedium= 24;
        widthWide= 118;
        heightMedium= 22;
        heightLarge= 46;
        textSizeBody= DriverScreens.sp(18);
        textSizeSmall= DriverScreens.sp(13);
        textSizeHeadline= DriverScreens.sp(28);
        textSizeCaption= DriverScreens.sp(12);
        textSizeLabel= DriverScreens.sp(15);
    }
}
