/*
 * Publishing screen that sets the inherited position to 1 and type to 2, then sets up image
 * selection and the text field. On publish it URL-encodes the text and uploads only when the image
 * adapter holds exactly two entries.
 */
package gjhl.com.myapplication.ui.main.DesignHome.sendDynamic;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.CountEditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

/**
 * 发布作品欣赏
 */
public class WorkPublishActivity extends BasePublishActivity {

    private EditText editText;

    /**
     * Starts through the fragment with request code 1, so that fragment's onActivityResult
     * receives the outcome.
     */
    public static void start(Activity activity, Fragment fragment) {
        fragment.startActivityForResult(new Intent(activity, WorkPublishActivity.class), 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_production);
        init();
        initImageSelect(9);
        setLightMode();
        tvFinish();
        tvPublish();
        editText();
    }

    private void init() {
        position = 1;
        type = 2;
    }

    private void tvPublish() {
        findViewById(R.id.tvPublish).setOnClickListener(v -> {
            List<String> list = postArticleImgAdapter.getmDatas();
            sContent = editText.getText().toString();
            // The text is kept in URL-encoded UTF-8 form; UTF-8 is a charset every Java platform
            // must support, so the catch, which only prints the trace, is not expected to run.
            try {
                sContent = URLEncoder.encode(sContent, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Upload needs exactly two adapter entries. With more, the toast appends the count, so
            // three entries give a message ending in 3; with one or none it asks for an image.
            // Text is not required on this screen.
            if (list.size() > 1) {
                if (list.size() == 2) {
                    saveFileToNet(list);
                } else {
                    Toast.makeText(this, "只能选择一张图片" + list.size(), Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(this, "请选择图片", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void editText() {
        CountEditText countEditText = new CountEditText();
        editText = countEditText.editText(this, 200);
    }
}
