/*
 * Shows the service-agreement and privacy-policy consent dialog. Confirm works only while the
 * checkbox is ticked: it dismisses, stores false under firstlogotag in the firstlogo preferences,
 * and, when types is "service", also reports acceptance to the server. Cancel stores true under
 * the same key and ends the app process. Two text links open YhxyActivity and YszcActivity.
 * setTypes must be called before the view is created, because onCreateView picks the title and
 * confirm label while the confirm handler reads types again on each click.
 */
package gjhl.com.myapplication.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.SavaInfoApi;

import java.util.HashMap;
import java.util.Map;

public class Popupservice extends DialogFragment{
    private int type;
    private int id;
    private CancleBack back;
    private TextView tvCache;
    /**
     * types starts as "login", which keeps the layout's own title and label. It must not be null,
     * since either switch on it would then throw a NullPointerException.
     */
    private String types = "login",android_address;
    private boolean ischeckedser;

    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getDialog().getWindow();
        /** 一些必须的属性*/
        WindowManager.LayoutParams params = win.getAttributes();
        params.width=(int)(getResources().getDimension(R.dimen.dialog)+0.5);
        win.setAttributes(params);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.activity_popupservice, container, false);

        TextView tv_confirm = view.findViewById(R.id.tv_confirm);
        CheckBox checkBox = view.findViewById(R.id.chread);

        // Each newly built view starts unconfirmed, and the listener below keeps this flag equal
        // to the checkbox state.
        ischeckedser = false;

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked){
                    ischeckedser = true;
                }else {
                    ischeckedser = false;
                }
            }
        });

        tv_confirm.setOnClickListener(v->{
            if (ischeckedser){
                    dismiss();
                SharedPreferences pref = getActivity().getSharedPreferences("firstlogo", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("firstlogotag", false);
                editor.apply();
                // For "login" nothing follows the preference write. For "service" the acceptance
                // is also posted. Any other value only writes the flag.
                switch (types){
                    case "login":
                    break;
                    case "service":
                        requestSaveInfo();
                    dismiss();
                        break;
                }
            }else{
                Toast.makeText(getContext(),"请勾选我已阅读",Toast.LENGTH_SHORT).show();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v->{
            dismiss();
            SharedPreferences pref = getActivity().getSharedPreferences("firstlogo", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putBoolean("firstlogotag", true);
            // commit writes synchronously, so the flag is stored before the process is killed on
            // the next step. apply would hand the write to a background step that the kill could
            // cut off.
            editor.commit();

            // Killing this app's own process ends the app as soon as the user declines.
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(0);
            if (back != null)
                back.func();
        });
        view.findViewById(R.id.tvfwxy).setOnClickListener(v->{
            startActivity(new Intent(getActivity(),YhxyActivity.class));
        });
        view.findViewById(R.id.tvyszc).setOnClickListener(v->{
            startActivity(new Intent(getActivity(),YszcActivity.class));
        });
        TextView tv_title = view.findViewById(R.id.tv_title);
        switch (types){
            case "login":
                break;
            case "service":
                tv_title.setText("服务协议及隐私政策");
                tv_confirm.setText("同意");
                break;
        }

        return view;
    }


    private void requestSaveInfo() {
        SavaInfoApi api = new SavaInfoApi();
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", UserSave.getSpUserId(getActivity()));
        // Sends the logged-in user's id with acceptser set to 1. The cast below requires the host
        // activity to be an RxAppCompatActivity, or a ClassCastException is thrown.
        params.put("acceptser", 1);
        api.setPath(params);

        api.setwBack(baseBean -> baseBean.getStatus());

        api.request((RxAppCompatActivity) getActivity());
    }
    public void setBack(CancleBack back) {
        this.back = back;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTvCache(TextView tvCache) {
        this.tvCache = tvCache;
    }

    public void setAndroid_address(String android_address) {
        this.android_address = android_address;
    }

    public interface CancleBack {
        public void func();
    }
}
