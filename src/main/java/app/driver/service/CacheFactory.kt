/*
 * When invoked, builds one of two objects chosen by kind: kind 0 builds V3 from the app with b =
 * 0.25. Any other kind builds P3 with a taken from the app cache directory, c = 0.0 and f = 60
 * MiB.
 */
package app.driver.service

import com.seltetix.driver.DriverApp

class CacheFactory(private val app: DriverApp, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                V3.a_2(app).apply {
                    b = 0.25
                }.a()
            }
            else -> {
                P3.a_2().apply {
                    val file = app.cacheDir.U()
                    a = t5.e_2.i(file)
                    c = 0.0
                    f = 62914560L /* 60 MiB */
                }.a()
            }
        }
    }
}
