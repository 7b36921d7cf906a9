package app.driver3

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.seltetix.driver.R

/** Decoration of the phone field: the "Phone number" placeholder under the field while it is empty. */
@Suppress("UNCHECKED_CAST")
class PhoneFieldDecoration(private val placeholderColor: Long, private val phone: MutableState<Any?>, private val index: Int) :
    Function3<Any?, Any?, Any?, Any?> {
    private val content: @Composable (@Composable () -> Unit) -> Unit = { innerTextField ->
        Box(contentAlignment = Alignment.CenterStart) {
            if ((phone.value as String?).isNullOrEmpty()) {
                Text(stringResource(R.string.phone_number), color = Color(placeholderColor.toULong()))
            }
            innerTextField()
        }
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = (content as ComposableLambda).invoke(p1, p2 as Composer, (p3 as Number).toInt())
}
