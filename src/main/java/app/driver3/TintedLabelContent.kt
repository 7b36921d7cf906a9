package app.driver3

import android.content.Context
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

/**
 * Label of the country code picker: the dial code saved at first launch (Iraq's when none), in
 * [color]. [state] is the form's busy flag; the label is dimmed while it is set.
 */
@Suppress("UNCHECKED_CAST")
class TintedLabelContent(private val color: Long, private val state: MutableState<Any?>, private val index: Int) :
    Function2<Any?, Any?, Any?> {
    private val content: @Composable () -> Unit = {
        val prefs = LocalContext.current.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
        val tint = Color(color.toULong()).copy(alpha = if (state.value == true) 0.5f else 1f)
        Text(prefs.getString("driver.auth.countryDialCode", null) ?: "+964", Modifier.padding(horizontal = 8.dp, vertical = 6.dp), color = tint)
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = (content as ComposableLambda).invoke(p1 as Composer, (p2 as Number).toInt())
}
