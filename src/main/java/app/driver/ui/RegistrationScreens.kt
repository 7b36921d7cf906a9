package app.driver.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController
import com.seltetix.driver.R

/** The registration's resume. */
object RegistrationScreens {
    /** Resumes a registration: while the step is opened, the loading text; then [startDestination] takes this route's place. */
    @JvmStatic
    @Composable
    fun SearchTextSection(navController: NavHostController, startDestination: String) {
        LaunchedEffect(startDestination) {
            navController.navigate(startDestination) { popUpTo("resumeRegistration") { inclusive = true } }
        }
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { Text(stringResource(R.string.registration_loading)) }
    }
}
