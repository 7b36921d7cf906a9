/*
 * When invoked with a Composer, re-runs one of two ride composables with the stored ride and
 * changed flags. Kind 0 shows AppUiUtils.RideFareSummary, and every other kind shows
 * RideRatingScreen.showRideSummary.
 */
package app.driver3;

import app.ui.common.AppUiUtils;
import rating.RideRatingScreen;
import com.seltetix.core.models.Ride;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RideActionContent implements Function2 {
   public final Ride ride;
   public final int changed;
   // Selects which composable is rendered
   public final int kind;

   public RideActionContent(Ride ride, int changed, int kind) {
      this.kind = kind;
      this.ride = ride;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            // Only kind 0 reaches the fare summary, so values such as 1, 2 or -1 all reach the
            // rating summary. Both paths set the lowest changed bit before
            // ComposeUtils.updateChangedFlags.
            AppUiUtils.RideFareSummary(this.ride, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            RideRatingScreen.showRideSummary(this.ride, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
