/*
 * Robolectric test that opens GalleryActivity with the Professional parsed from
 * ProfessionalActivityTest.PROFESSIONAL. It checks the title, the number of gallery pages, and
 * that the Home button finishes the activity.
 */
package client.hudumamkononi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import client.hudumamkononi.activities.GalleryActivity;

import com.squareup.picasso.PicassoProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {

    @Test
    public void pagesThroughTheProfessionalsImages() {
        // Picasso takes its context from PicassoProvider, which Robolectric does not start on its
        // own.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class)
                .putExtra(Constants.EXTRA_PROFESSIONAL, ProfessionalActivityTest.professional(ProfessionalActivityTest.PROFESSIONAL));
        GalleryActivity activity = Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();

        assertEquals("Amina Otieno Gallery", activity.getTitle().toString());
        RecyclerView pages = activity.findViewById(R.id.rv_list);
        // The fixture's gallery has two entries, g1 and g2, yet only one of them is laid out at a
        // time.
        assertEquals(2, pages.getAdapter().getItemCount());
        assertEquals("one page in sight at a time", 1, pages.getChildCount());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
