/*
 * A deferred composable call with two shapes chosen by constructor. The ride-screen form stores a
 * ride, location, scope and repository. The dialog form stores a title, a message and two extra
 * callbacks. Both forms share four untyped slots, and invoke casts each slot back to the type its
 * constructor put there before calling RideUiKt.showRideScreen or RideUiKt.showDialogButtons.
 */
package app.driver3;

import app.driver2.RideRepository;
import com.google.android.gms.maps.model.LatLng;
import com.seltetix.core.models.Ride;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideDialogContent implements Function2 {
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final Function1 onResult;
   public final Function0 onClose;
   public final int changed;
   // Selects which composable is rendered
   public final int kind;

   /**
    * Kind 0 fills first through fourth with the ride, location, scope and repository, in the
    * argument order of showRideScreen.
    */
   public RideDialogContent(Ride ride, LatLng location, CoroutineScope scope, RideRepository repository, Function1 onResult, Function0 onClose, int changed) {
      this.kind = 0;
      this.first = ride;
      this.second = location;
      this.third = scope;
      this.fourth = repository;
      this.onResult = onResult;
      this.onClose = onClose;
      this.changed = changed;
   }

   /**
    * Kind 1 puts the second result and second close callbacks in third and fourth.
    * showDialogButtons then receives title, message, onResult, onSecondResult, onClose and
    * onSecondClose.
    */
   public RideDialogContent(String title, String message, Function1 onResult, Function1 onSecondResult, Function0 onClose, Function0 onSecondClose, int changed) {
      this.kind = 1;
      this.first = title;
      this.second = message;
      this.onResult = onResult;
      this.third = onSecondResult;
      this.onClose = onClose;
      this.fourth = onSecondClose;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      // kind is set only by the constructors, to 0 or 1, so the default branch always gets the
      // dialog form and its casts match.
      switch(this.kind) {
      case 0:
         Composer composer = (Composer)composerArg;
         RideUiKt.showRideScreen((Ride)this.first, (LatLng)this.second, (CoroutineScope)this.third, (RideRepository)this.fourth, this.onResult, this.onClose, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      default:
         Composer dialogComposer = (Composer)composerArg;
         RideUiKt.showDialogButtons((String)this.first, (String)this.second, this.onResult, (Function1)this.third, this.onClose, (Function0)this.fourth, dialogComposer, ComposeUtils.updateChangedFlags(this.changed | 1));
         return Unit.INSTANCE;
      }
   }
}
