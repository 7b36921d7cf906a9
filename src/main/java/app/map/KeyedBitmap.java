/*
 * Pairs a string key with a bitmap, hands the bitmap out in ARGB_8888 form, and compares and
 * hashes entries by both fields.
 */
package app.map;

import android.graphics.Bitmap;

public final class KeyedBitmap {

    public final String key;
    public Bitmap bitmap;

    public KeyedBitmap(String key, Bitmap bitmap) {
        this.key = key;
        this.bitmap = bitmap;
    }

    // Converts the bitmap to ARGB_8888 on first access if it has another config.
    public final Bitmap getBitmap() {
        // The converted copy replaces the field, so later calls return it directly, and equals and
        // hashCode see the copy from then on.
        if (this.bitmap != null && this.bitmap.getConfig() != Bitmap.Config.ARGB_8888) {
            this.bitmap = this.bitmap.copy(Bitmap.Config.ARGB_8888, false);
        }
        return this.bitmap;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        KeyedBitmap other = (KeyedBitmap) o;
        return java.util.Objects.equals(this.bitmap, other.bitmap) && java.util.Objects.equals(this.key, other.key);
    }

    @Override
    public final int hashCode() {
        int result = 0;
        if (this.bitmap != null) {
            result = this.bitmap.hashCode();
        }
        // A null bitmap counts as 0 and a null key is left out, so a null bitmap with key k hashes
        // to k's own hash.
        return this.key != null ? result * 31 + this.key.hashCode() : result;
    }
}
