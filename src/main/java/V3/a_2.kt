package V3

import android.content.Context
import coil.memory.MemoryCache

/**
 * Shrunk coil.memory.MemoryCache.Builder: field b is maxSizePercent (unset keeps Coil's default),
 * a() builds the cache.
 */
class a_2(private val context: Context) {
    @JvmField var b: Double? = null

    fun a(): MemoryCache = MemoryCache.Builder(context).apply { b?.let { maxSizePercent(it) } }.build()
}
