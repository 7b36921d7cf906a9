@file:JvmName("AppButtons")

package buttons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.content.ButtonVariant

/** The app's button under this name: the same button as `C.appButton`, in the given [variant]. */
@Composable
fun AppButton(text: String, onClick: () -> Unit, modifier: Modifier = Modifier, variant: ButtonVariant = ButtonVariant.Primary) {
    C.appButton(text, onClick, modifier, variant = variant)
}
