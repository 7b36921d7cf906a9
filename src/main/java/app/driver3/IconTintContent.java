/*
 * A deferred composable call: when invoked with a Composer, it re-runs one of two screens with the
 * stored target, tint and changed flags. Kind 0 treats target as an FAQItem for
 * DateScreens.showFaqItem, and any other kind treats it as a DriverIncentivesUiState for
 * IncentiveScreens.IncentivesContent.
 */
package app.driver3;

import app.ui.common.DateScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class IconTintContent implements Function2 {
   public final Object target;
   public final long tint;
   public final int changed;
   // Selects which composable is rendered
   public final int kind;

   public IconTintContent(Object target, long tint, int changed, int kind) {
      this.kind = kind;
      this.target = target;
      this.tint = tint;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      int kind = this.kind;
      Composer composer = (Composer)composerArg;
      switch (kind) {
         case 0:
            // target must match kind, or the cast throws ClassCastException. The lowest bit of
            // changed is set before ComposeUtils.updateChangedFlags adjusts the flags.
            DateScreens.showFaqItem((FAQItem)this.target, this.tint, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            IncentiveScreens.IncentivesContent((DriverIncentivesUiState)this.target, this.tint, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
