/*
 * Replacement for Aurora IMUI's FileItem (cn.jiguang.imui is not published on any registry): a file
 * chosen in the input menu, as handed to OnMenuClickListener.onSendFiles.
 */
package cn.jiguang.imui.chatinput.model;

public class FileItem {
    private final String filePath;
    private final String fileName;

    public FileItem(String filePath, String fileName) {
        this.filePath = filePath;
        this.fileName = fileName;
    }
}
