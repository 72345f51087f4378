package gjhl.com.myapplication.ui.main.Service;

import cn.jiguang.imui.commons.models.IUser;

/** The sender of a chat row: id, shown name and avatar (a URL, a file or "R.drawable.name"). */
public class DefaultUser implements IUser {
    private final String id;
    private final String displayName;
    private final String avatar;

    public DefaultUser(String id, String displayName, String avatar) {
        this.id = id;
        this.displayName = displayName;
        this.avatar = avatar;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public String getAvatarFilePath() {
        return avatar;
    }
}
