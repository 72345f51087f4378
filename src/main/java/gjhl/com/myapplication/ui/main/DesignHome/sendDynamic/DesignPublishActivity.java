/*
 * Builds an HTML article from alternating text and images on one screen. Each tap on add-picture
 * freezes the current text into a TextView and an escaped <p> paragraph, then opens the selector.
 * afterSelectAlbum shows the new images inline and uploads them right away, and each returned URL
 * is appended to html as an <img> tag. Publishing checks the title, appends any text still in the
 * box and sends the whole html through requestAddDynamic without files. The html builder and
 * lastPoint are the shared state that keeps these steps in order.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.common.StringUtil;
import gjhl.com.myapplication.common.glide.ImageLoad;
import gjhl.com.myapplication.http.Encryption;
import gjhl.com.myapplication.http.RetrofitManage;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class DesignPublishActivity extends BasePublishActivity {

    private static final String TAG = "DesignPublishActivity";

    private EditText etContent;
    private LinearLayout ll;
    private StringBuilder html;
    /**
     * Index in adapterImages of the first image not yet shown or uploaded. It moves forward after
     * each selection.
     */
    private int lastPoint = 0;

    /**
     * Started from the fragment with request code 2, so the result goes back to that fragment.
     */
    public static void start(Activity context, Fragment fragment) {
        Intent starter = new Intent(context, DesignPublishActivity.class);
        fragment.startActivityForResult(starter, 2);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exe_share);
        // Must exist before any click handler appends to it.
        html = new StringBuilder();

        init();
        permission();
        initData();
        tvFinish();
        ll = findViewById(R.id.ll);
        // A single input box is reused. It is moved to the bottom of ll after each batch of
        // images.
        etContent = new EditText(this);

        ll.addView(etContent);
        etContent.setHint("内容");
        //添加图片
        findViewById(R.id.ivAddPicture).setOnClickListener(v -> {
            // The box's text becomes a fixed TextView and an HTML-escaped paragraph. For example,
            // "a<b" is appended as "<p>a&lt;b</p>". An empty box still adds "<p></p>".
            ll.removeView(etContent);
            TextView textView = new TextView(this);
            String text = etContent.getText().toString();
            textView.setText(text);
            html.append("<p>");
            html.append(TextUtils.htmlEncode(text));
            html.append("</p>");
            Log.i(TAG, "onCreate: " + html.toString());
            ll.addView(textView);
            openAlbum();
        });

        tvPublish();
    }


    /**
     * position 2 becomes the result code on success, and type 3 is sent as the post type.
     */
    private void init() {
        position = 2;
        type = 3;
    }

    private void tvPublish() {
        EditText etTitle = findViewById(R.id.etTitle);

        findViewById(R.id.tvPublish).setOnClickListener(v -> {
            String etTitle1 = etTitle.getText().toString();
            // The field is set before the empty check, so a rejected publish still leaves title
            // empty.
            title = etTitle1;
            if (title.equals("")) {
                Toast.makeText(this, "请输入标题", Toast.LENGTH_SHORT).show();
                return;
            }
            //最后一个输入框
            String content = etContent.getText().toString();
            // The text still in the box has not been added to html yet, so it is added here, but
            // only when it is non-empty. For example, html "<p>hi</p>" plus a box holding "end"
            // gives "<p>hi</p><p>end</p>".
            sContent = html.toString();
            if (!content.equals("")) {
                sContent = sContent + "<p>" + TextUtils.htmlEncode(content) + "</p>";
            }
            // The images were already uploaded and their URLs placed in html, so the text-only
            // request is enough.
            requestAddDynamic();
        });
    }

    @Override
    public void afterSelectAlbum() {
        List<String> files = new ArrayList<>();
        // Stops before the last index, which is the plus tile. With lastPoint 0 and three images
        // plus the tile (size 4), indexes 0 to 2 are shown and lastPoint becomes 3.
        for (int i = lastPoint; i < adapterImages.size() - 1; i++) {
            View inflate = View.inflate(this, R.layout.html_image, null);
            ImageView image = inflate.findViewById(R.id.iv);
            ImageLoad.noDiskCacheNormal(this, image, adapterImages.get(i));
            ll.addView(inflate);
            files.add(adapterImages.get(i));
        }
        lastPoint = adapterImages.size() - 1;
        // Only the images added in this round are uploaded.
        saveFileToNet2(files);
        initEditText();
        ll.addView(etContent);
    }

    /**
     * Clears the reused box and gives it focus, ready for the next paragraph.
     */
    private void initEditText() {
        etContent.setText("");
        etContent.setFocusable(true);
        etContent.setFocusableInTouchMode(true);
        etContent.requestFocus();
        etContent.findFocus();
    }

    /**
     * Unlike saveFileToNet, nothing is removed here, because afterSelectAlbum already left out the
     * plus tile.
     */
    private void saveFileToNet2(List<String> imgs) {
        List<File> files = new ArrayList<>();
        for (String s : imgs) {
            files.add(new File(s));
        }
        saveToNet2(files);
    }

    /**
     * Uploads images alone and gets back their URLs. Failures are only logged, and on a
     * non-success status the server's info text is shown.
     */
    private void saveToNet2(List<File> files) {
        long timeStamp = Encryption.getNowTime();
        long time = Encryption.getOverTime(timeStamp);
        String sign = Encryption.getSignal(timeStamp);
        RequestBody signal = RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), sign);
        ProgressDialog dialog = getProgressDialog();

        MultipartBody.Part[] arr = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            //表单类型
            MultipartBody.Part formData = MultipartBody.Part.createFormData("file" + i, i + ".png", RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), files.get(i)));
            arr[i] = formData;
        }
        RetrofitManage.getHttp().getImageBean(timeStamp, time, signal, arr)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(lostOrFindFootBean -> {
                    // StringUtil.getImages splits the response's img value into separate URLs.
                    // Each one becomes an <img src="..."  /> tag appended to html.
                    String[] images = StringUtil.getImages(lostOrFindFootBean.getImg());
                    if (lostOrFindFootBean.getStatus() == 1) {
                        for (int i = 0; i < images.length; i++) {
                            html.append("<img ");
                            html.append("src=\"" + images[i] + "\" ");
                            html.append(" />");
                        }
                    } else {
                        Toast.makeText(this, lostOrFindFootBean.getInfo(), Toast.LENGTH_SHORT).show();

                    }
                    // Dismissed in both branches, and also in the error callback.
                    dialog.dismiss();
                }, throwable -> {
                    dialog.dismiss();
                    Log.e(TAG, "saveToNet2: ", throwable);
                });

    }
}
