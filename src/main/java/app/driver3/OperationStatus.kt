package app.driver3

/** The outcome of a driver operation as the screens show it. */
enum class OperationStatus { Success, Pending, Failed }
