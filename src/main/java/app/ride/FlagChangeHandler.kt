/*
 * Suspend callback for boolean flag changes that ignores the value and refreshes the owner.
 */
package app.ride

class FlagChangeHandler(val owner: HomeScreen) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        owner.refresh()
    }
}
