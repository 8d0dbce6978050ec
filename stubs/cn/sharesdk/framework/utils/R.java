/* Stand-in for ShareSDK's utilities (cn.sharesdk): the cache directory that shared pictures are written to. */
package cn.sharesdk.framework.utils;

import android.content.Context;

import java.io.File;

public class R {

    /** The app's cache directory (or its sub-directory "category"), created if needed, ending with "/". */
    public static String getCachePath(Context context, String category) {
        File dir = category == null ? context.getCacheDir() : new File(context.getCacheDir(), category);
        dir.mkdirs();
        return dir.getAbsolutePath() + "/";
    }
}
