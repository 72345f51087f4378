/*
 * Publishing screen with a category choice and a city picker. init() reads province and city from
 * the device location string and requests that province's districts, which feed a spinner that
 * preselects the current city, while requestUserInfo() fills in the avatar and nickname. The radio
 * buttons set the inherited small type and the spinner sets the inherited areaCity. The publish
 * handler then uploads the chosen images or sends a text-only request.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.RequestLoationApi;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.DistrictBean;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.common.CountEditText;
import gjhl.com.myapplication.ui.common.LocationUtils;
import gjhl.com.myapplication.ui.common.RoundImageView;
import gjhl.com.myapplication.ui.main.DesignHome.SpinnersAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ZlPublishActivity extends BasePublishActivity {

    private static final String TAG = "ZlPublishActivity";
    private EditText editText;
    private RadioGroup radioGroup;
    private RadioButton radioButton1, radioButton2, radioButton3;
    private RoundImageView ivFace;
    private TextView tvNickname, wzlocation;
    /**
     * Districts of the current province, filled in by requestCity()'s callback and handed to the
     * spinner adapter.
     */
    private List<DistrictBean.ListsBean> district;
    /**
     * Province and city names taken from the location string; citystr decides which spinner row
     * starts selected.
     */
    private String provincestr, citystr;

    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, ZlPublishActivity.class), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish2);
        init();
        initImageSelect(9);
        tvFinish();
        tvPublish();
        setLightMode();
        editText();
        requestUserInfo();
    }

    private void init() {
        radioGroup = (RadioGroup) findViewById(R.id.radioGrouptype);
        radioButton1 = (RadioButton) findViewById(R.id.radio_button1);
        radioButton2 = (RadioButton) findViewById(R.id.radio_button2);
        radioButton3 = (RadioButton) findViewById(R.id.radio_button3);
        position = 0;
        type = 5;
        ivFace = (RoundImageView) findViewById(R.id.ivFace);
        tvNickname = (TextView) findViewById(R.id.tvNickname);
        wzlocation = (TextView) findViewById(R.id.wzlocation);
        // getLocations() must return at least four comma-separated parts: the parts at index 2 and
        // 3 become province and city, and fewer parts make the indexing throw.
        provincestr = LocationUtils.getInstance().getLocations(this).split(",")[2];
        citystr = LocationUtils.getInstance().getLocations(this).split(",")[3];
        // Sent only after provincestr is set, because the province goes into this request's query
        // map.
        requestCity();
    }

    private void requestUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        userInfoApi.setPath(map);
        userInfoApi.setwBack(user -> {
            // Only a status of 1 updates the face and nickname; any other status leaves the views
            // as laid out.
            if (user.getStatus() == 1) {
                User.ListsBean listsBean = user.getLists();
                ImageLoad.load(this, (ImageView) findViewById(R.id.ivFace), listsBean.getFace());
                tvNickname.setText(listsBean.getNickname());
            }
        });
        userInfoApi.request(this);
    }

    private void requestCity() {
        RequestLoationApi requestLoationApi = new RequestLoationApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("province", provincestr);
        requestLoationApi.setPath(map);
        requestLoationApi.setwBack(bean -> {
            // The spinner is built only inside this callback, so areaCity stays at its inherited
            // value until a status-1 district list arrives and a row is selected.
            if (bean.getStatus() == 1) {
                district = bean.getLists();
                spinnnerDlog();
            }
        });
        requestLoationApi.request(this);
    }

    private void spinnnerDlog() {
        Spinner spinner = (Spinner) findViewById(R.id.spinner);
        SpinnersAdapter starAdapter2 = new SpinnersAdapter(this, district);
        spinner.setAdapter(starAdapter2);
        setSpinnerItemSelectedByValue(spinner, citystr, starAdapter2);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // areaCity takes the adapter's item id for the chosen row, not the row index.
                areaCity = starAdapter2.getItemId(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Scans rows in order, comparing value with each item's toString(). The first match is
     * selected and the loop stops; with no match the spinner keeps its current selection, and a
     * null value throws at equals.
     */
    public void setSpinnerItemSelectedByValue(Spinner spinner, String value, SpinnersAdapter starAdapter2) {
        for (int i = 0, j = starAdapter2.getCount(); i < j; i++) {
            String star = starAdapter2.getItem(i).toString();
            if (value.equals(star)) {
                spinner.setSelection(i);
                break;
            }
        }
    }

    private void tvPublish() {
        // The category comes only from this radio listener; if the choice never changes,
        // msmalltype keeps the value the base activity holds.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                getYourFavorite(checkedId);
            }
        });
        findViewById(R.id.tvPublish).setOnClickListener(v -> {
            List<String> list = postArticleImgAdapter.getmDatas();
            sContent = editText.getText().toString();
            try {
                sContent = URLEncoder.encode(sContent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // 空白内容编码后不为空，需按原文判断
            if (!editText.getText().toString().trim().equals("")) {
                // Text is required but images are not: more than one adapter entry goes through
                // saveFileToNet, otherwise requestAddDynamic posts the text alone.
                if (list.size() > 1) {
                    saveFileToNet(list);
                } else {
                    requestAddDynamic();
                }
            } else {
                Toast.makeText(this, "请输入发布内容", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Maps the checked id to small type 1, 2 or 3. The isChecked() guard lets only a button that
     * is actually checked write the value, and any other id, such as the -1 a cleared group
     * reports, leaves msmalltype unchanged.
     */
    private void getYourFavorite(int checkedId) {
        switch (checkedId) {
            case R.id.radio_button1:
                // 选中状态改变
                if (radioButton1.isChecked()) {
                    msmalltype = 1;
                    Log.e(TAG, "你选择的类型: " + radioButton1.getText().toString());
                }
                break;

            case R.id.radio_button2:
                if (radioButton2.isChecked()) {
                    msmalltype = 2;
                    Log.e(TAG, "你选择的类型: " + radioButton2.getText().toString());
                }
                break;
            case R.id.radio_button3:
                if (radioButton3.isChecked()) {
                    msmalltype = 3;
                    Log.e(TAG, "你选择的类型: " + radioButton3.getText().toString());
                }
                break;
        }
    }

    /**
     * Gets the content field from CountEditText, called with 200; the publish handler reads this
     * field, so it has to be set during onCreate.
     */
    private void editText() {
        CountEditText countEditText = new CountEditText();
        editText = countEditText.editText(this, 200);
    }

}
