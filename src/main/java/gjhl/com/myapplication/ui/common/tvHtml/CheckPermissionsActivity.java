package gjhl.com.myapplication.ui.common.tvHtml;

import android.os.Bundle;

import gjhl.com.myapplication.ui.main.DesignHome.sendDynamic.BasePublishActivity;

/**
 * Base for screens that pick a picture from the album (DialogActivity, the avatar and background
 * picker). BasePublishActivity already does the album flow: openAlbum1() fills adapterImages
 * (index 0 is the picked, compressed picture) and then calls afterSelectAlbum(). This class only
 * asks for the camera and storage permissions the album needs when the screen is created.
 */
public class CheckPermissionsActivity extends BasePublishActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        permission();
    }
}
