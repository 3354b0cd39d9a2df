// Stand-in for Fresco's BaseBitmapDataSubscriber (Fresco's pipeline is native, not loadable here): told the bitmap
// an image request produced, or its failure.
package com.facebook.imagepipeline.datasource;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;

public abstract class BaseBitmapDataSubscriber {
    public void onNewResult(DataSource<CloseableReference<CloseableImage>> dataSource) {
        CloseableReference<CloseableImage> reference = dataSource.getResult();
        CloseableImage image = reference == null ? null : reference.get();
        // Fresco closes the reference once this callback returns, so its bitmap is valid only
        // inside it; this stub never closes it.
        onNewResultImpl(image instanceof CloseableStaticBitmap ? ((CloseableStaticBitmap) image).getUnderlyingBitmap() : null);
    }

    public void onFailure(DataSource<CloseableReference<CloseableImage>> dataSource) {
        onFailureImpl(dataSource);
    }

    protected abstract void onNewResultImpl(Bitmap bitmap);

    protected abstract void onFailureImpl(DataSource<CloseableReference<CloseableImage>> dataSource);
}
