/*
 * Binds each feed post into a RecyclerView row through BaseQuickAdapter: convert collects the
 * row's views and fills the author header and praise through BaseCommentAdapter helpers. It then
 * renders the decoded text, lays out images and videos by how many there are, and shows either
 * delete or message depending on whether the saved user owns the post. Tap listeners open detail,
 * profile or IM chat screens, or show popups. Delete goes through a confirmation popup whose
 * callback sends the request and hands the result to DynamicViewNew2; share goes through a share
 * popup. activity is only assigned inside convert, so methods that use it work only after at least
 * one row has been bound.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetUserInfoCallback;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.wechatsmallvideoview.SurfaceVideoViewCreator;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DelDynamicApi;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.DesignHomeBean;
import gjhl.com.myapplication.ui.common.DynamicViewNew2;
import gjhl.com.myapplication.ui.common.ShowNineImage;
import gjhl.com.myapplication.ui.common.ShowNinevideo;
import gjhl.com.myapplication.ui.main.Popupnew;
import gjhl.com.myapplication.ui.main.Service.jgchart.activity.ChatActivity;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.Event;
import gjhl.com.myapplication.ui.main.Service.jgchart.entity.EventType;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds one feed post per row: author header, text, up to nine images or videos, counters and the
 * buttons for delete, message, comment and share. Fields such as postionid and content are
 * overwritten on every bind, so they hold values from the most recently bound row; a delete tap
 * takes postionid again. The listeners set in convert capture that row's own item.
 */
public class DynamicAdapter extends BaseQuickAdapter<DesignHomeBean.ListsBean, BaseViewHolder> implements View.OnClickListener {

    private static final String TAG = "CommentAdapterNew";
    private TextView ivDel;

    private RxAppCompatActivity activity;
    private View iCommentHeader;
    /**
     * Owner id of the most recently bound post; onClick reads it for the avatar branch.
     */
    private int Userid;
    /**
     * Saved login id, reparsed on each bind and compared with Userid to pick the delete or message
     * button.
     */
    private int myUserid;
    /**
     * Post id used by the share URL and by every onClick branch; the share listener assigns it
     * just before sharing.
     */
    private int idStr;
    private View ivShare;
    private TextView ivMessage;
    private View ivComment;
    private View ivFace;
    private RecyclerView mrecyclview;
    /**
     * Holds the rendered text during a bind and the raw body after a share tap, so ivShare sends
     * whatever was stored last.
     */
    private String content;
    /**
     * When true, image() takes image URLs out of the post's HTML content instead of its images
     * string.
     */
    private boolean isExeShare = false;
    private TextView tvContent;
    /**
     * Row position passed to the delete popup and removed by the onClick delete branch.
     */
    private int postionid;

    private SurfaceVideoViewCreator surfaceVideoViewCreator;
    private View vAll;
    /**
     * Receives the delete response so the owning view can refresh its list.
     */
    private DynamicViewNew2 dynamicViewNew;

    /**
     * Every row inflates adapter_comment1; the view passed in is kept only for the delete
     * callback.
     */
    public DynamicAdapter(DynamicViewNew2 dynamicViewNew) {
        super(R.layout.adapter_comment1);
        this.dynamicViewNew=dynamicViewNew;
    }

    @Override
    protected void convert(BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        // The cast throws ClassCastException when the adapter's context is not an
        // RxAppCompatActivity; it is repeated on every bind.
        this.activity= (RxAppCompatActivity) mContext;
        tvContent=(TextView)helper.getView(R.id.tvContent);
        ivDel=(TextView)helper.getView(R.id.ivDel);
        ivComment=helper.getView(R.id.ivComment);
        ivMessage=(TextView) helper.getView(R.id.ivMessage);
        ivFace=helper.getView(R.id.ivFace);
        ivShare=helper.getView(R.id.ivShare);
        vAll=helper.getView(R.id.vAll);
        // The author header is filled by BaseCommentAdapter.head from the same holder and item.
        BaseCommentAdapter.head(mContext, helper, item);
         // Both ids are turned into text and parsed, so an empty or non-numeric id throws
         // NumberFormatException and aborts the bind; a null becomes the text "null" and throws
         // too. For example "42" parses to 42.
         myUserid = Integer.parseInt(UserSave.getSpUserId(activity)+"");
         Userid = Integer.parseInt(item.getUser_id()+"");
        // Position at bind time; the delete listener reads the position again at tap time because
        // rows above may have been removed since.
        postionid=helper.getAdapterPosition();
        content=item.getTitle();
        // A non-empty title is URL-decoded as UTF-8 before HTML cleanup. When the title is empty,
        // the body content is used without decoding. A malformed escape leaves the title
        // undecoded.
        if (content!=null&& !content.equals("")){
            try {
                content= URLDecoder.decode(content,"UTF-8");
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                e.printStackTrace();
            }
            // Either branch runs the text through HtmlUtil.getHtmlP and then Html.fromHtml, so
            // markup is shown as styled text rather than as tags.
            content= HtmlUtil.getHtmlP(content);
            tvContent.setText(Html.fromHtml(content));
        }else {
            content=   item.getContent();
            content= HtmlUtil.getHtmlP(content);
            tvContent.setText(Html.fromHtml(content));
        }
        // Praise state and its tap handling are delegated to BaseCommentAdapter.clickPraise.
        BaseCommentAdapter.clickPraise(mContext, helper, item);
        // Images and videos are laid out independently, so one post can show both sections.
        image(helper, item);
        video(helper, item);
        // The visibility of both buttons is set on every bind because recycled row views keep the
        // state of the row they showed before.
        setCommentNum(helper, item.getComment_num());
        setViewNum(helper, item.getView_num());

            if (Userid==myUserid){
                ivDel.setVisibility(View.VISIBLE);
                ivMessage.setVisibility(View.GONE);
            }else{
                ivMessage.setVisibility(View.VISIBLE);
                ivDel.setVisibility(View.GONE);
            }
        // Sent for the signed-in user on every bind, so binding ten rows sends ten requests; each
        // successful reply overwrites facepic.
        requestUserInfo(myUserid);


        ivMessage.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Returns when UserSave reports no login, so no IM lookup is made.
                if (UserSave.isNotLogin(activity)) return;

                // The IM user name is the post owner's id with a fixed suffix; the lookup uses the
                // app key captured in mAppKey.
                mUserName = item.getUser_id()+"wzszw";
                JMessageClient.getUserInfo(mUserName,mAppKey,new GetUserInfoCallback() {
                    @Override
                    public void gotResult(int responseCode, String responseMessage, final UserInfo userInfo) {
                        // Only response code 0 opens the chat; any other code ends the tap without
                        // feedback.
                        if (responseCode == 0) {
                            Intent intent = new Intent();
                            intent.setClass(activity, ChatActivity.class);
                            intent.putExtra("targetId", userInfo.getUserName());
                            intent.putExtra("targetAppKey", userInfo.getAppKey());
                            String notename = userInfo.getNotename();
                            // Chat title falls back from note name to nickname to user name,
                            // taking the first that is not empty; with no note name and a nickname
                            // set, the nickname is used.
                            if (TextUtils.isEmpty(notename)) {
                                notename = userInfo.getNickname();
                                if (TextUtils.isEmpty(notename)) {
                                    notename = userInfo.getUserName();
                                }
                            }
                            intent.putExtra("conv_title", notename);
                            Conversation conv = JMessageClient.getSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                            // When no local single conversation exists yet, one is created and
                            // announced as a createConversation Event on the default EventBus
                            // before the chat screen starts.
                            if (null == conv) {
                                conv = Conversation.createSingleConversation(userInfo.getUserName(), userInfo.getAppKey());
                                Event event = new Event.Builder().setType(EventType.createConversation).setConversation(conv).build();
                                EventBus.getDefault().post(event);
                            }
                            activity.startActivity(intent);
                        }
                    }
                });
            }
        });

        // The saved id and owner id are compared as strings here, so they must match character for
        // character before the popup is shown.
        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                String SpUserId = UserSave.getSpUserId(mContext)+"";
                String user_id = item.getUser_id();

                if (SpUserId.equals(user_id)){
                    // Refreshed at tap time so the popup receives the row's current position.
                    postionid = helper.getAdapterPosition();
                    requestDelDynamic(item);
                }

            }
        });
        // The comment icon and the whole row both open the detail screen with the post id.
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DesignerDetailActivity.start(activity, item.getId());
            }
        });
        vAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DesignerDetailActivity.start(activity, item.getId());
            }
        });
        // The avatar opens the owner's dynamic screen, passing the owner id as a string.
        ivFace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicOtherActivity.start(activity, "" + item.getUser_id());
            }
        });
        // Share copies the tapped row's id and raw body into the shared fields before ivShare
        // reads them.
        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                idStr = Integer.parseInt(item.getId()); // the tapped row's post (idStr was never set)
                content = item.getContent();
                ivShare();
            }
        });
    }


    /**
     * Shows a Popupnew confirmation carrying type "recallinfor", the post id, the row position and
     * the RecyclerView from setView; the delete request itself is sent only from the popup's
     * callback.
     */
    private void requestDelDynamic(DesignHomeBean.ListsBean item) {

        Popupnew   delDynamic=new Popupnew();
       delDynamic.setTypes("recallinfor");
        delDynamic.setId(Integer.parseInt(item.getId()));
        delDynamic.setPostionid(postionid)  ;
        delDynamic.setTvRecycleview(mrecyclview);
        // The popup is a fresh instance, so this check passes on every call.
        if (!delDynamic.isAdded()) {
            delDynamic.show(activity.getSupportFragmentManager(), "recallinfor");
        }

        // Registered after show(); the user can only confirm later, when the dialog is on screen,
        // so the callback is already set.
        delDynamic.setBack(()->{
            DelDynamicApi   delDynamicApi = new DelDynamicApi();
            Map<String, Object> stringObjectMap = new HashMap<>();
            // The request carries the post id as an int and the saved user id; a non-numeric post
            // id throws before anything is sent.
            stringObjectMap.put("id",Integer.parseInt(item.getId()));
            stringObjectMap.put("user_id",UserSave.getSpUserId(mContext));
            delDynamicApi.setPath(stringObjectMap);
            // Every response goes to updateDynamicList; the status is not checked here.
            delDynamicApi.setwBack((baseBean)->{
                dynamicViewNew.updateDynamicList(baseBean);
            });
            delDynamicApi.request((RxAppCompatActivity) mContext);

        });

    }




    /**
     * Looks up a user's profile by id; only status 1 stores the face URL in facepic, and any other
     * status leaves it unchanged. The request is bound to the activity through
     * RxAppCompatActivity.
     */
    private void requestUserInfo(long userid) {

        UserInfoApi userInfoApi=new UserInfoApi();
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("user_id",userid);
        userInfoApi.setPath(stringObjectMap);
        userInfoApi.setwBack((user)->{
            if (user.getStatus()==1){
              facepic=  user.getLists().getFace();
            }
        });
        userInfoApi.request(activity);
    }


    private void setCommentNum(BaseViewHolder helper, String commentNum) {

        // String concatenation makes a null count appear as "null".
        helper.setText(R.id.tvCommentNum, "" + commentNum);
    }


    private void setViewNum(BaseViewHolder helper, String view_num) {

        // Same as the comment counter: a null view count is shown as "null".
        helper.setText(R.id.tvView_num, "" + view_num);
    }

    /**
     * Splits the videos string with StringUtil.getImages and picks a layout by count: 0 hides all
     * three containers, 1 uses the single VideoView, 2 uses the pair, and 3 or more use the grid
     * filled by ShowNinevideo. For example, 5 URLs match no case, and the check after the switch
     * shows the grid.
     */
    private void video(BaseViewHolder helper, DesignHomeBean.ListsBean item) {
        String videos = item.getVideos();
        String[] images = StringUtil.getImages(videos);
        List<String> listpath = new ArrayList<>(Arrays.asList(images));
        int length = listpath.size();
        View vThreeVideo = helper.getView(R.id.vThreeVideo);
        View vTowVideo = helper.getView(R.id.vTowVideo);
        VideoView vOneVideo = (VideoView)helper.getView(R.id.vOneVideo);
        ImageView videoOneImg = (ImageView)helper.getView(R.id.videoOneimg);

        switch (length) {
            case 0:
                vOneVideo.setVisibility(View.GONE);
                vTowVideo.setVisibility(View.GONE);
                vThreeVideo.setVisibility(View.GONE);
                break;
            case 1:
                vOneVideo.setVisibility(View.VISIBLE);
                vTowVideo.setVisibility(View.GONE);
                vThreeVideo.setVisibility(View.GONE);

                Uri parse = Uri.parse(listpath.get(0));
                vOneVideo.setVideoURI(parse);
                // Playback is requested before the video is prepared; the cover image is hidden
                // only if the view already reports playing, and otherwise it keeps the visibility
                // it last had.
                vOneVideo.start();
                if (vOneVideo.isPlaying()){
                    vOneVideo.setVisibility(View.VISIBLE);
                    videoOneImg.setVisibility(View.GONE);
                }
                // Once prepared, the single video starts and loops, and the info listener below
                // makes the video visible.
                vOneVideo.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mediaPlayer) {
                        mediaPlayer.start();
                        mediaPlayer.setLooping(true);//循环播放
                        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                            @Override
                            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                                //视频开始渲染后，把vOneVideo的背景改为透明色，看到视频
                                if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                                    vOneVideo.setBackgroundColor(Color.TRANSPARENT);
                                }
                                return true;
                            }
                        });
                    }
                });
                break;
            case 2:
                vOneVideo.setVisibility(View.GONE);
                vTowVideo.setVisibility(View.VISIBLE);
                vThreeVideo.setVisibility(View.GONE);

                // Each of the two videos is started on its own, and neither is set to loop.
                Uri parse1 = Uri.parse(listpath.get(0));
                VideoView ivideoTowOne = (VideoView)helper.getView(R.id.ivideoTowOne);
                ivideoTowOne.setVideoURI(parse1);
                ivideoTowOne.start();

                Uri parse2 = Uri.parse(listpath.get(1));
                VideoView ivideoTowTow = (VideoView)helper.getView(R.id.ivideoTowTow);
                ivideoTowTow.setVideoURI(parse2);
                ivideoTowTow.start();
                break;
        }
        // This runs after the switch because the switch has no case for counts above 2.
        if (length>=3){
            vOneVideo.setVisibility(View.GONE);
            vTowVideo.setVisibility(View.GONE);
            vThreeVideo.setVisibility(View.VISIBLE);
            ShowNinevideo.showNineVideo(mContext ,helper,listpath);
        }

    }



    /**
     * Returns the frame nearest frameTime, which MediaMetadataRetriever reads in microseconds; the
     * int is widened to long. A bad source gives IllegalArgumentException, and then null is
     * returned. The retriever is released in finally whether or not a frame was read.
     */
    private Bitmap videofirstpic(String pathUrl, int frameTime){
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            Bitmap bitmap = null;
            try {
                if (Build.VERSION.SDK_INT >= 14) {
                    // On SDK 14 and up, the overload that takes a header map is used, which also
                    // accepts network URLs.
                    mediaMetadataRetriever.setDataSource(pathUrl, new HashMap<String, String>());
                } else {
                    mediaMetadataRetriever.setDataSource(pathUrl);
                }
                bitmap = mediaMetadataRetriever.getFrameAtTime(frameTime);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } finally {
                try { // release() declares IOException on newer SDKs
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        return bitmap;
    }



    /**
     * Picks a layout by image count: 0 hides all, 1 shows the single image, 2 the pair, 4 a
     * two-by-two block, and 3 or 5 or more the grid filled by ShowNineImage. For example, 3
     * matches no case and then passes the check below; 4 is handled by its case and fails the
     * check.
     */
    private void image(BaseViewHolder helper, DesignHomeBean.ListsBean item) {

        List<String> listpath;
        if (isExeShare){
            listpath=HtmlUtil.getImageList(item.getContent());

        }else{
            String imagestr = item.getImages();
            String[] images = StringUtil.getImages(imagestr);
            listpath = new ArrayList<>(Arrays.asList(images));
        }
        int length = listpath.size();
        View vFourImage = helper.getView(R.id.vFourImage);
        View vThreeImage = helper.getView(R.id.vThreeImage);
        View vTowImage = helper.getView(R.id.vTowImage);
        ImageView vOneImage = (ImageView)helper.getView(R.id.vOneImage);

        switch (length) {
            case 0:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.GONE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                break;
            case 1:
                vOneImage.setVisibility(View.VISIBLE);
                vTowImage.setVisibility(View.GONE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                ImageLoad.loadNormal(mContext, vOneImage, listpath.get(0));
                break;
            case 2:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.VISIBLE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.GONE);
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivTowOne), listpath.get(0));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivTowTow), listpath.get(1));
                break;
            case 4:
                vOneImage.setVisibility(View.GONE);
                vTowImage.setVisibility(View.GONE);
                vThreeImage.setVisibility(View.GONE);
                vFourImage.setVisibility(View.VISIBLE);
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF1), listpath.get(0));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF2), listpath.get(1));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF3), listpath.get(2));
                ImageLoad.loadNormal(mContext, (ImageView) helper.getView(R.id.ivF4), listpath.get(3));
                break;
        }

        // The length!=4 term keeps the four-image block from being replaced by the grid.
        if (length >= 3&&length!=4) {
            vOneImage.setVisibility(View.GONE);
            vTowImage.setVisibility(View.GONE);
            vFourImage.setVisibility(View.GONE);
            vThreeImage.setVisibility(View.VISIBLE);

            ShowNineImage.showNineImg(mContext, helper, listpath);
        }


    }

    /**
     * Read during image(), so rows already on screen keep their layout until they are bound again.
     */
    public void setExeShare(boolean isExeShare) {

        this.isExeShare = isExeShare;
    }

    /**
     * Dispatches by view id but reads the adapter fields idStr, postionid and Userid rather than a
     * row's item, so each branch acts on the values stored last.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivShare:
                ivShare();
                break;
            case R.id.ivMessage:
                Toast.makeText(mContext, "******" + idStr, Toast.LENGTH_SHORT).show();
                break;
            case R.id.ivDel:
                // This branch sends the delete request directly, with no confirmation; status 1
                // removes the row at postionid, and any other status shows the server's info text.
                DelDynamicApi delDynamicApi = new DelDynamicApi();

                Map<String, Object> stringObjectMap = new HashMap<>();
                stringObjectMap.put("id",idStr);
                stringObjectMap.put("user_id",UserSave.getSpUserId(mContext));
                delDynamicApi.setPath(stringObjectMap);
                delDynamicApi.setwBack((bean)->{
                    if (bean.getStatus() == 1) {
                        remove(postionid);
                    }else{
                        Toast.makeText(mContext, bean.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                });
                delDynamicApi.request(activity);

                break;
            case R.id.vAll:
                DesignerDetailActivity.start(activity, "" + idStr);
                break;
            case R.id.ivComment:
                DesignerDetailActivity.start(activity, "" + idStr);
                break;
            case R.id.ivFace:
                DynamicOtherActivity.start(activity, "" + Userid);
                break;
        }
    }


      /**
       * The share link is the base image host plus a fixed path ending in idStr. The shared text
       * is the content of the row tapped (both set by its share listener), and no image is attached.
       */
      private  void ivShare() {

        SharePopup sharePopup = new SharePopup();
        sharePopup.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/" + idStr);
        sharePopup.setTitle("搜站网");
        sharePopup.setContent(content);
        sharePopup.setImageUrl(null);
        if (!sharePopup.isAdded())
            sharePopup.show(activity.getSupportFragmentManager(), "dialog");

    }

    /**
     * Stores the list that is handed to each delete popup; until this is called the popup receives
     * null.
     */
    public void setView(RecyclerView mrecyclview) {

        this.mrecyclview=mrecyclview;

    }



    /**
     * One Intent is shared by every startChatActivity call; each call overwrites its class and
     * extras before starting.
     */
    Intent intent = new Intent();
    private String mTargetId;
    private String mTargetAppKey;
    private String mUserName;
    /**
     * Evaluated once when the adapter is constructed, before the constructor body runs. The key
     * therefore reflects whoever is logged into the IM client at that moment (null when nobody is).
     */
    private String mAppKey = JMessageClient.getMyInfo() == null ? null : JMessageClient.getMyInfo().getAppKey();
    private boolean mFromGroup = false;
    /**
     * Face URL of the signed-in user, written by the requestUserInfo callback.
     */
    private String facepic;
    /**
     * Read by startChatActivity, so it must hold a user before that call, or a
     * NullPointerException is thrown.
     */
    private UserInfo mUserInfo;


    /**
     * Opens a chat with mUserInfo using the same title fallback and conversation-creation flow as
     * the message button, but through the shared intent; it needs activity, which the first bind
     * sets.
     */
    public void startChatActivity() {
            intent.setClass(activity, ChatActivity.class);
            intent.putExtra("targetId", mUserInfo.getUserName());
            intent.putExtra("targetAppKey", mUserInfo.getAppKey());
            String notename = mUserInfo.getNotename();
            if (TextUtils.isEmpty(notename)) {
                notename = mUserInfo.getNickname();
                if (TextUtils.isEmpty(notename)) {
                    notename = mUserInfo.getUserName();
                }
            }

            intent.putExtra("conv_title", notename);
            Conversation conv = JMessageClient.getSingleConversation(mUserInfo.getUserName(), mUserInfo.getAppKey());
            if (null == conv) {
                conv = Conversation.createSingleConversation(mUserInfo.getUserName(), mUserInfo.getAppKey());
                Event event = new Event.Builder()
                        .setType(EventType.createConversation)
                        .setConversation(conv)
                        .build();
                EventBus.getDefault().post(event);
            }

            activity.startActivity(intent);

    }
}
