/*
 * Shows a page whose online-consult button opens a chat with a fixed customer-service account over
 * JMessage. On a tap, a signed-out user is stopped, and otherwise the service account's profile is
 * fetched asynchronously. On success a chat screen starts with the target's id, app key and a
 * display title, and a local conversation is first created and posted on EventBus if none existed.
 * The view is inflated once and reused on later onCreateView calls.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.ui.main.BaseFragment;
import gjhl.com.myapplication.ui.main.Service.ServiceActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;

import org.greenrobot.eventbus.EventBus;

public class YwhzFragment extends BaseFragment {


    private int mParam1;
    private String mParam2;
    //在线咨询
    private TextView onlineBtn;
    private String mUserName;
    /** The signed-in chat user's app key, read when the button is tapped (no one is signed in before login). */
    private String mAppKey;

    /**
     * Packs position and title into the arguments bundle so they survive fragment recreation;
     * onCreate reads them back under the same keys.
     */
    public static YwhzFragment newInstance(int param1, String param2) {
        YwhzFragment fragment = new YwhzFragment();
        Bundle args = new Bundle();
        args.putInt("position", param1);
        args.putString("title", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment was built without newInstance, which leaves both
        // fields at their defaults.
        if (getArguments() != null) {
            mParam1 = getArguments().getInt("position");
            mParam2 = getArguments().getString("title");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (rootView == null) {
            // Only reached when no view is cached, so the click listener is attached once per
            // inflated view rather than each time the view is requested.
            rootView = inflater.inflate(R.layout.fragment_ywhz, container, false);
            onlineBtn=rootView.findViewById(R.id.onlineBtn);
            messageclick();
        }
        return rootView;
    }

    private void vonlineBtn() {
        rootView.findViewById(R.id.onlineBtn).setOnClickListener(v -> {
            ServiceActivity.start(getActivity(),0);
        });
    }

    public void messageclick(){
        onlineBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops here for a signed-out user, before getMyInfo is read below.
                if (UserSave.isNotLogin(getActivity())) {
                    return;
                }
                mUserName = "service_account";
                // The service account is looked up under the current user's own app key.
                mAppKey = JMessageClient.getMyInfo().getAppKey();
                JMessageClient.getUserInfo(mUserName, mAppKey, new GetUserInfoCallback() {
                    public void gotResult(int i, String s, UserInfo userInfo) {
                        // Result code 0 means the lookup succeeded; any other code shows a short
                        // error toast and opens nothing.
                        if (i == 0) {
                            Intent intent = new Intent();
                            intent.setClass(getActivity(), ChatActivity.class);
                            intent.putExtra("targetId", userInfo.getUserName());
                            intent.putExtra("targetAppKey", userInfo.getAppKey());
                            // The title falls back from note name to nickname to user name, each
                            // used only when the one before is empty; for example, no note name
                            // and the nickname "Support" give "Support".
                            String title = userInfo.getNotename();
                            if (TextUtils.isEmpty(title)) {
                                title = userInfo.getNickname();
                                if (TextUtils.isEmpty(title)) {
                                    title = userInfo.getUserName();
                                }
                            }
                            intent.putExtra("conv_title", title);
                            Conversation conv = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                            // A missing conversation is created here and posted as a
                            // createConversation event so subscribers learn of it; an existing one
                            // is left as it is.
                            if (conv == null) {
                                conv = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                                Event event = new Event.Builder()
                                        .setType(EventType.createConversation)
                                        .setConversation(conv)
                                        .build();
                                EventBus.getDefault().post(event);
                            }
                            // The chat starts in either case, after any new conversation has been
                            // created.
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), "对方登录异常或被平台禁言", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
    }
}
