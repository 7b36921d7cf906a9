package app.driver3

import com.seltetix.core.models.WelvaVikCampaign
import com.seltetix.core.models.WelvaVikProgress

/**
 * Loads the driver's progress in a bonus campaign; null when there is no campaign.
 */
suspend fun fetchBonusProgress(
    campaign: WelvaVikCampaign?,
    driverId: String,
): WelvaVikProgress? {
    // Without a campaign there is nothing to load, so the repository is never called.
    if (campaign == null) {
        return null
    }
    return Repositories.bonusRepository.getProgress(driverId, campaign.id)
}
