/*
 * A suspend block that logs one debug line with the ad count and the selected ad's id, placement
 * and media flags.
 */
package app.driver3

import android.util.Log
import androidx.compose.runtime.MutableState
import com.seltetix.core.models.Ad
import kotlinx.coroutines.CoroutineScope

internal class AdLogCoroutine(
    private val selectedAd: Ad?,
    private val allAds: MutableState<List<Ad>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // With no selected ad, id and placement log as empty and both media flags as false.
        Log.d(TAG, "ads=${allAds.value.size} selected=${selectedAd?.id ?: ""} placement=${selectedAd?.placement ?: ""} hasVideo=${selectedAd?.hasVideo == true} hasImage=${selectedAd?.hasImage == true}")
    }

    private companion object {
        const val TAG = "DriverProfileAd"
    }
}
