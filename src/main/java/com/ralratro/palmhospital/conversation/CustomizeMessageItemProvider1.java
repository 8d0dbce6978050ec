package com.ralratro.palmhospital.conversation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;

import io.rong.imkit.model.ProviderTag;

/**
 * CustomizeMessage1 在聊天列表里的样子，与送心意相同，摘要为锦旗
 */
@ProviderTag(messageContent = CustomizeMessage1.class, showPortrait = true, centerInHorizontal = false)
public class CustomizeMessageItemProvider1 extends CustomizeMessageItemProvider {

    public CustomizeMessageItemProvider1(Context context) {
        super(context);
    }

    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        return new SpannableString("[锦旗]");
    }
}
