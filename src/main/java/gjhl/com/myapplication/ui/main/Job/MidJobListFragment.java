/*
 * Shows one job posting's details inside a page fragment and offers two actions: chatting with the
 * poster through JMessage, and sending a resume to the company. Arguments are read once, on the
 * first onCreateView. The inflated view is kept in rootView and returned on later calls, so the
 * requests and listeners are set up once per instance. The job details and the user's resume id
 * are fetched at the same time, and the send button checks resumeLoaded before it relies on
 * resumeid.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.CompanyJobdecApi;
import gjhl.com.myapplication.http.encapsulation.ResumeDecApi;
import gjhl.com.myapplication.ui.main.Popupresume;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MidJobListFragment extends Fragment {
    private View rootView;
    /**
     * The job id, sent as jobid in the detail request and passed to the resume popup as the job
     * id.
     */
    private String id;
    private ImageView complogo;
    private TextView tvage,tvedu,tvsex,tvskill,tvnums,tvvalidityperiod,tvworkplace,tvcontent,tvconpeople,tvconzw,tvcontel;
    private TextView jobzxbox,sendresume;
    private String companyid;
    private String resumeid;
    /**
     * Becomes true only when the resume reply arrives, and is reset to false each time a resume
     * request starts.
     */
    private boolean resumeLoaded;
    private int mposition;

    /**
     * Packs the job id, page position, company id and poster's user id into fragment arguments, so
     * onCreateView can read them back from the Bundle.
     */
    public static MidJobListFragment newInstance( String id,int mposition,String companyid,String userid){
        Bundle bundle=new Bundle();
        bundle.putString("id",id);
        bundle.putInt("mposition",mposition);
        bundle.putString("companyid",companyid);
        bundle.putString("userid",userid);

        MidJobListFragment f=new MidJobListFragment();
        f.setArguments(bundle);
        return f;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null rootView means the view was already built. Reusing it keeps the filled-in
        // text and avoids repeating both network requests and re-attaching the listeners.
        if (rootView==null){
            id = getArguments().getString("id");
            companyid = getArguments().getString("companyid");
            mposition=getArguments().getInt("mposition");
            muserid= getArguments().getString("userid");
            rootView = inflater.inflate(R.layout.fragment_midcompjob,container,false);
            complogo=(ImageView) rootView.findViewById(R.id.complogo);
            tvage=(TextView) rootView.findViewById(R.id.tvage);
            tvedu=(TextView) rootView.findViewById(R.id.tvedu);
            tvsex=(TextView) rootView.findViewById(R.id.tvsex);
            tvskill=(TextView) rootView.findViewById(R.id.tvskill);
            tvnums=(TextView) rootView.findViewById(R.id.tvnums);
            tvvalidityperiod=(TextView) rootView.findViewById(R.id.tvvalidityperiod);
            tvworkplace=(TextView) rootView.findViewById(R.id.tvworkplace);
            tvcontent=(TextView) rootView.findViewById(R.id.tvcontent);
            tvconpeople=(TextView) rootView.findViewById(R.id.tvconpeople);
            tvconzw=(TextView) rootView.findViewById(R.id.tvconzw);
            tvcontel=(TextView) rootView.findViewById(R.id.tvcontel);
            jobzxbox=(TextView) rootView.findViewById(R.id.jobzxbox);
            sendresume=(TextView) rootView.findViewById(R.id.sendresume);
            requestCompanyMidJob();
            // The page position is stored as the root view's tag, so it can be read back from the
            // view alone.
            rootView.setTag(mposition);
            // This fills resumeid asynchronously. The send-resume button waits for the reply.
            requestResumeInfos();
            // Listeners are attached right after the requests start, so a click can arrive before
            // either reply.
            sendResume();
            messageclick();
        }
        return rootView;
    }
    private String muserid;
  //消息
    private String mUserName;
    /**
     * The app key is read once when the field is initialised. It is null when JMessageClient has
     * no current user info, and the user lookup then receives that null.
     */
    private String mAppKey = JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getAppKey();
    public void messageclick(){

        jobzxbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (UserSave.isNotLogin(getActivity())) {
                    return;
                }
                // The chat target's name is the poster's id with a fixed suffix, so muserid "42"
                // gives "42wzszw". When no id was passed in, a fixed fallback name is used
                // instead.
                if (muserid==null){
                    mUserName="379wzszw";
                }else {
                    mUserName=muserid+"wzszw";
                }
                JMessageClient.getUserInfo(mUserName, mAppKey, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                        // Response code 0 means the user lookup succeeded. Any other code shows
                        // the toast and opens no chat.
                        if (responseCode == 0) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChatActivity.class);
                            intent.putExtra("targetId", info.getUserName());
                            intent.putExtra("targetAppKey", info.getAppKey());

                            // The conversation title is the first non-empty value among the note
                            // name, the nickname and the user name, checked in that order.
                            String name = info.getNotename();
                            if (TextUtils.isEmpty(name)) {
                                name = info.getNickname();
                                if (TextUtils.isEmpty(name)) {
                                    name = info.getUserName();
                                }
                            }
                            intent.putExtra("conv_title", name);
                            // When no single conversation with this user exists yet, one is
                            // created and posted on EventBus as a createConversation event before
                            // ChatActivity starts, so subscribers to that event receive it.
                            if (JMessageClient.getSingleConversation(info.getUserName(), info.getAppKey()) == null) {
                                Conversation conversation = Conversation.createSingleConversation(info.getUserName(), info.getAppKey());
                                EventBus.getDefault().post(new Event.Builder()
                                        .setType(EventType.createConversation)
                                        .setConversation(conversation)
                                        .build());
                            }
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "对方登录异常或被平台禁言", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

            }
        });

    }
    private void requestResumeInfos(){
        resumeLoaded=false;
        ResumeDecApi api=new ResumeDecApi();
        Map<String, String> map = new HashMap<>();
        // The user id is sent as text; prefixing it with "" converts whatever getSpUserId returns.
        map.put("user_id",""+UserSave.getSpUserId(getActivity()));
        api.setPath(map);
        // The reply sets resumeid before it sets the flag. A null id in the reply is later treated
        // as the user having no resume.
        api.setwBack(bean -> {
            resumeid=bean.getId();
            resumeLoaded=true;
        });
        api.request((RxAppCompatActivity)getActivity());
    }

    private void sendResume(){
        View popup=rootView.findViewById(R.id.sendresume);
        popup.setOnClickListener(v -> {
            if (UserSave.isNotLogin(getActivity())){
                return;
            }
            // A click before the reply arrives only starts a fresh request and returns, so the
            // user has to tap again once the data has loaded.
            if (!resumeLoaded){requestResumeInfos();return;}
            // With no resume, the button opens the resume editor with an empty argument. Otherwise
            // it shows Popupresume set to "yptype" along with this company id and job id.
            if (resumeid==null){
                //这里跳转简历编辑页面
                ResumeUserInfoActivity.start(getActivity(),"");
            }else {
                Popupresume popupresume=new Popupresume();
                popupresume.setTypes("yptype");
                popupresume.setCompid(companyid);
                popupresume.setJobid(id);
                if (!popupresume.isAdded()) {
                    popupresume.show(getActivity().getSupportFragmentManager(),"resume");
                }
            }

        });
    }

    public void requestCompanyMidJob() {
        CompanyJobdecApi api=new CompanyJobdecApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id",""+ UserSave.getSpUserId(getActivity()));
        map.put("jobid",id);
        api.setPath(map);
        api.setwBack(bean -> {
            // Only status 1 fills the views; any other status leaves the layout's default text in
            // place.
            int status=bean.getStatus();
            if (status==1){
                ImageLoad.load(getActivity(),complogo,bean.getCompanyLogo());
                tvage.setText(bean.getAge());
                tvedu.setText(bean.getEdu());
                tvsex.setText(bean.getSex());
                tvskill.setText(bean.getSkill());
                tvnums.setText(bean.getNums());
                // The validity period is shown with a unit suffix appended to the number from the
                // reply.
                tvvalidityperiod.setText(bean.getValidiTyperiod()+"天");
                tvworkplace.setText(bean.getWorkplace());
                tvcontent.setText(bean.getContent());
                tvconpeople.setText(bean.getConpeople());
                tvconzw.setText(bean.getConzw());
                tvcontel.setText(bean.getContel());
            }
        });
        api.request((RxAppCompatActivity)getActivity());


    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

}
