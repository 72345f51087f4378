/*
 * Shows a dialog with a paged list from ZWListApi and applies the entry the user taps. The
 * adapter, in type 2, calls back with an id and a title. The handler stores them, writes the title
 * into the TextView given by setTextzw, reports both to the activity given by
 * setbackDataToActivity, and then dismisses, so both must be set before a tap. SwipeRecFlex pulls
 * pages through requestZWlist. The class also holds a request that reads the resume id and one
 * that posts the chosen entry with that id; id links the two, so the read has to finish before the
 * post.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.PostEditResume;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.http.encapsulation.ZWListApi;
import gjhl.com.myapplication.http.httpObject.ResumeBean;
import gjhl.com.myapplication.http.httpObject.ResumeListBean;
import gjhl.com.myapplication.http.httpObject.ZWListBean;
import gjhl.com.myapplication.ui.common.SwipeRecFlex;
import gjhl.com.myapplication.ui.main.Job.JobZWList2Adapter;
import gjhl.com.myapplication.ui.main.Job.ResumeUserInfoActivity;

import java.util.HashMap;
import java.util.Map;

public class Popupmenuzw extends DialogFragment implements View.OnClickListener {

    private View rootView;
    private View vAll;
    private String type;

    private View tv_zw;
    private TextView tv_application,tv_title;

    private String id;
    public String sContent;

    /**
     * Typed as the concrete activity rather than the nested interface, and called with the chosen
     * id and title.
     */
    private ResumeUserInfoActivity mbackDataToActivity;
    private ImageView closebox;
    private SwipeRecFlex mSwipeRec;

    /**
     * Last tapped entry; zw_id is also the value that requestEditResume posts.
     */
    private String zw_name;
    private String zw_id;

    /**
     * The caller's view that shows the chosen title. It is set only through setTextzw and is used
     * without a null check.
     */
    private TextView tvzw;

    /**
     * Sets the same width as PopupmenuDy, from R.dimen.dialog2 rounded to the nearest pixel, and
     * clears the window background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = dialogWindow.getAttributes();
        float width = getResources().getDimension(R.dimen.dialog2);
        layoutParams.width = (int)(width+0.5);
        dialogWindow.setAttributes(layoutParams);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {

        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.activity_optionmenuzw, container, false);
        init();
        return rootView;
    }

    public void setbackDataToActivity(ResumeUserInfoActivity back){
        mbackDataToActivity = back;
    }

    private void init() {
        vAll = rootView.findViewById(R.id.vAll);
        vAll.setOnClickListener(this);
        closebox = rootView.findViewById(R.id.closebox);
        closebox.setOnClickListener(this);
        tv_application = rootView.findViewById(R.id.tv_application);
        tv_application.setOnClickListener(this);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_zw = rootView.findViewById(R.id.tv_zw);

        mSwipeRec = new SwipeRecFlex();
        JobZWList2Adapter adapter = new JobZWList2Adapter();
        // Type 2 selects the adapter's mode for this list; PopupmenuEdu uses 1 with the same
        // adapter.
        adapter.setType(2);
        adapter.setwBack(new JobZWList2Adapter.WBack() {
            @Override
            public void func(String idd, String title) {
                zw_id = idd;
                zw_name = title;
                tvzw.setText(zw_name);
                mbackDataToActivity.inputDataToActivity(zw_id,zw_name);
                dismiss();
            }
        });
        mSwipeRec.initAdapterF(page -> requestZWlist(page), this,rootView, adapter);
    }

    public void setType(String type){
        this.type = type;
    }


    /**
     * Reads the resume for the stored user and keeps its id. The value arrives with the reply, so
     * id stays null until then.
     */
    private void requestResumeInfos() {

        ResumeDecApi api = new ResumeDecApi();
        Map<String,String> path = new HashMap<>();
        path.put("user_id",""+ UserSave.getSpUserId(getActivity()));
        api.setPath(path);
        api.setwBack(bean -> {
            ResumeListBean resumeListBean = (ResumeListBean) bean;
            id = resumeListBean.getId();
        });
        api.request((RxAppCompatActivity) getActivity());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.vAll:
                dismiss();
                break;
            case R.id.closebox:
                dismiss();
                break;
        }
    }

    /**
     * Posts the resume id and the chosen entry id with the user id. id and zw_id are sent as they
     * are, so both need values first. Status 1 hides the backdrop, dismisses the dialog and closes
     * the keyboard; any other status shows the reply's info text as a toast.
     */
    private void requestEditResume() {

        PostEditResume resume = new PostEditResume();
        Map<String,Object> path = new HashMap<>();
        path.put("id",id);
        path.put("zwid",zw_id);
        path.put("user_id",""+UserSave.getSpUserId(getActivity()));
        resume.setPath(path);
        resume.setwBack(bean -> {
            ResumeBean bean1 = (ResumeBean) bean;
            if(bean1.getStatus()==1){
                vAll.setVisibility(View.GONE);
                dismiss();
                KeyboardUtil.dismiss(getActivity());
            }else{
                Toast.makeText((RxAppCompatActivity) getActivity(),bean1.getInfo(),Toast.LENGTH_SHORT).show();
            }
        });
        resume.request((RxAppCompatActivity) getActivity());
    }

    /**
     * Loads twelve entries per page and casts the reply to ZWListBean before passing its list to
     * SwipeRecFlex.
     */
    private void requestZWlist(int page) {

        ZWListApi api = new ZWListApi();
        Map<String, String> path = new HashMap<>();
        path.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        path.put("page", ""+page);
        path.put("num", "12");
        api.setPath(path);
        api.setwBack(bean -> {
            ZWListBean bean1 = (ZWListBean) bean;
            mSwipeRec.setData(bean1.getLists());
        });

        api.request((RxAppCompatActivity) getActivity());
    }

    public void setTextzw(TextView textzw) {
        tvzw = textzw;
    }

    /**
     * Has the same callback shape as the one the activity field is called with, but the field is
     * typed as the activity itself.
     */
    public interface BackDataToActivity{
        void inputDataToActivity(String string,String title);
    }
}
