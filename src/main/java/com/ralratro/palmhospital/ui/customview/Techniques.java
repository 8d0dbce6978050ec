package com.ralratro.palmhospital.ui.customview;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * YoYo 可播放的动画
 */
public enum Techniques {

    /** 淡入 */
    FadeIn;

    public Animator getAnimator(View target) {
        return ObjectAnimator.ofFloat(target, "alpha", 0f, 1f);
    }
}
