/*
 * Shows one job posting, opened through start with a company id and a job id. onCreate reads both
 * extras, and init binds the views and starts two independent requests. CompanyJobdecApi fills in
 * the posting and stores the poster's user id in muserid. ResumeDecApi stores the signed-in user's
 * resume id and sets resumeLoaded. The chat button builds a JMessage user name from muserid and
 * opens ChatActivity, creating and announcing a single conversation if none exists. The send
 * button, once the resume reply has arrived, opens either ResumeUserInfoActivity or the
 * Popupresume dialog with the company and job ids.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CompanyJobdecApi;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.http.httpObject.CompanyJobDecBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.Popupresume;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SjsJobActivity extends BaseActivity {


    private String id;
    private ImageView complogo;
    private TextView tvage;
    private TextView tvedu;
    private TextView tvsex;
    private TextView tvskill;
    private TextView tvnums;
    private TextView tvvalidityperiod;
    private TextView tvworkplace;
    private TextView tvcontent;
    private TextView tvconpeople;
    private TextView tvconzw;
    private TextView tvcontel;
    private TextView tvBarTitle,compjobtitle;
    private TextView jobzxbox;
    private String mUserName;
    /**
     * Evaluated once when the activity object is created: null if no JMessage user is signed in at
     * that moment, and not refreshed afterwards.
     */
    private String mAppKey = JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getAppKey();
    private String muserid;
    private String resumeid;
    /**
     * Gates the send button: false from the start of each resume request until its callback runs.
     */
    private boolean resumeLoaded;
    private TextView sendresume;
    private String companyid;

    /**
     * The extra keys "companyid" and "id" must match the keys onCreate reads back.
     */
    public static void start(Activity activity, String companyid, String id) {
        Intent intent = new Intent(activity, SjsJobActivity.class);
        intent.putExtra("companyid", companyid);
        intent.putExtra("id", id);
        activity.startActivity(intent);
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sjsjob);
        // Both ids are read before init because requestCompanyMidJob sends id as jobid and the
        // send popup uses both.
        id = getIntent().getStringExtra("id");
        companyid = getIntent().getStringExtra("companyid");
        setBarColorBlack();
        tvFinish();
        init();
    }

    private void init() {
        complogo = findViewById(R.id.complogo);
        tvage = findViewById(R.id.tvage);
        tvedu = findViewById(R.id.tvedu);
        tvsex = findViewById(R.id.tvsex);
        tvskill = findViewById(R.id.tvskill);
        tvnums = findViewById(R.id.tvnums);
        tvvalidityperiod = findViewById(R.id.tvvalidityperiod);
        tvworkplace = findViewById(R.id.tvworkplace);
        tvcontent = findViewById(R.id.tvcontent);
        tvconpeople = findViewById(R.id.tvconpeople);
        tvconzw = findViewById(R.id.tvconzw);
        tvcontel = findViewById(R.id.tvcontel);
        tvBarTitle = findViewById(R.id.tvBarTitle);
        compjobtitle = findViewById(R.id.compjobtitle);
        jobzxbox = findViewById(R.id.jobzxbox);
        sendresume = findViewById(R.id.sendresume);

        // Both requests are asynchronous. Until their callbacks arrive, muserid stays null, so early
        // chat taps take the null branch; send waits for the resume reply.
        requestCompanyMidJob();
        messageclick();
        sendResume();
        requestResumeInfos();
    }

    private void requestResumeInfos() {
        // Reset before each request, so a tap on the send button during a pending request starts
        // another request instead of using a stale id.
        resumeLoaded = false;
        ResumeDecApi resumeDecApi = new ResumeDecApi();
        Map<String, String> params = new HashMap<>();
        // The stored user id is turned into a string by concatenation before it is sent as
        // user_id.
        params.put("user_id",UserSave.getSpUserId(this) + "");
        resumeDecApi.setPath(params);
        resumeDecApi.setwBack(resumeBean -> {
           resumeid = resumeBean.getId();
           // The flag is set after resumeid, so a click that sees resumeLoaded true also sees the
           // id from the same reply.
           resumeLoaded = true;
        });
        resumeDecApi.request(this);
    }

    private void sendResume() {
        findViewById(R.id.sendresume).setOnClickListener(view -> {
            // Does nothing when UserSave.isNotLogin reports no signed-in user.
            if (UserSave.isNotLogin(this))return;
            // The first tap before the resume reply only restarts the request; the user has to tap
            // again once it arrives.
            if (!resumeLoaded) {requestResumeInfos();return;}

            // A null resumeid means the reply carried no id. The user is sent to
            // ResumeUserInfoActivity with an empty argument instead of the send popup.
            if (resumeid == null){
                ResumeUserInfoActivity.start(this,"");
            }else {
                Popupresume yppealpopup = new Popupresume();
                // The popup gets the type "yptype" plus the company and job ids, and is shown
                // under the tag "resume".
                yppealpopup.setTypes("yptype");
                yppealpopup.setCompid(companyid);
                yppealpopup.setJobid(id);
                if (!yppealpopup.isAdded()) {
                    yppealpopup.show(getSupportFragmentManager(), "resume");
                }
            }
        });
    }

    public void messageclick() {
        jobzxbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSave.isNotLogin(SjsJobActivity.this))return;
                // The chat user name is the poster's id plus the fixed suffix "wzszw", e.g.
                // muserid "15" gives "15wzszw"; before the job reply arrives, or when it failed, a
                // fixed fallback name is used.
                if(muserid==null){
                    mUserName ="379wzszw";
                }else{
                    mUserName =muserid + "wzszw";
                }
                // Asynchronous lookup of that user under mAppKey; the chat screen only opens from
                // the callback.
                JMessageClient.getUserInfo(mUserName, mAppKey, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, final UserInfo userInfo) {
                        // Response code 0 is success; any other code only shows a toast and opens
                        // nothing.
                        if (0 == responseCode) {

                            final Intent intent = new Intent();
                            intent.setClass(SjsJobActivity.this, ChatActivity.class);
                            intent.putExtra("targetId", userInfo.getUserName());
                            intent.putExtra("targetAppKey", userInfo.getAppKey());
                            // The conversation title falls back from note name to nickname to user
                            // name, taking the first that is not empty.
                            String notename = userInfo.getNotename();
                            if (TextUtils.isEmpty(notename)) {
                                notename = userInfo.getNickname();
                                if (TextUtils.isEmpty(notename)) {
                                    notename = userInfo.getUserName();
                                }
                            }
                            intent.putExtra("conv_title", notename);

                            // If no single conversation exists yet, one is created and a
                            // createConversation event is posted on the default EventBus so
                            // subscribers learn of it before the chat screen opens.
                            Conversation conv = JMessageClient.getSingleConversation(userInfo.getUserName(),  userInfo.getAppKey());
                            if (conv == null) {
                                conv = Conversation.createSingleConversation( userInfo.getUserName(), userInfo.getAppKey());
                                EventBus.getDefault().post(new Event.Builder()
                                        .setType(EventType.createConversation)
                                        .setConversation(conv)
                                        .build());
                            }
                            startActivity(intent);
                        } else {
                            Toast.makeText(SjsJobActivity.this, "对方登录异常或被平台禁言", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }

    public void requestCompanyMidJob() {
        CompanyJobdecApi companyJobdecApi = new CompanyJobdecApi();
        Map<String, String> params = new HashMap<>();
        params.put("user_id",UserSave.getSpUserId(this) + "");
        params.put("jobid", id);
        companyJobdecApi.setPath(params);
        companyJobdecApi.setwBack(new CompanyJobdecApi.WBack() {
            @Override
            public void fun(CompanyJobDecBean gjhlHttpBaseBean) {
                // Only status 1 fills the views; any other status leaves them blank and muserid
                // null, so chat uses the fallback name.
                if (gjhlHttpBaseBean.getStatus() == 1){
                    ImageLoad.load(SjsJobActivity.this,complogo, gjhlHttpBaseBean.getCompanyLogo());
                    tvage.setText(gjhlHttpBaseBean.getAge());
                    tvedu.setText(gjhlHttpBaseBean.getEdu());
                    tvsex.setText(gjhlHttpBaseBean.getSex());
                    tvskill.setText(gjhlHttpBaseBean.getSkill());
                    tvnums.setText(gjhlHttpBaseBean.getNums());
                    // The validity period gets the 天 (days) suffix, e.g. "30" becomes "30天".
                    tvvalidityperiod.setText(gjhlHttpBaseBean.getValidiTyperiod() + "天");
                    tvworkplace.setText(gjhlHttpBaseBean.getWorkplace());
                    tvcontent.setText(gjhlHttpBaseBean.getContent());
                    tvconpeople.setText(gjhlHttpBaseBean.getConpeople());
                    tvconzw.setText(gjhlHttpBaseBean.getConzw());
                    tvcontel.setText(gjhlHttpBaseBean.getContel());
                    tvBarTitle.setText(gjhlHttpBaseBean.getCompanyname());
                    compjobtitle.setText(gjhlHttpBaseBean.getJobTitle());
                    // muserid is set only here, on a successful reply, which switches chat taps
                    // from the fallback name to the poster's name.
                    muserid = gjhlHttpBaseBean.getUser_Id();
                }

            }
        });
        companyJobdecApi.request(this);
    }
}
