/*
 * Names three one-time-password providers, which SwitchMaps numbers 1 to 3.
 */
package app.driver2;

public enum OtpProvider {
    FIREBASE,
    OTPIQ,
    TWILIO
}
