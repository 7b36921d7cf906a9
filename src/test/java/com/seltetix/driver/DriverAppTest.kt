package com.seltetix.driver

import android.app.Application
import android.app.NotificationManager
import android.media.AudioAttributes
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
}
