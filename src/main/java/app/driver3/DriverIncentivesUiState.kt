package app.driver3

/**
 * UI state model for driver incentives screen.
 */
data class DriverIncentivesUiState(
    val items: List<Any?>,
    val weekEarnings: Double,
    val lastReward: Double,
    val tierFraction: Double,
    val tier: String,
    val loading: Boolean
) {
    /**
     * Returns a copy with only loading cleared; all other fields are unchanged.
     */
    fun clearLoading(): DriverIncentivesUiState =
        copy(loading = false)
}
