package device

/** The device's ANDROID_ID, read once at start by DriverApp; stored with the driver as `deviceId`. */
object DeviceInfo {
    @Volatile
    var androidId: String = ""

    val id: String get() = androidId
}
