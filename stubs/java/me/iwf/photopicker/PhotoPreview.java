// Stand-in for PhotoPicker (the me.iwf.photopicker fork, not served by a registry): shows one of
// the picked photos in the app that views images.
package me.iwf.photopicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;

import me.iwf.photopicker.entity.Media;

public class PhotoPreview {

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private ArrayList<Media> photos = new ArrayList<>();
        private int currentItem;

        public Builder setPhotos(ArrayList<Media> photos) {
            this.photos = photos == null ? new ArrayList<Media>() : photos;
            return this;
        }

        public Builder setCurrentItem(int currentItem) {
            this.currentItem = currentItem;
            return this;
        }

        public void start(Activity activity) {
            if (currentItem < 0 || currentItem >= photos.size()) return;
            Intent intent = new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.fromFile(new File(photos.get(currentItem).getPath())), "image/*");
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // Nothing on this device shows images.
            }
        }
    }
}
