package com.ralratro.palmhospital.ui.customview;

import android.animation.Animator;
import android.view.View;

/**
 * 视图动画：YoYo.with(Techniques.FadeIn).duration(1000).playOn(view)
 */
public class YoYo {

    public static AnimationComposer with(Techniques technique) {
        return new AnimationComposer(technique);
    }

    public static class AnimationComposer {
        private Techniques technique;
        private long duration = 1000;

        private AnimationComposer(Techniques technique) {
            this.technique = technique;
        }

        public AnimationComposer duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Animator playOn(View target) {
            Animator animator = technique.getAnimator(target);
            animator.setDuration(duration);
            animator.start();
            return animator;
        }
    }
}
