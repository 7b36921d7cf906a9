/*
 * Renders two pieces of a driver screen from one Function3 whose caseIndex picks the branch. Case
 * 0 turns the SupportInboxSummary in summaryState into last message text, time and unread count,
 * and passes them with onClick to g0.c_2.g. Any other index draws a language settings row and a
 * notifications row, with a spacer, a divider and a spacer between them. Both branches take the
 * composer and changed flags from the second and third arguments and apply the same skip test
 * first. The two row icons are built from path commands only while the static fields f0.f_2.b and
 * f1.l_2.a are null, and are reused after that.
 */
package app.driver3

import com.seltetix.core.models.SupportInboxSummary
import java.util.Date

/**
 * caseIndex 0 selects the inbox branch and every other value selects the settings branch. onClick
 * is shared: case 0 forwards it to g0.c_2.g, and the other branch binds it to the notifications
 * row. summaryState is read as a SupportInboxSummary only in case 0; the settings branch only
 * hands it to the remembered language action.
 */
class SupportInboxLambda(
    @JvmField val onClick: Function0<Unit>,
    @JvmField val summaryState: androidx.compose.runtime.MutableState<Any?>,
    @JvmField val caseIndex: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * p2 must be a Composer and p3 a Number in both branches. p1 must be an R.c_2 in case 0 or a
     * P.x_2 otherwise. A null or wrongly typed argument throws a cast exception before anything is
     * emitted, and every path that completes returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (caseIndex) {
            0 -> {
                val itemScope: R.c_2 = p1 as R.c_2
                val composer: androidx.compose.runtime.Composer = p2 as androidx.compose.runtime.Composer
                // Only the bits kept by the mask in the test below affect skipping. The other bits
                // of changed are not read anywhere in this lambda.
                val changed: Int = (p3 as Number).toInt()
                // This skip test differs from SupportScreenLambda's. The body may be skipped only
                // when bit 4 of changed is set, bit 0 is clear and composer.skipping returns true. For
                // example, changed = 16 or 48 masks to 16 and may skip, while changed = 17 masks
                // to 17 and always runs.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // summaryState.value is cast to a nullable SupportInboxSummary. A null value
                    // yields null here, while a non-null value of another type throws. Reading the
                    // state during composition is what lets a new summary recompose this content.
                    var lastMessageText: String? = (summaryState.value as SupportInboxSummary?)?.lastMessageText
                    // Text for which M7.k.W returns true is replaced by null. So g0.c_2.g receives
                    // either null or text that M7.k.W did not flag.
                    if (lastMessageText == null || M7.k.W(lastMessageText)) {
                        lastMessageText = null
                    }
                    // The date stays null both when there is no summary and when the summary has
                    // no lastMessageAt. No default is substituted here, unlike the unread count
                    // below.
                    val lastMessageAt: Date? = (summaryState.value as SupportInboxSummary?)?.lastMessageAt
                    // The Elvis default makes the count 0 whenever the chain yields null. Example:
                    // summaryState.value = null gives lastMessageText null, lastMessageAt null and
                    // unreadCount 0, and g0.c_2.g is still called with those values and onClick.
                    val unreadCount: Int = (summaryState.value as SupportInboxSummary?)?.unreadForUser ?: 0
                    // The composer is passed through so the callee emits into this same
                    // composition. onClick is handed over unchanged.
                    g0.c_2.g(
                        lastMessageText, lastMessageAt, unreadCount, onClick, composer,
                        0
                    )
                    return Unit
                }
                // This is reached only when the skip test succeeded. The previously emitted
                // content is kept, and none of the summary fields are read.
                composer.skipToGroupEnd()
                return Unit
            }

            else -> {
                val cardScope: P.x_2 = p1 as P.x_2
                val composer: androidx.compose.runtime.Composer = p2 as androidx.compose.runtime.Composer
                val changed: Int = (p3 as Number).toInt()
                // This is the same mask test as case 0. changed = 16 with composer.skipping true
                // skips both rows, while any value with bit 0 set, such as 17, redraws them.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // Icon vector is built once and cached
                    var languageIcon: M0.f_2? = f0.f_2.b
                    // On the first call f0.f_2.b is null, so the vector is built and written back
                    // at the end of this block. Later calls find it non-null and go straight to
                    // the title. Edits to the path below therefore take effect only while that
                    // field is still unset.
                    if (languageIcon == null) {
                        // The builder carries the name "Outlined.Language". The path commands that
                        // follow are added to it as one path with languageFill as its fill.
                        val languageBuilder: M0.e_2 = M0.e_2(
                            "Outlined.Language",
                            24.0f, 24.0f, 24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        M0.J_2.a
                        val languageFill: G0.O_2 =
                            G0.O_2(
                                G0.r_2.b
                            )
                        val languagePath: M0.g_2 = androidx.car.app.i_2.c(
                            11.99f,
                            2.0f
                        )
                        // Each close() ends a subpath and the following moveTo starts the next
                        // one. So the outer outline and the inner shapes are all subpaths of the
                        // single languagePath passed to addPath.
                        languagePath.curveTo(
                            6.47f,
                            2.0f,
                            2.0f,
                            6.48f,
                            2.0f,
                            12.0f
                        )
                        languagePath.reflectiveCurveToRelative(
                            4.47f,
                            10.0f,
                            9.99f,
                            10.0f
                        )
                        languagePath.curveTo(
                            17.52f,
                            22.0f,
                            22.0f,
                            17.52f,
                            22.0f,
                            12.0f
                        )
                        languagePath.reflectiveCurveTo(
                            17.52f,
                            2.0f,
                            11.99f,
                            2.0f
                        )
                        languagePath.close()
                        // Relative commands offset from the current point. After moveTo(18.92,
                        // 8.0), horizontalLineToRelative(-2.95) ends at 15.97, 8.0. The next curve
                        // ends at 15.97 - 1.38 = 14.59 and 8.0 - 3.56 = 4.44. The curve after that
                        // adds 4.33 and 3.56, returning to 18.92, 8.0 before close().
                        languagePath.moveTo(18.92f, 8.0f)
                        languagePath.horizontalLineToRelative(-2.95f)
                        languagePath.curveToRelative(
                            -0.32f,
                            -1.25f,
                            -0.78f,
                            -2.45f,
                            -1.38f,
                            -3.56f
                        )
                        languagePath.curveToRelative(
                            1.84f,
                            0.63f,
                            3.37f,
                            1.91f,
                            4.33f,
                            3.56f
                        )
                        languagePath.close()
                        languagePath.moveTo(12.0f, 4.04f)
                        languagePath.curveToRelative(
                            0.83f, 1.2f,
                            1.48f, 2.53f,
                            1.91f, 3.96f
                        )
                        languagePath.horizontalLineToRelative(-3.82f)
                        languagePath.curveToRelative(
                            0.43f, -1.43f,
                            1.08f, -2.76f,
                            1.91f, -3.96f
                        )
                        languagePath.close()
                        languagePath.moveTo(4.26f, 14.0f)
                        languagePath.curveTo(
                            4.1f, 13.36f,
                            4.0f, 12.69f,
                            4.0f, 12.0f
                        )
                        languagePath.reflectiveCurveToRelative(
                            0.1f, -1.36f,
                            0.26f, -2.0f
                        )
                        languagePath.horizontalLineToRelative(3.38f)
                        languagePath.curveToRelative(
                            -0.08f, 0.66f,
                            -0.14f, 1.32f,
                            -0.14f, 2.0f
                        )
                        languagePath.reflectiveCurveToRelative(
                            0.06f, 1.34f,
                            0.14f, 2.0f
                        )
                        languagePath.lineTo(4.26f, 14.0f)
                        languagePath.close()
                        languagePath.moveTo(5.08f, 16.0f)
                        languagePath.horizontalLineToRelative(2.95f)
                        languagePath.curveToRelative(
                            0.32f, 1.25f,
                            0.78f, 2.45f,
                            1.38f, 3.56f
                        )
                        languagePath.curveToRelative(
                            -1.84f, -0.63f,
                            -3.37f, -1.9f,
                            -4.33f, -3.56f
                        )
                        languagePath.close()
                        languagePath.moveTo(8.03f, 8.0f)
                        languagePath.lineTo(5.08f, 8.0f)
                        languagePath.curveToRelative(
                            0.96f, -1.66f,
                            2.49f, -2.93f,
                            4.33f, -3.56f
                        )
                        languagePath.curveTo(
                            8.81f, 5.55f,
                            8.35f, 6.75f,
                            8.03f, 8.0f
                        )
                        languagePath.close()
                        languagePath.moveTo(12.0f, 19.96f)
                        languagePath.curveToRelative(
                            -0.83f, -1.2f,
                            -1.48f, -2.53f,
                            -1.91f, -3.96f
                        )
                        languagePath.horizontalLineToRelative(3.82f)
                        languagePath.curveToRelative(
                            -0.43f, 1.43f,
                            -1.08f, 2.76f,
                            -1.91f, 3.96f
                        )
                        languagePath.close()
                        languagePath.moveTo(14.34f, 14.0f)
                        languagePath.lineTo(9.66f, 14.0f)
                        languagePath.curveToRelative(
                            -0.09f, -0.66f,
                            -0.16f, -1.32f,
                            -0.16f, -2.0f
                        )
                        languagePath.reflectiveCurveToRelative(
                            0.07f, -1.35f,
                            0.16f, -2.0f
                        )
                        languagePath.horizontalLineToRelative(4.68f)
                        languagePath.curveToRelative(
                            0.09f, 0.65f,
                            0.16f, 1.32f,
                            0.16f, 2.0f
                        )
                        languagePath.reflectiveCurveToRelative(
                            -0.07f, 1.34f,
                            -0.16f, 2.0f
                        )
                        languagePath.close()
                        languagePath.moveTo(14.59f, 19.56f)
                        languagePath.curveToRelative(
                            0.6f, -1.11f,
                            1.06f, -2.31f,
                            1.38f, -3.56f
                        )
                        languagePath.horizontalLineToRelative(2.95f)
                        languagePath.curveToRelative(
                            -0.96f, 1.65f,
                            -2.49f, 2.93f,
                            -4.33f, 3.56f
                        )
                        languagePath.close()
                        languagePath.moveTo(16.36f, 14.0f)
                        languagePath.curveToRelative(
                            0.08f, -0.66f,
                            0.14f, -1.32f,
                            0.14f, -2.0f
                        )
                        languagePath.reflectiveCurveToRelative(
                            -0.06f, -1.34f,
                            -0.14f, -2.0f
                        )
                        languagePath.horizontalLineToRelative(3.38f)
                        languagePath.curveToRelative(
                            0.16f, 0.64f,
                            0.26f, 1.31f,
                            0.26f, 2.0f
                        )
                        languagePath.reflectiveCurveToRelative(
                            -0.1f, 1.36f,
                            -0.26f, 2.0f
                        )
                        languagePath.horizontalLineToRelative(-3.38f)
                        languagePath.close()
                        // languagePath.nodes is read only after every command above has been
                        // appended. A command added after this line would not reach the icon.
                        languageBuilder.addPath(languagePath.nodes, fill = languageFill)
                        languageIcon = languageBuilder.build()
                        // Writing the built icon back to f0.f_2.b is what makes the null check
                        // above fail on later calls. From here on, languageIcon is non-null on
                        // both paths.
                        f0.f_2.b = languageIcon
                    }

                    // The title is resolved before the replace group opens on the next line. It
                    // therefore sits outside the group that holds the label and the language
                    // action.
                    val languageTitle: String = d8.b_2.D(com.seltetix.driver.R.string.settings_language_title, composer)
                    // This group is closed by composer.endReplaceGroup() after the action cast.
                    // Every branch of the when below stays inside it, so the group structure is
                    // the same whichever label is chosen.
                    composer.startReplaceGroup(1132326814)
                    // The cast throws if AppLanguage.code holds null or a non-String value.
                    val languageCode: String = AppLanguage.code.value as String
                    // Only four codes get their own label; any other value, including an empty
                    // string, falls to else. Example: "ckb" selects language_label_sorani, while
                    // "de" shows language_label_system. Each branch passes its own int key along
                    // with its resource id to androidx.car.app.i_2.s.
                    val languageLabel: String = when (languageCode) {
                        "kmr" -> androidx.car.app.i_2.s(composer, 1796547041, com.seltetix.driver.R.string.language_label_kurmanji, composer, false)

                        "ckb" -> androidx.car.app.i_2.s(composer, 1796544769, com.seltetix.driver.R.string.language_label_sorani, composer, false)

                        "en" -> androidx.car.app.i_2.s(composer, 1796542528, com.seltetix.driver.R.string.language_label_english, composer, false)

                        "ar" -> androidx.car.app.i_2.s(composer, 1796540320, com.seltetix.driver.R.string.language_label_arabic, composer, false)

                        else -> androidx.car.app.i_2.s(composer, 1796549284, com.seltetix.driver.R.string.language_label_system, composer, false)
                    }
                    // The language action is created only when the fetched value is Composer.Empty, and
                    // it is never rebuilt for a new summaryState. In this branch summaryState is
                    // only handed to StateActionLambda(27, …) and is never read as a
                    // SupportInboxSummary.
                    var showLanguages: Any? = androidx.car.app.i_2.f(composer, false, -861447588)
                    if (showLanguages == androidx.compose.runtime.Composer.Empty) {
                        showLanguages = StateActionLambda(27, summaryState)
                        composer.updateRememberedValue(showLanguages)
                    }
                    // The cast assumes the remembered slot holds a Function0<Unit>. That holds
                    // whenever the slot was filled by the StateActionLambda above.
                    val onLanguageClick: Function0<Unit> = showLanguages as Function0<Unit>
                    composer.endReplaceGroup()
                    // The language row receives the chosen label as its third argument and the
                    // remembered action rather than onClick. So this row does not call the
                    // constructor's callback.
                    SettingsItems.item(languageIcon, languageTitle, languageLabel, false, false, false, onLanguageClick, null, composer, 1572864, 184)
                    // Spacer, divider and spacer are emitted in that order between the two rows,
                    // each called with 0 and the composer.
                    SettingsItems.spacer(
                        0,
                        composer
                    )
                    SettingsItems.divider(
                        0,
                        composer
                    )
                    SettingsItems.spacer(
                        0,
                        composer
                    )
                    // This is the same lazy pattern as the language icon, cached in f1.l_2.a under
                    // the name "Outlined.Notifications". The path is rebuilt only while that field
                    // is null.
                    var notificationsIcon: M0.f_2? =
                        f1.l_2.a
                    if (notificationsIcon == null) {
                        val notificationsBuilder: M0.e_2 = M0.e_2(
                            "Outlined.Notifications",
                            24.0f, 24.0f, 24.0f,
                            24.0f,
                            0L,
                            0,
                            false,
                            96
                        )
                        M0.J_2.a
                        val notificationsFill: G0.O_2 =
                            G0.O_2(
                                G0.r_2.b
                            )
                        val notificationsPath: M0.g_2 = androidx.car.app.i_2.c(
                            12.0f,
                            22.0f
                        )
                        // Trace of the first subpath: it starts at 12, 22, and this curve's end
                        // offset of 2, -2 moves it to 14, 20. horizontalLineToRelative(-4.0) then
                        // reaches 10, 20. The next curve's offset of 2, 2 returns to 12, 22 before
                        // close().
                        notificationsPath.curveToRelative(
                            1.1f,
                            0.0f,
                            2.0f,
                            -0.9f,
                            2.0f,
                            -2.0f
                        )
                        notificationsPath.horizontalLineToRelative(-4.0f)
                        notificationsPath.curveToRelative(
                            0.0f, 1.1f,
                            0.9f, 2.0f,
                            2.0f, 2.0f
                        )
                        notificationsPath.close()
                        notificationsPath.moveTo(18.0f, 16.0f)
                        notificationsPath.verticalLineToRelative(-5.0f)
                        notificationsPath.curveToRelative(
                            0.0f, -3.07f,
                            -1.63f, -5.64f,
                            -4.5f, -6.32f
                        )
                        notificationsPath.lineTo(13.5f, 4.0f)
                        notificationsPath.curveToRelative(
                            0.0f, -0.83f,
                            -0.67f, -1.5f,
                            -1.5f, -1.5f
                        )
                        notificationsPath.reflectiveCurveToRelative(
                            -1.5f, 0.67f,
                            -1.5f, 1.5f
                        )
                        notificationsPath.verticalLineToRelative(0.68f)
                        notificationsPath.curveTo(
                            7.64f, 5.36f,
                            6.0f, 7.92f,
                            6.0f, 11.0f
                        )
                        notificationsPath.verticalLineToRelative(5.0f)
                        // Starting from 6, 16, the relative steps from here reach 4, 18, then 4,
                        // 19, then 20, 19, then 20, 18, and finally 18, 16 before close().
                        notificationsPath.lineToRelative(-2.0f, 2.0f)
                        notificationsPath.verticalLineToRelative(1.0f)
                        notificationsPath.horizontalLineToRelative(16.0f)
                        notificationsPath.verticalLineToRelative(-1.0f)
                        notificationsPath.lineToRelative(-2.0f, -2.0f)
                        notificationsPath.close()
                        notificationsPath.moveTo(16.0f, 17.0f)
                        notificationsPath.lineTo(8.0f, 17.0f)
                        notificationsPath.verticalLineToRelative(-6.0f)
                        notificationsPath.curveToRelative(
                            0.0f, -2.48f,
                            1.51f, -4.5f,
                            4.0f, -4.5f
                        )
                        notificationsPath.reflectiveCurveToRelative(
                            4.0f, 2.02f,
                            4.0f, 4.5f
                        )
                        notificationsPath.verticalLineToRelative(6.0f)
                        notificationsPath.close()
                        notificationsBuilder.addPath(notificationsPath.nodes, fill = notificationsFill)
                        notificationsIcon = notificationsBuilder.build()
                        f1.l_2.a = notificationsIcon
                    }

                    // Unlike the language row, this row gets null as its third argument. It is
                    // passed onClick directly instead of a remembered action.
                    SettingsItems.item(
                        notificationsIcon,
                        d8.b_2.D(com.seltetix.driver.R.string.settings_notifications, composer),
                        null,
                        false,
                        false,
                        false,
                        onClick,
                        null,
                        composer,
                        0,
                        188
                    )
                    return Unit
                }
                // On a skipped call neither icon cache is read or written, and the language action
                // slot is not touched.
                composer.skipToGroupEnd()
                return Unit
            }
        }
    }
}
