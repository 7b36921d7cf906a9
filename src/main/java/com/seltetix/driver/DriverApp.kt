/*
 * Runs the driver app's process-wide startup in a fixed order. Before Firebase is set up, it
 * caches the ANDROID_ID, tags the error reporter, forwards any pending crash record and installs
 * CrashHandler. It then configures App Check and three app_config listeners, and runs a one-time
 * reset before DriverSession.initialize. Next it publishes shortcuts, applies the saved language,
 * and creates and deletes notification channels. It also supplies Coil's ImageLoader.
 */
package com.seltetix.driver

import app.firebase.FirebaseProvider
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import app.driver2.RemoteConfig
import app.driver2.RemoteConfigListener
import crash.CrashHandler
import device.DeviceInfo
import prefs.getSavedLanguage
import prefs.saveBoolean
import prefs.saveStringPreference
import reporting.ErrorReporter
import app.driver3.DriverSession
import shortcuts.IconResolver
import ui.PaddingModifiers
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.os.LocaleListCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings
import android.util.Log

import org.json.JSONObject

class DriverApp : Application(), ImageLoaderFactory {
    override fun onCreate() {
        super.onCreate()

        // Cache the device's ANDROID_ID once per process
        if (DeviceInfo.androidId.isEmpty()) {
            // Any exception or null result becomes an empty string, which leaves the isEmpty guard
            // true, so the lookup is tried again the next time this code runs.
            val androidId = try {
                Settings.Secure.getString(
                    contentResolver,
                    Settings.Secure.ANDROID_ID
                ) ?: ""
            } catch (_: Exception) { "" }
            DeviceInfo.androidId = androidId
        }

        // Identify this app and its version to the error reporter
        ErrorReporter.serviceName = "driver-android"
        // Falls back to an empty string both when the package lookup throws and when versionName
        // is null.
        ErrorReporter.appVersion = runCatching {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        }.getOrDefault("")

        // Forward a crash persisted by the previous process
        val errorPrefs = getSharedPreferences("app_error_reporter", MODE_PRIVATE)
        val pendingCrash = errorPrefs.getString("pending_crash", null)
        if (pendingCrash != null) {
            // The record is removed before parsing, so a malformed entry that makes JSONObject
            // throw inside runCatching is discarded instead of being retried on every launch.
            errorPrefs.edit().remove("pending_crash").apply()
            runCatching {
                val json = JSONObject(pendingCrash)
                val message = json.optString("message")
                // optString returns an empty string for a missing key, so an absent or blank stack
                // is sent as null.
                val stack = json.optString("stack").let { if (it.isBlank()) null else it }
                val screen = json.optString("screen")
                val at = json.optLong("at")
                // optLong yields 0 for a missing timestamp, which is passed as null. For example,
                // {"message":"x"} reports message x, stack null, time null and an empty screen.
                ErrorReporter.report(message, stack, if (at <= 0L) null else at, screen)
            }
        }

        // Install a global uncaught-exception handler that wraps the previous one
        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The existing handler is read first and handed to CrashHandler. Because this runs before
        // the Firebase steps, uncaught exceptions later in onCreate reach CrashHandler.
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler(previousHandler, this))

        // Creates the default Firebase app only when none exists, so it is never initialized
        // twice.
        if (FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this)
        }
        // A null project id becomes an empty string and is logged as a mismatch; this check only
        // logs and never stops startup.
        val projectId = FirebaseApp.getInstance().options.projectId ?: ""
        if (projectId != "example-project-id") {
            Log.e(
                "FirebaseService",
                "Firebase project mismatch. Expected=example-project-id, actual=$projectId. Verify google-services.json for this module."
            )
        } else {
            Log.i(
                "FirebaseService",
                "Firebase configured for project=$projectId, functionsRegion=europe-west1"
            )
        }

        // Firebase App Check with automatic token refresh
        val appCheck = FirebaseAppCheck.getInstance()
        // The provider factory is installed before auto-refresh is enabled, so refreshed tokens
        // come from Play Integrity.
        appCheck.installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory.getInstance())
        appCheck.setTokenAutoRefreshEnabled(true)

        // Remote config listeners (Firestore app_config/*), registered once
        if (RemoteConfig.cancellationRegistration == null) {
            // The registration is kept in a RemoteConfig field, and the null check allows at most
            // one listener for this document while that field stays set.
            RemoteConfig.cancellationRegistration = FirebaseProvider.firestore
                .collection("app_config").document("cancellation")
                .addSnapshotListener(RemoteConfigListener(0))
        }
        // Same pattern as above, with index 1 for the search_timeout document.
        if (RemoteConfig.searchTimeoutRegistration == null) {
            RemoteConfig.searchTimeoutRegistration = FirebaseProvider.firestore
                .collection("app_config").document("search_timeout")
                .addSnapshotListener(RemoteConfigListener(1))
        }
        // Same pattern, with index 2 for the pickup_proximity document.
        if (RemoteConfig.pickupProximityRegistration == null) {
            RemoteConfig.pickupProximityRegistration = FirebaseProvider.firestore
                .collection("app_config").document("pickup_proximity")
                .addSnapshotListener(RemoteConfigListener(2))
        }

        val migrationPrefs = getSharedPreferences("driver_prefs", MODE_PRIVATE)
        // The flag is read with a false default, so an install that never stored it takes this
        // branch; it is written before any reset step runs.
        if (!migrationPrefs.getBoolean("driver.firstInstallAuthResetCompleted", false)) {
            saveBoolean(this, "driver.firstInstallAuthResetCompleted", true)
            // One-time reset after a fresh install: onboarding, first-launch setup and session.
            saveBoolean(this, "hasCompletedOnboarding", false)
            saveBoolean(this, "driver.firstLaunchSetup.completed", false)
            saveStringPreference(this, "selectedDriverWorld", "")
            // Signing out before DriverSession.initialize below makes the session start signed out
            // after the reset.
            DriverSession.signOut(this)
        }

        DriverSession.initialize(this)

        // App shortcuts
        val driverShortcuts = listOf(
            IconResolver.createShortcut(this, "driver_home", getString(R.string.shortcut_driver_home_short), getString(R.string.shortcut_driver_home_long), "main"),
            IconResolver.createShortcut(this, "driver_wallet", getString(R.string.shortcut_driver_wallet_short), getString(R.string.shortcut_driver_wallet_long), "wallet"),
            IconResolver.createShortcut(this, "driver_notifications", getString(R.string.shortcut_driver_notifications_short), getString(R.string.shortcut_driver_notifications_long), "notifications"),
            IconResolver.createShortcut(this, "driver_help", getString(R.string.shortcut_driver_help_short), getString(R.string.shortcut_driver_help_long), "help")
        )
        // setDynamicShortcuts replaces all previously published dynamic shortcuts, so these four
        // become the app's whole dynamic set.
        ShortcutManagerCompat.setDynamicShortcuts(this, driverShortcuts)

        // Apply the persisted language preference at startup; a blank value falls back to Arabic.
        if (getSavedLanguage(this, "").isBlank()) {
            // Stores ar when the saved language is blank, so an explicit value exists from then
            // on.
            saveStringPreference(this, "driver.settings.language", "ar")
        }
        val savedLang = getSavedLanguage(this, "ar")
        // The value system gives an empty list, which AppCompat treats as following the device
        // language; any other value is parsed as language tags, so ar gives an Arabic locale list.
        val locale = if (savedLang == "system") LocaleListCompat.getEmptyLocaleList() else LocaleListCompat.forLanguageTags(savedLang)
        AppCompatDelegate.setApplicationLocales(locale)

        // Create notification channels with per-channel custom sounds
        val nm = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // These attributes are shared by the three sound channels below; the request channel
        // builds its own with ringtone usage.
        val audioAttrs = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val channelName = getString(R.string.channel_horn_name)

        // Sound channels: raw sound file name paired with its channel id
        listOf(
            "car_honk" to "seltetix_horn_alerts_v3",
            "driver_online" to PaddingModifiers.soundName("driver_online"),
            "driver_speed_limit" to PaddingModifiers.soundName("driver_speed_limit")
        ).forEach { (fileName, channelId) ->
            val channel = NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            channel.setSound(
                if (fileName != "driver_request_regular" && fileName != "driver_request_urgent") {
                    Uri.parse("android.resource://$packageName/raw/$fileName")
                } else {
                    Settings.System.DEFAULT_NOTIFICATION_URI
                },
                audioAttrs
            )
            // A channel's sound is fixed once the channel exists, and creating an existing id
            // again does not change it, so a new sound needs a new channel id.
            nm.createNotificationChannel(channel)
        }

        // Incoming request channel with a bundled ringtone
        val v2Channel = NotificationChannel(
            "driver_request_v2",
            "Incoming request (v2)",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "New ride and shipment requests"
            // Unlike the channels above, this URI uses the resource's integer id rather than its
            // file name.
            setSound(
                Uri.parse("android.resource://$packageName/${R.raw.seltetix_tone_request_v4}"),
                android.media.AudioAttributes.Builder()
                    .setContentType(android.media.AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(android.media.AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()
            )
            enableVibration(true)
            lockscreenVisibility = android.app.Notification.VISIBILITY_PUBLIC
        }
        // The channel is registered only after apply has set its sound, vibration and lock-screen
        // visibility, since those settings cannot be changed on an existing channel.
        nm.createNotificationChannel(v2Channel)

        // Channel for driver updates
        nm.createNotificationChannel(
            NotificationChannel("seltetix_driver_updates", channelName, NotificationManager.IMPORTANCE_HIGH)
        )

        // Delete obsolete request channels.
        listOf(
            PaddingModifiers.soundName("driver_request_regular"),
            PaddingModifiers.soundName("driver_request_urgent"),
            "driver_request_regular",
            "driver_request_urgent"
        ).forEach { staleId ->
            try { nm.deleteNotificationChannel(staleId) } catch (_: Throwable) {}
        }
    }

    /**
     * Provides the app-wide Coil ImageLoader with a crossfade and lazily created
     * memory and disk caches.
     */
    override fun newImageLoader(): ImageLoader =
        ImageLoader.Builder(this)
            .crossfade(100)
            .memoryCache { app.driver.service.CacheFactory(this, 0)() as MemoryCache }
            .diskCache { app.driver.service.CacheFactory(this, 1)() as DiskCache }
            .build()
}
