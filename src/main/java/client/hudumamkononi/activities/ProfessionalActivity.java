/*
 * Shows one professional's profile, passed in the intent under "professional_profile". It fills
 * the text views, loads the profile picture with Picasso, drops a map marker at the professional's
 * location, and offers call, SMS and gallery actions. onCreate binds the views, sets up the
 * toolbar and hands the saved state to the MapView before anything reads the profile. Each
 * activity lifecycle override forwards the same step to the MapView, which needs those calls to
 * draw and release the map. The professional field is set once in onCreate and then read later by
 * the click handlers and the map-ready callback.
 */
package client.hudumamkononi.activities;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import client.hudumamkononi.Constants;
import client.hudumamkononi.R;
import client.hudumamkononi.Tools;
import client.hudumamkononi.models.Professional;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.squareup.picasso.Picasso;

import timber.log.Timber;

public class ProfessionalActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnGallery)
    Button btnGallery;
    @BindView(R.id.txt_prof_name)
    TextView txtProfName;
    @BindView(R.id.txt_prof_type)
    TextView txtProfType;
    @BindView(R.id.image)
    CircularImageView image;
    @BindView(R.id.txtPhone)
    TextView txtPhone;
    @BindView(R.id.txtEmail)
    TextView txtEmail;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.mapView)
    MapView mMapView;

    @BindView(R.id.txtSpecialization)
    TextView txtSpecialization;
    /**
     * Filled from the intent extra in onCreate and null when that extra is absent; the button
     * handlers and the map callback read it after onCreate returns.
     */
    private Professional professional;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_professional);
        // Must follow setContentView, because binding looks up every annotated view in the layout
        // just inflated.
        ButterKnife.bind(this);


        setupApp();
        // The MapView needs its create call with the saved state before showMap asks it for the
        // map.
        mMapView.onCreate(savedInstanceState);
        professional = getIntent().getParcelableExtra("professional_profile");
        if (professional != null) {
            txtProfName.setText(professional.getName());
            // Only the first category's name is shown as the professional's type.
            txtProfType.setText(professional.getCategory().get(0).getName());
            txtAddress.setText(professional.getResidence());
            txtEmail.setText(professional.getEmail());
            txtPhone.setText(professional.getPhone());
            txtSpecialization.setText(professional.getJob_description());
            // Without a picture URL the local not_found image is shown, and no click listener is
            // set, so there is no enlarged view.
            if (professional.getPROFILE_PICTURE() != null) {
                Picasso.get().load(professional.getPROFILE_PICTURE()).fit().placeholder(R.drawable.loader)
                        .error(R.drawable.not_found)
                        .centerCrop()
                        .into(image);

                image.setOnClickListener(v -> showDialogImage(professional.getPROFILE_PICTURE()));
            } else {
                Picasso.get().load(R.drawable.not_found).fit()
                        .centerCrop()
                        .into(image);
            }


            showMap();
        }


        // Set whether or not a profile arrived; the gallery screen gets the profile under the same
        // extra key this screen read it from.
        btnGallery.setOnClickListener(v -> {
            // A null or empty gallery shows a toast naming the professional instead of opening
            // GalleryActivity.
            if (professional.getGallery() == null || professional.getGallery().isEmpty()) {
                Toast.makeText(this, professional.getName() + " has no professional gallery", Toast.LENGTH_SHORT).show();
            } else {
                Intent galleryIntent = new Intent(this, GalleryActivity.class);
                galleryIntent.putExtra("professional_profile", professional);
                startActivity(galleryIntent);
            }
        });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar Up arrow, enabled in setupApp, closes this screen; any other item only
        // toasts its title, and the superclass still sees every item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        } else {
            Toast.makeText(getApplicationContext(), item.getTitle(), Toast.LENGTH_SHORT).show();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mMapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        // On the way down the MapView is paused and stopped before the superclass, the reverse of
        // onStart and onResume, where the superclass goes first.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mMapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Releases the map's resources once the activity is being destroyed.
            if (mMapView != null) {
                mMapView.onDestroy();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }


    @OnClick(R.id.imgBtnSMS)
    public void onImgBtnSMSClicked() {
        // Both contact buttons use the phone from the loaded profile.
        Tools.dialPhoneSMS(professional.getPhone(), this);
    }

    @OnClick(R.id.imgBtnCall)
    public void onImgBtnCallClicked() {

        Tools.dialPhoneNumber(professional.getPhone(), this);

    }

    /**
     * Opens a title-less dialog as wide as the screen and as tall as its content, loading the full
     * picture into it, with a transparent window background so only the layout shows; the back key
     * cancels it.
     */
    private void showDialogImage(String imageUrl) {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_image_professional);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ImageView imageProfessional = dialog.findViewById(R.id.imageProfessional);

        Picasso.get().load(imageUrl).fit()
                .placeholder(R.drawable.loader)
                .error(R.drawable.rsz_loader)
                .into(imageProfessional);

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.show();
    }

    private void setupApp() {
        setTitle("View Profile");
        setSupportActionBar(toolbar);
        // Shows the Up arrow that onOptionsItemSelected turns into finish().
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Marks the map as not clickable and places the marker once the map is ready. The try covers
     * only these setup calls, because the callback runs later when the map has loaded.
     */
    private void showMap() {
        try {
            mMapView.setClickable(false);
            mMapView.getMapAsync(googleMap -> {
                // GeoJSON coordinates come longitude first: index 1 is the latitude, index 0 the
                // longitude.
                double lat = professional.getLocation().getCoordinates().get(1);
                double longt = professional.getLocation().getCoordinates().get(0);
                // For example, stored coordinates [36.8, -1.3] give latitude -1.3 and longitude
                // 36.8.
                LatLng latLng = new LatLng(lat, longt);
                googleMap.addMarker(new MarkerOptions().position(latLng).title(professional.getName()));
                // Jumps straight to the map zoom level on the marker, with no animation.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, Constants.MAP_ZOOM_LEVEL));
            });
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
