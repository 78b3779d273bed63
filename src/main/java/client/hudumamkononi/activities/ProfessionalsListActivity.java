/*
 * Lists the professionals in one category near the user's location, in a two-column grid, with a
 * search box that filters the list. onCreate needs both the category and the location extras; if
 * either is missing the screen closes, and otherwise setupApp builds the toolbar, the API client
 * and the grid, then starts the request. The request either fills the list through a new adapter
 * or shows the empty-page layout. The adapter's callbacks dial a professional or open
 * ProfessionalActivity, and the search callbacks filter that adapter once it exists.
 */
package client.hudumamkononi.activities;

import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.hudumamkononi.R;
import client.hudumamkononi.Tools;
import client.hudumamkononi.adapters.ProfessionalsAdapter;
import client.hudumamkononi.api.ApiClient;
import client.hudumamkononi.api.ApiEndpointInterface;
import client.hudumamkononi.models.CategoryData;
import client.hudumamkononi.models.Professional;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ProfessionalsListActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.imgEmptyLayout)
    ImageView imgEmptyLayout;
    @BindView(R.id.txtTitleEmptyLayout)
    TextView txtTitleEmptyLayout;
    @BindView(R.id.txtDescEmptyLayout)
    TextView txtDescEmptyLayout;
    @BindView(R.id.empty_page_layout)
    LinearLayout emptyPageLayout;

    private SearchView searchView;
    /**
     * Null until a successful, non-empty response arrives, so the search listeners check it before
     * filtering.
     */
    private ProfessionalsAdapter professionalsAdapter;

    /**
     * Both come from the starting intent and are needed by setupApp and the request; they are
     * never null once setupApp runs.
     */
    private CategoryData categoryData;
    private Location userLocation;

    /**
     * Created in setupApp from the shared client before the first request.
     */
    private ApiEndpointInterface apiEndpointInterface;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professionals_list);
        ButterKnife.bind(this);

        Intent jobIntent = getIntent();
        // Both extras must be present; otherwise a toast is shown and finish() ends the screen
        // without any setup.
        if (!(jobIntent.hasExtra("extra_shared_category") && jobIntent.hasExtra("extra_user_location"))) {
            Toast.makeText(this, "Error! Job data not passed", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            categoryData = jobIntent.getParcelableExtra("extra_shared_category");
            userLocation = jobIntent.getParcelableExtra("extra_user_location");
            // An extra that is present but holds null is rejected the same way.
            if (categoryData == null || userLocation == null) {
                Toast.makeText(this, "Error! Job data not passed", Toast.LENGTH_SHORT).show();
                finish();
            } else {
                setupApp();
            }
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_professioanals_list, menu);

        // Get the SearchView and set the searchable configuration
        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        searchView = (SearchView) searchItem.getActionView();

        // Takes the searchable configuration for this activity from the system search service. The
        // maximum width lets the open search box span the whole toolbar.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        searchView.setMaxWidth(Integer.MAX_VALUE);
        // listening to search query text change
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // filter recycler view when query submitted
                if (professionalsAdapter != null) {
                    professionalsAdapter.getFilter().filter(query);
                }
                // Returning false leaves the SearchView free to take its default action as well.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                // filter recycler view when text is changed
                if (professionalsAdapter != null) {
                    // Filters on every keystroke, so the grid narrows while the user types.
                    professionalsAdapter.getFilter().filter(query);
                }
                return false;
            }
        });
        return true;
    }

    private void setupApp() {
        setTitle("Searching for " + categoryData.getName());
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        apiEndpointInterface = ApiClient.getClient(this).create(ApiEndpointInterface.class);
        setupRecyclerView();
        getProfessionals();
    }

    private void setupRecyclerView() {
        // Two columns, scrolling vertically, in normal order.
        GridLayoutManager mLayout = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        recycler.setLayoutManager(mLayout);
        // Tells the RecyclerView that changes to its items never change its own size, so it can
        // skip a full relayout.
        recycler.setHasFixedSize(true);
    }

    private void getProfessionals() {

        // Sends the category id, the user's latitude and longitude, and the fixed value 15000.
        // enqueue runs the call in the background and delivers the result to the main thread.
        Call<List<Professional>> call = apiEndpointInterface.getProfessionalsWithLocation(categoryData.get_id(), userLocation.getLatitude(), userLocation.getLongitude(), 15000);

        call.enqueue(new Callback<List<Professional>>() {
            @Override
            public void onResponse(@NonNull Call<List<Professional>> call, @NonNull Response<List<Professional>> response) {
                // Both outcomes first hide the spinner and the empty page, then show only what
                // applies.
                progressBar.setVisibility(View.GONE);
                emptyPageLayout.setVisibility(View.GONE);
                if (response.isSuccessful() && response.body() != null) {
                    // An empty result shows the empty page with the layout's own title, unlike the
                    // error cases, which switch it to error_title.
                    if (response.body().isEmpty()) {
                        emptyPageLayout.setVisibility(View.VISIBLE);
                    } else {
                        setupList(response.body());
                    }

                } else {
                    // Reached for a non-2xx status or a missing body.
                    emptyPageLayout.setVisibility(View.VISIBLE);
                    txtTitleEmptyLayout.setText(R.string.error_title);
                    Timber.d("Fetch profs failed");
                }
            }

            @Override
            public void onFailure(@NonNull Call<List<Professional>> call, @NonNull Throwable t) {
                // Called when no response arrives at all, such as a network error or an unparsable
                // body.
                Timber.e(t);
                progressBar.setVisibility(View.GONE);
                txtTitleEmptyLayout.setText(R.string.error_title);
                emptyPageLayout.setVisibility(View.VISIBLE);
            }
        });

    }

    private void setupList(List<Professional> professionalList) {
        Timber.d("Setting up list");
        // Each call builds a new adapter that replaces any earlier one, and later search filters
        // go to this new adapter.
        professionalsAdapter = new ProfessionalsAdapter(this, professionalList, new ProfessionalsAdapter.AdapterClickListener() {
            @Override
            public void professionalCallClicked(Professional professional) {
                Tools.dialPhoneNumber(professional.getPhone(), ProfessionalsListActivity.this);
            }

            @Override
            public void professionalProfileClicked(Professional professional) {
                // Passes the tapped profile under the key ProfessionalActivity reads.
                Intent professionalIntent = new Intent(ProfessionalsListActivity.this, ProfessionalActivity.class);
                professionalIntent.putExtra("professional_profile", professional);
                startActivity(professionalIntent);
            }
        });
        recycler.setAdapter(professionalsAdapter);
    }

}
