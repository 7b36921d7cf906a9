package app.driver2

/** Why a phone sign-in or sign-up step failed; [message] is what the user is shown. */
enum class AuthErrorType(val message: String) {
    PHONE_NOT_REGISTERED("This phone number is not registered."),
    PHONE_ALREADY_REGISTERED("This phone number is already registered."),
    INVALID_PHONE_NUMBER("The phone number is not valid."),
    INVALID_OTP_CODE("The verification code is not valid."),
    INVALID_OTP_RESPONSE("The verification service gave no session."),
    OTP_PROVIDER_UNAVAILABLE("The verification service is unavailable. Try again later."),
    RATE_LIMITED("Too many attempts. Try again later."),
    NONE(""),
}
