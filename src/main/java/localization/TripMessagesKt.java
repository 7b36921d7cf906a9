package localization;

import androidx.compose.runtime.Composer;

/** The notification texts' lookup as the composer-passing callers call it (Kotlin half: TripMessages.kt). */
public final class TripMessagesKt {
    private TripMessagesKt() {}

    public static String localizedTripMessage(String text, Composer composer) {
        return TripMessages.localizedTripMessage(text, composer, 0);
    }
}
