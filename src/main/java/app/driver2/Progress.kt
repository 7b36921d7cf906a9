package app.driver2

/** Steps done, steps waiting, out of [total]. */
data class Progress(val completed: Int, val pending: Int, val total: Int)
