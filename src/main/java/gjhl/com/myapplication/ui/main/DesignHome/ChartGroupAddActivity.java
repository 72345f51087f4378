/*
 * Screen for creating a chat circle from a name, a description of up to 200 characters and
 * selected images, published through BasePublishActivity's upload flow. onCreate sets the layout
 * and wires the finish button, the image picker, the publish button and the counting text field.
 * The publish click reads them all and fills the inherited sContent, sCompanyName and title fields
 * before saving.
 */
package gjhl.com.myapplication.ui.main.DesignHome;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.CountEditText;
import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.BasePublishActivity;

import java.util.List;

public class ChartGroupAddActivity extends BasePublishActivity {
    private static final String TAG = "ChartGroupAddActivity";
    private EditText editText, etCompanyName;

    /**
     * Started for a result with request code 3, so the caller's onActivityResult can react when
     * this screen closes.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ChartGroupAddActivity.class);
        context.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chartgruopadd);
        init();
        tvFinish();
        initImageSelect(1);
        tvPublish();
        setLightMode();
        // editText is created after the publish listener is wired, which still works because the
        // listener reads it only when tapped.
        editText();
    }


    private void init() {
        etCompanyName = (EditText) findViewById(R.id.etCompanyName);
    }

    private void tvPublish() {
        findViewById(R.id.tvPublish).setOnClickListener(view -> {
            List<String> images = postArticleImgAdapter.getmDatas();
            sContent = editText.getText().toString();
            sCompanyName = etCompanyName.getText().toString();
            title = sCompanyName; // the circle's name travels as the post title
            // Publishing needs more than one entry in the image adapter's list and non-blank
            // content. For example, a list of size 1 shows the pick-image toast, and a list of
            // size 2 with blank text shows the enter-content toast.
            if (images.size() > 1 && !sContent.trim().equals("")) {
                // The circle name is checked only after images and content pass, so its toast
                // comes last.
                if (sCompanyName.trim().equals("")) {
                    Toast.makeText(this, "请输入圈子名称", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (images.size() > 1)
                    saveFileToNet(images);
                else
                    requestAddCompany("", "", 1, "");

            } else {

                Toast.makeText(this, images.size() <= 1 ? "请选择图片" : "请输入发布内容", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void editText() {
        CountEditText textNumEditText = new CountEditText();
        editText = textNumEditText.editText(this, 200);

    }
}
