/*
 * Maps SettingsCategory ordinals to switch indexes: Country 1, Language 2 and Theme 3, with any
 * other constant left at 0. Each entry is wrapped so that a missing constant leaves only its own
 * slot at 0.
 */
package app.driver3;

public abstract class SettingsCategoryMap {
    public static final int[] $SwitchMap$app$driver3$SettingsCategory;

    static {
        int[] is = new int[SettingsCategory.values().length];
        try {
            is[SettingsCategory.Country.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsCategory.Language.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            is[SettingsCategory.Theme.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$driver3$SettingsCategory = is;
    }
}
