package P3

import coil.disk.DiskCache
import okio.Path

/**
 * Shrunk coil.disk.DiskCache.Builder: field a is the directory, c maxSizePercent and f maxSizeBytes
 * (Coil's defaults: 2% and 0); as in Coil, a percent above 0 wins over the byte size. a() builds the cache.
 */
class a_2 {
    @JvmField var a: Path? = null
    @JvmField var c: Double = 0.02
    @JvmField var f: Long = 0L

    fun a(): DiskCache = DiskCache.Builder()
        .directory(checkNotNull(a) { "directory == null" })
        .let { if (c > 0.0) it.maxSizePercent(c) else it.maxSizeBytes(f) }
        .build()
}
