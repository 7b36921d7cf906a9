// Stand-in for MapLibre's IconFactory (the real library is not on the class path): icons from
// bitmaps.
package org.maplibre.android.annotations;

import android.content.Context;
import android.graphics.Bitmap;

public final class IconFactory {
    private static final IconFactory INSTANCE = new IconFactory();

    private IconFactory() {
    }

    public static IconFactory getInstance(Context context) {
        return INSTANCE;
    }

    public Icon fromBitmap(Bitmap bitmap) {
        return new Icon(bitmap);
    }
}
