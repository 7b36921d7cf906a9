package app.driver3;

import androidx.compose.runtime.Composer;

/** Earnings text for content that passes its composer by hand; the format is EarningsComponentsKt.formatEarnings. */
public final class EarningsFormatter {
    public static final EarningsFormatter INSTANCE = new EarningsFormatter();

    private EarningsFormatter() {
    }

    public static String formatEarnings(double amount, Composer composer) {
        return EarningsComponentsKt.formatEarnings(amount, composer, 0);
    }
}
