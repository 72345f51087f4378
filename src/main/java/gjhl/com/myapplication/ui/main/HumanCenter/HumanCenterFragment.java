/*
 * Builds the personal-centre screen. On first view creation it looks up its widgets, attaches
 * click handlers that open the login, profile, follow, praise, feedback, gift, settings and VIP
 * screens, and fires three network requests. requestUserIndex fills the header from the user-index
 * response, or shows the logged-out defaults when the stored user id is 0; it runs on creation, on
 * pull-to-refresh and after activity results. The handlers decide login state by comparing the
 * name label with the text that initNoLogin writes, and the two count requests store values that
 * ivFb later passes on.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.ScrollUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CompanyJopNumApi;
import gjhl.com.myapplication.http.encapsulation.ResumeNumApi;
import gjhl.com.myapplication.http.encapsulation.SavaInfoApi;
import gjhl.com.myapplication.http.encapsulation.UserIndexApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.main.BaseFragment;
import gjhl.com.myapplication.ui.main.Collection.CollectionActivity;
import gjhl.com.myapplication.ui.main.DialogActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.dynamic.CommentActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.dynamic.FollowActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.dynamic.PraiseActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.item.FeedBackActivity;
import gjhl.com.myapplication.ui.main.HumanCenter.vip.VipCenterActivity;
import gjhl.com.myapplication.ui.main.login.LoginActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class HumanCenterFragment extends BaseFragment {

    private static final String TAG = "HumanCenterFragment";

    private static final int REQUEST_IMAGE = 1002;

    private TextView tvUserName;

    private ImageView ivFace;
    private TextView tvVipEndTime;
    private TextView tvPraiseNum;
    private TextView tvFollowNum;
    private TextView tvFansNum;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public ArrayList<String> adapterImages;

    private ArrayList<String> originImages;
    /**
     * Counts kept as strings for MyFbActivity. They stay "0" until the matching request returns
     * status 1, and they are fetched only on view creation, not on pull-to-refresh.
     */
    private String companyjobnum = "0";
    private String resumenum = "0";

    public static HumanCenterFragment newInstance() {
        return new HumanCenterFragment();
    }
    private Context mContext;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView, so the handlers and the first requests are set
        // up only once; later calls return the same view without fetching again.
        if (rootView == null){
            rootView = inflater.inflate(R.layout.fragment_human_center, container, false);
            // findView must run first: the handlers, initNoLogin and requestUserIndex all read the
            // fields it assigns, including mSwipeRefreshLayout, which is used a few lines below.
            findView();
            userInfoEdit();
            vFace();
            vMySeting();
            vProfileEdit();
            vthreeEdit();
            ivSetting();
            requestCompanyJobNum();
            requestResumeNum();
            ivFb();
            tvPraise();
            tvComments();
            tvFans();
            vComment(); // my comments (CommentActivity) open from the centre too
            tvCollect();
            vGift();
            vFeedBack();
            scrollView_Touch();
            tvService();
            tvVipEndTime();
            // Pull-to-refresh reloads only the user-index data; the job and resume counts are left
            // as they are.
            mSwipeRefreshLayout.setOnRefreshListener(() -> requestUserIndex());
            requestUserIndex();
            ScrollUtil.conflict(rootView.findViewById(R.id.sv),mSwipeRefreshLayout);
        }

        return rootView;
    }

    private void scrollView_Touch(){
        final ScrollView sv = rootView.findViewById(R.id.sv);
    }



    private void findView(){
        tvUserName = rootView.findViewById(R.id.tvUserName);
        ivFace = rootView.findViewById(R.id.ivFace);
        tvVipEndTime = rootView.findViewById(R.id.tvVipEndTime);
        tvPraiseNum = rootView.findViewById(R.id.tvPraiseNum);
        tvFollowNum = rootView.findViewById(R.id.tvFollowNum);
        tvFansNum = rootView.findViewById(R.id.tvFansNum);
        topbgbox=rootView.findViewById(R.id.topbgbox);
        mSwipeRefreshLayout = rootView.findViewById(R.id.swipeLayout);
    }

    private void vFeedBack(){
        rootView.findViewById(R.id.vFeedBack).setOnClickListener(v -> FeedBackActivity.start(getActivity()));
    }

    private void vComment(){
        // Passes this fragment along with the activity, as tvComments, tvFans and tvPraise also do
        // for their screens.
        rootView.findViewById(R.id.vComment).setOnClickListener(v -> CommentActivity.start(getActivity(),this));
    }

    private void tvCollect(){
        rootView.findViewById(R.id.tvCollect).setOnClickListener(v -> CollectionActivity.start(getActivity()));
    }

    private void vGift(){
        rootView.findViewById(R.id.vGift).setOnClickListener(v -> GiftActivity.start(getActivity()));
    }
    private void tvService(){
        rootView.findViewById(R.id.tvService).setOnClickListener(v -> QuestionActivity.start(getActivity()));
    }

    private void tvVipEndTime(){
        rootView.findViewById(R.id.tvVipEndTime).setOnClickListener(v -> VipCenterActivity.start(getActivity()));
    }

    private void tvComments(){
        // FollowActivity is opened with 1 here and with 2 from tvFans, so one screen serves both
        // buttons.
        rootView.findViewById(R.id.tvComments).setOnClickListener(v -> FollowActivity.start(getActivity(),this,1));
    }

    private void tvFans(){
        rootView.findViewById(R.id.tvFans).setOnClickListener(v -> FollowActivity.start(getActivity(),this,2));
    }

    private void tvPraise(){
        rootView.findViewById(R.id.tvPraise).setOnClickListener(v-> {
            PraiseActivity.start(getActivity(),this,1);
        });
    }

    private void ivSetting(){
        rootView.findViewById(R.id.ivSetting).setOnClickListener(v -> {
            SettingActivity.start(getActivity());
        });
    }




    private void ivFb(){
        // companyjobnum and resumenum are read at click time, so a click made before the count
        // requests return passes "0" for each.
        rootView.findViewById(R.id.ivFb).setOnClickListener(v -> MyFbActivity.start(getActivity(),companyjobnum,resumenum));
    }

    /**
     * Resets the header to the logged-out defaults. The "未登录" name text written here is what the
     * login checks in the click handlers compare against.
     */
    public void initNoLogin(){
        ivFace.setImageResource(R.drawable.round_gray_header);
        tvUserName.setText("未登录");
        tvVipEndTime.setText("您还没有加入搜站网");
        tvPraiseNum.setText("0");
        tvFollowNum.setText("0");
        tvFansNum.setText("0");
    }
    /**
     * Assigned in findView; requestUserIndex sets the downloaded mybg image as its background.
     */
    View topbgbox;
    private void vDesign(){
    }

    /**
     * 请求个人中心数据
     */
    public void requestUserIndex() {
        final UserIndexApi api = new UserIndexApi();
        api.setSwipeRefreshLayout(mSwipeRefreshLayout);
        Map<String, Object> path = new HashMap<>();
        // The id is sent as returned, while the two count requests send it converted to a string.
        path.put("user_id", UserSave.getSpUserId(this.getActivity()));
        api.setPath(path);

        api.setwBack(user -> {
            // Only status 1 updates the header; any other status leaves the current values on
            // screen.
            if(user.getStatus() == 1){
                final User.ListsBean lists=user.getLists();
                ImageLoad.load(getActivity(),ivFace,lists.getFace());
                setText(R.id.tvUserName,lists.getNickname());
                lists.getReg_time();
                // Shows the number of days since joining first, e.g. reg_time 12 gives 加入搜站网第12天;
                // a non-empty end_time then replaces that text.
                tvVipEndTime.setText("加入搜站网第"+ lists.getReg_time()+"天");
                String end_time = lists.getEnd_time();
                if(end_time != null && !end_time.equals("")){
                    tvVipEndTime.setText(end_time);
                }

                tvPraiseNum.setText(lists.getPraise());
                tvFollowNum.setText(lists.getFollow());
                tvFansNum.setText(lists.getFans());
                if(!lists.getMybg().isEmpty()){
                    // 后台线程下载背景图，再回到主线程设置
                    new Thread(new Runnable(){
                        @Override
                        public void run() {
                            try {
                                // On an IOException while opening or reading the stream, the trace
                                // is printed and topbgbox keeps its previous background.
                                URL pictureUrl = new URL(lists.getMybg());
                                InputStream in = pictureUrl.openStream();
                                final Drawable d = Drawable.createFromStream(in, "src");
                                in.close();
                                final Activity activity = getActivity();
                                // The download can finish after the fragment is detached, when
                                // getActivity returns null; the drawable is then dropped instead
                                // of posted.
                                if (activity == null) {
                                    return;
                                }
                                activity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        topbgbox.setBackground(d);
                                    }});
                            } catch (IOException e) {
                                e.printStackTrace();
                            }

                        }}).start();
                }
            }
        });
        // A stored user id of 0 means no logged-in user, so no request is sent.
        if (UserSave.getSpUserId(this.getActivity()) != 0){
            api.request((RxAppCompatActivity)getActivity());
        }else {
            initNoLogin(); // e.g. back from a logout: the centre shows the logged-out state again
            // No request will end the refresh here, so the spinner is stopped by hand.
            mSwipeRefreshLayout.setRefreshing(false);
        }

    }private void userInfoEdit(){
        rootView.findViewById(R.id.userInfoEdit).setOnClickListener(v->{
            // Login state is read from the name label: a logged-out user goes to login, and any
            // other user goes to the profile detail screen.
            if(tvUserName.getText().toString().equals("未登录")){

                LoginActivity.start(getActivity());
            }else {
                HumanDetailActivity.start(getActivity());
            }
        });
    }

    private void requestCompanyJobNum(){
        final CompanyJopNumApi api=new CompanyJopNumApi();
        Map map = new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(getActivity()) + "");
        api.setPath(map);
        api.setwBack(bean -> {
            // Only status 1 stores the count; otherwise the previous value, "0" at first, stays.
            if(bean.getStatus()==1){
                companyjobnum=bean.getNumscount();
            }
        });
        // The cast requires the host activity to be an RxAppCompatActivity, as every request in
        // this fragment does.
        api.request((RxAppCompatActivity)getActivity());
    }

    private void requestResumeNum(){
        final ResumeNumApi api=new ResumeNumApi();
        Map map = new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(getActivity()) + "");
        api.setPath(map);
        api.setwBack(bean -> {
            if(bean.getStatus()==1){
                resumenum=bean.getNumscount();
            }
        });
        api.request((RxAppCompatActivity)getActivity());
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3 comes from vProfileEdit's ModifySignActivity. With RESULT_OK the returned sign is
        // saved first, and the header reloads only in the save callback, so the reload shows the
        // new sign.
        if (requestCode == 3 && resultCode == android.app.Activity.RESULT_OK) {
            // the sign written in ModifySignActivity is saved here (HumanDetailActivity saves its own)
            SavaInfoApi api = new SavaInfoApi();
            Map<String, Object> path = new HashMap<>();
            path.put("user_id", UserSave.getSpUserId(getActivity()));
            path.put("sign", data.getStringExtra("sign"));
            api.setPath(path);
            api.setwBack(bean -> requestUserIndex());
            api.request((RxAppCompatActivity) getActivity());
            // Without this return the header would also reload at once, before the save finished.
            return;
        }
        // Every other result reloads the header, including a cancelled code 3, login code 1997 and
        // image-dialog code 2019.
        requestUserIndex();
    }

    private void vFace(){
        rootView.findViewById(R.id.vFace).setOnClickListener(v->{
            if(tvUserName.getText().toString().equals("未登录")){
                // Login is started for a result here, so onActivityResult reloads the header
                // afterwards; the other handlers open login through LoginActivity.start instead.
                startActivityForResult(new Intent(getActivity(), LoginActivity.class),1997);
            }else {
                Intent intent = new Intent(getActivity(), DialogActivity.class);
                Bundle bundle = new Bundle();
                // vMySeting sends icobg with the same code 2019, so onActivityResult treats both
                // the same way and reloads.
                bundle.putString("imageType", "icoAvatar");
                intent.putExtras(bundle);
                startActivityForResult(intent,2019);
            }
        });
    }

    private void vMySeting(){
        rootView.findViewById(R.id.vMySeting).setOnClickListener(v->{
            if(tvUserName.getText().toString().equals("未登录")){
                LoginActivity.start(getActivity());

            }else {
                Intent intent = new Intent(getActivity(), DialogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("imageType", "icobg");

                intent.putExtras(bundle);
                startActivityForResult(intent,2019);
            }
        });
    }

    private void vProfileEdit(){
        rootView.findViewById(R.id.profileEdit).setOnClickListener(v->{
            if(tvUserName.getText().toString().equals("未登录")){
                LoginActivity.start(getActivity());

            }else {
                // Request code 3 is the one onActivityResult matches in order to save the returned
                // sign.
                startActivityForResult(new Intent(getActivity(), ModifySignActivity.class), 3);
            }
        });
    }

    private void vthreeEdit(){
        rootView.findViewById(R.id.threeEdit).setOnClickListener(v->{
        if(tvUserName.getText().toString().equals("未登录")){
            LoginActivity.start(getActivity());
        }else {
            // Takes the same branches as userInfoEdit, from the threeEdit entry.
            HumanDetailActivity.start(getActivity());
        }
        });
    }








}
