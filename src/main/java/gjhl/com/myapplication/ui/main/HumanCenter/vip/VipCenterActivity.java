/*
 * Member centre screen with two tabs sharing the container R.id.fl. One tab is the user's VIP
 * list, and the other is the recharge history. requestVipList fetches the remaining days, end time
 * and per-category list. It then builds MyVipListFragment, shows it and wires the tab clicks.
 * isMyVip restyles the tabs and swaps the fragment. When PayVipActivity returns RESULT_OK for
 * request code 1, the VIP data is fetched again and a new record fragment is shown.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.VipListApi;
import gjhl.com.myapplication.http.httpObject.VipBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class VipCenterActivity extends BaseActivity {

    private MyVipListFragment myVipFragment;
    /**
     * Created in onCreate and again after each purchase, so the record tab always has a fragment
     * to show.
     */
    private RechargeRecordFragment rechargeRecordFragment;

    public static void start(Activity context) {
        Intent starter = new Intent(context, VipCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_center);
        rechargeRecordFragment = RechargeRecordFragment.newInstance();
        setBarColor3E3E3E();
        setTvBarTitle("会员中心");
        tvFinish();
        requestVipList();
    }

    private void requestVipList() {
        VipListApi api = new VipListApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        api.setPath(map);
        api.setwBack(vipBean -> {
            setText(R.id.tvVipDay, "" + vipBean.getDay_num());
            if (vipBean.getEnd_time() != null) {
                setText(R.id.tvEndTime, "" + vipBean.getEnd_time());
            }
            // A new fragment is built on every load, since MyVipListFragment reads its list from
            // arguments only once.
            myVipFragment = MyVipListFragment.newInstance(((ArrayList<VipBean.ListsBean>) vipBean.getLists()));
            isMyVip(true);
            // Tab listeners are attached only after the first load, so isMyVip(true) never runs
            // with a null myVipFragment.
            tvMyVip();
            tvVipRecord();
        });
        api.request(this);
    }

    private void tvVipRecord() {
        findViewById(R.id.tvVipRecord).setOnClickListener(v -> {
            isMyVip(false);
        });
    }

    private void tvMyVip(){
        findViewById(R.id.tvMyVip).setOnClickListener(v -> {
            isMyVip(true);
        });
    }

    /**
     * The selected tab gets the highlight color and is passed to StringUtil.underscore. The other
     * tab's color is dimmed and its plain label is set again. Then the container is replaced with
     * the matching fragment.
     */
    private void isMyVip(boolean yes) {
        TextView myVip = (TextView) findViewById(R.id.tvMyVip);
        TextView vipRecord = (TextView) findViewById(R.id.tvVipRecord);
        if (yes) {
            myVip.setTextColor(Color.parseColor("#AC7944"));
            StringUtil.underscore(myVip, myVip.getText().toString());
            vipRecord.setTextColor(Color.parseColor("#6F6F6F"));
            vipRecord.setText("会员充值记录");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, myVipFragment).commit();
        } else {
            vipRecord.setTextColor(Color.parseColor("#AC7944"));
            StringUtil.underscore(vipRecord, vipRecord.getText().toString());
            myVip.setTextColor(Color.parseColor("#6F6F6F"));
            myVip.setText("我的会员");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, rechargeRecordFragment).commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 comes from PayVipActivity.start. RESULT_OK is set only by its
        // successful-payment callback.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            requestVipList();
            // A new instance is needed because the old one built its list once and would not
            // request the history again. Note that requestVipList's callback later switches the
            // view back to the VIP tab.
            rechargeRecordFragment = RechargeRecordFragment.newInstance();
            getSupportFragmentManager().beginTransaction().replace(R.id.fl, rechargeRecordFragment).commit();
        }
    }

}
