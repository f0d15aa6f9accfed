/*
 * Shows authorization records in a list. Each row shows either the user's avatar, nickname and
 * invite code, or a type description, depending on the record's add type. Every row also shows a
 * signed quota change and a date. Binding the second-to-last row asks the presenter for more
 * records when it reports that more are available.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.CircleImageView;

import java.util.List;

/**
 * 类描述:拼授权记录
 */
public class InBuyAuthRecordAdapter extends BaseLangAdapter<UserAccount> {

    private InbuyPresenter presenter;

    public InBuyAuthRecordAdapter(Activity context, List data, InbuyPresenter presenter) {
        super(context, R.layout.adapter_auth_record, data);
        this.presenter = presenter;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int position, UserAccount item) {
        LinearLayout llUser = helper.getView(R.id.ll_user);
        LinearLayout llLeftContent = helper.getView(R.id.ll_left_content);
        TextView tvType = helper.getView(R.id.tv_type);
        TextView tvInvateCode2 = helper.getView(R.id.tv_invate_code2);
        // Hidden on every bind because views are reused; only the add types checked below show it
        // again.
        tvInvateCode2.setVisibility(View.GONE);
        TextView tvNickName = helper.getView(R.id.tv_nick_name);
        TextView tvInvateCode = helper.getView(R.id.tv_invate_code);
        tvNickName.getPaint().setFakeBoldText(true);
        tvInvateCode.getPaint().setFakeBoldText(true);

        // -1 selects the user layout; any other value shows the type description.
        if(item.getAddType() == -1) {
            llLeftContent.setVisibility(View.GONE);
            llUser.setVisibility(View.VISIBLE);
            CircleImageView civImg = helper.getView(R.id.civ_head);
            ImageLoadUtils.doLoadCircleImageUrl(civImg, item.getHeadUrl());
            helper.setText(R.id.tv_nick_name, item.getNickName());
            helper.setText(R.id.tv_invate_code, "邀请码：" + item.getRandomCode());
        } else {
            llLeftContent.setVisibility(View.VISIBLE);
            llUser.setVisibility(View.GONE);
            tvType.setText(item.getAddTypeDesc());
            //显示邀请码
            if(item.getAddType() == -8 || item.getAddType() == 9) {
                tvInvateCode2.setVisibility(View.VISIBLE);
                tvInvateCode2.setText("邀请码：" + item.getRandomCode());
            }
        }

        // The sign is written out for zero and positive values: 3 gives "名额+3", 0 gives "名额+0",
        // and -2 gives "名额-2" from the number's own minus sign.
        String money =  item.getNum() >= 0 ? "名额+" +  item.getNum() : "名额" + item.getNum();
        helper.setText(R.id.tv_info, money);
        helper.setText(R.id.tv_date, item.getCreateTimeStr());

        // Needs at least two records, and calls the presenter each time that row binds while
        // haveMore is true.
        if(position == getCount() - 2 && presenter != null && presenter.haveMore){
            presenter.reqAuthRecordList(true);
        }
    }
}
