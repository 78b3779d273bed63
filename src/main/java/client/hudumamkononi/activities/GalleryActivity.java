/*
 * Shows one professional's gallery images in a horizontal, swipeable list, for a Professional
 * passed under the professional extra. onCreate inflates the layout, binds the toolbar through
 * ButterKnife, reads the professional and then sets up the toolbar and the gallery. Both setup
 * steps dereference the professional, so the intent must carry it. onDestroy releases the gallery
 * view, and the Up button closes the screen.
 */
package client.hudumamkononi.activities;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import client.hudumamkononi.Constants;
import client.hudumamkononi.R;
import client.hudumamkononi.adapters.RecyclerAdapter;
import client.hudumamkononi.models.Professional;

import com.ryan.rv_gallery.GalleryRecyclerView;

public class GalleryActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;


    private ProgressDialog progressDialog;
    private Professional professional;
    private GalleryRecyclerView mRecyclerView;
    private RecyclerAdapter recyclerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        // Binding must come after setContentView so the toolbar is found in the inflated layout,
        // and before setUpToolbar, which uses it.
        ButterKnife.bind(this);

        progressDialog = new ProgressDialog(this);

        professional = getIntent().getParcelableExtra(Constants.EXTRA_PROFESSIONAL);

        setUpToolbar();
        initGallery();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view is only assigned in initGallery, so it can still be null here.
        if (mRecyclerView != null) {
            mRecyclerView.release();
        }
    }

    private void initGallery() {
        mRecyclerView = findViewById(R.id.rv_list);

        recyclerAdapter = new RecyclerAdapter(getApplicationContext(), professional.getGallery());
        // A horizontal layout that is not reversed makes images page sideways, which matches the
        // scroll hint shown below.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mRecyclerView.setAdapter(recyclerAdapter);
        mRecyclerView.initPageParams(0, 0);

        recyclerAdapter.setOnItemPhotoChangedListener((gallery, index) -> {
        });

        showToast("Scroll right or left to view more images");
    }

    private void setUpToolbar(){
        setSupportActionBar(toolbar);
        // For example, a professional named Amina gets the title "Amina Gallery".
        setTitle(professional.getName() +" Gallery");
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void removeProgressDialog(){
        if (progressDialog != null && progressDialog.isShowing()){
            progressDialog.cancel();
        }
    }

    private void showToast(@NonNull String message){
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // This id is the toolbar's Up arrow enabled in setUpToolbar, and pressing it finishes this
        // screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
