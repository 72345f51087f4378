/*
 * Shows one confirm-or-cancel dialog whose title, button text and confirm action all depend on the
 * string set by setTypes. Callers fill in whatever the chosen type reads: type and id for vip, the
 * address for version, the text view for the cache and account types, and the callback for
 * recallinfor. Confirming always dismisses first. It then starts an activity, clears caches, or
 * sends an unbind or delete request whose reply is toasted. For sorry, the cancel button is hidden
 * and confirming only dismisses.
 */
package gjhl.com.myapplication.ui.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.CacheUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DeleteUserApi;
import gjhl.com.myapplication.http.encapsulation.SavaInfoApi;
import gjhl.com.myapplication.ui.WebActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.vip.PayVipActivity;
import gjhl.com.myapplication.ui.main.login.LoginActivity;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Popupnew extends DialogFragment {

    private int type;
    private int id;
    /**
     * Chooses both the labels set in onCreateView and the confirm action. It must be set before
     * the view is created, since the labels are chosen only once.
     */
    private String types = "login";
    private int mpostionid;
    private TextView tvCache;
    private RecyclerView mtvrecycleview;
    private String android_address;

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        float width = getResources().getDimension(R.dimen.dialog);
        layoutParams.width = (int)(width+0.5);
        dialogWindow.setAttributes(layoutParams);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.activity_popupnew, container, false);
        TextView tv = rootView.findViewById(R.id.tv_confirm);
        // The switch reads the fields when the user taps, so a type's extras only need to be set
        // before the user confirms.
        tv.setOnClickListener(v -> {
            dismiss();
            switch (types){
                case "login":
                    LoginActivity.start(getActivity());
                    break;
                // sorry needs nothing beyond the dismiss above.
                case "sorry":

                    break;
                case "vip":
                    // type and id are passed on unchanged, and both are 0 if never set.
                    PayVipActivity.start(getActivity(),type,id);
                    break;
                case "version":
                    WebActivity.start(getActivity(),android_address,"版本更新");
                    break;
                case "cache":
                    // Empties the cache folders and relabels the TextView passed through
                    // setTvCache. Every type from here through cancelluser needs that view set.
                    deleteContents(getActivity().getCacheDir());
                    deleteContents(getActivity().getExternalCacheDir());
                    tvCache.setText(CacheUtil.getChacheSize());
                    break;
                case "unbundwx":
                    // The label changes at once, before the server answers.
                    tvCache.setText("已解绑");
                    // Clears the binding by sending an empty value under this key; the unbundqq
                    // case uses qq_unionid instead.
                    requestSaveInfo("unionid");
                    break;
                case "unbundqq":
                    tvCache.setText("已解绑");
                    requestSaveInfo("qq_unionid");
                    break;
                case "cancelluser":
                    tvCache.setText("已注销");
                    tvDeleteUser();
                    break;
                case "recallinfor":
                    // setBack must have been called for this type, because back is invoked without
                    // a check.
                    back.func();
                    break;
            }
        });
        View tvc = rootView.findViewById(R.id.tv_cancel);
        // Cancel is hidden only for sorry. Every other type keeps it, and it only dismisses.
        if(types.equals("sorry")){
            tvc.setVisibility(View.GONE);
        }
        tvc.setOnClickListener(v -> dismiss());
        TextView tvt = rootView.findViewById(R.id.tv_title);
        // "login" and unknown types keep the layout's own texts
        switch (types){
            case "sorry":
                tvt.setText("非常抱歉，该栏目暂不开放");
                tv.setText("确定");
                break;
            case "vip":
                tvt.setText("前往开通会员");
                tv.setText("确定");
                break;
            case "cache":
                tvt.setText("开始清除缓存垃圾文件");
                tv.setText("确定");
                break;
            case "version":
                tvt.setText("有新的版本，是否去更新");
                tv.setText("确定");
                break;
            case "unbundwx":
                tvt.setText("是否确定要解除微信绑定");
                tv.setText("解绑");
                break;
            case "unbundqq":
                tvt.setText("是否确定要解除QQ绑定");
                tv.setText("解绑");
                break;
            case "cancelluser":
                tvt.setText("是否确定要注销此账户");
                tv.setText("注销");
                break;
            case "recallinfor":
                tvt.setText("是否确定要撤回");
                tv.setText("撤回");
                break;
        }


        return rootView;
    }
    /**
     * Deletes everything below dir depth-first, so each folder is emptied before delete is tried
     * on it, and leaves dir itself in place. A null dir, a plain file or an unreadable folder
     * gives a null listing and ends the call. A failed delete is ignored.
     */
    private static void deleteContents(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File f : files) {
            deleteContents(f);
            f.delete();
        }
    }

    public interface CancleBack{
        void func();
    }
    private CancleBack back;
    public void setBack(CancleBack back){
        this.back = back;
    }

    public void setTypes(String string){
        types = string;
    }
    public void setType(int type){
        this.type = type;
    }

    public void setId(int id){
        this.id = id;
    }

    public void setPostionid(int position) {
        this.mpostionid = position;
    }
    public void setTvCache(TextView tvCache) {
        this.tvCache = tvCache;
    }

    public void setTvRecycleview(RecyclerView tvRecycleview) {
        mtvrecycleview = tvRecycleview;
    }

    public void setAndroid_address(String android_address) {
        this.android_address = android_address;
    }

    /**
     * Sends the stored user id as it is, not converted to a string as the list popups do. The
     * reply's info text is toasted; a deleted account is logged out as SettingActivity's logout does.
     */
    private void tvDeleteUser() {

        RxAppCompatActivity activity = (RxAppCompatActivity) getActivity(); // the reply comes after dismiss
        DeleteUserApi api = new DeleteUserApi();
        Map<String,Object> path = new HashMap<>();
        path.put("user_id", UserSave.getSpUserId(getActivity()));
        api.setPath(path);
        api.setwBack(bean -> {
            Toast.makeText(activity,bean.getInfo(),Toast.LENGTH_SHORT).show();
            if (bean.getStatus() == 1) {
                UserSave.saveUserId(0L, activity);
                JPushInterface.deleteAlias(activity, 1);
                JMessageClient.logout();
            }
        });

        api.request(activity);

    }
    /**
     * Posts the given key with an empty value alongside the user id. Only the reply's info text is
     * shown, whatever its status.
     */
    private void requestSaveInfo(String key) {

        SavaInfoApi api = new SavaInfoApi();
        Map<String,Object> path = new HashMap<>();
        path.put("user_id",UserSave.getSpUserId(getActivity()));
        path.put(key,"");
        api.setPath(path);

        RxAppCompatActivity activity = (RxAppCompatActivity) getActivity(); // the reply comes after dismiss
        api.setwBack(bean -> Toast.makeText(activity,bean.getInfo(),Toast.LENGTH_SHORT).show());

        api.request(activity);

    }
}
