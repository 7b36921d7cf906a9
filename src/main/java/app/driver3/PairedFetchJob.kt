package app.driver3

class PairedFetchJob(val key: String, val name: String?) {
    // Each update runs on its own; a failure of one does not stop the other.
    suspend fun run() {
        // A null name makes name!! throw inside each runCatching, so neither update happens.
        runCatching {
            RepositoryHolder.driverRepository.updateFcmToken(key, name!!)
        }
        runCatching {
            RepositoryHolder.userRepository.updateFcmToken(key, name!!)
        }
    }
}
