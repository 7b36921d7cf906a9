package app.driver.service

import java.io.File

/** kotlin.io resolve(File, String) as the shrunk build has it, with the app's one argument: the image cache folder. */
internal fun File.U(): File = resolve("image_cache")
