package com.ralratro.palmhospital.conversation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.rong.imkit.fragment.ConversationFragment;

/**
 * 聊天界面：服务时间用完（setHidden）或服务已结束/未购买（setHidden1）时，不能再输入
 */
public class ConversationStaticFragment extends ConversationFragment {
    private boolean hidden = false;
    private boolean hidden1 = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        apply(view);
        return view;
    }

    /**
     * 服务时间到，关闭输入
     */
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        apply(getView());
    }

    /**
     * 服务结束或没有服务时关闭输入，有服务时打开
     */
    public void setHidden1(boolean hidden1) {
        this.hidden1 = hidden1;
        apply(getView());
    }

    private void apply(View view) {
        if (view instanceof ViewGroup) {
            ((ViewGroup) view).setDescendantFocusability(hidden || hidden1
                    ? ViewGroup.FOCUS_BLOCK_DESCENDANTS : ViewGroup.FOCUS_AFTER_DESCENDANTS);
        }
    }
}
