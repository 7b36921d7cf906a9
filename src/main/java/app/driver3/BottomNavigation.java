/*
 * Builds a DriverShellConfig with four tabs in the fixed order home, chats, bonus and profile.
 * Each DriverTab pairs a route string and a string resource with a selected and an unselected
 * ImageVector. Four of these icons are drawn here from 24-by-24 vector paths on the first call and
 * kept in static fields of other classes, so later calls reuse them. The other icons come from
 * accessor methods on other classes. The only input, the world, affects just the last config flag.
 */
package app.driver3;

import app.driver.ui.DriverUiHelpers2;
import app.driver.ui.RideUiUtils;
import app.ui.common.AppUiUtils;
import app.ui.common.DateScreens;
import border.BorderStroke;
import com.seltetix.core.models.DriverWorld;
import graphics.Color2;
import graphics.SolidBrush;
import lists.ListFactory;
import mapping.RideMapper;
import resources.StringResources;
import theme.ThemeLocal;
import vector.IconBuilder;
import androidx.compose.ui.graphics.vector.ImageVector;
import vector.PathBuilder;
import vector.PathNodes;

import java.util.List;
import java.util.Set;

import kotlin.collections.EmptyList;
import com.seltetix.driver.R;

public abstract class BottomNavigation {
   /**
    * Five worlds gathered through DriverUiHelpers2.asSet. The raw Set type gives callers no
    * compile-time element type.
    */
   public static final Set supportedWorlds = DriverUiHelpers2.asSet(
      new DriverWorld[]{DriverWorld.taxi, DriverWorld.airport, DriverWorld.tuktuk, DriverWorld.shipping, DriverWorld.crane}
   );

   /**
    * Each call returns a new config and new tabs, but the drawn icons are shared once they are
    * cached. A null world is the only way to get true as the config's third argument.
    */
   public static final DriverShellConfig navItems(DriverWorld world) {
      // Icons are built on first use and cached in their holders
      ImageVector homeSelected = RideMapper.filledHome;
      if (homeSelected == null) {
         // All four size arguments are 24, and every coordinate below lies between 0 and 24.
         IconBuilder builder = new IconBuilder("Filled.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         EmptyList emptyPath = PathNodes.EMPTY;
         long color = Color2.defaultColor;
         SolidBrush brush = new SolidBrush(color);
         PathBuilder path = new PathBuilder(0);
         // Traces a house with a doorway. It runs from (10,20) up to (10,14), across to (14,14),
         // down to (14,20), right to (19,20), up to (19,12), out to (22,12), then to the apex
         // (12,3), to (2,12), in to (5,12), and down to (5,20) before close() returns to (10,20).
         path.moveTo(10.0F, 20.0F);
         path.relativeVerticalLineTo(-6.0F);
         path.relativeHorizontalLineTo(4.0F);
         path.relativeVerticalLineTo(6.0F);
         path.relativeHorizontalLineTo(5.0F);
         path.relativeVerticalLineTo(-8.0F);
         path.relativeHorizontalLineTo(3.0F);
         path.lineTo(12.0F, 3.0F);
         path.lineTo(2.0F, 12.0F);
         path.relativeHorizontalLineTo(3.0F);
         path.relativeVerticalLineTo(8.0F);
         path.close();
         // The nodes are read after close(), so the closed subpath is what gets added with the
         // solid Color2.defaultColor brush.
         IconBuilder.addPath(builder, path.nodes, brush);
         homeSelected = builder.build();
         // Once the field is non-null, the null check above fails on later calls and this drawing
         // block is skipped.
         RideMapper.filledHome = homeSelected;
      }

      ImageVector unselected = RideUiUtils.sharedIcon;
      if (unselected == null) {
         IconBuilder builder = new IconBuilder("Outlined.Home", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         EmptyList emptyPath = PathNodes.EMPTY;
         long color = Color2.defaultColor;
         SolidBrush brush = new SolidBrush(color);
         PathBuilder path = new PathBuilder(0);
         // The first subpath is the inner outline: (12,5.69) to (17,10.19), down to (17,18), then
         // a doorway from x=15 to x=9 at y=12, on to (7,18), and back up to (7,10.19) and
         // (12,5.69).
         path.moveTo(12.0F, 5.69F);
         path.relativeLineTo(5.0F, 4.5F);
         path.verticalLineTo(18.0F);
         path.relativeHorizontalLineTo(-2.0F);
         path.relativeVerticalLineTo(-6.0F);
         path.horizontalLineTo(9.0F);
         path.relativeVerticalLineTo(6.0F);
         path.horizontalLineTo(7.0F);
         path.relativeVerticalLineTo(-7.81F);
         path.relativeLineTo(5.0F, -4.5F);
         // The second subpath is the outer outline: apex (12,3), to (2,12), down to (5,20), a door
         // notch from (11,14) to (13,14), then (19,20), (19,12), (22,12) and back to the apex.
         path.moveTo(12.0F, 3.0F);
         path.lineTo(2.0F, 12.0F);
         path.relativeHorizontalLineTo(3.0F);
         path.relativeVerticalLineTo(8.0F);
         path.relativeHorizontalLineTo(6.0F);
         path.relativeVerticalLineTo(-6.0F);
         path.relativeHorizontalLineTo(2.0F);
         path.relativeVerticalLineTo(6.0F);
         path.relativeHorizontalLineTo(6.0F);
         path.relativeVerticalLineTo(-8.0F);
         path.relativeHorizontalLineTo(3.0F);
         path.lineTo(12.0F, 3.0F);
         path.close();
         IconBuilder.addPath(builder, path.nodes, brush);
         unselected = builder.build();
         RideUiUtils.sharedIcon = unselected;
      }

      // The filled home icon is used when the tab is selected and the outlined one otherwise.
      DriverTab homeTab = new DriverTab("home", R.string.tab_home, homeSelected, unselected);
      ImageVector chatSelected = ThemeLocal.chatSelectedIcon();
      // unselected is reused for each tab's outlined icon. It is overwritten only after the
      // previous DriverTab has received its value, so each tab keeps its own icon.
      unselected = BorderStroke.chatOutlinedIcon;
      if (unselected == null) {
         // This is the only builder here that passes true for the boolean argument.
         IconBuilder builder = new IconBuilder("AutoMirrored.Outlined.Chat", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, true, 96);
         EmptyList emptyPath = PathNodes.EMPTY;
         long color = Color2.defaultColor;
         SolidBrush brush = new SolidBrush(color);
         PathBuilder path = new PathBuilder(0);
         // The inner edge of the bubble runs (4,4), (20,4), (20,16), (5.17,16) and the tail corner
         // (4,17.17). relativeMoveTo(0,-2) then jumps to (4,2) to start the outer edge, with
         // rounded corners and a tail reaching (2,22).
         path.moveTo(4.0F, 4.0F);
         path.relativeHorizontalLineTo(16.0F);
         path.relativeVerticalLineTo(12.0F);
         path.lineTo(5.17F, 16.0F);
         path.lineTo(4.0F, 17.17F);
         path.lineTo(4.0F, 4.0F);
         path.relativeMoveTo(0.0F, -2.0F);
         path.relativeCurveTo(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F);
         path.lineTo(2.0F, 22.0F);
         path.relativeLineTo(4.0F, -4.0F);
         path.relativeHorizontalLineTo(14.0F);
         path.relativeCurveTo(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F);
         path.lineTo(22.0F, 4.0F);
         path.relativeCurveTo(0.0F, -1.1F, -0.9F, -2.0F, -2.0F, -2.0F);
         path.lineTo(4.0F, 2.0F);
         path.close();
         // Three closed bars follow, each 2 units tall: x 6 to 14 at y 12 to 14, then x 6 to 18 at
         // y 9 to 11 and at y 6 to 8.
         path.moveTo(6.0F, 12.0F);
         path.relativeHorizontalLineTo(8.0F);
         path.relativeVerticalLineTo(2.0F);
         path.lineTo(6.0F, 14.0F);
         path.relativeVerticalLineTo(-2.0F);
         path.close();
         path.moveTo(6.0F, 9.0F);
         path.relativeHorizontalLineTo(12.0F);
         path.relativeVerticalLineTo(2.0F);
         path.lineTo(6.0F, 11.0F);
         path.lineTo(6.0F, 9.0F);
         path.close();
         path.moveTo(6.0F, 6.0F);
         path.relativeHorizontalLineTo(12.0F);
         path.relativeVerticalLineTo(2.0F);
         path.lineTo(6.0F, 8.0F);
         path.lineTo(6.0F, 6.0F);
         path.close();
         IconBuilder.addPath(builder, path.nodes, brush);
         unselected = builder.build();
         BorderStroke.chatOutlinedIcon = unselected;
      }

      DriverTab chatsTab = new DriverTab("chats", R.string.tab_chats, chatSelected, unselected);
      ImageVector bonusSelected = RideMapper.giftSelectedIcon();
      // The outlined gift icon is cached in AppUiUtils.defaultFontFamily and is read and written
      // there as an ImageVector.
      unselected = AppUiUtils.defaultFontFamily;
      if (unselected == null) {
         IconBuilder builder = new IconBuilder("Outlined.CardGiftcard", 24.0F, 24.0F, 24.0F, 24.0F, 0L, 0, false, 96);
         EmptyList emptyPath = PathNodes.EMPTY;
         long color = Color2.defaultColor;
         SolidBrush brush = new SolidBrush(color);
         PathBuilder path = new PathBuilder(0);
         // The outer contour starts at (20,6). It climbs two arcs topping out at y=2 near x=15 and
         // x=9, which meet at about (12,4.02). It then wraps a rounded box from (2,6) to (22,21)
         // back to the start.
         path.moveTo(20.0F, 6.0F);
         path.relativeHorizontalLineTo(-2.18F);
         path.relativeCurveTo(0.11F, -0.31F, 0.18F, -0.65F, 0.18F, -1.0F);
         path.relativeCurveTo(0.0F, -1.66F, -1.34F, -3.0F, -3.0F, -3.0F);
         path.relativeCurveTo(-1.05F, 0.0F, -1.96F, 0.54F, -2.5F, 1.35F);
         path.relativeLineTo(-0.5F, 0.67F);
         path.relativeLineTo(-0.5F, -0.68F);
         path.curveTo(10.96F, 2.54F, 10.05F, 2.0F, 9.0F, 2.0F);
         path.curveTo(7.34F, 2.0F, 6.0F, 3.34F, 6.0F, 5.0F);
         path.relativeCurveTo(0.0F, 0.35F, 0.07F, 0.69F, 0.18F, 1.0F);
         path.lineTo(4.0F, 6.0F);
         path.relativeCurveTo(-1.11F, 0.0F, -1.99F, 0.89F, -1.99F, 2.0F);
         path.lineTo(2.0F, 19.0F);
         path.relativeCurveTo(0.0F, 1.11F, 0.89F, 2.0F, 2.0F, 2.0F);
         path.relativeHorizontalLineTo(16.0F);
         path.relativeCurveTo(1.11F, 0.0F, 2.0F, -0.89F, 2.0F, -2.0F);
         path.lineTo(22.0F, 8.0F);
         path.relativeCurveTo(0.0F, -1.11F, -0.89F, -2.0F, -2.0F, -2.0F);
         path.close();
         // Two loops of radius 1, centred at (15,5) and (9,5). Each is one cubic segment followed
         // by three quadratic segments.
         path.moveTo(15.0F, 4.0F);
         path.relativeCurveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
         path.relativeQuadTo(-0.45F, 1.0F, -1.0F, 1.0F);
         path.relativeQuadTo(-1.0F, -0.45F, -1.0F, -1.0F);
         path.relativeQuadTo(0.45F, -1.0F, 1.0F, -1.0F);
         path.close();
         path.moveTo(9.0F, 4.0F);
         path.relativeCurveTo(0.55F, 0.0F, 1.0F, 0.45F, 1.0F, 1.0F);
         path.relativeQuadTo(-0.45F, 1.0F, -1.0F, 1.0F);
         path.relativeQuadTo(-1.0F, -0.45F, -1.0F, -1.0F);
         path.relativeQuadTo(0.45F, -1.0F, 1.0F, -1.0F);
         path.close();
         // A closed band 16 wide, from y=17 to y=19.
         path.moveTo(20.0F, 19.0F);
         path.lineTo(4.0F, 19.0F);
         path.relativeVerticalLineTo(-2.0F);
         path.relativeHorizontalLineTo(16.0F);
         path.relativeVerticalLineTo(2.0F);
         path.close();
         // A panel from y=8 to y=14. Its top edge dips from (9.08,8) to (7,10.83) and (8.62,12),
         // rises to (12,7.4), and falls to (15.38,12) and (17,10.83) before (14.92,8).
         path.moveTo(20.0F, 14.0F);
         path.lineTo(4.0F, 14.0F);
         path.lineTo(4.0F, 8.0F);
         path.relativeHorizontalLineTo(5.08F);
         path.lineTo(7.0F, 10.83F);
         path.lineTo(8.62F, 12.0F);
         path.lineTo(12.0F, 7.4F);
         path.relativeLineTo(3.38F, 4.6F);
         path.lineTo(17.0F, 10.83F);
         path.lineTo(14.92F, 8.0F);
         path.lineTo(20.0F, 8.0F);
         path.relativeVerticalLineTo(6.0F);
         path.close();
         IconBuilder.addPath(builder, path.nodes, brush);
         unselected = builder.build();
         AppUiUtils.defaultFontFamily = unselected;
      }

      DriverTab bonusTab = new DriverTab("bonus", R.string.tab_bonus, bonusSelected, unselected);
      // The profile icons are not drawn or cached here; both come from accessor calls made on
      // every invocation.
      ImageVector profileSelected = StringResources.profileSelectedIcon();
      unselected = DateScreens.profileOutlinedIcon();
      DriverTab profileTab = new DriverTab("profile", R.string.tab_profile, profileSelected, unselected);
      List tabs = ListFactory.asList(new DriverTab[]{homeTab, chatsTab, bonusTab, profileTab});
      // The second argument is always true. For example, navItems(null) passes true as the third
      // argument, and navItems(DriverWorld.taxi) passes false.
      return new DriverShellConfig(tabs, true, world == null);
   }
}
