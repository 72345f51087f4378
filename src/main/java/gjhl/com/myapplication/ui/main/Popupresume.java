/*
 * Shows a small untitled dialog with two resume choices. One opens ResumeUserInfoActivity to fill
 * in a new resume. The other opens MyResumeActivity with the type, company id and job id given
 * earlier through the setters. Tapping the backdrop or the close icon only dismisses the dialog.
 * The setters must run before the second choice is tapped, because onClick reads those fields only
 * at that moment.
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
import android.widget.ImageView;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.Job.MyResumeActivity;
import gjhl.com.myapplication.ui.main.Job.ResumeUserInfoActivity;

public class Popupresume extends DialogFragment implements View.OnClickListener{
    private int smposition;
    private CancleBack back;
    private View vAll;
    private ImageView closebox;
    private int id;
    private TextView tvCache;
    private String types = "login";
    private TextView tv_title,tv_newresume,tv_oldresume;
    /**
     * Only mjobid gets the empty-string default here. mtypes and mcompid stay null until setTypes
     * and setCompid run, and they are passed to MyResumeActivity as they are.
     */
    private String mtypes,mcompid,mjobid = "";
    private int mpostionid,comptype;
    @Override
    public void onStart() {
        super.onStart();
        Window win = this.getDialog().getWindow();
        /** 一些必须的属性*/
        WindowManager.LayoutParams params = win.getAttributes();
        // Adding 0.5 before the int cast rounds the dimension to the nearest pixel instead of
        // cutting off the fraction, e.g. 300.6 becomes 301 rather than 300.
        params.width=(int)(getResources().getDimension(R.dimen.dialog)+0.5);
        win.setAttributes(params);
        // A ColorDrawable with color 0 is fully transparent, so the default dialog frame
        // disappears and only the inflated layout is drawn.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog's content is set, and
        // DialogFragment sets it only after onCreateView returns.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        View view = inflater.inflate(R.layout.activity_popupresume, container, false);
        tv_title = (TextView) view.findViewById(R.id.tv_title);
        vAll = view.findViewById(R.id.vAll);
        vAll.setOnClickListener(this);
        closebox = (ImageView) view.findViewById(R.id.closebox);
        closebox.setOnClickListener(this);
        tv_newresume = (TextView) view.findViewById(R.id.tv_newresume);
        tv_newresume.setOnClickListener(this);
        tv_oldresume = (TextView) view.findViewById(R.id.tv_oldresume);
        tv_oldresume.setOnClickListener(this);
        return view;
    }

    public void setSmposition(int smposition) {
        this.smposition = smposition;
    }

    public void setBack(CancleBack back) {
        this.back = back;
    }


    public void setPostionid(int postionid) {
        this.mpostionid = postionid;
    }

    public void setTypes(String types) {
        this.mtypes = types;
    }

    /** The posting the resume is sent for (sent along with it). */
    public void setJobid(String jobid) {
        this.mjobid = jobid;
    }

    public void setCompid(String compid) {
        this.mcompid = compid;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // The full-size backdrop view and the close icon both dismiss the dialog without
            // starting anything.
            case R.id.vAll:
                dismiss();
                break;
            case R.id.closebox:
                dismiss();
                break;
            case R.id.tv_newresume:
                ResumeUserInfoActivity.start(getActivity(),"");
                dismiss();
                break;
            case R.id.tv_oldresume:
                MyResumeActivity.start(getActivity(),mtypes,mcompid,mjobid);
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface CancleBack {
        public void func();
    }
}
