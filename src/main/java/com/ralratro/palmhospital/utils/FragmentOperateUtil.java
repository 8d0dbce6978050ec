package com.ralratro.palmhospital.utils;

/**
 * Fragment切换工具，与 util.FragmentOperateUtil 相同
 */
public class FragmentOperateUtil extends com.ralratro.palmhospital.util.FragmentOperateUtil {
}
