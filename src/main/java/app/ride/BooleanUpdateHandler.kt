/*
 * On each boolean value, refreshes the owner, then runs HomeScreen.syncState.
 */
package app.ride

class BooleanUpdateHandler(val owner: HomeScreen) : suspend (Boolean) -> Unit {
    override suspend fun invoke(value: Boolean) {
        owner.refresh()
        HomeScreen.syncState(owner)
    }
}
