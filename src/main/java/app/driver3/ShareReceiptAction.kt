/*
 * Builds a plain-text payment receipt from localized string resources and the given fields, then
 * opens the system share chooser with it as EXTRA_TEXT. Lines are added in a fixed order between
 * the divider lines, each as a label and a value joined by ": ".
 */
package app.driver3

import android.content.Context
import android.content.Intent
import app.ui.details.DetailRow
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import com.seltetix.driver.R

class ShareReceiptAction(
    private val context: Context,
    private val chooserTitle: String,
    private val driverName: String,
    private val date: Date,
    private val paymentMethod: String,
    private val vehicle: String?,
    private val note: String?,
    private val amount: Double?,
) : () -> Unit {
    override fun invoke() {
        val shareText =
            buildList {
                add(context.getString(R.string.locale_driver_payment_receipt_title))
                add(context.getString(R.string.driver_payment_receipt_divider))

                add(context.getString(R.string.locale_driver_name) + ": " + driverName)
                add(
                    context.getString(R.string.driver_wallet_receipt_label_date) + ": " +
                        SimpleDateFormat("dd MMM yyyy, h:mm a", Locale.getDefault()).format(date),
                )
                add(context.getString(R.string.label_method) + ": " + paymentMethod)

                // The vehicle and note lines are skipped when their value is null, empty or blank.
                vehicle?.takeIf { it.isNotBlank() }?.let {
                    add(context.getString(R.string.driver_wallet_label_vehicle) + ": " + it)
                }

                note?.takeIf { it.isNotBlank() }?.let {
                    add(context.getString(R.string.driver_wallet_label_note) + ": " + it)
                }

                // Only a null amount is skipped. An amount of 0.0 is still printed through
                // DetailRow.formatAmount.
                if (amount != null) {
                    add(
                        context.getString(R.string.driver_wallet_receipt_label_amount) + ": " +
                            DetailRow.formatAmount(amount),
                    )
                }

                // The brand name string is passed as the format argument of the thanks notice.
                add(
                    context.getString(
                        R.string.driver_receipt_thanks_notice,
                        context.getString(R.string.driver_receipt_brand_name),
                    ),
                )
                add(context.getString(R.string.driver_payment_receipt_divider))
                add(context.getString(R.string.driver_payment_receipt_footer))
            }

        val sendIntent =
            Intent(Intent.ACTION_SEND).apply {
                type = "text/plain"
                // Lines are joined with single newlines, with no trailing newline.
                putExtra(Intent.EXTRA_TEXT, shareText.joinToString("\n"))
            }
        val shareIntent = Intent.createChooser(sendIntent, chooserTitle)
        context.startActivity(shareIntent)
    }

}
