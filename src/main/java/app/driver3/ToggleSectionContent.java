/*
 * A deferred composable call that re-runs PaymentUiKt.renderDemandIndicator with the stored level,
 * the enabled, selected and expanded flags, the click callback and the changed flags.
 */
package app.driver3;

import app.driver.ui.PaymentUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;

public final class ToggleSectionContent implements Function2 {
   public final double level;
   public final boolean enabled;
   public final boolean selected;
   public final boolean expanded;
   public final Function0 onClick;
   public final int changed;

   public ToggleSectionContent(double level, boolean enabled, boolean selected, boolean expanded, Function0 onClick, int changed) {
      this.level = level;
      this.enabled = enabled;
      this.selected = selected;
      this.expanded = expanded;
      this.onClick = onClick;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Composer composer = (Composer)composerArg;
      // The stored values are passed exactly as captured. Only changed is altered: its lowest bit
      // is set before ComposeUtils.updateChangedFlags.
      PaymentUiKt.renderDemandIndicator(this.level, this.enabled, this.selected, this.expanded, this.onClick, composer, ComposeUtils.updateChangedFlags(this.changed | 1));
      return Unit.INSTANCE;
   }
}
