/*
 * Shows the static profile layout with a black bar style, sets its header text view to "公司简介", and
 * wires the finish button through tvFinish.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class ProfileActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        setBarColorBlack();
        TextView textView46 = findViewById(R.id.textView46);
        textView46.setText("公司简介");
        tvFinish();
    }
}
