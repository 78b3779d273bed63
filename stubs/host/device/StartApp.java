package device;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.StubBackend;

import client.hudumamkononi.R;
import client.hudumamkononi.activities.MainActivity;

import com.squareup.picasso.PicassoProvider;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The device's part of a start, not a test: Robolectric stands in for the phone. It starts the
 * stand-in backend, grants the location permission, sets a location on the LocationManager,
 * launches the launcher activity and prints what its screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend: " + StubBackend.serveApp());
        Robolectric.setupContentProvider(PicassoProvider.class);
        Application application = RuntimeEnvironment.getApplication();
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(-1.2864);
        location.setLongitude(36.8172);
        shadowOf((LocationManager) application.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView categories = activity.findViewById(R.id.recycler);
        for (int i = 0; i < 500 && categories.getChildCount() == 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        System.out.println("Screen: " + activity.getTitle());
        for (int i = 0; i < categories.getChildCount(); i++) {
            System.out.println("  " + ((TextView) categories.getChildAt(i).findViewById(R.id.txtCategoryName)).getText());
        }
    }
}
