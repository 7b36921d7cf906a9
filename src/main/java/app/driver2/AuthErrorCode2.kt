package app.driver2

/** The auth error codes, under the name [DispatchException] uses. */
typealias AuthErrorCode2 = AuthErrorType
