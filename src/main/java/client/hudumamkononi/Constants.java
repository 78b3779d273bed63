/*
 * Shared constants: a map zoom level, the intent extra keys used to pass a professional, gallery,
 * category or user location between screens, and the names of document types.
 */
package client.hudumamkononi;

public class Constants {

    public static final float MAP_ZOOM_LEVEL = 14F;

    public static final String EXTRA_PROFESSIONAL = "professional_profile";
    public static final String EXTRA_GALLERY = "professional_gallery";
    public static final String EXTRA_CATEGORY = "extra_shared_category";

    public static final String EXTRA_USER_LOCATION = "extra_user_location";

    public interface DOCUMENT_TYPES {
        String NATIONAL_ID = "NATIONAL_ID";
        String PROFESSIONAL_DOCUMENT = "PROFESSIONAL_DOCUMENT";
        String LICENCES = "LICENCES";
        String PROFILE_PICTURE = "PROFILE_PICTURE";
    }
}
