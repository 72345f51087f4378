/*
 * Lets the user choose a district of the current province as the registered location and returns
 * its id. On create it reads province and city from parts 2 and 3 of the comma-separated location
 * string and asks for that province's districts. Once the answer has status 1, it shows them in a
 * spinner and preselects the row whose text equals the city. Each selection stores the row's
 * adapter id in areaCity, and confirm returns it as text under the "registlocation" extra with
 * RESULT_OK, for the caller's request code 7.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.encapsulation.RequestLoatApi;
import gjhl.com.myapplication.http.httpObject.DistrictBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.LocationUtils;
import gjhl.com.myapplication.ui.main.DesignHome.SpinnersAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModifyRegistlocationActivity extends BaseActivity {
    private String citystr;
    /**
     * Stays null until a row is selected, in which case areaCity+"" yields "null", and the caller
     * stores that string as the tag.
     */
    private Long areaCity;
    private String provincestr;
    private List<DistrictBean.ListsBean> district;
    public static void start(Activity activity){
        Intent intent = new Intent(activity, ModifyRegistlocationActivity.class);
        activity.startActivityForResult(intent, 7);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nativeplace_write);
        provincestr = LocationUtils.getInstance().getLocations(this).split(",")[2];
        // getLocations is called twice, and both results need at least four parts or the index
        // throws.
        citystr = LocationUtils.getInstance().getLocations(this).split(",")[3];
        setLightMode();
        clickFinish();
        tvConfirm();
        requestCity();
    }

    private void tvConfirm() {
        findViewById(R.id.tvConfirm).setOnClickListener(v->{
            Intent data = new Intent();
            data.putExtra("registlocation", areaCity+"");
            setResult(RESULT_OK, data);
            finish();
        });
    }
    private void requestCity() {
        RequestLoatApi api = new RequestLoatApi();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("province",provincestr);
        api.setPath(parameter);
        api.setwBack(bean -> {
            // Any other status leaves the spinner empty and areaCity null.
            if (bean.getStatus() == 1) {
                district = bean.getLists();
                spinnnerDlog();
            }
        });
        api.request(this);
    }

    private void spinnnerDlog() {
        Spinner spinner = findViewById(R.id.spinner);
        SpinnersAdapter starAdapter2 = new SpinnersAdapter(this, district);
        spinner.setAdapter(starAdapter2);
        setSpinnerItemSelectedByValue(spinner, citystr, starAdapter2);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                areaCity =  starAdapter2.getItemId(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    public void setSpinnerItemSelectedByValue(Spinner spinner, String value, SpinnersAdapter adapter) {
        int k = adapter.getCount();
        for (int i = 0; i < k; i++) {
            // The first item whose toString() equals the city is selected; with no match the
            // spinner keeps its current position.
            if (value.equals(adapter.getItem(i).toString())) {
                spinner.setSelection(i);// 默认选中项
                break;
            }
        }
    }
}
