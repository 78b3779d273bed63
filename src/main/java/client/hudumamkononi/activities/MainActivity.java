/*
 * Shows the job categories from the backend in an auto-fitting grid and filters them with the
 * toolbar search. A tap starts ProfessionalsListActivity with the tapped CategoryData and the last
 * known device location. onCreate enqueues two independent requests, and either may answer first.
 * The categories response builds the grid's adapter, and the settings response decides whether the
 * PaymentFragment sheet opens; the sheet reports back through paymentsResult. Search does nothing
 * until the categories response has created the adapter.
 */
package client.hudumamkononi.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.Menu;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.hudumamkononi.Constants;
import client.hudumamkononi.R;
import client.hudumamkononi.adapters.AutoFitGridLayoutManager;
import client.hudumamkononi.adapters.CategoriesSearchAdapter;
import client.hudumamkononi.api.ApiClient;
import client.hudumamkononi.api.ApiEndpointInterface;
import client.hudumamkononi.api.ErrorUtils;
import client.hudumamkononi.fragments.PaymentFragment;
import client.hudumamkononi.models.CategoryData;
import client.hudumamkononi.models.JobCategories;
import client.hudumamkononi.models.SystemSettings;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Launcher: lists the job categories; tapping one lists its professionals near the user's last
 * known location. Offers the free data bundles when the backend's settings turn that promotion on.
 */
public class MainActivity extends AppCompatActivity implements PaymentFragment.PaymentsListener {

    /**
     * ButterKnife.bind in onCreate fills this field through MainActivity_ViewBinding, so it is
     * null before that call.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;

    /**
     * Stays null until a successful categories response arrives, which is why the search listener
     * checks it. Each such response replaces it with a new adapter.
     */
    private CategoriesSearchAdapter categoriesAdapter;
    /**
     * Built in onCreate before the two requests that use it are enqueued.
     */
    private ApiEndpointInterface apiEndpointInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Must follow setContentView, because the bindings are looked up in the window's decor
        // view. setSupportActionBar on the next line needs toolbar to be already bound.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        // The column width is 120 dp converted to pixels, truncated to an int; for example, a
        // density of 2.0 gives 240 px and 1.5 gives 180 px.
        recycler.setLayoutManager(new AutoFitGridLayoutManager(this, (int) (120 * getResources().getDisplayMetrics().density)));
        apiEndpointInterface = ApiClient.getClient(this).create(ApiEndpointInterface.class);
        // Both calls run asynchronously, so the grid and the bundles sheet can appear in either
        // order.
        getJobCategories();
        getSystemSettings();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_professioanals_list, menu);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Without an unlimited max width, the expanded SearchView would keep its default width
        // instead of filling the toolbar.
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // A submitted query goes through the same filtering as a typed one.
                return onQueryTextChange(query);
            }

            @Override
            public boolean onQueryTextChange(String query) {
                if (categoriesAdapter != null) {
                    categoriesAdapter.getFilter().filter(query);
                }
                // Returning false tells the SearchView the listener did not consume the event, so
                // its default handling still runs.
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }

    private void getJobCategories() {
        apiEndpointInterface.getJobCategories().enqueue(new Callback<JobCategories>() {
            @Override
            public void onResponse(@NonNull Call<JobCategories> call, @NonNull Response<JobCategories> response) {
                // All three checks must pass; on any other response the grid stays as it was, and
                // only a debug line is logged.
                if (response.isSuccessful() && response.body() != null && response.body().getData() != null) {
                    // The click callback is showProfessionals, so every category tap goes through
                    // the permission and location steps.
                    categoriesAdapter = new CategoriesSearchAdapter(MainActivity.this, response.body().getData(), MainActivity.this::showProfessionals);
                    recycler.setAdapter(categoriesAdapter);
                } else {
                    Timber.d("Fetch categories failed");
                }
            }

            @Override
            public void onFailure(@NonNull Call<JobCategories> call, @NonNull Throwable t) {
                Timber.e(t);
                // Network failures are both logged by Timber and passed to ErrorUtils with this
                // activity.
                ErrorUtils.logError(MainActivity.this, t);
            }
        });
    }

    private void getSystemSettings() {
        apiEndpointInterface.getSystemSettings().enqueue(new Callback<SystemSettings>() {
            @Override
            public void onResponse(@NonNull Call<SystemSettings> call, @NonNull Response<SystemSettings> response) {
                // The sheet opens only for a successful response whose promo flag is set. A failed
                // call is only logged, and no retry is made.
                if (response.isSuccessful() && response.body() != null && response.body().getIsBundlesPromoEnabled()) {
                    // The tag is the class's simple name; MainActivityTest finds the sheet by this
                    // same tag.
                    PaymentFragment.newInstance().show(getSupportFragmentManager(), PaymentFragment.class.getSimpleName());
                }
            }

            @Override
            public void onFailure(@NonNull Call<SystemSettings> call, @NonNull Throwable t) {
                Timber.e(t);
            }
        });
    }

    /**
     * Asks for the location permission first when it is not granted; the user then taps again.
     */
    private void showProfessionals(CategoryData category) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
            return;
        }
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Tries the GPS fix first and falls back to the network provider. Both can be null, and a
        // null location is still put into the intent as it is.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        Intent professionalsIntent = new Intent(this, ProfessionalsListActivity.class);
        // CategoryData is Parcelable, so the whole object travels in the intent, not just its id.
        professionalsIntent.putExtra(Constants.EXTRA_CATEGORY, category);
        professionalsIntent.putExtra(Constants.EXTRA_USER_LOCATION, location);
        startActivity(professionalsIntent);
    }

    @Override
    public void paymentsResult(boolean result) {
        // The bundles result is only logged; nothing else in this activity depends on it.
        Timber.d("Bundles result: %s", result);
    }
}
