package com.seltetix.core.models

import java.util.Date

/** A document of the `users` collection. */
data class User(
    val id: String = "",
    val userNumericId: Long? = null,
    val firstName: String = "",
    val middleName: String? = null,
    val lastName: String = "",
    val phoneNumber: String = "",
    val email: String? = null,
    val city: String = "",
    val address: String? = null,
    val isProfileCompleted: Boolean = false,
    val rating: Double? = null,
    val role: String? = null,
    val roles: List<String>? = null,
    val approvalStatus: String? = null,
    val accountStatus: String? = null,
    val accountSuspendedReasonCode: String? = null,
    val accountSuspendedReason: String? = null,
    val accountSuspendedUntil: Date? = null,
    val driverWorld: DriverWorld? = null,
    val driverWorlds: List<DriverWorld> = emptyList(),
    val fcmToken: String? = null,
    val profileImageURL: String? = null,
    val pendingProfileImageURL: String? = null,
    val profileImageStatus: String? = null,
    val profileImageRejectionReason: String? = null,
    val referralCode: String? = null,
    val referralSignupsCount: Int? = null,
    val walletBalance: Double = 0.0,
    val driverCredit: Double = 0.0,
    val driverCreditLimit: Double? = null,
    val cashDebt: Double = 0.0,
    val cashDebtLimit: Double? = null,
)

/** True when the user holds the driver role, as `role` or among `roles` (any letter case). */
fun isDriver(user: User?): Boolean =
    user != null && (listOfNotNull(user.role) + user.roles.orEmpty()).any { it.trim().equals("driver", ignoreCase = true) }

/**
 * The worlds the user drives in: `driverWorlds` when set, else the single `driverWorld`, else taxi.
 */
fun getEffectiveDriverWorlds(user: User): List<DriverWorld> =
    user.driverWorlds.distinct().takeIf { it.isNotEmpty() }
        ?: listOfNotNull(user.driverWorld).ifEmpty { listOf(DriverWorld.taxi) }
