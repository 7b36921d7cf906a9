package app.driver3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * A map sheet action on the place's text (kind 1, the only one the sheet builds): the address is
 * copied to the clipboard, then the sheet is dismissed.
 */
class ContextAction(
    private val context: Context?,
    private val onDismiss: Function0<*>?,
    private val text: String?,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        if (clipboard != null && !text.isNullOrBlank()) {
            clipboard.setPrimaryClip(ClipData.newPlainText("address", text))
        }
        onDismiss?.invoke()
    }
}
