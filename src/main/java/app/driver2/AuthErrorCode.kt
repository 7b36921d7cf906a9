package app.driver2

/** The auth error codes, under the name the OTP request callbacks use. */
typealias AuthErrorCode = AuthErrorType
