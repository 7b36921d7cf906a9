package app.driver3

import androidx.compose.ui.graphics.Color
import com.seltetix.driver.R

/** Where a driver document stands, with the colour and label its row shows. */
enum class LabeledValue(val color: Color, val labelRes: Int) {
    Current(Color(0xFF2E7D32), R.string.document_status_current),
    Missing(Color(0xFF757575), R.string.document_status_missing),
    Error(Color(0xFFD32F2F), R.string.document_status_rejected),
    Pending(Color(0xFFF57C00), R.string.document_status_pending);

    fun labelRes(): Int = labelRes

    companion object {
        /** A verified document is a current one. */
        val Verified: LabeledValue get() = Current
    }
}
