/*
 * Shows one picture in a borderless dialog with close, download and favourite controls. Callers
 * set the picture id, URL and current favourite state through the setters before showing it. The
 * id drives the detail request that loads the displayed image, the favourite requests and the
 * saved file's name; the URL is what gets downloaded. Favouriting switches the heart and isCollect
 * at once and sends the add or cancel request without waiting for the reply. Downloading reports
 * the download to the server and saves the picture as a JPEG in the public Pictures folder.
 */
package gjhl.com.myapplication.ui.main.searchFashion.search;

import android.content.Intent;
import android.graphics.Bitmap;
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
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.FileUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.encapsulation.AddCollectApi;
import gjhl.com.myapplication.http.encapsulation.CancelCollectApi;
import gjhl.com.myapplication.http.encapsulation.DetailInformationApi;
import gjhl.com.myapplication.http.encapsulation.DownloadApi;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class ImageDetailPopup extends DialogFragment {

    private View rootView;
    private ImageView ivLove;
    /**
     * 1 means the picture is a favourite and 0 means it is not; it sets the heart's selected state
     * and picks which request a tap sends.
     */
    private int isCollect;
    private String picUrl;
    private String id;

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // getDimension returns float pixels, and adding 0.5 before the int cast rounds to the
        // nearest pixel, so 300.6 becomes 301.
        p.width = (int) (getResources().getDimension(R.dimen.dialog) + 0.5);
        dialogWindow.setAttributes(p);
        // ColorDrawable(0) is fully transparent, so only the inflated layout is visible around the
        // dialog content.
        getDialog().getWindow().getDecorView().setBackground(new ColorDrawable(0));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Removes the dialog's title bar; the window feature has to be requested before the
        // dialog's content is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        rootView = inflater.inflate(R.layout.popup_loop, container, false);
        // Uses the id field, so setId has to run before the dialog is shown.
        requestDetail();
        rootView.findViewById(R.id.vAll).setOnClickListener(v -> dismiss());
        rootView.findViewById(R.id.ivDownLoad).setOnClickListener(v -> {
            requestDownloadApi();
            // Both steps run on one tap: the server is told of the download, and the bitmap is
            // fetched and written locally.
            downLoad();
        });
        ivLove = rootView.findViewById(R.id.ivLove);
        // Reflects the state passed through setIsCollect before the first tap.
        ivLove.setSelected(isCollect == 1);
        ivLove.setOnClickListener(v -> {
            // A stored user id of 0 is treated as signed out, and only a toast is shown.
            if (UserSave.getSpUserId(getActivity()) == 0) {
                Toast.makeText(getActivity(), "请登录后操作", Toast.LENGTH_SHORT).show();
            } else {
                if (isCollect == 0) {
                    requestAddCollectApi();
                } else {
                    requestCancelCollect();
                }
            }
        });
        return rootView;
    }

    private void requestDetail() {
        DetailInformationApi detailInformationApi = new DetailInformationApi();
        Map<String, String> paramm = new HashMap<>();
        paramm.put("id", id);
        paramm.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        detailInformationApi.setPath(paramm);
        detailInformationApi.setwBack(bean -> {
            ImageLoad.loadNormal(getActivity(), rootView.findViewById(R.id.iv), bean.getLists().getPic());
        });
        detailInformationApi.request((RxAppCompatActivity) getActivity());
        rootView.findViewById(R.id.iv).setOnClickListener(view -> dismiss());
    }

    private void requestCancelCollect() {
        // The heart and flag change before the request is sent, so a second tap right away sends
        // the opposite request.
        Toast.makeText(getActivity(), "已取消收藏", Toast.LENGTH_SHORT).show();
        ivLove.setSelected(false);
        isCollect = 0;
        CancelCollectApi cancelCollectApi = new CancelCollectApi();
        Map<String, Object> param = new HashMap<>();
        param.put("info_id", id);
        param.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        cancelCollectApi.setPath(param);
        cancelCollectApi.setwBack(bean -> { }); // the screen does not wait for the reply
        cancelCollectApi.request((RxAppCompatActivity) getActivity());
    }

    private void requestAddCollectApi() {
        Toast.makeText(getActivity(), "已收藏", Toast.LENGTH_SHORT).show();
        ivLove.setSelected(true);
        isCollect = 1;
        AddCollectApi addCollectApi = new AddCollectApi();
        Map<String, String> param = new HashMap<>();
        param.put("info_id", id);
        param.put("user_id", "" + UserSave.getSpUserId(getActivity()));
        addCollectApi.setPath(param);
        addCollectApi.setwBack(bean -> { }); // the screen does not wait for the reply
        addCollectApi.request((RxAppCompatActivity) getActivity());
    }

    private void downLoad() {
        final SimpleTarget<Bitmap> target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveToAlbum(resource);//将该图片保存到本地目录
            }
        };
        // Glide loads picUrl as a bitmap and calls saveToAlbum once it is ready; nothing is saved
        // if the load does not complete.
        Glide.with(getActivity()).asBitmap().load(picUrl).into(target);
    }

    private void requestDownloadApi() {
        DownloadApi downloadApi = new DownloadApi();
        Map<String, String> param1 = new HashMap();
        param1.put("info_id", id);
        downloadApi.setPath(param1);
        downloadApi.setwBack(bean -> { }); // the screen does not wait for the reply
        downloadApi.request((RxAppCompatActivity) getActivity());
    }

    private void saveToAlbum(@NonNull Bitmap bitmap) {
        // The file name comes from the id alone, so saving the same picture again finds the
        // existing file and only reports it as already saved.
        File destFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), id + ".jpg");
        try {
            if (!destFile.exists()) {
                destFile.createNewFile();
                if (FileUtil.save(bitmap, destFile, Bitmap.CompressFormat.JPEG, true)) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                    intent.setData(Uri.fromFile(destFile));
                    getContext().sendBroadcast(intent);
                    Toast.makeText(getActivity(), "截图已保持至 " + destFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else {
                    destFile.delete();
                    Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(getActivity(), "图片已经保存", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // An empty file left by a failed write is removed, so a later try is not mistaken for
            // an earlier successful save.
            if (destFile.length() == 0) {
                destFile.delete();
            }
            Toast.makeText(getActivity(), "图片保存失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Fragments are recreated by the framework through a public no-argument constructor, so the
     * values come in through the setters below.
     */
    public ImageDetailPopup() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }

}
