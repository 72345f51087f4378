/*
 * Renders each job post as a row showing the poster's avatar, name, time, HTML text, comment, view
 * and praise counts, and a praise toggle, then wires its buttons. The stored signed-in user id is
 * compared with the post's user id to choose between a delete button for one's own posts and a
 * chat button for everyone else's. Chat looks up the poster's chat account through JMessageClient
 * and opens ChatActivity, creating and announcing a conversation first when none exists. Delete
 * opens a confirmation popup whose callback sends DelCompJobApi and passes a successful response
 * to the CompJobView given at construction. Row views are held in fields that each bind reassigns.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DelCompJobApi;
import gjhl.com.myapplication.http.httpObject.CompanyJobListBean;
import gjhl.com.myapplication.ui.common.CompJobView;
import gjhl.com.myapplication.ui.main.DesignHome.DynamicOtherActivity;
import gjhl.com.myapplication.ui.main.Popupnew;
import gjhl.com.myapplication.ui.main.PraiseView;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class JPJobAdapter extends BaseQuickAdapter<CompanyJobListBean.ListsBean, BaseViewHolder> {
    private static final String TAG = "CommentAdapterNew";
    private ImageView ivFace;
    private TextView tvNickname;
    private TextView tvCreateTime;
    private View ivShare;
    /**
     * Post id and plain text read by ivShare(); the share click sets both right before calling it.
     */
    private int idStr;
    private String content;
    private boolean isExeShare = false;
    private TextView tvContent;
    private RecyclerView mrecyclview;
    private RxAppCompatActivity activity;
    private View ivComment;
    private TextView ivMessage;
    private String mUserName;// 极光消息的聊天对象
    /**
     * Read once when the adapter is built, so every chat lookup uses this account's app key (null
     * when not signed in to chat, and the lookup then answers that the user can't be reached).
     */
    private String mAppKey = JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getAppKey();
    private TextView ivDel;
    private int Userid;
    private int myUserid;
    /**
     * Adapter position of the row most recently bound, handed to the delete popup.
     */
    private int postionid;
    /**
     * Receives the successful delete response so the owning screen can refresh its list.
     */
    private CompJobView compjobView;

    public JPJobAdapter( CompJobView compjobView) {
        super(R.layout.adapter_jpjob);
        this.compjobView=compjobView;
    }

    @Override
    protected void convert(final BaseViewHolder holder, final CompanyJobListBean.ListsBean item) {
        // The host context must be an RxAppCompatActivity: the cast throws ClassCastException
        // otherwise, and the popups and API calls below depend on it.
        activity = (RxAppCompatActivity) this.mContext;
        tvContent = holder.getView(R.id.tvContent);
        ivComment = holder.getView(R.id.ivComment);
        ivFace = holder.getView(R.id.ivFace);
        tvNickname = holder.getView(R.id.tvNickname);
        tvCreateTime = holder.getView(R.id.tvCreateTime);
        ivShare = holder.getView(R.id.ivShare);
        postionid = holder.getAdapterPosition();
        ivMessage = holder.getView(R.id.ivMessage);
        ivDel = holder.getView(R.id.ivDel);
        // Both ids are turned into text and parsed as ints so they compare by value whatever their
        // stored types; a non-numeric id throws NumberFormatException and aborts the bind.
        myUserid = Integer.parseInt("" + UserSave.getSpUserId(activity));
        Userid = Integer.parseInt("" + item.getUserId());
        // Exactly one of the two buttons is visible: stored id 12 and post user id "12" give
        // delete only, while any other poster gives message only.
        if (Userid == myUserid) {
            ivDel.setVisibility(View.VISIBLE);
            ivMessage.setVisibility(View.GONE);
        } else {
            ivMessage.setVisibility(View.VISIBLE);
            ivDel.setVisibility(View.GONE);
        }
        ImageLoad.load(mContext, ivFace, item.getFace());
        tvNickname.setText(item.getNickname());
        tvCreateTime.setText(item.getCreatetime());
        content = item.getContent();//内容
        // The text is passed through HtmlUtil.getHtmlP and then Html.fromHtml, so tags render as
        // styled spans instead of showing as markup.
        content = HtmlUtil.getHtmlP(content);
        tvContent.setText(Html.fromHtml(content));
        clickPraise(mContext, holder, item);
        setCommentNum(holder, item.getComment_num());//设置评论数
        setViewNum(holder, item.getView_num());//设置浏览数
        setPraiseNum(holder, item.getPraise_num());
        // Tapping the avatar opens the poster's profile, keyed by the post's user id as a string.
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicOtherActivity.start(activity, "" + item.getUserId());
            }
        });
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the tapped post's id and text (the fields hold the last bound row's)
                idStr = Integer.parseInt(item.getId());
                content = HtmlUtil.getHtmlP(item.getContent());
                ivShare();
            }
        });
        ivMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A signed-out user gets no chat lookup at all.
                if (UserSave.isNotLogin(activity)) {
                    return;
                }
                //通过id拿到用户名，然后通过极光拿到数据
                mUserName = item.getUserId() + "wzszw";
                // The lookup is asynchronous, so the chat screen opens, or the toast appears, only
                // when this callback fires.
                JMessageClient.getUserInfo(mUserName, mAppKey, new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, UserInfo userInfo) {
                        //若返回码为0，其他的参数均有意义
                        if (responseCode == 0) {
                            //开启聊天界面
                            Intent intent = new Intent();
                            intent.setClass(activity, ChatActivity.class);
                            intent.putExtra("targetId", userInfo.getUserName());
                            intent.putExtra("targetAppKey", userInfo.getAppKey());
                            // The title falls back from the note name to the nickname to the
                            // account name: an empty note name with nickname "nick" gives "nick".
                            String notename = userInfo.getNotename();
                            if (TextUtils.isEmpty(notename)) {
                                notename = userInfo.getNickname();
                                if (TextUtils.isEmpty(notename)) {
                                    notename = userInfo.getUserName();
                                }
                            }
                            intent.putExtra("conv_title", notename);
                            // With no local conversation, one is created and posted on the default
                            // EventBus as createConversation so subscribers learn of it before the
                            // chat screen starts.
                            Conversation singleConversation = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                            if (singleConversation == null) {
                                Conversation conversation = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                                org.greenrobot.eventbus.EventBus.getDefault().post(new Event.Builder().setType(EventType.createConversation)
                                        .setConversation(conversation)
                                        .build());
                            }
                            activity.startActivity(intent);
                            return;
                        }
                        // Any non-zero response code shows a short toast saying the other party's
                        // login failed or they are muted by the platform.
                        Toast.makeText((Context) activity, "对方登录异常或被平台禁言", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
        //删除此内容
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ownership is checked again as strings; when the stored id differs from the
                // post's user id, the click does nothing.
                String user_Id = UserSave.getSpUserId(mContext) + "";
                if (user_Id.equals(item.getUserId())) {
                    //删除这条招聘
                    requestDelCompJob(item);
                }
            }
        });
    }

    /**
     * 删除这条招聘
     * @param item
     */
    private void requestDelCompJob(CompanyJobListBean.ListsBean item) {
        // Only the confirmation popup is shown here; the request itself is deferred to the
        // callback registered below.
        Popupnew popupnew = new Popupnew();
        popupnew.setTypes("recallinfor");
        popupnew.setId(Integer.parseInt(item.getId()));
        popupnew.setPostionid(postionid);
        if (!popupnew.isAdded()) {
            popupnew.show(activity.getSupportFragmentManager(), "recallinfor");
        }
        // The delete request is built and sent only when the popup invokes this callback.
        popupnew.setBack(() -> {
            DelCompJobApi api = new DelCompJobApi();
            Map<String, Object> map = new HashMap<>();
            // The server receives the post id as an int and the signed-in user's id.
            map.put("id",Integer.parseInt(item.getId()));
            map.put("user_id", UserSave.getSpUserId(mContext));
            api.setPath(map);
            api.setwBack(bean -> {
                // Status 1 hands the whole response to compjobView; any other status shows the
                // server's info text instead.
                if (bean.getStatus() == 1) {
                    compjobView.updateCompJobList(bean);//刷新招聘列表
                } else {
                    Toast.makeText((Context) activity, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }
            });
            // The request is tied to the host activity, the same context cast at bind time.
            api.request((RxAppCompatActivity) mContext);
        });
    }

    public void setView(RecyclerView mrecyclview) {
        this.mrecyclview = mrecyclview;
    }

    /**
     * 评论的数量
     *
     * @param holder
     * @param comment_num
     */
    private void setCommentNum(BaseViewHolder holder, String comment_num) {
        // String concatenation turns a null count into the text "null".
        holder.setText(R.id.tvCommentNum, "" + comment_num);
    }

    /**
     * 浏览量
     *
     * @param holder
     * @param comment_num
     */
    private void setViewNum(BaseViewHolder holder, String comment_num) {
        holder.setText(R.id.tvView_num, "" + comment_num);
    }

    /**
     * 点赞数
     *
     * @param holder
     * @param praiseNum
     */
    private static void setPraiseNum(BaseViewHolder holder, String praiseNum) {
        holder.setText(R.id.tvPraiseNum, praiseNum);
    }

    /**
     * 实现分享
     */
    private void ivShare() {
        SharePopup popup = new SharePopup();
        // The share link is the image base address plus a fixed path ending in the post id, so id
        // 42 yields ".../dsgShare/id/42".
        String realUrl = HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/" + idStr;
        popup.setUrl(realUrl);
        popup.setTitle("搜站网");
        popup.setContent(content);
        // The share popup gets a fixed title, the post text as its content, and no image.
        popup.setImageUrl(null);
        if (!popup.isAdded()) {
            popup.show(activity.getSupportFragmentManager(), "dialog");
        }
    }

    /**
     * Static, so it can bind praise state on any holder whose layout has vPraise and tvPraiseNum
     * and whose context is an RxAppCompatActivity.
     */
    public static void clickPraise(Context context, BaseViewHolder holder, CompanyJobListBean.ListsBean item) {
        View vPraise = holder.getView(R.id.vPraise);
        // is_praise equal to 1 shows the praised state; any other value shows unpraised.
        vPraise.setSelected(item.getIs_praise() == 1);
        setPraiseNum(holder, item.getPraise_num());
        // A new PraiseView is made on every bind, so each listener's controller holds only the
        // data of the row it was bound with. It receives the post id, the type "3", the count and
        // the praised flag.
        PraiseView praise = new PraiseView();
        praise.initAdapter((RxAppCompatActivity) context, vPraise, holder.getView(R.id.tvPraiseNum),
                item.getId(), "3",
                item.getPraise_num(), item.getIs_praise() + "");
        Log.i(TAG, "1clickPraise: " + praise);
        vPraise.setOnClickListener(v -> {
            Log.i(TAG, "clickPraise: " + praise);
            praise.doClick();
        });
    }
}
