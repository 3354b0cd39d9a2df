// Stand-in for Fresco's CloseableStaticBitmap (Fresco's pipeline is native, not loadable here): a decoded still image.
package com.facebook.imagepipeline.image;

import android.graphics.Bitmap;

public class CloseableStaticBitmap extends CloseableImage {
    private final Bitmap bitmap;

    public CloseableStaticBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getUnderlyingBitmap() {
        return bitmap;
    }
}
