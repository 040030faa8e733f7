// Stand-in for PhotoPicker (the me.iwf.photopicker fork, not served by a registry): one picked
// photo or video, with its file path, a thumbnail path and the MediaStore media type (3 = video).
package me.iwf.photopicker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class Media implements Parcelable {
    private final String path;
    private final String thumbnail;
    private final int type;

    public Media(String path, String thumbnail, int type) {
        this.path = path;
        this.thumbnail = thumbnail;
        this.type = type;
    }

    protected Media(Parcel in) {
        path = in.readString();
        thumbnail = in.readString();
        type = in.readInt();
    }

    public String getPath() {
        return path;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public int getType() {
        return type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(thumbnail);
        dest.writeInt(type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Media> CREATOR = new Creator<Media>() {
        @Override
        public Media createFromParcel(Parcel in) {
            return new Media(in);
        }

        @Override
        public Media[] newArray(int size) {
            return new Media[size];
        }
    };
}
