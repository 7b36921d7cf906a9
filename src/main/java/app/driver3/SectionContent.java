/*
 * Composable content that wraps one of seven screens in a Scaffold chosen by kind. Kinds 0 to 5
 * each have their own branch, and every other value uses the last branch. Each branch takes a slot
 * from a holder class and wraps a ContentLambda2 of the shared action and a branch-specific number
 * in a keyed composable lambda. It gets bar colors from ScaffoldDefaults.rememberInsets with the
 * container color of colors. All branches pass the same trailing constants and skip when the
 * runtime reports nothing changed.
 */
package app.driver3;

import app.theme.ThemeColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import lambdas.ComposableLambda;
import lambdas.ComposableLambdas;
import androidx.compose.runtime.Composer;
import widgets.Scaffold;
import widgets.ScaffoldDefaults;
import androidx.compose.material3.TopAppBarColors;

public final class SectionContent implements Function2 {
   // Selects which section is rendered
   public final int kind;
   /**
    * Only its container color is read, once per pass that is not skipped.
    */
   public final ThemeColors colors;
   /**
    * Handed unchanged to every branch's ContentLambda2; it is not invoked here.
    */
   public final Function0 action;

   public SectionContent(ThemeColors colors, Function0 action, int kind) {
      this.kind = kind;
      this.colors = colors;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composerArg, Object flagsArg) {
      Function0 action = this.action;
      ThemeColors colors = this.colors;
      Composer composer;
      ComposableLambda slot;
      float defaultDimension;
      switch (this.kind) {
         // Kind 0 uses slot StyleKeysD.styleKeyA with ContentLambda2 variant 1.
         case 0:
            composer = (Composer)composerArg;
            // If the low two bits of the flags equal 2 and the composer may skip, no scaffold is
            // emitted. Every branch below repeats this check.
            if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               slot = StyleKeysD.styleKeyA;
               defaultDimension = ScaffoldDefaults.defaultDimension;
               // Each branch uses its own constant composableLambda key, so the runtime keeps the
               // seven bodies apart.
               Scaffold.showScaffold(slot, null, ComposableLambdas.composableLambda(-1338697334, new ContentLambda2(action, 1), composer), null, 0.0F, null, ScaffoldDefaults.rememberInsets(colors.getContainerColor(), composer), composer, 390, 186);
            }

            return Unit.INSTANCE;
         // Kind 1 uses ThemeSlots.selectedSlot with variant 3.
         case 1:
            composer = (Composer)composerArg;
            if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               slot = ThemeSlots.selectedSlot;
               defaultDimension = ScaffoldDefaults.defaultDimension;
               Scaffold.showScaffold(slot, null, ComposableLambdas.composableLambda(960165057, new ContentLambda2(action, 3), composer), null, 0.0F, null, ScaffoldDefaults.rememberInsets(colors.getContainerColor(), composer), composer, 390, 186);
            }

            return Unit.INSTANCE;
         // Kind 2 uses ScreenLambdas.primaryScreen with variant 4.
         case 2:
            composer = (Composer)composerArg;
            if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               slot = ScreenLambdas.primaryScreen;
               defaultDimension = ScaffoldDefaults.defaultDimension;
               Scaffold.showScaffold(slot, null, ComposableLambdas.composableLambda(409913729, new ContentLambda2(action, 4), composer), null, 0.0F, null, ScaffoldDefaults.rememberInsets(colors.getContainerColor(), composer), composer, 390, 186);
            }

            return Unit.INSTANCE;
         // Kind 3 uses ComposableLambdaHolder.lambdaC with variant 14.
         case 3:
            composer = (Composer)composerArg;
            if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               slot = ComposableLambdaHolder.lambdaC;
               defaultDimension = ScaffoldDefaults.defaultDimension;
               Scaffold.showScaffold(slot, null, ComposableLambdas.composableLambda(1173351027, new ContentLambda2(action, 14), composer), null, 0.0F, null, ScaffoldDefaults.rememberInsets(colors.getContainerColor(), composer), composer, 390, 186);
            }

            return Unit.INSTANCE;
         // Kind 4 uses ButtonKeys.buttonKeyA with variant 15.
         case 4:
            composer = (Composer)composerArg;
            if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               slot = ButtonKeys.buttonKeyA;
               defaultDimension = ScaffoldDefaults.defaultDimension;
               Scaffold.showScaffold(slot, null, ComposableLambdas.composableLambda(651857479, new ContentLambda2(action, 15), composer), null, 0.0F, null, ScaffoldDefaults.rememberInsets(colors.getContainerColor(), composer), composer, 390, 186);
            }

            return Unit.INSTANCE;
         // Kind 5 uses ScreenKeys.loadingKey with variant 18.
         case 5:
            composer = (Composer)composerArg;
            if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               slot = ScreenKeys.loadingKey;
               defaultDimension = ScaffoldDefaults.defaultDimension;
               Scaffold.showScaffold(slot, null, ComposableLambdas.composableLambda(-116148447, new ContentLambda2(action, 18), composer), null, 0.0F, null, ScaffoldDefaults.rememberInsets(colors.getContainerColor(), composer), composer, 390, 186);
            }

            return Unit.INSTANCE;
         // Any other kind, for example 6 or -1, uses BadgeStyles.primaryStyle with variant 19.
         default:
            composer = (Composer)composerArg;
            if ((((Number)flagsArg).intValue() & 3) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               defaultDimension = ScaffoldDefaults.defaultDimension;
               // Here rememberInsets runs before the composable lambda is created. The other
               // branches create the lambda first, because Java evaluates arguments left to right.
               // A branch's order must stay the same across recompositions, since both calls use
               // the composer.
               TopAppBarColors insets = ScaffoldDefaults.rememberInsets(colors.getContainerColor(), composer);
               slot = BadgeStyles.primaryStyle;
               Scaffold.showScaffold(slot, null, ComposableLambdas.composableLambda(-686659270, new ContentLambda2(action, 19), composer), null, 0.0F, null, insets, composer, 390, 186);
            }

            return Unit.INSTANCE;
      }
   }
}
