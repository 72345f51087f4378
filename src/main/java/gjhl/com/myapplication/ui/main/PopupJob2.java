/*
 * Shows a fixed-width, untitled dialog that offers up to five recruitment options, each a box with
 * its own confirm button. The host sets the fields through the setters before showing it.
 * smposition decides in onCreateView which boxes are visible, while types, comptype and compid are
 * read when a button is tapped. With types "vip", every confirm button opens the login screen.
 * With "comptype", each button fixes its own companytype code from 1 to 5, compares it with the
 * caller's comptype, opens either an add-company screen or CompanyActivity, then closes the
 * dialog.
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

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.main.Job.AddCompanyActivity;
import gjhl.com.myapplication.ui.main.Job.AddSmallCompanyActivity;
import gjhl.com.myapplication.ui.main.Job.CompanyActivity;
import gjhl.com.myapplication.ui.main.login.LoginActivity;

public class PopupJob2 extends DialogFragment {
    /**
     * Case 1 of the smposition switch pairs compbox with tv_confirm2, and case 2 pairs sjsbox with
     * tv_confirm.
     */
    private View jpbox,smallbox,midbox,compbox,sjsbox;
    private TextView tv_confirm,tv_confirm2,tv_confirm3,tv_confirm4,tv_confirm5;
    private TextView tv_title;
    private TextView compwztop, compwzdec, sjswztop, sjswzdec;
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The dimension arrives as a float in pixels; adding 0.5 before the int cast rounds to the
        // nearest pixel, e.g. 299.6 becomes 300 rather than 299.
        int width = (int) (getResources().getDimension(R.dimen.dialog) + 0.5);
        params.width = width;
        window.setAttributes(params);
        // A ColorDrawable of 0 is fully transparent, so the window adds no background of its own
        // around the inflated layout.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(0));
    }
    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature has to be requested before the dialog receives its content view,
        // which DialogFragment sets only after this method returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = inflater.inflate(R.layout.activity_popupjob2, container, false);
        jpbox = rootView.findViewById(R.id.jpbox);//竞聘
        smallbox = rootView.findViewById(R.id.smallbox);//创建小型企业
        midbox = rootView.findViewById(R.id.midbox);//创建中型企业
        compbox=rootView.findViewById(R.id.compbox);//创建公司
        sjsbox=rootView.findViewById(R.id.sjsbox);//省级三
        tv_title = (TextView) rootView.findViewById(R.id.tv_title);

        compwztop = (TextView)rootView.findViewById(R.id.compwztop);
        compwzdec = (TextView)rootView.findViewById(R.id.compwzdec);
        sjswztop = (TextView)rootView.findViewById(R.id.sjswztop);
        sjswzdec = (TextView)rootView.findViewById(R.id.sjswzdec);
        tv_confirm2 = (TextView) rootView.findViewById(R.id.tv_confirm2);
        tv_confirm = (TextView) rootView.findViewById(R.id.tv_confirm);
        // smposition is 0 unless setSmposition was called first, and values outside 0 to 3 match
        // no case, leaving the boxes as the layout defines them. Cases 1 and 2 also set tv_title
        // and a button label, but the types switch below runs later and overwrites tv_title and
        // tv_confirm whenever types is "vip" or "comptype".
        switch (smposition){
            case 0:
                jpbox.setVisibility(View.GONE);
                smallbox.setVisibility(View.VISIBLE);
                midbox.setVisibility(View.VISIBLE);
                compbox.setVisibility(View.VISIBLE);
                sjsbox.setVisibility(View.VISIBLE);
                break;
            case 1:
                compbox.setVisibility(View.VISIBLE);
                jpbox.setVisibility(View.GONE);
                smallbox.setVisibility(View.GONE);
                midbox.setVisibility(View.GONE);
                sjsbox.setVisibility(View.GONE);
                tv_title.setText("注册您的招聘账号：");
                compwztop.setText("完善的资料更容");
                compwzdec.setText("易吸引高质量人才加入");
                tv_confirm2.setText("注册");
                break;
            case 2:
                sjsbox.setVisibility(View.VISIBLE);//省级三
                compbox.setVisibility(View.GONE);
                jpbox.setVisibility(View.GONE);
                smallbox.setVisibility(View.GONE);
                midbox.setVisibility(View.GONE);
                tv_title.setText("注册您的招聘账号：");
                sjswztop.setText("完善的资料更容");
                sjswzdec.setText("易吸引高质量人才加入");
                tv_confirm.setText("注册");
                break;
            // Hides all five option boxes.
            case 3:
                jpbox.setVisibility(View.GONE);
                sjsbox.setVisibility(View.GONE);//省级三
                compbox.setVisibility(View.GONE);
                smallbox.setVisibility(View.GONE);
                midbox.setVisibility(View.GONE);
                break;
        }
        // Compbox option, code 3. With a positive comptype, the add-company screen opens only when
        // comptype is at least 3 and not 5. For example, comptype 4 opens AddCompanyActivity with
        // "3" and compid, while comptype 5 or 2 opens CompanyActivity with both codes. A comptype
        // of 0 or below opens CompanyActivity with an empty id. Any other types value, including
        // the default "login", makes the tap do nothing.
        tv_confirm2.setOnClickListener(view->{
            switch (types){
                case "vip":
                    LoginActivity.start(getActivity());
                    dismiss();
                    break;
                case "comptype":
                    companytype=3;
                    if (comptype>0){
                        if (comptype>=companytype&&comptype!=5){
                            AddCompanyActivity.start(getActivity(),companytype+"",compid+"");
                        }else {
                            CompanyActivity.start(getActivity(),companytype,compid+"",comptype);
                        }
                    }else {
                        CompanyActivity.start(getActivity(),companytype,"",0);
                    }
                    dismiss();
                    break;
            }
        });
        tv_confirm3=(TextView) rootView.findViewById(R.id.tv_confirm3);
        // Same rule with code 2 but without the exception for 5: comptype 2 through 5 opens
        // AddCompanyActivity with "2", and comptype 1 opens CompanyActivity.
        tv_confirm3.setOnClickListener(view->{
            switch (types){
                case "vip":
                    LoginActivity.start(getActivity());
                    dismiss();
                    break;
                case "comptype":
                    companytype=2;
                    if (comptype>0){
                        if (comptype>=companytype){
                            AddCompanyActivity.start(getActivity(),companytype+"",compid+"");
                        }else {
                            CompanyActivity.start(getActivity(),companytype,compid+"",comptype);
                        }
                    }else {
                        CompanyActivity.start(getActivity(),companytype,"",0);
                    }
                    dismiss();
                    break;
            }

        });
        tv_confirm4=(TextView) rootView.findViewById(R.id.tv_confirm4);
        // With code 1, every positive comptype satisfies comptype >= 1, so AddSmallCompanyActivity
        // opens. CompanyActivity opens only for a comptype of 0 or below.
        tv_confirm4.setOnClickListener(view->{
            switch (types){
                case "vip":
                    LoginActivity.start(getActivity());
                    dismiss();
                    break;
                case "comptype":
                    companytype=1;
                    if (comptype>0){
                        if (comptype>=companytype){
                            AddSmallCompanyActivity.start(getActivity(),companytype+"",compid+"");
                        }else {
                            CompanyActivity.start(getActivity(),companytype,compid+"",comptype);
                        }
                    }else {
                        CompanyActivity.start(getActivity(),companytype,"",0);
                    }
                    dismiss();
                    break;
            }

        });
        tv_confirm5=(TextView) rootView.findViewById(R.id.tv_confirm5);
        // Code 4 skips the comptype check and always opens AddSmallCompanyActivity; compid is
        // passed as "0" if setCompId was never called.
        tv_confirm5.setOnClickListener(view->{
            switch (types){
                case "vip":
                    LoginActivity.start(getActivity());
                    dismiss();
                    break;
                case "comptype":
                    companytype=4;
                    AddSmallCompanyActivity.start(getActivity(),companytype+"",compid+"");
                    dismiss();
                    break;
            }

        });
        // Code 5 compares comptype with 2 rather than with its own code. So comptype 3 opens
        // AddCompanyActivity with "5", while comptype 1 opens CompanyActivity with codes 5 and 1.
        tv_confirm.setOnClickListener(view->{
            switch (types){
                case "vip":
                    LoginActivity.start(getActivity());
                    dismiss();
                    break;
                case "comptype":
                    companytype=5;
                    if (comptype>0){
                        if (comptype>=2){
                            AddCompanyActivity.start(getActivity(),companytype+"",compid+"");
                        }else {
                            CompanyActivity.start(getActivity(),companytype,compid+"",comptype);
                        }
                    }else {
                        CompanyActivity.start(getActivity(),companytype,"",0);
                    }
                    dismiss();
                    break;
            }

        });

        // Cancel closes the dialog without opening any screen.
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(view->{
            dismiss();
        });
        // This runs after the smposition switch, so its title and tv_confirm label win. With the
        // default "login", nothing here changes, and the layout or smposition texts stay.
        switch (types){
            case "vip":
                tv_title.setText("前往开通会员");
                tv_confirm.setText("确定");
                break;
            case "comptype":
                tv_title.setText("选择招聘模式：");
                tv_confirm.setText("进入");
                break;
        }
        return rootView;
    }

    /**
     * Read only in onCreateView, so it must be set before the dialog is shown; a later change has
     * no effect on an open dialog.
     */
    private int smposition;
    public void setSmposition(int smposition){
        this.smposition=smposition;
    }
    private int id;
    private int postionid;
    private CancleBack back;
    public interface CancleBack{
        void func();
    }
    public void setBack(CancleBack back){
        this.back = back;
    }
    /**
     * Read at creation for the texts and again on each tap. A change after showing alters what the
     * buttons do but not what they say.
     */
    private String types="login";//vip开通会员,comptype企业类型
    public void setTypes(String types){this.types=types;}
    /**
     * A comptype of 0 or below takes the branches that pass an empty id. companytype is
     * overwritten by whichever confirm button is tapped.
     */
    private int comptype,compid,companytype;
    public void setCompType(int campantype){this.comptype=campantype;}
    public void setCompId(int campantyid){this.compid=campantyid;}
    public void setId(int id){
        this.id=id;
    }
    public void setPostionid(int postionid){this.postionid=postionid;}
    private TextView tvCache;
    public void setTvCache(TextView tvCache){this.tvCache = tvCache;}
}
