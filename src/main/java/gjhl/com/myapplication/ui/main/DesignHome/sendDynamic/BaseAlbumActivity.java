/*
 * A subclass calls initImageSelect once its layout with R.id.rcv_img is set; that creates
 * postArticleImgAdapter, which openAlbum, onActivityResult and saveFileToNet all read, so they
 * must come after it. Paths picked in the multi-image selector come back in onActivityResult and
 * are appended as MediaEntity items. The subclass fills the public fields (type, msmalltype,
 * areaCity, sContent, title, position), then calls saveFileToNet with the picked items or
 * requestAddDynamic for text alone. Both calls end in toastFinish on status 1 and show the
 * server's info text otherwise.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.UserSave;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.Encryption;
import gjhl.com.myapplication.http.RetrofitManage;
import gjhl.com.myapplication.http.encapsulation.PostAddDynamic;
import gjhl.com.myapplication.ui.base.BaseActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.nereo.multi_image_selector.MultiImageSelector;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Base of the post screen that keeps its pictures as MediaEntity items: a grid (R.id.rcv_img) of
 * the picked pictures followed by a plus tile that opens the picture picker; a tap on a picture
 * removes it. Publishing sends text and pictures as one multipart request, or the text alone as a
 * form; either way the result code is `position` and the screen closes on success.
 */
public class BaseAlbumActivity extends BaseActivity {
    /**
     * Matched in onActivityResult, so results for other request codes only reach the superclass.
     */
    private static final int REQUEST_IMAGE = 1002;
    /**
     * Used for every multipart body, the text fields and the picture files alike.
     */
    private static final MediaType JSON = MediaType.parse("application/json; charset=UTF-8");

    /** The picked pictures (getData()), in the order picked. */
    public BaseQuickAdapter<MediaEntity, BaseViewHolder> postArticleImgAdapter;
    /**
     * Cap on pictures across all picker rounds, enforced in openAlbum.
     */
    public int maxSelectNum = 9;
    /**
     * Handed back as the result code by toastFinish.
     */
    public int position;
    public int type;
    public int msmalltype;
    public long areaCity;
    public String sContent = "";
    public String title = "";

    public void initImageSelect() {
        RecyclerView rcvImg = findViewById(R.id.rcv_img);
        rcvImg.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter starts with its own empty mutable list so addData and remove can change it.
        postArticleImgAdapter = new BaseQuickAdapter<MediaEntity, BaseViewHolder>(R.layout.html_image, new ArrayList<>()) {
            @Override
            protected void convert(BaseViewHolder helper, MediaEntity item) {
                ImageView iv = helper.getView(R.id.iv);
                ImageLoad.loadNormal(mContext, iv, item.getLocalPath());
                // The position is read at tap time, not bind time, so after an earlier picture is
                // removed a later tile still removes itself.
                iv.setOnClickListener(v -> remove(helper.getAdapterPosition()));
            }
        };
        ImageView plus = new ImageView(this);
        plus.setImageResource(android.R.drawable.ic_input_add);
        plus.setScaleType(ImageView.ScaleType.CENTER);
        plus.setMinimumHeight((int) (96 * getResources().getDisplayMetrics().density));
        plus.setOnClickListener(v -> openAlbum());
        // As a footer the plus tile always stays after the pictures and is not part of getData(),
        // so the count in openAlbum counts pictures only.
        postArticleImgAdapter.addFooterView(plus);
        rcvImg.setAdapter(postArticleImgAdapter);
    }

    public void openAlbum() {
        // Example: with the cap of 9 and 4 already picked, left is 5 and the picker allows 5 more;
        // with 9 picked the limit toast shows and the picker stays closed.
        int left = maxSelectNum - postArticleImgAdapter.getData().size();
        if (left <= 0) {
            Toast.makeText(this, "最多选择" + maxSelectNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        }
        MultiImageSelector.create().showCamera(true).count(left).multi().start(this, REQUEST_IMAGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK && data != null) {
            // "select_result" holds the chosen file paths; a null list adds nothing.
            ArrayList<String> paths = data.getStringArrayListExtra("select_result");
            List<MediaEntity> picked = new ArrayList<>();
            if (paths != null) for (String p : paths) picked.add(new MediaEntity(p));
            // Appended after earlier picks, so getData keeps the order picked across rounds.
            postArticleImgAdapter.addData(picked);
        }
    }

    /** Sends the text (as title for posts, like the other publish screens) with the pictures. */
    public void saveFileToNet(List<MediaEntity> images) {
        // One timestamp feeds the request time, its expiry from getOverTime and the signature, so
        // the three agree.
        long timeStamp = Encryption.getNowTime();
        MultipartBody.Part[] files = new MultipartBody.Part[images.size()];
        for (int i = 0; i < images.size(); i++) {
            // Parts are named file0, file1 and so on, with file names 0.png, 1.png in upload
            // order.
            files[i] = MultipartBody.Part.createFormData("file" + i, i + ".png",
                    RequestBody.create(JSON, new File(images.get(i).getLocalPath())));
        }
        // The dialog is dismissed in both the success and the error callback.
        ProgressDialog dialog = getProgressDialog();
        RetrofitManage.getHttp().getAddDynamic(RequestBody.create(JSON, postTitle()), RequestBody.create(JSON, sContent),
                UserSave.getSpUserId(this), type, msmalltype, timeStamp, Encryption.getOverTime(timeStamp),
                RequestBody.create(JSON, Encryption.getSignal(timeStamp)), files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    dialog.dismiss();
                    if (bean.getStatus() == 1) toastFinish();
                    else Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
                }, e -> {
                    dialog.dismiss();
                    // Reached on a network or response error, not on a refused post.
                    Toast.makeText(this, "发布失败，请检查网络", Toast.LENGTH_SHORT).show();
                });
    }

    /** The text alone, as a form. */
    public void requestAddDynamic() {
        PostAddDynamic dynamic = new PostAddDynamic();
        Map<String, Object> map = new HashMap<>();
        // postTitle picks sContent or title by type.
        map.put("title", postTitle());
        map.put("content", sContent);
        map.put("user_id", UserSave.getSpUserId(this));
        map.put("type", type);
        // areacity is sent only on this text-only form; the multipart call does not pass it.
        map.put("areacity", areaCity);
        map.put("smalltype", msmalltype);
        dynamic.setPath(map);
        dynamic.setwBack(bean -> {
            if (bean.getStatus() == 1) toastFinish();
            else Toast.makeText(this, bean.getInfo(), Toast.LENGTH_SHORT).show();
        });
        dynamic.request(this);
    }

    /** Posts (type 1) and rentals (type 5) carry their text as the title too. */
    private String postTitle() {
        // Example: type 1 sends sContent as both title and content; type 3 sends the title field.
        return type == 1 || type == 5 ? sContent : title;
    }

    public void toastFinish() {
        Toast.makeText(this, "发布成功", Toast.LENGTH_SHORT).show();
        // position becomes the result code the opening screen receives.
        setResult(position);
        finish();
    }
}
