/*
 * Wraps SharedPreferences. File "user" holds userId and faceUrl, and file "app" holds version and
 * the install flag. Files "firstlogo" and "Acceptjobser" each hold one flag, which is read with a
 * default of true. Login state is derived from the stored userId, where 0 means logged out. Writes
 * use apply, which updates memory at once and writes to disk in the background.
 */
package gjhl.com.myapplication.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AppCompatActivity;

import gjhl.com.myapplication.ui.main.Popup;

/**
 * 在SharePreferences本地存储文件存储相关信息
 */
public class UserSave {

    /**
     *  存储用户id
     * @param id 用户编号
     * @param context
     */
    public static void saveUserId(long id,Context context){
        // Stores the id as a long, the same type getSpUserId reads back.
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putLong("userId",id);
        editor.apply();
    }

    /**
     *  存储用户头像
     * @param faceUrl 头像地址
     * @param context
     */
    public static void saveUserFace(String faceUrl,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("user", Context.MODE_PRIVATE).edit();
        editor.putString("faceUrl",faceUrl);
        editor.apply();
    }

    /**
     * 存储app版本
     * @param version app版本号
     * @param context
     */
    public static void saveAppVersion(String version,Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        editor.putString("version",version);
        editor.apply();
    }

    /**
     * 存储app安装标记
     * @param context
     */
    public static void saveAppInstall(Context context){
        SharedPreferences.Editor editor = context.getSharedPreferences("app", Context.MODE_PRIVATE).edit();
        // Only ever writes true. Nothing in this class resets the flag.
        editor.putBoolean("install",true);
        editor.apply();
    }

    /**
     * 获得当前app是否安装
     * @param context
     * @return app是否安装
     */
    public static boolean getAppInstall(Context context){
        SharedPreferences pref = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        // Stays false until saveAppInstall has run.
        return  pref.getBoolean("install", false);
    }

    /**
     * 获得当前app版本
     * @param context
     * @return app的版本
     */
    public static String getAppVersion(Context context){
        SharedPreferences pref = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        // Returns "" when no version has been saved yet.
        return  pref.getString("version", "");
    }

    /**
     * 获得用户头像
     * @param context
     * @return 用户头像地址
     */
    public static String getFace(Context context){
        SharedPreferences pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return  pref.getString("faceUrl", "");
    }

    /**
     * 判断当前用户是否未登录，未登录时弹出登录框
     * @param context
     * @return 当前用户是否未登录
     */
    public static boolean isNotLogin(Context context) {
        // 0 is the default when no id is stored, so saving id 0 also counts as logged out.
        boolean flag = UserSave.getSpUserId(context) == 0? true:false;
        if( flag ){
            Popup pop = new Popup();
            // The check runs on a freshly made Popup, so the dialog is shown on every call that
            // finds no user.
            if(!pop.isAdded()){
                // The context must be an AppCompatActivity here. Any other Context type throws
                // ClassCastException when the user is logged out.
                AppCompatActivity appCompatActivity = (AppCompatActivity) context;
                pop.show(appCompatActivity.getSupportFragmentManager(),"dialog");

            }
        }
        return flag;
    }

    /**
     * 获取用户id
     * @param context
     * @return 用户id，未登录时为0
     */
    public static long getSpUserId(Context context) {
        SharedPreferences pref = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        return pref.getLong("userId", 0);
    }

    /**
     * 获取首次登录标记，默认true
     * @param context
     */
    public static boolean getFirstLogin(Context context){
        SharedPreferences pref = context.getSharedPreferences("firstlogo", Context.MODE_PRIVATE);
        // Stays true until the key "firstlogotag" has been stored as false.
        return pref.getBoolean("firstlogotag", true);
    }


    /**
     * 申请接单
     */
    public static boolean getFirstAcceptjobser(Context context){
        SharedPreferences pref = context.getSharedPreferences("Acceptjobser", Context.MODE_PRIVATE);
        // Stays true until the key "Acceptjobsertag" has been stored as false.
        return pref.getBoolean("Acceptjobsertag", true);
    }
}
