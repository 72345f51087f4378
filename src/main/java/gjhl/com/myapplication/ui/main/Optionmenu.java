/*
 * Each row of the sheet first closes it and then acts. Because onCreateView reads picUrl and
 * mySelf only once, the setters must be called before the sheet is shown. Saving loads the picture
 * through Glide and writes it as a JPEG into the public Pictures folder, named by post id and
 * picture address. Share and delete capture a fragment manager or the activity, and then open a
 * follow-up dialog. Deleting waits for DeleteDynamicDialog's confirmation, then calls
 * DelDynamicApi and finishes the host activity on success.
 */
package gjhl.com.myapplication.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.FileUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.DelDynamicApi;
import gjhl.com.myapplication.ui.main.Dynamic.DeleteDynamicDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Action sheet for the picture shown in a post's image pager: save the picture to the album,
 * share the post, and, when the post is the user's own (setMySelf(true)), delete the post, which
 * closes the pager. Set id (the post) and picUrl before showing it.
 */
public class Optionmenu extends BottomSheetDialogFragment {
    /**
     * The post id goes into the share link, the saved file's name and the delete request, so it
     * must be set before any row is tapped.
     */
    private String id;
    private String picUrl;
    private boolean mySelf;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.popup_optionmenu, container, false);
        View tvSave = rootView.findViewById(R.id.tv_savepic);
        // The row is hidden when there is no picture address, which is why savePicture can call
        // picUrl.hashCode() and load picUrl without a null check.
        tvSave.setVisibility(picUrl == null || picUrl.isEmpty() ? View.GONE : View.VISIBLE);
        tvSave.setOnClickListener(v -> {
            savePicture(getActivity());
            dismiss();
        });
        rootView.findViewById(R.id.tv_share).setOnClickListener(v -> {
            SharePopup share = new SharePopup();
            share.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/dsgShare/id/" + id);
            share.setTitle("图片分享");
            share.setContent("图片分享");
            share.setImageUrl(picUrl);
            // The manager is read before dismiss(), so showing the share sheet does not depend on
            // this sheet still being attached; with no manager nothing is shown.
            FragmentManager fm = getFragmentManager();
            dismiss();
            if (fm != null) share.show(fm, "dialog");
        });
        View tvDelete = rootView.findViewById(R.id.tv_delete);
        tvDelete.setVisibility(mySelf ? View.VISIBLE : View.GONE);
        tvDelete.setOnClickListener(v -> {
            // The activity is captured before dismiss() because getActivity() returns null once
            // this fragment is detached, and the confirmation callback below runs later.
            FragmentActivity activity = getActivity();
            dismiss();
            if (activity == null) return;
            DeleteDynamicDialog dialog = new DeleteDynamicDialog();
            // Nothing is deleted until the user confirms in DeleteDynamicDialog; its callback then
            // sends the request through the captured activity.
            dialog.setBack(() -> requestDelDynamic(activity));
            dialog.show(activity.getSupportFragmentManager(), "dialog");
        });
        rootView.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        return rootView;
    }

    /**
     * Loads the picture and writes it to Pictures/dynamic_&lt;id&gt;_&lt;n&gt;.jpg, n from the
     * picture address, then tells the gallery. A picture saved before is not written again.
     */
    private void savePicture(FragmentActivity activity) {
        if (activity == null) return;
        // Toasts after the load use the application context, since the picture may arrive after
        // the activity has closed.
        Context app = activity.getApplicationContext();
        // The name joins the post id with the address's hash in hex; a negative hash such as -1
        // gives "ffffffff", so the name has no minus sign. Different addresses of one post
        // normally get different files.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "dynamic_" + id + "_" + Integer.toHexString(picUrl.hashCode()) + ".jpg");
        if (file.exists()) {
            Toast.makeText(app, "图片已经保存", Toast.LENGTH_SHORT).show();
            return;
        }
        Glide.with(activity).asBitmap().load(picUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                // Glide still owns the bitmap, so it is not recycled.
                if (FileUtil.save(resource, file, Bitmap.CompressFormat.JPEG, false)) {
                    // Asks the media scanner to index the new file so it shows up in the gallery.
                    Intent scan = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    scan.setData(Uri.fromFile(file));
                    app.sendBroadcast(scan);
                    Toast.makeText(app, "图片已保存至 " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(app, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /** Deletes the post; on success the pager showing it is closed, else the server's info is shown. */
    private void requestDelDynamic(FragmentActivity activity) {
        DelDynamicApi api = new DelDynamicApi();
        Map<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("user_id", UserSave.getSpUserId(activity));
        api.setPath(map);
        api.setwBack(bean -> {
            Toast.makeText(activity, bean.getStatus() == 1 ? "已删除" : bean.getInfo(), Toast.LENGTH_SHORT).show();
            // Status 1 is the only success value; any other status leaves the screen open and
            // shows the server's info text instead.
            if (bean.getStatus() == 1) activity.finish();
        });
        // The host must be an RxAppCompatActivity; any other FragmentActivity makes this cast
        // throw ClassCastException.
        api.request((RxAppCompatActivity) activity);
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setMySelf(boolean mySelf) {
        this.mySelf = mySelf;
    }
}
