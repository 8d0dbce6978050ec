/*
 * Shows toasts through the application context, either by creating a new Toast per call or by
 * reusing one shared static Toast. showShort(String) and showToastShort update the shared one, so
 * a new message replaces the one on screen instead of queuing behind it.
 */
package com.ralratro.palmhospital.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.ui.App;

public class ToastUtils {
	/**
	 * Created when the class loads, so App.getContext() must already return a context by then.
	 */
	public static Toast toast =
            Toast.makeText(App.getContext(), "", Toast.LENGTH_SHORT);

	
	private ToastUtils() {
	}
	

	
	
	private static void show(Context context, int resId, int duration) {
		Toast.makeText(
				context,
				resId,
				duration).show();
	}
	
	private static void show(Context context, String text, int duration) {
		Toast.makeText(
				context,
				text,
				duration).show();
	}
	
	
	public static void showShort(int resId) {
		Toast.makeText(App.getContext(),resId,Toast.LENGTH_SHORT).show();
	}
	
	public static void showShort(String text) {


		toast.setDuration(Toast.LENGTH_SHORT);
		// Gravity set here stays on the shared toast, so later showToastShort calls also appear
		// centered.
		toast.setGravity(Gravity.CENTER, 0, 0);
		toast.setText(text);
		toast.show();


	}
	
	public static void showLong(int resId) {
		show(App.getContext(), resId, Toast.LENGTH_LONG);
	}
	
	public static void showLong(String text) {
		show(App.getContext(), text, Toast.LENGTH_LONG);
	}


    public static void showToastShort(String text) {
        toast.setText(text);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
    /**
     * Inflates a custom layout with a fixed text color and shows it across the top of the screen
     * as a new toast on each call.
     */
    public static void newshowshort(Activity activity, String msg){
        LayoutInflater inflater = activity.getLayoutInflater();
        View layout = inflater.inflate(R.layout.toptoastlogin,null);
        TextView txtview = (TextView) layout.findViewById(R.id.toast);
        txtview.setText(msg);
        txtview.setTextColor(0xFFFF9001);
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.TOP|Gravity.FILL_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }
}
