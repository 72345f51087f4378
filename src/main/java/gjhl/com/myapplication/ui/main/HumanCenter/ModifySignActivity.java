/*
 * Screen for editing the personal bio text. A caller opens it for a result, the user types into
 * the counted edit box, and confirm hands the typed text back to the caller under the "sign"
 * extra.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.CountEditText;

public class ModifySignActivity extends BaseActivity {

    public static void start(Activity activity) {
        Intent intent=new Intent(activity,ModifySignActivity.class);
        // Request code 3 is the value the caller's onActivityResult must check to pick up the
        // edited text.
        activity.startActivityForResult(intent,3);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_sign);
        setTvBarTitle("个人简介");
        clickFinish();
        new CountEditText().editText(this, 500);
        tvConfirm();
    }

    private void tvConfirm() {
        EditText editText = findViewById(R.id.editText);
        findViewById(R.id.tvConfirm).setOnClickListener(v -> {
            Intent intent=new Intent();
            // The text is sent even when the box is empty, so the caller gets an empty string
            // rather than a missing extra.
            intent.putExtra("sign",editText.getText().toString());
            setResult(RESULT_OK,intent);
            finish();
        });
    }
}
