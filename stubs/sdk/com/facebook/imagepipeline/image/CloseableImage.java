// Stand-in for Fresco's CloseableImage (Fresco's pipeline is native, not loadable here): a decoded image.
package com.facebook.imagepipeline.image;

public abstract class CloseableImage {
}
