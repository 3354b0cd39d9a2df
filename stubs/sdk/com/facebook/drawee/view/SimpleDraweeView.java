// Stand-in for Fresco's SimpleDraweeView (Fresco's pipeline is native, not loadable here): an ImageView that hands
// the image URI to Glide, showing the hierarchy's placeholder meanwhile and cropping to a circle when asked.
package com.facebook.drawee.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;

public class SimpleDraweeView extends AppCompatImageView {
    private final GenericDraweeHierarchy hierarchy = GenericDraweeHierarchy.create(this::load);
    private Uri uri;

    public SimpleDraweeView(Context context) {
        super(context);
    }

    public SimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GenericDraweeHierarchy getHierarchy() {
        return hierarchy;
    }

    public void setImageURI(String uriString) {
        setImageURI(uriString == null ? null : Uri.parse(uriString));
    }

    @Override
    public void setImageURI(Uri uri) {
        this.uri = uri;
        load();
    }

    /** Shows a drawable resource in place of the URI's image. */
    public void setActualImageResource(int resourceId) {
        this.uri = null;
        Glide.with(this).clear(this);
        setImageResource(resourceId);
    }

    private void load() {
        if (hierarchy == null) {
            return;
        }
        if (uri == null) {
            Glide.with(this).clear(this);
            if (hierarchy.getPlaceholderImageId() != 0) {
                setImageResource(hierarchy.getPlaceholderImageId());
            } else {
                setImageDrawable(null);
            }
            return;
        }
        RequestBuilder<?> request = Glide.with(this).load(uri);
        if (hierarchy.getPlaceholderImageId() != 0) {
            request = request.placeholder(hierarchy.getPlaceholderImageId());
        }
        RoundingParams rounding = hierarchy.getRoundingParams();
        if (rounding != null && rounding.getRoundAsCircle()) {
            request = request.circleCrop();
        }
        request.into(this);
    }
}
