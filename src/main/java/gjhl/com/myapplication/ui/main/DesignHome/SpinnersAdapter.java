package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.ArrayAdapter;

import gjhl.com.myapplication.http.httpObject.DistrictBean;

import java.util.List;

/**
 * Spinner of the districts (cities) of a province. Each row shows the district's toString, its
 * name, which the screens also match to preselect the located city; getItemId is the district id
 * that the screens send as areaCity.
 */
public class SpinnersAdapter extends ArrayAdapter<DistrictBean.ListsBean> {

    public SpinnersAdapter(@NonNull Context context, List<DistrictBean.ListsBean> districts) {
        super(context, android.R.layout.simple_spinner_item, districts);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }

    /** The district id; -1 when it is missing or not a number. */
    @Override
    public long getItemId(int position) {
        DistrictBean.ListsBean item = getItem(position);
        if (item == null) return -1;
        try {
            // valueOf takes the id whether the bean holds it as text or as a number.
            return Long.parseLong(String.valueOf(item.getId()).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
