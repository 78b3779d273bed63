/*
 * Job category that Gson fills from the backend's JSON and that travels between activities as a
 * Parcelable. The Parcel constructor and writeToParcel handle the same three strings in the same
 * order.
 */
package client.hudumamkononi.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * One job category, as get_category lists it and as a professional's "category" holds it.
 */
public class CategoryData implements Parcelable {

    /**
     * With no no-argument constructor, Gson fills these fields by reflection without running the
     * Parcel constructor.
     */
    @SerializedName("_id")
    private String _id;
    @SerializedName("name")
    private String name;
    @SerializedName("image_link")
    private String image_link;

    /**
     * Reads in exactly the order writeToParcel writes; changing one side alone would swap id, name
     * and image link.
     */
    protected CategoryData(Parcel in) {
        _id = in.readString();
        name = in.readString();
        image_link = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(name);
        dest.writeString(image_link);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CategoryData> CREATOR = new Creator<CategoryData>() {
        @Override
        public CategoryData createFromParcel(Parcel in) {
            return new CategoryData(in);
        }

        @Override
        public CategoryData[] newArray(int size) {
            return new CategoryData[size];
        }
    };

    public String get_id() {
        return _id;
    }

    public String getName() {
        return name;
    }

    public String getImage_link() {
        return image_link;
    }
}
