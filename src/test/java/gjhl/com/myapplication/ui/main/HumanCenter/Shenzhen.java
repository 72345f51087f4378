package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import gjhl.com.myapplication.GeocoderWithAddress;


/** Stands the device in 广东省 深圳市: a GPS fix, and the app's Geocoder answering that address (with GeocoderWithAddress). */
final class Shenzhen {
    private Shenzhen() {
    }

    static void placeDevice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        Address a = new Address(Locale.CHINA);
        a.setAdminArea("广东省");
        a.setLocality("深圳市");
        GeocoderWithAddress.address = a;
    }
}
