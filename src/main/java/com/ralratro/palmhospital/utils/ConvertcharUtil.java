package com.ralratro.palmhospital.utils;

import com.ralratro.palmhospital.util.CharacterParser;

/**
 * 汉字转拼音首字母
 */
public class ConvertcharUtil {

    /**
     * 每个字转成大写拼音首字母；查不到的汉字转成 '0'
     */
    public static String String2Alpha(String sourceStr) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < sourceStr.length(); i++) {
            result.append(Char2Alpha(sourceStr.charAt(i)));
        }
        return result.toString();
    }

    private static char Char2Alpha(char ch) {
        if (ch >= 'a' && ch <= 'z') {
            return (char) (ch - 'a' + 'A');
        }
        if (ch >= 'A' && ch <= 'Z') {
            return ch;
        }
        String pinyin = CharacterParser.getInstance().convert(String.valueOf(ch));
        if (pinyin == null) {
            return '0';
        }
        return Character.toUpperCase(pinyin.charAt(0));
    }
}
