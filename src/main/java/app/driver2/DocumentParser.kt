package app.driver2

/** The ride chat repository, under the name the chat listeners read dates and documents through. */
typealias DocumentParser = RideChatRepository
