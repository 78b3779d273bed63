/*
 * Runs MainActivity against the local HTTP backend from StubBackend.serveApp, with the location
 * permission granted and a Nairobi fix simulated. It covers the category grid, search filtering,
 * opening the professionals list, phone validation on the bundles sheet, and dismissing the sheet
 * while a send is in flight. Everything the activity receives from the backend arrives
 * asynchronously, so each check waits with ProfessionalsListActivityTest.await.
 */
package client.hudumamkononi;

import static client.hudumamkononi.ProfessionalsListActivityTest.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import backend.StubBackend;

import client.hudumamkononi.activities.MainActivity;
import client.hudumamkononi.activities.ProfessionalsListActivity;
import client.hudumamkononi.api.ApiClient;
import client.hudumamkononi.fragments.PaymentFragment;
import client.hudumamkononi.models.CategoryData;

import com.google.android.material.textfield.TextInputLayout;
import com.squareup.picasso.PicassoProvider;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        // Must run before the activity is built, so the backend URL property is already set when
        // onCreate creates its client and enqueues both requests.
        StubBackend.serveApp();
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Without this grant, a category tap only requests the permission and starts no activity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // nairobi() is a GPS-provider fix, so the activity's first lookup, by the GPS provider,
        // finds it.
        shadowOf(locationManager).simulateLocation(ProfessionalsListActivityTest.nairobi());
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Gives null while the sheet is not shown and again after it is dismissed.
     */
    private Fragment sheet() {
        return activity.getSupportFragmentManager().findFragmentByTag(PaymentFragment.class.getSimpleName());
    }

    @Test
    public void listsCategoriesFiltersThemAndOpensTheNearbyProfessionals() throws Exception {
        RecyclerView recycler = activity.findViewById(R.id.recycler);
        // The grid fills only after the categories response is posted to the main looper.
        await(() -> recycler.getChildCount() == 4);
        assertEquals("Plumber", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtCategoryName)).getText().toString());

        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        await(() -> toolbar.getMenu().findItem(R.id.action_search) != null);
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("carp", false);
        // The lowercase query "carp" still matches "Carpenter", so the filter ignores case here.
        await(() -> recycler.getChildCount() == 1);
        View carpenter = recycler.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Carpenter", ((TextView) carpenter.findViewById(R.id.txtCategoryName)).getText().toString());

        carpenter.performClick();
        Intent professionals = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfessionalsListActivity.class.getName(), professionals.getComponent().getClassName());
        // The category comes back out of the intent whole, with its _id intact.
        assertEquals("c3", ((CategoryData) professionals.getParcelableExtra(Constants.EXTRA_CATEGORY)).get_id());
        Location location = professionals.getParcelableExtra(Constants.EXTRA_USER_LOCATION);
        // These coordinates are nairobi()'s, which shows the GPS fix was used.
        assertEquals(-1.2864, location.getLatitude(), 1e-9);
        assertEquals(36.8172, location.getLongitude(), 1e-9);
    }

    @Test
    public void bundlesSheetChecksThePhoneAndSendsIt() throws Exception {
        // The sheet exists only after a settings response with the promo flag set, and its view
        // exists only after the fragment has been created.
        await(() -> sheet() != null && sheet().getView() != null);
        View sheet = sheet().getView();
        EditText phone = ((TextInputLayout) sheet.findViewById(R.id.input_phone_number)).getEditText();
        View send = sheet.findViewById(R.id.btnSend);

        // "071234" is rejected in the app: the field shows an error, and the button stays visible.
        phone.setText("071234");
        send.performClick();
        assertEquals("Enter valid phone", phone.getError().toString());
        assertEquals(View.VISIBLE, send.getVisibility());

        // This input passes the app's check, so the button hides while the request runs. The
        // backend strips non-digits, giving "07123456", and 8 digits is fewer than its minimum of
        // 10, so it answers 400; the app then shows its bad-request toast and the button again.
        phone.setText("0712-34-56");
        send.performClick();
        assertEquals(View.GONE, send.getVisibility());
        await(() -> send.getVisibility() == View.VISIBLE);
        assertEquals("Bad Request. Please Contact Support", ShadowToast.getTextOfLatestToast());

        // Ten digits pass both checks; the sheet closes, and the backend's message becomes the
        // toast.
        phone.setText("0712345678");
        send.performClick();
        await(() -> sheet() == null);
        assertEquals("Free data bundles are on their way to 0712345678", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bundlesSheetDismissedWhileSendingLeavesTheAppRunning() throws Exception {
        await(() -> sheet() != null && sheet().getView() != null);
        View sheet = sheet().getView();
        ((TextInputLayout) sheet.findViewById(R.id.input_phone_number)).getEditText().setText("0712345678");
        sheet.findViewById(R.id.btnSend).performClick();
        ((PaymentFragment) sheet()).dismiss();
        activity.getSupportFragmentManager().executePendingTransactions();
        Dispatcher calls = ((OkHttpClient) ApiClient.getClient(activity).callFactory()).dispatcher();
        await(() -> calls.runningCallsCount() == 0);
        // Running the main looper lets any posted callback execute; no toast and no crash means
        // the late response was handled quietly.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
