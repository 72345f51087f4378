/*
 * Lets the user type a new nickname and returns it to the starting activity, which uses request
 * code 1 and reads the "name" extra. Confirming returns whatever the box holds, empty included,
 * with RESULT_OK and finishes; nothing is sent to the server here.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class ModifyNameActivity extends BaseActivity {
    public static void start(Activity activity){
        Intent intent = new Intent(activity, ModifyNameActivity.class);
        activity.startActivityForResult(intent, 1);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name_write);
        setLightMode();
        clickFinish();
        tvConfirm();
    }

    private void tvConfirm() {
        EditText etName = findViewById(R.id.editText);
        findViewById(R.id.tvConfirm).setOnClickListener(v->{
            Intent data = new Intent();
            data.putExtra("name",etName.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
