/*
 * Shows a dialog with a three-column paged list of benefit options and hands the chosen set back
 * to the caller. The caller sets the starting selection with setFldy and a receiver with
 * setbackDataToActivity before the view is created. init preselects that value in the adapter, and
 * the adapter's callback keeps mfldy current as the user picks items. SwipeRec asks requestDylist
 * for each page and shows each reply. The apply and submit buttons pass the latest mfldy to the
 * receiver; the backdrop and close button only dismiss.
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

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.DyListApi;
import gjhl.com.myapplication.http.httpObject.ZWListBean;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Job.JobDYListAdapter;

import java.util.HashMap;
import java.util.Map;

public class PopupmenuDy extends DialogFragment implements View.OnClickListener {

    private View rootView;
    private View vAll;
    private EditText editText;
    private String type;
    /**
     * Current selection: seeded by setFldy, replaced on every adapter callback, and sent back on
     * apply or submit.
     */
    private String mfldy;
    private View tv_zw;
    private TextView tv_application,tv_title;
    private TextView tv_wz;
    private TextView tv_line2;
    private String id;
    public String sContent;

    private BackDataToActivity mbackDataToActivity;
    private ImageView closebox,sucsubmit;
    private SwipeRec mSwipeRec;

    /**
     * The window exists only from here on, so its size is set here. The dimension in pixels is
     * rounded to the nearest whole pixel by adding 0.5 before the int cast, e.g. 599.6 becomes
     * 600. The transparent decor background removes the window's default frame, so only the
     * inflated layout is drawn.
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

        // A window feature has to be requested before the dialog's content is set, so this comes
        // ahead of the inflate.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.activity_optionmenudy, container, false);
        init();
        return rootView;
    }

    private void init() {
        vAll = rootView.findViewById(R.id.vAll);
        vAll.setOnClickListener(this);
        closebox = rootView.findViewById(R.id.closebox);
        closebox.setOnClickListener(this);
        tv_application = rootView.findViewById(R.id.tv_application);
        tv_title = rootView.findViewById(R.id.tv_title);
        tv_wz = rootView.findViewById(R.id.tv_wz);
        tv_zw = rootView.findViewById(R.id.tv_zw);
        tv_line2 = rootView.findViewById(R.id.tv_line2);
        editText = rootView.findViewById(R.id.editText);
        sucsubmit = rootView.findViewById(R.id.sucsubmit);
        sucsubmit.setOnClickListener(this);

        tv_title.setText("请选择福利待遇");
        tv_zw.setVisibility(View.VISIBLE);
        tv_wz.setVisibility(View.VISIBLE);
        tv_application.setVisibility(View.VISIBLE);
        tv_application.setOnClickListener(this);
        mSwipeRec = new SwipeRec();
        mSwipeRec.setmColumn(3);
        JobDYListAdapter adapter = new JobDYListAdapter();
        // The lambda parameter shadows the field, and the callback stores each new selection so
        // that either button sends the latest value.
        adapter.setwBack(mfldy -> this.mfldy = mfldy);
        // setFldy must have been called first, because isEmpty is called on mfldy here. An empty
        // string leaves the adapter without a preselection.
        if(!mfldy.isEmpty()){
            adapter.setFldystr(mfldy);
        }
        // SwipeRec calls the lambda with a page number whenever it needs data for the list.
        mSwipeRec.initAdapterF(page -> requestDylist(page), this,rootView, adapter);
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
        void inputDataToActivity(String fldy);
    }
    public interface CancleBack{
        void func();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The backdrop and close button dismiss without reporting anything.
            case R.id.vAll:
                dismiss();
                break;
            case R.id.closebox:
                dismiss();
                break;
            case R.id.tv_application:
                dismiss();
                // The dialog is dismissed before the result is reported. The receiver must already
                // be set, because it is called without a check.
                mbackDataToActivity.inputDataToActivity(mfldy);
                break;
            case R.id.sucsubmit:
                dismiss();
                mbackDataToActivity.inputDataToActivity(mfldy);
                break;
        }
    }

    /**
     * Requests one page of twelve items for the stored user. The user id becomes a string by
     * concatenation with an empty string. The reply is cast to ZWListBean, and its list is handed
     * to SwipeRec.
     */
    private void requestDylist(int page) {

        DyListApi api = new DyListApi();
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
    private CancleBack back;
    public void setBack(CancleBack back){
        this.back = back;
    }
}
