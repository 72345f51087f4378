/*
 * Plays a video from a URL in a full-width dialog. setUrl stores the address, and when the view is
 * created the layout is inflated and playback starts at once with a playback controller attached.
 */
package gjhl.com.myapplication.ui.main.searchFashion;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import gjhl.com.myapplication.R;
import gjhl.com.myapplication.ui.common.FullWidthDialog;

public class VideoPopup extends FullWidthDialog {
    private static final String TAG = "VideoPopup";

    private View rootView;
    private String url;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView has to be set here first, because video looks the player up inside it.
        rootView = inflater.inflate(R.layout.popup_video, container, false);
        video(url);
        return rootView;
    }

    /**
     * Reads the URL only once, when the view is created, so setUrl must come before the dialog is
     * shown; later calls do not change what plays.
     */
    private void video(String url) {
        Uri uri = Uri.parse(url);
        VideoView videoView = rootView.findViewById(R.id.video_view);
        MediaController mc = new MediaController(getContext());
        videoView.setMediaController(mc); //关联播放控制器
        videoView.setVideoURI(uri);
        videoView.start();
        videoView.requestFocus();
    }
    @Override
    public void onDetach() {
        super.onDetach();
    }

    public void setUrl(String url){
        this.url=url;
    }
}
