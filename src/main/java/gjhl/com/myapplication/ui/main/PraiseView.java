/*
 * Keeps the like state of one item in step with the server. It holds the item id, the type, the
 * current count and whether the user has liked it. A click opens the Popup dialog when the stored
 * user id is 0, and otherwise sends a like or unlike request. Only a reply with status 1 flips the
 * state, moves the count by one and fires the matching callback. initActivity finds its views by
 * fixed ids and wires the click itself. initAdapter only stores the views it is given, so the
 * caller must call doClick.
 */
package gjhl.com.myapplication.ui.main;

import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.CancelPraiseApi;
import gjhl.com.myapplication.http.encapsulation.PraiseApi;

import java.util.HashMap;
import java.util.Map;

public class PraiseView {
    private static final String TAG = "PraiseView";
    private RxAppCompatActivity activity;
    private AddBack addBack;
    private CancleBack cancleBack;
    private String info_id;
    private String type;
    private int isPraise = 0;
    private View vPraise;
    private TextView tvPraiseNum;
    private int praiseNum = 0;
    boolean noNumber;

    public PraiseView() {
    }

    /**
     * 供适配器调用
     */
    public void initAdapter(RxAppCompatActivity activity, View vPraise, TextView tvPraiseNum, String info_id, String type, String praiseNum, String isPraise) {
        this.activity = activity;
        this.info_id = info_id;
        this.type = type;
        // Both counts arrive as strings. Integer.parseInt throws NumberFormatException on null or
        // non-numeric text, so callers must pass plain integers.
        this.praiseNum = Integer.parseInt(praiseNum);
        this.isPraise = Integer.parseInt(isPraise);
        this.tvPraiseNum = tvPraiseNum;
        this.vPraise = vPraise;
    }

    /**
     * 供Activity调用
     */
    public void initActivity(RxAppCompatActivity activity, String info_id, String type, String praiseNum, String isPraise) {
        this.activity = activity;
        this.info_id = info_id;
        this.type = type;
        this.praiseNum = Integer.parseInt(praiseNum);
        this.isPraise = Integer.parseInt(isPraise);
        vPraise = activity.findViewById(R.id.vPraise);
        this.tvPraiseNum = activity.findViewById(R.id.tvPraiseNum);
        ivPraise();
        // Adding 0 only writes the starting count into the TextView, e.g. "12" shows 12, a later
        // like shows 13 and an unlike brings it back to 12.
        setTvPraise(0);
    }

    public void initActivity(RxAppCompatActivity activity, String info_id, String type, String praiseNum, String isPraise,boolean noNumber) {
        this.activity = activity;
        this.info_id = info_id;
        this.type = type;
        this.isPraise = Integer.parseInt(isPraise);
        vPraise = activity.findViewById(R.id.vPraise);
        // Here noNumber becomes true and praiseNum is not parsed, so setTvPraise returns at once
        // and no count text is looked up or written.
        this.noNumber = true;
        ivPraise();
    }

    private void ivPraise() {
        vPraise.setOnClickListener(v -> doClick());
    }

    public void doClick() {
        // The view stays unclickable while a request is in flight, so repeated taps cannot send
        // duplicate requests. Each reply callback and the user-id-0 branch make it clickable
        // again.
        vPraise.setClickable(false);
        if (UserSave.getSpUserId(activity) == 0) {
            vPraise.setClickable(true);
            Popup popup = new Popup();
            if (!popup.isAdded())
                popup.show(activity.getSupportFragmentManager(), "dialog");
        } else if (isPraise == 1) {
            requestCancelPraiseApi();
        } else {
            requestPraiseApi();
        }
    }

    /**
     * 取消点赞
     */
    private void requestCancelPraiseApi() {
        CancelPraiseApi api = new CancelPraiseApi();
        Map<String, Object> params = new HashMap<>();
        params.put("info_id", info_id);
        params.put("user_id", UserSave.getSpUserId(activity) + "");
        params.put("type", type);
        api.setPath(params);

        api.setwBack(baseBean -> {
            Log.i(TAG, "requestCancelPraiseApi: ");
            vPraise.setClickable(true);
            // On any status other than 1, the selected state, the count and isPraise stay as they
            // were, and the server's info text is shown in a toast.
            if (baseBean.getStatus() == 1) {
                vPraise.setSelected(false);
                setTvPraise(-1);
                isPraise = 0;
                if (cancleBack != null)
                    cancleBack.back();
            } else {
                Toast.makeText(activity, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });

        api.request(activity);
    }

    /**
     * 点赞
     */
    private void requestPraiseApi() {
        PraiseApi api = new PraiseApi();
        Map<String, String> params = new HashMap<>();
        params.put("info_id", info_id);
        params.put("user_id", UserSave.getSpUserId(activity) + "");
        params.put("type", type);
        api.setPath(params);

        api.setwBack(baseBean -> {
            Log.i(TAG, "requestPraiseApi: ");
            vPraise.setClickable(true);
            if (baseBean.getStatus() == 1) {
                vPraise.setSelected(true);
                setTvPraise(1);
                isPraise = 1;
                if (addBack != null)
                    addBack.back();
            } else {
                Toast.makeText(activity, baseBean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });

        api.request(activity);
    }

    private void setTvPraise(int praise) {
        if (noNumber) return;
        praiseNum += praise;
        tvPraiseNum.setText(praiseNum + "");
    }

    public void setCancleBack(CancleBack cancleBack) {
        this.cancleBack = cancleBack;
    }

    public void setAddBack(AddBack addBack) {
        this.addBack = addBack;
    }

    /**
     * (取消)点赞后回调接口
     */
    public interface CancleBack {
        public void back();

    }

    public interface AddBack {
        public void back();

    }
}
