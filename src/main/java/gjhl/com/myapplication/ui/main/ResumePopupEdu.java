/*
 * Shows a dialog with a paged list of education entries loaded from EduListApi. Picking an entry
 * writes its name into the TextView given through setTextzw and hands its id and name to the
 * ResumeUserInfoActivity given through setbackDataToActivity. The dialog then dismisses. The
 * backdrop and the close icon dismiss without a choice. Both setters must run before the user
 * picks, or the pick callback throws a NullPointerException.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.EduListApi;
import gjhl.com.myapplication.ui.common.SwipeRecFlex;
import gjhl.com.myapplication.ui.main.Job.JobZWList2Adapter;
import gjhl.com.myapplication.ui.main.Job.ResumeUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class ResumePopupEdu extends DialogFragment implements View.OnClickListener {
    private TextView tvedu;
    private ResumeUserInfoActivity mbackDataToActivity;
    public String sContent;
    private String mfldy;
    private SwipeRecFlex mSwipeRec;
    private CancleBack back;
    private View rootView, vAll;
    private ImageView closebox;
    private EditText editText;
    private String id, type;
    private String edu_id,edu_name;

    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getDialog().getWindow();
        /** 一些必须的属性*/
        WindowManager.LayoutParams params = win.getAttributes();
        // Adding 0.5 before the int cast rounds to the nearest pixel, e.g. 280.5 becomes 281.
        params.width = (int) (getResources().getDimension(R.dimen.dialog) + 0.5);
        win.setAttributes(params);
        // Color 0 gives the window a transparent background, so only the layout's own drawing
        // shows.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Requested here because DialogFragment sets the content view only after onCreateView
        // returns.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        rootView = inflater.inflate(R.layout.activity_optionmenuedu, container, false);
        init();
        return rootView;
    }

    private void init() {
        vAll = rootView.findViewById(R.id.vAll);
        vAll.setOnClickListener(this);
        closebox = (ImageView) rootView.findViewById(R.id.closebox);
        closebox.setOnClickListener(this);
        editText = (EditText) rootView.findViewById(R.id.editText);
        mSwipeRec = new SwipeRecFlex();
        JobZWList2Adapter adapter = new JobZWList2Adapter();
        adapter.setType(1);
        adapter.setwBack(new JobZWList2Adapter.WBack() {
            @Override
            public void func(String id, String name) {
                // edu_id and edu_name keep the latest pick on this fragment, in addition to being
                // pushed to the TextView and the activity.
                edu_id = id;
                edu_name = name;
                tvedu.setText(edu_name);
                mbackDataToActivity.inputResueToActivity(edu_id,edu_name);//回调传参
                dismiss();
            }
        });
        // initAdapterF receives a loader lambda that forwards each requested page index to
        // requestEdulist, together with this fragment, the root view and the adapter.
        mSwipeRec.initAdapterF(pageIndex -> requestEdulist(pageIndex), this, rootView, adapter);
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTextzw(TextView textzw) {
        this.tvedu = textzw;
    }

    public void setbackDataToActivity(ResumeUserInfoActivity backDataToActivity) {
        this.mbackDataToActivity = backDataToActivity;
    }

    public void setBack(CancleBack back) {
        this.back = back;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.closebox:
                dismiss();
                break;
            case R.id.vAll:
                dismiss();
                break;
        }
    }

    private void requestEdulist(int pageIndex) {
        EduListApi api = new EduListApi();
        Map<String, String> params = new HashMap<>();
        // Each request asks for page pageIndex with 10 rows for the stored user id, and all values
        // are sent as strings.
        params.put("user_id", UserSave.getSpUserId(getActivity())+"");
        params.put("page", pageIndex+"");
        params.put("num", "10");
        api.setPath(params);
        api.setwBack(baseBean -> {
            mSwipeRec.setData(baseBean.getLists());
        });
        // The cast requires the host activity to be an RxAppCompatActivity, or a
        // ClassCastException is thrown.
        api.request((RxAppCompatActivity) getActivity());
    }
    /**
     * 回调所用到的内部接口
     */
    public interface BackDataToActivity {
        void inputResueToActivity(String id,String name);
    }

    public interface CancleBack {
        public void func();
    }
}
