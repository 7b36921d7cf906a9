// Stand-in for MapLibre's Icon (the real library is not on the class path): a marker bitmap.
package org.maplibre.android.annotations;

import android.graphics.Bitmap;

public class Icon {
    private final Bitmap bitmap;

    Icon(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
