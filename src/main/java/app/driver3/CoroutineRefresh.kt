/*
 * Lets a suspend caller trigger the callback's refresh by invoking the object.
 */
package app.driver3

import payments.RefreshCallback

class CoroutineRefresh(private val refresher: RefreshCallback) {
    suspend operator fun invoke() {
        refresher.refresh()
    }
}
