/*
 * Pastes clipboard text into textState: it reads the clip's plain text, keeps only its digits,
 * passes them through M7.l_2.o0 with 6, and stores the result. A missing clip clears the state to
 * "".
 */
package app.driver3

class PasteClipboardText(
    val driverHolder: E0.u_2,
    val clipboardHolder: Z0.u0_2,
    val textState: androidx.compose.runtime.MutableState<Any?>,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        E0.u_2.b(driverHolder)
        // The compose clipboard decodes a styled clip into an AnnotatedString; only its text is used.
        val normalized = (clipboardHolder as androidx.compose.ui.platform.ClipboardManager).getText()
        val rawText = normalized?.text
        val cleaned: String?
        if (rawText != null) {
            val source = H5.b_2.O(rawText)
            val builder = StringBuilder()
            val length = source.length
            for (i in 0 until length) {
                val c = source[i]
                // ':' is the character right after '9', so only ASCII digits 0 to 9 pass. Example:
                // "12-34 5" becomes "12345".
                if ('0' <= c && c < ':') {
                    builder.append(c)
                }
            }
            cleaned = M7.l_2.o0(6, builder.toString())
        } else {
            cleaned = null
        }
        // Both an empty clipboard and a clip without text end up here as an empty string, never
        // null.
        textState.value = cleaned ?: ""
    }
}
