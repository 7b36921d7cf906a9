package n1

import androidx.compose.ui.text.font.FontVariation
import androidx.compose.ui.unit.Density

/** Shrunk lambda writing one font variation setting as CSS-style "'axis' value", at [density]. */
class J_2(private val density: Density) : (FontVariation.Setting) -> CharSequence {
    override fun invoke(setting: FontVariation.Setting): CharSequence =
        "'${setting.axisName}' ${setting.toVariationValue(density)}"
}
