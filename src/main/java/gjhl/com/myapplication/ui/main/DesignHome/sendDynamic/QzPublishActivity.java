/*
 * Publishing screen opened with a small-type value: it reads that value from the intent and fills
 * the inherited position and type fields. It also sets up image selection and the text field, then
 * uploads the chosen images when publish is tapped and both images and text are present.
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

import java.util.List;

/**
 * 发布圈子
 */
public class QzPublishActivity extends BasePublishActivity {

    private EditText editText;

    private static final String TAG = "QzPublishActivity";

    /**
     * 传入 smallType
     */
    public static void start(Activity activity, Fragment fragment,int smallType) {
        Intent it = new Intent(activity, QzPublishActivity.class);
        it.putExtra("smalltype",smallType);
        fragment.startActivityForResult(it, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qz);
        init();
        initImageSelect(9);
        tvFinish();
        tvPublish();
        setLightMode();
        editText();
    }

    private void init() {
        position = 3;
        type = 4;
        // Falls back to 1 when the intent carries no "smalltype" extra.
        msmalltype = getIntent().getIntExtra("smalltype",1);
    }

    private void tvPublish() {
        findViewById(R.id.tvPublish).setOnClickListener(v -> {
            List<String> list = postArticleImgAdapter.getmDatas();
            sContent = editText.getText().toString();
            // Upload starts only when the adapter list has more than one entry and the trimmed
            // text is not blank. Otherwise the toast asks for text if the list already has enough
            // entries, or for an image if it does not.
            if (list.size() > 1 && !sContent.trim().equals("")) {
                if (list.size() > 1) {
                    saveFileToNet(list);
                } else {
                    requestAddDynamic();
                }
            } else {
                Toast.makeText(this, list.size() > 1 ? "请输入发布内容" : "请选择图片", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void editText() {
        CountEditText countEditText = new CountEditText();
        editText = countEditText.editText(this, 200);
    }

}
