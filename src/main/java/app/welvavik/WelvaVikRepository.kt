/*
 * Loads a driver bonus campaign and one driver's progress in it from Firestore and turns the
 * loosely typed documents into WelvaVik model objects. Each lookup tries a primary location and
 * falls back to a second one only when the first yields nothing usable. Both lookups go through
 * private DocumentSnapshot converters that cast every field with a default, drop malformed list
 * entries, and return null for missing or contentless documents. The suspend functions wait on the
 * Firestore task, so a failed read surfaces as an exception from await rather than as null.
 */
package app.welvavik

import kotlinx.coroutines.tasks.await as awaitResult

import com.google.firebase.firestore.FirebaseFirestore

import com.google.firebase.firestore.DocumentSnapshot
import com.seltetix.core.models.WelvaVikBlock
import com.seltetix.core.models.WelvaVikCampaign
import com.seltetix.core.models.WelvaVikProgress
import com.seltetix.core.models.WelvaVikTask
import com.seltetix.core.models.WelvaVikTaskProgress

import java.util.Locale
import java.util.UUID

class WelvaVikRepository {
    val ridesCollection get() = FirebaseFirestore.getInstance().collection("rides")
    val usersCollection get() = FirebaseFirestore.getInstance().collection("users")

    /**
     * Among active documents that parse, the one whose lowest task order is smallest wins, and
     * task-less campaigns sort last through Int.MAX_VALUE. For example, a campaign with task
     * orders 3 and 5 gets key 3 and beats one with no tasks. sortedBy is stable, so ties keep
     * query order.
     */
    suspend fun fetchActiveCampaign(): WelvaVikCampaign? {
        val collectionResult = FirebaseFirestore.getInstance()
            .collection("driver_bonus_campaigns")
            .whereEqualTo("isActive", true)
            .get()
            .awaitResult()
        val collectionCampaign = collectionResult.documents
            .mapNotNull { snapshot -> snapshot.toCampaignOrNull() }
            .sortedBy { it.tasks.minOfOrNull { task -> task.order } ?: Int.MAX_VALUE }
            .firstOrNull()
        if (collectionCampaign != null) {
            return collectionCampaign
        }
        // Reached only when no queried document converts. The single config document must still
        // pass the same active-or-enabled check inside toCampaignOrNull.
        return FirebaseFirestore.getInstance()
            .collection("app_config")
            .document("driver_bonus_campaign")
            .get()
            .awaitResult()
            .toCampaignOrNull()
    }

    /**
     * A progress document that exists but has a blank campaignId converts to null, so it also
     * falls through to the drivers path.
     */
    suspend fun fetchProgress(driverUid: String, campaignId: String): WelvaVikProgress? {
        val collectionProgress = FirebaseFirestore.getInstance()
            .collection("users")
            .document(driverUid)
            .collection("bonus_campaign_progress")
            .document(campaignId)
            .get()
            .awaitResult()
            .toProgressOrNull()

        if (collectionProgress != null) {
            return collectionProgress
        }

        return FirebaseFirestore.getInstance()
            .collection("drivers")
            .document(driverUid)
            .collection("bonus_campaign_progress")
            .document(campaignId)
            .get()
            .awaitResult()
            .toProgressOrNull()
    }

    /**
     * Same lookup and result as fetchProgress.
     */
    suspend fun getProgress(driverUid: String, campaignId: String): WelvaVikProgress? = fetchProgress(driverUid, campaignId)

    private fun DocumentSnapshot.toCampaignOrNull(): WelvaVikCampaign? {
        if (!exists()) return null
        val raw = data ?: return null
        // isActive wins, then enabled, then false, while enabledValue defaults to true. A document
        // with neither flag therefore passes (false, true). It is rejected only when both end up
        // false, as with isActive false and enabled false, or with isActive absent and enabled
        // false.
        val activeValue = raw["isActive"] as? Boolean ?: raw["enabled"] as? Boolean ?: false
        val enabledValue = raw["enabled"] as? Boolean ?: true
        if (!activeValue && !enabledValue) {
            return null
        }

        val title = (raw["title"] as? String).orEmpty().trim()
        val titleAr = (raw["titleAr"] as? String).orEmpty().trim()
        val blocks = (raw["blocks"] as? List<*>).orEmpty()
            .mapIndexedNotNull { index, item ->
                val map = item as? Map<*, *> ?: return@mapIndexedNotNull null
                // Blocks without a type are dropped, but index still counts the raw list position,
                // so later fallback ids and orders skip that slot.
                val type = (map["type"] as? String)?.trim().orEmpty()
                if (type.isBlank()) return@mapIndexedNotNull null
                val rawTitle = map["title"] as? String ?: ""
                // "$type-$index" always contains digits, so this fallback never slugs to blank. A
                // blank title with type "banner" at index 2 gives "banner_2", and title "Weekly
                // Goal" gives "weekly_goal".
                val fallbackId = toSlug(rawTitle.ifBlank { "$type-$index" })
                WelvaVikBlock(
                    id = (map["id"] as? String)?.trim().orEmpty().ifBlank { fallbackId },
                    type = type,
                    title = rawTitle,
                    titleAr = map["titleAr"] as? String ?: "",
                    body = map["body"] as? String ?: "",
                    bodyAr = map["bodyAr"] as? String ?: "",
                    note = map["note"] as? String ?: "",
                    noteAr = map["noteAr"] as? String ?: "",
                    icon = map["icon"] as? String ?: "",
                    metricKey = map["metricKey"] as? String ?: "",
                    order = (map["order"] as? Number)?.toInt() ?: index
                )
            }
            .sortedBy { it.order }

        val tasks = (raw["tasks"] as? List<*>).orEmpty()
            .mapIndexedNotNull { index, item ->
                val map = item as? Map<*, *> ?: return@mapIndexedNotNull null
                val taskTitle = map["title"] as? String ?: ""
                val taskTitleAr = map["titleAr"] as? String ?: ""
                val taskMetric = map["metricKey"] as? String ?: ""
                // A task is kept when any one of title, Arabic title or metric key is non-blank.
                if (taskTitle.isBlank() && taskTitleAr.isBlank() && taskMetric.isBlank()) {
                    return@mapIndexedNotNull null
                }
                // The Arabic title comes before "task-$index" in the fallback only when it has
                // ASCII letters or digits to slug, so a task without "id" keeps a stable id.
                val fallbackTaskId = toSlug(taskTitle.ifBlank {
                    // With a blank title and a titleAr that has no ASCII letters or digits at
                    // index 3, the id becomes "task_3".
                    taskTitleAr.takeIf { it.lowercase(Locale.US).contains("[a-z0-9]".toRegex()) } ?: "task-$index"
                })
                WelvaVikTask(
                    id = (map["id"] as? String)?.trim().orEmpty().ifBlank { fallbackTaskId },
                    title = taskTitle,
                    titleAr = taskTitleAr,
                    description = map["description"] as? String ?: "",
                    descriptionAr = map["descriptionAr"] as? String ?: "",
                    metricKey = taskMetric,
                    targetValue = (map["targetValue"] as? Number)?.toDouble() ?: 0.0,
                    rewardAmount = (map["rewardAmount"] as? Number)?.toDouble() ?: 0.0,
                    unit = map["unit"] as? String ?: "",
                    unitAr = map["unitAr"] as? String ?: "",
                    order = (map["order"] as? Number)?.toInt() ?: index
                )
            }
            .sortedBy { it.order }

        // A campaign needs at least a title in either language, a block or a task, and otherwise
        // counts as absent so the caller can fall back.
        if (title.isBlank() && titleAr.isBlank() && blocks.isEmpty() && tasks.isEmpty()) {
            return null
        }

        return WelvaVikCampaign(
            id = id,
            isActive = activeValue,
            enabled = enabledValue,
            title = title,
            titleAr = titleAr,
            subtitle = raw["subtitle"] as? String ?: "",
            subtitleAr = raw["subtitleAr"] as? String ?: "",
            description = raw["description"] as? String ?: "",
            descriptionAr = raw["descriptionAr"] as? String ?: "",
            accentHex = raw["accentHex"] as? String ?: "",
            rewardAmount = (raw["rewardAmount"] as? Number)?.toDouble() ?: 0.0,
            rewardLabel = raw["rewardLabel"] as? String ?: "",
            rewardLabelAr = raw["rewardLabelAr"] as? String ?: "",
            startButtonText = raw["startButtonText"] as? String ?: "",
            startButtonTextAr = raw["startButtonTextAr"] as? String ?: "",
            joinedButtonText = raw["joinedButtonText"] as? String ?: "",
            joinedButtonTextAr = raw["joinedButtonTextAr"] as? String ?: "",
            completedButtonText = raw["completedButtonText"] as? String ?: "",
            completedButtonTextAr = raw["completedButtonTextAr"] as? String ?: "",
            startsAt = getDate("startsAt") ?: getDate("startAt"),
            endsAt = getDate("endsAt") ?: getDate("endAt"),
            blocks = blocks,
            tasks = tasks
        )
    }

    private fun DocumentSnapshot.toProgressOrNull(): WelvaVikProgress? {
        if (!exists()) return null
        val raw = data ?: return null
        val campaignId = raw["campaignId"] as? String ?: ""
        // A blank or missing campaignId makes the whole document count as absent.
        if (campaignId.isBlank()) return null

        val taskProgress = (raw["taskProgress"] as? List<*>).orEmpty().mapNotNull { item ->
            val map = item as? Map<*, *> ?: return@mapNotNull null
            // Entries are not filtered by taskId, so an entry without one is kept with an empty
            // id.
            WelvaVikTaskProgress(
                taskId = map["taskId"] as? String ?: "",
                currentValue = (map["currentValue"] as? Number)?.toDouble() ?: 0.0,
                targetValue = (map["targetValue"] as? Number)?.toDouble() ?: 0.0,
                completed = map["completed"] as? Boolean ?: false,
                updatedAt = map["updatedAt"] as? java.util.Date
            )
        }

        return WelvaVikProgress(
            campaignId = campaignId,
            driverId = raw["driverId"] as? String ?: "",
            joined = raw["joined"] as? Boolean ?: false,
            status = (raw["status"] as? String).orEmpty().ifBlank { "not_joined" },
            joinedAt = getDate("joinedAt"),
            completedAt = getDate("completedAt"),
            rewardGrantedAt = getDate("rewardGrantedAt"),
            metrics = (raw["metrics"] as? Map<*, *>).orEmpty().mapNotNull { (key, value) ->
                val metricKey = key as? String ?: return@mapNotNull null
                val metricValue = (value as? Number)?.toDouble() ?: return@mapNotNull null
                metricKey to metricValue
            }.toMap(),
            taskProgress = taskProgress
        )
    }

    // Lowercase id with runs of other characters collapsed to '_'; random UUID when nothing is left.
    private fun toSlug(value: String): String {
        // For example, "  Top Rider! " becomes "top rider!", then "top_rider_", then "top_rider".
        // Input with no ASCII letters or digits gets a new random id on every call.
        return value
            .trim()
            .lowercase(Locale.US)
            .replace("[^a-z0-9]+".toRegex(), "_")
            .trim('_')
            .ifBlank { UUID.randomUUID().toString() }
    }
}
