package app.driver3

class DeliverCountJob(val callback: (Int) -> Unit, val state: U.d_2) {
    suspend fun run() {
        // state.j() is read when run() executes, not when the job is created.
        val value = state.j()
        callback(value)
    }
}
