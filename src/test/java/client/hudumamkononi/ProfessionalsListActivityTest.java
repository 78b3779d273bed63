/*
 * Tests ProfessionalsListActivity against the local backend from StubBackend.serveApp: ordering
 * and distance labels, case-insensitive search, opening and calling a professional, rebinding a
 * recycled row, a missing-extras start, and the empty and error pages. It also holds the await and
 * nairobi helpers that MainActivityTest uses.
 */
package client.hudumamkononi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubBackend;

import client.hudumamkononi.activities.ProfessionalActivity;
import client.hudumamkononi.activities.ProfessionalsListActivity;
import client.hudumamkononi.adapters.ProfessionalsAdapter;
import client.hudumamkononi.models.CategoryData;
import client.hudumamkononi.models.Professional;

import com.google.gson.Gson;
import com.squareup.picasso.PicassoProvider;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ProfessionalsListActivityTest {

    /** Runs the main looper until the condition holds, while the app waits on the stand-in backend. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // Runs at most 500 rounds; each sleeps 10 ms so the network thread can deliver, then
        // advances the paused main looper by 20 ms. The worst case is about 5 s of real time and
        // 10 s of looper time.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        // Checks once more after the loop, so a condition that never held fails with "timed out".
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * This fixed GPS fix is passed as the user's location here and simulated as the device fix in
     * MainActivityTest.
     */
    static Location nairobi() {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-1.2864);
        location.setLongitude(36.8172);
        return location;
    }

    @Before
    public void setUp() throws Exception {
        // serveApp starts the backend only once per process; later calls reuse the same URL.
        StubBackend.serveApp();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /**
     * Supplies both extras the activity needs; the category is built by Gson from the given JSON.
     */
    private ProfessionalsListActivity open(String categoryJson) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProfessionalsListActivity.class)
                .putExtra(Constants.EXTRA_CATEGORY, new Gson().fromJson(categoryJson, CategoryData.class))
                .putExtra(Constants.EXTRA_USER_LOCATION, nairobi());
        return Robolectric.buildActivity(ProfessionalsListActivity.class, intent).setup().get();
    }

    private static String text(View entry, int id) {
        return ((TextView) entry.findViewById(id)).getText().toString();
    }

    @Test
    public void listsNearbyProfessionalsFiltersThemAndOpensOrCallsOne() throws Exception {
        ProfessionalsListActivity activity = open("{\"_id\":\"c1\",\"name\":\"PLUMBER\"}");
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // Two plumbers are in range; the rows come nearest first, showing distances of 4.0 km and
        // then 13.0 km.
        await(() -> recycler.getChildCount() == 2);
        View nearest = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Brian Kamau", text(nearest, R.id.txt_prof_name));
        assertEquals("PLUMBER", text(nearest, R.id.txtProfession));
        assertEquals("4.0 Km", text(nearest, R.id.txtDistance));
        assertEquals("13.0 Km", text(recycler.findViewHolderForAdapterPosition(1).itemView, R.id.txtDistance));

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        await(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("faith", false);
        await(() -> recycler.getChildCount() == 1);
        View faith = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Faith Wanjiru", text(faith, R.id.txt_prof_name));

        faith.performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfessionalActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("Faith Wanjiru", ((Professional) profile.getParcelableExtra(Constants.EXTRA_PROFESSIONAL)).getName());

        // The call button inside the row dials that professional's own number, without opening the
        // profile.
        faith.findViewById(R.id.btnCall).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:0733222333", dial.getDataString());
    }

    @Test
    public void aRecycledRowShowsItsOwnProfessionAndDistance() {
        Gson gson = new Gson();
        // A is given a distance but no category, and B a category but no distance. The listener is
        // null because nothing is clicked.
        ProfessionalsAdapter adapter = new ProfessionalsAdapter(RuntimeEnvironment.getApplication(), Arrays.asList(
                gson.fromJson("{\"name\":\"A\",\"dist\":{\"calculated\":2600}}", Professional.class),
                gson.fromJson("{\"name\":\"B\",\"category\":[{\"name\":\"PLUMBER\"}]}", Professional.class)), null);
        ProfessionalsAdapter.MyViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        // The same holder is bound to A and then to B, so any view state left over from A would
        // show up in B's checks.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.txtProfession).getVisibility());
        // B has no distance, so the label must be emptied rather than keep A's 2600 m value.
        assertEquals("", text(row.itemView, R.id.txtDistance));
    }

    @Test
    public void closesWhenStartedWithoutItsExtras() {
        // Only create() runs; with no extras, the activity shows a toast and finishes right away.
        ProfessionalsListActivity activity = Robolectric.buildActivity(ProfessionalsListActivity.class).create().get();
        assertEquals("Error! Job data not passed", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsTheEmptyPageForNoneAndTheErrorPageForAnUnknownCategory() throws Exception {
        // Category c4 exists but has no professionals, so the empty page shows its empty title.
        ProfessionalsListActivity empty = open("{\"_id\":\"c4\",\"name\":\"MECHANIC\"}");
        await(() -> empty.findViewById(R.id.empty_page_layout).getVisibility() == View.VISIBLE);
        assertEquals(empty.getString(R.string.empty_title), ((TextView) empty.findViewById(R.id.txtTitleEmptyLayout)).getText().toString());

        // The backend answers 404 for the unknown id "zz", so the same layout shows the error
        // title instead.
        ProfessionalsListActivity unknown = open("{\"_id\":\"zz\",\"name\":\"ASTRONAUT\"}");
        await(() -> unknown.findViewById(R.id.empty_page_layout).getVisibility() == View.VISIBLE);
        assertEquals(unknown.getString(R.string.error_title), ((TextView) unknown.findViewById(R.id.txtTitleEmptyLayout)).getText().toString());
        // The toast may come after the page switch, so it is awaited on its own.
        await(() -> "Not Found. Please Contact Support".equals(ShadowToast.getTextOfLatestToast()));
    }
}
