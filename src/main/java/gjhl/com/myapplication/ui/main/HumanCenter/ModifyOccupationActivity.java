/*
 * Lets the user type an occupation and returns it under the "occupation" extra with RESULT_OK, for
 * a caller that started it with request code 5. It reuses the hobby layout and changes only the
 * bar title and the input hint.
 */
package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class ModifyOccupationActivity extends BaseActivity {
    private TextView tvBarTitle;
    private TextView editText;
    public static void start(Activity activity){
        Intent intent = new Intent(activity, ModifyOccupationActivity.class);
        activity.startActivityForResult(intent, 5);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hobby_write);
        setLightMode();
        clickFinish();
        tvConfirm();
        tvBarTitle = findViewById(R.id.tvBarTitle);
        tvBarTitle.setText("职业");
        // This is the same editText view that tvConfirm reads; the field is used here only to set
        // the hint.
        editText = findViewById(R.id.editText);
        editText.setHint("请输入您的职业");
    }

    private void tvConfirm() {
        EditText etOccupation = findViewById(R.id.editText);
        findViewById(R.id.tvConfirm).setOnClickListener(v->{
            Intent data = new Intent();
            data.putExtra("occupation",etOccupation.getText().toString());
            setResult(RESULT_OK, data);
            finish();
        });
    }
}
