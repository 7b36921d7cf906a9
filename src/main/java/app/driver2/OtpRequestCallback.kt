package app.driver2

/** Receives the failure of an OTP request (a [DispatchException] or the raw error). */
typealias OtpRequestCallback = (Any?) -> Any?
