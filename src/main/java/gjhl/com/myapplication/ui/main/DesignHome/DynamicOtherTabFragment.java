/*
 * Shows another user's profile tab and opens a chat with that user. onCreateView reads the userid
 * and position arguments and builds the view only once per instance, then requests the profile
 * through UserInfoApi, which fills the avatar and five text fields. Tapping chartbox looks up the
 * chat account through JMessageClient. Its callback fills mUserInfo, mTargetId and mTargetAppKey
 * before it calls startChatActivity, which reads that shared state to launch ChatActivity and
 * makes sure a single conversation exists.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Collection.CollectionAdapter;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class DynamicOtherTabFragment extends Fragment {

    private String mTitle;
    private long mGroupId;
    private String mTargetId;
    private String mTargetAppKey;
    private UserInfo mUserInfo;
    private boolean mIsGetAvatar = false;
    private boolean mIsAddFriend = false;
    private boolean mIsFromContact = false;
    private boolean mIsFromSearch = false;
    private boolean mFromGroup = false;
    private CollectionAdapter adapter;
    private SwipeRec mSwipeRec;
    private String userid;
    private String mUserID;
    protected View mView;
    protected TextView tvoccupation;
    protected TextView tvnativeplace;
    protected TextView tvregistlocation;
    protected TextView tvhobby;
    protected TextView tvsign;
    protected LinearLayout chartbox;


    private int mPosition;
    /**
     * The arguments Bundle survives fragment recreation, so userid and position come back even
     * when the system rebuilds the fragment.
     */
    public static DynamicOtherTabFragment newInstance(String userid, int position) {
        DynamicOtherTabFragment fragment = new DynamicOtherTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userid", userid);
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to user "0" and position 0.
        if (getArguments() != null) {
            userid = getArguments().getString("userid", "0");
            mPosition = getArguments().getInt("position", 0);
        }
        // When this instance returns to the pager, the cached view is handed back, so the profile
        // request and click listener are not set up a second time.
        if (mView == null){
            mView = inflater.inflate(R.layout.fragment_otherzl, container, false);
            // DynamicOtherTabAdapter.getItemPosition reads this tag.
            mView.setTag(mPosition);
            tvoccupation = mView.findViewById(R.id.tvoccupation);
            tvnativeplace = mView.findViewById(R.id.tvnativeplace);
            tvregistlocation = mView.findViewById(R.id.tvregistlocation);
            tvhobby = mView.findViewById(R.id.tvhobby);
            tvsign = mView.findViewById(R.id.tvsign);
            chartbox = mView.findViewById(R.id.chartbox);
            // This call must come after the findViewById lines, because its callback writes into
            // those fields.
            requestOtherUserInfo();
            chartbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat user is the profile owner's id with the fixed suffix; the chat opens
                    // once it is found.
                    JMessageClient.getUserInfo(userid + "wzszw", new GetUserInfoCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                            // A nonzero response code ends the lookup silently, and no chat opens.
                            if (responseCode != 0) return;
                            mUserInfo = info;
                            // Setting this flag is what sends startChatActivity down its first
                            // branch.
                            mIsFromContact = true;
                            mTargetId = info.getUserName();
                            mTargetAppKey = info.getAppKey();
                            startChatActivity();
                        }
                    });
                }
            });
        }
        return mView;
    }

    /**
     * Sends user_id as a path parameter and fills the avatar and text fields from user.getLists()
     * in the callback. The request is bound to the host activity, which must be an
     * RxAppCompatActivity or the cast throws.
     */
    private void requestOtherUserInfo() {

        UserInfoApi userInfoApi = new UserInfoApi();
        Map<String, Object> path = new HashMap<>();
        path.put("user_id", userid);
        userInfoApi.setPath(path);
        userInfoApi.setwBack((User user) -> {
            ImageView iv = mView.findViewById(R.id.ivFace);
            ImageLoad.load(getActivity(),iv, user.getLists().getFace());
            tvoccupation.setText(user.getLists().getOccupation());
            tvnativeplace.setText(user.getLists().getNativeplace());
            tvregistlocation.setText(user.getLists().getRegistlocation());
            tvhobby.setText(user.getLists().getHobby());
            tvsign.setText(user.getLists().getSign());
        });
        userInfoApi.request((RxAppCompatActivity) getActivity());
    }


    /**
     * The launch path depends on four flags, and the chartbox callback sets only mIsFromContact,
     * so that route opens ChatActivity directly. The title falls back from note name to nickname
     * to user name: with an empty note name and a non-empty nickname, the nickname is used.
     */
    public void startChatActivity() {
        if (mIsFromContact || mIsAddFriend || mIsFromSearch || mFromGroup) {
            Intent intent = new Intent(getActivity(), ChatActivity.class);
            String showName = mUserInfo.getNotename();
            if (TextUtils.isEmpty(showName)) {
                showName = mUserInfo.getNickname();
                if (TextUtils.isEmpty(showName)) {
                    showName = mUserInfo.getUserName();
                }
            }
            intent.putExtra("conv_title", showName);
            intent.putExtra("targetId", mUserInfo.getUserName());
            intent.putExtra("targetAppKey", mUserInfo.getAppKey());
            startActivity(intent);
        } else {
            // This branch is reached only when all four flags are false. A nonzero mGroupId opens
            // ChatActivity with CLEAR_TOP; otherwise the host activity gets result code 17 with
            // the title and a returnChatActivity extra.
            if (mGroupId != 0) {
                Intent intent = new Intent();
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("targetId", mTargetId);
                intent.putExtra("targetAppKey", mTargetAppKey);
                intent.setClass(getActivity(), ChatActivity.class);
                startActivity(intent);
            } else {
                Intent result = new Intent();
                result.putExtra("returnChatActivity", true);
                result.putExtra("conv_title", mTitle);
                getActivity().setResult(17, result);
            }
        }
        // Runs after whichever branch was taken. If there is no single conversation for the
        // target, one is created and a createConversation event is posted on the default EventBus,
        // so subscribers can add it.
        Conversation conv = JMessageClient.getSingleConversation(mTargetId, mTargetAppKey);
        if (null == conv) {
            conv = Conversation.createSingleConversation(mTargetId, mTargetAppKey);
            EventBus.getDefault().post(new Event.Builder()
                    .setType(EventType.createConversation)
                    .setConversation(conv)
                    .build());
        }
    }
}
