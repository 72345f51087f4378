/*
 * Lets the user type a hobby and hands it back to the caller. It is started for a result with
 * request code 4, and confirming returns the text under the "hobby" extra with RESULT_OK and
 * closes the screen.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class ModifyHobbyActivity extends BaseActivity {
    private TextView tvBarTitle;
    public static void start(Activity activity){
        Intent intent = new Intent(activity, ModifyHobbyActivity.class);
        activity.startActivityForResult(intent, 4);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby_write);
        setLightMode();
        clickFinish();
        tvConfirm();
        tvBarTitle = findViewById(R.id.tvBarTitle);
        tvBarTitle.setText("兴趣爱好");
    }

    private void tvConfirm() {
        // The text is read when the button is tapped, so an empty box returns an empty string.
        EditText etHobby = findViewById(R.id.editText);
        findViewById(R.id.tvConfirm).setOnClickListener(v->{
            Intent data = new Intent();
            data.putExtra("hobby",etHobby.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
