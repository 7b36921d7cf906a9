package app.driver3

/** What the requests panel shows: waiting requests, a connecting notice, or nothing. */
enum class RequestsPanelState { PendingRequests, Connecting, None }
