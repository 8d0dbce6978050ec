/*
 * Static helpers that read display metrics and resources through App.getContext(), so that context
 * must be available before any of them runs. They convert between dp and px, size a ListView to
 * its content, and color or make clickable every occurrence of given substrings. They also format
 * and split strings, compare dotted version numbers, wrap Base64 coding and build a URL query
 * string. None of them keeps state between calls.
 */
package com.ralratro.palmhospital.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.App;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ConvertUtil {

    private static final String TAG = ConvertUtil.class.getSimpleName();

    /**
     * Adds 0.5 before truncating to round to the nearest pixel; e.g. 10dp at density 2.75 gives
     * 27.5 + 0.5 = 28.
     */
    public static int dp2px(float dipValue) {
        float scale = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * Inverse of dp2px with the same rounding; e.g. 28px at density 2.75 gives 10.18 + 0.5,
     * truncated to 10.
     */
    public static int px2dp(float pxValue) {
        float scale = App.getContext().getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static float getDensity() {
        return App.getContext().getResources().getDisplayMetrics().density;
    }

    /**
     * Returns {width, height} in pixels for the default display.
     */
    @SuppressWarnings("deprecation")
    public static int[] getScreenSize() {
        WindowManager wm = (WindowManager) App
                .getContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int[] screenSize = new int[]{outMetrics.widthPixels,
                outMetrics.heightPixels};
        return screenSize;
    }


    /**
     * Measures every adapter row with a fresh view (no convertView) under unspecified specs and
     * sums the heights. It adds one divider between each pair of rows, writes that height into the
     * list's existing layout params and returns it; e.g. three 100px rows with 2px dividers give
     * 300 + 2 * 2 = 304. A missing adapter returns 0 and leaves the layout untouched.
     */
    public static int fixListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return 0;
        }
        int widthMeasureSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = MeasureSpec.makeMeasureSpec(0,
                MeasureSpec.UNSPECIFIED);
        int totalHeight = 0;
        for (int i = 0, len = listAdapter.getCount(); i < len; i++) {
            View listViewItem = listAdapter.getView(i, null, listView);
            listViewItem.measure(widthMeasureSpec, heightMeasureSpec);
            totalHeight += listViewItem.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight
                + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        return params.height;
    }

    /**
     * Returns the layout's current height, which is 0 until it has been laid out; nothing is
     * measured or changed.
     */
    public static int fixListViewHeight(LinearLayout listView) {
        return listView.getHeight();
    }

    public static String getStringById(int id) {
        return App.getContext().getResources().getString(id);
    }

    public static float getDimenById(int id) {
        return App.getContext().getResources().getDimension(id);
    }

    public static int getColorById(int id) {
        return App.getContext().getResources().getColor(id);
    }

    public static Drawable getDrawableById(int id) {
        return App.getContext().getResources().getDrawable(id);
    }

    public static String[] getStringArrayById(int id) {

        Log.d(TAG, "getStringArrayById: " + App.getContext());
        return App.getContext().getResources().getStringArray(id);
    }

    public static int getDimensionPixelSizeById(int id) {
        return App.getContext().getResources().getDimensionPixelSize(id);
    }

    /**
     * Looks up the platform's status_bar_height dimension by name; getIdentifier yields 0 when it
     * is absent, so the result stays 0.
     */
    public static int getStatusBarHeight() {
        int result = 0;
        int resourceId = App.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = App.getContext().getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Gives each occurrence of focusStr its own ForegroundColorSpan, since one span object can
     * only be attached at one range. The end argument also assigns index, so the next search
     * starts after the match and matches do not overlap; e.g. "abab" with "ab" colors [0,2) and
     * [2,4). Starting at -1 works because indexOf treats a negative start as 0.
     */
    public static SpannableString setFocusText(String str, String focusStr, int resId) {
        SpannableString ss = new SpannableString(str);
        if (!TextUtils.isEmpty(str) && !TextUtils.isEmpty(focusStr)) {
            int index = -1;
            while ((index = str.indexOf(focusStr, index)) != -1) {
                ss.setSpan(new ForegroundColorSpan(getColorById(resId)), index, index = index + focusStr.length(), Spanned
                        .SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        return ss;
    }

    /**
     * Same search as the single-string version, repeated for each focus string in array order with
     * the same color.
     */
    public static SpannableString setFocusText(String strs, String[] focusStr, int resId) {
        SpannableString ss = new SpannableString(strs);
        if (!TextUtils.isEmpty(strs) && focusStr != null && focusStr.length > 0) {
            for (String s : focusStr) {
                int index = -1;
                while ((index = strs.indexOf(s, index)) != -1) {
                    ss.setSpan(new ForegroundColorSpan(getColorById(resId)), index, index = index + s.length(), Spanned
                            .SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return ss;
    }

    /**
     * Pairs focusStr[i] with clickListener[i]; when there are fewer listeners than focus strings,
     * the text is returned with no spans.
     */
    public static SpannableString setClickText(String strs, String[] focusStr, ClickableSpan... clickListener) {
        SpannableString ss = new SpannableString(strs);
        if (clickListener.length < focusStr.length) {
            return ss;
        }
        if (!TextUtils.isEmpty(strs) && focusStr != null && focusStr.length > 0) {
            for (int i = 0; i < focusStr.length; i++) {
                String s = focusStr[i];
                int index = -1;
                while ((index = strs.indexOf(s, index)) != -1) {
                    ss.setSpan(clickListener[i], index, index = index + s.length(), Spanned
                            .SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return ss;
    }

    /**
     * List form of the array version: each string's occurrences get a new color span.
     */
    public static SpannableString setFocusText(String strs, List<String> focusStr, int resId) {
        SpannableString ss = new SpannableString(strs);
        if (!TextUtils.isEmpty(strs) && focusStr != null && focusStr.size() > 0) {
            for (String s : focusStr) {
                int index = -1;
                while ((index = strs.indexOf(s, index)) != -1) {
                    ss.setSpan(new ForegroundColorSpan(getColorById(resId)), index, index = index + s.length(), Spanned
                            .SPAN_EXCLUSIVE_INCLUSIVE);
                }
            }
        }
        return ss;
    }

    /**
     * Inserts thousands separators after checking that the text parses as a float. On a parse
     * failure it shows a short toast and returns the input unchanged.
     */
    public static String changeNum(String num) {
        if (!TextUtils.isEmpty(num)) {
            try {
                float integer = Float.parseFloat(num);
                // The integer part is grouped from the right, while the fraction is reversed,
                // grouped and reversed back so that it groups from the left; e.g. "1234.56789"
                // becomes "1,234.567,89".
                if (num.contains(".")) {
                    String[] split = num.split("\\.");
                    StringBuilder numStr = new StringBuilder();
                    for (int i = 0; i < split.length; i++) {
                        if (i == 0) {
                            numStr.append(changeNum(split[i]));
                            numStr.append(".");
                        } else {
                            StringBuilder sb = new StringBuilder(split[i]);
                            String s = sb.reverse().toString();
                            numStr.append(new StringBuilder(changeNum(s)).reverse().toString());
                        }
                    }
                    Log.i(TAG, numStr.toString());
                    num = numStr.toString();
                } else {
                    // Walks the digits from the last one, putting a comma before every third, then
                    // reverses; e.g. "1234567" builds "765,432,1" and returns "1,234,567".
                    char[] chars = num.toCharArray();
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < chars.length; i++) {
                        if (i % 3 == 0 && i != 0) {
                            stringBuilder.append(",");
                        }
                        stringBuilder.append(chars[chars.length - 1 - i]);
                    }
                    num = stringBuilder.reverse().toString();
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
                ToastUtils.showToastShort("非数字");
            }
        }
        return num;
    }

    /**
     * Keeps only the text before the first space, such as the date part of a date-time string;
     * text without a space is returned as is.
     */
    public static String changeDate(String num) {
        int i = num.indexOf(" ");
        if (i != -1) {
            num = num.substring(0, i);
        }
        return num;
    }

    /**
     * Parses both strings as yyyy/MM/dd in the default time zone and divides the millisecond gap
     * by one day, truncating toward zero. If str2 is earlier than str1 the count is negative, and
     * an unparsable string leaves the result at 0.
     */
    public static long getDistanceDays(String str1, String str2) throws Exception {
        DateFormat df = new SimpleDateFormat("yyyy/MM/dd");
        Date one;
        Date two;
        long days = 0;
        try {
            one = df.parse(str1);
            two = df.parse(str2);
            long time1 = one.getTime();
            long time2 = two.getTime();
            days = (time2 - time1) / (1000 * 60 * 60 * 24);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return days;
    }

    /**
     * Returns null for null input. The split argument is a regular expression, so characters like
     * . or | must be escaped.
     */
    public static String[] str2DateArray(String str, String split) {
        String[] split1 = null;
        if (str != null) {
            split1 = str.split(split);
        }
        return split1;
    }

    /**
     * Copies the split parts into an ArrayList because Arrays.asList is fixed-size; null or empty
     * input gives an empty, modifiable list. The separator is a regular expression.
     */
    public static List<String> str2List(String str, String split) {
        List<String> list;
        if (!TextUtils.isEmpty(str)) {
            String[] split1 = str.split(split);
            List<String> strings = Arrays.asList(split1);
            if (strings != null) {
                list = new ArrayList<>();
                for (int i = 0; i < strings.size(); i++) {
                    list.add(strings.get(i));
                }
            } else {
                list = new ArrayList<>();
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Joins the items with single spaces; a null list gives an empty string.
     */
    public static String list2Str(List<String> list) {
        StringBuilder stringBuilder = new StringBuilder();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i != 0) {
                    stringBuilder.append(" ");
                }
                stringBuilder.append(list.get(i));
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Collects, in order, the src of each tag written exactly as <img src="..."/>; extra
     * attributes or spaces stop a tag from matching.
     */
    public static List<String> imgHtml2List(String imghtml) {
        ArrayList<String> list = new ArrayList<>();
        String reg =
                "<img src=\"" + "([^>]*)" + "\"/>";
        Pattern pattern = Pattern.compile(reg);
        Matcher matcher = pattern.matcher(imghtml);
        while (matcher.find()) {
            String s = matcher.group();
            s = s.replaceAll("^<img src=\"" + "([^>]*)" + "\"/>$",
                    "$1");
            Log.i(TAG, s);
            list.add(s);
        }
        return list;
    }

    /**
     * Drops every character that is not an ASCII digit; e.g. "a1b2" gives "12".
     */
    public static String getNumberFromStr(String str) {
        String s = str.replaceAll("[^0-9]", "");
        return s;
    }

    /**
     * Maps the three share string ids to their icons; any other id gives 0.
     */
    public static int matchSheet(int resStr) {
        int resImg = 0;
        switch (resStr) {
            case R.string.share_qq:
                resImg = R.drawable.share_qq;
                break;
            case R.string.share_weixin:
                resImg = R.drawable.share_weixin;
                break;
            case R.string.share_weixin_friend:
                resImg = R.drawable.share_weixin_friend;
                break;
        }
        return resImg;
    }

    /**
     * Returns 1 when news is newer, 0 when the two are equal and -1 otherwise. It compares dotted
     * segments as integers from the left and skips empty segments of old. After an equal prefix
     * only the segment count decides: "1.2" vs "1.3" gives 1, "1.2.1" vs "1.2" gives -1 because
     * news runs out, and "1.2" vs "1.2.0" gives 1. A non-numeric segment throws
     * NumberFormatException.
     */
    public static int compareVersion(String old, String news) {
        int i = -1;
        Log.i(TAG, "compareVersion");
        String[] oldSplit = old.split("\\.");
        String[] newsSplit = news.split("\\.");
        Log.i(TAG, oldSplit.length + "");
        int oldInt;
        int newsInt;
        for (int j = 0; j < oldSplit.length; j++) {
            if (!TextUtils.isEmpty(oldSplit[j])) {
                oldInt = Integer.parseInt(oldSplit[j]);
                if (j < newsSplit.length) {
                    if (!TextUtils.isEmpty(newsSplit[j])) {
                        newsInt = Integer.parseInt(newsSplit[j]);
                    } else {
                        return i;
                    }
                } else {
                    return i;
                }
                if (oldInt > newsInt) {
                    return i;
                } else if (oldInt == newsInt) {
                    if (j == oldSplit.length - 1) {
                        return newsSplit.length > oldSplit.length ? 1 : 0;
                    }
                    continue;
                } else {
                    return 1;
                }
            }
        }

        return 0;
    }

    /**
     * Encodes the UTF-8 bytes; Base64.DEFAULT wraps long output and ends it with a line break.
     * Empty or null input gives an empty string.
     */
    public static String StringBase64Encode(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        } else {
            try {
                return new String(Base64.encode(src.getBytes("UTF-8"), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Decodes the Base64 text and reads the resulting bytes as UTF-8; empty or null input gives an
     * empty string.
     */
    public static String StringBase64Decode(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        } else {
            try {
                return new String(Base64.decode(src.getBytes(), Base64.DEFAULT), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Builds "?key=value&..." with both parts form-encoded as UTF-8, in the map's key iteration
     * order; an empty or null map gives "".
     */
    public static String map2Url(Map<String, String> paramToMap) {
        String url = "";
        if (paramToMap != null && paramToMap.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            try {
                stringBuilder.append("?");
                for (String key : paramToMap.keySet()) {
                    String value = paramToMap.get(key);

                    stringBuilder.append(URLEncoder.encode(key, "UTF-8"))
                            .append('=')
                            .append(URLEncoder.encode(value, "UTF-8"));
                    stringBuilder.append('&');
                }

                // drop the trailing '&'
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                url = stringBuilder.toString();

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }


        return url;
    }


}
