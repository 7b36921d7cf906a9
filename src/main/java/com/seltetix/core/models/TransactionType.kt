package com.seltetix.core.models

/** The kind of a wallet transaction, stored by name. */
enum class TransactionType {
    walletTopUp, topup, initialBonus, questBonus, walletToCredit, payment, rideEarning, refund, commissionDebt,
    walletWithdrawal, withdrawal,
}
