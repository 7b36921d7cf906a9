package data

/** The phone sign-in repository, under the name the sign-in and account actions use. */
typealias AuthRepository = app.driver2.ActionState
