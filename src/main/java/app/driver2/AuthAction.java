/*
 * Two authentication flows, each carrying the string sent for it and read back through
 * getWireValue.
 */
package app.driver2;

public enum AuthAction {
    SIGN_IN("signIn"),
    SIGN_UP("signUp");

    private final String wireValue;

    AuthAction(String wireValue) {
        this.wireValue = wireValue;
    }

    public String getWireValue() {
        return wireValue;
    }
}
