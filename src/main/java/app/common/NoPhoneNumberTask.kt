package app.common

import android.content.Context
import android.widget.Toast
import com.seltetix.driver.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Tells the driver that the call could not be made because the ride has no number to dial. The
 * caller runs it off the main thread, so the toast is shown on main. [message], when given,
 * replaces the default text; [onShown] runs after the toast.
 */
class NoPhoneNumberTask(
    private val context: Context,
    private val message: String?,
    private val onShown: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.Main) {
            Toast.makeText(context, message ?: context.getString(R.string.failed_to_make_a_phone_call_3_9), Toast.LENGTH_SHORT).show()
            onShown?.invoke()
        }
    }
}
