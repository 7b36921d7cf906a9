/*
 * Draws one of three single-choice option lists inside a Column, picked by kind. Kind 0 lists
 * navigation apps, kind 1 lists themes, and any other kind lists languages. Each option is a
 * Triple of a label, a stored key, and whether selected.value equals that key. A tapped option
 * goes to a SettingsChangeHandler, which is kept in the composer's remembered slot. The handler
 * receives the context, selected, onSelect and a number from 1 to 3 matching the branch.
 */
package app.driver3

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.MutableState
import app.driver.ui.RideUiUtils
import com.seltetix.driver.R

/**
 * onSelect is only passed to the handler and is not read here.
 */
class ChoiceSheetContent(private val context: Context, private val selected: MutableState<String>, private val onSelect: MutableState<Any?>, private val kind: Int) : Function3<ColumnScope, androidx.compose.runtime.Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: androidx.compose.runtime.Composer, changed: Int) {
        // Only 0 and 1 are matched. Any other value, such as 2 or -1, falls to the language list.
        when (this.kind) {
            0 -> {
                // The body is skipped only when the bits 0x11 of changed equal 0x10 and
                // composer.skipping returns true.
                if ((changed and 0x11) != 0x10 || !composer.skipping) {
                    // With selected.value "waze", the flags come out false, true, false. A value
                    // matching no key leaves every flag false.
                    val options = listOf(Triple(d8.b_2.D(R.string.nav_app_google_maps, composer), "google_maps", (selected.value == "google_maps")), Triple(d8.b_2.D(R.string.nav_app_waze, composer), "waze", (selected.value == "waze")), Triple(d8.b_2.D(R.string.nav_app_in_app, composer), "system", (selected.value == "system")))
                    // Each branch uses its own group key, so their remembered handlers stay in
                    // separate slots.
                    composer.startReplaceGroup(-1528316538)
                    val contextChanged = composer.changedInstance(context)
                    var remembered = composer.rememberedValue()
                    // A new handler is built only on first composition or when the context
                    // instance changes. A change in selected or onSelect alone keeps the earlier
                    // handler, along with the instances it captured.
                    if (contextChanged || remembered === androidx.compose.runtime.Composer.Empty) {
                        remembered = SettingsChangeHandler(context, selected, onSelect, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val onSelected = remembered as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    // OptionList gets the options in the listed order and the remembered handler,
                    // with 0 as its last argument.
                    RideUiUtils.OptionList(options, onSelected, composer, 0)
                } else { composer.skipToGroupEnd() }
            }
            1 -> {
                if ((changed and 0x11) != 0x10 || !composer.skipping) {
                    // Same shape as kind 0, with theme keys "system", "light" and "dark". The
                    // handler is tagged 2.
                    val options2 = listOf(Triple(d8.b_2.D(R.string.theme_option_system, composer), "system", (selected.value == "system")), Triple(d8.b_2.D(R.string.theme_option_light, composer), "light", (selected.value == "light")), Triple(d8.b_2.D(R.string.theme_option_dark, composer), "dark", (selected.value == "dark")))
                    composer.startReplaceGroup(-1528288631)
                    val contextChanged2 = composer.changedInstance(context)
                    var remembered2 = composer.rememberedValue()
                    if (contextChanged2 || remembered2 === androidx.compose.runtime.Composer.Empty) {
                        remembered2 = SettingsChangeHandler(context, selected, onSelect, 2)
                        composer.updateRememberedValue(remembered2)
                    }
                    val onSelected2 = remembered2 as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    RideUiUtils.OptionList(options2, onSelected2, composer, 0)
                } else { composer.skipToGroupEnd() }
            }
            else -> {
                if ((changed and 0x11) != 0x10 || !composer.skipping) {
                    // Five language keys are listed, with "system" last. Handler tag 3 goes to
                    // SettingsChangeHandler below.
                    val options3 = listOf(Triple(d8.b_2.D(R.string.language_label_arabic, composer), "ar", (selected.value == "ar")), Triple(d8.b_2.D(R.string.language_label_english, composer), "en", (selected.value == "en")), Triple(d8.b_2.D(R.string.language_label_sorani, composer), "ckb", (selected.value == "ckb")), Triple(d8.b_2.D(R.string.language_label_kurmanji, composer), "kmr", (selected.value == "kmr")), Triple(d8.b_2.D(R.string.language_label_system, composer), "system", (selected.value == "system")))
                    composer.startReplaceGroup(-1528250827)
                    val contextChanged3 = composer.changedInstance(context)
                    var remembered3 = composer.rememberedValue()
                    if (contextChanged3 || remembered3 === androidx.compose.runtime.Composer.Empty) {
                        remembered3 = SettingsChangeHandler(context, selected, onSelect, 3)
                        composer.updateRememberedValue(remembered3)
                    }
                    val onSelected3 = remembered3 as Function1<Any?, Unit>
                    composer.endReplaceGroup()
                    RideUiUtils.OptionList(options3, onSelected3, composer, 0)
                } else { composer.skipToGroupEnd() }
            }
        }
    }
}
