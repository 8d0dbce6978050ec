package com.ralratro.palmhospital.ui.erban.utils;

import android.content.Context;
import android.net.Uri;

import com.ralratro.palmhospital.utils.FilesUtils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtil {

    /**
     * 目录不存在时创建，返回该目录
     */
    public static String checkDirPath(String dirPath) {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dirPath;
    }

    /**
     * 由Uri取文件真实路径
     */
    public static String getRealFilePathFromUri(Context context, Uri uri) {
        return FilesUtils.getPath(context, uri);
    }
}
