/*
 * Screen with one counted text field and a submit button; onCreate sets up the finish button,
 * light mode, the field and then the submit handler. On submit the text is URL-encoded as UTF-8
 * into sContent, blank input is rejected with a toast, and otherwise requestAddResume is called.
 */
package gjhl.com.myapplication.ui.main.Job;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CountEditText;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class ResumeGyActivity extends BaseActivity {

    private EditText editText;
    public String sContent;

    /**
     * Starts the screen with request code 3, so the caller's onActivityResult can tell results
     * from this screen apart from its other requests.
     */
    public static void start(Activity context) {
        Intent intent = new Intent(context, ResumeGyActivity.class);
        context.startActivityForResult(intent, 3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resumegy);
        tvFinish();
        setLightMode();
        // editText() assigns the field that the submit listener reads, so it has to be set up
        // before any tap on the submit button.
        editText();
        tvPublish();
    }

    private void tvPublish() {
        findViewById(R.id.sucsubmit)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        sContent = editText.getText().toString();

                        try {
                            // Encoding turns spaces into '+' and each non-ASCII byte into a %XX
                            // triple, so one three-byte UTF-8 character becomes nine characters
                            // and sContent can be much longer than the typed text.
                            sContent = URLEncoder.encode(sContent,
                                    "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        // The blank check reads the raw field rather than the encoded sContent, so
                        // input of only spaces, which would encode to '+' signs, is still
                        // rejected.
                        if (editText.getText().toString().trim().equals("")) {
                            Toast.makeText(ResumeGyActivity.this, "请输入个人签名的内容", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (sContent.trim().length() == 18) {
                            if (editText.isEnabled()) {

                            }
                        }
                        requestAddResume();
                    }
                });
    }

    private void editText() {
        // The returned EditText, built with this activity and a limit of 200, is the one read when
        // submit is tapped.
        editText = new CountEditText().editText(this, 200);
    }

    private void requestAddResume() {

    }
}
