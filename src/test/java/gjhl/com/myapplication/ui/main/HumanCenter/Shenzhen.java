package gjhl.com.myapplication.ui.main.HumanCenter;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.Locale;

import gjhl.com.myapplication.ui.common.LocationUtils;

/** Stands the device in 广东省 深圳市: a GPS fix, and the app's Geocoder answering that address. */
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
        Geocoder geocoder = new Geocoder(app, Locale.CHINA);
        shadowOf(geocoder).setFromLocation(Collections.singletonList(a));
        Field f = LocationUtils.class.getDeclaredField("geocoder"); // the one Geocoder LocationUtils keeps
        f.setAccessible(true);
        f.set(LocationUtils.getInstance(), geocoder);
    }
}
