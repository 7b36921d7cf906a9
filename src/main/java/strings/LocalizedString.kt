package strings

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The string [id] in the app's current language (the locale the language setting applies). */
@Composable
fun localizedString(@StringRes id: Int): String = stringResource(id)
