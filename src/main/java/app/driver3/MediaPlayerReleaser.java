/*
 * Dispose hook for a media player shared through static fields on AnalyticsLogger. Only kind 0
 * does any work: under AnalyticsLogger.lock it lowers the active count. When the count reaches
 * zero, it clears the playing flag and the player field, then stops and releases the player. Any
 * other kind disposes with no effect.
 */
package app.driver3;

import android.media.MediaPlayer;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import app.media.AnalyticsLogger;

public final class MediaPlayerReleaser implements androidx.compose.runtime.DisposableEffectResult {
    public final int kind;

    public MediaPlayerReleaser(int kind) {
        this.kind = kind;
    }

    private final void clear() {
    }

    private final void reset() {
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                // Drops one user of the shared player and stops it once no user is left.
                synchronized (AnalyticsLogger.lock) {
                    // Clamped at zero, so a dispose with the count already at 0 leaves it at 0
                    // rather than -1 and still enters the shutdown path; a count of 2 becomes 1
                    // and the player keeps going.
                    int newCount = Math.max(0, AnalyticsLogger.activeCount - 1);
                    AnalyticsLogger.activeCount = newCount;
                    if (newCount <= 0) {
                        AnalyticsLogger.playing = false;
                        MediaPlayer mp = AnalyticsLogger.player;
                        if (mp != null) {
                            // Nulling the field first means a repeated dispose finds no player and
                            // does not stop or release the same instance twice.
                            AnalyticsLogger.player = null;
                            try {
                                Result.Companion companion = Result.Companion;
                                mp.stop();
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable th) {
                                Result.Companion companion = Result.Companion;
                                // A failure from stop is wrapped into a Result failure and
                                // dropped, so release below still runs.
                                ResultKt.createFailure(th);
                            }
                            try {
                                mp.release();
                                Unit unit = Unit.INSTANCE;
                            } catch (Throwable th) {
                                Result.Companion companion = Result.Companion;
                                // A failure from release is dropped the same way, so neither call
                                // can throw out of dispose.
                                ResultKt.createFailure(th);
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
