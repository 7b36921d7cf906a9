package app.driver3

/** The root flow's screen (login, otp, registration, main, …), under the name the resume and style steps use. */
typealias UserStatus = DriverFlowState
