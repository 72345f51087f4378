/*
 * Registration screen: on creation it wires the bar and buttons, loads a background picture, and
 * reads the current location to find a province and city. It requests that province's districts
 * and fills a spinner, preselecting the located city; choosing a row stores its id in areaCity.
 * The confirm button runs the phone, code and password checks and then posts the register request.
 * On success it saves the returned user id, sets the push alias to the phone number and finishes
 * with a result.
 */
package gjhl.com.myapplication.ui.main.login;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.BackPicApi;
import gjhl.com.myapplication.http.encapsulation.RegisterApi;
import gjhl.com.myapplication.http.encapsulation.RequestLoatApi;
import gjhl.com.myapplication.http.httpObject.DistrictBean;
import gjhl.com.myapplication.ui.common.LocationUtils;
import gjhl.com.myapplication.ui.main.DesignHome.SpinnersAdapter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseLoginActivity {

    private static final String TAG = "RegisterActivity";
    private List<DistrictBean.ListsBean> district;
    private String provincestr;
    private String citystr;
    /**
     * District id from the spinner's adapter; it is null until the spinner reports a selection, in
     * which case the register request sends the text "null".
     */
    private Long areaCity;

    public static void start(Activity activity) {
        // Request code 1 lets the caller match the result this screen returns after a successful
        // registration.
        activity.startActivityForResult(new Intent(activity, RegisterActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);

        setBarColorBlack();
        init();
        tvFinish();
        setTvBarTitle("注册");
        ivBackPic();
        tvSendVerification();
        confirmRegister();
        tvConfirm();
    }

    private void init() {
        // Field 2 of the location string is the province and field 3 the city; without a fix or
        // an address they are "" (the padding keeps the indexes in range).
        provincestr = (LocationUtils.getInstance().getLocations(RegisterActivity.this) + ",,,").split(",", -1)[2];

        // citystr is later matched against the spinner rows' text to choose the default district.
        citystr = (LocationUtils.getInstance().getLocations(RegisterActivity.this) + ",,,").split(",", -1)[3];

        // Runs after provincestr is set, because the district request sends it as the "province"
        // parameter.
        requestCity();
    }

    private void requestCity() {
        RequestLoatApi requestLoatApi = new RequestLoatApi();
        Map<String, Object> params = new HashMap<>();
        params.put("province", provincestr);
        requestLoatApi.setPath(params);
        requestLoatApi.setwBack(data -> {
            // The spinner only gets its adapter when the status is 1; on any other status it stays
            // empty and areaCity stays null.
            if (data.getStatus() == 1) {
                district = data.getLists();
                spinnnerDlog();
            }
        });
        requestLoatApi.request(this);
    }

    /**
     * 背景图片
     */
    private void ivBackPic() {
        BackPicApi backPicApi = new BackPicApi();
        Map<String, String> params = new HashMap<>();
        // Type "2" asks for the register background; on failure the server's info text is shown
        // instead.
        params.put("type", "2");
        backPicApi.setPath(params);
        backPicApi.setwBack(backPicBean -> {
            if (backPicBean.getStatus() == 1) {
                ImageLoad.load(this, (ImageView) findViewById(R.id.ivBackPic), backPicBean.getRegister_pic());
            } else {
                Toast.makeText(this, backPicBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        backPicApi.request(this);
    }

    /**
     * 确定
     */
    private void tvConfirm() {
        findViewById(R.id.tvConfirm).setOnClickListener((v) -> {
            // Each check returns false to stop the click, so the request is sent only when all
            // three pass, in this order.
            if (!verifyPhoneRight()) return;
            if (!verifyCodeRight()) return;
            if (!verifyPasswordEqual()) return;

            requestRegisterApi();
        });
    }

    /**
     * 请求注册Api
     */
    private void requestRegisterApi() {
        Log.i(TAG, "tvConfirm: ");
        RegisterApi registerApi = new RegisterApi();
        Map params = new HashMap<>();
        params.put("phone", getPhone());
        params.put("mobile_code", getCode());
        params.put("password", getPassword());
        params.put("areaCity", areaCity + "");
        // Called after the form fields are put and before the map is handed to setPath, so
        // anything it writes goes out with the request.
        setDiviceID(params);
        registerApi.setPath(params);
        registerApi.setwBack(data -> {
            // The server's info text is shown whether or not registration succeeded.
            Toast.makeText(this, data.getInfo(), Toast.LENGTH_SHORT).show();
            if (data.getStatus() == 1) {
                // Long.parseLong throws NumberFormatException if the returned uid is not a plain
                // number.
                UserSave.saveUserId(Long.parseLong(data.getUser_info().getUid()), this);
                // The push alias is the registered phone number, with sequence number 1.
                JPushInterface.setAlias(this, 1, getPhone());

                finishAndReturn("sss");
            }
        });
        registerApi.request(this);
    }

    /**
     * 省/市的选择框
     */
    private void spinnnerAlert() {
        // Choosing an item only shows a toast; the choice is not stored anywhere.
        final String items[] = {"温州市", "杭州市", "东莞市", "广州市", "南昌市"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("省/市：");//定义标题
        builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {//定义单选列表
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Toast.makeText(RegisterActivity.this, "您选择了" + items[which], Toast.LENGTH_SHORT).show();//单选击事件后操作
            }
        });
        builder.create().show();//显示对话框
    }

    private void spinnnerDlog() {
        Spinner spinner = findViewById(R.id.spinner);
        final SpinnersAdapter starAdapter2 = new SpinnersAdapter(this, district);

        spinner.setAdapter(starAdapter2);

        // The default row is chosen before the listener is attached.
        setSpinnerItemSelectedByValue(spinner, citystr, starAdapter2);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Each selection replaces areaCity with the adapter's id for that row, and that id
                // is what the register request sends.
                areaCity = starAdapter2.getItemId(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    //通过选项值设置默认选框
    public void setSpinnerItemSelectedByValue(Spinner spin, String value, SpinnersAdapter spinAdapt) {
        // Compares each row's toString() with value and selects the first match; if no row
        // matches, the spinner keeps its current selection.
        int k = spinAdapt.getCount();
        for (int i = 0; i < k; i++) {
            if (value.equals(spinAdapt.getItem(i).toString())) {
                spin.setSelection(i);// 默认选中项
                break;
            }
        }
    }
}
