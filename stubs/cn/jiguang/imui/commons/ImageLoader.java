/*
 * Replacement for Aurora IMUI's ImageLoader (cn.jiguang.imui is not published on any registry): the
 * app supplies it to MsgListAdapter, which calls it for each row's avatar and for image messages.
 */
package cn.jiguang.imui.commons;

import android.widget.ImageView;

public interface ImageLoader {
    void loadAvatarImage(ImageView avatarImageView, String string);

    void loadImage(ImageView imageView, String string);
}
