package gjhl.com.myapplication.ui.main.HumanCenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

/** Customer service from the personal centre: the common questions and how to reach us. */
public class QuestionActivity extends BaseActivity {
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, QuestionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        setLightMode();
        clickFinish();
        setTvBarTitle("客服中心");
        String[] qa = getResources().getStringArray(R.array.personal_questions);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i + 1 < qa.length; i += 2) sb.append("问：").append(qa[i]).append("\n答：").append(qa[i + 1]).append("\n\n");
        ((TextView) findViewById(R.id.tvContent)).setText(sb.toString().trim());
    }
}
