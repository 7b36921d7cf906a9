package androidx.car.app

import android.content.pm.ApplicationInfo
import androidx.car.app.validation.HostValidator
import app.ride.MainScreen

/**
 * The app's car service (app code under a Car App library name): any host in a debuggable build,
 * the library's allow-list of known hosts otherwise; each car connection gets a [MainScreen] session.
 */
open class n_2 : CarAppService() {
    override fun createHostValidator(): HostValidator =
        if (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0) {
            HostValidator.ALLOW_ALL_HOSTS_VALIDATOR
        } else {
            HostValidator.Builder(applicationContext).addAllowedHosts(R.array.hosts_allowlist_sample).build()
        }

    override fun onCreateSession(): Session = MainScreen()
}
