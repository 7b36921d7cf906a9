package app.driver.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Place
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.seltetix.core.models.Coordinate
import com.seltetix.driver.R
import android.content.Context
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.core.app.NotificationManagerCompat
import app.driver3.ChoiceSheetContent
import app.driver3.LocaleTags
import app.driver3.SettingsSectionContent

/** Rows, tiles and section frames of the settings and ride screens. */
object RideUiUtils {
    /** Cache of the outlined home icon, built by its first user. */
    @JvmField
    var sharedIcon: ImageVector? = null

    /** A text range packed as the two ends in one long: start in the high half, end in the low half. */
    @JvmStatic
    fun packRange(start: Int, end: Int): Long = (start.toLong() shl 32) or (end.toLong() and 0xFFFFFFFFL)

    /** A coordinate on the globe and not the empty (0, 0) one. */
    @JvmStatic
    fun isValidCoordinate(coordinate: Coordinate?): Boolean = coordinate != null &&
        coordinate.latitude in -90.0..90.0 && coordinate.longitude in -180.0..180.0 &&
        !(coordinate.latitude == 0.0 && coordinate.longitude == 0.0)

    /** Runs a composable body with the composer a caller outside composition hands in. */
    @Suppress("UNCHECKED_CAST")
    private fun compose(composer: Composer, changed: Int, body: @Composable () -> Unit) =
        (body as (Composer, Int) -> Unit).invoke(composer, changed)

    /** Choices with a radio each: (label, value, selected); choosing one hands its value on. */
    @JvmStatic
    fun OptionList(options: List<Triple<String, String, Boolean>>, onSelected: (Any?) -> Unit, composer: Composer, changed: Int) =
        compose(composer, changed) {
            Column(Modifier.fillMaxWidth()) {
                options.forEach { (label, value, selected) ->
                    Row(Modifier.fillMaxWidth().clickable { onSelected(value) }.padding(horizontal = 16.dp, vertical = 6.dp),
                        verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = selected, onClick = { onSelected(value) })
                        Text(label, Modifier.padding(start = 8.dp))
                    }
                }
            }
        }

    /** A saved address with its favourite heart; tapping toggles the favourite. */
    @JvmStatic
    fun SavedAddressRow(address: String, isFavorite: Boolean, onClick: () -> Unit, composer: Composer, changed: Int) =
        compose(composer, changed) {
            Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 12.dp),
                verticalAlignment = Alignment.CenterVertically) {
                Icon(Icons.Filled.Place, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
                Text(address, Modifier.weight(1f).padding(horizontal = 12.dp), maxLines = 2, overflow = TextOverflow.Ellipsis)
                Icon(if (isFavorite) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder, null,
                    tint = if (isFavorite) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.onSurfaceVariant)
            }
        }

    @Composable
    private fun IconBadge(icon: ImageVector, tint: Color) {
        Box(Modifier.size(40.dp).clip(RoundedCornerShape(12.dp)).background(tint.copy(alpha = 0.12f)), contentAlignment = Alignment.Center) {
            Icon(icon, null, tint = tint)
        }
    }

    /** A settings entry: icon, title and the current choice beneath; tapping opens it. */
    @JvmStatic
    @JvmName("ActionRow")
    @Composable
    fun ActionRow(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Any?, tint: Color) {
        Row(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically) {
            IconBadge(icon, tint)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                Text(title, fontWeight = FontWeight.SemiBold)
                if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            Icon(Icons.Filled.ChevronRight, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
        }
    }

    /** A settings entry with a switch; highlighted draws the title bold. */
    @JvmStatic
    @JvmName("SwitchRow")
    @Composable
    fun SwitchRow(icon: ImageVector, title: String, checked: Boolean, onCheckedChange: (Boolean) -> Any?, tint: Color, highlighted: Boolean) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
            IconBadge(icon, tint)
            Text(title, Modifier.weight(1f).padding(horizontal = 12.dp),
                fontWeight = if (highlighted) FontWeight.Bold else FontWeight.SemiBold)
            Switch(checked = checked, onCheckedChange = { onCheckedChange(it) })
        }
    }

    /** A pill with its icon and label in the foreground colour over the background colour. */
    @JvmStatic
    @JvmName("IconLabel")
    @Composable
    fun IconLabel(label: String, foreground: Color, background: Color, icon: @Composable () -> Unit) {
        Surface(shape = RoundedCornerShape(999.dp), color = background, contentColor = foreground) {
            Row(Modifier.padding(horizontal = 10.dp, vertical = 4.dp), verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                icon()
                Text(label, color = foreground, style = MaterialTheme.typography.labelMedium, fontWeight = FontWeight.SemiBold)
            }
        }
    }

    /**
     * The settings screen (the graph's settings route): back; the navigation app, theme and language rows and the
     * notifications switch (SettingsSectionContent), each row opening its choices (ChoiceSheetContent) in a sheet;
     * the terms of use and privacy policy entries. Theme and language are the states the root content follows.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun SettingsScreen(onBack: () -> Any?, onTerms: () -> Any?, onPrivacy: () -> Any?) {
        val context = LocalContext.current
        val navigationApp = remember { mutableStateOf(context.getSharedPreferences("driver_prefs", Context.MODE_PRIVATE)
            .getString("driver.settings.navigationApp", "system") ?: "system") }
        val sheets = remember { List(3) { mutableStateOf(false) } }
        val notifications = remember { mutableStateOf(NotificationManagerCompat.from(context).areNotificationsEnabled()) }
        val choices = listOf(navigationApp, LocaleTags.systemLocale, LocaleTags.arabicLocale)
        Column(Modifier.fillMaxWidth()) {
            val tint = MaterialTheme.colorScheme.primary
            app.ui.common.BackTitleRow(stringResource(R.string.driver_profile_settings), onBack)
            SettingsSectionContent(tint, LocalHapticFeedback.current, context, choices[0], sheets[0], choices[1], sheets[1], choices[2],
                sheets[2], notifications).invoke(this)
            HorizontalDivider()
            ActionRow(Icons.Filled.Info, stringResource(R.string.settings_terms), null, { onTerms() }, tint)
            HorizontalDivider()
            ActionRow(Icons.Filled.Info, stringResource(R.string.settings_privacy), null, { onPrivacy() }, tint)
        }
        sheets.forEachIndexed { kind, open ->
            @Suppress("UNCHECKED_CAST")
            if (open.value) ModalBottomSheet({ open.value = false }) {
                ChoiceSheetContent(context, choices[kind], open as MutableState<Any?>, kind).invoke(this, currentComposer, 0)
            }
        }
    }

    /** A tile: icon in its colour, title and subtitle; a tile not enabled is dimmed and ignores taps. */
    @JvmStatic
    @JvmName("actionTile")
    @Composable
    fun actionTile(icon: ImageVector, title: String, subtitle: String?, onClick: () -> Unit, color: Color = Color.Unspecified,
        enabled: Boolean = true) {
        val tint = if (color == Color.Unspecified) MaterialTheme.colorScheme.primary else color
        Surface(Modifier.fillMaxWidth().clickable(enabled = enabled, onClick = onClick), shape = RoundedCornerShape(16.dp),
            color = tint.copy(alpha = if (enabled) 0.08f else 0.04f)) {
            Row(Modifier.padding(14.dp), verticalAlignment = Alignment.CenterVertically) {
                IconBadge(icon, if (enabled) tint else tint.copy(alpha = 0.4f))
                Column(Modifier.padding(start = 12.dp)) {
                    Text(title, fontWeight = FontWeight.Bold)
                    if (!subtitle.isNullOrBlank()) Text(subtitle, style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }

    /** A row of a title with its value and a note; tapping runs the action. */
    @JvmStatic
    @Composable
    fun infoRow(title: String, value: String?, note: String?, onClick: () -> Unit) {
        Row(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                Text(value.orEmpty(), fontWeight = FontWeight.SemiBold)
                if (!note.isNullOrBlank()) Text(note, style = MaterialTheme.typography.labelSmall)
            }
            Icon(Icons.Filled.ChevronRight, null)
        }
    }

    /** The head of a settings screen: title in the primary colour, subtitle beneath in the secondary one. */
    @JvmStatic
    @JvmName("screenHeader")
    @Composable
    fun screenHeader(title: String, subtitle: String, primary: Color, secondary: Color, background: Color) {
        Column(Modifier.fillMaxWidth().background(background).padding(20.dp)) {
            Text(title, color = primary, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineSmall)
            Text(subtitle, color = secondary, style = MaterialTheme.typography.bodyMedium)
        }
    }

    /** A titled section of a settings screen on a card of the background colour. */
    @JvmStatic
    @JvmName("sectionFor")
    @Composable
    fun sectionFor(title: String, titleColor: Color, background: Color, content: @Composable () -> Unit) {
        Column(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp)) {
            Text(title, Modifier.padding(bottom = 8.dp), color = titleColor, fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleSmall)
            Surface(Modifier.fillMaxWidth(), shape = RoundedCornerShape(18.dp), color = background) {
                Column(Modifier.padding(vertical = 4.dp)) { content() }
            }
        }
    }

    /** A notice: the title in the accent colour and its text, on the background colour with a side bar of the accent. */
    @JvmStatic
    @JvmName("InfoCard")
    @Composable
    fun InfoCard(title: String, text: String, accent: Color, background: Color, content: Color) {
        Row(Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(background)) {
            Box(Modifier.size(width = 4.dp, height = 64.dp).background(accent))
            Column(Modifier.padding(12.dp)) {
                Text(title, color = accent, fontWeight = FontWeight.Bold)
                Text(text, color = content, style = MaterialTheme.typography.bodySmall)
            }
        }
    }

    /** The personal data screen's head: back, and the title of the personal settings. */
    @JvmStatic
    @Composable
    fun ProfileScreen(onBack: () -> Unit) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.IconButton(onClick = onBack) {
                Icon(androidx.compose.material.icons.Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.content_desc_back))
            }
            Text(stringResource(R.string.driver_personal_settings_title), fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge)
        }
    }
}
