/*
 * Builds two lookup tables from enum ordinal to a fixed case number. OtpProvider FIREBASE, OTPIQ
 * and TWILIO become 1 to 3, and the seven listed AuthErrorType constants become 1 to 7 in listed
 * order. Each table is sized by values().length, so any constant not listed maps to 0. Each
 * assignment sits in its own try, so a constant missing at run time leaves its slot 0 instead of
 * stopping class initialisation, and the remaining entries are still filled.
 */
package app.driver2;

public abstract class SwitchMaps {
    public static final int[] $SwitchMap$app$driver2$OtpProvider;
    public static final int[] $SwitchMap$app$driver2$AuthErrorType;

    static {
        int[] providers = new int[OtpProvider.values().length];
        try {
            providers[OtpProvider.FIREBASE.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            providers[OtpProvider.OTPIQ.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            providers[OtpProvider.TWILIO.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$driver2$OtpProvider = providers;
        // The second table is separate, and its numbering does not depend on the provider table.
        int[] errors = new int[AuthErrorType.values().length];
        try {
            errors[AuthErrorType.PHONE_NOT_REGISTERED.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            errors[AuthErrorType.PHONE_ALREADY_REGISTERED.ordinal()] = 2;
        } catch (NoSuchFieldError unused) {
        }
        try {
            errors[AuthErrorType.INVALID_PHONE_NUMBER.ordinal()] = 3;
        } catch (NoSuchFieldError unused) {
        }
        try {
            errors[AuthErrorType.INVALID_OTP_CODE.ordinal()] = 4;
        } catch (NoSuchFieldError unused) {
        }
        try {
            errors[AuthErrorType.OTP_PROVIDER_UNAVAILABLE.ordinal()] = 5;
        } catch (NoSuchFieldError unused) {
        }
        try {
            errors[AuthErrorType.RATE_LIMITED.ordinal()] = 6;
        } catch (NoSuchFieldError unused) {
        }
        try {
            errors[AuthErrorType.NONE.ordinal()] = 7;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$app$driver2$AuthErrorType = errors;
    }
}
