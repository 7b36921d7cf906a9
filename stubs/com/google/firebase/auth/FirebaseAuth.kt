// Stand-in for Firebase Authentication (com.google.firebase:firebase-auth, not served here): phone
// sign-in without SMS. verifyPhoneNumber makes a 6-digit code and prints it to the log (tag
// FirebaseAuth); the user types it, and signInWithCredential checks it. Accounts and the signed-in
// user live in firebase.local.LocalBackend (seeded at start); a custom token comes from the
// functions stand-in's OTP callables.
package com.google.firebase.auth

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseException
import firebase.local.LocalBackend
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

class FirebaseAuth private constructor() {
    private val listeners = CopyOnWriteArrayList<AuthStateListener>()

    fun interface AuthStateListener {
        fun onAuthStateChanged(auth: FirebaseAuth)
    }

    val currentUser: FirebaseUser?
        get() = LocalBackend.signedInUid?.let { FirebaseUser(it, LocalBackend.accounts[it]) }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val phone = (credential as? PhoneAuthCredential)?.let { pending.remove(it.verificationId to it.smsCode) }
            ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_VERIFICATION_CODE", "The SMS verification code is invalid."))
        val uid = synchronized(LocalBackend) {
            LocalBackend.accounts.entries.firstOrNull { it.value == phone }?.key
                ?: UUID.randomUUID().toString().replace("-", "").take(28).also { LocalBackend.accounts[it] = phone }
        }
        return signIn(uid)
    }

    fun signInWithCustomToken(token: String): Task<AuthResult> {
        val uid = tokens.remove(token)
            ?: return Tasks.forException(FirebaseAuthException("ERROR_INVALID_CUSTOM_TOKEN", "The custom token is invalid."))
        return signIn(uid)
    }

    /**
     * Unlike Firebase, where sign-in completes later, the returned Task is already complete, and
     * listeners run on the caller's thread before it returns.
     */
    private fun signIn(uid: String): Task<AuthResult> {
        LocalBackend.signedInUid = uid
        notifyListeners()
        val user = currentUser
        return Tasks.forResult(object : AuthResult {
            override val user = user
        })
    }

    fun signOut() {
        LocalBackend.signedInUid = null
        notifyListeners()
    }

    fun addAuthStateListener(listener: AuthStateListener) {
        listeners += listener
        listener.onAuthStateChanged(this)
    }

    fun removeAuthStateListener(listener: AuthStateListener) {
        listeners -= listener
    }

    private fun notifyListeners() = listeners.forEach { it.onAuthStateChanged(this) }

    companion object {
        /** Codes sent and not yet used: (verificationId, code) to phone number. */
        internal val pending = java.util.concurrent.ConcurrentHashMap<Pair<String, String?>, String>()

        /** Custom tokens made by the OTP callables, to the uid they sign in. */
        internal val tokens = java.util.concurrent.ConcurrentHashMap<String, String>()

        private val shared by lazy { LocalBackend.ensureSeeded(); FirebaseAuth() }

        @JvmStatic
        fun getInstance(): FirebaseAuth = shared
    }
}

class FirebaseUser internal constructor(val uid: String, val phoneNumber: String?) {
    override fun equals(other: Any?) = other is FirebaseUser && other.uid == uid && other.phoneNumber == phoneNumber
    override fun hashCode() = uid.hashCode()
}

interface AuthResult {
    val user: FirebaseUser?
}

open class AuthCredential internal constructor(val provider: String)

class PhoneAuthCredential internal constructor(internal val verificationId: String, val smsCode: String?) : AuthCredential("phone")

open class FirebaseAuthException(val errorCode: String, message: String) : FirebaseException(message)

class PhoneAuthOptions private constructor(
    internal val phoneNumber: String,
    internal val callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks,
) {
    class Builder internal constructor() {
        private var phoneNumber = ""
        private var callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks? = null

        fun setPhoneNumber(phoneNumber: String) = apply { this.phoneNumber = phoneNumber }
        /**
         * In this stub the timeout, activity and resending token are ignored, whereas Firebase
         * uses them for the auto-retrieval timeout, the activity binding and forcing a resend.
         */
        fun setTimeout(timeout: Long, unit: TimeUnit) = this
        fun setActivity(activity: Activity) = this
        fun setCallbacks(callbacks: PhoneAuthProvider.OnVerificationStateChangedCallbacks) = apply { this.callbacks = callbacks }
        fun setForceResendingToken(token: PhoneAuthProvider.ForceResendingToken) = this
        fun build(): PhoneAuthOptions = PhoneAuthOptions(phoneNumber, requireNotNull(callbacks) { "You must specify callbacks on your PhoneAuthOptions." })
    }

    companion object {
        @JvmStatic
        fun newBuilder(auth: FirebaseAuth): Builder = Builder()
    }
}

class PhoneAuthProvider private constructor() {
    class ForceResendingToken internal constructor()

    abstract class OnVerificationStateChangedCallbacks {
        abstract fun onVerificationCompleted(credential: PhoneAuthCredential)
        abstract fun onVerificationFailed(e: FirebaseException)
        open fun onCodeSent(verificationId: String, token: ForceResendingToken) {}
    }

    companion object {
        @JvmStatic
        fun verifyPhoneNumber(options: PhoneAuthOptions) {
            val phone = options.phoneNumber.replace(" ", "")
            if (!Regex("\\+[1-9][0-9]{6,14}").matches(phone)) {
                options.callbacks.onVerificationFailed(FirebaseAuthException("ERROR_INVALID_PHONE_NUMBER", "The format of the phone number provided is incorrect."))
                return
            }
            val verificationId = UUID.randomUUID().toString()
            val code = sendCode(phone)
            FirebaseAuth.pending[verificationId to code] = phone
            // Only onCodeSent is ever called here, never onVerificationCompleted, unlike Firebase,
            // which can complete through instant verification or SMS auto-retrieval.
            options.callbacks.onCodeSent(verificationId, ForceResendingToken())
        }

        @JvmStatic
        fun getCredential(verificationId: String, smsCode: String): PhoneAuthCredential = PhoneAuthCredential(verificationId, smsCode.trim())

        /** "Sends" a fresh 6-digit code: it goes to the log for the user to type. */
        internal fun sendCode(phone: String): String {
            val code = (100000 + java.security.SecureRandom().nextInt(900000)).toString()
            Log.i("FirebaseAuth", "Verification code for $phone: $code")
            return code
        }
    }
}
