/*
 * Publishes a plain text post, with or without images. On publish it reads the text field, rejects
 * blank input and URL-encodes the text. It then sends the adapter's items through saveFileToNet
 * when there is at least one, and calls requestAddDynamic otherwise.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.guoxiaoxing.phoenix.core.model.MediaEntity;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.CountEditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class DynamicPublishActivity extends BaseAlbumActivity {

    private static final String TAG = "PublishActivity";
    private EditText editText;

    /**
     * Started with request code 0.
     */
    public static void start(Activity context) {
        Intent starter = new Intent(context, DynamicPublishActivity.class);
        context.startActivityForResult(starter, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish);

        init();
        initImageSelect();
        tvFinish();
        tvPublish();
        setLightMode();
        editText();
    }

    /**
     * Sets the post type to 1 and the result code to 0 before any request reads them.
     */
    private void init() {
        position = 0;
        type = 1;
    }

    private void tvPublish() {
        findViewById(R.id.tvPublish).setOnClickListener(v -> {
            List<MediaEntity> list = postArticleImgAdapter.getData();
            sContent = editText.getText().toString();
            // check before encoding, since encoding turns whitespace into non-blank text
            if (sContent.trim().equals("")) {
                Toast.makeText(this, "请输入发布内容", Toast.LENGTH_SHORT).show();
                return;
            }
            try {
                // URL-encodes the text as UTF-8, so "a b" becomes "a+b". UTF-8 is always
                // supported, so the catch leaves the text raw only in theory.
                sContent = URLEncoder.encode(sContent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // A non-empty adapter list takes the image upload path, and an empty one sends text
            // only.
            if (list.size() >= 1)
                saveFileToNet(list);
            else
                requestAddDynamic();
        });
    }

    private void editText() {
        // The field comes from CountEditText with this activity and 200, not from a findViewById
        // lookup. Clicks can only arrive after onCreate returns, so the field is set before the
        // publish handler reads it.
        editText = new CountEditText().editText(this, 200);
    }
}
