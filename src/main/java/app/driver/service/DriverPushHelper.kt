/*
 * Caches pending ride offers as a JSON array in the driver_push_cache preferences, and posts
 * driver-request notifications, vibrations and tap intents. savePendingOffers writes offers and
 * loadPendingOffers reads them back, dropping expired or unidentified entries and sorting newest
 * first. removePendingOffer is a load-filter-save round trip, so it also prunes expired offers.
 * showRequestNotification creates its channel before every post, so callers need no separate
 * setup.
 */
package app.driver.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.net.Uri
import android.provider.Settings
import androidx.core.app.NotificationCompat
import com.seltetix.driver.DriverLocationService
import com.seltetix.driver.R
import org.json.JSONArray
import org.json.JSONObject

class DriverPushHelper {
    /**
     * A blank id returns without touching storage. Loading with the current time means any expired
     * offers are also left out of the saved list.
     */
    fun removePendingOffer(context: Context, offerId: String) {
        if (offerId.isBlank()) return
        val kept = loadPendingOffers(context, System.currentTimeMillis()).filter { it.offerId != offerId }
        savePendingOffers(context, kept)
    }

    companion object {
        private const val DRIVER_PUSH_PREFS = "driver_push_cache"
        private const val PREF_PENDING_OFFERS = "pref_pending_offers"
        private const val PREF_OFFER_ID = "pref_offer_id"
        private const val PREF_RIDE_ID = "pref_ride_id"
        private const val PREF_DRIVER_WORLD = "pref_driver_world"
        private const val PREF_CREATED_AT = "pref_created_at"
        private const val EXTRA_PUSH_ROUTE = "extra_open_route"
        private const val DRIVER_RIDE_SERVICE_CHANNEL_ID = "fleet_driver_updates"

        /** Cached offers older than this (10 minutes) are dropped when loading. */
        private const val OFFER_TTL_MS = 600_000L

        /**
         * Orders offers newest createdAt first.
         */
        private val offerComparator: Comparator<CachedRideOffer> = compareByDescending<CachedRideOffer> { it.createdAt }

        /**
         * now must share a time base with the stored "at" values. A JSON parse error anywhere
         * yields an empty list rather than a partial one.
         */
        fun loadPendingOffers(context: Context, now: Long): List<CachedRideOffer> {
            val raw = context.getSharedPreferences(DRIVER_PUSH_PREFS, Context.MODE_PRIVATE)
                .getString(PREF_PENDING_OFFERS, "").orEmpty()
            if (raw.isBlank()) return emptyList()
            return runCatching {
                val json = JSONArray(raw)
                buildList {
                    for (index in 0 until json.length()) {
                        val item = json.optJSONObject(index) ?: continue
                        val createdAt = item.optLong("at", 0L)
                        // Example: with now = 1_000_000, an entry at 399_999 is 600_001 ms old and
                        // skipped, while one at 400_000 is exactly 600_000 old and kept. Missing
                        // or zero timestamps are skipped.
                        if (createdAt <= 0L || now - createdAt > OFFER_TTL_MS) continue
                        val offerId = item.optString("offerId").orEmpty()
                        val rideId = item.optString("rideId").orEmpty()
                        // An entry needs at least one of offerId or rideId; the other may stay
                        // empty.
                        if (offerId.isBlank() && rideId.isBlank()) continue
                        add(
                            CachedRideOffer(
                                offerId = offerId,
                                rideId = rideId,
                                driverWorld = item.optString("driverWorld").orEmpty(),
                                createdAt = createdAt
                            )
                        )
                    }
                }.sortedWith(offerComparator)
            }.getOrDefault(emptyList())
        }

        /**
         * Replaces the whole stored list. Saving an empty list stores "[]", which load reads as no
         * offers.
         */
        fun savePendingOffers(context: Context, offers: List<CachedRideOffer>) {
            val json = JSONArray()
            offers.forEach { offer ->
                json.put(
                    JSONObject()
                        .put("offerId", offer.offerId)
                        .put("rideId", offer.rideId)
                        .put("driverWorld", offer.driverWorld)
                        .put("at", offer.createdAt)
                )
            }
            context.getSharedPreferences(DRIVER_PUSH_PREFS, Context.MODE_PRIVATE).edit()
                .putString(PREF_PENDING_OFFERS, json.toString())
                .apply()
        }

        /**
         * Vibrates with an Android waveform (off, on, off, on… in milliseconds), once; [kind]
         * names the alert in the log when the device refuses.
         */
        fun vibrate(context: Context, pattern: LongArray, kind: String) {
            // Returns silently when there is no vibrator service or no vibrator hardware.
            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as? android.os.Vibrator ?: return
            if (!vibrator.hasVibrator()) return
            try {
                // Repeat index -1 plays the waveform once. Example: longArrayOf(0, 300, 200, 300)
                // starts at once, buzzes 300 ms, pauses 200 ms, then buzzes 300 ms.
                vibrator.vibrate(android.os.VibrationEffect.createWaveform(pattern, -1))
            } catch (e: SecurityException) {
                android.util.Log.w("DriverPushHelper", "Vibration '$kind' refused: " + e.message)
            }
        }

        /**
         * Removes the offer list together with the single-offer keys PREF_OFFER_ID through
         * PREF_CREATED_AT.
         */
        fun clearPendingOffers(context: Context) {
            context.getSharedPreferences(DRIVER_PUSH_PREFS, Context.MODE_PRIVATE)
                .edit()
                .remove(PREF_PENDING_OFFERS)
                .remove(PREF_OFFER_ID)
                .remove(PREF_RIDE_ID)
                .remove(PREF_DRIVER_WORLD)
                .remove(PREF_CREATED_AT)
                .apply()
        }

        /**
         * Builds a PendingIntent that opens [MainActivity], passing [route] as an extra when it is given.
         */
        fun buildOpenRouteIntent(
            context: DriverLocationService,
            route: String?,
            requestCode: Int,
        ): PendingIntent {
            // The activity is addressed by class name. CLEAR_TOP with SINGLE_TOP reuses a running
            // MainActivity, clearing activities above it and delivering this intent to it instead
            // of stacking a new instance.
            val intent = Intent().setClassName(context, "com.seltetix.driver.MainActivity").apply {
                action = Intent.ACTION_VIEW
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (route != null) {
                    putExtra(EXTRA_PUSH_ROUTE, route)
                }
            }
            // FLAG_UPDATE_CURRENT overwrites the extras of an existing PendingIntent with the same
            // request code and intent. Callers therefore need distinct request codes to keep
            // separate routes.
            return PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        private const val DRIVER_REQUEST_RAW =
            "driver_request_regular"

        private const val DRIVER_REQUEST_NOTIFICATION_CHANNEL_V2 = "driver_request_v2"

        /**
         * Example: with the current constant this yields
         * fleet_driver_updates_driver_request_regular_v4. A blank raw name would fall back to the
         * service channel id.
         */
        private val legacyDriverRequestChannelId: String
            get() = if (DRIVER_REQUEST_RAW.isBlank()) {
                DRIVER_RIDE_SERVICE_CHANNEL_ID
            } else {
                "${DRIVER_RIDE_SERVICE_CHANNEL_ID}_${DRIVER_REQUEST_RAW}_v4"
            }

        fun showRequestNotification(context: Context, title: String, body: String) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // DRIVER_REQUEST_RAW equals driver_request_regular, so this is true. The
            // high-importance v2 channel with the bundled driver_request_regular sound is
            // therefore the one created and posted to.
            val useCustomDriverRequest = DRIVER_REQUEST_RAW == "driver_request_regular"
            val requestRaw = DRIVER_REQUEST_RAW
            val channelSound = if (useCustomDriverRequest || requestRaw == "driver_request_urgent") {
                Settings.System.DEFAULT_NOTIFICATION_URI
            } else {
                // getIdentifier returns 0 when no raw resource has that name, which falls back to
                // the default notification sound.
                val rId = context.resources.getIdentifier(requestRaw, "raw", context.packageName)
                if (rId != 0) {
                    Uri.parse("android.resource://${context.packageName}/raw/$requestRaw")
                        ?: Settings.System.DEFAULT_NOTIFICATION_URI
                } else {
                    Settings.System.DEFAULT_NOTIFICATION_URI
                }
            }
            val channelId = if (useCustomDriverRequest || requestRaw == "driver_request_urgent") {
                DRIVER_REQUEST_NOTIFICATION_CHANNEL_V2
            } else {
                legacyDriverRequestChannelId
            }
            // Creating a channel whose id already exists updates only its name and description.
            // Android keeps the sound, vibration and importance it was first created with, so
            // changing those needs a new channel id.
            if (useCustomDriverRequest || requestRaw == "driver_request_urgent") {
                @Suppress("DEPRECATION")
                val ch = NotificationChannel(
                    DRIVER_REQUEST_NOTIFICATION_CHANNEL_V2,
                    "Incoming request (v2)",
                    NotificationManager.IMPORTANCE_HIGH
                ).also {
                    it.description = "New ride and shipment requests"
                    it.setSound(
                        Uri.parse("android.resource://${context.packageName}/${R.raw.driver_request_regular}"),
                        AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                            .build()
                    )
                    it.enableVibration(true)
                    it.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                }
                manager.createNotificationChannel(ch)
            } else {
                val legacyChannel = NotificationChannel(
                    legacyDriverRequestChannelId,
                    context.getString(R.string.notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT
                ).apply {
                    setSound(
                        channelSound,
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    )
                }
                manager.createNotificationChannel(legacyChannel)
            }
            // The launcher bitmap is decoded again on every call.
            val largeIcon = BitmapFactory.decodeResource(context.resources, R.mipmap.ic_launcher)
            val notification = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_notification)
                .setLargeIcon(largeIcon)
                .setContentTitle(title)
                .setContentText(body)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setAutoCancel(true)
                .build()
            // The id is the current time modulo 100000, so successive requests usually get
            // separate notifications. Example: 1234567 gives 34567. Two posts whose times differ
            // by a multiple of 100 s replace each other.
            manager.notify((System.currentTimeMillis() % 100000).toInt(), notification)
        }
    }
}
