/*
 * Article detail screen keyed by the articleId extra that start puts in the intent. On creation it
 * requests the article; when the status is 1 it fills the title, author and time views and renders
 * the content as rich text. The share button builds a share popup from the loaded article, and it
 * does nothing until that request has succeeded.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.http.HttpAddress;
import gjhl.com.myapplication.http.encapsulation.LampApi;
import gjhl.com.myapplication.http.httpObject.LampBean;
import gjhl.com.myapplication.ui.base.BaseActivity;
import gjhl.com.myapplication.ui.common.tvHtml.RichText;
import gjhl.com.myapplication.ui.main.SharePopup;

import java.util.HashMap;
import java.util.Map;

public class CarouselDetailActivity extends BaseActivity {

    private String articleId;
    private LampBean.ListsBean bean;

    public static void start(Activity activity, String articleId) {
        Intent intent = new Intent(activity, CarouselDetailActivity.class);
        intent.putExtra("articleId", articleId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carousel_detail);

        // Null if the activity is started without the extra; the request then sends a null
        // article_id.
        articleId = getIntent().getStringExtra("articleId");

        tvFinish();
        setBarColor3E3E3E();
        ivShare();
        requestLamp();
    }

    private void ivShare() {
        findViewById(R.id.ivShare).setOnClickListener((v) -> {
            // bean stays null until the article request returns status 1, so earlier taps are
            // ignored.
            if (bean == null) {
                return;
            }
            SharePopup sharePopup = new SharePopup();
            // The share link is the base image URL plus the article share path, ending with
            // articleId.
            sharePopup.setUrl(HttpAddress.baseImageUrl + "/index.php?s=/webchat/help/artShare/id/" + articleId);
            sharePopup.setTitle(bean.getTitle());
            sharePopup.setContent(bean.getContent());
            sharePopup.setImageUrl(null);
            if (!sharePopup.isAdded()) {
                sharePopup.show(getSupportFragmentManager(), "dialog");
            }
        });
    }

    private void requestLamp() {
        LampApi lampApi = new LampApi();
        Map<String, String> params = new HashMap<>();
        params.put("article_id", articleId);
        lampApi.setPath(params);
        lampApi.setwBack(data -> {
            if (data.getStatus() == 1) {
                // Kept in a field so the share button can reuse the title and content.
                bean = data.getLists();
                ((TextView) findViewById(R.id.tvTitle)).setText(bean.getTitle());
                ((TextView) findViewById(R.id.tvAuthorAndTime)).setText(bean.getAuthor());
                ((TextView) findViewById(R.id.tvTime)).setText(bean.getCreatetime());
                // The content goes through RichText instead of setText so that markup in it is
                // rendered.
                RichText.show(this, (TextView) findViewById(R.id.tvContent), data.getLists().getContent());
            }
        });
        lampApi.request(this);
    }
}
