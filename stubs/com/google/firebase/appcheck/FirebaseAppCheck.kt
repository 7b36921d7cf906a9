// Stand-in for Firebase App Check (com.google.firebase:firebase-appcheck, not served here): it keeps
// the installed provider factory and the refresh flag; the local stand-ins need no attestation.
package com.google.firebase.appcheck

interface AppCheckProviderFactory

class FirebaseAppCheck private constructor() {
    var providerFactory: AppCheckProviderFactory? = null
        private set
    var isTokenAutoRefreshEnabled = false
        private set

    fun installAppCheckProviderFactory(factory: AppCheckProviderFactory) {
        providerFactory = factory
    }

    fun setTokenAutoRefreshEnabled(isTokenAutoRefreshEnabled: Boolean) {
        this.isTokenAutoRefreshEnabled = isTokenAutoRefreshEnabled
    }

    companion object {
        private val shared by lazy { FirebaseAppCheck() }

        @JvmStatic
        fun getInstance(): FirebaseAppCheck = shared
    }
}
