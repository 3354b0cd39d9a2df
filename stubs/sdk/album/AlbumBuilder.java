// Stand-in for EasyPhotos' AlbumBuilder (the album screen is not served, and there is no camera here): the album has
// no images of its own, so it hands back what it was given (the selected photos, up to the count) and the camera
// hands back nothing, as when the user backs out.
package album;

import android.app.Activity;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

import callback.OnPhotoSelectListener;

public class AlbumBuilder {
    private final Activity activity;
    private final boolean camera;
    private String fileProviderAuthority;
    private int count = 1;
    private final ArrayList<Photo> selected = new ArrayList<>();

    AlbumBuilder(Activity activity, boolean camera) {
        this.activity = activity;
        this.camera = camera;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        fileProviderAuthority = authority;
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selected.clear();
        if (photos != null) {
            selected.addAll(photos);
        }
        return this;
    }

    /** Hands the selected photos, up to the count, to the listener; nothing when there are none. */
    public void start(OnPhotoSelectListener listener) {
        ArrayList<Photo> result = picked();
        if (!result.isEmpty() && listener != null) {
            listener.onResult(result, false);
        }
    }

    /** The album screen would answer through onActivityResult; with nothing to pick it answers nothing. */
    public void start(int requestCode) {
    }

    private ArrayList<Photo> picked() {
        ArrayList<Photo> result = new ArrayList<>();
        if (!camera) {
            for (int i = 0; i < selected.size() && i < count; i++) {
                result.add(selected.get(i));
            }
        }
        return result;
    }
}
