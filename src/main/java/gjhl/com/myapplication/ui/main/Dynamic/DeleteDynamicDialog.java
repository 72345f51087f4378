package gjhl.com.myapplication.ui.main.Dynamic;

import gjhl.com.myapplication.ui.main.DesignHome.DeleteCommentDialog;

/**
 * Asks before one of the user's own posts is deleted; the confirm callback given to setBack sends
 * the delete. The same dialog as DeleteCommentDialog with its own question.
 */
public class DeleteDynamicDialog extends DeleteCommentDialog {

    @Override
    protected String getTitle() {
        return "确定删除这条动态吗？";
    }
}
