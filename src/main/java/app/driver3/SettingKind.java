/*
 * Three setting kinds in ordinal order: Country, Language and Theme. StateSetter2 stores the first
 * two.
 */
package app.driver3;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingKind {
    Country(),
    Language(),
    Theme();

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    private SettingKind() {
    }
}
