package t5

import okio.Path
import okio.Path.Companion.toOkioPath
import java.io.File

/** Shrunk okio.Path.Companion: i is get(File). */
object e_2 {
    @JvmStatic fun i(file: File): Path = file.toOkioPath()
}
