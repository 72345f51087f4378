/*
 * Shows a small action dialog for one item, with options to save its picture to the public
 * Pictures folder, share a link built from the item id, and toggle a collect state. setCid must be
 * called before the view is created, because onCreateView calls cid.equals. Also set setId and,
 * when a picture exists, setPicUrl and setPicPosition, since the click handlers read them. Saving
 * sends a download-record request, then lets Glide fetch the bitmap, and saveToAlbum writes it and
 * dismisses the dialog. The collect toggle flips the local flag and label first, then sends the
 * add or cancel request.
 */
package gjhl.com.myapplication.ui.main;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.FileUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.AddCollectApi;
import gjhl.com.myapplication.http.encapsulation.CancelCollectApi;
import gjhl.com.myapplication.http.encapsulation.DownloadApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Popupmenu extends DialogFragment {
    private View rootView;
    LinearLayout vAll;
    private String cid;
    private String id;
    private String picUrl;
    /**
     * 1 means collected and 0 means not. Only requestAddCollectApi and requestCancelCollect assign
     * it, so every dialog starts at 0 with the collect label unselected.
     */
    private int isCollect;
    private TextView ivLove;
    /**
     * Defaults to an empty string, so art_pic is sent as "" when setPicPosition was never called.
     */
    private String picposition="";
    /**
     * Holds the not-collected label chosen in onCreateView, so requestCancelCollect can put it
     * back after a collect.
     */
    private String wzstr="";
    /**
     * 设定外层布局
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // getDimension gives pixels as a float. Adding 0.5 before the int cast rounds to the
        // nearest pixel: for example, 300.6 becomes 301.1 and then 301.
        float width = this.getResources().getDimension(R.dimen.dialog);
        params.width = (int) (width + 0.5);
        window.setAttributes(params);
        // A transparent decor background lets the inflated layout draw its own edges instead of
        // the default dialog frame.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(Color.TRANSPARENT));
    }

    /*
     * 添加外层布局
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        //去除标题栏
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.activity_popupmenu, container, false);
        // vAll is the outer container, so a tap anywhere on it that no child consumes closes the
        // dialog.
        rootView.findViewById(R.id.vAll).setOnClickListener((View)-> dismiss());
        vAll =rootView.findViewById(R.id.vAll);
        TextView tv_savepic= rootView.findViewById(R.id.tv_savepic);
        // With no picture URL, downLoad would have nothing to load, so the save option is hidden.
        if (picUrl==null||picUrl.isEmpty()) {
            tv_savepic.setVisibility(View.GONE);
        }
        ivLove = (TextView) rootView.findViewById(R.id.ivLove);
        //type
        if (cid.equals("5")) {
            wzstr="收藏租赁";
            ivLove.setText(wzstr);
        }
        else if (cid.equals("2")) {
            wzstr="收藏简历";
            ivLove.setText(wzstr);
        }
        else {
            wzstr="收藏图片";
        }
        // The record request goes out first, then the asynchronous Glide load. vAll is hidden at
        // once, but the dialog stays attached until saveToAlbum dismisses it.
        tv_savepic.setOnClickListener((View view)->{
            requestDownloadApi();
                downLoad();
                vAll.setVisibility(View.GONE);
        });
        //分享
        TextView tv_share = (TextView) rootView.findViewById(R.id.tv_share);
        tv_share.setOnClickListener((View v) -> {
            SharePopup newshare = new SharePopup();
            // The share link is baseImageUrl plus a fixed path ending in the item id; for example,
            // id "42" ends the link with "/dsgShare/id/42".
            newshare.setUrl(HttpAddress.baseImageUrl+"/index.php?s=/webchat/help/dsgShare/id/"+id);
            newshare.setTitle("图片分享");
            newshare.setContent("图片分享");
            newshare.setImageUrl(null);
            if (!newshare.isAdded()) {
                // The share dialog is hosted by this dialog's child fragment manager rather than
                // the activity's.
                newshare.show(getChildFragmentManager(), "dialog");
            }
            vAll.setVisibility(View.GONE);
        });
        //收藏
        TextView tv_title = (TextView) rootView.findViewById(R.id.tv_title);
        ivLovecollect();
        return rootView;
    }

    private void ivLovecollect() {
        // The selected state mirrors isCollect, so it starts selected only when the flag is 1.
        ivLove.setSelected( isCollect==1 ? true : false);
        ivLove.setOnClickListener(v -> {
            // A stored user id of 0 is treated as not logged in. The user gets a prompt and no
            // request is sent.
            if (UserSave.getSpUserId(getActivity())==0) {
                Toast.makeText(getActivity(), "请登录后操作", Toast.LENGTH_SHORT).show();
            } else {
                // The branch reads the local flag, which each request method flips itself, so
                // consecutive taps alternate between add and cancel.
                if (isCollect==0) {
                    requestAddCollectApi();
                } else {

                    requestCancelCollect();
                }
            }
        });
    }

    //取消收藏
    private void requestCancelCollect() {
        // The toast, the label and the flag change before the request is sent, without waiting for
        // any server reply.
        Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
        ivLove.setText(wzstr);
        isCollect=0;
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> params = new HashMap<>();
        params.put("info_id", id);
        params.put("type", cid);
        params.put("user_id", UserSave.getSpUserId(getActivity())+"");
        cancelCollectApi.setPath(params);
        // The host activity must be an RxAppCompatActivity, or this cast throws
        // ClassCastException.
        cancelCollectApi.request((RxAppCompatActivity) getActivity());
    }

    //添加收藏
    private void requestAddCollectApi() {
        Toast.makeText(getActivity(), "已收藏", Toast.LENGTH_SHORT).show();
        ivLove.setText("已收藏");
        isCollect=1;
        AddCollectApi addCollectApi = new AddCollectApi();
        Map<String, String> params = new HashMap<>();
        params.put("info_id", id);
        params.put("type", cid);
        // art_pic carries the position given through setPicPosition.
        params.put("art_pic", picposition);
        params.put("user_id", UserSave.getSpUserId(getActivity())+"");
        addCollectApi.setPath(params);
        addCollectApi.request((RxAppCompatActivity) getActivity());
    }

    private void downLoad() {
        // onResourceReady runs only after Glide has decoded the bitmap, and only then does saving
        // start.
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
               saveToAlbum(resource);
            }
        };
        Glide.with(getActivity())
                .asBitmap()
                .load(picUrl)
                .into(target);
    }

    private void requestDownloadApi() {
        DownloadApi downloadApi = new DownloadApi();
        Map<String, String> params = new HashMap<>();
        // Only the item id is sent for the download record.
        params.put("info_id", id);
        downloadApi.setPath(params);
        downloadApi.request((RxAppCompatActivity) getActivity());
    }
    @SuppressWarnings("ResultOfMethodCallIgnored")
    private void saveToAlbum(@NonNull Bitmap bitmap) {
        // The file name comes only from the id, so the same item always maps to the same file (for
        // example "42.jpg"). That is how a repeat save is detected below.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), id+".jpg");
        try {
            // An existing file counts as already saved and is never overwritten.
            if (!file.exists()) {
                // 创建空白文件
                file.createNewFile();
                // 将Bitmap对象写入图片
                if (FileUtil.save(bitmap, file, Bitmap.CompressFormat.JPEG, false)) {
                    // 通知图库更新
                    Intent scannerIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    // The media scanner broadcast makes the gallery list the new file.
                    scannerIntent.setData(Uri.fromFile(file));
                    getContext().sendBroadcast(scannerIntent);
                    Toast.makeText(getActivity(), "截图已保持至 " , Toast.LENGTH_SHORT).show();
                } else {
                    // The write failed, so the blank file created just above is removed.
                    file.delete();
                }
                dismiss();
            } else {
                Toast.makeText(getActivity(), "图片已经保存", Toast.LENGTH_SHORT).show();
                dismiss();
            }
        } catch (Exception e) {
            // An empty file left by a failed write is removed, the user is told and the dialog is dismissed.
            e.printStackTrace();
            if (file.exists() && file.length() == 0) {
                file.delete();
            }
            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
            dismiss();
        }
    }
    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setPicPosition(String picposition) {
        this.picposition=picposition;
    }

}
