package device

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The device's ANDROID_ID, read once at start by DriverApp; stored with the driver as `deviceId`. The shrunk holder also carries the settings' display-name icon. */
object DeviceInfo {
    @Volatile
    var androidId: String = ""

    val id: String get() = androidId

    /** The display-name row's icon in the settings. */
    @JvmStatic fun nameIcon(): ImageVector = Icons.Filled.Person
}
