package com.seltetix.driver

import android.app.Application
import android.app.NotificationManager
import android.media.AudioAttributes
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import prefs.getSavedLanguage

/** DriverApp's start as the manifest runs it: notification channels with their sounds, the default language. */
@RunWith(RobolectricTestRunner::class)
class DriverAppTest {
    @Test
    fun startCreatesTheSoundChannelsAndSavesArabicByDefault() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val nm = app.getSystemService(NotificationManager::class.java)!!
        val request = nm.getNotificationChannel("driver_request_v2")
        assertEquals("android.resource://${app.packageName}/${R.raw.seltetix_tone_request_v4}", request.sound.toString())
        assertEquals(AudioAttributes.USAGE_NOTIFICATION_RINGTONE, request.audioAttributes.usage)
        assertEquals("android.resource://${app.packageName}/raw/driver_speed_limit",
            nm.getNotificationChannel("seltetix_driver_updates_driver_speed_limit_v4").sound.toString())
        assertEquals("ar", getSavedLanguage(app, ""))
    }

    /** J01: the start publishes the launcher shortcuts, each opening MainActivity at its route. */
    @Test
    fun startPublishesTheLauncherShortcutsToTheirRoutes() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val routes = ShortcutManagerCompat.getDynamicShortcuts(app).associate { it.id to it.intent }
        assertEquals(mapOf("driver_home" to "main", "driver_wallet" to "wallet", "driver_notifications" to "notifications",
            "driver_help" to "help"), routes.mapValues { it.value.getStringExtra("extra_open_route") })
        assertEquals(MainActivity::class.java.name, routes.getValue("driver_wallet").component?.className)
    }

    /** J02: an uncaught exception is kept, and the next start sends it to the error reports. */
    @Test
    fun crashIsKeptAndReportedOnTheNextStart() {
        val app = ApplicationProvider.getApplicationContext<DriverApp>()
        runCatching { Thread.getDefaultUncaughtExceptionHandler()!!.uncaughtException(Thread("ride-sheet"), IllegalStateException("boom")) }
        app.onCreate()
        val report = com.google.firebase.firestore.FirebaseFirestore.getInstance().collection("error_reports").get().result.documents.single()
        assertEquals(listOf("boom", "ride-sheet", "driver-android"), listOf("message", "screen", "service").map(report::getString))
    }

    /** J01: the app's image loader keeps its images in a 60 MiB disk cache under cache/image_cache (CacheFactory). */
    @Test
    fun imageLoaderCachesOnDiskUpTo60MiB() {
        val app = ApplicationProvider.getApplicationContext<DriverApp>()
        val disk = app.newImageLoader().diskCache!!
        assertEquals(listOf(62914560L, app.cacheDir.resolve("image_cache").path), listOf(disk.maxSize, disk.directory.toString()))
    }
}
