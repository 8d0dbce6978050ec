/*
 * Flips an arrow image by animating a 180-degree rotation about its center over 300 ms, keeping
 * the final angle after the animation ends; pullUp runs from 180 to 0, otherwise from 0 to 180.
 */
package com.ralratro.palmhospital.utils;

import android.view.animation.RotateAnimation;
import android.widget.ImageView;

public class RotateUtils {
    public static void rotateArrow(ImageView arrow, boolean pullUp) {
        // The pivot comes from the current size, which is 0 before layout, so call this after the
        // view has been laid out.
        float pivotX = arrow.getWidth() / 2f;
        float pivotY = arrow.getHeight() / 2f;
        float fromDegrees = 0f;
        float toDegrees = 0f;
        if (pullUp) {
            fromDegrees = 180f;
            toDegrees = 0f;
        } else {
            fromDegrees = 0f;
            toDegrees = 180f;
        }

        RotateAnimation animation = new RotateAnimation(fromDegrees, toDegrees, pivotX, pivotY);
        animation.setDuration(300);
        animation.setFillAfter(true);
        arrow.startAnimation(animation);
    }
}
