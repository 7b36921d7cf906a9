@file:JvmName("RuntimeImpl")

package n0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.Updater

/**
 * Kotlin half of the runtime holders (n0.b_2, runtime.ComposeUtils, runtime.Updater, app.runtime.ComposeUtils):
 * what Java cannot call by name. `provide` is compiled by the Compose plugin to
 * provide(ProvidedValue, Function2, Composer, int), the shape the holders pass on; `set` is Updater.set
 * (JVM name set-impl).
 */
@Composable
@JvmName("provide")
fun provide(value: ProvidedValue<*>, content: @Composable () -> Unit) {
    CompositionLocalProvider(value, content)
}

@JvmName("set")
fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
    Updater<T>(composer).set(value, block)
}
