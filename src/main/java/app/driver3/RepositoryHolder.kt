package app.driver3

import app.driver2.DriverRepository
import app.driver2.UserRepository

/** The driver and user repositories shared by the jobs that write to both documents. */
object RepositoryHolder {
    val driverRepository = DriverRepository()
    val userRepository = UserRepository()
}
