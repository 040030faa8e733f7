// Stand-in for PhotoPicker (the me.iwf.photopicker fork, not served by a registry): picks photos
// or videos through the system's document picker (PhotoPickerActivity) and returns them, with the
// ones already selected, as "SELECTED_PHOTOS" to the caller's onActivityResult (request 233).
package me.iwf.photopicker;

import android.app.Activity;
import android.content.Intent;

import com.zalnomex.yjx.PickerCallback;

import java.util.ArrayList;

import me.iwf.photopicker.entity.Media;

public class PhotoPicker {
    public static final int REQUEST_CODE = 233;
    public static final String KEY_SELECTED_PHOTOS = "SELECTED_PHOTOS";
    static final String EXTRA_MAX_COUNT = "MAX_COUNT";
    static final String EXTRA_SHOW_GIF = "SHOW_GIF";

    private static PickerCallback callback;

    public static void init(PickerCallback pickerCallback) {
        callback = pickerCallback;
    }

    public static PickerCallback getCallback() {
        return callback;
    }

    public static void destroy() {
        callback = null;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int photoCount = 9;
        private boolean showGif;
        private ArrayList<Media> selected = new ArrayList<>();

        public Builder setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
            return this;
        }

        /**
         * The system picker offers its own camera entry, so this has nothing to switch.
         */
        public Builder setShowCamera(boolean showCamera) {
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            this.showGif = showGif;
            return this;
        }

        /**
         * The system picker shows its own previews, so this has nothing to switch.
         */
        public Builder setPreviewEnabled(boolean previewEnabled) {
            return this;
        }

        public Builder setSelected(ArrayList<Media> selected) {
            this.selected = selected == null ? new ArrayList<Media>() : selected;
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, PhotoPickerActivity.class)
                    .putExtra(EXTRA_MAX_COUNT, photoCount)
                    .putExtra(EXTRA_SHOW_GIF, showGif)
                    .putParcelableArrayListExtra(KEY_SELECTED_PHOTOS, selected);
            activity.startActivityForResult(intent, REQUEST_CODE);
        }
    }
}
