/*
 * Replaces android.location.Geocoder in Robolectric tests that load it as a shadow: isPresent
 * always reports a geocoder, and getFromLocation ignores its coordinates and answers with the
 * static address. placeDevice must run before the code under test looks up a location. It grants
 * fine location, enables GPS on the shadow LocationManager, simulates a fix there and fills the
 * address.
 */
package gjhl.com.myapplication;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Test shadow: every Geocoder the app makes answers with the one address a test sets. */
@Implements(Geocoder.class)
public class GeocoderWithAddress {
    /**
     * Static, so every shadow instance shares it. While it is null, getFromLocation returns an
     * empty list, and it stays set for later tests in the same JVM until it is reassigned.
     */
    public static Address address;

    /** The device's last fix, and the address the platform geocoder gives for it. */
    public static void placeDevice(String province, String city) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(22.54);
        fix.setLongitude(114.06);
        fix.setTime(System.currentTimeMillis());
        shadowOf(lm).simulateLocation(fix);
        address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
    }

    @Implementation
    protected static boolean isPresent() {
        return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
        return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
    }
}
