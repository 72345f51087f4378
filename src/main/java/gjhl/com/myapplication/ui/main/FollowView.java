/*
 * Drives a follow toggle view for one target, named by info_id and type, on behalf of the stored
 * user. One of the init methods must run first to store the activity, target and current state;
 * the initActivity variants also find R.id.vFollow and attach the click handler. doClick shows the
 * login Popup when no user id is stored. Otherwise it sends a cancel request when isFollow is 1
 * and an add request in any other case. On status 1, each response callback flips the selected
 * state and isFollow, adjusts the counters and calls the optional callback.
 */
package gjhl.com.myapplication.ui.main;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.AddFollowApi;
import gjhl.com.myapplication.http.encapsulation.CancelFollowApi;

import java.util.HashMap;
import java.util.Map;

public class FollowView {
    private static final String TAG = "FollowView";

    private View vFollow;
    private String info_id;
    private int isFollow;  //关注状态
    private String type;   //关注的类型

    private RxAppCompatActivity activity;

    /**
     * Only state is stored here and no listener is attached. Integer.parseInt throws
     * NumberFormatException for null or non-numeric text such as an empty count.
     */
    public void initAdapter(RxAppCompatActivity activity, View vFollow, String info_id, String type, String num, String isFllowNum, String isFllow) {
        this.activity = activity;
        this.info_id = info_id;
        this.type = type;
        followNum = Integer.parseInt(num);
        isfollowNum = Integer.parseInt(isFllowNum);
        isFollow = Integer.parseInt(isFllow);
        this.vFollow = vFollow;
    }

    public void initActivity(RxAppCompatActivity activity, String info_id, String type, String num, String isFllowNum, String isFllow) {
        this.activity = activity;
        this.info_id = info_id;
        this.type = type;
        followNum = Integer.parseInt(num);
        isfollowNum = Integer.parseInt(isFllowNum);
        isFollow = Integer.parseInt(isFllow);
        vFollow = activity.findViewById(R.id.vFollow);
        ivFollow();

        // With 0 the counters stay as parsed. The selected state then mirrors isFollow.
        setTvFollow(0);
        if (isFollow == 1) {
            vFollow.setSelected(true);
        } else {
            vFollow.setSelected(false);
        }
    }

    /**
     * Set only by the boolean initActivity; when true, setTvFollow leaves the counters untouched.
     */
    boolean noNumber;//是否有数字

    /**
     * The follow state comes from isFllowNum here and noNumber is set, so later toggles never
     * change the counters. This variant does not set the view's selected state.
     */
    public void initActivity(RxAppCompatActivity activity, String info_id, String type, String num, String isFllowNum, boolean need) {
        this.activity = activity;
        this.info_id = info_id;
        this.type = type;
        isFollow = Integer.parseInt(isFllowNum);
        vFollow = activity.findViewById(R.id.vFollow);
        noNumber = true;
        ivFollow();
    }

    private int followNum = 0;
    private int isfollowNum = 0;

    private void ivFollow() {
        vFollow.setOnClickListener(v -> doClick());
    }

    public void doClick() {
        // Clicking stays off until a response callback turns it back on, which blocks a second
        // request while one is pending. The not-logged-in branch turns it back on at once.
        vFollow.setClickable(false);
        if (UserSave.getSpUserId(activity) == 0) {
            vFollow.setClickable(true);
            Popup dialog = new Popup();
            if (!dialog.isAdded())
                dialog.show(activity.getSupportFragmentManager(), "dialog");
        } else {
            if (isFollow == 1)
                requestCancelFollowApi();
            else
                requestAddFollowApi();
        }
    }

    private void requestCancelFollowApi() {
        CancelFollowApi api = new CancelFollowApi();
        Map map = new HashMap();
        map.put("info_id", info_id);
        map.put("user_id", "" + UserSave.getSpUserId(activity));
        map.put("type", type);
        api.setPath(map);
        api.setwBack(bean -> {
            Log.i(TAG, "requestCancelFollowApi: ");
            vFollow.setClickable(true);
            // Any status other than 1 keeps the current state and shows the server's info text.
            if (bean.getStatus() == 1) {
                vFollow.setSelected(false);
                setTvFollow(-1);
                isFollow = 0;
                Toast.makeText(activity, "已取消关注", Toast.LENGTH_SHORT).show();
                if (cancleBack != null)
                    cancleBack.back();
            } else {
                Toast.makeText(activity, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request(activity);
    }

    private void requestAddFollowApi() {
        AddFollowApi api = new AddFollowApi();
        Map map = new HashMap();
        map.put("info_id", info_id);
        map.put("user_id", "" + UserSave.getSpUserId(activity));
        map.put("type", type);
        api.setPath(map);
        api.setwBack(bean -> {
            Log.i(TAG, "requestFollowApi: ");
            vFollow.setClickable(true);
            if (bean.getStatus() == 1) {
                vFollow.setSelected(true);
                setTvFollow(1);
                isFollow = 1;
                Toast.makeText(activity, "已关注", Toast.LENGTH_SHORT).show();


                if (addBack != null)
                    addBack.back();
            } else {
                Toast.makeText(activity, bean.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        api.request(activity);
    }

    /**
     * Adds num (+1, -1 or 0) to both counters unless noNumber is set; for example, followNum 5
     * becomes 4 after a successful cancel.
     */
    private void setTvFollow(int num) {

        if (noNumber)
            return;
        followNum += num;
        isfollowNum += num;
        String followNumStr = "" + followNum;

    }


    /**
     * Optional listeners, each called only after a status-1 response.
     */
    private CancleBack cancleBack;
    private AddBack addBack;

    public void setCancleBack(CancleBack cancleBack) {
        this.cancleBack = cancleBack;
    }

    public void setAddBack(AddBack addBack) {
        this.addBack = addBack;
    }

    public interface CancleBack {
        void back();
    }

    public interface AddBack {
        void back();
    }


}
