/*
 * Holds one gallery image entry as Gson reads it from JSON, and lets it be passed through an
 * Android Parcel. The Parcel constructor reads the four strings in exactly the order writeToParcel
 * writes them: createdAt, image_link, id, _id. Any field that is added or reordered must be
 * changed in both methods together.
 */
package client.hudumamkononi.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Gallery implements Parcelable {
    @SerializedName("id")
    private String id;
    /**
     * This field is filled from its own JSON key, separate from id. Either one stays null when the
     * response omits its key.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("createdAt")
    private String createdAt;
    @SerializedName("image_link")
    private String image_link;

    protected Gallery(Parcel in) {
        createdAt = in.readString();
        image_link = in.readString();
        id = in.readString();
        _id = in.readString();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(createdAt);
        dest.writeString(image_link);
        dest.writeString(id);
        dest.writeString(_id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by name when it recreates the object, so it must stay public,
     * static and named CREATOR.
     */
    public static final Creator<Gallery> CREATOR = new Creator<Gallery>() {
        @Override
        public Gallery createFromParcel(Parcel in) {
            return new Gallery(in);
        }

        @Override
        public Gallery[] newArray(int size) {
            return new Gallery[size];
        }
    };

    public String getCreatedAt() {
        return createdAt;
    }

    public String getId() {
        return id;
    }

    public String getImage_link() {
        return image_link;
    }

    public String get_id() {
        return _id;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage_link(String image_link) {
        this.image_link = image_link;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
