// Stand-in for Fresco's GenericDraweeHierarchy (Fresco's pipeline is native, not loadable here): the placeholder and
// rounding of a drawee view.
package com.facebook.drawee.generic;

public class GenericDraweeHierarchy {
    private final Runnable onChange;
    private int placeholderImageId;
    private RoundingParams roundingParams;

    GenericDraweeHierarchy(Runnable onChange) {
        this.onChange = onChange;
    }

    public static GenericDraweeHierarchy create(Runnable onChange) {
        return new GenericDraweeHierarchy(onChange);
    }

    public void setPlaceholderImage(int resourceId) {
        placeholderImageId = resourceId;
        onChange.run();
    }

    public int getPlaceholderImageId() {
        return placeholderImageId;
    }

    public RoundingParams getRoundingParams() {
        return roundingParams;
    }

    public void setRoundingParams(RoundingParams roundingParams) {
        this.roundingParams = roundingParams;
        onChange.run();
    }
}
