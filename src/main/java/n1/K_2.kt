package n1

import android.graphics.Paint

/** Shrunk holder of the typeface compat code's per-thread Paint. */
object K_2 {
    @JvmField val a: ThreadLocal<Paint> = ThreadLocal()
}
