/*
 * Hosts a four-tab pager of dynamic feeds plus buttons for publishing a post and opening the chat
 * list. init builds the tabs and ties the visibility of the publish button and qlbox to the first
 * tab. When JMessageClient.getMyInfo returns a user, init also fetches the app profile.
 * requestUserInfo then registers a JMessage account for that profile, and initreg logs it in. The
 * avatar is downloaded and uploaded on a separate thread.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.android.api.options.RegisterOptionalUserInfo;
import cn.jpush.im.api.BasicCallback;

import com.bumptech.glide.Glide;

import gjhl.com.flycotablayout_lib.SlidingScaleTabLayout;
import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.DesignFragmentAdapter;
import gjhl.com.myapplication.ui.common.dbclick;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.DynamicPublishActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.MainChartActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutionException;

public class DesignDynamicActivity extends BaseActivity {

    private static final String TAG = "DesignDynamicActivity";

    public String[] mTitles;
    public int[] mtype;
    private ImageView ivinfomessage;

    private ViewPager mViewPager;
    private SlidingScaleTabLayout slidingtabLayout;

    private View dtfb, qlbox;

    private DesignFragmentAdapter myadapter;


    /**
     * Launches the activity from any Activity; no extras are passed.
     */
    public static void start(Activity mActivity) {
        mActivity.startActivity(new Intent(mActivity, DesignDynamicActivity.class));
    }

    private UserInfo mMyInfo;
    private UserInfo userInfo;
    private long chartgroupid = 44252164;
    private int mbigposition = 0;

    /**
     * Posts the saved user id. On status 1 it registers a chat account named from the profile's
     * nickname and uploads the profile picture as the avatar.
     */
    private void requestUserInfo() {

        UserInfoApi userApi = new UserInfoApi();
        Map<String, Object> mMap = new HashMap<>();

        mMap.put("user_id", UserSave.getSpUserId(DesignDynamicActivity.this));
        userApi.setPath(mMap);
        userApi.setwBack((user) -> {
            if (user.getStatus() == 1) {
                User.ListsBean lists = user.getLists();

                RegisterOptionalUserInfo userInfo = new RegisterOptionalUserInfo();

                userInfo.setNickname(lists.getNickname());
                // Both the account name and the password come from the uid with different fixed
                // suffixes, so the same user always maps to the same chat credentials.
                initreg(lists.getUid() + "wzszw", lists.getUid() + "2020_wzszw", userInfo);

                // Download the avatar file and upload it to the chat account
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JMessageClient.updateUserAvatar(Glide.with(DesignDynamicActivity.this).asFile().load(lists.getFace()).submit().get(), new BasicCallback() {
                                @Override
                                public void gotResult(int i, String s) {

                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } catch (ExecutionException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();


            }
        });
        // Sends the request; the lambda above runs when the response arrives.
        userApi.request(this);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designdynamic);
        init();
    }

    private void init() {
        setLightMode();
        tvFinish();

        mViewPager = findViewById(R.id.view_pager);
        slidingtabLayout = findViewById(R.id.scaletablayout);

        ivinfomessage = findViewById(R.id.ivinfomessage);
        dtfb = findViewById(R.id.dtfb);
        qlbox = findViewById(R.id.qlbox);

        // The profile request and chat registration happen only when the chat SDK already returns
        // a current user.
        mMyInfo = JMessageClient.getMyInfo();
        if (mMyInfo != null) {
            requestUserInfo();
        }

        ivinfomessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click proceeds only when dbclick.isFastClick returns true and the user is
                // logged in.
                if (dbclick.isFastClick()) {
                    if (UserSave.isNotLogin(DesignDynamicActivity.this)) {
                        return;
                    }
                    Intent intent = new Intent(DesignDynamicActivity.this, MainChartActivity.class);
                    startActivity(intent);

                }

            }
        });


        // Four tabs, with type values parallel to the titles.
        mTitles = new String[]{"设计圈动态", "关注", "好友", "粉丝"};
        mtype = new int[]{0, 1, 2, 3};
        myadapter = new DesignFragmentAdapter(getSupportFragmentManager(), mtype, 1, Arrays.asList(mTitles));
        mViewPager.setAdapter(myadapter);
        slidingtabLayout.setViewPager(mViewPager, mTitles);
        // The page listener is added after this call and page 0 is already current, so
        // onPageSelected does not fire here. The initial visibility comes from the layout.
        mViewPager.setCurrentItem(0);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The publish button and qlbox show only on the first tab.
                if (position == 0) {
                    dtfb.setVisibility(View.VISIBLE);
                    qlbox.setVisibility(View.VISIBLE);
                } else {
                    dtfb.setVisibility(View.GONE);
                    qlbox.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        dtFb();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reruns all of init: the adapter is rebuilt, another page listener is added, and the
        // profile request and registration may run again.
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    private void dtFb() {
        findViewById(R.id.dtfb).setOnClickListener((view) -> {
            if (UserSave.isNotLogin(DesignDynamicActivity.this)) {
                return;
            }
            DynamicPublishActivity.start(DesignDynamicActivity.this);
        });
    }


    /**
     * Code 0 means a new account, so it logs in with flag 1. Code 898001 means already registered,
     * so it logs in with flag 0. Any other code stops without logging in.
     */
    private void initreg(String nameorpassword, String password, RegisterOptionalUserInfo userInfo) {

        JMessageClient.register(nameorpassword, password, userInfo, new BasicCallback() {

            @Override
            public void gotResult(int responseCode, String responseMessage) {
                switch (responseCode) {
                    case 0:
                        initLogin(nameorpassword, password, 1);
                        break;
                    case 898001:
                        // account already registered
                        initLogin(nameorpassword, password, 0);
                        break;
                    default:
                        return;
                }
            }
        });

    }

    private void initLogin(String nameorpassword, String password, int resultInt) {

        // Logs in with the same credentials and a null callback, so the outcome is not observed.
        JMessageClient.login(nameorpassword, password, null);

    }

}
