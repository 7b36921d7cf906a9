package app.driver2

/** The support inbox, under the name the support chat screen holds it by. */
typealias SupportChatRepository = SupportInbox
