/*
 * Sets up a service chat screen: init builds the shared SwipeRec, the input bar
 * (CommentViewservice) and the list adapter, then reads the first JMessage conversation and the
 * avatar URIs. The list's pages come from requestComment, which posts user, target user, type and
 * page to CommentListApi and feeds the result into the same SwipeRec that the input bar refreshes
 * after a send. getMessages turns the stored conversation's messages into MyMessage rows for
 * display.
 */
package gjhl.com.myapplication.ui.main.Service;

import android.util.Log;

import cn.jiguang.imui.commons.models.IMessage;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.PromptContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.http.encapsulation.CommentListApi;
import gjhl.com.myapplication.ui.common.SwipeRec;
import gjhl.com.myapplication.ui.main.Service.adapter.CommentAdapterservice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//评论列表
public class CommentListViewservice {
    private RxAppCompatActivity activity;

    /**
     * Sent as the type parameter of every list request.
     */
    private String type;

    private SwipeRec mSwipeRec;

    private CommentViewservice commentViewservice;

    private String id;

    /**
     * Index into conversations; init sets it to 0, so the first conversation is the one used.
     */
    private int position;

    private long touserid;

    private UserInfo fromuserInfo;
    private long fromuserid;
    /**
     * Placeholder avatar strings, kept until init finds real avatar files.
     */
    private String imgSend= "R.drawable.mv01";
    private String imgRecrive="R.drawable.mv01";
    private String tousername;

    List<Conversation> conversations;
    Conversation conversation;
    private List<MyMessage> list=new ArrayList<>();

    public void init(RxAppCompatActivity activity,String type,long fromuserid,long touserid,String tousername) {
        this.activity = activity;
        this.type = type;
        this.touserid = touserid;
        this.fromuserid=fromuserid;
        this.tousername=tousername;
        // The SwipeRec must exist before commentView and commentList, which both take it;
        // commentView runs first because the adapter is built with its CommentViewservice.
        mSwipeRec = new SwipeRec();
        commentView(activity);
        commentList(activity);

        // Takes the first conversation (none yet: the avatars keep their placeholders below).
        conversations = JMessageClient.getConversationList();
        position=0;
        conversation=conversations.isEmpty() ? null : conversations.get(position);
        fromuserInfo = JMessageClient.getMyInfo();
        // Any failure here (no own info, no avatar file, no conversation) is swallowed; because
        // imgSend is assigned first, a missing conversation still leaves the own avatar updated
        // while imgRecrive keeps its placeholder.
        try {
            imgSend=fromuserInfo.getAvatarFile().toURI().toString();
            imgRecrive= StringUtils.isNull(conversation.getAvatarFile().toURI().toString()) ?"R.drawable.mv01":conversation.getAvatarFile().toURI().toString();
        }catch (Exception e){

        }
    }

    private void commentList(RxAppCompatActivity activity) {
        // Cleared before initAdapterA so the SwipeRec is wired without load-more.
        mSwipeRec.needLoadMore=false;
        CommentAdapterservice commentAdapterservice = new CommentAdapterservice(commentViewservice);
        // requestComment is the page loader SwipeRec calls with a page number.
        mSwipeRec.initAdapterA(this::requestComment, activity, commentAdapterservice);

    }


    private void commentView(RxAppCompatActivity activity) {
        commentViewservice = new CommentViewservice();
        commentViewservice.init(activity, touserid, mSwipeRec,tousername);
    }

    private void requestComment(int page) {
        CommentListApi api = new CommentListApi();
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + fromuserid);
        map.put("touser_id", "" + touserid);
        map.put("type", type);
        map.put("page", "" + page);
        // Ten items per page.
        map.put("num", "10");
        api.setPath(map);
        api.setwBack(bean -> {
            mSwipeRec.setData(bean.getLists());
        });
        api.request(activity);
    }

    /**
     * Requires a non-null conversation. Every non-prompt message is cast to TextContent, so only
     * text and prompt content are handled.
     */
    private List<MyMessage> getMessages() {
        list = new ArrayList<>();
        for (int i = 0; i < conversation.getAllMessage().size(); i++) {
            MyMessage message;
            if (conversation.getAllMessage().get(i).getDirect() == MessageDirect.send) {
                if(conversation.getAllMessage().get(i).getContent().getContentType().equals(ContentType.prompt)){
                    message = new MyMessage(((PromptContent) (conversation.getAllMessage().get(i).getContent())).getPromptText(), IMessage.MessageType.SEND_TEXT);
                }else{
                    message = new MyMessage(((TextContent) (conversation.getAllMessage().get(i).getContent())).getText(), IMessage.MessageType.SEND_TEXT);
                }

                String imgs = "R.drawable.ironman";
                Log.e("conversationT",":"+conversation.getAllMessage().get(i).getContent().getContentType());
                message.setUserInfo(new DefaultUser(tousername, "IronMan", StringUtils.isNull(imgSend) ? imgs : imgSend));
            } else {
                if(conversation.getAllMessage().get(i).getContent().getContentType().equals(ContentType.prompt)){
                    message = new MyMessage(((PromptContent) (conversation.getAllMessage().get(i).getContent())).getPromptText(), IMessage.MessageType.RECEIVE_TEXT);
                }else{
                    message = new MyMessage(((TextContent) (conversation.getAllMessage().get(i).getContent())).getText(), IMessage.MessageType.RECEIVE_TEXT);
                }
                String imgs = "R.drawable.ironman";
                message.setUserInfo(new DefaultUser(JMessageClient.getMyInfo().getUserName(), "DeadPool", StringUtils.isNull(imgRecrive) ? imgs : imgRecrive));
            }
            // The position keeps the index from before the reverse below, so with three messages
            // the first list entry carries position 2.
            message.setPosition(i);
            message.setMessage(conversation.getAllMessage().get(i));
            message.setMsgID(conversation.getAllMessage().get(i).getServerMessageId());
            message.setTimeString(TimeUtils.ms2date("MM-dd HH:mm", conversation.getAllMessage().get(i).getCreateTime()));

            list.add(message);
        }
        Collections.reverse(list);
        // Reading the messages marks the conversation as read.
        conversation.resetUnreadCount();
        return list;
    }
    /**
     * Alternative loader that ignores the page and fills the SwipeRec with all local JMessage
     * conversations.
     */
    private void requestCommenttow(int page) {
        List<Conversation> list = JMessageClient.getConversationList();
       mSwipeRec.setData(list);
    }
}
