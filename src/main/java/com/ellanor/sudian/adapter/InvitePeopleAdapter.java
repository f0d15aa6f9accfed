/*
 * Binds each UserDetail to an invited-user row: an avatar loaded as a circle, the nickname, a sex
 * icon and the invite code after a label.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.ui.widget.CircleImageView;

import java.util.List;

public class InvitePeopleAdapter extends BaseLangAdapter<UserDetail> {
    public InvitePeopleAdapter(Activity context, List<UserDetail> data) {
        super(context, R.layout.listview_invitepeople_item, data);

    }
    @Override
    public void convert(BaseLangViewHolder holder, int position, UserDetail userDetail) {

        CircleImageView mine_image = (CircleImageView) holder.getView(R.id.mine_image);
        TextView tv_invite_name = (TextView) holder.getView(R.id.tv_invite_name);
        ImageView iv_mine_sex = (ImageView) holder.getView(R.id.iv_userinfo_sex);
        TextView tv_invite_code = (TextView) holder.getView(R.id.tv_invite_code);

        ImageLoadUtils.doLoadCircleImageUrl(mine_image, userDetail.getHeadUrl());
        tv_invite_name.setText(userDetail.getNickName());
        // Sex 0 shows one icon; every other value, including unexpected ones, shows the other.
        if (userDetail.getSex() == 0){
            iv_mine_sex.setImageResource(R.mipmap.gril_tip);
        }else{
            iv_mine_sex.setImageResource(R.mipmap.boy_tip);
        }
        // The invite code is appended directly after the label text, with no formatting.
        tv_invite_code.setText("邀请码:"+userDetail.getRandomCode());
    }
}
