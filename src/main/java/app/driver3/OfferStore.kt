/*
 * Decides whether a driver incentive is live, upcoming or ended from its weekdays and minute
 * window, formats minute-of-day and recurrence keys, and keeps three dismissal records in the
 * driver_prefs SharedPreferences as JSON arrays that expire after 30 minutes. loadOfferState reads
 * dismissed offer ids, dismissed ride ids and declined offer versions with one shared time, then
 * writes them straight back through saveOfferState so that expired entries leave storage.
 * saveOfferState, which saveDismissed delegates to, writes the same field names that the loaders
 * parse, so the writer and the loaders must change together. An entry with no stored time is
 * treated as stamped at the current time.
 */
package app.driver3

import android.content.Context

import com.seltetix.core.models.RideType
import app.driver3.RideStatus2 as IncentiveOfferStatus

import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds no in-memory state. Everything it remembers lives in SharedPreferences, so each load sees
 * whatever the last save wrote.
 */
internal object OfferStore {

    private const val PREFS_NAME = "driver_prefs"
    /**
     * Each of these keys stores a JSON array of objects that carry an "at" stamp in epoch
     * milliseconds.
     */
    private const val PREF_DISMISSED_OFFER_IDS = "driver.offers.dismissedOfferIds"
    private const val PREF_DISMISSED_RIDE_IDS = "driver.offers.dismissedRideIds"
    private const val PREF_DECLINED_OFFER_VERSIONS = "driver.offers.declinedOfferVersions"

    /**
     * 30 minutes is 1,800,000 ms. An entry whose age is exactly this long is still kept.
     */
    private const val DISMISS_TTL_MS   = 30 * 60 * 1000L

    /**
     * Reads the clock and weekday in the device default time zone, unlike formatRecurrence, which
     * uses a fixed zone.
     */
    fun getOfferStatus(item: DriverIncentiveItem, now: Long): IncentiveOfferStatus {
        // Any status other than exactly "active" ends the offer, whatever its schedule.
        if (item.status != "active") return IncentiveOfferStatus.ENDED
        // Weekdays are indexed from Monday (0) to Sunday (6).
        val matchesToday = item.weekdays.isEmpty() ||
            Calendar.getInstance().apply {
                // Calendar numbers Sunday 1 through Saturday 7, so adding 5 mod 7 maps Monday (2)
                // to 0 and Sunday (1) to 6.
                timeInMillis = now
            }.let { (it.get(Calendar.DAY_OF_WEEK) + 5) % 7 }
                .let { item.weekdays.contains(it) }
        // For example, 14:05 becomes 845. The window is half-open, so endMinute itself no longer
        // counts as live.
        val currentMinute = Calendar.getInstance().apply {
            timeInMillis = now
        }.let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // Branches are checked in order. LIVE and UPCOMING-today apply only on a matching day, and
        // anything past today's window falls through to the last two cases.
        return when {
            matchesToday &&
                currentMinute >= item.startMinute &&
                currentMinute < item.endMinute -> IncentiveOfferStatus.LIVE
            matchesToday &&
                currentMinute < item.startMinute -> IncentiveOfferStatus.UPCOMING
            // With no weekdays the window is treated as a one-off today, so once it passes the
            // offer ends. With listed weekdays it recurs and stays UPCOMING.
            item.weekdays.isEmpty() -> IncentiveOfferStatus.ENDED
            else -> IncentiveOfferStatus.UPCOMING
        }
    }

    fun formatMinuteOfDay(minute: Int): String {
        // Folds any value into 0..1439. For example, -30 gives -30 + 1440 = 1410, which is 23:30
        // and prints "11:30 PM".
        val normalized = ((minute % 1_440) + 1_440) % 1_440
        val hour24     = normalized / 60
        val minutePart = normalized % 60
        val hour12     = hour24 % 12
        // Hours 0 and 12 both show as 12, so minute 0 prints "12:00 AM" and 720 prints "12:00 PM".
        val displayHour = if (hour12 == 0) 12 else hour12
        val period      = if (hour24 < 12) "AM" else "PM"
        return String.format(Locale.US, "%d:%02d %s", displayHour, minutePart, period)
    }

    /**
     * Builds a period key from the current time: a date for "daily", a week label for "weekly",
     * and null for any other value.
     */
    fun formatRecurrence(recurrence: String): String? {
        val now = System.currentTimeMillis()
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Baghdad")).apply {
            timeInMillis = now
            firstDayOfWeek = Calendar.MONDAY
            // A Monday start with at least four days in the first week gives ISO-style week
            // numbers.
            minimalDaysInFirstWeek = 4
        }
        return when (recurrence) {
            "daily" -> String.format(
                Locale.US,
                "%04d-%02d-%02d",
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH)
            )
            "weekly" -> {
                val weekNumber = calendar.get(Calendar.WEEK_OF_YEAR)
                // Week-based year: weeks spanning the year boundary belong to the neighbouring year.
                val weekYear = when {
                    // For example, if 30 December falls in week 1, the label is the next year's
                    // W01. If 1 January falls in week 52 or 53, the label belongs to the previous
                    // year.
                    calendar.get(Calendar.MONTH) == Calendar.DECEMBER && weekNumber == 1 ->
                        calendar.get(Calendar.YEAR) + 1
                    calendar.get(Calendar.MONTH) == Calendar.JANUARY && weekNumber >= 52 ->
                        calendar.get(Calendar.YEAR) - 1
                    else -> calendar.get(Calendar.YEAR)
                }
                String.format(Locale.US, "%04d-W%02d", weekYear, weekNumber)
            }
            else -> null
        }
    }

    /**
     * Returns each offer id with its declined version and the time it was stored. A later
     * duplicate id overwrites an earlier one.
     */
    fun loadDeclinedOffers(
        context: Context,
        now: Long
    ): Map<String, Pair<DeclinedOfferVersion, Long>> {
        val history = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(PREF_DECLINED_OFFER_VERSIONS, "").orEmpty()
        if (history.isBlank()) return emptyMap()
        // Unparseable JSON yields an empty map instead of throwing, so corrupt history is dropped
        // on the next save.
        return runCatching {
            val array = JSONArray(history)
            buildMap {
                for (index in 0 until array.length()) {
                    val item = array.optJSONObject(index) ?: continue
                    // The "rideId" field holds the offer id, matching the field name
                    // saveOfferState writes.
                    val offerId = item.optString("rideId").orEmpty()
                    if (offerId.isBlank()) continue
                    // A missing "at" counts as now, so the entry is kept and later saved with a
                    // fresh stamp.
                    val storedAt = item.optLong("at", now)
                    if (now - storedAt > DISMISS_TTL_MS) continue
                    put(
                        offerId,
                        DeclinedOfferVersion(
                            wave = item.optInt("wave", 0),
                            offeredFare = if (item.isNull("offeredFare")) {
                                null
                            } else {
                                item.optDouble("offeredFare")
                            },
                            isUrgent = item.optBoolean("isUrgent", false),
                            rideType = parseRideType(item.optJSONObject("rideType"))
                        ) to storedAt
                    )
                }
            }
        }.getOrDefault(emptyMap())
    }

    /**
     * A null object gives a default RideType. Missing fields become empty strings or zero.
     */
    fun parseRideType(json: JSONObject?): RideType {
        if (json == null) return RideType()
        return RideType(
            id = json.optString("id"),
            name = json.optString("name"),
            icon = json.optString("icon"),
            baseFare = json.optDouble("baseFare", 0.0),
            perKmRate = json.optDouble("perKmRate", 0.0),
            perMinuteRate = json.optDouble("perMinuteRate", 0.0),
            capacity = json.optInt("capacity", 0),
            estimatedWaitTime = json.optInt("estimatedWaitTime", 0),
            rideDescription = json.optString("rideDescription"),
            rideDescriptionAr = json.optString("rideDescriptionAr")
        )
    }

    /**
     * Returns id to stamp for entries no older than the TTL. Blank ids and non-object elements are
     * skipped.
     */
    fun loadDismissedIds(context: Context, key: String, now: Long): Map<String, Long> {
        val raw = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getString(key, "")
            .orEmpty()
        if (raw.isBlank()) return emptyMap()
        return runCatching {
            val array = JSONArray(raw)
            buildMap {
                for (i in 0 until array.length()) {
                    val o = array.optJSONObject(i) ?: continue
                    val id = o.optString("id").orEmpty()
                    if (id.isBlank()) continue
                    val at = o.optLong("at", now)
                    // For example, with now at 2,000,000 and at 100,000, the age is 1,900,000,
                    // which exceeds 1,800,000, so the entry is dropped.
                    if (now - at <= DISMISS_TTL_MS) put(id, at)
                }
            }
        }.getOrDefault(emptyMap())
    }

    /**
     * Uses one now value for all three reads and the rewrite, so every record is judged against
     * the same instant.
     */
    fun loadOfferState(context: Context): State {
        val now = System.currentTimeMillis()
        val offerIds = loadDismissedIds(context, PREF_DISMISSED_OFFER_IDS, now)
        val rideIds = loadDismissedIds(context, PREF_DISMISSED_RIDE_IDS, now)
        val declinedOfferVersions = loadDeclinedOffers(context, now)
        // Rewrite the stored entries so that expired ones are pruned.
        saveOfferState(
            context,
            offerIds.keys,
            rideIds.keys,
            declinedOfferVersions.mapValues { it.value.first },
            now,
            offerIds,
            rideIds,
            declinedOfferVersions.mapValues { it.value.second }
        )
        // Returns only ids and versions. The stamps are dropped here, and the next save reuses
        // them only if the caller passes them back.
        return State(
            offerIds.keys,
            rideIds.keys,
            declinedOfferVersions.mapValues { it.value.first }
        )
    }

    /**
     * Replaces the whole array under key with the ids that are still within the TTL.
     */
    private fun saveIdStamps(
        context: Context,
        key: String,
        ids: Set<String>,
        rideIdStamps: Map<String, Long>,
        now: Long
    ) {
        val array = JSONArray()
        ids.forEach { id ->
            val stamp = rideIdStamps[id] ?: now
            // An id with no recorded stamp was just dismissed, so it gets now and is kept. An old
            // stamp keeps its original expiry.
            if (now - stamp <= DISMISS_TTL_MS) {
                array.put(JSONObject().put("id", id).put("at", stamp))
            }
        }
        // apply() writes asynchronously, and the next getString in this process already sees the
        // new value.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(key, array.toString())
            .apply()
    }

    /** Saves the screen's dismissals together with the stored ones (see [saveOfferState]). */
    fun saveDismissed(
        context: Context,
        activeOfferIds: Set<String>,
        activeRideIds: Set<String>,
        activeOfferTimestamps: Map<String, DeclinedOfferVersion>,
        now: Long,
        dismissedOfferIds: Map<String, Long>,
        dismissedRideIds: Map<String, Long>,
        dismissedOfferTimestamps: Map<String, Long>,
    ) = saveOfferState(context, activeOfferIds, activeRideIds, activeOfferTimestamps, now,
        dismissedOfferIds, dismissedRideIds, dismissedOfferTimestamps)

    /**
     * Writes all three records. Sets and maps give the entries, and the stamp maps give their
     * original times.
     */
    fun saveOfferState(
        context: Context,
        offerIds: Set<String>,
        rideIds: Set<String>,
        declinedOfferVersions: Map<String, DeclinedOfferVersion>,
        now: Long,
        offerIdStamps: Map<String, Long>,
        rideIdStamps: Map<String, Long>,
        offerVersionStamps: Map<String, Long>
    ) {
        saveIdStamps(context, PREF_DISMISSED_OFFER_IDS, offerIds, offerIdStamps, now)
        saveIdStamps(context, PREF_DISMISSED_RIDE_IDS, rideIds, rideIdStamps, now)
        val history = JSONArray()
        declinedOfferVersions.forEach { (offerId, version) ->
            val stamp = offerVersionStamps[offerId] ?: now
            // The same TTL filter as the loaders, so an expired version never reaches storage.
            if (now - stamp <= DISMISS_TTL_MS) {
                history.put(
                    JSONObject()
                        .put("rideId", offerId)
                        .put("at", stamp)
                        .put("wave", version.wave)
                        .put("isUrgent", version.isUrgent)
                        .put("rideType", JSONObject()
                            .put("id", version.rideType.id)
                            .put("name", version.rideType.name)
                            .put("icon", version.rideType.icon)
                            .put("baseFare", version.rideType.baseFare)
                            .put("perKmRate", version.rideType.perKmRate)
                            .put("perMinuteRate", version.rideType.perMinuteRate)
                            .put("capacity", version.rideType.capacity)
                            .put("estimatedWaitTime", version.rideType.estimatedWaitTime)
                            .put("rideDescription", version.rideType.rideDescription)
                            .put("rideDescriptionAr", version.rideType.rideDescriptionAr)
                        )
                        .apply {
                            // Writes an explicit null, because the loader tests
                            // isNull("offeredFare") to tell an absent fare apart.
                            if (version.offeredFare != null) put("offeredFare", version.offeredFare)
                            else put("offeredFare", JSONObject.NULL)
                        }
                )
            }
        }
        // A separate edit from the two id writes, so the three keys are each committed on their
        // own.
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .edit()
            .putString(PREF_DECLINED_OFFER_VERSIONS, history.toString())
            .apply()
    }
}
