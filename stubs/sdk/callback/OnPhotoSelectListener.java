// Stand-in for EasyPhotos' SelectCallback (the EasyPhotos album is not served): told the photos picked.
package callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public interface OnPhotoSelectListener {
    void onResult(ArrayList<Photo> photos, boolean isOriginal);
}
