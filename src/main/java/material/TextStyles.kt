package material

import androidx.compose.material3.Typography
import androidx.compose.ui.text.TextStyle

/** Invented name of material3's Typography. */
typealias TextStyles = Typography

/** The style of a card's title line. */
val Typography.titleStyle: TextStyle get() = titleMedium
