/*
 * Shows a dialog with a paged list from EduListApi and reports the entry the user taps.
 * JobZWList2Adapter, set to type 1, calls back with an id and a title. The handler stores both,
 * updates tvedu if one exists, sends them to the receiver set by setbackDataToActivity, and then
 * dismisses. SwipeRec loads pages of ten items through requestEdulist. Tapping the backdrop
 * dismisses without reporting.
 */
package gjhl.com.myapplication.ui.main;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.EduListApi;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Job.JobZWList2Adapter;

import java.util.HashMap;
import java.util.Map;

public class PopupmenuEdu extends DialogFragment implements View.OnClickListener {

    private View rootView;
    private View vAll;
    private EditText editText;
    private String type;
    private String mfldy;
    private TextView tvedu;

    private String id;
    public String sContent;

    private String edu_name;
    private String edu_id;
    private BackDataToActivity mbackDataToActivity;
    private SwipeRec mSwipeRec;

    /**
     * Sets the width from R.dimen.dialog, rounded to the nearest pixel, and clears the window
     * background. This has to run after the dialog window exists.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        float width = getResources().getDimension(R.dimen.dialog);
        layoutParams.width = (int) (width + 0.5);
        dialogWindow.setAttributes(layoutParams);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.activity_optionmenuedu, container, false);
        init();
        return rootView;
    }

    private void init() {
        vAll = rootView.findViewById(R.id.vAll);
        vAll.setOnClickListener(this);
        editText = rootView.findViewById(R.id.editText);
        mSwipeRec = new SwipeRec();
        JobZWList2Adapter adapter = new JobZWList2Adapter();
        adapter.setType(1);
        // The receiver must be set before the first tap, since it is called without a null check.
        // tvedu is optional, by contrast.
        adapter.setwBack(new JobZWList2Adapter.WBack() {
            @Override
            public void func(String idd, String title) {
                edu_id = idd;
                edu_name = title;
                if (tvedu != null) {
                    tvedu.setText(edu_name);
                }
                // The result is reported before dismissing, the reverse of the order used by
                // PopupmenuDy's buttons.
                mbackDataToActivity.inputDataToActivity(edu_id,edu_name);
                dismiss();
            }
        });
        mSwipeRec.initAdapterF(page -> requestEdulist(page), this,rootView, adapter);
    }

    public void setType(String type){
        this.type = type;
    }
    public void setFldy(String fldy){
        this.mfldy = fldy;
    }
    public void setbackDataToActivity(BackDataToActivity back){
        mbackDataToActivity = back;
    }
    public interface BackDataToActivity{
        void inputDataToActivity(String edu_id,String edu_name);
    }
    public interface CancleBack{
        void func();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The backdrop is the only view registered with this listener, so this is the only
            // case.
            case R.id.vAll:
                dismiss();
                break;
        }
    }

    /**
     * Asks for one page of ten items for the stored user. Unlike the other list requests, the
     * reply is used without a cast before getLists.
     */
    private void requestEdulist(int page) {

        EduListApi api = new EduListApi();
        Map<String, String> path = new HashMap<>();
        path.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        path.put("page", ""+page);
        path.put("num", "10");
        api.setPath(path);
        api.setwBack(bean -> mSwipeRec.setData(bean.getLists()));
        api.request((RxAppCompatActivity) getActivity());
    }
    private CancleBack back;
    public void setBack(CancleBack back){
        this.back = back;
    }
}
