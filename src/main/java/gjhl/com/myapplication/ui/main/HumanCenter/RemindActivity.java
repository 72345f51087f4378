/*
 * Shows eight notification-preference checkboxes, fills them from the user-info request and sends
 * each tap back to the server as a one-field update. onCreate binds the checkboxes in infoDate
 * before it calls requestUserInfo, so the response callback can set their checked state. A tap
 * goes through onClick, which reads the new checked state. refreshResult turns the view id into a
 * server field name. requestSaveInfo sends the current user id plus that field as 1 or 0, then
 * shows the server's info text in a toast.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SavaInfoApi;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.HashMap;
import java.util.Map;

public class RemindActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Each checkbox mirrors one server field, and the pairing is written twice, in requestUserInfo
     * and in refreshResult, so both must change together. Some names differ: ck_letterStatus pairs
     * with receivenight and ck_priviteStatus with receiveprivate.
     */
    private CheckBox
            ck_noticeStatus,//系统通知提醒
            ck_praiseStatus,//点赞消息通知提醒
            ck_commentStatus,//评论消息通知提醒
            ck_newFansStatus,//新增粉丝消息通知提醒
            ck_newsStatus,//新闻消息通知提醒
            ck_letterStatus,//是否推送信件夜闻
            ck_priviteStatus,//是否推送专属推荐
            ck_videoStatus;//是否推送视频动态

    public RemindActivity() {
    }

    /**
     * Started for a result with request code 1997, so the calling activity's onActivityResult sees
     * this screen close.
     */
    public static void start(Activity activity) {
        activity.startActivityForResult(new Intent(activity, RemindActivity.class), 1997);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind);
        TextView tvTitle = (TextView) findViewById(R.id.toolTitle);
        tvTitle.setText("新消息提醒");
        tvFinish();
        setBarColorefefef();

        // Binding must come first, because the user-info callback writes straight into the
        // checkbox fields.
        infoDate();
        requestUserInfo();
    }

    /**
     * Each checkbox gets an OnClickListener rather than a checked-change listener. setChecked
     * calls made in code do not fire click listeners, so filling the boxes from the server sends
     * no save requests.
     */
    private void infoDate() {
        ck_newsStatus = (CheckBox) findViewById(R.id.ck_newsStatus);
        ck_newsStatus.setOnClickListener(this);
        ck_noticeStatus = (CheckBox) findViewById(R.id.ck_noticeStatus);
        ck_noticeStatus.setOnClickListener(this);
        ck_praiseStatus = (CheckBox) findViewById(R.id.ck_praiseStatus);
        ck_praiseStatus.setOnClickListener(this);
        ck_commentStatus = (CheckBox) findViewById(R.id.ck_commentStatus);
        ck_commentStatus.setOnClickListener(this);
        ck_newFansStatus = (CheckBox) findViewById(R.id.ck_newFansStatus);
        ck_newFansStatus.setOnClickListener(this);
        ck_letterStatus = (CheckBox) findViewById(R.id.ck_letterStatus);
        ck_letterStatus.setOnClickListener(this);
        ck_priviteStatus = (CheckBox) findViewById(R.id.ck_priviteStatus);
        ck_priviteStatus.setOnClickListener(this);
        ck_videoStatus = (CheckBox) findViewById(R.id.ck_videoStatus);
        ck_videoStatus.setOnClickListener(this);
    }

    private void requestUserInfo() {
        UserInfoApi api = new UserInfoApi();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", UserSave.getSpUserId(this));
        api.setPath(parameter);
        api.setwBack(user -> {
            // Only status 1 updates the boxes; any other status leaves them as the layout defines
            // them.
            if (user.getStatus() == 1) {
                User.ListsBean listsBean = user.getLists();
                // Flags arrive as strings, and only exactly "1" checks a box. For example,
                // receivesysinfo "1" checks ck_noticeStatus, while "0" or any other text unchecks
                // it.
                if (listsBean.getReceivesysinfo().equals("1")) {
                    ck_noticeStatus.setChecked(true);
                } else {
                    ck_noticeStatus.setChecked(false);
                }
                if (listsBean.getReceivepraise().equals("1")) {
                    ck_praiseStatus.setChecked(true);
                } else {
                    ck_praiseStatus.setChecked(false);
                }
                if (listsBean.getReceivecomment().equals("1")) {
                    ck_commentStatus.setChecked(true);
                } else {
                    ck_commentStatus.setChecked(false);
                }
                if (listsBean.getReceivefans().equals("1")) {
                    ck_newFansStatus.setChecked(true);
                } else {
                    ck_newFansStatus.setChecked(false);
                }
                if (listsBean.getReceivenews().equals("1")) {
                    ck_newsStatus.setChecked(true);
                } else {
                    ck_newsStatus.setChecked(false);
                }
                // The receivenight flag drives the night-letter box, ck_letterStatus.
                if (listsBean.getReceivenight().equals("1")) {
                    ck_letterStatus.setChecked(true);
                } else {
                    ck_letterStatus.setChecked(false);
                }
                if (listsBean.getReceiveprivate().equals("1")) {
                    ck_priviteStatus.setChecked(true);
                } else {
                    ck_priviteStatus.setChecked(false);
                }
                if (listsBean.getReceivevideo().equals("1")) {
                    ck_videoStatus.setChecked(true);
                } else {
                    ck_videoStatus.setChecked(false);
                }
            }
        });
        api.request(this);
    }

    @Override
    public void onClick(View v) {
        // CompoundButton toggles itself before calling the click listener, so isChecked is the
        // state the user just chose. For example, tapping an unchecked box gives true, and 1 is
        // sent.
        refreshResult(v, ((CompoundButton) v).isChecked());
    }

    /**
     * Booleans become 1 for checked and 0 for unchecked. A view id outside the switch sends
     * nothing.
     */
    private void refreshResult(View v, boolean isChecked) {
        switch (v.getId()) {
            case R.id.ck_noticeStatus://系统通知提醒
                requestSaveInfo("receivesysinfo", isChecked ? 1 : 0);
                break;
            case R.id.ck_praiseStatus://点赞消息通知提醒
                requestSaveInfo("receivepraise", isChecked ? 1 : 0);
                break;
            case R.id.ck_commentStatus://评论消息通知提醒
                requestSaveInfo("receivecomment", isChecked ? 1 : 0);
                break;
            case R.id.ck_newFansStatus://新增粉丝消息通知提醒
                requestSaveInfo("receivefans", isChecked ? 1 : 0);
                break;
            case R.id.ck_newsStatus://新闻消息通知提醒
                requestSaveInfo("receivenews", isChecked ? 1 : 0);
                break;
            case R.id.ck_letterStatus://是否推送信件夜闻
                requestSaveInfo("receivenight", isChecked ? 1 : 0);
                break;
            case R.id.ck_priviteStatus://是否推送专属推荐
                requestSaveInfo("receiveprivate", isChecked ? 1 : 0);
                break;
            case R.id.ck_videoStatus://是否推送视频动态
                requestSaveInfo("receivevideo", isChecked ? 1 : 0);
                break;
            default:
                break;
        }
    }

    /**
     * Each tap sends its own request carrying only user_id and the one changed field, so other
     * preferences are not resent. The box keeps its new state whatever the response says; the user
     * sees only the toast with the server's info text.
     */
    private void requestSaveInfo(String field, int status) {
        SavaInfoApi api = new SavaInfoApi();
        Map<String, Object> parameter = new HashMap<>();
        parameter.put("user_id", UserSave.getSpUserId(this));
        parameter.put(field, status);
        api.setPath(parameter);
        api.setwBack(t -> Toast.makeText(this, t.getInfo(), Toast.LENGTH_SHORT).show());
        api.request(this);
    }

}
