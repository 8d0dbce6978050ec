package com.ralratro.palmhospital.utils;

import android.os.Environment;

import java.io.File;

/**
 * 拍照临时图片目录工具
 */
public class FileUtils {
    /** 拍照图片目录 */
    public static String SDPATH = Environment.getExternalStorageDirectory().getPath() + "/tempImage/";
    /** 裁剪、压缩图片目录 */
    public static String SDPATH1 = Environment.getExternalStorageDirectory().getPath() + "/image/";

    /**
     * 删除目录下的文件及目录本身
     */
    public static void deleteDir(String path) {
        File dir = new File(path);
        if (!dir.exists() || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                } else if (file.isDirectory()) {
                    deleteDir(file.getPath());
                }
            }
        }
        dir.delete();
    }
}
