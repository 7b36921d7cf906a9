package app.driver3

import android.content.Context
import app.driver.ui.DriverUiHelpers
import com.seltetix.core.models.DriverWorld
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Intrinsics

/**
 * Function reference of arity 1 that binds worldName, context and worldState at construction and
 * forwards each chosen DriverWorld to DriverUiHelpers.selectWorld.
 */
class WorldSelectHandler(
    val worldName: String,
    val context: Context,
    val worldState: androidx.compose.runtime.MutableState<Any?>,
) : FunctionReferenceImpl(
        1,
        Intrinsics.Kotlin::class.java,
        "selectWorld",
        "DriverMainScaffold\$selectWorld(Ljava/lang/String;Landroid/content/Context;Landroidx/compose/runtime/State;Lcom/seltetix/core/models/DriverWorld;)V",
        0,
    ),
    Function1<DriverWorld, Any?> {
    override fun invoke(world: DriverWorld) {
        DriverUiHelpers.selectWorld(worldName, context, worldState, world)
    }
}
