package app.driver3

import kotlinx.coroutines.flow.StateFlow

/** The screens' view of the per-driver data AppStateHolder preloads. */
object DriverStore {
    /** The wallet: the driver's user document and transactions, with whose they are. */
    val walletState: StateFlow<DriverWalletPreloadState> get() = AppStateHolder.filterFlow

    /** Loads the driver's profile; see AppStateHolder.setSearchQuery. */
    fun setSearchQuery(driverId: String, force: Boolean) = AppStateHolder.setSearchQuery(driverId, force)
}
