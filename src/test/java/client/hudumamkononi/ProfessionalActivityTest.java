/*
 * Tests ProfessionalActivity with a Professional that Gson parses from the PROFESSIONAL JSON. It
 * checks the profile texts, the picture dialog, and the dial, SMS and gallery intents started by
 * the buttons. It also checks the toast shown when there is no gallery, and that Professional
 * survives a Parcel round trip. GalleryActivityTest reuses PROFESSIONAL and professional().
 */
package client.hudumamkononi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import client.hudumamkononi.activities.GalleryActivity;
import client.hudumamkononi.activities.ProfessionalActivity;
import client.hudumamkononi.models.Professional;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalActivityTest {

    /**
     * Coordinates are in longitude, latitude order, so index 1 holds -0.09, the latitude that the
     * parcel test checks. Gallery is the last key, which the regex in saysSoWhenThereIsNoGallery
     * relies on.
     */
    static final String PROFESSIONAL = "{\"_id\":\"p1\",\"name\":\"Amina Otieno\",\"phone\":\"0712345678\","
            + "\"email\":\"amina@example.com\",\"residence\":\"Kisumu\",\"job_description\":\"Wiring and repairs\","
            + "\"PROFILE_PICTURE\":\"file:///no/such/picture.png\",\"jobsDone\":4,\"isSubscribed\":true,"
            + "\"category\":[{\"_id\":\"c1\",\"name\":\"Electrician\",\"image_link\":\"file:///c1.png\"}],"
            + "\"location\":{\"type\":\"Point\",\"coordinates\":[34.76,-0.09]},"
            + "\"gallery\":[{\"_id\":\"g1\",\"image_link\":\"file:///g1.png\"},{\"_id\":\"g2\",\"image_link\":\"file:///g2.png\"}]}";

    /**
     * Parses with a plain Gson, the same way the app's responses are turned into models.
     */
    static Professional professional(String json) {
        return new Gson().fromJson(json, Professional.class);
    }

    @Before
    public void setUp() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    private ProfessionalActivity open(Professional professional) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionalActivity.class)
                .putExtra(Constants.EXTRA_PROFESSIONAL, professional);
        // setup() runs the activity through create, start and resume, so the views are bound and
        // filled before the checks.
        return Robolectric.buildActivity(ProfessionalActivity.class, intent).setup().get();
    }

    private String text(ProfessionalActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** ButterKnife lets the next click through only after the main looper has run. */
    private void click(ProfessionalActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsTheProfileAndStartsItsActions() {
        ProfessionalActivity activity = open(professional(PROFESSIONAL));
        assertEquals("Amina Otieno", text(activity, R.id.txt_prof_name));
        // The profession line shows the first category's name, "Electrician".
        assertEquals("Electrician", text(activity, R.id.txt_prof_type));
        assertEquals("0712345678", text(activity, R.id.txtPhone));
        assertEquals("amina@example.com", text(activity, R.id.txtEmail));
        assertEquals("Kisumu", text(activity, R.id.txtAddress));
        assertEquals("Wiring and repairs", text(activity, R.id.txtSpecialization));

        click(activity, R.id.image);
        // Tapping the picture opens a dialog holding the larger picture view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.imageProfessional));

        click(activity, R.id.imgBtnCall);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The dial intent's data is "tel:" followed by the phone number, as Tools.dialPhoneNumber
        // builds it.
        assertEquals("tel:0712345678", dial.getDataString());

        click(activity, R.id.imgBtnSMS);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS intent uses ACTION_SENDTO with "smsto:" followed by the number, as
        // Tools.dialPhoneSMS builds it.
        assertEquals("smsto:0712345678", sms.getDataString());

        click(activity, R.id.btnGallery);
        Intent gallery = shadowOf(activity).getNextStartedActivity();
        assertEquals(GalleryActivity.class.getName(), gallery.getComponent().getClassName());
        Professional sent = gallery.getParcelableExtra(Constants.EXTRA_PROFESSIONAL);
        // The whole Professional, gallery included, travels as a Parcelable extra.
        assertEquals(2, sent.getGallery().size());
    }

    @Test
    public void saysSoWhenThereIsNoGallery() {
        // The greedy .*\] runs to the last "]", which closes the gallery array because gallery is
        // the final key. This leaves valid JSON with no gallery field.
        ProfessionalActivity activity = open(professional(PROFESSIONAL.replaceAll(",\"gallery\":\\[.*\\]", "")));
        click(activity, R.id.btnGallery);
        assertEquals("Amina Otieno has no professional gallery", ShadowToast.getTextOfLatestToast());
        // No activity is started when there is no gallery; only the toast appears.
        assertSame(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void professionalComesBackWholeFromAParcel() {
        Parcel parcel = Parcel.obtain();
        professional(PROFESSIONAL).writeToParcel(parcel, 0);
        // The parcel must be rewound before reading, or createFromParcel would start at the end of
        // the written data.
        parcel.setDataPosition(0);
        Professional back = Professional.CREATOR.createFromParcel(parcel);
        assertEquals("Amina Otieno", back.getName());
        assertEquals("amina@example.com", back.getEmail());
        assertEquals(4, back.getJobsDone());
        assertEquals(true, back.isSubscribed());
        assertEquals("c1", back.getCategory().get(0).get_id());
        assertEquals("file:///c1.png", back.getCategory().get(0).getImage_link());
        // The coordinates list holds Doubles, so the expected value is boxed and compared with
        // equals.
        assertEquals(Double.valueOf(-0.09), back.getLocation().getCoordinates().get(1));
        assertEquals("file:///g2.png", back.getGallery().get(1).getImage_link());
        assertEquals("g1", back.getGallery().get(0).get_id());
    }
}
