/*
 * Lets the user pick one of four VIP durations for a given type and id, then opens PayPopup to
 * pay. On create, it loads a header picture and the price list from the server, builds one
 * VipTimeMoney row per duration and keeps the raw prices in moneys. The confirm button reads the
 * adapter's selected index, uses it to pick the price, and opens the popup. A successful payment
 * returns RESULT_OK to the caller (request code 1) and finishes the activity.
 */
package gjhl.com.myapplication.ui.main.HumanCenter.vip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.BackPicApi;
import gjhl.com.myapplication.http.encapsulation.BuyListApi;
import gjhl.com.myapplication.http.httpObject.BuyListsBean;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayVipActivity extends BaseActivity {

    private BuyListsBean.ListsBean bean;
    private PayPopup payPopup;
    /**
     * Public because PayPopup reaches into the host activity to show and hide this bar.
     */
    public ProgressBar progressBar;
    private PayVipAdapter adapter;
    private int type;
    private int id;
    private static final String TAG = "PayVipActivity";
    private String[] moneys;

    /**
     * startActivityForResult with request code 1. VipCenterActivity.onActivityResult checks that
     * same code to refresh after a purchase.
     */
    public static void start(Activity context, int type, int id) {
        Intent starter = new Intent(context, PayVipActivity.class);
        starter.putExtra("type", type);
        starter.putExtra("id", id);
        context.startActivityForResult(starter, 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        type = getIntent().getIntExtra("type", 0);
        id = getIntent().getIntExtra("id", 0);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        setBarColor3E3E3E();
        tvFinish();
        setTvBarTitle("");
        ivBackPic();
        requestBuyList();
        tvConfirm();
    }

    private void tvConfirm() {
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            // adapter, bean and moneys are all set only in the requestBuyList callback. A tap
            // before the list has loaded is ignored, which avoids nulls below.
            if (adapter == null) {
                return;
            }
            Log.i(TAG, "tvConfirm: " + adapter.getPosition());
            // The selected index serves both as check and as the index into moneys. For example,
            // index 2 sends check 2 and shows the half-year price. bean.getId() and the chosen
            // price string are parsed with Integer.parseInt.
            payPopup = PayPopup.newInstance(adapter.getPosition(), bean.getType(), Integer.parseInt(bean.getId()), Integer.parseInt(moneys[adapter.getPosition()]));
            // Sets RESULT_OK and finishes. This is what makes VipCenterActivity reload its data.
            payPopup.setBack(() -> {
                Intent intent = new Intent();
                intent.putExtra("data_return", "sss");
                setResult(RESULT_OK, intent);
                finish();
            });
            if (!payPopup.isAdded()) {
                payPopup.show(getSupportFragmentManager(), "payPopup");
            }
        });
    }

    private void requestBuyList() {
        BuyListApi api = new BuyListApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("type", type);
        map.put("id", id);
        api.setPath(map);
        api.setwBack(buyListsBean -> {
            bean = buyListsBean.getLists();
            setTvBarTitle(bean.getTitle());
            List<VipTimeMoney> list = new ArrayList<>();
            // times, strings and moneys are parallel arrays. Row i pairs times[i], strings[i] and
            // moneys[i], so their order must match the month, season, half-year and year prices.
            String[] times = {"1个月会员", "3个月会员", "6个月会员", "12个月会员"};
            String[] strings = {"月卡VIP", "季度VIP", "半年度VIP", "年度VIP"};
            // Kept as a field because tvConfirm needs the raw price of the selected row after this
            // callback has returned.
            moneys = new String[4];
            moneys[0] = bean.getMonth_card();
            moneys[1] = bean.getSeason_card();
            moneys[2] = bean.getHalf_card();
            moneys[3] = bean.getYear_card();
            for (int i = 0; i < times.length; i++) {
                VipTimeMoney vipTimeMoney = new VipTimeMoney();
                vipTimeMoney.setTimeNumVip(times[i]);
                vipTimeMoney.setTimeStringVip(strings[i]);
                vipTimeMoney.setMoney(moneys[i]);
                list.add(vipTimeMoney);
            }
            RecyclerView rv = (RecyclerView) findViewById(R.id.rv);
            rv.setLayoutManager(new LinearLayoutManager(this));
            adapter = new PayVipAdapter(list);
            rv.setAdapter(adapter);
        });
        api.request(this);
    }

    private void ivBackPic() {
        BackPicApi api = new BackPicApi();
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        api.setPath(map);
        api.setwBack(backPicBean -> {
            // Status 1 means the picture URL can be loaded. Any other status shows the server's
            // info text instead.
            if (backPicBean.getStatus() == 1) {
                ImageView imageView = (ImageView) findViewById(R.id.ivBackPic);
                ImageLoad.load(this, imageView, backPicBean.getRecharge_pic());
            } else {
                Toast.makeText(this, backPicBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request(this);
    }
}
