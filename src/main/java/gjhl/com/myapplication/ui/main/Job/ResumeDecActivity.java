package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.AddCollectApi;
import gjhl.com.myapplication.http.encapsulation.CancelCollectApi;
import gjhl.com.myapplication.http.encapsulation.PostSendResume;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.http.encapsulation.ResumeExpListApi;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.RoundImageView;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 个人简历
 */

public class ResumeDecActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Created in initData only when null. requestResumeInfo later binds resumeExpAdapter to it.
     */
    private SwipeRec mSwipeRec;
    private ResumeExpAdapter resumeExpAdapter;

    private TextView tvNickname,tvTel,tvresumeNo,tvresumeAdd,tvresumetitle,resumejg,resumeage,resumemar/*婚姻*/,resumeedu/*学历*/,
            signature,resumeprice/*期望薪资*/,destplace/*目标地点*/,workdirection/*求职方向*/,techexper/*技能*/,tvcontent/*内容*/,resumegnum/*工龄*/,resumephone;
    private RoundImageView ivFace;
    /**
     * uid is the resume owner's id from the server. It feeds the experience list and the chat user
     * name.
     */
    private String resid,uid;

    private TextView nulleditresume,editresume,resumemessage,resumesend,resumecollect;/*编辑,私信,投递,收藏*/
    private View box1,box2,box3;
    /**
     * 1 means collected, 0 means not. It flips as soon as the button is pressed.
     */
    private int isCollect;

    /**
     * mtypes "addtype" shows box3, "yptype" shows box2, any other value shows box1.
     */
    private String compid,mtypes;

    private EditText editText;
    private String sContent;

    /**
     * types chooses which bottom bar is shown. compid is sent when the resume is posted.
     */
    public static void start(Activity activity,String resid,String types,String compid){
        Intent starter=new Intent(activity,ResumeDecActivity.class);
        starter.putExtra("resid",resid);
        starter.putExtra("types",types);
        starter.putExtra("compid",compid);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumedec);
        // initData must run before requestResumeInfo, because the response callback uses mSwipeRec
        // and resumeExpAdapter created there.
        tvFinish();
        initData();
        setBarColorBlack();
        requestResumeInfo();
    }
    //退出
    private void dofinishresult(){
        // Returns result code 3 to the caller and hides the keyboard as the page closes.
        findViewById(R.id.tvFinish).setOnClickListener(v -> {
            setResult(3);
            finish();
            KeyboardUtil.dismiss(this);
        });
    }

    private void initData() {
        resid=getIntent().getStringExtra("resid");
        mtypes=getIntent().getStringExtra("types");
        compid=getIntent().getStringExtra("compid");
        // Stays "" until the resume loads, so any earlier experience request sends an empty
        // user_id.
        uid="";

        ivFace=(RoundImageView)findViewById(R.id.ivFace);
        tvNickname=(TextView)findViewById(R.id.tvNickname);
        tvTel=(TextView)findViewById(R.id.tvTel);
        resumephone=(TextView)findViewById(R.id.resumephone);
        tvresumeNo=(TextView)findViewById(R.id.tvresumeNo);
        tvresumeAdd=(TextView)findViewById(R.id.tvresumeAdd);
        tvresumetitle=(TextView)findViewById(R.id.tvresumetitle);
        resumejg=(TextView)findViewById(R.id.resumejg);
        resumeage=(TextView)findViewById(R.id.resumeage);
        resumemar=(TextView)findViewById(R.id.resumemar);
        resumeedu=(TextView)findViewById(R.id.resumeedu);
        signature=(TextView)findViewById(R.id.signature);
        resumeprice=(TextView)findViewById(R.id.resumeprice);
        destplace=(TextView)findViewById(R.id.destplace);
        workdirection=(TextView)findViewById(R.id.workdirection);
        techexper=(TextView)findViewById(R.id.techexper);
        tvcontent=(TextView)findViewById(R.id.tvcontent);
        resumegnum=(TextView)findViewById(R.id.resumegnum);//工龄

        nulleditresume=(TextView)findViewById(R.id.nulleditresume);
        editresume=(TextView)findViewById(R.id.editresume);//编辑
        resumemessage=(TextView)findViewById(R.id.resumemessage);//私信
        resumesend=(TextView)findViewById(R.id.resumesend);//投递
        resumecollect=(TextView)findViewById(R.id.resumecollect);//收藏

        nulleditresume.setOnClickListener(this);
        editresume.setOnClickListener(this);
        resumemessage.setOnClickListener(this);
        resumesend.setOnClickListener(this);
        resumecollect.setOnClickListener(this);

        // isCollect is still 0 here, so the button starts unselected.
        resumecollect.setSelected(isCollect == 1);
        //如果没有完善简历就去完善
        box3=findViewById(R.id.box3);
        box2=findViewById(R.id.box2);
        box1=findViewById(R.id.box1);

        // start() always puts a types extra. Without it, mtypes is null and this throws
        // NullPointerException.
        if(mtypes.equals("addtype")){
            box1.setVisibility(View.GONE);
            box2.setVisibility(View.GONE);
            box3.setVisibility(View.VISIBLE);
        }else if(mtypes.equals("yptype")){
            box1.setVisibility(View.GONE);
            box2.setVisibility(View.VISIBLE);
            box3.setVisibility(View.GONE);
        }else{
            box1.setVisibility(View.VISIBLE);
            box2.setVisibility(View.GONE);
            box3.setVisibility(View.GONE);
        }

        //动画
        animView=findViewById(R.id.tv_item_send_txt);
        // play_anim must be an animation-list drawable, since the next line casts the background
        // to AnimationDrawable.
        animView.setBackgroundResource(R.drawable.play_anim);
        AnimationDrawable animationDrawable = (AnimationDrawable) animView.getBackground();
        animationDrawable.start();
        // On a fresh instance mSwipeRec is null, so this branch creates the list helper and its
        // adapter.
        if(mSwipeRec!=null){
            mSwipeRec.refresh();
        }else{
            mSwipeRec=new SwipeRec();
            mSwipeRec.setmColumn(1);
            resumeExpAdapter=new ResumeExpAdapter();
        }

    }

    /**
     * Fetches one page of up to 5 experience entries for uid and hands them to the list.
     */
    private void requestExp(int page){
        ResumeExpListApi resumeExpListApi=new ResumeExpListApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id",uid);
        map.put("page",page+"");
        map.put("num","5");
        resumeExpListApi.setPath(map);
        resumeExpListApi.setwBack(result -> {
            mSwipeRec.setData(result.getLists());
        });
        resumeExpListApi.request(this);
    }

    /*---------------------request--------------------*/
    public void requestResumeInfo() {

        // Loads resume resid as the logged-in user. Views are filled only when status is 1.
        ResumeDecApi resumeDecApi=new ResumeDecApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(this)+"");
        map.put("resid",resid);
        resumeDecApi.setPath(map);
        resumeDecApi.setwBack(result -> {
            if(result.getStatus()==1){
                ImageLoad.load(this, ivFace, result.getFace());
                tvNickname.setText(result.getNickname());
                tvTel.setText(result.getTel());
                resumephone.setText(result.getTel());
                tvresumeNo.setText(result.getResumeId());
                tvresumeAdd.setText(result.getCurrentLocation());
                tvresumetitle.setText(result.getZwName());
                resumejg.setText(result.getBirthplace());
                resumeage.setText(result.getAge()+"岁");
                // "2" shows married and "1" unmarried. Anything else, null included, shows 不限. The
                // literal comes first, so a null value can't throw.
                if("2".equals(result.getIsmarry())){
                    resumemar.setText("已婚");
                }else if("1".equals(result.getIsmarry())){
                    resumemar.setText("未婚");
                }else{
                    resumemar.setText("不限");
                }
                resumeedu.setText(result.getEduname());
                signature.setText(result.getSignature());
                resumeprice.setText(result.getQwprice());//期望薪资
                destplace.setText(result.getDestplace());
                workdirection.setText(result.getWorkdirection());//求职方向
                techexper.setText(result.getTechexper());

                // The content field holds HTML markup, so it is rendered, not shown raw.
                tvcontent.setText(Html.fromHtml(result.getContent()));
                resumegnum.setText(result.getGlnum()+"年");//工龄

                // uid must be set before initAdapterA, because its page loader requestExp reads
                // uid.
                uid= result.getUser_Id();//相关简历
                mSwipeRec.initAdapterA(page -> requestExp(page),this,resumeExpAdapter);

                isCollect = result.getIs_collect();//收藏

            }
        });
        resumeDecApi.request(this);

    }

    //取消收藏
    private void requestCancelCollect() {
        // Toast, selection and isCollect change before the request is sent. No callback is set, so
        // the screen does not wait for a response.
        Toast.makeText(this,"已取消收藏",Toast.LENGTH_SHORT).show();
        resumecollect.setSelected(false);
        isCollect = 0;
        CancelCollectApi cancelCollectApi=new CancelCollectApi();
        Map<String, Object> map = new HashMap<>();
        map.put("info_id",resid);
        map.put("type","2");
        map.put("user_id",UserSave.getSpUserId(this)+"");
        cancelCollectApi.setPath(map);
        cancelCollectApi.request(this);
    }

    //收藏
    private void requestAddCollectApi() {
        // Same order as cancelling: local state first, then a request with no callback.
        Toast.makeText(this,"已收藏",Toast.LENGTH_SHORT).show();
        resumecollect.setSelected(true);
        isCollect = 1;
        AddCollectApi addCollectApi=new AddCollectApi();
        Map<String, String> map = new HashMap<>();
        map.put("info_id",resid);
        map.put("type","2");
        map.put("user_id",UserSave.getSpUserId(this)+"");
        addCollectApi.setPath(map);
        addCollectApi.request(this);

    }


    /*--------jim----------*/

    private String mUserName;
    /**
     * Runs when the activity object is constructed, before onCreate.
     */
    private String mAppKey =JMessageClient.getMyInfo().getAppKey();

    //私信
    public void resumemessage(){
        // Not logged in: nothing happens.
        if(UserSave.isNotLogin(this)) return;
        // The chat user name is uid plus the suffix "wzszw". Only a null uid uses the fixed name.
        if(uid==null){
            mUserName="379wzszw";
        }else{
            mUserName=uid+"wzszw";
        }
        JMessageClient.getUserInfo(mUserName, mAppKey, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                // Only code 0 opens the chat. Any other code shows the toast.
                if (responseCode == 0) {
                    Intent intent = new Intent();
                    intent.setClass(ResumeDecActivity.this, ChatActivity.class);
                    intent.putExtra("targetId", info.getUserName());
                    intent.putExtra("targetAppKey", info.getAppKey());
                    // Title falls back from note name to nickname to user name, skipping empty
                    // values.
                    String title = info.getNotename();
                    if (TextUtils.isEmpty(title)) {
                        title = info.getNickname();
                        if (TextUtils.isEmpty(title)) {
                            title = info.getUserName();
                        }
                    }
                    intent.putExtra("conv_title", title);
                    // Without an existing single conversation, one is created and announced on
                    // EventBus before the chat opens.
                    if (JMessageClient.getSingleConversation(info
                            .getUserName(), info.getAppKey()) == null) {
                        Conversation conversation = Conversation
                                .createSingleConversation(info.getUserName(),
                                        info.getAppKey());
                        EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation)
                                .setConversation(conversation).build());
                    }
                    startActivity(intent);
                } else {
                    Toast.makeText(ResumeDecActivity.this, "对方登录异常或被平台禁言", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //收藏
    public void resumeCollect() {
        // A user id of 0 is treated as not logged in.
        if(UserSave.getSpUserId(this)==0){
            Toast.makeText(this, "请登录后操作", Toast.LENGTH_SHORT).show();
            return;
        }
        // Any non-zero isCollect takes the cancel path.
        if(isCollect==0){
            requestAddCollectApi();
        }else{
            requestCancelCollect();
        }
    }

    //投递
    public void requestSendResume(){
        // Values are Objects here, so user_id goes as a number. compid is "" when this page was
        // opened from a list adapter.
        PostSendResume postSendResume=new PostSendResume();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id",UserSave.getSpUserId(this));
        map.put("resumeid",resid);
        map.put("compid",compid);
        postSendResume.setPath(map);
        postSendResume.setwBack(result -> {
            if(result.getStatus()==1){
                Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(this, result.getInfo(), Toast.LENGTH_SHORT).show();
            }
        });
        postSendResume.request(this);

    }

    /*------------动画---------------*/
    private View animView;

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.editresume:
                ResumeUserInfoActivity.start(this,resid);//编辑
                break;
            case R.id.nulleditresume:
                ResumeUserInfoActivity.start(this,resid);//立即完善
                break;
            case R.id.resumemessage://私信
                resumemessage();
                break;
            case R.id.resumecollect://收藏
                resumeCollect();
                break;
            case R.id.resumesend://投递简历
                requestSendResume();
                break;
            default:break;
        }
    }

}
