/*
 * Runs a one-to-one text chat with another user over JMessageClient. start passes the peer id, a
 * position and two avatar strings as extras; onCreate reads them and init binds the views, opens
 * or creates the conversation, loads the stored text history into a MsgListAdapter and hooks up
 * the input box. Outgoing text goes through sendMessage, which sends with JMessageClient and, once
 * the send succeeds, shows the bubble and posts a copy through addMessage. Incoming and retracted
 * messages arrive through the two onEvent methods, which registerEventReceiver enables and
 * onDestroy disables. The handlers share conversation, mAdapter, list (history plus received
 * messages) and mData (a copy used to seed the adapter).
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.imui.chatinput.ChatInputView;
import cn.jiguang.imui.chatinput.listener.OnMenuClickListener;
import cn.jiguang.imui.chatinput.model.FileItem;
import cn.jiguang.imui.commons.ImageLoader;
import cn.jiguang.imui.commons.models.IMessage;
import cn.jiguang.imui.messages.MessageList;
import cn.jiguang.imui.messages.MsgListAdapter;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetGroupInfoCallback;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.android.api.event.MessageRetractEvent;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.GroupInfo;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.AddCommentApi;
import gjhl.com.myapplication.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements OnSizeChangedListener so that a resize of ChatView, such as the keyboard opening,
 * scrolls to the newest message. One onClick handles the send button, the back arrow and the
 * options icon.
 */
public class JgChatMsgActivity extends BaseActivity implements ChatView.OnSizeChangedListener, View.OnClickListener {

    private ImageView mTitleBarBack;
    private ImageView mTouserImg;
    private TextView mTitleBarTitle;
    private ImageView mTitleOptionsTv;
    private ImageView mTitleOptionsImg;
    private LinearLayout mTitle;
    private MessageList mMsgList;
    private ChatInputView mChatInput;
    private ChatView mChatView;
    private EditText mChatEt;
    private Button mChatSend;
    private ImageLoader imageLoader;
    private List<MyMessage> mData;
    private MsgListAdapter<MyMessage> mAdapter;
    private boolean isShowKeyboard;
    private int spostionid;
    private int position;
    private Context mContext;
    private SharedPrefHelper helper;
    /**
     * Replaced on every getMessages call, so it holds the last loaded history with the newest
     * message first. onEvent(MessageEvent) appends to it, and the retract handler searches it by
     * server message id.
     */
    private List<MyMessage> list = new ArrayList<>();
    private ImageView imageAvatarReceive;
    private ImageView imageAvatarSend;
    /**
     * Raw avatar strings from the start extras; they stay null when the extra was not passed.
     */
    private String imgReAvatar = "";
    private String imgReAvatartow = "";
    private UserInfo userInfo;
    private UserInfo touserInfo;
    private String userName = "";
    private String msgID = "";
    MyMessage myMessage;
    Conversation conversation;
    private int keyboardHeight;
    private long touserid;
    private int statusBarHeight;
    String state;
    List<Conversation> conversations;
    Window mWindow;
    InputMethodManager mManager;
    private String facepic = "";
    /**
     * A plain string literal, not a resource id; it is handed to the image loaders as is whenever
     * no avatar extra was given.
     */
    private String imgSend = "R.drawable.mv03";
    private String imgRecrive = "R.drawable.mv03";
    private List<UserInfo> userInfoChartGroup;
    private List<String> userNameChartGroupList;
    private GroupInfo groupInfos;
    /**
     * Last positive keyboard height measured by the listener in editTextHeight. It stays 0 until a
     * keyboard has been seen, and it keeps its old value after the keyboard closes.
     */
    int heightDifference = 0;


    /**
     * The extra keys must match the ones onCreate reads. touserid is passed as an int and widened
     * into the long field on read.
     */
    public static void start(Activity activity, int touserid,int spostionid,String frompic,String topic) {
        Intent intent = new Intent(activity, JgChatMsgActivity.class);
        intent.putExtra("touserid",touserid);
        intent.putExtra("spostionid",spostionid);
        intent.putExtra("fromfacepic", frompic);
        intent.putExtra("tofacepic", topic);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        // getIntExtra falls back to 0 when the extra is missing, so a bare launch chats with the
        // name built from 0.
        touserid = getIntent().getIntExtra("touserid",0);
        spostionid = getIntent().getIntExtra("spostionid",0);
        // getStringExtra returns null for a missing extra; init replaces null with a default
        // through StringUtils.isNull.
        imgReAvatar = getIntent().getStringExtra("fromfacepic");
        imgReAvatartow = getIntent().getStringExtra("tofacepic");
        setLightMode();
        init();
    }




    private void init() {
        mTitleBarBack = (ImageView) findViewById(R.id.title_bar_back);
        mTouserImg = (ImageView)this.findViewById(R.id.touserimg);
        mTitleBarTitle = (TextView) findViewById(R.id.title_bar_title);
        mTitleOptionsTv = (ImageView) findViewById(R.id.title_options_tv);
        mTitleOptionsImg = (ImageView) findViewById(R.id.title_options_img);
        mTitle = (LinearLayout) findViewById(R.id.title);

        mMsgList = (MessageList) findViewById(R.id.msg_list);
        mChatInput = (ChatInputView) findViewById(R.id.chat_input);
        mChatView = (ChatView) findViewById(R.id.chat_view);
        mChatEt = (EditText) findViewById(R.id.chat_et);
        mChatSend = (Button) findViewById(R.id.chat_send);

        mTitleBarTitle.setOnClickListener(this);
        mTitleBarBack.setOnClickListener(this);
        mTitleOptionsTv.setOnClickListener(this);
        mChatSend.setOnClickListener(this);

        // User names are the numeric ids with the "wzszw" suffix appended as text. For example,
        // touserid 12 becomes "12wzszw", which is the name the conversation is opened and titled
        // with.
        long spUserId = UserSave.getSpUserId(this);
        String mySelUserId = spUserId + "wzszw";
        String mySelUserId2020 = spUserId + "2020_wzszw";
        String toUserId = touserid + "wzszw";
        String toUserId2020 = touserid + "2020_wzszw";

        mManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // editTextHeight attaches its listener to mChatInput, so it must run after the
        // findViewById calls above.
        editTextHeight();
        helper = SharedPrefHelper.getInstance();
        mContext = this;
        // Every later getMyInfo and userInfo use expects a user to be logged in to JMessageClient
        // before this screen opens.
        userInfo = JMessageClient.getMyInfo();
        userNameChartGroupList = new ArrayList<>();
        userNameChartGroupList.add("397wzszw");
        //加入群聊,初始化群聊
        userInfoChartGroup = new ArrayList<>();
        userInfoChartGroup.add(userInfo);
        // Fetches a group by a fixed id. On result code 0 it removes the current user from that
        // group's keepers and shows a toast with both objects. No other result code is handled.
        JMessageClient.getGroupInfo(44252164, new GetGroupInfoCallback() {
            @Override
            public void gotResult(int i, String s, GroupInfo groupInfo) {
                if (i == 0) {
                    // The null callback means the outcome of the removal is never reported.
                    groupInfo.removeGroupKeeper(userInfoChartGroup, null);

                    Toast.makeText(JgChatMsgActivity.this, "*******"+groupInfo+"*****"+userInfo, Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Runs immediately, without waiting for getGroupInfo to answer, and passes a null
        // callback, so a failure is silent.
        JMessageClient.addGroupMembers(44252164, userNameChartGroupList, null);
        // Lets JMessageClient deliver MessageEvent and MessageRetractEvent to the onEvent methods.
        // onDestroy unregisters it.
        JMessageClient.registerEventReceiver(this);
        position = spostionid;
        userName = toUserId;

        // Marks this conversation as the one being viewed; exitConversation in onDestroy undoes
        // it.
        JMessageClient.enterSingleConversation(userName);
        //获取历史记录
        msgID = getIntent().getStringExtra("MSGID");
        conversation = JMessageClient.getSingleConversation(userName); //获取单个会话
        // A first chat with no stored history has no conversation yet, so one is created locally.
        // Everything below dereferences conversation.
        if (conversation == null) {
            conversation = Conversation.createSingleConversation(userName);
        }
        // These layouts are inflated only to reach their avatar ImageViews and are never attached.
        // The send avatar comes from the receive layout and the receive avatar from the send
        // layout.
        View view = View.inflate(mContext, R.layout.item_receive_photo, null);
        View view1 = View.inflate(mContext, R.layout.item_send_photo, null);
        imageAvatarSend = view.findViewById(R.id.aurora_iv_msgitem_avatar);
        imageAvatarReceive = view1.findViewById(R.id.aurora_iv_msgitem_avatar);

        try {

            // Either avatar falls back to the literal "R.drawable.mv03" when StringUtils.isNull
            // reports the extra as missing.
            imgSend = StringUtils.isNull(imgReAvatar) ? "R.drawable.mv03" : imgReAvatar;
            imgRecrive = StringUtils.isNull(imgReAvatartow) ? "R.drawable.mv03" : imgReAvatartow;

        } catch (Exception e) {
            e.printStackTrace();
        }
        // mData is a copy of the list field that getMessages fills, so clearing mData leaves list
        // intact. It needs conversation and the avatar strings resolved above.
        mData = new ArrayList<>(getMessages());//获取数据源
        // Runs before any layout pass has triggered the listener from editTextHeight, so the
        // height passed here is normally still 0.
        mChatInput.setMenuContainerHeight(heightDifference);

        // initTitleBar reads userName and imgRecrive, and initMsgAdapter needs mData, helper and
        // mContext, so both must follow the assignments above.
        initTitleBar();//初始化标题
        initMsgAdapter();

        GlideUtil.loadUserHeadImg(this, imgReAvatar, imageAvatarSend);
        GlideUtil.loadUserHeadImg(this, imgReAvatar, imageAvatarReceive);

        // Must come after initTitleBar, which hides the back arrow.
        mTitleBarBack.setVisibility(View.VISIBLE);
        initInputView();//初始化输入框
    }


    /**
     * Registers the account and then logs in either way: after code 0, a new account, or after
     * 898001, which the inline note treats as an existing user. Any other code ends here without a
     * login.
     */
    private void initreg(final String userName, final String passWord) {

        JMessageClient.register(userName, passWord, new BasicCallback() {
            public void gotResult(int responseCode, String responseMessage) {
                //注册结果
                if (responseCode == 0) {
                    initLogin(userName, passWord, 1);
                } else if (responseCode == 898001) {  //用户已经存在，走登录接口
                    initLogin(userName, passWord, 0); //1注册登录  0登录
                }
            }
        });
    }

    private void initLogin(final String userName, final String passWord, final int type) {
        // The null callback means the login result is ignored, and the user info request below is
        // sent at once, without waiting for login to finish.
        JMessageClient.login(userName, passWord, null);
        //获取用户信息
        initUserInfo(userName);
    }

    public void initUserInfo(String userName) {
         //获取用户信息
        JMessageClient.getUserInfo(userName, null);
    }

    /**
     * 获取另一个用户的信息，不存在时注册该用户
     *
     * @param userName
     */
    private void toUserInfo(final String userName, final String passWord) {
        // Any non-zero result code, not only a missing user, leads to a registration attempt with
        // the given password. Only a successful lookup fills touserInfo.
        JMessageClient.getUserInfo(userName, new GetUserInfoCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage, UserInfo info) {
                if (responseCode == 0) {
                    touserInfo = info; //当前聊天对象的信息

                } else {
                    //创建用户信息
                    JMessageClient.register(userName, passWord, null);
                }
            }
        });
    }


    /**
     * 获取键盘弹出高度
     */
    private void editTextHeight() {
        // Fires on every global layout of the window. The keyboard height is the root view height
        // minus the bottom of the visible frame. For example, 2000 minus 1200 gives 800, which is
        // stored in the field.
        mChatInput.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
                //获取屏幕的高度
                int screenHeight = getWindow().getDecorView().getRootView().getHeight();
                //计算键盘弹出的高度
                int heightDifference = screenHeight - r.bottom;
                // A closed keyboard gives 0 or less and is ignored, so the field keeps the last
                // open height.
                if (heightDifference > 0) {
                    JgChatMsgActivity.this.heightDifference = heightDifference;
                }

            }
        });
    }

    private void initInputView() {
        mChatInput.setMenuClickListener(new OnMenuClickListener() {
            @Override
            public boolean onSendTextMessage(CharSequence input) {
                // Text typed in ChatInputView goes through the same sendMessage as the separate
                // send button.
                sendMessage(input.toString());
                return false;
            }

            @Override
            public void onSendFiles(List<FileItem> list) {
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
        });
    }

    /**
     * 设置消息数据源
     */
    private List<MyMessage> getMessages() {

        // Built from scratch on each call and assigned to the field, so earlier references to list
        // no longer see new additions.
        list = new ArrayList<>();
        // Only prompt and text content are shown. Messages with any other content type are
        // skipped.
        for (int i = 0; i < conversation.getAllMessage().size(); i++) {
            MyMessage message;
            if (conversation.getAllMessage().get(i).getContent().getContentType() != ContentType.prompt && !(conversation.getAllMessage().get(i).getContent() instanceof TextContent)) continue;
            // The direction of the stored message decides SEND_TEXT or RECEIVE_TEXT. Prompt
            // content contributes its prompt text, and text content contributes its text.
            if (conversation.getAllMessage().get(i).getDirect() == MessageDirect.send) {
                //本地头像
                if (conversation.getAllMessage().get(i).getContent().getContentType().equals(ContentType.prompt)) {
                    message = new MyMessage(((PromptContent) (conversation.getAllMessage().get(i).getContent())).getPromptText(), IMessage.MessageType.SEND_TEXT);
                } else {
                    message = new MyMessage(((TextContent) (conversation.getAllMessage().get(i).getContent())).getText(), IMessage.MessageType.SEND_TEXT);
                }
                Log.e("conversationT", ":" + conversation.getAllMessage().get(i).getContent().getContentType());
                // Sent bubbles get userName, the peer's name, with imgSend. Received bubbles get
                // the logged-in user's name with imgRecrive. Each falls back to "R.drawable.mv01"
                // when its string is reported missing.
                message.setUserInfo(new DefaultUser(userName, "IronMan", StringUtils.isNull(imgSend) ? "R.drawable.mv01" : imgSend));
            } else {
                //对方头像
                if (conversation.getAllMessage().get(i).getContent().getContentType().equals(ContentType.prompt)) {
                    message = new MyMessage(((PromptContent) (conversation.getAllMessage().get(i).getContent())).getPromptText(), IMessage.MessageType.RECEIVE_TEXT);
                } else {
                    message = new MyMessage(((TextContent) (conversation.getAllMessage().get(i).getContent())).getText(), IMessage.MessageType.RECEIVE_TEXT);
                }
                message.setUserInfo(new DefaultUser(JMessageClient.getMyInfo().getUserName(), "DeadPool", StringUtils.isNull(imgRecrive) ? "R.drawable.mv01" : imgRecrive));
            }
            // The position is the index in getAllMessage before filtering and reversal. If index 2
            // is an image and index 3 is text, the text keeps position 3.
            message.setPosition(i);
            message.setMessage(conversation.getAllMessage().get(i));
            // The server id is what the retract handler later compares against.
            message.setMsgID(conversation.getAllMessage().get(i).getServerMessageId());
            message.setTimeString(TimeUtils.ms2date("MM-dd HH:mm", conversation.getAllMessage().get(i).getCreateTime()));
            list.add(message);
        }
        // After reversal the last stored message sits at index 0. That is the same end where
        // addToStart inserts new bubbles and where scrollToPosition(0) scrolls.
        Collections.reverse(list);
        // The history is now on screen, so the unread counter of this conversation is cleared.
        conversation.resetUnreadCount();

        return list;
    }


    /**
     * 接收消息
     */
    public void onEvent(final MessageEvent event) {
        final Message message = event.getMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    // Events come for every conversation: only this one's messages belong here.
                    if (!conversation.getAllMessage().contains(message)) return;

                    // Non-text content becomes an empty string, but the message still passes
                    // through here.
                    final String text = message.getContent() instanceof TextContent ? ((TextContent) (message.getContent())).getText() : "";
                    myMessage = new MyMessage(text, IMessage.MessageType.RECEIVE_TEXT);
                    myMessage.setMessage(message);
                    myMessage.setMsgID(message.getServerMessageId());
                    myMessage.setText(""+text);
                    myMessage.setTimeString(TimeUtils.ms2date("MM-dd HH:mm", message.getCreateTime()));
                    myMessage.setUserInfo(new DefaultUser(JMessageClient.getMyInfo().getUserName(), "DeadPool", imgRecrive));
                    // Only text messages are added to the adapter. Every message that reaches this
                    // point is still appended to list below.
                    if (message.getContentType() == ContentType.text || message.getContentType().equals("text")) {
                        mAdapter.addToStart(myMessage, true);
                        mAdapter.notifyDataSetChanged();
                    }
                    // Appended at the end while the adapter inserts at the start. The retract
                    // handler scans the whole list, so the order does not matter for matching.
                    list.add(myMessage);

            }
        });
    }

    //撤回消息事件
    public void onEvent(MessageRetractEvent event) {
        final Message message = event.getRetractedMessage();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Log.e("dataSize", "" + mData.size() + "," + list.size());
                if (list.size() > 0){
                    // The loop does not stop at the first hit, so every matching entry in list is
                    // removed and gets its own notice.
                    for (int a = 0; a < list.size(); a++) {
                        Log.e("messageRetract", "message:" + message + "\n" +
                                "Mymessage:");

                        if (list.get(a).getMsgID() == message.getServerMessageId()) {
                            mAdapter.delete(list.get(a));
                            // The notice is added at the start, the newest end, rather than where
                            // the retracted bubble was.
                            MyMessage revoke = new MyMessage("[对方撤回了一条消息]", IMessage.MessageType.RECEIVE_TEXT);
                            mAdapter.addToStart(revoke, true);
                            mAdapter.notifyDataSetChanged();
                            mAdapter.updateMessage(revoke);
                        }
                    }
                }

            }

        });
    }

    @Override
    protected void onDestroy() {

        // Without this, JMessageClient would keep delivering events to the destroyed activity.
        // exitConversation pairs with enterSingleConversation in init.
        JMessageClient.unRegisterEventReceiver(this);
        JMessageClient.exitConversation();

        super.onDestroy();

    }

    private void initMsgAdapter() {

        class MyTexViewHolder extends MyViewHolder<IMessage> {

            public MyTexViewHolder(View itemView, boolean isSender) {
                super(itemView, isSender);
            }

        }
        // Avatars and message images both go through GlideUtil.loadUserHeadImg with the raw
        // string, so literals such as "R.drawable.mv03" reach the loader unchanged.
        imageLoader = new ImageLoader() {
            @Override
            public void loadAvatarImage(ImageView imageView, String string) {
                GlideUtil.loadUserHeadImg(mContext, string, imageView);
            }

            @Override
            public void loadImage(ImageView imageView, String string) {
                GlideUtil.loadUserHeadImg(mContext, string, imageView);
            }
        };
        MsgListAdapter.HoldersConfig holders = new MsgListAdapter.HoldersConfig();
        // The adapter is built with the id from SharedPrefHelper and the default holder config.
        mAdapter = new MsgListAdapter<MyMessage>(helper.getUserId(), holders, imageLoader);

        mAdapter.setOnMsgClickListener(new MsgListAdapter.OnMsgClickListener<MyMessage>() {
            @Override
            public void onMessageClick(MyMessage message) {
                // Video messages do nothing on click; every other type only shows a toast.
                if (message.getType() == IMessage.MessageType.RECEIVE_VIDEO
                        || message.getType() == IMessage.MessageType.SEND_VIDEO) {
                    if (!TextUtils.isEmpty(message.getMediaFilePath())) {

                    }
                } else {
                    Toast.makeText(JgChatMsgActivity.this, "点击了消息", Toast.LENGTH_SHORT).show();
                }
            }
        });

        mAdapter.setMsgLongClickListener(new MsgListAdapter.OnMsgLongClickListener<MyMessage>() {
            @Override
            public void onMessageLongClick(final MyMessage message) {
                // Stores the pressed message's id in the msgID field; nothing else in this class
                // reads it afterwards.
                msgID = message.getMsgId();
                String[] items;
                // Only the sent types listed here get the four-row menu with 撤回 (retract).
                // Received messages get three rows.
                if (message.getType() == IMessage.MessageType.SEND_TEXT || message.getType() == IMessage.MessageType.SEND_CUSTOM || message.getType() == IMessage.MessageType.SEND_FILE || message.getType() == IMessage.MessageType.SEND_IMAGE || message.getType() == IMessage.MessageType.SEND_LOCATION || message.getType() == IMessage.MessageType.SEND_VIDEO) {
                    items = new String[]{"复制", "撤回", "转发", "删除"};
                } else {
                    items = new String[]{"复制", "转发", "删除"};
                }

                // For a received message, rows 0, 1 and 2 become cases 0, 2 and 3. Row 2 (删除)
                // therefore lands in default, just like row 3 of the four-row menu.
                MyAlertDialog dialogs = new MyAlertDialog(JgChatMsgActivity.this, items, null, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Received messages have no "撤回" row: their positions map onto the four-row menu.
                        switch (items.length == 4 ? which : which == 0 ? 0 : which + 1) {
                            case 0: //复制
                                // Only sent or received text can be copied; any other type shows
                                // the wrong-type toast.
                                if (message.getType().equals(IMessage.MessageType.SEND_TEXT) || message.getType() == IMessage.MessageType.SEND_TEXT || message.getType() == IMessage.MessageType.RECEIVE_TEXT) {
                                    // On API levels above 11 the message text is put on the system
                                    // clipboard as plain-text ClipData.
                                    if (Build.VERSION.SDK_INT > 11) {
                                        ClipboardManager clipboard = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        ClipData clip = ClipData.newPlainText("Simple text", message.getText());
                                        clipboard.setPrimaryClip(clip);
                                    } else {
                                        android.text.ClipboardManager clip = (android.text.ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                                        if (clip.hasText()) {
                                            clip.getText();
                                        }
                                    }
                                    Toast.makeText(JgChatMsgActivity.this, "复制成功", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(JgChatMsgActivity.this, "复制类型错误", Toast.LENGTH_SHORT).show();
                                }
                                break;
                            case 1: //撤回
                                // Asks the server to retract the message. Only on result 0 is the
                                // bubble removed from the adapter; any other code shows a failure
                                // toast and leaves the list as is.
                                conversation.retractMessage(message.getMessage(), new BasicCallback() {
                                    @Override
                                    public void gotResult(int i, String s) {
                                        if (i == 0) {
                                            mAdapter.deleteById(message.getMsgId());
                                            mAdapter.updateMessage(message);
                                            mAdapter.notifyDataSetChanged();
                                            Toast.makeText(JgChatMsgActivity.this, "撤回了一条消息", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(JgChatMsgActivity.this, "撤回失败了", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                                break;
                            case 2: //转发
                                break;
                            default: //删除
                                // new Integer parses the message id string and throws
                                // NumberFormatException if it is not a decimal int. In that case
                                // the adapter removal below is skipped too.
                                conversation.deleteMessage(new Integer(message.getMsgId()));
                                mAdapter.deleteById(message.getMsgId());
                                mAdapter.notifyDataSetChanged();
                                break;

                        }
                    }
                });
                dialogs.initDialog(Gravity.CENTER);
                dialogs.dialogSize(200, 0, 0, 55);
            }
        });

        mAdapter.setMsgResendListener(new MsgListAdapter.OnMsgResendListener<MyMessage>() {
            @Override
            public void onMessageResend(MyMessage message) {

            }
        });

        MyMessage myMessage = new MyMessage("Hello World", IMessage.MessageType.RECEIVE_TEXT);
        myMessage.setUserInfo(new DefaultUser(userName, "Deadpool", "R.drawable.mv03"));
        // Seeds the adapter with the copied history, newest first, from the loaded messages.
        mAdapter.addToEnd(mData);
        mAdapter.setOnLoadMoreListener(new MsgListAdapter.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page, int totalCount) {
                if (totalCount <= mData.size()) {
                    Log.i("MessageListActivity", "Loading next page");
                }
            }
        });
        mMsgList.setAdapter(mAdapter);
        // Position 0 holds the newest message, so the list opens at the latest conversation turn.
        mAdapter.getLayoutManager().scrollToPosition(0);
    }

    private void loadNextPage() {
        // load mData and set mData to message list
        // 1s延时，模拟获取历史消息
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.addToEnd(mData);
            }
        }, 1000);
    }

    private void initKeyBoard() {
        int oldSoftInputHeight = keyboardHeight;
        Log.e("height======", "" + oldSoftInputHeight);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        // ChatView reports resizes such as the keyboard showing or hiding; the list then jumps to
        // the newest message.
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


    private void initTitleBar() {
        // The back arrow hidden here is shown again at the end of init. The title shows the peer's
        // suffixed user name, and the header image shows imgRecrive.
        mTitleBarBack.setVisibility(View.INVISIBLE);
        ImageLoad.load(this, mTouserImg, imgRecrive);
        mTitleOptionsImg.setVisibility(View.GONE);
        mTitleOptionsTv.setVisibility(View.VISIBLE);
        mTitleBarTitle.setText(userName);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.chat_send://发送
                sendMessage(mChatEt.getText().toString());
                break;
            case R.id.title_bar_back://标题栏左侧返回键
                // finish only schedules closing, so the unread reset below still runs.
                finish();
                conversation.resetUnreadCount();
                break;
            case R.id.title_options_tv:
                // The options menu offers two actions: clear the history, or clear the history and
                // delete the conversation.
                MyAlertDialog dialogs = new MyAlertDialog(JgChatMsgActivity.this, new String[]{"清空聊天记录", "清空并删除会话"}, null, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                // The adapter, mData and list are cleared only when the stored
                                // messages were actually deleted.
                                if (conversation.deleteAllMessage()) {
                                    mAdapter.clear();
                                    mData.clear();
                                    list.clear();
                                    mAdapter.notifyDataSetChanged();
                                    // dismissProgressDialog comes from BaseActivity; no progress
                                    // dialog is shown in this class.
                                    dismissProgressDialog();
                                }
                                break;
                            case 1:
                                // The screen closes only when the conversation was actually
                                // deleted. On false it stays open with its messages.
                                boolean d = JMessageClient.deleteSingleConversation(userName);
                                if (d) {
                                    finish();
                                }
                                break;
                        }
                    }
                });
                dialogs.initDialog(Gravity.TOP | Gravity.RIGHT);
                dialogs.dialogSize(200, 0, 0, 50);
        }
    }


    /**
     * The send-complete callback is attached before sendMessage is called, so the result is always
     * delivered. On code 0 the bubble is shown at the newest end, the input is emptied and the
     * text is posted through addMessage; any other code is only logged.
     */
    private void sendMessage(final String replay) {
        TextContent newMsg = new TextContent(replay);
        // createSendMessage stores the message in this conversation, so a later getMessages call
        // also returns it.
        final Message message = conversation.createSendMessage(newMsg);
        final MyMessage myMessageSend = new MyMessage(replay, IMessage.MessageType.SEND_TEXT);
        myMessageSend.setMessage(message);
        myMessageSend.setTimeString(TimeUtils.ms2date("MM-dd HH:mm", message.getCreateTime()));
        // Sent bubbles use the logged-in user's name with imgSend, which keeps the avatar chosen
        // in init.
        myMessageSend.setUserInfo(new DefaultUser(JMessageClient.getMyInfo().getUserName(), "DeadPool", imgSend));
        message.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int responseCode, String responseMessage) {
                if (responseCode == 0) {
                    mAdapter.addToStart(myMessageSend, true);
                    mChatEt.setText("");
                    addMessage("" + replay);
                } else {
                    Log.e("发送失败？", responseMessage);

                }
            }
        });
        JMessageClient.sendMessage(message);
        // mData is a copy of list, so the list the retract handler searches is kept.
        if (mData != null) {
            mData.clear();
        }
    }

    private void addMessage(String content) {
        // Posts the sent text to the backend with both app user ids and type "3". Any status other
        // than 1 shows a save-failed toast; the chat message itself has already been sent.
        AddCommentApi api = new AddCommentApi();
        Map<String, String> map = new HashMap<>();
        map.put("touser_id", (touserid + ""));
        map.put("user_id", (UserSave.getSpUserId(this) + ""));
        map.put("title", (content));
        map.put("type", "3");

        api.setPath(map);
        api.setwBack(info -> {
            if (info.getStatus() != 1) {
                Toast.makeText(mContext, "消息保存失败", Toast.LENGTH_SHORT).show();
            }
        });
        api.request(this);
    }


    protected void initData() {

    }

    /**
     * 点击屏幕时收起菜单和软键盘
     */
    public boolean onTouch(View view, MotionEvent motionEvent) {
        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            ChatInputView mChatInputView = mChatView.getChatInputView();

            if (view.getId() == (mChatInputView.getInputView().getId())) {
                if (mChatInputView.getMenuState() == View.VISIBLE) {
                    mChatInputView.dismissMenuLayout();
                }
                return false;
            } else {
                if (mChatInputView.getMenuState() == View.VISIBLE) {
                    mChatInputView.dismissMenuLayout();
                }
            }
            //点击屏幕软键盘也一并消失
            try {
                View view1 = getCurrentFocus();
                if (mManager != null && view1 != null) {
                    mManager.hideSoftInputFromWindow(view1.getWindowToken(), 0);
                    // 关闭键盘后，设置EditText失去焦点，在点击进入，可以上推到初始位置
                    mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
                    view.clearFocus();
                    mChatInputView.setAddStatesFromChildren(false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
