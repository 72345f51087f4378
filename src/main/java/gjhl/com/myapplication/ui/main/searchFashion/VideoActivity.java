/*
 * Plays a video from a URL or path passed as an intent extra: start puts the string in the intent,
 * and onCreate reads it and hands it to video, which attaches a MediaController and starts
 * playback.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.base.BaseActivity;

public class VideoActivity extends BaseActivity {
    /**
     * The string must not be null, because Uri.parse throws NullPointerException on null.
     */
    public static void start(Activity activity, String video) {
        Intent intent = new Intent(activity, VideoActivity.class);
        intent.putExtra("video", video);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        setBarColorBlack();
        String video=getIntent().getStringExtra("video");
        video(video);
    }

    private void video(String videourl) {
        Uri uri = Uri.parse(videourl);
//      设置视频控制器
        VideoView vv = findViewById(R.id.video_view);
        MediaController mc = new MediaController(this);
        // Attaching the MediaController before starting gives the user play, pause and seek
        // controls.
        vv.setMediaController(mc);
//      设置视频路径
        vv.setVideoURI(uri);
//      开始播放视频
        vv.start();
        // The view requests focus so the media controller can receive key events.
        vv.requestFocus();
    }
}
