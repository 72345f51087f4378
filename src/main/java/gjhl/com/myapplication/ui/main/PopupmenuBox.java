/*
 * Shows a dialog whose content depends on the type string from setType: "1" lists positions in a
 * three-column paged grid, and "2" to "5" each reveal one section with its own title. setType must
 * be called before the view is created, because init calls type.equals. On creation the dialog
 * also asks the server for the user's resume and keeps its id, and a position tapped in the grid
 * is stored in zw_id. Both submit controls send id and zw_id in an edit-resume request. A status
 * of 1 closes the dialog and the keyboard, and any other status shows the server's message.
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
import gjhl.com.myapplication.http.httpObject.ZWListBean;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Job.JobZWListAdapter;

import java.util.HashMap;
import java.util.Map;

//弹框
public class PopupmenuBox extends DialogFragment implements View.OnClickListener {
    private View rootView;
    private View vAll;
    private ImageView closebox;
    private TextView tv_title;
    private TextView tv_wz;
    private View tv_zw;
    private View tv_mb;
    private View tv_zl;
    private View tv_jl;
    private View tv_gy;
    private TextView tv_line2;
    private String type;
    private SwipeRec mSwipeRec;
    /**
     * Set by the grid adapter's callback and stays null until a position is tapped. A later tap
     * replaces the earlier choice.
     */
    private String zw_id;
    /**
     * Filled asynchronously by the reply to requestResumeInfos, and stays null until that reply
     * arrives.
     */
    private String id;
    public String sContent;
    private TextView tv_application;
    private EditText editText;
    private ImageView sucsubmit;
    /**
     * 设定外层布局
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Same rounding as the other dialogs, using the dialog2 dimension: the pixel width plus
        // 0.5, truncated to an int.
        float width = this.getResources().getDimension(R.dimen.dialog2);
        params.width = (int) (width + 0.5);
        window.setAttributes(params);
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    /*
     * 添加外层布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //去除标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.activity_optionmenubox, container, false);
        init();
        // The resume request starts as soon as the view is built, so its id is ready before the
        // user can pick and submit.
        requestResumeInfos();
        return rootView;
    }
    private void init() {
        vAll = rootView.findViewById(R.id.vAll);
        vAll.setOnClickListener(this);
        closebox = (ImageView) rootView.findViewById(R.id.closebox);
        closebox.setOnClickListener(this);
        tv_application = (TextView) rootView.findViewById(R.id.tv_application);
        tv_application.setOnClickListener(this);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_wz = (TextView) rootView.findViewById(R.id.tv_wz);
        tv_zw =  rootView.findViewById( R.id.tv_zw);
        tv_mb = rootView.findViewById( R.id.tv_mb);
        tv_zl = rootView.findViewById( R.id.tv_zl);
        tv_jl = rootView.findViewById(R.id.tv_jl);
        tv_gy = rootView.findViewById(R.id.tv_gy);
        tv_line2 = (TextView) rootView.findViewById( R.id.tv_line2);
        editText = (EditText) rootView.findViewById(R.id.editText);
        sucsubmit = (ImageView) rootView.findViewById(R.id.sucsubmit);
        sucsubmit.setOnClickListener(this);
        //type
        if (type.equals("1")) {
            tv_title.setText("全部职位");
            tv_zw.setVisibility(View.VISIBLE);
            tv_wz.setVisibility(View.VISIBLE);
            tv_application.setVisibility(View.VISIBLE);
            mSwipeRec = new SwipeRec<ZWListBean.Lists>();
            // Three columns; together with the page size of 12 in requestZWlist, a full page fills
            // four rows.
            mSwipeRec.setmColumn(3);
            JobZWListAdapter adapter = new JobZWListAdapter();
            adapter.setwBack(zw_id->{
                this.zw_id = zw_id;
            });
            // requestZWlist is handed in as the loader callback for page indexes. mSwipeRec exists
            // only for type "1".
            mSwipeRec.initAdapterF((index)->{requestZWlist(index);}, PopupmenuBox.this, rootView,adapter);
        } else if (type.equals("2")) {
            tv_title.setText("全部模板");
            tv_mb.setVisibility(View.VISIBLE);
        } else if (type.equals("3")) {
            tv_title.setText("我的基本资料");
            tv_zl.setVisibility(View.VISIBLE);
        } else if (type.equals("4")) {
            tv_title.setText("我的工作经历");
            tv_jl.setVisibility(View.VISIBLE);
        } else if (type.equals("5")) {
            tv_title.setText("我的个人签名");
            tv_gy.setVisibility(View.VISIBLE);
            // Only type "5" hides tv_line2.
            tv_line2.setVisibility(View.GONE);
        }
    }
    public void setType(String type) {
        this.type = type;
    }


    private void requestResumeInfos() {
        ResumeDecApi resumeDecApi = new ResumeDecApi();
        Map<String, String> params = new HashMap<>();
        params.put("user_id","" + UserSave.getSpUserId(getActivity()));
        resumeDecApi.setPath(params);
        // Only the resume id is kept from the reply; it is what requestEditResume sends as "id".
        resumeDecApi.setwBack(resumeBean->{
            this.id = resumeBean.getId();
        });
        resumeDecApi.request((RxAppCompatActivity) getActivity());
    }

    @Override
    public void onClick(View v) {
        // closebox and vAll both dismiss. sucsubmit and tv_application both submit, but
        // tv_application is made visible only for type "1".
        switch (v.getId()) {
            case R.id.closebox:
                dismiss();
                break;
            case R.id.vAll:
                dismiss();
                break;
            case R.id.sucsubmit:
                requestEditResume();
                break;
            case R.id.tv_application:
                requestEditResume();
                break;
        }
    }

    private void requestEditResume() {
        PostEditResume editResume = new PostEditResume();
        Map<String,Object> params = new HashMap<>();
        params.put("id",id);
        params.put("zwid",zw_id);
        // The user id is turned into a string by concatenation, as in the other requests.
        params.put("user_id",""+UserSave.getSpUserId(getActivity()));
        editResume.setPath(params);
        editResume.setwBack(bean->{
            // A status of 1 counts as success. The keyboard is hidden after dismiss so no input
            // stays open over the activity.
            if (bean.getStatus() == 1) {
                vAll.setVisibility(View.GONE);
                dismiss();
                KeyboardUtil.dismiss(getActivity());
            } else {
                Toast.makeText((RxAppCompatActivity) getActivity(),bean.getInfo(),Toast.LENGTH_SHORT).show();
            }
        });
        editResume.request((RxAppCompatActivity) getActivity());
    }
    /**
     * The page size is fixed at 12. The page index comes from mSwipeRec, and the reply's list is
     * passed to setData.
     */
    private void requestZWlist(int page) {
        ZWListApi zw = new ZWListApi();
        Map<String , String> params = new HashMap<>();
        params.put("user_id","" + UserSave.getSpUserId(getActivity()));
        params.put("page",page+"");
        params.put("num","12");
        zw.setPath(params);
        zw.setwBack(bean->{
            mSwipeRec.setData(bean.getLists());
        });
        zw.request((RxAppCompatActivity) getActivity());
    }
}
