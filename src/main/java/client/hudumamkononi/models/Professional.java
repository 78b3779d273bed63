/*
 * Models one professional from the all_pros responses as Gson reads it, with a nested Location and
 * Dist, and lets the object travel in an Android Parcel. The Parcel constructor and writeToParcel
 * walk the fields in the same fixed order, so the two must change together or later fields will
 * read the wrong values. The category and gallery lists go through the CREATOR of their element
 * types, and Location is Parcelable itself. Only gallery and job description have setters; the
 * other fields are set by Gson or by unparcelling.
 */
package client.hudumamkononi.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Professional implements Parcelable {

    /**
     * NATIONAL_ID and national_id map to two different JSON keys, so they are independent fields
     * and can hold different values.
     */
    @SerializedName("NATIONAL_ID")
    private String NATIONAL_ID;
    @SerializedName("LICENCES")
    private String LICENCES;
    @SerializedName("PROFESSIONAL_DOCUMENT")
    private String PROFESSIONAL_DOCUMENT;
    @SerializedName("PROFILE_PICTURE")
    private String PROFILE_PICTURE;
    @SerializedName("gallery")
    private List<Gallery> gallery;
    @SerializedName("location")
    private Location location;
    @SerializedName("residence")
    private String residence;
    @SerializedName("national_id")
    private String national_id;
    @SerializedName("mother_name")
    private String mother_name;
    @SerializedName("isSubscribed")
    private boolean isSubscribed;
    @SerializedName("jobsDone")
    private int jobsDone;
    @SerializedName("averageRatings")
    private int averageRatings;
    @SerializedName("email")
    private String email;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    @SerializedName("_id")
    private String _id;
    @SerializedName("category")
    private List<CategoryData> category;
    @SerializedName("job_description")
    private String job_description;
    @SerializedName("dist")
    private Dist dist;

    protected Professional(Parcel in) {
        NATIONAL_ID = in.readString();
        LICENCES = in.readString();
        PROFESSIONAL_DOCUMENT = in.readString();
        PROFILE_PICTURE = in.readString();
        // Android needs Location's class loader to rebuild the nested object from the class name
        // that writeParcelable stored. A null location comes back as null.
        location = in.readParcelable(Location.class.getClassLoader());
        residence = in.readString();
        national_id = in.readString();
        mother_name = in.readString();
        // The boolean is stored as one byte, 1 for true and 0 for false, and any nonzero byte
        // reads back as true.
        isSubscribed = in.readByte() != 0;
        jobsDone = in.readInt();
        averageRatings = in.readInt();
        email = in.readString();
        phone = in.readString();
        name = in.readString();
        _id = in.readString();
        // A null list is written with a negative length, and createTypedArrayList returns null for
        // it, so null lists and empty lists each keep their form.
        category = in.createTypedArrayList(CategoryData.CREATOR);
        job_description = in.readString();
        // Gallery is read last because writeToParcel writes it last, after job_description.
        gallery=in.createTypedArrayList(Gallery.CREATOR);

    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(NATIONAL_ID);
        parcel.writeString(LICENCES);
        parcel.writeString(PROFESSIONAL_DOCUMENT);
        parcel.writeString(PROFILE_PICTURE);
        parcel.writeParcelable(location, i);
        parcel.writeString(residence);
        parcel.writeString(national_id);
        parcel.writeString(mother_name);
        parcel.writeByte((byte) (isSubscribed ? 1 : 0));
        parcel.writeInt(jobsDone);
        parcel.writeInt(averageRatings);
        parcel.writeString(email);
        parcel.writeString(phone);
        parcel.writeString(name);
        parcel.writeString(_id);
        parcel.writeTypedList(category);
        parcel.writeString(job_description);
        parcel.writeTypedList(gallery);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Professional> CREATOR = new Creator<Professional>() {
        @Override
        public Professional createFromParcel(Parcel in) {
            return new Professional(in);
        }

        @Override
        public Professional[] newArray(int size) {
            return new Professional[size];
        }
    };

    public int getAverageRatings() {
        return averageRatings;
    }

    public List<CategoryData> getCategory() {
        return category;
    }

    public Dist getDist() {
        return dist;
    }

    public String getEmail() {
        return email;
    }

    public List<Gallery> getGallery() {
        return gallery;
    }

    public boolean getIsSubscribed() {
        return isSubscribed;
    }

    public String getJob_description() {
        return job_description;
    }

    public int getJobsDone() {
        return jobsDone;
    }

    public String getLICENCES() {
        return LICENCES;
    }

    public Location getLocation() {
        return location;
    }

    public String getMother_name() {
        return mother_name;
    }

    public String getNATIONAL_ID() {
        return NATIONAL_ID;
    }

    public String getName() {
        return name;
    }

    public String getNational_id() {
        return national_id;
    }

    public String getPROFESSIONAL_DOCUMENT() {
        return PROFESSIONAL_DOCUMENT;
    }

    public String getPROFILE_PICTURE() {
        return PROFILE_PICTURE;
    }

    public String getPhone() {
        return phone;
    }

    public String getResidence() {
        return residence;
    }

    public String get_id() {
        return _id;
    }

    public boolean isSubscribed() {
        return isSubscribed;
    }

    public void setGallery(List<Gallery> gallery) {
        this.gallery = gallery;
    }

    public void setJob_description(String job_description) {
        this.job_description = job_description;
    }

    /**
     * Location carries the "type" string and the "coordinates" numbers from the JSON. It writes
     * type before coordinates and reads them back in the same order.
     */
    public static class Location implements Parcelable {

        @SerializedName("coordinates")
        private ArrayList<Double> coordinates;
        @SerializedName("type")
        private String type;

        protected Location(Parcel in) {
            type = in.readString();
            // readList adds elements to the list it is given rather than returning a new one, so a
            // fresh list must exist before the call.
            coordinates = new ArrayList<>();
            in.readList(coordinates, Double.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {

            parcel.writeString(type);
            parcel.writeList(coordinates);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public ArrayList<Double> getCoordinates() {
            return coordinates;
        }

        public String getType() {
            return type;
        }

        public static final Creator<Location> CREATOR = new Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel in) {
                return new Location(in);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    /**
     * Dist holds the JSON "calculated" value. It is not Parcelable and is set only by Gson.
     */
    public static class Dist {
        @SerializedName("calculated")
        private double calculated;

        public double getCalculated() {
            return calculated;
        }
    }
}
