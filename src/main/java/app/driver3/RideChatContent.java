/*
 * Composable content that draws one button whose click action is a PaymentActions built from the
 * selection callback, coroutine scope, repository, ride and amount. That action is remembered in
 * the composition and rebuilt only when one of those five inputs changes. enabled and label are
 * read on every pass for the button state and its OfferSheetContent label. When the runtime
 * reports it may skip, the whole body is skipped.
 */
package app.driver3;

import app.driver2.RideRepository;
import com.seltetix.core.models.Ride;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;
import widgets.ButtonComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class RideChatContent implements Function2 {
   public final Function1 onSelect;
   public final CoroutineScope scope;
   public final RideRepository repository;
   public final Ride ride;
   public final double amount;
   public final boolean enabled;
   public final String label;

   public RideChatContent(Function1 onSelect, CoroutineScope scope, RideRepository repository, Ride ride, double amount, boolean enabled, String label) {
      this.onSelect = onSelect;
      this.scope = scope;
      this.repository = repository;
      this.ride = ride;
      this.amount = amount;
      this.enabled = enabled;
      this.label = label;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      // When the low two bits of the flags equal 2 and the composer reports it can skip, nothing
      // is emitted and the composer jumps to the end of the group.
      if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The group opened here must be closed by endReplaceGroup before the button is emitted,
         // so the remembered action keeps its own fixed-key slot.
         composer.startReplaceableGroup(-1736589943);
         // The non-short-circuit | makes every changed call run on each pass. With ||, an early
         // true would skip the later calls, and the composer's stored values for those inputs
         // would fall out of step.
         boolean invalid = composer.changedInstance(this.onSelect)
            | composer.changed(this.scope)
            | composer.changed(this.repository)
            | composer.changed(this.ride)
            | composer.changed(this.amount);
         Object action = composer.rememberedValue();
         // Rebuild the click action only when an input changed or nothing is remembered yet
         if (invalid || action == Composer.Companion.getEmpty()) {
            // enabled and label are not among the keys. Changing only them keeps the old action,
            // which never receives them.
            action = new PaymentActions(this.onSelect, this.scope, this.repository, this.ride, this.amount);
            composer.updateRememberedValue(action);
         }

         composer.endReplaceGroup();
         boolean enabled = this.enabled;
         // The remembered action becomes the click handler. enabled is passed both to the button
         // and to the label content, which is wrapped in a keyed composable lambda.
         ButtonComponent.Button((Function0)action, null, enabled, null, null, null, null, null, null, 
                  ComposableLambdas.composableLambda(
                                 1260056279, new OfferSheetContent(enabled, this.label, 1), composer
                              ), composer, 805306368, 506);
      }

      return Unit.INSTANCE;
   }
}
