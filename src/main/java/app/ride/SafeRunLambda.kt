package app.ride

import android.widget.Toast
import androidx.car.app.CarToast as ToastFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CancellationException
import com.seltetix.driver.R

// Runs the block and shows an error toast if it fails.
internal class SafeRunLambda(
    private val block: suspend () -> Unit,
    private val host: RideScreen
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(concurrent: CoroutineScope) {
        // Cancellation is rethrown; any other Throwable from the block ends here as a toast and is
        // never rethrown.
        try {
            block.invoke()
        }
        catch (e: CancellationException) {
            throw e
        }
        catch (e: Throwable) {
            ToastFactory.makeText(
                host.carContext,
                host.carContext.getString(R.string.failed_to_make_a_phone_call_3_9),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
