/*
 * Builds the driver profile screen in Jetpack Compose. DriverProfileContent is the entry point: it
 * remembers the repositories and UI flags, reads the signed-in uid, and takes cached session data
 * from AppStateHolder only when it belongs to that uid. It picks one ad for the header banner and
 * lays out, top to bottom, the banner with the overlapping header, the referral card, the
 * completion card, three settings sections and the sign-out button. It also hosts the sign-out
 * dialog and the referral sheet. A photo pick runs upload, then re-fetch of the user, and the
 * result feeds back into the header. The other composables keep no remembered state of their own
 * and get their data and callbacks from the caller; ThemedDriverProfile and ProfileTopBar form a
 * separate page holding only the dark-mode switch, which is backed by ThemeModeHolder.
 */
@file:JvmName("DriverProfileScreenKt")

package app.driver3

import ads.AdMediaView
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Help
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.automirrored.filled.Logout
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.material.icons.filled.CardGiftcard
import androidx.compose.material.icons.filled.DarkMode
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.DirectionsCar
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.ReportProblem
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Share
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.google.firebase.auth.FirebaseAuth
import com.seltetix.core.models.Ad
import com.seltetix.core.models.DriverStats
import com.seltetix.core.models.DriverWorld
import com.seltetix.core.models.User
import app.driver.ui.DriverUiHelpers.ConfirmDialog as ConfirmationDialog
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import repository.AdsRepository
import repository.ProfilePhotoRepository
import app.driver2.UserRepository
import app.theme.LocalAppColors as AppThemeColors
import com.seltetix.driver.R

// Shared tokens
private val gradientStart = Color(0xFF1FAE59)
private val gradientEnd = Color(0xFF157A3F)
private val accentColor = Color(0xFFFAC775)
private val buttonColor = Color(0xFF4A3608)
/**
 * Despite its name, this is the tint for the sign-out button, its border, the photo-rejection note
 * and destructive SettingsItem rows.
 */
private val secondaryTextColor = Color(0xFFC0392B)

/**
 * Fixed height of ProfileAdBanner. ProfileHeader is laid over its bottom edge, so changing this
 * moves where the avatar sits.
 */
private val headerHeight: Dp = 178.dp
private val avatarSize: Dp = 76.dp
/**
 * One value drives three things: how far ProfileHeader is pushed below the banner, the top padding
 * of the header's text and chips so they sit lower than the avatar, and the spacer that reserves
 * room for that overhang. Change these together.
 */
private val verticalSpacing: Dp = 38.dp

/**
 * Tappable gradient banner that shows how complete the profile is. It is called only while the
 * loaded user scores below 100%, and its click goes to onEditProfile.
 */
@Composable
fun ProfileCompletionCard(percent: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(7.dp, RoundedCornerShape(14.dp), spotColor = gradientStart.copy(alpha = 0.25f))
            .clip(RoundedCornerShape(14.dp))
            .background(Brush.horizontalGradient(listOf(gradientStart, gradientEnd)))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 11.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                Text(
                    text = stringResource(R.string.profile_completion_title),
                    color = Color.White,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Bold,
                )
                // percent is a whole number from 0 to 99 here, passed as the format argument of
                // the string resource.
                Text(
                    text = stringResource(R.string.profile_completion_percent, percent),
                    color = Color.White.copy(alpha = 0.9f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 2,
                )
            }
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = Color.White,
            )
        }
    }
}

/**
 * The switch starts from the system dark setting, and a stored mode of "dark" or "light" overrides
 * it. Any other mode value keeps the system value. Toggling always writes "dark" or "light", so
 * after the first toggle the switch no longer follows the system setting.
 */
@Composable
fun ThemedDriverProfile() {
    val context = LocalContext.current
    var darkTheme = isSystemInDarkTheme()
    when (ThemeModeHolder.mode.value) {
        "dark" -> darkTheme = true
        "light" -> darkTheme = false
    }
    SettingsItem(
        icon = Icons.Filled.DarkMode,
        title = stringResource(R.string.profile_dark_mode),
        showChevron = false,
    ) {
        // Setting the mode is left to ThemeModeHolder.setMode with the context. The checked value
        // here is only recomputed from the mode on the next composition.
        Switch(
            checked = darkTheme,
            onCheckedChange = { checked ->
                ThemeModeHolder.setMode(context, if (checked) "dark" else "light")
            },
        )
    }
}

/**
 * Standalone page with only a back button and the dark-mode card. The Scaffold container is
 * transparent so the Column's gradient shows behind the content.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ProfileTopBar(onBack: () -> Unit) {
    val context = LocalContext.current
    val colors = AppThemeColors.current
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
                colors = TopAppBarDefaults.topAppBarColors(containerColor = colors.backgroundStart),
            )
        },
        containerColor = Color.Transparent,
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.verticalGradient(listOf(colors.backgroundStart, colors.backgroundEnd)))
                .padding(padding)
                .padding(horizontal = 16.dp),
        ) {
            ProfileSectionCard {
                ThemedDriverProfile()
            }
        }
    }
}

/**
 * Main profile screen. Nullable callbacks such as onWallet, onSchedule, onReferral and onAbout are
 * passed straight to SettingsItem, which renders a row that cannot be clicked when the callback is
 * null. onLogout runs only through the sign-out confirmation dialog, never from the row itself.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DriverProfileContent(
    onBack: () -> Unit,
    list: List<*>?,
    world: DriverWorld?,
    onSelect: ((Any?) -> Unit)?,
    onEditProfile: () -> Unit,
    onVehicle: () -> Unit,
    onDocuments: () -> Unit,
    onSettings: () -> Unit,
    onHelp: () -> Unit,
    onComplaints: () -> Unit,
    onAbout: (() -> Unit)?,
    onLogout: (() -> Unit)?,
    onWallet: (() -> Unit)?,
    onSchedule: (() -> Unit)?,
    onReferral: (() -> Unit)?,
) {
    // The three repositories are remembered, so one instance lives as long as this composable
    // stays in the composition. They are not rebuilt on each recomposition.
    val photoRepository = remember { ProfilePhotoRepository() }
    val userRepository = remember { UserRepository() }
    val adsRepository = remember { AdsRepository() }
    // uid is read again on every recomposition. When nobody is signed in it is null: photo uploads
    // are then ignored, and the cache is used only if its userId is also null.
    val uid: String? = FirebaseAuth.getInstance().currentUser?.uid
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val scope = rememberCoroutineScope()
    val colors = AppThemeColors.current
    val backgroundBrush = Brush.verticalGradient(listOf(colors.backgroundStart, colors.backgroundEnd))
    // Each value is kept both as a MutableState object and as a delegated var. The object form is
    // what LoadUserStats receives and writes into; the var form is what the UI and the photo flow
    // read and set.
    val userState = remember { mutableStateOf<User?>(null) }; var user by userState
    val statsState = remember { mutableStateOf<DriverStats?>(null) }; var stats by statsState
    var isUploadingPhoto by remember { mutableStateOf(false) }
    var photoError by remember { mutableStateOf<String?>(null) }
    var showConfirmDialog by remember { mutableStateOf(false) }
    var referralCopied by remember { mutableStateOf(false) }
    var showReferralSheet by remember { mutableStateOf(false) }

    // Ads start as an empty list until the repository flow emits, so topAd is null on the first
    // frames.
    val ads by adsRepository.ads.collectAsState(initial = emptyList())
    val cachedState by AppStateHolder.sessionFlow.collectAsState()
    // Cached data from another account is never shown. For example, if cachedState.userId is "a"
    // and uid is "b", a fresh DriverProfilePreloadState is used instead, with whatever defaults it
    // has.
    val cached = if (cachedState.userId == uid) cachedState else DriverProfilePreloadState()

    // Highest media priority wins, then exact "Profile" placement, then the newest ad.
    val topAd = remember(ads) {
        // Only ads placed on "Profile" or "Both" are kept. maxWithOrNull returns null if none
        // remain, and the banner then shows only its gradient. Example: two ads with equal
        // mediaPriority, an older "Profile" ad and a newer "Both" ad; the placement key is
        // compared before createdAt, so the older "Profile" ad wins.
        ads.filter {
            it.matchesExactPlacement("Profile") ||
                    it.matchesExactPlacement("Both")
        }.maxWithOrNull(
            compareBy<Ad> { it.mediaPriority() }
                .thenBy { if (it.matchesExactPlacement("Profile")) 1 else 0 }
                .thenBy { it.createdAt },
        )
    }
    // Restarts whenever the ad list or the chosen ad changes. Each run passes AdLogCoroutine the
    // selected ad and the current list wrapped in a new state holder.
    LaunchedEffect(ads, topAd) {
        AdLogCoroutine(topAd, mutableStateOf(ads)).invoke(this)
    }

    val listItems = remember(list) { ProfileListItems.from(list) }

    // GetContent returns a null uri when the picker is cancelled, and then nothing happens; a null
    // uid also skips the upload. On success, the user is fetched again so the header picks up the
    // new image fields. The finally block clears isUploadingPhoto after success or failure, which
    // unlocks the avatar again.
    val photoPicker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { uri: Uri? ->
        if (uri != null && uid != null) {
            scope.launch {
                isUploadingPhoto = true
                // Clears the previous error before a new attempt, so a stale message does not stay
                // on screen while the upload runs.
                photoError = null
                try {
                    photoRepository.uploadProfileImage(context, uid, uri)
                    user = userRepository.getUser(uid)
                } catch (e: Exception) {
                    photoError = e.message
                } finally {
                    isUploadingPhoto = false
                }
            }
        }
    }

    // Local user and stats take the cached user or stats whenever they change (LoadUserStats; a null
    // leaves them). A later cache emission replaces a user fetched after a photo upload, and vice
    // versa; whichever ran last is shown.
    LaunchedEffect(cached.user, cached.stats) {
        LoadUserStats(cached, userState, statsState).invoke(this)
    }
    // Keyed on the flag itself: setting it to true starts a 2000 ms timer that resets it. Copying
    // again while it is still true does not change the key, so the timer is not restarted or
    // extended.
    LaunchedEffect(referralCopied) {
        if (referralCopied) {
            delay(2000)
            referralCopied = false
        }
    }

    // The outer Box is what the sign-out dialog is composed inside, and it carries the page
    // gradient behind the scrolling Column.
    Box(modifier = Modifier.fillMaxSize().background(backgroundBrush)) {
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            // Banner and header share this Box. The header is aligned to the bottom and shifted
            // down by verticalSpacing. An offset does not take up layout space, so the Box keeps
            // its own size while the avatar overlaps the banner's lower edge.
            Box(modifier = Modifier.fillMaxWidth()) {
                ProfileAdBanner(ad = topAd)
                ProfileHeader(
                    user = user,
                    stats = stats,
                    isUploadingPhoto = isUploadingPhoto,
                    onClick = { photoPicker.launch("image/*") },
                    modifier = Modifier
                        .align(Alignment.BottomStart)
                        .offset(y = verticalSpacing)
                        .padding(horizontal = 18.dp)
                        .fillMaxWidth(),
                )
            }
            // 38dp + 10dp = 48dp. This reserves the space the header's offset overhang occupies,
            // plus a gap, so the content below does not slide under the header.
            Spacer(modifier = Modifier.height(verticalSpacing + 10.dp))
            // The spinner appears only while no user is known and the cache reports loading. Once
            // any user has been set, from the cache or after an upload, it is not shown again.
            if (user == null && cached.loading) {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 2.dp)
                }
            }
            // Copied into a local val so the null and blank checks can smart-cast. A blank message
            // is treated the same as no error.
            val error = photoError
            if (error != null && error.isNotBlank()) {
                Text(
                    text = photoError ?: "",
                    modifier = Modifier.padding(horizontal = 18.dp, vertical = 4.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodySmall,
                )
            }
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .padding(top = 6.dp),
            ) {
                // Copying puts the code on the clipboard and sets referralCopied, which swaps the
                // badge text until the timer above resets it.
                ReferralCard(
                    user = user,
                    copied = referralCopied,
                    onCopy = { code ->
                        clipboard.setText(AnnotatedString(code))
                        referralCopied = true
                    },
                )

                // Share of filled-in profile fields.
                val completionUser = user
                // Completion is the share of seven field checks that pass, unless
                // isProfileCompleted forces 1.0. Example: five of seven filled gives 5/7 ≈ 0.714,
                // which is shown as 71 after toInt truncates. For a null user it stays 0.
                var completion = 0.0
                if (completionUser != null) {
                    if (completionUser.isProfileCompleted) {
                        completion = 1.0
                    } else {
                        val checks = listOf(
                            completionUser.firstName.isNotBlank(),
                            completionUser.lastName.isNotBlank(),
                            !completionUser.email.isNullOrBlank(),
                            completionUser.phoneNumber.isNotBlank(),
                            completionUser.city.isNotBlank(),
                            !completionUser.address.isNullOrBlank(),
                            !completionUser.profileImageURL.isNullOrBlank(),
                        )
                        val filled = checks.count { it }
                        if (checks.isNotEmpty()) {
                            completion = filled.toDouble() / checks.size
                        }
                    }
                }
                // The card is hidden while no user is loaded and at 100%. If all seven checks pass
                // while isProfileCompleted is false, 7/7 = 1.0, so the card is hidden as well.
                if (user != null && completion < 1.0) {
                    Spacer(modifier = Modifier.height(10.dp))
                    ProfileCompletionCard(percent = (completion * 100).toInt(), onClick = onEditProfile)
                }

                // Each section is a label followed by one card. Rows inside a card are separated
                // by ProfileDivider, and none is placed after the last row.
                SectionLabel(text = stringResource(R.string.profile_section_account))
                ProfileSectionCard {
                    SettingsItem(
                        icon = Icons.Filled.Person,
                        title = stringResource(R.string.driver_profile_edit),
                        onClick = onEditProfile,
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.Filled.DirectionsCar,
                        title = stringResource(R.string.driver_profile_vehicle),
                        onClick = onVehicle,
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.Filled.Description,
                        title = stringResource(R.string.driver_profile_documents),
                        onClick = onDocuments,
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.Filled.AccountBalanceWallet,
                        title = stringResource(R.string.driver_profile_wallet),
                        onClick = onWallet,
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.Filled.Schedule,
                        title = stringResource(R.string.driver_profile_schedule),
                        onClick = onSchedule,
                    )
                }
                SectionLabel(text = stringResource(R.string.profile_section_programs))
                ProfileSectionCard {
                    // This row opens the local referral bottom sheet. The next row hands off to
                    // the onReferral callback instead.
                    SettingsItem(
                        icon = Icons.Filled.CardGiftcard,
                        title = stringResource(R.string.driver_profile_programs_referral),
                        onClick = { showReferralSheet = true },
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.Filled.Share,
                        title = stringResource(R.string.driver_profile_referral),
                        onClick = onReferral,
                    )
                }
                SectionLabel(text = stringResource(R.string.profile_section_more))
                ProfileSectionCard {
                    SettingsItem(
                        icon = Icons.Filled.Settings,
                        title = stringResource(R.string.driver_profile_settings),
                        onClick = onSettings,
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.AutoMirrored.Filled.Help,
                        title = stringResource(R.string.driver_profile_help),
                        onClick = onHelp,
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.Filled.ReportProblem,
                        title = stringResource(R.string.driver_profile_complaints),
                        onClick = onComplaints,
                    )
                    ProfileDivider()
                    SettingsItem(
                        icon = Icons.Filled.Info,
                        title = stringResource(R.string.driver_profile_about),
                        onClick = onAbout,
                    )
                }
                Spacer(modifier = Modifier.height(16.dp))
                // The whole surface is the touch target, and it only opens the confirmation
                // dialog. Sign-out itself happens through onLogout passed to that dialog.
                Surface(
                    modifier = Modifier
                        .fillMaxWidth()
                        .shadow(5.dp, RoundedCornerShape(16.dp), spotColor = Color.Black.copy(alpha = 0.04f))
                        .clickable { showConfirmDialog = true },
                    shape = RoundedCornerShape(16.dp),
                    color = colors.cardBackground,
                    border = BorderStroke(1.dp, secondaryTextColor.copy(alpha = 0.18f)),
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth().padding(vertical = 14.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Icon(
                            Icons.AutoMirrored.Filled.Logout,
                            contentDescription = null,
                            modifier = Modifier.size(18.dp),
                            tint = secondaryTextColor,
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                            text = stringResource(R.string.profile_sign_out),
                            color = secondaryTextColor,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
                // The version text is the fixed literal passed as the format argument of
                // app_version. It is not read from the build.
                Text(
                    text = stringResource(R.string.app_version, "1.3.2"),
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.45f),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center,
                )
                Spacer(modifier = Modifier.height(40.dp))
            }
        }
        // The lambda that clears showConfirmDialog is what hides the dialog again. onLogout is
        // passed unchanged and may be null.
        if (showConfirmDialog) {
            ConfirmationDialog(
                stringResource(R.string.profile_sign_out),
                stringResource(R.string.profile_sign_out_message),
                stringResource(R.string.profile_sign_out_confirm),
                stringResource(R.string.action_close),
                onLogout,
                { showConfirmDialog = false },
                Icons.AutoMirrored.Filled.Logout,
                true,
            )
        }
    }
    // Composed outside the main Box, so the sheet overlays the whole screen. Swiping it away and
    // pressing Close both clear showReferralSheet.
    if (showReferralSheet) {
        ModalBottomSheet(
            onDismissRequest = { showReferralSheet = false },
            containerColor = colors.sheetBackground,
        ) {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 18.dp, vertical = 12.dp)) {
                Text(
                    text = stringResource(R.string.driver_profile_programs_referral),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.ExtraBold,
                )
                Spacer(modifier = Modifier.height(16.dp))
                TextButton(onClick = { showReferralSheet = false }) {
                    Text(text = stringResource(R.string.action_close))
                }
            }
        }
    }
}

/**
 * Rounded, shadowed card that stacks its content in a Column. It is used for every settings
 * section here and for the dark-mode card in ProfileTopBar.
 */
@Composable
fun ProfileSectionCard(content: @Composable () -> Unit) {
    val colors = AppThemeColors.current
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(5.dp, RoundedCornerShape(16.dp), spotColor = Color.Black.copy(alpha = 0.05f)),
        shape = RoundedCornerShape(16.dp),
        color = colors.cardBackground,
        border = BorderStroke(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.04f)),
    ) {
        Column { content() }
    }
}

/**
 * Small dimmed heading above each section card. The extra top padding of 16dp gives the gap
 * between sections.
 */
@Composable
private fun SectionLabel(text: String) {
    Text(
        text = text,
        modifier = Modifier.fillMaxWidth().padding(start = 6.dp, top = 16.dp, end = 6.dp, bottom = 7.dp),
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
        fontSize = 11.sp,
        fontWeight = FontWeight.Bold,
    )
}

/**
 * Row made of the avatar, a name and phone column, a weighted spacer that pushes the chips to the
 * end, and the stat chips. The text and chips are padded down by verticalSpacing plus a few dp so
 * they sit lower than the avatar top.
 */
@Composable
fun ProfileHeader(
    user: User?,
    stats: DriverStats?,
    isUploadingPhoto: Boolean,
    onClick: () -> Unit,
    modifier: Modifier,
) {
    Row(modifier = modifier, verticalAlignment = Alignment.Top) {
        ProfileAvatar(user = user, isUploadingPhoto = isUploadingPhoto, onClick = onClick)
        Spacer(modifier = Modifier.width(10.dp))
        Column(modifier = Modifier.padding(top = verticalSpacing + 4.dp)) {
            val firstName = user?.firstName.orEmpty()
            val lastName = user?.lastName.orEmpty()
            // Blank parts are dropped before joining. For example, "Ana" with a blank last name
            // gives "Ana" with no trailing space, and two blank names give empty text.
            val nameLine = listOf(firstName, lastName).filter { it.isNotBlank() }.joinToString(" ")
            Text(
                text = nameLine,
                color = MaterialTheme.colorScheme.onSurface,
                fontSize = 15.sp,
                fontWeight = FontWeight.ExtraBold,
                maxLines = 1,
            )
            // The left-to-right mark (U+200E) in front makes the number keep its left-to-right
            // order, for example a leading "+", inside right-to-left layouts. A null user shows
            // only the mark.
            Text(
                text = "\u200E${user?.phoneNumber.orEmpty()}",
                color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.6f),
                fontSize = 11.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1,
            )
            // The label appears only for status "rejected". The reason is trimmed, and a blank
            // reason gives the bare label; otherwise it is appended in parentheses. The comparison
            // succeeding makes user non-null on the next line.
            if (user?.profileImageStatus == "rejected") {
                val reason = user.profileImageRejectionReason?.trim().orEmpty()
                val label = if (reason.isEmpty()) {
                    stringResource(R.string.driver_profile_photo_rejected)
                } else {
                    stringResource(R.string.driver_profile_photo_rejected) + " (" + reason + ")"
                }
                Text(
                    text = label,
                    color = secondaryTextColor,
                    fontSize = 9.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 2,
                )
            }
        }
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier.padding(top = verticalSpacing + 6.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // Stats rating is used only when above 0.0; otherwise the user's rating is used.
            // Example: stats 0.0 and user 4.7 shows 4.7. If both are null, no rating chip is
            // drawn.
            val ratingVal = stats?.rating?.takeIf { it > 0.0 } ?: user?.rating
            if (ratingVal != null) {
                StatsRow {
                    Icon(
                        Icons.Filled.Star,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = accentColor,
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    // Locale.US keeps a dot as the decimal separator whatever the device locale,
                    // and "%.1f" rounds: 4.66 becomes "4.7".
                    Text(
                        text = String.format(Locale.US, "%.1f", ratingVal),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
            // The city chip is always drawn, even when the city is empty or the user is null.
            StatsRow {
                Text(
                    text = user?.city.orEmpty(),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Bold,
                    maxLines = 1,
                )
            }
            // The rides chip appears only for a positive count. Null stats count as 0 and hide it.
            val completedTotal = stats?.totalRides ?: 0
            if (completedTotal > 0) {
                StatsRow {
                    Icon(
                        Icons.Filled.DirectionsCar,
                        contentDescription = null,
                        modifier = Modifier.size(12.dp),
                        tint = gradientStart,
                    )
                    Spacer(modifier = Modifier.width(3.dp))
                    Text(
                        text = completedTotal.toString(),
                        color = MaterialTheme.colorScheme.onSurface,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
            }
        }
    }
}

/**
 * Chooses the image URL. While the status is "pending", a non-blank pending URL is shown first and
 * the approved URL is the fallback; otherwise only the approved URL is used. The avatar itself is
 * the tap target for picking a new photo.
 */
@Composable
fun ProfileAvatar(user: User?, isUploadingPhoto: Boolean, onClick: () -> Unit) {
    val colors = AppThemeColors.current
    val isPending = user?.profileImageStatus == "pending"
    val urlRaw = if (isPending) {
        user?.pendingProfileImageURL?.takeIf { it.isNotBlank() } ?: user?.profileImageURL
    } else {
        user?.profileImageURL
    }
    // Taps are disabled during an upload, so a second pick cannot start while one is running.
    Box(modifier = Modifier.size(avatarSize).clickable(enabled = !isUploadingPhoto, onClick = onClick)) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .shadow(8.dp, CircleShape, spotColor = Color.Black.copy(alpha = 0.15f))
                .clip(CircleShape)
                .border(3.5.dp, colors.backgroundStart, CircleShape),
        ) {
            // A null or blank URL shows the green gradient fallback instead of an image.
            if (urlRaw != null && urlRaw.isNotBlank()) {
                AsyncImage(
                    model = urlRaw,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize().background(colors.avatarBackground),
                )
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Brush.linearGradient(listOf(Color(0xFF2BC46A), Color(0xFF178A47)))),
                    contentAlignment = Alignment.Center,
                ) {
                    // The first name is trimmed, then its first character taken: "  maria" gives
                    // "m". An empty result draws no letter, leaving only the gradient.
                    val initial = user?.firstName?.trim()?.take(1) ?: ""
                    if (initial.isNotEmpty()) {
                        Text(
                            text = initial,
                            color = Color.White,
                            fontSize = 26.sp,
                            fontWeight = FontWeight.ExtraBold,
                        )
                    }
                }
            }
            // The pending dim overlay is skipped during an upload because the upload overlay below
            // covers it. This keeps the two 35% layers from stacking into a darker one.
            if (isPending && !isUploadingPhoto) {
                Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f)))
            }
            if (isUploadingPhoto) {
                Box(
                    modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.35f)),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(22.dp),
                        color = Color.White,
                        strokeWidth = 2.dp,
                    )
                }
            }
        }
        // The edit badge is a sibling of the clipped circle, not a child, so it sits on the corner
        // without being cut by the circle clip.
        Box(
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .size(23.dp)
                .clip(CircleShape)
                .background(gradientStart)
                .border(2.5.dp, colors.backgroundStart, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                Icons.Filled.Edit,
                contentDescription = stringResource(R.string.content_desc_edit_photo),
                modifier = Modifier.size(11.dp),
                tint = Color.White,
            )
        }
        // The pending pill is shifted 9dp below the bottom centre so it hangs over the avatar's
        // edge.
        if (isPending) {
            Surface(
                modifier = Modifier.align(Alignment.BottomCenter).offset(y = 9.dp),
                shape = RoundedCornerShape(999.dp),
                color = Color(0xFFFFE9B8),
                border = BorderStroke(0.8.dp, Color(0xFFE8C36A)),
            ) {
                Text(
                    text = stringResource(R.string.driver_profile_photo_pending),
                    modifier = Modifier.padding(horizontal = 6.dp, vertical = 1.dp),
                    color = buttonColor,
                    fontSize = 8.sp,
                    fontWeight = FontWeight.Bold,
                )
            }
        }
    }
}

/**
 * Fixed-height banner: gradient, then the ad media on top when there is an ad, then the sponsored
 * label row. clipToBounds cuts off the two decorative circles, whose offsets push them past the
 * edges.
 */
@Composable
fun ProfileAdBanner(ad: Ad?) {
    Box(modifier = Modifier.fillMaxWidth().height(headerHeight).clipToBounds()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Brush.linearGradient(listOf(gradientStart, gradientEnd))),
        ) {
            Box(
                modifier = Modifier
                    .size(200.dp)
                    .offset(x = (-120).dp, y = (-70).dp)
                    .border(1.5.dp, Color.White.copy(alpha = 0.22f), CircleShape),
            )
            Box(
                modifier = Modifier
                    .size(180.dp)
                    .offset(x = 150.dp, y = 80.dp)
                    .background(accentColor.copy(alpha = 0.15f), CircleShape),
            )
        }
        if (ad != null) {
            // Fills the whole banner over the gradient and is tagged "DriverProfileAd"; the
            // remaining arguments are passed as fixed values.
            AdMediaView(ad, Modifier.fillMaxSize(), 0L, null, false, false, "DriverProfileAd")
        }
        // statusBarsPadding keeps the label below the system status bar, since the banner starts
        // at the very top of the screen.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .statusBarsPadding()
                .padding(horizontal = 14.dp, vertical = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.driver_profile_sponsored),
                modifier = Modifier
                    .background(Color.White.copy(alpha = 0.16f), RoundedCornerShape(999.dp))
                    .padding(horizontal = 10.dp, vertical = 4.dp),
                color = accentColor,
                fontSize = 10.sp,
                fontWeight = FontWeight.ExtraBold,
                letterSpacing = 1.sp,
            )
            Spacer(modifier = Modifier.weight(1f))
        }
    }
}

/**
 * Generic settings row. It is clickable only when onClick is non-null, and a click gives haptic
 * feedback before calling onClick. A trailing slot replaces the chevron, so showChevron matters
 * only when trailing is null. destructive switches the icon tint and icon background to
 * secondaryTextColor.
 */
@Composable
fun SettingsItem(
    icon: ImageVector,
    title: String,
    subtitle: String? = null,
    highlightSubtitle: Boolean = false,
    destructive: Boolean = false,
    showChevron: Boolean = true,
    onClick: (() -> Unit)? = null,
    trailing: (@Composable () -> Unit)? = null,
) {
    val haptic = LocalHapticFeedback.current
    // The click modifier is applied before the padding, so the padded area is part of the touch
    // target.
    val clickModifier = if (onClick != null) {
        Modifier.clickable {
            haptic.performHapticFeedback(HapticFeedbackType.LongPress)
            onClick()
        }
    } else {
        Modifier
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .then(clickModifier)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(30.dp)
                .clip(RoundedCornerShape(9.dp))
                .background(
                    if (destructive) secondaryTextColor.copy(alpha = 0.1f) else gradientStart.copy(alpha = 0.12f),
                ),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                icon,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = if (destructive) secondaryTextColor else gradientStart,
            )
        }
        Spacer(modifier = Modifier.width(11.dp))
        Text(
            text = title,
            modifier = Modifier.weight(1f),
            color = MaterialTheme.colorScheme.onSurface,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            maxLines = 1,
        )
        // The subtitle sits between the title and the trailing slot or chevron. highlightSubtitle
        // swaps its dimmed colour for gradientStart.
        if (subtitle != null) {
            Text(
                text = subtitle,
                color = if (highlightSubtitle) gradientStart else MaterialTheme.colorScheme.onSurface.copy(alpha = 0.55f),
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
            )
            Spacer(modifier = Modifier.width(6.dp))
        }
        if (trailing != null) {
            trailing()
        } else if (showChevron) {
            Icon(
                Icons.AutoMirrored.Filled.KeyboardArrowRight,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.35f),
            )
        }
    }
}

/**
 * The referral code is trimmed, and a blank code disables the click. The badge shows, in this
 * order of priority, a missing-code text, the copied text while copied is true, or the code
 * itself. The subtitle shows the signup count only when it is above 0.
 */
@Composable
fun ReferralCard(user: User?, copied: Boolean, onCopy: (String) -> Unit) {
    val haptic = LocalHapticFeedback.current
    val code = user?.referralCode?.trim().orEmpty()
    val codeMissing = code.isBlank()
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .shadow(9.dp, RoundedCornerShape(16.dp), spotColor = accentColor.copy(alpha = 0.35f))
            .clip(RoundedCornerShape(16.dp))
            .background(Brush.linearGradient(listOf(Color(0xFFFFD98E), accentColor)))
            .clickable(enabled = !codeMissing) {
                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                onCopy(code)
            }
            .padding(horizontal = 14.dp, vertical = 12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(36.dp)
                    .clip(RoundedCornerShape(11.dp))
                    .background(Color.White.copy(alpha = 0.4f)),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    Icons.Filled.CardGiftcard,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = buttonColor,
                )
            }
            Spacer(modifier = Modifier.width(11.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = stringResource(R.string.driver_profile_programs_referral),
                    color = buttonColor,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.ExtraBold,
                    maxLines = 1,
                )
                val signups = user?.referralSignupsCount ?: 0
                Text(
                    text = if (signups > 0) {
                        stringResource(R.string.driver_profile_referral_signups, signups)
                    } else {
                        stringResource(R.string.driver_profile_referral_code)
                    },
                    color = Color(0xFF6B5310),
                    fontSize = 10.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1,
                )
            }
            Spacer(modifier = Modifier.width(8.dp))
            val badgeText = when {
                codeMissing -> stringResource(R.string.referral_code_missing)
                copied -> stringResource(R.string.referral_code_copied)
                else -> code
            }
            Text(
                text = badgeText,
                modifier = Modifier
                    .clip(RoundedCornerShape(9.dp))
                    .background(buttonColor)
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = accentColor,
                fontSize = 11.sp,
                fontWeight = FontWeight.ExtraBold,
            )
        }
    }
}

/**
 * The 55dp start inset equals the row's 14dp padding plus the 30dp icon box plus the 11dp spacer,
 * so the line begins under the row titles.
 */
@Composable
fun ProfileDivider() {
    HorizontalDivider(
        modifier = Modifier.padding(start = 55.dp),
        thickness = 1.dp,
        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f),
    )
}

/**
 * Pill-shaped chip that lays its content out in a RowScope. The shadow is drawn before the
 * background and border so it sits behind the pill.
 */
@Composable
fun StatsRow(content: @Composable RowScope.() -> Unit) {
    val colors = AppThemeColors.current
    Row(
        modifier = Modifier
            .shadow(3.dp, RoundedCornerShape(999.dp), spotColor = Color.Black.copy(alpha = 0.05f))
            .background(colors.cardBackground, RoundedCornerShape(999.dp))
            .border(1.dp, MaterialTheme.colorScheme.onSurface.copy(alpha = 0.05f), RoundedCornerShape(999.dp))
            .padding(horizontal = 10.dp, vertical = 5.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        content()
    }
}
