package com.ralratro.palmhospital.ui.onekeyshare;

/**
 * 一键分享的界面风格
 */
public enum OnekeyShareTheme {
    CLASSIC
}
