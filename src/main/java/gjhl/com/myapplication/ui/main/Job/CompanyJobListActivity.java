/*
 * Lists a company's job postings page by page, shows the company header and the publisher, and
 * offers chat and resume-sending buttons. onCreate calls initData, which reads the company id,
 * binds the views, sets up the paged list (its page callback requests jobs), starts the job-count
 * and resume lookups, and wires the two buttons. requestCompanyInfo then fills the header and
 * stores the publisher's user id in muserid. The chat button reads muserid, and the send button
 * reads resumeid and resumeLoaded, so both buttons depend on replies that may still be pending.
 * onActivityResult runs initData again, which repeats that setup and those requests.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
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
import gjhl.com.myapplication.http.encapsulation.CompanyInfosApi;
import gjhl.com.myapplication.http.encapsulation.CompanyJobInfosApi;
import gjhl.com.myapplication.http.encapsulation.CompanyJobNumApi;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.RoundImageView;
import gjhl.com.myapplication.ui.common.SwipeRec2;
import gjhl.com.myapplication.ui.main.Popupresume;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class CompanyJobListActivity extends BaseActivity{
    private SwipeRec2 mSwipeRec;
    private RecyclerView rv_list;
    private ImageView tvPhone;

    private TextView jobzxbox,comPanyTitle,companyjobnum,sendresume,tvBarTitle;
    private String companyid,muserid;
    private String mUserName;
    private String Companyadd;
    private RoundImageView ivFace;
    private TextView tvNickName;
    /**
     * This is evaluated once, when the activity object is created; if JMessageClient has no
     * own-user info at that point, the value is null and getUserInfo later receives a null app
     * key.
     */
    private String mAppKey = JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getAppKey();
    private String resumeid;
    /**
     * Stays false while a resume lookup is pending; the reply sets it true even when the reply
     * carries no id.
     */
    private boolean resumeLoaded;

    public static void start(Activity mContext, String companyid) {
        Intent intent = new Intent(mContext, CompanyJobListActivity.class);
        intent.putExtra("companyid",companyid);
        mContext.startActivity(intent);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_companyjoblist);
        setBarColorBlack();
        tvFinish();
        initData();
        requestCompanyInfo();
    }
    private void initData(){
        companyid=getIntent().getStringExtra("companyid");
        tvBarTitle=findViewById(R.id.tvBarTitle);
        comPanyTitle=findViewById(R.id.comPanyTitles);
        tvPhone=findViewById(R.id.tvPhone);
        ivFace=findViewById(R.id.ivFace);
        tvNickName=findViewById(R.id.tvNickName);

        // The adapter calls back with a page number n, which requestCompanyJobInfos sends as the
        // "page" parameter.
        mSwipeRec = new SwipeRec2<>();
        rv_list = findViewById(R.id.rv_list);
        companyjobnum=findViewById(R.id.companyjobnum);
        jobzxbox=findViewById(R.id.jobzxbox);
        sendresume=findViewById(R.id.sendresume);

        mSwipeRec.initAdapterA(n -> {
            requestCompanyJobInfos(n);
        }, this, new JobCompList3Adapter());

        requestCompanyJobnum();
        messageclick();
        requestResumeInfos();
        sendResume();
    }
    private void requestResumeInfos() {
        // Reset before each lookup, so the send button waits for this newest reply instead of
        // acting on the previous one.
        resumeLoaded=false;
        ResumeDecApi analysiscb = new ResumeDecApi();
        Map<String, String> shpparams = new HashMap<>();
        shpparams.put("user_id", UserSave.getSpUserId(this) + "");
        analysiscb.setPath(shpparams);
        analysiscb.setwBack(result -> {
            // resumeid stays null until this reply arrives, or if the reply carries no id. The
            // send button waits for this reply before reading resumeid.
            resumeid=result.getId();
            resumeLoaded=true;
        });
        analysiscb.request(this);
    }
    private void sendResume(){
        findViewById(R.id.sendresume).setOnClickListener(v -> {
            // When isNotLogin returns true, the tap does nothing further here.
            if(UserSave.isNotLogin(this)){return;}
            // A tap before the reply arrives only starts a new lookup, so the user has to tap
            // again once resumeLoaded is true.
            if(!resumeLoaded){requestResumeInfos();return;}
            if(resumeid==null){
                // With no resume id, the user is sent to the resume info screen with an empty
                // string argument.
                ResumeUserInfoActivity.start(this,"");
            }else{
                // A new popup is built on each tap and given the "yptype" type and this company's
                // id before it is shown under the "resume" tag.
                Popupresume popupresume=new Popupresume();
                popupresume.setTypes("yptype");
                popupresume.setCompid(companyid);
                if (!popupresume.isAdded())
                    popupresume.show(getSupportFragmentManager(), "resume");
            }

        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        initData();
    }

    public void messageclick(){
        jobzxbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSave.isNotLogin(CompanyJobListActivity.this)) {
                    return;
                }
                // muserid comes from requestCompanyInfo's reply; until that reply sets it, or if
                // the reply has no user id, a fixed chat account name is used. Otherwise the
                // suffix "wzszw" is appended to the id, so an id of 52 becomes "52wzszw".
                if (muserid==null){
                    mUserName="379wzszw";
                }else{
                    mUserName =muserid+"wzszw";
                }

                JMessageClient.getUserInfo(mUserName, mAppKey, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                        // A responseCode of 0 means the user lookup succeeded; any other code
                        // shows a toast instead of opening the chat.
                        if (responseCode == 0) {
                            Intent intent = new Intent();
                            intent.setClass(CompanyJobListActivity.this, ChatActivity.class);
                            intent.putExtra("targetId", info.getUserName());
                            intent.putExtra("targetAppKey", info.getAppKey());
                            // The conversation title takes the first non-empty value among the
                            // note name, the nickname and the user name.
                            String name = info.getNotename();
                            if (TextUtils.isEmpty(name)) {
                                name = info.getNickname();
                                if (TextUtils.isEmpty(name)) {
                                    name = info.getUserName();
                                }
                            }
                            intent.putExtra("conv_title", name);
                            //为了及时跟新会话列表，这里在启动的时候创建一个会话
                            Conversation conv = JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey());
                            // A conversation is created only when none exists for this user and
                            // app key, and only then is the createConversation event posted on the
                            // default EventBus, before the chat screen starts.
                            if (conv == null) {
                                conv = Conversation.createSingleConversation(info.getUserName(), info.getAppKey());
                                EventBus.getDefault().post(new Event.Builder()
                                        .setType(EventType.createConversation)
                                        .setConversation(conv)
                                        .build());
                            }

                            startActivity(intent);
                        } else {
                            Toast.makeText(CompanyJobListActivity.this, "对方登录异常或被平台禁言", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });

    }

    public void requestCompanyInfo() {

        CompanyInfosApi homlcbs = new CompanyInfosApi();
        Map<String, String> homtitleparams = new HashMap<>();
        homtitleparams.put("user_id", UserSave.getSpUserId(this) + "");
        homtitleparams.put("companyid", companyid);

        homlcbs.setPath(homtitleparams);
        homlcbs.setwBack(result -> {
            if (result.getStatus() == 1) {
                comPanyTitle.setText(result.getCompanydec());
                Companyadd=result.getCompanyadd();
                tvBarTitle.setText(result.getCompanyname());
                // The chat button builds its account name from this value, so a chat tap before
                // this reply uses the fixed fallback name.
                muserid=result.getUser_Id();
                // An empty face URL sets a fixed label in place of the nickname and leaves the
                // avatar view unchanged; otherwise the avatar is loaded from the URL and the
                // nickname is shown.
                if(result.getFace().isEmpty()||result.getFace().equals("")){
                    tvNickName.setText("平台代发");
                }else{
                    ImageLoad.load(this, ivFace, result.getFace());
                    tvNickName.setText(result.getNickname());
                }

            }
        });
        homlcbs.request(this);
    }

    private void requestCompanyJobInfos(int n) {

        CompanyJobInfosApi homlcb = new CompanyJobInfosApi();
        Map<String, String> homparams = new HashMap<>();
        homparams.put("user_id", UserSave.getSpUserId(this) + "");
        // The page number becomes a string; each page asks for 10 items through "num", and
        // "smalltype" is sent as 11.
        homparams.put("page", n + "");
        homparams.put("companyid", companyid);
        homparams.put("smalltype", 11+"");
        homparams.put("num", "10");

        homlcb.setPath(homparams);
        homlcb.setwBack(result -> {
            // The reply's list goes straight to mSwipeRec; unlike the other requests in this
            // class, this callback does not check the status.
            mSwipeRec.setData(result.getLists());
        });
        homlcb.request(this);
    }

    public void requestCompanyJobnum() {
        CompanyJobNumApi llcbnty = new CompanyJobNumApi();
        Map<String, String> typparams = new HashMap<>();
        typparams.put("user_id", UserSave.getSpUserId(this) + "");
        typparams.put("companyid", companyid);
        typparams.put("type", "3");

        llcbnty.setPath(typparams);
        llcbnty.setwBack(result -> {
            if (result.getStatus() == 1) {
                // This screen shows only the count, not the sentence CompanyJobHomeActivity builds
                // from the same request.
                companyjobnum.setText(result.getCountnum());
            }
        });
        llcbnty.request(this);
    }
}
