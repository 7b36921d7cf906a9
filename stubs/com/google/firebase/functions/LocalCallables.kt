// Stand-in for the app's Cloud Functions backend (region europe-west1): the callables the app
// calls, each working on the Firestore and Auth stand-ins as the caller expects.
// - acceptShipmentOffer {offerId}: assigns the shipment to the caller (driverId, status "accepted").
// - declineShipmentOffer {offerId}: marks the offer "declined".
// - requestPayout {amount, payoutMethod, superQiNumber | zainCashMsisdn}: records the request; the
//   payout gateway is not reachable here, so it is left unpaid and the answer says so.
// - checkPhoneExists {phone} -> {exists}; requestOtp {phone} -> {otpSessionId} (the code goes to the
//   log); verifyOtp {otpSessionId, code} -> {token} for FirebaseAuth.signInWithCustomToken.
// - createPayment / createZainCashPayment {amount, ...}: the payment gateway is not reachable here:
//   the payment is recorded as "unpaid" and no checkout link is given; getPaymentStatus /
//   verifyZainCashPayment {reference | transactionId} answer its stored status, so it never turns paid.
// - resendVerificationEmail {email} -> {ok} (the code goes to the log); verifyEmailCode {email, code}
//   -> {ok}: a right code marks users/{uid} {email, emailVerified: true}.
package com.google.firebase.functions

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.firebase.functions.FirebaseFunctionsException.Code
import firebase.local.LocalBackend
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

internal object LocalCallables {
    /** OTP sessions: id to (phone, code). */
    private val otpSessions = ConcurrentHashMap<String, Pair<String, String>>()

    /** Email codes sent: uid to (email, code). */
    private val emailCodes = ConcurrentHashMap<String, Pair<String, String>>()

    private fun error(code: Code, message: String): Nothing = throw FirebaseFunctionsException(message, code, null)

    private fun uid(): String = FirebaseAuth.getInstance().currentUser?.uid ?: error(Code.UNAUTHENTICATED, "The function must be called while authenticated.")

    private fun Map<*, *>.string(key: String): String =
        (this[key] as? String)?.trim()?.takeIf { it.isNotEmpty() } ?: error(Code.INVALID_ARGUMENT, "$key is required")

    fun call(name: String, data: Map<*, *>): Any? = when (name) {
        "acceptShipmentOffer" -> acceptShipmentOffer(data.string("offerId"))
        "declineShipmentOffer" -> declineShipmentOffer(data.string("offerId"))
        "requestPayout" -> requestPayout(data)
        "checkPhoneExists" -> mapOf("exists" to phoneExists(phone(data)))
        "requestOtp" -> {
            val phone = phone(data)
            val sessionId = UUID.randomUUID().toString()
            otpSessions[sessionId] = phone to PhoneAuthProvider.sendCode(phone)
            mapOf("otpSessionId" to sessionId)
        }
        "verifyOtp" -> {
            val session = otpSessions[data.string("otpSessionId")] ?: error(Code.NOT_FOUND, "OTP session not found or expired")
            if (session.second != data.string("code")) error(Code.INVALID_ARGUMENT, "Invalid verification code")
            otpSessions.remove(data["otpSessionId"])
            val uid = synchronized(LocalBackend) {
                LocalBackend.accounts.entries.firstOrNull { it.value == session.first }?.key
                    ?: UUID.randomUUID().toString().replace("-", "").take(28).also { LocalBackend.accounts[it] = session.first }
            }
            val token = UUID.randomUUID().toString()
            FirebaseAuth.tokens[token] = uid
            mapOf("token" to token, "uid" to uid)
        }
        "createPayment", "createZainCashPayment" -> {
            val ref = FirebaseFirestore.getInstance().collection("payments").document()
            ref.set(mapOf("driverId" to uid(), "amount" to data["amount"], "status" to "unpaid", "createdAt" to FieldValue.serverTimestamp()))
            mapOf("reference" to ref.id, "transactionId" to ref.id, "url" to null, "status" to "unpaid")
        }
        "getPaymentStatus", "verifyZainCashPayment" -> {
            val id = (data["reference"] ?: data["transactionId"]) as? String
            val stored = id?.let { FirebaseFirestore.getInstance().document("payments/$it").get().result.data }
            mapOf("status" to (stored?.get("status") ?: "unpaid"))
        }
        "resendVerificationEmail" -> {
            val email = data.string("email")
            val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
            emailCodes[uid()] = email to code
            android.util.Log.i("FirebaseFunctions", "Email verification code for $email: $code")
            mapOf("ok" to true)
        }
        "verifyEmailCode" -> {
            val uid = uid()
            val sent = emailCodes[uid] ?: error(Code.NOT_FOUND, "No code was sent to this email")
            if (sent.second != data.string("code")) error(Code.INVALID_ARGUMENT, "Invalid verification code")
            emailCodes.remove(uid)
            FirebaseFirestore.getInstance().document("users/$uid").set(mapOf("email" to sent.first, "emailVerified" to true), SetOptions.merge())
            mapOf("ok" to true)
        }
        else -> error(Code.NOT_FOUND, "Function $name is not deployed")
    }

    private fun phone(data: Map<*, *>): String =
        ((data["phone"] ?: data["phoneNumber"]) as? String)?.replace(" ", "")?.takeIf { it.isNotEmpty() } ?: error(Code.INVALID_ARGUMENT, "phone is required")

    private fun phoneExists(phone: String): Boolean =
        LocalBackend.accounts.containsValue(phone) ||
            !FirebaseFirestore.getInstance().collection("users").whereEqualTo("phoneNumber", phone).limit(1).get().result.isEmpty

    private fun acceptShipmentOffer(offerId: String): Map<String, Any?> {
        val uid = uid()
        val db = FirebaseFirestore.getInstance()
        val offerRef = db.collection("shipment_offers").document(offerId)
        val task = db.runTransaction { tx ->
            val offer = tx.get(offerRef)
            if (offer.exists()) {
                val offeredTo = offer.getString("driverId")
                if (!offeredTo.isNullOrBlank() && offeredTo != uid) error(Code.PERMISSION_DENIED, "This offer was made to another driver")
                if (offer.getString("status") != "offered") error(Code.FAILED_PRECONDITION, "This offer is no longer available")
            }
            // The offer id doubles as the shipment id unless the offer names its shipment.
            val shipmentId = offer.getString("shipmentId") ?: offerId
            val shipmentRef = db.collection("shipments").document(shipmentId)
            val shipment = tx.get(shipmentRef)
            if (!shipment.exists()) error(Code.NOT_FOUND, "Shipment not found")
            val assigned = shipment.getString("driverId")?.trim().orEmpty()
            if (assigned.isNotEmpty() && assigned != uid) error(Code.FAILED_PRECONDITION, "This shipment was already taken")
            if (shipment.getString("status") !in setOf(null, "pending", "searching")) error(Code.FAILED_PRECONDITION, "This shipment can no longer be accepted")
            tx.set(
                shipmentRef,
                mapOf("driverId" to uid, "status" to "accepted", "offerId" to offerId, "acceptedAt" to FieldValue.serverTimestamp(), "updatedAt" to FieldValue.serverTimestamp()),
                SetOptions.merge(),
            )
            if (offer.exists()) tx.update(offerRef, mapOf("status" to "accepted", "respondedAt" to FieldValue.serverTimestamp()))
            shipmentId
        }
        task.exception?.let { throw it }
        return mapOf("success" to true, "shipmentId" to task.result)
    }

    private fun declineShipmentOffer(offerId: String): Map<String, Any?> {
        val uid = uid()
        val offerRef = FirebaseFirestore.getInstance().collection("shipment_offers").document(offerId)
        val offer = offerRef.get().result
        if (!offer.exists()) error(Code.NOT_FOUND, "Offer not found")
        val offeredTo = offer.getString("driverId")
        if (!offeredTo.isNullOrBlank() && offeredTo != uid) error(Code.PERMISSION_DENIED, "This offer was made to another driver")
        offerRef.update(mapOf("status" to "declined", "respondedAt" to FieldValue.serverTimestamp()))
        return mapOf("success" to true)
    }

    private fun requestPayout(data: Map<*, *>): Map<String, Any?> {
        val uid = uid()
        val amount = (data["amount"] as? Number)?.toDouble()?.takeIf { it > 0 } ?: error(Code.INVALID_ARGUMENT, "amount must be a positive number")
        val method = data.string("payoutMethod")
        val account = when (method) {
            "superqi" -> data.string("superQiNumber")
            "zaincash" -> data.string("zainCashMsisdn")
            else -> error(Code.INVALID_ARGUMENT, "Unknown payout method $method")
        }
        val db = FirebaseFirestore.getInstance()
        val balance = db.collection("users").document(uid).get().result.getDouble("walletBalance") ?: 0.0
        if (amount > balance) return mapOf("success" to false, "error" to "Insufficient wallet balance")
        db.collection("payout_requests").add(
            mapOf(
                "driverId" to uid, "amount" to amount, "payoutMethod" to method, "account" to account,
                "status" to "unpaid", "createdAt" to FieldValue.serverTimestamp(),
            )
        )
        return mapOf("success" to false, "status" to "unpaid", "error" to "The payout gateway did not pay this request")
    }
}
