/*
 * Shows a dialog for one step of entering a work entry, selected by the string from
 * setType(String): "1" shows a three-column paged grid of positions, "2" a work-period section,
 * and "3" a company-name field. setType(String) must be called before the view is created, because
 * init reads type. Tapping the outer area or the close icon dismisses the dialog. The submit icon
 * routes by type to requestAddResume, and type "3" first URL-encodes the typed company name into
 * resumecomp and rejects blank input.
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
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.ZWListApi;
import gjhl.com.myapplication.http.httpObject.ZWListBean;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Job.JobZWListAdapter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

//弹框
public class PopupmenuBoxContinu extends DialogFragment implements View.OnClickListener {
    private View rootView;
    private View vAll;
    private ImageView closebox;
    private TextView tv_title;
    private View tv_zw;
    private View tv_time;
    private View tv_rescomp;
    private TextView tv_line2;
    private String type;
    private SwipeRec mSwipeRec;
    private String id;
    private EditText editText;
    private ImageView sucsubmit;
    private String yearfrom;
    private String yearto;
    private String monthfrom;
    private String monthto;
    /**
     * Holds the URL-encoded company name from the last type "3" submit; for example, "A B" becomes
     * "A+B".
     */
    public String resumecomp;
    /**
     * Written only by the setType(int) overload.
     */
    private int zwid;
    /**
     * 设定外层布局
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        float width = this.getResources().getDimension(R.dimen.dialog2);
        // The dialog2 dimension is rounded to the nearest pixel by adding 0.5 before truncating to
        // an int.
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
        rootView = inflater.inflate(R.layout.activity_optionmenuboxcontinu, container, false);
        init();
        return rootView;
    }
    private void init() {
        vAll = rootView.findViewById(R.id.vAll);
        vAll.setOnClickListener(this);
        closebox = (ImageView) rootView.findViewById(R.id.closebox);
        closebox.setOnClickListener(this);
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        tv_zw =  rootView.findViewById( R.id.tv_zw);
        tv_time = rootView.findViewById( R.id.tv_time);
        tv_rescomp = rootView.findViewById(R.id.tv_rescomp);
        tv_line2 = (TextView) rootView.findViewById( R.id.tv_line2);
        editText = (EditText) rootView.findViewById(R.id.editText);
        sucsubmit = (ImageView) rootView.findViewById(R.id.sucsubmit);
        sucsubmit.setOnClickListener(this);
        //type
        if (type.equals("1")) {
            tv_title.setText("选择工作过的职位");
            tv_zw.setVisibility(View.VISIBLE);
            mSwipeRec = new SwipeRec<ZWListBean.Lists>();
            mSwipeRec.setmColumn(3);
            JobZWListAdapter adapter = new JobZWListAdapter();
            // requestZWlist is handed in as the loader for page indexes. mSwipeRec is created only
            // for type "1", which is the only branch that loads the grid.
            mSwipeRec.initAdapterF((index)->{requestZWlist(index);}, PopupmenuBoxContinu.this, rootView,adapter);
        } else if (type.equals("2")) {
            tv_title.setText("选择工作周期");
            tv_time.setVisibility(View.VISIBLE);
            // For type "2" the position section is hidden explicitly while the period section is
            // shown.
            tv_zw.setVisibility(View.GONE);
        } else if (type.equals("3")) {
            tv_title.setText("输入工作过企业名称");
            tv_rescomp.setVisibility(View.VISIBLE);
            // For type "3" both the divider and the period section are hidden, leaving only the
            // company-name input.
            tv_line2.setVisibility(View.GONE);
            tv_time.setVisibility(View.GONE);
        }
    }
    public void setType(String type) {
        this.type = type;
    }
    /**
     * This overload writes zwid, not type, so passing a number does not change which section init
     * shows.
     */
    public void setType(int zwid) {
        this.zwid = zwid;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closebox:
                dismiss();
                break;
            case R.id.vAll:
                dismiss();
                break;
            case R.id.sucsubmit:
              // Types "1" and "2" submit straight away, while "3" validates the typed name first.
              // Any other type does nothing on submit.
              if (type.equals("1")){
                  requestAddResume();
              } else if (type.equals("2")) {
                  requestAddResume();
              } else if (type.equals("3")) {
                  resumecomp = editText.getText().toString();
                  try {
                      // UTF-8 is a charset every Java platform must support, so the catch is not
                      // expected to run.
                      resumecomp = URLEncoder.encode(resumecomp,"UTF-8");
                  } catch (UnsupportedEncodingException e) {
                      e.printStackTrace();
                  }
                  // The blank check uses the raw text trimmed, so input made only of spaces is
                  // rejected. resumecomp has already been encoded by then and keeps that value.
                  if (editText.getText().toString().trim().equals("")) {
                      Toast.makeText(getContext(),"请输入您工作过的企业名称",Toast.LENGTH_SHORT).show();
                      return;
                  }
                  requestAddResume();
              }
              break;
        }
    }
    private void requestAddResume() {

    }


    private void requestZWlist(int page) {
        // The same position request as in PopupmenuBox: the user id, the page index from mSwipeRec
        // and a fixed page size of 12, with the reply's list passed to setData.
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
