/*
 * Three camera modes in the order Overview, Follow2D, Follow3D, which fixes their ordinals at 0, 1
 * and 2.
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CameraMode {
    Overview(),
    Follow2D(),
    Follow3D();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private CameraMode() {
    }
}
