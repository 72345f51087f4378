/*
 * Replacement for Phoenix's MediaEntity (com.guoxiaoxing.phoenix, not served by any registry): a picked
 * picture or video, known by its local file path.
 */
package com.guoxiaoxing.phoenix.core.model;

public class MediaEntity {
    private String localPath;

    public MediaEntity() {
    }

    public MediaEntity(String localPath) {
        this.localPath = localPath;
    }

    public String getLocalPath() {
        return localPath;
    }
}
