/*
 * A deferred composable call that renders either a selectable text row or a ride offer item,
 * chosen by the constructor used. item and secondary are untyped slots. The String constructor
 * stores a Modifier in secondary, the RideOffer constructor stores a second click callback there,
 * and invoke casts both slots back accordingly.
 */
package app.driver3;

import app.driver.ui.DriverScreens;
import app.ui.common.DateScreens;
import com.seltetix.core.models.RideOffer;
import androidx.compose.ui.Modifier;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class RideOfferContent3 implements Function2 {
   public final Object item;
   public final boolean selected;
   public final boolean enabled;
   public final Function0 onClick;
   public final Object secondary;
   public final int changed;
   // Selects which composable is rendered
   public final int kind;

   /**
    * Kind 0 feeds DateScreens.showSelectableRow, which receives the modifier from secondary before
    * onClick.
    */
   public RideOfferContent3(String item, boolean selected, boolean enabled, Modifier modifier, Function0 onClick, int changed) {
      this.kind = 0;
      this.item = item;
      this.selected = selected;
      this.enabled = enabled;
      this.secondary = modifier;
      this.onClick = onClick;
      this.changed = changed;
   }

   /**
    * Kind 1 feeds DriverScreens.RideOfferItem, where secondary is the Function0 passed after
    * onClick.
    */
   public RideOfferContent3(RideOffer item, boolean selected, boolean enabled, Function0 onClick, Function0 onSecondaryClick, int changed) {
      this.kind = 1;
      this.item = item;
      this.selected = selected;
      this.enabled = enabled;
      this.onClick = onClick;
      this.secondary = onSecondaryClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      // Only kind 0 selects the row. Kind 1 falls to default, which casts item to RideOffer and
      // secondary to Function0.
      switch (this.kind) {
         case 0:
            Composer composer = (Composer)composerArg;
            DateScreens.showSelectableRow((String)this.item, this.selected, this.enabled, (Modifier)this.secondary, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            Composer offerComposer = (Composer)composerArg;
            DriverScreens.RideOfferItem((RideOffer)this.item, this.selected, this.enabled, this.onClick, (Function0)this.secondary, offerComposer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
