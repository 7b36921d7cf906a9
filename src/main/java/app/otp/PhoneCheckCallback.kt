package app.otp

/** Receives whether the checked phone number already belongs to an account. */
typealias PhoneCheckCallback = (Boolean) -> Unit
