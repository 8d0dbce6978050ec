package com.ralratro.palmhospital.conversation;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralratro.palmhospital.R;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * CustomizeMessage 在聊天列表里的样子
 */
@ProviderTag(messageContent = CustomizeMessage.class, showPortrait = true, centerInHorizontal = false)
public class CustomizeMessageItemProvider extends IContainerItemProvider.MessageProvider<CustomizeMessage> {
    private Context context;

    public CustomizeMessageItemProvider(Context context) {
        this.context = context;
    }

    class ViewHolder {
        TextView content;
        TextView money;
        TextView type;
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_customize_message, null);
        ViewHolder holder = new ViewHolder();
        holder.content = (TextView) view.findViewById(R.id.custom_content);
        holder.money = (TextView) view.findViewById(R.id.custom_money);
        holder.type = (TextView) view.findViewById(R.id.custom_type);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, int position, CustomizeMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) view.getTag();
        holder.content.setText(content.getContent());
        holder.money.setText(content.getMoney() + "元");
        holder.type.setText(content.getType());
    }

    @Override
    public Spannable getContentSummary(CustomizeMessage data) {
        return new SpannableString("[心意]");
    }

    @Override
    public void onItemClick(View view, int position, CustomizeMessage content, UIMessage message) {
    }

    @Override
    public void onItemLongClick(View view, int position, CustomizeMessage content, UIMessage message) {
    }
}
