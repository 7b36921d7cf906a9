package app.common

import com.google.firebase.Timestamp
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.User
import java.util.Date

/** Lenient readers for stored documents that do not map straight onto their models. */
object Mappers {
    /** A stored role in its canonical spelling ("driver" → "Driver"); blank gives null. */
    fun normalizeRole(role: String?): String? =
        role?.trim()?.takeIf { it.isNotEmpty() }?.lowercase()?.replaceFirstChar { it.uppercase() }

    /** A `users/{uid}` document read field by field; fields of the wrong type take their defaults. */
    fun userFromMap(userId: String, data: Map<String, Any?>): User {
        fun str(key: String) = (data[key] as? String)?.takeIf { it.isNotBlank() }
        fun num(key: String) = (data[key] as? Number)?.toDouble()
        fun world(value: Any?) = DriverWorld.values().firstOrNull { it.name == value }
        return User(
            id = userId,
            userNumericId = (data["userNumericId"] as? Number)?.toLong(),
            firstName = str("firstName").orEmpty(),
            middleName = str("middleName"),
            lastName = str("lastName").orEmpty(),
            phoneNumber = str("phoneNumber").orEmpty(),
            email = str("email"),
            city = str("city").orEmpty(),
            address = str("address"),
            isProfileCompleted = data["isProfileCompleted"] as? Boolean ?: false,
            rating = num("rating"),
            role = str("role"),
            roles = (data["roles"] as? List<*>)?.filterIsInstance<String>(),
            approvalStatus = str("approvalStatus"),
            accountStatus = str("accountStatus"),
            accountSuspendedReasonCode = str("accountSuspendedReasonCode"),
            accountSuspendedReason = str("accountSuspendedReason"),
            accountSuspendedUntil = when (val v = data["accountSuspendedUntil"]) {
                is Timestamp -> v.toDate()
                is Date -> v
                is Number -> Date(v.toLong())
                else -> null
            },
            driverWorld = world(data["driverWorld"]),
            driverWorlds = (data["driverWorlds"] as? List<*>).orEmpty().mapNotNull(::world),
            fcmToken = str("fcmToken"),
            profileImageURL = str("profileImageURL"),
            pendingProfileImageURL = str("pendingProfileImageURL"),
            profileImageStatus = str("profileImageStatus"),
            profileImageRejectionReason = str("profileImageRejectionReason"),
            referralCode = str("referralCode"),
            referralSignupsCount = (data["referralSignupsCount"] as? Number)?.toInt(),
            walletBalance = num("walletBalance") ?: 0.0,
            driverCredit = num("driverCredit") ?: 0.0,
            driverCreditLimit = num("driverCreditLimit"),
            cashDebt = num("cashDebt") ?: 0.0,
            cashDebtLimit = num("cashDebtLimit"),
        )
    }
}
