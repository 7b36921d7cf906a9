/*
 * Builds the composable for one NavItem: a rounded column with an icon or a status indicator above
 * a small single-line label. labelResId turns on the selected styling, which means a tinted
 * background, the selected icon and a heavier label. The State arguments give the icon tint, the
 * label colour and the offset inputs, and because they are read inside the returned lambda,
 * changes to them recompose the item.
 */
package app.driver3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.driver.ui.StatusIndicator
import app.ui.layout.IconOffsetLambda

/**
 * labelResId is the selected flag, titleRes tints the icon, and element colours the label.
 */
internal fun toggleRowContent(
    labelResId: Boolean,
    labelRes: Density,
    contentDescription: State<*>,
    title: NavItem,
    subtitle: Boolean,
    descriptionRes: Boolean,
    value: MutableState<Boolean>,
    titleRes: State<Color>,
    element: State<Color>,
): @Composable () -> Unit = {
    Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        // The selected item gets a tinted rounded background
        val background = if (labelResId) {
            // Primary at 12% alpha gives a faint highlight behind the selected item.
            MaterialTheme.colorScheme.primary.copy(alpha = 0.12f)
        } else {
            Color.Transparent
        }
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .background(background)
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Keyed on labelRes and contentDescription, so a new IconOffsetLambda is built only
            // when either of them changes.
            val offset = remember(labelRes, contentDescription) {
                IconOffsetLambda(9, labelRes, contentDescription)
            }
            Box(Modifier.height(24.dp).offset(offset), contentAlignment = Alignment.Center) {
                // Only when subtitle and descriptionRes are both true is the icon replaced by a
                // StatusIndicator driven by value.value.
                if (subtitle && descriptionRes) {
                    StatusIndicator(value.value, Modifier.size(32.dp))
                } else {
                    // Both the icon and the label take their text from title.labelRes, so they
                    // always match.
                    Icon(
                        imageVector = if (labelResId) title.selectedIcon else title.unselectedIcon,
                        contentDescription = stringResource(title.labelRes),
                        modifier = Modifier.size(22.dp),
                        tint = titleRes.value,
                    )
                }
            }
            Spacer(Modifier.height(2.dp))
            // At 8sp on one line, with wrapping off and Visible overflow, a long label draws past
            // its bounds instead of being cut or ellipsized.
            Text(
                text = stringResource(title.labelRes),
                color = element.value,
                fontSize = 8.sp,
                fontWeight = if (labelResId) FontWeight.SemiBold else FontWeight.Medium,
                textAlign = TextAlign.Center,
                lineHeight = 9.sp,
                overflow = TextOverflow.Visible,
                softWrap = false,
                maxLines = 1,
            )
        }
    }
}
