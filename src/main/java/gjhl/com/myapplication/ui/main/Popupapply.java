/*
 * Shows a fixed-width, untitled dialog about joining a chat group, with its title and confirm
 * button chosen by types. "groupsh" hides the confirm button, while "groupapply" and "groupnopass"
 * make it send a join request. The request first goes to the server through ChartGroupAddUserApi
 * with the user id, group id and a status code. Only when the server answers status 1 is the
 * JMessage join application sent, and its outcome is shown as a toast. Both buttons close the
 * dialog and then call the optional CancleBack.
 */
package gjhl.com.myapplication.ui.main;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.ChartGroupAddUserApi;

import java.util.HashMap;
import java.util.Map;

//申请弹窗
public class Popupapply extends DialogFragment {
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The float pixel size plus 0.5, cast to int, rounds to the nearest pixel, e.g. 299.6
        // gives 300.
        int width = (int) (getResources().getDimension(R.dimen.dialog) + 0.5);
        params.width = width;
        window.setAttributes(params);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.activity_popupapply, container, false);

        TextView tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        // The request starts before dismiss(), while getActivity() still returns the host:
        // "groupapply" sends status 2 and "groupnopass" sends 3. The callback runs right after
        // dismissing, without waiting for the server's answer.
        tv_confirm.setOnClickListener(view -> {
            switch (types){
                case "groupapply":
                    sqjoinGroup(2);
                    dismiss();
                    if (back!=null){
                        back.func();
                    }
                    break;
                case "groupnopass":
                    sqjoinGroup(3);
                    dismiss();
                    if (back!=null){
                        back.func();
                    }
                    break;
            }
        });
        // Cancel fires the callback too, so the host hears of every close made through either
        // button.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(view -> {
            dismiss();
            if (back!=null){
                back.func();
            }
        });
        TextView tv_title  = (TextView) rootView.findViewById(R.id.tv_title);
        // Any other types value keeps the layout's title and leaves the confirm button visible but
        // inert, since its listener has no matching case.
        switch (types){
            case "groupsh":
                tv_title.setText("您的申请还在审核中，请耐心等待管理员审核...");
                tv_confirm.setVisibility(View.INVISIBLE);
                break;
            case "groupapply":
                tv_title.setText("只有经过群主或管理员同意才能进群");
                tv_confirm.setText("申请加入");
                break;
            case "groupnopass":
                tv_title.setText("您的申请未通过，被管理员驳回");
                tv_confirm.setText("申请加入");
                break;
        }
        return rootView;
    }
    /**
     * The host activity must be an RxAppCompatActivity, because request() receives it through a
     * cast; any other host throws ClassCastException here.
     */
    private void sqjoinGroup(int statu) {
        // The popup is closed by the time the answer comes: the toasts need a context of their own.
        final android.content.Context app = getActivity().getApplicationContext();
        ChartGroupAddUserApi api = new ChartGroupAddUserApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(getActivity()));
        map.put("qgroupid", chartgroupid);
        map.put("status", statu);
        api.setPath(map);
        // Only a server status of 1 leads on to the JMessage application; any other status ends
        // with no toast.
        api.setwBack(bean -> {
            if (bean.getStatus() == 1) {
                JMessageClient.applyJoinGroup(chartgroupid, "申请进入群聊，希望群主通过", new BasicCallback() {
                    @Override
                    public void gotResult(int i, String s) {
                        // JMessage reports success with code 0; any other code shows the failure
                        // toast.
                        if (i == 0) {
                            Toast.makeText(app,"申请成功，请等待管理员的审核",Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(app,"申请失败",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        api.request((RxAppCompatActivity) getActivity());
    }
    private CancleBack back;

    public interface CancleBack {
        void func();
    }

    public void setBack(CancleBack back) {
        this.back = back;
    }

    /**
     * Defaults to "groupapply", so without setTypes the dialog offers to apply.
     */
    private String types="groupapply";//groupsh审核中,groupapply申请入群，groupnopass未通过

    public void setTypes(String types) {
        this.types = types;
    }


    /**
     * Sent both as qgroupid to the server and as the JMessage group id; it stays 0 unless
     * setChartgroupid is called before the confirm tap.
     */
    private long chartgroupid;
    public void setChartgroupid(long chartgroupid){this.chartgroupid=chartgroupid;}
    private int id;
    public void setId(int id){this.id=id;}
    private TextView tvCache;
    public void setTvCache(TextView tvCache){this.tvCache = tvCache;}
}
