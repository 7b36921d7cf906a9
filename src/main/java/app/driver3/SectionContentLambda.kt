/*
 * Draws one of several small home-screen pieces chosen by an index. These are two kinds of top
 * bar, a centered header with a badge and two texts, a few tinted icons, a welcome line, and a
 * fallback icon with a back description. All pieces take their colors from the one palette passed
 * in, so changing the palette restyles them together.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme.ThemeColors as AppColors
import com.seltetix.driver.R

// Several small composable pieces sharing one palette; [caseIndex] picks which one is drawn.
class SectionContentLambda(
    private val colors: AppColors,
    private val caseIndex: Int,
) {

    /**
     * The opt-in is needed because the Material3 top app bars and their color defaults are marked
     * experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    operator fun invoke() {
        // Indexes 0 to 6 each map to a fixed piece. Any other value, negatives included, falls
        // through to the else branch.
        when (caseIndex) {
            // Only the container color comes from the palette. The other bar colors keep the
            // Material3 defaults.
            0 -> CenterAlignedTopAppBar(
                title = CenteredTopBarTitle.content,
                colors = TopAppBarDefaults.centerAlignedTopAppBarColors(containerColor = colors.topBar),
            )

            // This matches case 0, but TopAppBar places the title at the start instead of the
            // center.
            1 -> TopAppBar(
                title = TopBarTitle.content,
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.topBar),
            )

            // The column fills the width, so the badge and texts center on the screen rather than
            // on the widest child.
            2 -> Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 22.dp, vertical = 24.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Round status badge with a small dot in its center.
                Box(
                    modifier = Modifier
                        .size(56.dp)
                        .clip(CircleShape)
                        .background(colors.accent.copy(alpha = 0.38f))
                        .border(1.dp, Color.White.copy(alpha = 0.25f), CircleShape),
                    contentAlignment = Alignment.Center,
                ) {
                    // The inner dot uses a fixed color, not one from the palette, so it looks the
                    // same under any theme.
                    Box(
                        Modifier
                            .size(16.dp)
                            .clip(CircleShape)
                            .background(Color(0xFFFFB347))
                    )
                }
                Text(
                    stringResource(R.string.home_section_title),
                    color = colors.textPrimary,
                    fontWeight = n1.z_2.w,
                    style = MaterialTheme.typography.headlineSmall,
                )
                Text(
                    stringResource(R.string.home_section_subtitle),
                    color = colors.textSecondary,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }

            3 -> Icon(H5.b_2.x(), contentDescription = null, tint = colors.textSecondary)

            4 -> Text(stringResource(id = R.string.home_screen_welcome), color = colors.textSecondary)

            // The content description is null, so screen readers skip this icon, as they do in
            // cases 3 and 6.
            5 -> Icon(Icons.Filled.Search, contentDescription = null, tint = colors.textSecondary)

            // Cases 3 and 6 draw the same icon with the same tint.
            6 -> Icon(H5.b_2.x(), contentDescription = null, tint = colors.textSecondary)

            else -> Box(contentAlignment = Alignment.Center) {
                // Only this fallback icon gets a spoken description, and it uses the primary text
                // color.
                Icon(
                    H5.b_2.w(),
                    contentDescription = stringResource(R.string.content_desc_back),
                    tint = colors.textPrimary,
                )
            }
        }
    }
}
