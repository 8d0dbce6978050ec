/*
 * Shows friends as a lettered list with a header above the first row of each letter group, and
 * exposes those groups through SectionIndexer. Row headers and sections only compare each item
 * with its predecessor, so items sharing a letter must already be adjacent in the list. Avatars
 * load via Universal Image Loader from the full address in getHead, using the inherited options.
 */
package com.ralratro.palmhospital.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralratro.palmhospital.R;
import com.ralratro.palmhospital.obj.FriendObj;

import java.util.ArrayList;

public class FriendsListAdapter extends BaseListAdapter<FriendObj> implements SectionIndexer {
    public FriendsListAdapter(Context context, ArrayList<FriendObj> list) {
        super(context, list, R.drawable.ic_launcher);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.lv_item_friends, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_letter = (TextView) convertView.findViewById(R.id.tv_letter);
            holder.iv_head = (ImageView) convertView.findViewById(R.id.iv_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final FriendObj friend = mList.get(position);


        // 判断是否显示类别
        String catalog;
        // A header shows on the first row and wherever the letter differs from the previous row.
        // For letters A, A, B, headers appear at positions 0 and 2 only. Every branch sets
        // visibility because a recycled row may carry the previous row's state.
        if (position == 0) {
            holder.tv_letter.setVisibility(View.VISIBLE);
            catalog = friend.getLetter();
            holder.tv_letter.setText(catalog);
        } else {
            String lastCatalog = mList.get(position - 1).getLetter();
            // getLetter must be non-null here, since equals is called on it.
            if (friend.getLetter().equals(lastCatalog)) {
                holder.tv_letter.setVisibility(View.GONE);
            } else {
                holder.tv_letter.setVisibility(View.VISIBLE);
                catalog = friend.getLetter();
                holder.tv_letter.setText(catalog);
            }
        }

        holder.tv_name.setText(mList.get(position).getName());
        ImageLoader.getInstance().displayImage(friend.getHead(), holder.iv_head, options);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        String[] sections = null;
        // Returns null, not an empty array, when there are no items.
        if (getCount() == 0) {
            return null;
        }

        ArrayList<String> mIndexList = new ArrayList<String>();
        FriendObj usersItem = mList.get(0);
        mIndexList.add(usersItem.getLetter());

        // Adds a letter each time it changes from the previous item, so A, A, B, C, C yields
        // sections A, B, C. A letter that reappears after a different one is added again.
        for (int i = 1, len = getCount(); i < len; i++) {
            usersItem = mList.get(i);
            if (!mList.get(i - 1).getLetter().equals(usersItem.getLetter())) {
                mIndexList.add(usersItem.getLetter());
            }
        }

        int indexSize = mIndexList.size();
        sections = new String[indexSize];
        for (int i = 0; i < indexSize; i++) {
            sections[i] = mIndexList.get(i);
        }
        return sections;
    }

    @Override
    public int getPositionForSection(int section) {
        // The argument is treated as a character code, not as an index into getSections. '#' maps
        // to the top. Otherwise the result is the first item whose letter starts with that
        // character, so 'B' with letters A, A, B gives 2. The result is -1 when nothing matches.
        if (section == '#') {
            return 0;
        } else {
            for (int i = 0, len = getCount(); i < len; i++) {
                String sortStr = mList.get(i).getLetter();
                if (!TextUtils.isEmpty(sortStr)) {
                    char firstChar = sortStr.charAt(0);
                    if (firstChar == section) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        return 0;
    }


    private class ViewHolder {
        TextView tv_name;
        TextView tv_letter;
        ImageView iv_head;
    }

}
