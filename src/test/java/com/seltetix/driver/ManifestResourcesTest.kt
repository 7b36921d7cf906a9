/*
 * Checks two things the app reads from its merged manifest and resources under Robolectric. The
 * first is the whole WhatsApp link that openWhatsApp starts, compared with the app's own message
 * string after encoding. The second is which activity a browsable rideapp VIEW link resolves to.
 */
package com.seltetix.driver

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import app.driver3.openWhatsApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The manifest and resources as the app reads them. */
@RunWith(RobolectricTestRunner::class)
class ManifestResourcesTest {
    @Test
    fun supportWhatsAppLinkReadsItsNumberAndMessageByPinnedIds() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        assertEquals("Seltetix Driver", app.getString(R.string.app_name_driver))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        openWhatsApp(activity) // reads 0x7f120674 (number) and 0x7f120391 (message) by value
        val message = Uri.encode(app.getString(R.string.whatsapp_support_message))
        // The expected text goes through Uri.encode, so this matches only if openWhatsApp encodes
        // the message the same way.
        assertEquals("whatsapp://send?phone=9640000000000&text=$message", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun zainCashCallbackLinkOpensMainActivity() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("rideapp://zaincash-callback?token=t"))
            .addCategory(Intent.CATEGORY_BROWSABLE)
        // With flags 0, resolveActivity returns null when no intent filter matches, and the !!
        // turns that into an exception.
        val target = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals("com.seltetix.driver.MainActivity", target.name)
    }
}
