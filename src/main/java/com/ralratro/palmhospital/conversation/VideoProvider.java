package com.ralratro.palmhospital.conversation;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.ralratro.palmhospital.R;

import io.rong.imkit.RongCallKit;
import io.rong.imkit.RongContext;
import io.rong.imkit.widget.provider.InputProvider;

/**
 * 聊天"+"面板里的视频通话插件：点一下向医生发起视频通话
 */
public class VideoProvider extends InputProvider.ExtendProvider {
    String targetId;
    String title;
    Context context1;

    public VideoProvider(RongContext context, String targetId, String title, Context context1) {
        super(context);
        this.targetId = targetId;
        this.title = title;
        this.context1 = context1;
    }

    @Override
    public Drawable obtainPluginDrawable(Context context) {
        return context.getResources().getDrawable(R.drawable.shipingwenzhens);
    }

    @Override
    public CharSequence obtainPluginTitle(Context context) {
        return "视频";
    }

    @Override
    public void onPluginClick(View view) {
        RongCallKit.startSingleCall(context1, targetId, RongCallKit.CallMediaType.CALL_MEDIA_TYPE_VIDEO);
    }
}
