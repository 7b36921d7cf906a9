/*
 * Owns the ViewModelStores registered under string ids and clears them all when this ViewModel is
 * cleared.
 */
package app.navigation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore

/**
 * Holds [ViewModelStore]s keyed by id; all of them are cleared when this ViewModel is cleared.
 */
class NavControllerViewModel : ViewModel() {
    val stores = mutableMapOf<String, ViewModelStore>()

    override fun onCleared() {
        stores.values.forEach { it.clear() }
        // Each store is cleared first, then the map is emptied, so no store is dropped uncleared.
        stores.clear()
    }

    /**
     * Produces, for example, NavControllerViewModel{1a2b3c} ViewModelStores (a, b), with the hex
     * identity hash and the ids separated by commas.
     */
    override fun toString(): String {
        val sb = StringBuilder()
        sb.append("NavControllerViewModel{")
        sb.append(Integer.toHexString(System.identityHashCode(this)))
        sb.append("} ViewModelStores (")
        val iterator = stores.keys.iterator()
        while (iterator.hasNext()) {
            sb.append(iterator.next())
            if (iterator.hasNext()) {
                sb.append(", ")
            }
        }
        sb.append(')')
        return sb.toString()
    }

    companion object {
        val FACTORY = NavViewModelFactory(0)
    }
}
