/*
 * Replacement for com.hys.utils.SdcardUtils (not served by any registry): the external storage root.
 */
package com.hys.utils;

import android.os.Environment;

public class SdcardUtils {
    /** The external storage directory, ending in "/". */
    public String getSDPATH() {
        return Environment.getExternalStorageDirectory().getAbsolutePath() + "/";
    }
}
