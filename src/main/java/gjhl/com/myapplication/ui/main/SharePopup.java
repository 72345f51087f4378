/*
 * Bottom sheet that shares one link to WeChat chat, WeChat Moments, QQ, QZone or Sina Weibo. The
 * caller fills the url, title, content and image through the setters before showing it. setContent
 * must run before setImageUrl(null), because the fallback image is taken from the raw HTML that
 * setContent stores. The WeChat icons go through a ShareSDK platform share, the QQ icons through
 * the OnekeyShare UI, and Sina through an Umeng ShareAction. Each share path dismisses the sheet
 * once the share call returns, and building the view also requests runtime permissions.
 */
package gjhl.com.myapplication.ui.main;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.HtmlUtil;
import gjhl.com.myapplication.common.PermissionUtil;

import java.util.List;

public class SharePopup extends BottomSheetDialogFragment {
    private static final String TAG="SharePopup";
    /**
     * Checked by permission(), so only the entries not yet granted are requested, under request
     * code 123.
     */
    private String[] permissions = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CALL_PHONE,
            Manifest.permission.READ_LOGS,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.SET_DEBUG_APP,
            Manifest.permission.SYSTEM_ALERT_WINDOW,
            Manifest.permission.GET_ACCOUNTS,
            Manifest.permission.WRITE_APN_SETTINGS
    };


    private String url;
    /**
     * These defaults are what gets shared if the caller never sets a field.
     */
    private String title="title";
    private String content="content";
    private String originalContent="content";
    /**
     * Works as a marker: while this exact address is still held, both share paths attach the
     * bundled ic_default bitmap instead of an image URL.
     */
    private String imageUrl="http://firicon.fir.im/baa18a6d779c597888d685f1159070df5b4f2912";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be set in onCreate, before the dialog is built from it.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        // permission() asks only for the denied entries; on API 23 and up the whole list is then
        // requested again under the same code 123.
        permission();
        //检查是否有权限
        String[] permission = {
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.READ_LOGS,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.SET_DEBUG_APP,
                Manifest.permission.SYSTEM_ALERT_WINDOW,
                Manifest.permission.GET_ACCOUNTS,
                Manifest.permission.WRITE_APN_SETTINGS
        };
        if (Build.VERSION.SDK_INT >= 23) {
            ActivityCompat.requestPermissions(getActivity(), permission, 123);
        }

        // Each icon passes its platform name to the matching share path; cancel only dismisses.
        View v = inflater.inflate(R.layout.popup_share, container, false);
        v.findViewById(R.id.tvCancel).setOnClickListener(v1 -> {
            dismiss();
        });
        v.findViewById(R.id.ivWx).setOnClickListener(v12 -> {
            shareWx(Wechat.NAME);
        });
        v.findViewById(R.id.ivWxCircle).setOnClickListener(v13 -> {
            shareWx(WechatMoments.NAME);
        });
        v.findViewById(R.id.ivQQ).setOnClickListener(v14 -> {
            showShareQQ(QQ.NAME);
        });
        v.findViewById(R.id.ivQQSpace).setOnClickListener(v15 -> {
            showShareQQ(QZone.NAME);
        });
        v.findViewById(R.id.ivSina).setOnClickListener(v16 -> {
            share(SHARE_MEDIA.SINA);
        });

        return v;
    }
    private void permission() {
      // A null or empty result means everything is granted, and no request is made.
      List list=  PermissionUtil.findDeniedPermissions(getActivity(), permissions);
        if (list != null && list.size() > 0) {
            ActivityCompat.requestPermissions(getActivity(), (String[]) list.toArray(new String[list.size()]), 123);
        }
    }


    private void share(SHARE_MEDIA platform) {

        // Only the url is sent, as plain text; the title, content and image play no part on this
        // path.
        new ShareAction(getActivity()).setPlatform(platform).withText(url).share();
        dismiss();
    }




    /**
     * 分享微信或者朋友圈
     *
     * @param name 微信：Wechat.NAME，朋友圈：WechatMoments。
     */
    private void shareWx(String name) {
        Platform.ShareParams sp = new Platform.ShareParams();
        // The address is compared by value, so the bundled image is used only while setImageUrl
        // has left the default unchanged.
        if (imageUrl.equals("http://firicon.fir.im/baa18a6d779c597888d685f1159070df5b4f2912")){
            Drawable d = getResources().getDrawable(R.drawable.ic_default);
            // The cast requires ic_default to be a bitmap drawable; a vector or other drawable
            // type would throw ClassCastException here.
            Bitmap bmp = ((BitmapDrawable)d).getBitmap();
            sp.setImageData(bmp);
        }else {
            sp.setImageUrl(imageUrl);
        }
        // Webpage type sends a link card built from the text, title and url set below.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(content);
        sp.setTitle(title);
        sp.setUrl(url);
        // The platform is looked up by its name constant, as passed from the click listeners.
        Platform platform = ShareSDK.getPlatform(name);
        platform.share(sp);

       dismiss();
    }
    //QQ分享
    public void showShareQQ(String name) {
        final OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        // Same image choice as in shareWx: the bundled bitmap while the default address is held,
        // otherwise the set URL.
        if (imageUrl.equals("http://firicon.fir.im/baa18a6d779c597888d685f1159070df5b4f2912")){
            Drawable d = getResources().getDrawable(R.drawable.ic_default);
            Bitmap bmp = ((BitmapDrawable)d).getBitmap();
            oks.setImageData(bmp);
        }else {
            oks.setImageUrl(imageUrl);
        }

        // The share url goes in as the title link of the QQ or QZone post.
        oks.setTitleUrl(url);
        oks.setTitle(content);
        oks.setText(title);
        oks.setSite("发布分享的网站名称");
        oks.setSiteUrl("发布分享网站的地址");
        // Fixes the target to the one platform passed in, Q Q or QZone.
        oks.setPlatform(name);
// 启动分享GUI
        oks.show(getActivity());
       dismiss();
    }
    public void setUrl(String str){
        url=str;
    }
    public void setTitle(String str){
        title=str;
    }
    public void setContent(String c){
        // The raw HTML is kept for setImageUrl to scan for images, while content holds the text
        // HtmlUtil.getHtmlPText extracts for sharing.
        originalContent=c;
        content= HtmlUtil.getHtmlPText(c);
    }
    public void setImageUrl(String imageUrl) {
        // With null, the first image found in originalContent is used. For content with two
        // images, the first one wins. If none is found, the field keeps its previous value.
        if (imageUrl==null){
            List<String> list=HtmlUtil.getImageList(originalContent);
            if (list!=null&&list.size()>=1){
                this.imageUrl =list.get(0);
            }
        }else {
            this.imageUrl = imageUrl;
        }
        Log.i(TAG, "setImageUrl: "+imageUrl);
    }

}
