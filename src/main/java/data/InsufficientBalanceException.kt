package data

/** The backend refused to give the driver a ride because the wallet balance or credit is too low. */
class InsufficientBalanceException(message: String? = null) : Exception(message)
