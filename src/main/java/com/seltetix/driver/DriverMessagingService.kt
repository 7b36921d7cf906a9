/*
 * Turns Firebase Cloud Messaging pushes into driver notifications. onMessageReceived drops horn
 * echoes, works out a title and body, picks a sound and a channel to match it, and posts a
 * notification that opens MainActivity on a route. For ride offers it also adds accept and decline
 * broadcast actions, caches the offer through DriverPushHelper and sends a local broadcast. When a
 * user is signed in, the notification is then stored by SendNotificationJob on an IO coroutine,
 * and onNewToken uploads a refreshed token the same way. The companion's cancel helpers depend on
 * the ids that onMessageReceived assigns, so offer notification ids must stay the hash of the
 * offer id.
 */
package com.seltetix.driver

import app.driver.service.CachedRideOffer
import app.driver.service.DriverPushHelper
import app.driver.service.SaveFcmTokenJob
import app.driver.service.SendNotificationJob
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
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Keeps no instance state between callbacks. Anything shared lives in shared preferences, the
 * DriverPushHelper cache or the system notification manager.
 */
class DriverMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        // Drop horn pushes that echo a horn sounded on this device within the last 5 seconds.
        if (message.data["type"]?.trim()?.lowercase() == "ride_horn") {
            val senderRole = message.data["senderRole"]?.trim()?.lowercase()
            // Only the passenger and driver roles map to a stored timestamp. Any other or missing
            // role skips the guard, so that horn push is shown.
            val guardKey = when (senderRole) {
                "passenger" -> "last_passenger_horn_at"
                "driver" -> "last_driver_horn_at"
                else -> null
            }
            if (guardKey != null) {
                val last = applicationContext
                    .getSharedPreferences("horn_echo_guard", MODE_PRIVATE)
                    .getLong(guardKey, 0L)
                // A key that was never written reads as 0 and is skipped. The elapsed time must
                // fall in 0..5000 ms, so a timestamp in the future does not suppress. Example:
                // last=1000, now=4000 gives 3000, and the push is dropped.
                if (last > 0L && System.currentTimeMillis() - last in 0..5000) {
                    return
                }
            }
        }
        // type wins over notificationType. The value is trimmed but its case is kept, so later
        // checks compare with ignoreCase.
        val pushType = (message.data["type"]
            ?: message.data["notificationType"]
            ?: "")
            .trim()
        val isNearbyOffline =
            pushType.equals("nearby_ride_offline", ignoreCase = true)
        // The title falls back from the notification block to the data payload, then to a string
        // resource chosen by whether this is an offline nearby-ride push.
        val displayTitle = message.notification?.title
            ?: message.data["title"]
            ?: getString(
                if (isNearbyOffline) R.string.nearby_ride_offline_title
                else R.string.app_name_driver
            )
        val displayBody = message.notification?.body
            ?: message.data["body"]
            ?: if (isNearbyOffline) getString(R.string.nearby_ride_offline_body) else ""
        // Ride offers and requests get a fixed title and a body rebuilt from pickup and fare.
        // Every other type keeps displayTitle and displayBody.
        val (alertTitle, alertBody) = when {
            pushType.equals("ride_offer", ignoreCase = true) ||
                pushType.equals("ride_request", ignoreCase = true) -> {
                // A non-blank pickupAddress in the data wins. Otherwise the pickup is parsed out
                // of the display body under any of three labels, tried in order.
                val rawPickup = message.data["pickupAddress"]
                    ?.trim()
                    ?.takeIf { it.isNotBlank() }
                    ?: extractFieldValue(displayBody, "الالتقاط", "نقطة الانطلاق", "Pickup")
                val fareRaw = extractFieldValue(displayBody, "الأجرة", "Fare")
                // Only digits are kept before parsing. Example: "15,000" becomes "15000", then
                // 15000, then "15,000" plus the fixed suffix. A value with no digits, or too long
                // for a Long, yields null.
                val fareFormatted = fareRaw
                    ?.filter { ch -> ch.isDigit() }
                    ?.takeIf { it.isNotBlank() }
                    ?.toLongOrNull()
                    ?.let { n -> NumberFormat.getIntegerInstance(Locale.US).format(n) + " د.ع" }
                // If neither pickup nor fare was found, the original body is kept so the
                // notification still has text.
                if (rawPickup != null || fareFormatted != null) {
                    val body = buildString {
                        if (rawPickup != null) append("نقطة الانطلاق: $rawPickup. ")
                        if (fareFormatted != null) append("الأجرة المقدرة: $fareFormatted. ")
                        append("اضغط لعرض التفاصيل.")
                    }
                    Pair("طلب رحلة جديد", body)
                } else {
                    Pair("طلب رحلة جديد", displayBody)
                }
            }
            else -> Pair(displayTitle, displayBody)
        }

        // Unlike pushType, this also falls back to event and is not trimmed. It feeds only the
        // sound heuristic below.
        val type = message.data["type"] ?: message.data["notificationType"] ?: message.data["event"] ?: ""

        // SOUND: priority order — explicit 'sound' payload > typed mapping (notificationType/type)
        val requestedSound = message.data["sound"]
            ?: message.data["soundName"]
            ?: message.data["soundResName"]
            ?: run {
                val notificationType = message.data["type"]
                    ?: message.data["notificationType"]
                if (notificationType?.equals("ride_offer", ignoreCase = true) == true ||
                    notificationType?.equals("ride_request", ignoreCase = true) == true
                ) {
                    // isUrgent is checked before urgent. Only the exact lowercase strings "true"
                    // and "false" count, so "TRUE" or a missing isUrgent falls through to urgent.
                    // Anything unmatched in both means a regular request.
                    val urgent = when (message.data["isUrgent"]) {
                        "true" -> true
                        "false" -> false
                        else -> when (message.data["urgent"]) {
                            "true" -> true
                            "false" -> false
                            else -> false
                        }
                    }
                    if (urgent) "driver_request_urgent" else "driver_request_regular"
                } else {
                    null
                }
            }

        val title = message.data["title"] ?: ""
        val body = message.data["body"] ?: ""
        // Title and body here come only from the data payload, never from the notification block.
        val combined = "$title $body"
        // Use the notification type or combined text when no type is explicitly provided
        val typeOrText = if (type.isNotBlank()) type else combined

        // Determine raw resource name to use (explicit 'sound' payload preferred)
        val resName: String? = requestedSound?.let {
            // Reduces a path, URL or file name to a bare resource name. Example:
            // "sounds/Driver-Online.mp3?v=2" becomes "Driver-Online.mp3?v=2", then
            // "Driver-Online.mp3", then "Driver-Online", and finally "driver_online".
            val trimmed = it.trim()
            val lastSlash = trimmed.substringAfterLast('/')
            val lastBackslash = lastSlash.substringAfterLast('\\')
            val withoutQuery = lastBackslash.substringBefore('?')
            val base = withoutQuery.substringBeforeLast('.', withoutQuery)
            base.lowercase().replace('-', '_')
        }?.let { base ->
            when (base) {
                "driver_request_regular" -> "driver_request_regular"
                "driver_request_urgent" -> "driver_request_urgent"
                "driver_speed_limit" -> "driver_speed_limit"
                "passenger_driver_speeding" -> "passenger_driver_speeding"
                "car_honk" -> "car_honk"
                "driver_online" -> "driver_online"
                else -> null
            }
        } ?: run {
            // Determine by type/content if no known explicit sound
            val lower = typeOrText.lowercase()
            // Keeps only letters and digits, so "ride_horn", "Ride Horn" and "ride-horn" all
            // become "ridehorn". An explicit sound that is not in the whitelist also ends up here,
            // because the whitelist returns null for it.
            val compact = lower.filter { it.isLetterOrDigit() }
            when {
                // Branches are tested in order, so text that matches both a horn keyword and a
                // request keyword gets the horn sound.
                compact.contains("ridehorn") ||
                    compact.contains("driverhorn") ||
                    compact.contains("passengerhorn") -> "car_honk"
                compact.contains("driveronline") ||
                    compact.contains("rideupdate") ||
                    compact.contains("shipmentupdate") ||
                    compact.contains("rideoffer") ||
                    compact.contains("riderequest") -> "driver_request_regular"
                compact.contains("shipmentrequest") -> "driver_online"
                compact.contains("driverspeeding") ||
                    compact.contains("ridespeeding") ||
                    compact.contains("speedlimit") -> "driver_speed_limit"
                else -> null
            }
        }

        // Validate the resource exists; fallback to default if not
        val finalRes = resName?.takeIf {
            // getIdentifier returns 0 when no raw resource has that name. finalRes then becomes
            // null, which selects the generic channel and the default sound.
            resources.getIdentifier(it, "raw", packageName) != 0
        }

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Both request sounds share one fixed channel. Every other sound gets its own channel, for
        // example "car_honk" becomes "seltetix_driver_updates_car_honk_v4". This is needed because
        // Android ignores sound changes on a channel that already exists.
        val channelId = when {
            finalRes.isNullOrBlank() -> "seltetix_driver_updates"
            finalRes == "driver_request_regular" || finalRes == "driver_request_urgent" -> "driver_request_v2"
            else -> "seltetix_driver_updates_${finalRes}_v4"
        }

        // Prepare sound URI for channel (use default system URI for request channels)
        val channelSoundUri = when {
            finalRes == null -> null
            finalRes == "driver_request_regular" || finalRes == "driver_request_urgent" ->
                Settings.System.DEFAULT_NOTIFICATION_URI
            else -> "android.resource://$packageName/raw/$finalRes".toUri()
        }

        val rawType = message.data["type"] ?: message.data["notificationType"]

        val offerIdForNotif = message.data["offerId"]
            ?: message.data["offer_id"]
            ?: message.data["id"]

        // Offer notifications with an id use the id's hash, so a repeated offer replaces its
        // notification and cancelOfferNotification can find it. All other pushes get a time-based
        // id between 0 and 99999.
        val notificationId =
            if (rawType.equals("ride_offer", ignoreCase = true) && !offerIdForNotif.isNullOrBlank()) {
                offerIdForNotif.hashCode()
            } else {
                (System.currentTimeMillis() % 100000).toInt()
            }

        // Creating a channel that already exists only refreshes its name and description. Its
        // sound and importance stay as first created, so calling this on every push does not
        // change them.
        if (channelId == "driver_request_v2") {
            // High-priority channel for new ride and shipment requests
            val channelName = "Incoming request (v2)"
            val channelDesc = "New ride and shipment requests"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = channelDesc
                val attributes = AudioAttributes.Builder()
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                    .build()
                // The sound is set by resource id whatever the urgency, so on this channel regular
                // and urgent requests play the same sound.
                setSound(Uri.parse("android.resource://$packageName/${R.raw.driver_request_regular}"), attributes)
                enableVibration(true)
                lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            }
            notificationManager.createNotificationChannel(channel)
        } else {
            val channelName = getString(R.string.trips_channel_name)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance)
            if (channelSoundUri != null) {
                channel.setSound(
                    channelSoundUri,
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()
                )
            } else {
                // With no matched sound, the generic channel still plays the system default.
                channel.setSound(
                    android.provider.Settings.System.DEFAULT_NOTIFICATION_URI,
                    AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build()
                )
            }
            notificationManager.createNotificationChannel(channel)
        }

        // PRIORITY_HIGH only matters before Android 8. From then on, the channel importance set
        // above decides how intrusive the notification is.
        val builder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.icon_notification)
            .setColor(ContextCompat.getColor(this, R.color.taxi_accent))
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.mipmap.app_logo))
            .setContentTitle(alertTitle)
            .setContentText(alertBody)
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setAutoCancel(true)

        val normalizedType = rawType?.trim()?.lowercase().orEmpty()
        // support_message opens the chat, and any ride_ or shipment_ type opens main. Everything
        // else, including a missing type, opens the notifications screen.
        val openRoute = when {
            normalizedType == "support_message" -> "support/chat"
            normalizedType.startsWith("ride_") || normalizedType.startsWith("shipment_") -> "main"
            normalizedType == "ride_offer" || normalizedType == "shipment_offer" -> "main"
            else -> "notifications"
        }
        val relatedId =
            message.data["rideId"]
                ?: message.data["ride_id"]
                ?: message.data["shipmentId"]
                ?: message.data["shipment_id"]

        // CLEAR_TOP together with SINGLE_TOP reuses an existing MainActivity, which then receives
        // these extras through onNewIntent instead of onCreate.
        val activityIntent = Intent().setClassName(this, "com.seltetix.driver.MainActivity").apply {
            action = Intent.ACTION_VIEW
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("extra_open_route", openRoute)
            relatedId?.takeIf { it.isNotBlank() }?.let { putExtra("extra_target_id", it) }
        }
        // The request code is notificationId, so each notification keeps its own PendingIntent.
        // UPDATE_CURRENT refreshes the extras when a code repeats.
        val pendingIntent = PendingIntent.getActivity(
            this,
            notificationId,
            activityIntent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(pendingIntent)

        val isRideOffer = rawType.equals("ride_offer", ignoreCase = true) ||
                rawType.equals("shipment_offer", ignoreCase = true)
        // Example: an expiry 30 s ahead gives a 30000 ms timeout, a past expiry gives 5000 ms, and
        // one an hour ahead is capped at 600000 ms. An offer without an expiry times out after 70
        // s.
        val dataExpiry = message.data["offerExpiresAtMs"]?.toLongOrNull()
        if (isRideOffer && dataExpiry != null) {
            builder.setTimeoutAfter((dataExpiry - System.currentTimeMillis()).coerceIn(5_000L, 600_000L))
        } else if (isRideOffer) {
            builder.setTimeoutAfter(70_000L)
        }

        // Only ride offers that carry an id get buttons. Shipment offers are shown without
        // actions.
        if (rawType.equals("ride_offer", ignoreCase = true) && !offerIdForNotif.isNullOrBlank()) {
            builder.addAction(
                0,
                getString(R.string.accept_ride),
                createOfferActionIntent(
                    notificationId,
                    "com.seltetix.driver.action.ACCEPT_RIDE_OFFER",
                    offerIdForNotif,
                )
            )
            builder.addAction(
                0,
                getString(R.string.reject_ride),
                createOfferActionIntent(
                    notificationId,
                    "com.seltetix.driver.action.DECLINE_RIDE_OFFER",
                    offerIdForNotif,
                )
            )
        }

        notificationManager.notify(notificationId, builder.build())

        // Remember the offer and notify any listeners that a ride offer arrived
        val pushOfferType = message.data["type"] ?: message.data["notificationType"]
        if (pushOfferType != null && pushOfferType.equals("ride_offer", ignoreCase = true)) {
            val offerStored =
                message.data["offerId"] ?: message.data["offer_id"] ?: message.data["id"] ?: ""
            val offerRideId =
                message.data["rideId"] ?: message.data["ride_id"] ?: message.data["requestId"] ?: ""
            val offerWorld =
                message.data["driverWorld"] ?: message.data["driver_world"] ?: ""
            // Any cached entry for the same offer is removed first: matched by offerId, or by
            // rideId when the push has no offerId. The new entry then goes on top with a fresh
            // createdAt, and only the 8 newest are kept.
            if (offerStored.isNotBlank() || offerRideId.isNotBlank()) {
                val nowMs = System.currentTimeMillis()
                val merged = DriverPushHelper.loadPendingOffers(this, nowMs)
                    .filter {
                        (offerStored.isBlank() || it.offerId != offerStored) &&
                            (offerStored.isNotBlank() || it.rideId != offerRideId)
                    }
                    .plus(
                        CachedRideOffer(
                            createdAt = nowMs,
                            offerId = offerStored,
                            rideId = offerRideId,
                            driverWorld = offerWorld,
                        ),
                    )
                    .sortedWith(compareByDescending { it.createdAt })
                    .take(8)
                DriverPushHelper.savePendingOffers(this, merged)
            }
            // No package is set on this intent, and missing ids are sent as empty strings.
            // Receivers registered for this action get the three extras.
            val localIntent = Intent("com.seltetix.driver.action.RIDE_OFFER").apply {
                putExtra("extra_offer_id", offerStored)
                putExtra("extra_ride_id", offerRideId)
                putExtra("extra_driver_world", offerWorld)
            }
            sendBroadcast(localIntent)
        }

        // Everything below needs a signed-in user. Without one the notification is still shown,
        // but it is not stored.
        val currentUid = FirebaseAuth.getInstance().currentUser?.uid ?: return
            // A payload whose persisted value equals "true" in any case skips the write.
            if (message.data["persisted"].equals("true", ignoreCase = true)) return
            val eventType = (
                message.data["type"]
                    ?: message.data["notificationType"]
                    ?: ""
                ).trim()
            // Takes the first non-blank id in order: ride ids, then shipment ids, then offer ids.
            val eventId = listOf(
                message.data["rideId"],
                message.data["ride_id"],
                message.data["shipmentId"],
                message.data["shipment_id"],
                message.data["offerId"],
                message.data["offer_id"],
                message.data["id"],
            ).firstOrNull { !it.isNullOrBlank() }.orEmpty()
            // Example: type "ride_offer" with only offerId "a/b" gives "ride_offer_a/b", which
            // becomes "ride_offer_a_b". If either part is blank the id is empty.
            val persistedEventId = if (eventType.isBlank() || eventId.isBlank()) {
                ""
            } else {
                "${eventType}_$eventId".replace('/', '_')
            }
            // A new IO scope runs the job without waiting for it. runCatching swallows any failure
            // from the job.
            CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                SendNotificationJob(
                    id = persistedEventId,
                    title = alertTitle,
                    message = alertBody,
                    userId = currentUid,
                ).run()
            }
        }
    }

    /**
     * The request code mixes the action and the offer id, so accept and decline for one offer get
     * separate PendingIntents instead of one overwriting the other. requestCode only travels as
     * the notification-id extra the receiver gets.
     */
    fun createOfferActionIntent(requestCode: Int, action: String, offerId: String): PendingIntent {
        val intent = Intent(this, DriverRideOfferActionReceiver::class.java).apply {
            this.action = action
            putExtra("extra_offer_id", offerId)
            putExtra("extra_notification_id", requestCode)
        }
        val pendingRequestCode = (action.hashCode() + offerId.hashCode() * 31)
        return PendingIntent.getBroadcast(
            this,
            pendingRequestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
        )
    }

    /**
     * With no signed-in user the new token is not saved. Any failure of the upload is swallowed by
     * runCatching.
     */
    override fun onNewToken(token: String) {
        val currentUid = FirebaseAuth.getInstance().currentUser?.uid ?: return
            CoroutineScope(Dispatchers.IO).launch {
            runCatching {
                SaveFcmTokenJob(
                    driverId = currentUid,
                    fcmToken = token,
                ).run()
            }
        }
    }

    companion object {
        /** The cache of offers received by push while no screen showed them. */
        @JvmField
        val offerStore = DriverPushHelper()

        /**
         * Delegates to DriverPushHelper, so callers can reach the pending-offer cache through this
         * class.
         */
        fun loadPendingOffers(context: Context, now: Long): List<CachedRideOffer> =
            DriverPushHelper.loadPendingOffers(context, now)

        fun clearPendingOffers(context: Context) = DriverPushHelper.clearPendingOffers(context)

        /** Removes the offer notification posted for [offerId] (it carries the id's hash, see onMessageReceived). */
        fun cancelOfferNotification(context: Context, offerId: String) {
            (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(offerId.hashCode())
        }

        /** Removes every ride request notification still shown (channel `driver_request_v2`). */
        fun dismissNotification(context: Context) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Cancels by each notification's own tag and id, so notifications posted with a tag
            // are removed too.
            manager.activeNotifications.filter { it.notification.channelId == "driver_request_v2" }
                .forEach { manager.cancel(it.tag, it.id) }
        }

        /**
         * Parse a value from notification body like:
         * "• نقطة الانطلاق: مكان محدد\n• الأجرة: 15000"
         */
        @JvmStatic
        fun extractFieldValue(
            body: String,
            vararg keys: String,
        ): String? {
            // Keys are tried in order, and the first non-blank value wins. Pattern.quote makes
            // each label literal, and the value runs until the next bullet or newline. Example:
            // key "Pickup" on "• Pickup: Main St\n• Fare: 15000" gives "Main St".
            for (key in keys) {
                val pattern = Pattern.quote(key) + "\\s*:\\s*([^•\\n]+)"
                val match = pattern.toRegex().find(body)
                val value = match?.groupValues?.getOrNull(1)?.trim()
                if (!value.isNullOrBlank()) return value
            }
            return null
        }
    }
}
