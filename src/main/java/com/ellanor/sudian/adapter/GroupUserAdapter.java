/*
 * List adapter for the members of a group that leaves out the first entry of the data list.
 * getCount reports one row fewer than the list size and convert reads the entry at position + 1,
 * so with four members rows 0 to 2 show members 1 to 3.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.GroupUser;
import com.ellanor.sudian.ui.widget.CircleImageView;

import java.util.List;

public class GroupUserAdapter extends BaseLangAdapter<GroupUser> {

    public GroupUserAdapter(Activity activity, List<GroupUser> data) {
        super(activity, R.layout.adapter_group_user, data);
    }

    @Override
    public int getCount() {
        // An empty list gives 0 rows and not -1.
        if (data.size() > 0) {
            return data.size() - 1;
        } else {
            return 0;
        }
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, GroupUser bean) {
        // The entry is read with the +1 offset here instead of using bean, so that row 0 shows the
        // second member.
        final GroupUser groupUser = data.get(position + 1);
        ImageLoadUtils.doLoadCircleImageUrl((CircleImageView) holder.getView(R.id.iv_head), groupUser.getHeardUrl());
        holder.setText(R.id.tv_username, groupUser.getNickName());
        holder.setText(R.id.tv_join_time, groupUser.getPayTimeStr() + " 参与拼团");
    }
}
