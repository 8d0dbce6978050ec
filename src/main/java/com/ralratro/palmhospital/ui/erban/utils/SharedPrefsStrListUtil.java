package com.ralratro.palmhospital.ui.erban.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * 在SharedPreferences中保存字符串列表：key+"size" 存个数，key+序号 存各项
 */
public class SharedPrefsStrListUtil {
    private static final String FILE_NAME = "local_kv";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putStrListValue(Context context, String key, List<String> strList) {
        removeStrList(context, key);
        SharedPreferences.Editor editor = prefs(context).edit();
        editor.putInt(key + "size", strList.size());
        for (int i = 0; i < strList.size(); i++) {
            editor.putString(key + i, strList.get(i));
        }
        editor.commit();
    }

    public static List<String> getStrListValue(Context context, String key) {
        List<String> list = new ArrayList<String>();
        SharedPreferences sp = prefs(context);
        int size = sp.getInt(key + "size", 0);
        for (int i = 0; i < size; i++) {
            list.add(sp.getString(key + i, null));
        }
        return list;
    }

    public static void removeStrList(Context context, String key) {
        SharedPreferences sp = prefs(context);
        int size = sp.getInt(key + "size", 0);
        SharedPreferences.Editor editor = sp.edit();
        for (int i = 0; i < size; i++) {
            editor.remove(key + i);
        }
        editor.remove(key + "size");
        editor.commit();
    }
}
