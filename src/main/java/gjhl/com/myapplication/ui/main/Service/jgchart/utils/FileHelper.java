package gjhl.com.myapplication.ui.main.Service.jgchart.utils;

import java.io.File;

import gjhl.com.myapplication.MyApplication;

/** Where chat files live: avatars under the app's files folder, one per user name. */
public class FileHelper {
    public static String getUserAvatarPath(String userName) {
        File dir = MyApplication.getInstance() == null ? new File("avatar")
                : new File(MyApplication.getInstance().getFilesDir(), "avatar");
        return new File(dir, userName + ".png").getAbsolutePath();
    }
}
