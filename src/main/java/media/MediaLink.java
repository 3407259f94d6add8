package media;

import android.os.Parcel;
import android.os.Parcelable;

import com.pribevan.base.ws.instagramapi.models.MediaType;

/**
 * One story item handed to the players in the "medialinks" extra: its address and whether it is a
 * video or an image.
 */
public final class MediaLink implements Parcelable {
    public final String url;
    public final MediaType type;

    public MediaLink(String url, MediaType type) {
        this.url = url;
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
        out.writeString(type.name());
    }

    public static final Creator<MediaLink> CREATOR = new Creator<MediaLink>() {
        @Override
        public MediaLink createFromParcel(Parcel in) {
            return new MediaLink(in.readString(), MediaType.valueOf(in.readString()));
        }

        @Override
        public MediaLink[] newArray(int size) {
            return new MediaLink[size];
        }
    };
}
