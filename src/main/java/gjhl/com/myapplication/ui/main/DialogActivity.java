/*
 * Shows the signed-in user's avatar or background image, chosen by the "imageType" extra, and lets
 * the user save it to the gallery or replace it with an album pick. onCreate sets the result,
 * starts the user-info request that fills picUrl and userid, and wires the two buttons. The edit
 * button calls the inherited openAlbum1, and afterSelectAlbum reads the first path in the
 * inherited adapterImages list. That path is shown and passed through doSave to saveHead, which
 * uploads it to the avatar or background endpoint that matches typeIco.
 */
package gjhl.com.myapplication.ui.main;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.FileUtil;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.Encryption;
import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.encapsulation.UserInfoApi;
import gjhl.com.myapplication.http.httpObject.User;
import gjhl.com.myapplication.ui.common.tvHtml.CheckPermissionsActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DialogActivity extends CheckPermissionsActivity implements View.OnClickListener {
    private static final String TAG = "DialogActivity";

    TextView editBtn;
    ImageView ivDownLoad;

    private long userid;
    private String picUrl;
    private String typeIco;

    /**
     * The same value 2019 is the request code here and the result code set in onCreate and doSave.
     */
    public static void start(Activity context, String type) {
        Intent intent0 = new Intent(context, DialogActivity.class);
        intent0.putExtra("imageType", type);
        context.startActivityForResult(intent0, 2019);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog);
        setBarColorBlack();
        // requestUserInfo reads the imageType extra into typeIco before it sends anything, so
        // typeIco is set before a click or album callback can reach saveHead.
        requestUserInfo();

        // The result is set before any edit, so the caller gets result code 2019 even when the
        // user just backs out.
        setResult(2019);

        tvFinish();

        editBtn = (TextView) findViewById(R.id.editBtn);
        editBtn.setOnClickListener(this);
        ivDownLoad = (ImageView) findViewById(R.id.ivDownLoad);
        ivDownLoad.setOnClickListener(this);
    }

    /**
     * Only "icoAvatar" and "icobg" load an image. With any other value, or before the callback
     * fires, picUrl stays null and userid stays 0, and a status other than 1 leaves them that way
     * too.
     */
    private void requestUserInfo() {
        typeIco = getIntent().getExtras().getString("imageType");

        UserInfoApi userInfoApi = new UserInfoApi();
        Map map = new HashMap<>();
        map.put("user_id", UserSave.getSpUserId(this));
        userInfoApi.setPath(map);
        userInfoApi.setwBack(user -> {
            if (user.getStatus() == 1) {
                User.ListsBean lists = user.getLists();
                if (typeIco.equals("icoAvatar")) {
                    ImageLoad.load(DialogActivity.this, (ImageView) findViewById(R.id.ivFace), lists.getFace());
                    picUrl = lists.getFace();
                } else if (typeIco.equals("icobg")) {
                    ImageLoad.load(DialogActivity.this, (ImageView) findViewById(R.id.ivFace), lists.getMybg());
                    picUrl = lists.getMybg();
                }
                userid = UserSave.getSpUserId(this);
            }
        });
        userInfoApi.request(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.editBtn:
                openAlbum1();
                break;
            case R.id.ivDownLoad:
                downLoad();
                break;
        }
    }


    /**
     * Glide decodes picUrl into a Bitmap off the caller's flow and passes it to the target, which
     * writes it through saveToAlbum.
     */
    private void downLoad() {
        SimpleTarget target = new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                saveToAlbum(resource);
            }
        };
        Glide.with(this)
                .asBitmap()
                .load(picUrl)
                .into(target);
    }

    /**
     * The file is named only after the user id in the public Pictures directory, for example user
     * 42 always gives Pictures/42.jpg. Avatar and background share that name, so a later download
     * finds the existing file and only shows the already-saved toast.
     */
    private void saveToAlbum(@NonNull Bitmap resource) {
        File file = new File(
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), userid + ".jpg");
        try {
            if (!file.exists()) {
                file.createNewFile();

                if (!FileUtil.save(resource, file, Bitmap.CompressFormat.JPEG, true))// 保存到本地
                    throw new IOException("the picture was not written");

                // The media scanner broadcast makes the new file show up in gallery apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri uri = Uri.fromFile(file);
                intent.setData(uri);
                sendBroadcast(intent);
                Toast.makeText(this, "图片已保持至 " + file.getAbsolutePath(), Toast.LENGTH_SHORT).show();
            } else
                Toast.makeText(this, "图片已经保存", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            // Any I/O failure is printed and the incomplete file removed. No toast is shown in that case.
            e.printStackTrace();
            file.delete();
        }
    }


    @Override
    public void afterSelectAlbum() {
        // Only the first selected path is shown and then uploaded.
        Log.i(TAG, "afterSelectAlbum: " + adapterImages.get(0));
        ImageLoad.noDiskCache(this, (ImageView) findViewById(R.id.ivFace), adapterImages.get(0));
        doSave();
    }

    /**
     * The result code is set again, and nothing is uploaded when no selected path is available.
     */
    private void doSave() {
        setResult(2019);

        if (adapterImages == null || adapterImages.size() < 1)
            return;
        Log.i(TAG, "doSave: " + adapterImages.get(0));
        saveHead(new File(adapterImages.get(0)));
    }

    /**
     * Each upload is signed with the current time, an expiry derived from it and a signal string
     * from Encryption, all sent beside the file part. The request runs on the io scheduler and its
     * handlers run on the main thread.
     */
    private void saveHead(File file) {
        long nowTime = Encryption.getNowTime();
        long overTime = Encryption.getOverTime(nowTime);
        String signal = Encryption.getSignal(nowTime);

        final RequestBody singalBody = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), signal);


        final ProgressDialog dialog = getProgressDialog();
        // The part always goes out under form field "file" with file name "1.png", whatever the
        // selected file is called.
        MultipartBody.Part photo = MultipartBody.Part.createFormData("file", "1.png",
                RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), file));
        if (typeIco.equals("icoAvatar")) {
            RetrofitManage.getHttp()
                    .getSaveIvFace(UserSave.getSpUserId(this), nowTime, overTime, singalBody, photo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        // The progress dialog is dismissed in the success and error handlers.
                        dialog.dismiss();
                    }, e -> {
                        dialog.dismiss();
                        e.printStackTrace();
                    });
        } else if (typeIco.equals("icobg")) {
            RetrofitManage.getHttp()
                    .getSaveMybg(UserSave.getSpUserId(this), nowTime, overTime, singalBody, photo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(s -> {
                        dialog.dismiss();
                    }, e -> {
                        dialog.dismiss();
                        e.printStackTrace();
                    });
        }
    }


}
