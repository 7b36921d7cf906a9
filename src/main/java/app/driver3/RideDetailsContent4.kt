/*
 * Draws a ride summary card as a Compose content lambda. A padded column holds three parts: a
 * header row with the calendar icon and formatted date on the left, and the optional rating and a
 * status pill on the right; a route section with pickup and dropoff icons joined by a thin line
 * beside their labelled addresses; and, for a positive fare, a divider and a fare row. Every
 * layout node is emitted by hand with the same steps, and each startReusableNode must be matched
 * by an endNode in the same nesting order. The calendar and trip-origin vectors are built once and
 * cached on DriverMapKt2. The rating, status label and fare sit in replace groups, so each can
 * appear or change between recompositions.
 */
package app.driver3

import androidx.car.app.ComposeGroups
import androidx.compose.foundation.BorderModifiers as BackgroundKt
import androidx.compose.foundation.layout.PaddingModifiers as PaddingKt
import androidx.compose.foundation.layout.SizeModifiers as SizeKt
import app.compose.Panel
import app.draw.Clipping
import app.font.TextWeights
import app.graphics.BasicShapes
import app.graphics.Color2
import app.graphics.SolidBrush
import app.driver3.DriverMapKt2
import app.icons.IconSet
import app.layout.Arrangements
import app.layout.BoxLayout
import app.layout.ColumnLayout
import app.layout.RowColumnLayout
import app.layout.Spacers
import app.markers.MarkerIcons
import app.material.ButtonComponent
import material.MaterialText
import app.material.ThemeAccess
import app.node.ComposeUi
import resources.StringResources
import app.runtime.ComposeUtils
import androidx.compose.runtime.Composer
import app.theme.ThemeColors
import app.ui.Alignments
import app.ui.BaseModifier
import app.ui.ComposedModifier
import app.vector.IconBuilder
import app.vector.PathCommands
import app.vector.VectorDefaults
import app.vector.VectorIcon
import app.shape.RoundedShapes
import com.seltetix.core.models.Ride
import com.seltetix.core.models.RideStatus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.Unit
import com.seltetix.driver.R

/**
 * Holds the values the card reads when drawn; textColor and statusColor are colour Longs used
 * directly as text and icon tints, and fare decides whether the fare section is emitted at all.
 */
class RideDetailsContent4(
    val fare: Double,
    val colors: ThemeColors,
    val textColor: Long,
    val date: Date,
    val ride: Ride,
    val statusColor: Long,
    val statusIcon: VectorIcon
) : Function2<Composer, Int, Unit> {

    /**
     * When the low two bits of i equal 2 and the composer allows skipping, the whole card is
     * skipped and the previous output kept; otherwise every node below is emitted or refreshed.
     */
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Root column: 16 units of padding on all sides, children stacked from the top and aligned
        // to the start.
        val modifierK = PaddingKt.padding(BaseModifier.empty, 16f)
        val rowColumn = ColumnLayout.measurePolicy(
            Arrangements.top,
            Alignments.start,
            composer,
            0
        )
        // The key hash, locals map and materialized modifier are captured for the node about to be
        // emitted, then written into it once it is created or reused.
        val nodeId = composer.compoundKeyHash
        val currentComposer = composer.currentCompositionLocalMap
        val composed = ComposedModifier.materialize(composer, modifierK)
        val factory = ComposeUi.nodeFactory
        // Emit a layout node: create it while inserting, otherwise reuse the existing one
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        // Each set call pairs a value with a ComposeUi setter for the node just opened, in the
        // order measure policy, locals, key hash, modifier; the same order repeats for every node
        // below.
        ComposeUtils.set(rowColumn, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposer, ComposeUi.setLocals, composer)
        // This setter is captured once here and reused for every nested node's key-hash update.
        val setNodeId = ComposeUi.setCompositeKeyHash
        // The key hash is only rewritten when the node is new or the remembered hash differs, so a
        // reused node whose hash is unchanged keeps it.
        if (composer.inserting || composer.rememberedValue() != nodeId) {
            Panel.updateKeyHash(nodeId, composer, nodeId, setNodeId)
        }
        ComposeUtils.set(composed, ComposeUi.setModifier, composer)
        // The header row fills the width, and spaceBetween pushes the date group to the left edge
        // and the rating/status group to the right.
        val modifierCColumn = SizeKt.fillMaxWidth(BaseModifier.empty, 1.0f)
        val rowSpaceBetweenCenter = RowColumnLayout.measurePolicy(
            Arrangements.spaceBetween,
            Alignments.centerVertically,
            composer,
            54
        )
        val nodeIdRow = composer.compoundKeyHash
        val currentComposerRow = composer.currentCompositionLocalMap
        val composedRow = ComposedModifier.materialize(composer, modifierCColumn)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(rowSpaceBetweenCenter, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerRow, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdRow) {
            Panel.updateKeyHash(nodeIdRow, composer, nodeIdRow, setNodeId)
        }
        ComposeUtils.set(composedRow, ComposeUi.setModifier, composer)
        // Inner row for the date group: the icon, a 6-unit gap and the date text, vertically
        // centred.
        val rowStartCenter = RowColumnLayout.measurePolicy(
            Arrangements.start,
            Alignments.centerVertically,
            composer,
            48
        )
        val nodeIdRow2 = composer.compoundKeyHash
        val currentComposerRow2 = composer.currentCompositionLocalMap
        val composedRow2 = ComposedModifier.materialize(composer, BaseModifier.empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(rowStartCenter, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerRow2, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdRow2) {
            Panel.updateKeyHash(nodeIdRow2, composer, nodeIdRow2, setNodeId)
        }
        ComposeUtils.set(composedRow2, ComposeUi.setModifier, composer)
        // Build the calendar icon once and cache it
        var calIcon = DriverMapKt2.calendarToday
        // Null only until the first build; afterwards the stored image is reused, so edits to the
        // path below show only when the cache is empty.
        if (calIcon == null) {
            val builder = IconBuilder(
                "Filled.CalendarToday",
                24f,
                24f,
                24f,
                24f,
                0L,
                0,
                false,
                96
            )
            val empty = VectorDefaults.emptyPath
            val blackBrush = SolidBrush(Color2.black)
            val pb = PathCommands(0)
            // Outer outline: from (20,3) it steps up the two tabs at x 17..19 and 5..7 to y 1,
            // then runs down the body from x 2 to 22 and y 3 to 23 with 2-unit rounded corners.
            pb.moveTo(20.0f, 3.0f)
            pb.horizontalLineToRelative(-1.0f)
            pb.lineTo(19.0f, 1.0f)
            pb.horizontalLineToRelative(-2.0f)
            pb.verticalLineToRelative(2.0f)
            pb.lineTo(7.0f, 3.0f)
            pb.lineTo(7.0f, 1.0f)
            pb.lineTo(5.0f, 1.0f)
            pb.verticalLineToRelative(2.0f)
            pb.lineTo(4.0f, 3.0f)
            pb.curveToRelative(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
            pb.verticalLineToRelative(16.0f)
            pb.curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            pb.horizontalLineToRelative(16.0f)
            pb.curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            pb.lineTo(22.0f, 5.0f)
            pb.curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            pb.close()
            // Second subpath: the rectangle from (4,8) to (20,21) inside the outline.
            pb.moveTo(20.0f, 21.0f)
            pb.lineTo(4.0f, 21.0f)
            pb.lineTo(4.0f, 8.0f)
            pb.horizontalLineToRelative(16.0f)
            pb.verticalLineToRelative(13.0f)
            pb.close()
            builder.addPath(pb.nodes, fill = blackBrush)
            val image = builder.build()
            // The image is stored before it is used, so later invocations skip the whole path
            // build.
            DriverMapKt2.calendarToday = image
            calIcon = image
        }
        // The calendar icon and the date text both use textColor at 60% alpha, so they read as
        // secondary to the addresses.
        val tintCal = Color2.withAlpha(0.6f, textColor)
        val modifierSize14 = SizeKt.size(BaseModifier.empty, 14f)
        ButtonComponent.icon(
            calIcon,
            null,
            modifierSize14,
            tintCal,
            composer,
            432,
            0
        )
        Spacers.space(composer, SizeKt.width(BaseModifier.empty, 6f))
        // hh is the 12-hour clock and a the AM/PM marker, so 15:07 shows as "03:07 PM"; month
        // names follow the device locale, and a new formatter is built on every recomposition.
        val dateStr = SimpleDateFormat("MMM dd, yyyy - hh:mm a", Locale.getDefault()).format(date)
        MaterialText.text(
            dateStr, null, Color2.withAlpha(0.6f, textColor), 0L, null, null, null, 0L, null, null, 0L, 0, false,
            0, 0, null, ThemeAccess.typography(composer).bodySmall, composer, 0, 0, 65530
        )
        // Closes the date group row; the header row stays open for the right-hand group.
        composer.endNode()

        // Right-hand group: the optional rating and the status pill, 6 units apart and vertically
        // centred.
        val rowCenterSpace6 = RowColumnLayout.measurePolicy(
            Arrangements.spacedBy(6f),
            Alignments.centerVertically,
            composer,
            54
        )
        val nodeIdRow3 = composer.compoundKeyHash
        val currentComposerRow3 = composer.currentCompositionLocalMap
        val composedRow3 = ComposedModifier.materialize(composer, BaseModifier.empty)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        ComposeUtils.set(rowCenterSpace6, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerRow3, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdRow3) Panel.updateKeyHash(nodeIdRow3, composer, nodeIdRow3, setNodeId)
        ComposeUtils.set(composedRow3, ComposeUi.setModifier, composer)
        val ratingNull = ride.rating
        // The replace group lets the rating row be added or removed between recompositions without
        // disturbing the nodes that follow.
        composer.startReplaceGroup(-159120370)
        // A null rating, or one of 0 or below, emits nothing inside the group, so the pill sits
        // alone in the right-hand group.
        if (ratingNull != null && ratingNull > 0) {
            val rowStartCenter2 = RowColumnLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
            val nodeIdRow4 = composer.compoundKeyHash
            val currentComposerRow4 = composer.currentCompositionLocalMap
            val composedRow4 = ComposedModifier.materialize(composer, BaseModifier.empty)
            composer.startReusableNode()
            if (composer.inserting) composer.createNode(factory) else composer.useNode()
            ComposeUtils.set(rowStartCenter2, ComposeUi.setMeasurePolicy, composer)
            ComposeUtils.set(currentComposerRow4, ComposeUi.setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != nodeIdRow4) Panel.updateKeyHash(nodeIdRow4, composer, nodeIdRow4, setNodeId)
            ComposeUtils.set(composedRow4, ComposeUi.setModifier, composer)
            val starIcon = IconSet.ratingIcon()
            // The star icon and the rating number both use the theme's accent colour.
            val starTint = colors.accent.value.toLong()
            ButtonComponent.icon(
                starIcon,
                null,
                SizeKt.size(BaseModifier.empty, 12f),
                starTint,
                composer,
                432,
                0
            )
            Spacers.space(composer, SizeKt.width(BaseModifier.empty, 3f))
            val ratingInt = ratingNull.toString()
            MaterialText.text(
                ratingInt, null, colors.accent.value.toLong(), 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0, false,
                0, 0, null, ThemeAccess.typography(composer).labelSmall, composer, 196608, 0, 65498
            )
            // Closes the rating row only; the right-hand group row stays open for the pill.
            composer.endNode()
        }
        composer.endReplaceGroup()
        // The modifiers run in order: clipping to an 8-unit rounded shape comes before the
        // rectangle background, so the 10%-alpha statusColor fill gets rounded corners. Padding is
        // applied inside that background, 8 and 4 units.
        val statusPill = Clipping.clip(BaseModifier.empty, RoundedShapes.rounded(8f))
        val pillTint = Color2.withAlpha(0.1f, statusColor)
        val pillShape = BasicShapes.rectangle
        val pillBackground = BackgroundKt.background(statusPill, pillTint, pillShape)
        val statusPadding = PaddingKt.padding(pillBackground, 8f, 4f)
        val rowSpaceBtwCenterPill = RowColumnLayout.measurePolicy(Arrangements.start, Alignments.centerVertically, composer, 48)
        val nodeIdPillRow = composer.compoundKeyHash
        val currentComposerPillRow = composer.currentCompositionLocalMap
        val composedPillRow = ComposedModifier.materialize(composer, statusPadding)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        ComposeUtils.set(rowSpaceBtwCenterPill, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerPillRow, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdPillRow) Panel.updateKeyHash(nodeIdPillRow, composer, nodeIdPillRow, setNodeId)
        ComposeUtils.set(composedPillRow, ComposeUi.setModifier, composer)

        val pillIconModifier = SizeKt.size(BaseModifier.empty, 12f)
        // The status icon is tinted with the full statusColor, while the pill's background uses
        // the same colour at 10% alpha.
        ButtonComponent.icon(
            statusIcon,
            null,
            pillIconModifier,
            statusColor,
            composer,
            432,
            0
        )
        Spacers.space(composer, SizeKt.width(BaseModifier.empty, 4f))
        composer.startReplaceGroup(1360918898)
        // Each status branch reads its label inside its own group
        val pillString = when (ride.status) {
            // Some statuses share a label: pending and requested show the pending text, and
            // paymentRequested and paymentConfirmed show the payment text.
            RideStatus.completed ->
                ComposeGroups.groupString(composer, 442131385, R.string.ride_pill_completed, composer, false)
            RideStatus.cancelled ->
                ComposeGroups.groupString(composer, 442134105, R.string.ride_pill_cancelled, composer, false)
            RideStatus.pending,
            RideStatus.requested ->
                ComposeGroups.groupString(composer, 442137591, R.string.ride_pill_pending, composer, false)
            RideStatus.searching ->
                ComposeGroups.groupString(composer, 442140249, R.string.ride_pill_searching, composer, false)
            RideStatus.driverAssigned ->
                ComposeGroups.groupString(composer, 442143135, R.string.ride_pill_driver_assigned, composer, false)
            RideStatus.driverArrived ->
                ComposeGroups.groupString(composer, 442146174, R.string.ride_pill_driver_arrived, composer, false)
            RideStatus.inProgress ->
                ComposeGroups.groupString(composer, 442149083, R.string.ride_pill_in_progress, composer, false)
            RideStatus.paymentRequested,
            RideStatus.paymentConfirmed ->
                ComposeGroups.groupString(composer, 442153143, R.string.ride_pill_payment, composer, false)
            else -> {
                // A RideStatus with no branch above first opens and closes an empty group, which
                // keeps the group structure balanced, then throws NoWhenBranchMatchedException
                // during composition.
                composer.startReplaceGroup(442130701)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }

        // Closes the group opened before the when, so the label text below sits outside any branch
        // group.
        composer.endReplaceGroup()
        MaterialText.text(
            pillString, null, statusColor, 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0, false,
            0, 0, null, ThemeAccess.typography(composer).labelSmall, composer, 196608, 0, 65498
        )
        // Three nodes besides the root column are still open here: the pill row, the right-hand
        // group row and the header row. This call must close exactly those before the route
        // section begins.
        ComposeGroups.endNodes(composer, true, true, true)
        // 16 units of vertical space separate the header from the route section.
        Spacers.space(composer, SizeKt.height(BaseModifier.empty, 16f))
        val modifierFullWidth = SizeKt.fillMaxWidth(BaseModifier.empty, 1.0f)
        // Route row: the icon column on the left and the labels column on the right, aligned to
        // the top so the first label lines up with the pickup icon.
        val rowTop = RowColumnLayout.measurePolicy(Arrangements.start, Alignments.top, composer, 0)
        val nodeIdCol = composer.compoundKeyHash
        val currentComposerCol = composer.currentCompositionLocalMap
        val composedCol = ComposedModifier.materialize(composer, modifierFullWidth)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()
        ComposeUtils.set(rowTop, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerCol, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdCol) Panel.updateKeyHash(nodeIdCol, composer, nodeIdCol, setNodeId)
        ComposeUtils.set(composedCol, ComposeUi.setModifier, composer)
        // The icon column centres the pickup icon, the connector line and the dropoff icon on one
        // vertical axis.
        val columnCenter2 = ColumnLayout.measurePolicy(Arrangements.top, Alignments.centerHorizontally, composer, 48)
        val nodeIdColCenter = composer.compoundKeyHash
        val currentComposerColCenter = composer.currentCompositionLocalMap
        val composedColCenter = ComposedModifier.materialize(composer, BaseModifier.empty)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(factory) else composer.useNode()

        ComposeUtils.set(columnCenter2, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerColCenter, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdColCenter) Panel.updateKeyHash(nodeIdColCenter, composer, nodeIdColCenter, setNodeId)
        ComposeUtils.set(composedColCenter, ComposeUi.setModifier, composer)
        // Build the trip origin icon once and cache it
        var originIcon = DriverMapKt2.tripOrigin
        // The same build-once cache as the calendar icon: null only until the first build.
        if (originIcon == null) {
            val builder5 = IconBuilder(
                "Filled.TripOrigin",
                24f,
                24f,
                24f,
                24f,
                0L,
                0,
                false,
                96
            )
            val vectorGroupList = VectorDefaults.emptyPath
            val colorBrush5 = SolidBrush(Color2.black)
            // Outer circle of radius 10 around (12,12), traced as four quarter arcs starting from
            // (2,12).
            val pathBuilder5 = ComposeGroups.pathFrom(2.0f, 12.0f)
            pathBuilder5.curveTo(2.0f, 6.48f, 6.48f, 2.0f, 12.0f, 2.0f)
            pathBuilder5.reflectiveCurveToRelative(10.0f, 4.48f, 10.0f, 10.0f)
            pathBuilder5.reflectiveCurveToRelative(-4.48f, 10.0f, -10.0f, 10.0f)
            pathBuilder5.reflectiveCurveTo(2.0f, 17.52f, 2.0f, 12.0f)
            pathBuilder5.close()
            // Second subpath: a circle of radius 6 around the same centre, starting at (12,18).
            pathBuilder5.moveTo(12.0f, 18.0f)
            pathBuilder5.curveToRelative(3.31f, 0.0f, 6.0f, -2.69f, 6.0f, -6.0f)
            pathBuilder5.reflectiveCurveToRelative(-2.69f, -6.0f, -6.0f, -6.0f)
            pathBuilder5.reflectiveCurveToRelative(-6.0f, 2.69f, -6.0f, 6.0f)
            pathBuilder5.reflectiveCurveToRelative(2.69f, 6.0f, 6.0f, 6.0f)
            pathBuilder5.close()
            builder5.addPath(pathBuilder5.nodes, fill = colorBrush5)
            originIcon = builder5.build()
            DriverMapKt2.tripOrigin = originIcon
        }
        // The pickup label text doubles as the icon's content description; the pickup icon uses
        // the primary colour and the dropoff icon the secondary colour.
        val originDescription = StringResources.string(R.string.ride_pickup_label, composer)
        val modifierOriginSize = SizeKt.size(BaseModifier.empty, 20f)
        ButtonComponent.icon(
            originIcon,
            originDescription,
            modifierOriginSize,
            ThemeAccess.colorScheme(composer).primary.value.toLong(),
            composer,
            384,
            0
        )
        // The connector is a box 1 unit wide and 24 tall, filled with textColor at 20% alpha,
        // placed between the two icons.
        val dottedLine = SizeKt.width(BaseModifier.empty, 1f)
        val modifierLineHeight = SizeKt.height(dottedLine, 24f)
        val colorColor = Color2.withAlpha(0.2f, textColor)
        val lineWithBg = BackgroundKt.background(modifierLineHeight, colorColor, BasicShapes.rectangle)
        BoxLayout.box(lineWithBg, composer, 0)
        // The dropoff icon comes from MarkerIcons rather than a local cache.
        val dropIcon = MarkerIcons.dropIcon()
        val dropDescription = StringResources.string(R.string.ride_dropoff_label, composer)
        val modifierDropSize = SizeKt.size(BaseModifier.empty, 20f)
        ButtonComponent.icon(
            dropIcon,
            dropDescription,
            modifierDropSize,
            ThemeAccess.colorScheme(composer).secondary.value.toLong(),
            composer,
            384,
            0
        )
        // Closes the icon column; the route row stays open for the 12-unit gap and the labels
        // column.
        composer.endNode()
        Spacers.space(composer, SizeKt.width(BaseModifier.empty, 12f))
        // The labels column places the pickup and dropoff blocks 16 units apart.
        val columnLabels = ColumnLayout.measurePolicy(Arrangements.spacedBy(16f), Alignments.start, composer, 6)
        val nodeIdLabelsCol = composer.compoundKeyHash
        val currentComposerLabelsCol = composer.currentCompositionLocalMap
        val composedLabelsCol = ComposedModifier.materialize(composer, BaseModifier.empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(columnLabels, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerLabelsCol, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdLabelsCol) {
            Panel.updateKeyHash(nodeIdLabelsCol, composer, nodeIdLabelsCol, setNodeId)
        }
        ComposeUtils.set(composedLabelsCol, ComposeUi.setModifier, composer)
        val columnPickupLabel = ColumnLayout.measurePolicy(Arrangements.top, Alignments.start, composer, 0)
        val nodeIdPickupCol = composer.compoundKeyHash
        val currentComposerPickupCol = composer.currentCompositionLocalMap
        val composedPickupCol = ComposedModifier.materialize(composer, BaseModifier.empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(columnPickupLabel, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerPickupCol, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdPickupCol) {
            Panel.updateKeyHash(nodeIdPickupCol, composer, nodeIdPickupCol, setNodeId)
        }
        ComposeUtils.set(composedPickupCol, ComposeUi.setModifier, composer)
        // This reads the same string resource as the pickup icon's description, shown here as the
        // small caption above the address.
        val pickupLabelText = StringResources.string(R.string.ride_pickup_label, composer)
        MaterialText.text(
            pickupLabelText, null, Color2.withAlpha(0.6f, textColor), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, ThemeAccess.typography(composer).labelSmall, composer, 0, 0, 65530
        )
        val pickupCity = ride.pickupCity
        // The city is shown when present, and the full pickupLocation address only when pickupCity
        // is null. An empty city string is still non-null, so it wins over the address.
        val pickupText = pickupCity ?: ride.pickupLocation.address

        MaterialText.text(
            pickupText, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false,
            1, 0, null, ThemeAccess.typography(composer).bodyMedium, composer, 0, 3072, 57338
        )
        // Closes the pickup block before the dropoff block opens as its sibling inside the labels
        // column.
        composer.endNode()

        val dropColumn = ColumnLayout.measurePolicy(
            Arrangements.top,
            Alignments.start,
            composer,
            0
        )
        val nodeIdDropColumn = composer.compoundKeyHash
        val currentComposerDropColumn = composer.currentCompositionLocalMap
        val composedDropColumn = ComposedModifier.materialize(composer, BaseModifier.empty)
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        ComposeUtils.set(dropColumn, ComposeUi.setMeasurePolicy, composer)
        ComposeUtils.set(currentComposerDropColumn, ComposeUi.setLocals, composer)
        if (composer.inserting || composer.rememberedValue() != nodeIdDropColumn) {
            Panel.updateKeyHash(nodeIdDropColumn, composer, nodeIdDropColumn, setNodeId)
        }
        ComposeUtils.set(composedDropColumn, ComposeUi.setModifier, composer)
        val dropoffLabelText = StringResources.string(R.string.ride_dropoff_label, composer)
        MaterialText.text(
            dropoffLabelText, null, Color2.withAlpha(0.6f, textColor), 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, ThemeAccess.typography(composer).labelSmall, composer, 0, 0, 65530
        )

        val dropCity = ride.dropCity
        // Same rule as pickup: dropCity when non-null, otherwise the address from dropLocation.
        val dropoffLabelText2 = dropCity ?: ride.dropLocation.address
        MaterialText.text(dropoffLabelText2, null, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, ThemeAccess.typography(composer).bodyMedium, composer, 0, 3072, 57338)
        // These three calls close the dropoff column, the labels column and the route row, in that
        // order.
        composer.endNode()
        composer.endNode()
        composer.endNode()
        // The replace group lets the divider and fare row appear or vanish when fare crosses zero
        // between recompositions.
        composer.startReplaceGroup(810109818)
        val totalFare = fare
        // A fare of 0.0 or below emits nothing here, so the card ends after the route section.
        if (totalFare > 0.0) {
            Spacers.space(composer, SizeKt.height(BaseModifier.empty, 16f))
            // The divider uses the theme's divider colour, with 16 units of space above it and 12
            // below.
            ThemeAccess.divider(null, 0f, colors.divider.value.toLong(), composer, 0, 3)
            Spacers.space(composer, SizeKt.height(BaseModifier.empty, 12f))
            val fareRow = SizeKt.fillMaxWidth(BaseModifier.empty, 1.0f)
            // The fare row fills the width, with the label on the left and the amount pushed to
            // the right by spaceBetween.
            val fareRowArrangement = RowColumnLayout.measurePolicy(Arrangements.spaceBetween, Alignments.centerVertically, composer, 54)
            val nodeIdFareRow = composer.compoundKeyHash
            val currentComposerFareRow = composer.currentCompositionLocalMap
            val composedFareRow = ComposedModifier.materialize(composer, fareRow)
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            ComposeUtils.set(fareRowArrangement, ComposeUi.setMeasurePolicy, composer)
            ComposeUtils.set(currentComposerFareRow, ComposeUi.setLocals, composer)
            if (composer.inserting || composer.rememberedValue() != nodeIdFareRow) {
                Panel.updateKeyHash(nodeIdFareRow, composer, nodeIdFareRow, setNodeId)
            }
            ComposeUtils.set(composedFareRow, ComposeUi.setModifier, composer)
            val fareLabelText = StringResources.string(R.string.ride_fare_label, composer)
            MaterialText.text(
                fareLabelText, null, Color2.withAlpha(0.6f, textColor), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, ThemeAccess.typography(composer).bodyMedium, composer, 0, 0, 65530
            )
            // toInt truncates toward zero rather than rounding, so 12500.9 is shown as 12500.
            val roundedFare = totalFare.toInt()
            // The whole-number fare is the only format argument passed to the fare_amount_iqd
            // string.
            val fareValueText = StringResources.formatted(
                R.string.fare_amount_iqd,
                arrayOf<Any?>(roundedFare),
                composer
            )
            MaterialText.text(
                fareValueText, null, textColor, 0L, null, TextWeights.emphasis, null, 0L, null, null, 0L, 0, false,
                0, 0, null, ThemeAccess.typography(composer).titleMedium, composer, 196608, 0, 65498
            )
            composer.endNode()
        }
        // Closes the fare group, then the root column opened at the top of invoke; after this,
        // every start has been matched.
        composer.endReplaceGroup()
        composer.endNode()
    }
}
