/*
 * Holds three v0.b_2 values built once at class load from a content object, the flag false and a
 * fixed int. The fade transition takes its content from ButtonKind and the other two from
 * ScreenKind.
 */
package app.driver3;

public abstract class NavTransitions {
    public static final v0.b_2 slideInTransition;
    static {
        slideInTransition = new v0.b_2(ScreenKind.slideInTransitionContent, false, 1572625031);
    }

    public static final v0.b_2 slideOutTransition;
    static {
        slideOutTransition = new v0.b_2(ScreenKind.slideOutTransitionContent, false, -797826564);
    }

    public static final v0.b_2 fadeTransition;
    static {
        fadeTransition = new v0.b_2(ButtonKind.fadeTransitionContent, false, -205098483);
    }
}
