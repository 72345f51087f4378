package gjhl.com.myapplication.ui.common;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Where the device is, from the platform: the newest last-known fix of any enabled provider,
 * turned into an address by the Geocoder. getLocations gives
 * "latitude,longitude,province,city,district"; the register and publish screens read fields 2, 3
 * and 4.
 */
public class LocationUtils {
    private static LocationUtils instance;

    private LocationUtils() {
    }

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * Holds only what is known: "" without a fix (or without location permission), just
     * "latitude,longitude" when the Geocoder finds no address, so callers indexing field 2 and up
     * then throw ArrayIndexOutOfBoundsException. Address parts the Geocoder leaves out are empty.
     */
    public String getLocations(Context context) {
        Location location = lastKnownLocation(context);
        if (location == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        sb.append(location.getLatitude()).append(',').append(location.getLongitude());
        Address address = address(context, location);
        if (address != null) {
            sb.append(',').append(text(address.getAdminArea()))
                    .append(',').append(text(address.getLocality()))
                    .append(',').append(text(address.getSubLocality()));
        }
        return sb.toString();
    }

    private Location lastKnownLocation(Context context) {
        LocationManager manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return null;
        }
        Location best = null;
        for (String provider : manager.getProviders(true)) {
            try {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            } catch (SecurityException e) {
                // location permission not granted: no fix from this provider
            }
        }
        return best;
    }

    private Address address(Context context, Location location) {
        if (!Geocoder.isPresent()) {
            return null;
        }
        try {
            Geocoder geocoder = new Geocoder(context.getApplicationContext(), Locale.getDefault());
            List<Address> list = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        } catch (IOException | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Keeps a field from adding or splitting fields: null becomes "" and commas are dropped.
     */
    private static String text(String s) {
        return s == null ? "" : s.replace(",", "");
    }
}
