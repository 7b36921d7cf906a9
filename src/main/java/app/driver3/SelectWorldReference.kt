/*
 * Wraps a world-selection call as a (DriverWorld) -> Unit function. It binds the token, context
 * and world state, so callers pass only the chosen world.
 */
package app.driver3

import android.content.Context
import androidx.compose.runtime.MutableState
import app.driver.ui.DriverUiHelpers
import com.seltetix.core.models.DriverWorld

private class SelectWorldReference(
    private val token: String,
    private val context: Context,
    private val worldState: MutableState<DriverWorld?>,
) : (DriverWorld) -> Unit {
    override fun invoke(world: DriverWorld) {
        DriverUiHelpers.selectWorld(token, context, worldState, world)
    }
}
