/*
 * Runs a group chat screen on the JMessage client and the Aurora IMUI list and input views.
 * onCreate asks the app server for the user's membership state and shows a blocking popup for
 * applicants, pending and rejected members, while init binds the views, opens or creates the
 * conversation for chartgroupid and registers the activity for JMessage events. History comes from
 * the conversation's 100 newest text and prompt messages, reversed so the newest is first.
 * Incoming, retracted and sent messages then flow into mAdapter and the shared list. The
 * conversation must exist before history loading, events or sending use it, and onDestroy undoes
 * the event registration.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.menu.view.MenuFeature;
import cn.jiguang.imui.chatinput.menu.view.MenuItem;
import cn.jiguang.imui.chatinput.model.FileItem;
import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoListCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.GroupApprovalEvent;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.KeyboardUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi;
import gjhl.com.myapplication.http.encapsulation.ChartGroupUserInfoApi;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.ChartGroupUserInfoBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.main.Popupapply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 聊天页面
 */
public class JgChatGroupActivity extends BaseActivity implements
        ChatView.OnSizeChangedListener, View.OnClickListener {

    /**
     * Aurora adapter for the message list, created in initMsgAdapter; events, sends and menu
     * actions all add to it or remove from it.
     */
    private MsgListAdapter<MyMessage> mAdapter;
    private MessageList mMsgList;
    /**
     * Copy of the history list handed to the adapter; sendMessage empties it after each send.
     */
    private List<MyMessage> mData;
    private ImageLoader imageLoader;
    private UserInfo touserInfo;
    /**
     * Items built by getMessages plus every incoming message event; the retract handler searches
     * it by server message id.
     */
    private List<MyMessage> list = new ArrayList<>();
    MyMessage myMessage;
    private ImageView imageAvatarSend;
    private List<UserInfo> userInfoChartGroup;
    private List<String> userNameChartGroupList;
    /**
     * Set in init from touserid plus a fixed suffix, and used as the user name on outgoing history
     * items.
     */
    private String userName = "";
    private String msgID = "";
    private long touserid;
    private ImageView imageAvatarReceive;
    private String facepic = "";

    protected void initData() {
    }

    private String imgReAvatar = "";
    private String imgReAvatartow = "";
    /**
     * Avatar string for outgoing items, holding a drawable name until requestMyUserInfo's callback
     * replaces it with the fetched avatar address.
     */
    private String imgSend = "R.drawable.mv02";
    private String imgRecrive = "R.drawable.mv02";
    private GroupInfo groupInfos;
    private List<UserInfo> squserlist;
    private UserInfo userInfo;
    private SharedPrefHelper helper;
    private ImageView mTitleBarBack;
    private TextView mTitleBarTitle;
    private LinearLayout mTitleOptionsTv;
    private int spostionid;
    private int keyboardHeight;
    private MenuFeature inputmenufeature;
    private LinearLayout mTitle;
    private MenuItem inputmenuitem;
    private AddPop addPop;
    /**
     * Starts the screen without extras, so getStringExtra("MSGID") in init returns null.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, JgChatGroupActivity.class));
    }

    /**
     * Sends the group id and current user id to the server. When the reply status is 1, the member
     * status picks the popup: null or empty shows "groupapply", "2" shows "groupsh", "3" shows
     * "groupnopass", and any other value shows nothing.
     */
    private void requestGroupUserInfo() {
        ChartGroupUserInfoApi chartGroupUserInfoApi = new ChartGroupUserInfoApi();
        Map<String, Object> map1 = new HashMap<>();
        map1.put("qgroupid", chartgroupid);
        map1.put("user_id", UserSave.getSpUserId(this));
        chartGroupUserInfoApi.setPath(map1);
        chartGroupUserInfoApi.setwBack(baseBean -> {
            if (baseBean.getStatus()==1){
                ChartGroupUserInfoBean.ListsBean lists = baseBean.getLists();
                if (lists.getStatus()==null||lists.getStatus().isEmpty()){
                    popbox("groupapply");
                }else {
                    if (lists.getStatus().equals("2")){
                        popbox("groupsh");
                    }else if (lists.getStatus().equals("3")){
                        popbox("groupnopass");
                    }
                }
            }
        });
        chartGroupUserInfoApi.request(this);
    }

    /**
     * The popup cannot be cancelled and is shown under a tag equal to its type string, so its own
     * callback is the way out.
     */
    private void popbox(String groupapply) {
        Popupapply groupleader = new Popupapply();
        groupleader.setCancelable(false);
        groupleader.setTypes(groupapply);
        groupleader.setChartgroupid(chartgroupid);
        if (!groupleader.isAdded()) {
            groupleader.show(getSupportFragmentManager(), groupapply);
        }
        // The callback is attached after show; when it runs, it closes the chat and dismisses the
        // keyboard.
        groupleader.setBack(() -> {
            finish();
            KeyboardUtil.dismiss(this);
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs before the layout is set, and the layout must be set before init looks up any view.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chatgroup);
        setLightMode();
        // The server request is asynchronous, so the popup can appear after init has already
        // filled the list.
        requestGroupUserInfo();
        init();
    }

    private void init() {
        mTitleBarBack=findViewById(R.id.title_bar_back);
        mTitleBarTitle=findViewById(R.id.title_bar_title);
        mTitleOptionsTv=findViewById(R.id.title_options_tv);
        mTitle=findViewById(R.id.title);
        mMsgList = findViewById(R.id.msg_list);
        mChatInput = findViewById(R.id.chat_input);
        mChatView =  findViewById(R.id.chat_view);
        mTitleBarTitle.setOnClickListener(this);
        mTitleBarBack.setOnClickListener(this);
        mTitleOptionsTv.setOnClickListener(this);
        UserSave.getSpUserId(this);
        mManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Needs mChatInput, which is bound above.
        editTextHeight();
        // helper must be set before initMsgAdapter, which reads helper.getUserId().
        helper = SharedPrefHelper.getInstance();
        mContext = this;
        String aa = touserid + "wzszw";
        userInfo = JMessageClient.getMyInfo();
        JMessageClient.registerEventReceiver(this);
        userName = aa;
        msgID = getIntent().getStringExtra("MSGID");
        // getGroupConversation can return null when no local conversation exists; creating one
        // makes sure getMessages, the events and sending all have a conversation.
        conversation = JMessageClient.getGroupConversation(chartgroupid);
        if (conversation == null) {
            conversation = Conversation.createGroupConversation(chartgroupid);
        }
        // Paired with exitConversation in onDestroy.
        JMessageClient.enterGroupConversation(chartgroupid);

        // The avatar request is asynchronous. imgReAvatar is set only in its callback, so the
        // lines below may still see its initial empty value; the callback applies it again.
        requestMyUserInfo();
        // Both item layouts are inflated without a parent, so the avatar views taken from them are
        // not part of the visible screen.
        View receive = View.inflate(mContext, R.layout.item_receive_photo, null);
        View send = View.inflate(mContext, R.layout.item_send_photo, null);
        imageAvatarSend = (ImageView) receive.findViewById(R.id.aurora_iv_msgitem_avatar);
        imageAvatarReceive = (ImageView) send.findViewById(R.id.aurora_iv_msgitem_avatar);
        try {
            // An empty avatar falls back to the drawable-name string, which getMessages then puts
            // on history items.
            imgSend = StringUtils.isNull(imgReAvatar) ? "R.drawable.mv02" : imgReAvatar;
            imgRecrive = StringUtils.isNull(imgReAvatartow) ? "R.drawable.mv02" : imgReAvatartow;
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Needs conversation, which is set above.
        mData=new ArrayList<>(getMessages());
        initMsgAdapter();
        GlideUtil.loadUserHeadImg(this, imgReAvatar, imageAvatarSend);
        GlideUtil.loadUserHeadImg(this, imgReAvatar, imageAvatarReceive);
        // heightDifference is read once here; later values from the layout listener don't reach
        // the menu container.
        mChatInput.setMenuContainerHeight(heightDifference);
        initTitleBar();
        // Runs after initTitleBar, which hides the back button, so the button ends up visible.
        mTitleBarBack.setVisibility(View.VISIBLE);
        initInputView();
    }

    /**
     * Registers the account. Result code 0 logs in with flag 1, code 898001 logs in with flag 0,
     * and any other code does nothing.
     */
    private void initreg(String userName, String userPsw) {
        JMessageClient.register(userName, userPsw, new BasicCallback() {
            @Override
            public void gotResult(int code, String registerDesc) {
                if (code == 0) {
                    initLogin(userName, userPsw, 1);
                } else if (code == 898001){
                    initLogin(userName, userPsw, 0);
                }
            }
        });
    }

    /**
     * Login is started with no callback, and the user-info request goes out right away rather than
     * after login completes.
     */
    private void initLogin(String userName, final String userPsw, int i) {
        JMessageClient.login(userName, userPsw, null);
        initUserInfo(userName);
    }

    public void initUserInfo(String userName) {
        JMessageClient.getUserInfo(userName, null);
    }

    /**
     * On success the user is stored in touserInfo; on any nonzero code the same name and password
     * are registered, with no callback.
     */
    private void toUserInfo(String userName, String userPsw) {
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int i, String s, UserInfo userInfo) {
                if (i == 0) {
                    touserInfo = userInfo;
                } else {
                    JMessageClient.register(userName, userPsw, null);
                }
            }
        });
    }

    private void initTitleBar() {
        mTitleBarBack.setVisibility(View.INVISIBLE);
        mTitleOptionsTv.setVisibility(View.VISIBLE);
        // Fixed title text; it does not come from the group's info.
        mTitleBarTitle.setText("设计师群聊吧（419）");
    }

    /**
     * Last measured keyboard height in pixels. Only positive values are stored, so it keeps the
     * old height after the keyboard hides.
     */
    int heightDifference = 0;


    /**
     * On each layout pass, compares the root view's height with the bottom of the visible frame.
     * For example, a 2000 px root with the visible frame ending at 1200 gives a height of 800.
     */
    private void editTextHeight() {
        mChatInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                //获取当前界面可视部分
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //键盘弹出时差值为正数，即键盘的高度
                if (screenHeight - r.bottom > 0) {
                    heightDifference = screenHeight - r.bottom;
                }
            }
        });
    }

    /**
     * Sending text goes to sendMessage; the mode switches return true, and picked files are
     * dropped because onSendFiles is empty.
     */
    private void initInputView() {
        mChatInput.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence input) {
                sendMessage(input.toString());
                return false;
            }

            @Override
            public boolean switchToMicrophoneMode() {
                return true;
            }

            @Override
            public boolean switchToGalleryMode() {
                return true;
            }

            @Override
            public boolean switchToCameraMode() {
                return true;
            }

            @Override
            public boolean switchToEmojiMode() {
                return true;
            }

            @Override
            public void onSendFiles(List<FileItem> list) {
            }

        });
    }

    private ChatView mChatView;
    private ChatInputView mChatInput;
    private Context mContext;
    InputMethodManager mManager;
    Window mWindow;
    private boolean isShowKeyboard;
    String state;
    /**
     * Group conversation set in init and used by history loading, the event handlers, sending,
     * retracting and deleting.
     */
    Conversation conversation;
    List<Conversation> conversations;
    private int statusBarHeight;

    private UserInfo squserinfo;

    /**
     * Rebuilds the shared list from the conversation. With 250 stored messages, i runs from 150 to
     * 249. Items that are neither text nor prompt are skipped, so fewer than 100 may result.
     */
    private List<MyMessage> getMessages() {
        list = new ArrayList<>();
        // The loop covers the 100 newest messages, reading each from getAllMessage() at index i.
        // Both calls run again on every iteration.
        for (int i = Math.max(0, conversation.getAllMessage().size() - 100); i < conversation.getAllMessage().size(); i++) {
            MyMessage myMessage;
            if (!(conversation.getAllMessage().get(i).getContent() instanceof TextContent || conversation.getAllMessage().get(i).getContent() instanceof PromptContent)) continue;
            if (conversation.getAllMessage().get(i).getDirect() == MessageDirect.send) {
                // Prompt content is cast to PromptContent; any other content here is a
                // TextContent, as the check above skips the rest.
                if(conversation.getAllMessage().get(i).getContent().getContentType().equals(ContentType.prompt)){
                     myMessage = new MyMessage(((PromptContent) conversation.getAllMessage().get(i).getContent()).getPromptText(), IMessage.MessageType.SEND_TEXT);
                }else {
                     myMessage = new MyMessage(((TextContent) conversation.getAllMessage().get(i).getContent()).getText(), IMessage.MessageType.SEND_TEXT);
                }
                Log.e("conversationT",":"+conversation.getAllMessage().get(i).getContent().getContentType());
                // Outgoing history items use userName, while incoming ones use their sender's
                // name.
                myMessage.setUserInfo(new DefaultUser(userName, "IronMan", StringUtils.isNull(imgSend) ? "R.drawable.mv02" : imgSend));
            } else {
                if(conversation.getAllMessage().get(i).getContent().getContentType().equals(ContentType.prompt)){
                     myMessage = new MyMessage(((PromptContent) conversation.getAllMessage().get(i).getContent()).getPromptText(), IMessage.MessageType.RECEIVE_TEXT);
                }else {
                     myMessage = new MyMessage(((TextContent) conversation.getAllMessage().get(i).getContent()).getText(), IMessage.MessageType.RECEIVE_TEXT);
                }
                myMessage.setUserInfo(new DefaultUser(conversation.getAllMessage().get(i).getFromUser().getUserName(), "DeadPool", StringUtils.isNull(imgRecrive) ? "R.drawable.mv02" : imgRecrive));

            }


            // Position is the index in the conversation's message list, not the index in list.
            myMessage.setPosition(i);
            Message message1 = conversation.getAllMessage().get(i);
            myMessage.setMessage(message1);
            // The server id is what the retract handler compares against.
            myMessage.setMsgID(conversation.getAllMessage().get(i).getServerMessageId());
            // Time shown as month-day hour:minute, built from the message's creation time.
            myMessage.setTimeString(TimeUtils.ms2date("MM-dd HH:mm", conversation.getAllMessage().get(i).getCreateTime()));
            list.add(myMessage);
        }
        // Newest-first order puts the latest message at index 0, the same end where addToStart
        // inserts new items.
        Collections.reverse(list);
        return list;
    }

    /**
     * 消息接收
     *
     * @param event event
     */
    public void onEvent(final MessageEvent event) {
        final Message message = event.getMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Events come for every conversation: only the group's messages belong here.
                if (!conversation.getAllMessage().contains(message)) return;
                // Only text content is cast to TextContent; other content types get empty text and
                // are skipped by the type check below.
                String text = message.getContent() instanceof TextContent ? ((TextContent) message.getContent()).getText() : "";
                // Reuses the myMessage field rather than a local.
                myMessage = new MyMessage(text, IMessage.MessageType.RECEIVE_TEXT);
                myMessage.setMessage(message);
                myMessage.setMsgID(message.getServerMessageId());
                myMessage.setText("" + text);
                myMessage.setTimeString(TimeUtils.ms2date("MM-dd HH:mm", message.getCreateTime()));
                myMessage.setUserInfo(new DefaultUser(message.getFromUser().getUserName(), "DeadPool", imgRecrive));
                // Only text messages reach the adapter, but the item is still added to list below.
                if (message.getContentType() == ContentType.text || message.getContentType().equals("text")) {
                    mAdapter.addToStart(myMessage, true);
                    mAdapter.notifyDataSetChanged();
                }
                // Appended to the end of list; the retract handler finds items by id, so their
                // order there does not matter.
                list.add(myMessage);
            }
        });
    }

    /**
     * Walks list and, for each item whose id matches the retracted message's server id, removes it
     * from the adapter and inserts a withdrawal notice at the start. If two items share the id,
     * two notices are added.
     */
    public void onEvent(final MessageRetractEvent event) {
        final Message message = event.getRetractedMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("dataSize", mData.size() + "," + list.size());
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        String dsf = "message:" + message + "\n" +
                                "Mymessage:";
                        Log.e("messageRetract", dsf);
                        if (list.get(i).getMsgID() == message.getServerMessageId()) {
                            mAdapter.delete(list.get(i));
                            MyMessage myMessage = new MyMessage("[对方撤回了一条消息]", IMessage.MessageType.RECEIVE_TEXT);
                            mAdapter.addToStart(myMessage, true);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.updateMessage(myMessage);
                        }
                    }
                }
            }
        });
    }


    /**
     * The approval user list and the requesting user arrive in asynchronous callbacks that fill
     * squserlist and squserinfo. For join applications, both an accept and a refuse request are
     * issued with empty arguments and their results are ignored. For invitations, only the user
     * from getFromUserInfo is recorded.
     */
    public void onEvent(final GroupApprovalEvent event) {
        event.getApprovalUserInfoList(new GetUserInfoListCallback() {
            @Override
            public void gotResult(int i, String s, List<UserInfo> list) {
                squserlist = list;
            }
        });
        if (event.getType() == GroupApprovalEvent.Type.apply_join_group) {
            event.getFromUserInfo(new GetUserInfoCallback() {
                @Override
                public void gotResult(int i, String s, UserInfo userInfo) {
                    squserinfo = userInfo;
                }
            });
            event.acceptGroupApproval("", "", new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {

                }
            });
            event.refuseGroupApproval("", "", "", new BasicCallback() {
                @Override
                public void gotResult(int responseCode, String responseMessage) {

                }
            });
        } else if (event.getType() == GroupApprovalEvent.Type.invited_into_group) {
            event.getFromUserInfo(new GetUserInfoCallback() {
                @Override
                public void gotResult(int i, String s, UserInfo userInfo) {
                    squserinfo = userInfo;
                }
            });

        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering first stops events from reaching the finishing activity.
        JMessageClient.unRegisterEventReceiver(this);//解注册事件接收器
        JMessageClient.exitConversation(); //退出当前会话
        super.onDestroy();
    }

    /**
     * Assigned at construction, so it is ready before onCreate uses it for the conversation, the
     * membership request and the popup.
     */
    private long chartgroupid = 44252164;

    private void initMsgAdapter() {
        class MyTexViewHolder extends MyViewHolder<IMessage> {

            public MyTexViewHolder(View itemView, boolean isSender) {
                super(itemView, isSender);
            }
        }
        // Both avatars and message images go through the head-image loader.
        imageLoader = new ImageLoader() {

            @Override
            public void loadAvatarImage(ImageView avatarImageView, String string) {
                GlideUtil.loadUserHeadImg(mContext, string, avatarImageView);
            }

            @Override
            public void loadImage(ImageView imageView, String string) {
                GlideUtil.loadUserHeadImg(mContext, string, imageView);

            }
        };
        MsgListAdapter.HoldersConfig holdersConfig = new MsgListAdapter.HoldersConfig();
        // helper must be set before this, as init does.
        mAdapter = new MsgListAdapter<MyMessage>(helper.getUserId(), holdersConfig, imageLoader);
        mAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<MyMessage>() {
            @Override
            public void onMessageClick(MyMessage message) {
                // Video items with a media path do nothing when tapped; every other item shows a
                // toast.
                if(message.getType() == IMessage.MessageType.RECEIVE_VIDEO
                        || message.getType() == IMessage.MessageType.SEND_VIDEO) {
                    if(!TextUtils.isEmpty(message.getMediaFilePath())) {

                    }
                } else {
                    Toast.makeText(JgChatGroupActivity.this, "点击了消息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<MyMessage>() {
            @Override
            public void onMessageLongClick(final MyMessage message) {

                // The msgID field keeps the id of the last long-pressed message.
                msgID = message.getMsgId();
                String[] operation;
                // Outgoing types get four actions including retract; all others get three.
                if (message.getType() == IMessage.MessageType.SEND_TEXT
                        || message.getType() == IMessage.MessageType.SEND_CUSTOM
                        || message.getType() == IMessage.MessageType.SEND_FILE
                        || message.getType() == IMessage.MessageType.SEND_IMAGE
                        || message.getType() == IMessage.MessageType.SEND_LOCATION
                        || message.getType() == IMessage.MessageType.SEND_VIDEO) {
                    String[] operation1 = {"复制", "撤回", "转发", "删除"};
                    operation = operation1;
                } else {
                    String[] operation1 = {"复制", "转发", "删除"};
                    operation = operation1;
                }

                // For a received message, tapping 转发 at position 1 maps to case 2, and tapping 删除
                // at position 2 maps to 3, the default delete case.
                final MyAlertDialog myAlertDialog= new MyAlertDialog(JgChatGroupActivity.this, operation, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        // Positions follow the four-item list: 0 is copy, 1 is retract, 2 is
                        // forward, and anything else deletes.
                        // Received messages have no "撤回" row: their positions map onto the four-row menu.
                        switch (operation.length == 4 ? position : position == 0 ? 0 : position + 1) {
                            //复制
                            case 0:
                                // Only text items can be copied; any other type shows an error
                                // toast and the dialog handler returns.
                                if (!(message.getType().equals(IMessage.MessageType.SEND_TEXT) || message.getType() == IMessage.MessageType.SEND_TEXT || message.getType() == IMessage.MessageType.RECEIVE_TEXT)) {
                                    Toast.makeText(JgChatGroupActivity.this, "复制类型错误", Toast.LENGTH_SHORT).show();
                                    return;
                                }


                                // Newer platforms put the text on the clipboard as ClipData; the
                                // else branch uses the legacy text clipboard API.
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB) {
                                    ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    ClipData clipData = ClipData.newPlainText("Simple text", message.getText());
                                    cmb.setPrimaryClip(clipData);
                                } else {
                                    android.text.ClipboardManager cmb = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                    if (cmb.hasText()) {
                                        cmb.getText();
                                    }
                                }
                                Toast.makeText(JgChatGroupActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                                break;
                            //撤回
                            case 1:
                                // Retraction is asynchronous; the adapter changes only when the
                                // result code is 0.
                                conversation.retractMessage(message.getMessage(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            mAdapter.deleteById(message.getMsgId());
                                            mAdapter.updateMessage(message);
                                            mAdapter.notifyDataSetChanged();
                                            Toast.makeText(JgChatGroupActivity.this, "撤回了一条消息", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(JgChatGroupActivity.this, "撤回失败了", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                break;
                            case 2:

                                break;
                            default:
                                // new Integer parses the id string, so an id that is not numeric
                                // or is outside int range throws NumberFormatException before the
                                // adapter is touched.
                                conversation.deleteMessage(new Integer(message.getMsgId()));
                                mAdapter.deleteById(message.getMsgId());
                                mAdapter.notifyDataSetChanged();
                                break;
                        }
                    }
                });
                // The dialog is centred and given a fixed size.
                myAlertDialog.initDialog(Gravity.CENTER);
                myAlertDialog.dialogSize(200,0,0,55);
            }
        });

        mAdapter.setMsgResendListener(new MsgListAdapter.OnMsgResendListener<MyMessage>() {
            @Override
            public void onMessageResend(MyMessage message) {
            }
        });
        MyMessage myMessage1 = new MyMessage("Hello World", IMessage.MessageType.RECEIVE_TEXT);
        myMessage1.setUserInfo(new DefaultUser(userName, "Deadpool", "R.drawable.mv02"));
        // Adds the newest-first history after the listeners are set up.
        mAdapter.addToEnd(mData);
        mAdapter.setOnLoadMoreListener(new MsgListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalCount) {
                // Only logs; no further page is loaded from here.
                if (totalCount <= mData.size()) {
                    Log.i("MessageListActivity", "Loading next page");
                }
            }
        });
        mMsgList.setAdapter(mAdapter);
        // Position 0 holds the newest message, so the list opens there.
        mAdapter.getLayoutManager().scrollToPosition(0);
    }

    /**
     * Appends mData again after 1000 ms; if sendMessage has emptied mData by then, nothing is
     * added.
     */
    private void loadNextPage() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.addToEnd(mData);
            }
        }, 1000);
    }

    private void initKeyBoard() {
        Log.e("height======", "" + keyboardHeight);
    }


    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        scrollToBottom();
    }

    private void scrollToBottom() {
        mAdapter.getLayoutManager().scrollToPosition(0);

    }


    private void onShowKeyboard() {
        Log.e("onShowKeyboard : key = ", "" + keyboardHeight);
    }

    private void onHideKeyboard() {
        Log.e("onHidekey = ", "dd");
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_bar_back:
                finish();
                // Runs after finish(), which does not stop the rest of this method.
                conversation.resetUnreadCount();
                break;
            case R.id.title_bar_title:
                break;
            // The popup's rows are routed back into this onClick, so addPop is always set before
            // any chartgroup case can run; rows without a case fall through to default.
            case R.id.title_options_tv:
                addPop=new AddPop(this);
                addPop.show(mTitleOptionsTv);
                addPop.chartgroup_jb.setOnClickListener(JgChatGroupActivity.this);
                addPop.chartgroup_add.setOnClickListener(JgChatGroupActivity.this);
                addPop.chartgroup_jl.setOnClickListener(JgChatGroupActivity.this);
                addPop.chartgroup_set.setOnClickListener(JgChatGroupActivity.this);
                addPop.chartgroup_out.setOnClickListener(JgChatGroupActivity.this);

                break;
            case R.id.chartgroup_jb:
                ComplainActivity.start(this);
                addPop.dismiss();
                break;
            case R.id.chartgroup_add:
                // Passes the group id as a fixed string that matches chartgroupid.
                GroupAddActivity.start(this,"44252164");
                addPop.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 发送
     *
     * @param msg 要发送的文本
     */
    private void sendMessage(final String msg) {
        final TextContent content = new TextContent(msg);
        final Message message = conversation.createSendMessage(content);
        final MyMessage myMessage = new MyMessage(msg, IMessage.MessageType.SEND_TEXT);
        myMessage.setMessage(message);
        myMessage.setTimeString(TimeUtils.ms2date("MM-dd HH:mm", message.getCreateTime()));
        // Uses imgSend as it is at send time, so a send after requestMyUserInfo's callback gets
        // the fetched avatar.
        myMessage.setUserInfo(new DefaultUser(JMessageClient.getMyInfo().getUserName(), "DeadPool", imgSend));
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i == 0) {
                    mAdapter.addToStart(myMessage, true);
                    addMessage("" + msg);
                } else {
                    Log.e("发送失败？", s);
                }
            }
        });
        JMessageClient.sendMessage(message);
        // mData holds a copy of the history list, so clearing it here leaves the list that the
        // retract handler searches intact.
        if(mData!=null)
        {mData.clear();}

    }


    /**
     * Posts the sent text to the comment API with type "3" and touserid as the recipient. Any
     * reply status other than 1 shows a save-failed toast.
     */
    private void addMessage(String msg) {
        AddCommentApi addCommentApi = new AddCommentApi();
        Map<String, String> map1 = new HashMap<>();
        map1.put("touser_id", touserid + "");
        map1.put("user_id", UserSave.getSpUserId(this) + "");
        map1.put("title", msg);
        map1.put("type", "3");
        addCommentApi.setPath(map1);
        addCommentApi.setwBack(baseBean -> {
            if (baseBean.getStatus() != 1) {
                Toast.makeText(mContext, "消息保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        addCommentApi.request(this);

    }


    /**
     * On ACTION_DOWN, a touch on the text input only closes the menu panel; a touch elsewhere also
     * hides the keyboard and clears focus. Any exception while hiding is caught and printed. It
     * always returns false, so the touch is never consumed.
     */
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            ChatInputView input = mChatView.getChatInputView();
            if (v.getId() == input.getInputView().getId()) {
                if (input.getMenuState() == View.VISIBLE) {
                    input.dismissMenuLayout();
                }
                return false;
            } else {
                if (input.getMenuState() == View.VISIBLE) {
                    input.dismissMenuLayout();
                }
                try {
                    View v1 = getCurrentFocus();
                    if (mManager != null && v1 != null) {
                        mManager.hideSoftInputFromWindow(v1.getWindowToken(), 0); //强制隐藏键盘
                        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                        v.clearFocus();
                        input.setAddStatesFromChildren(false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    /**
     * The callback ignores the returned bean and sets a fixed avatar address. It copies that
     * address into imgSend and reloads both avatar views. History items built earlier keep the
     * avatar they were given.
     */
    private void requestMyUserInfo() {
        UserInfoApi userInfoApi = new UserInfoApi();
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this)+"");
        userInfoApi.setPath(map);
        userInfoApi.setwBack(bean -> {
            imgReAvatar = "http://avatar.example/head/132";
            imgSend = imgReAvatar;
            GlideUtil.loadUserHeadImg(this, imgReAvatar, imageAvatarSend);
            GlideUtil.loadUserHeadImg(this, imgReAvatar, imageAvatarReceive);
        });
        userInfoApi.request(this);
    }
}
