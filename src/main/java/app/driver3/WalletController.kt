package app.driver3

/** The sign-in actions the code step's resend row sends the code again with. */
typealias WalletController = app.driver2.ActionState
