/*
 * Publishes the gap between settings rows under the JVM names SettingsItemViews.settingsSpacer,
 * which is how SettingsItems.spacer calls it.
 */
@file:JvmName("SettingsItemViews")

package app.driver3

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** The gap between settings rows. */
@JvmName("settingsSpacer")
@Composable
fun SettingsSpacer() {
    Spacer(Modifier.height(8.dp))
}
