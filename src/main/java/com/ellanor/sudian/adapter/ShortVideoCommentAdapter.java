/*
 * Binds short-video comments into rows that show the sender's avatar, a role badge, the nickname,
 * and the comment text followed by a smaller, grey date. The badge marks the video's author first
 * and otherwise the sender's VIP level. As in the other list adapters, binding the second-to-last
 * row asks the shared presenter for the next page of comments for this video.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ShortVideoComment;
import com.ellanor.sudian.presenter.PublishSCPresenter;
import com.ellanor.sudian.ui.widget.CircleImageView;

import java.util.Date;
import java.util.List;

public class ShortVideoCommentAdapter extends BaseLangAdapter<ShortVideoComment> {

    /**
     * This is the author's user id and is null until setUserId is called. With null, equals always
     * fails, so no comment gets the author badge.
     */
    private String userId;
    private String shortVideoId;
    private PublishSCPresenter presenter;

    public ShortVideoCommentAdapter(Activity context, List<ShortVideoComment> datas,String shortVideoId,PublishSCPresenter presenter) {
        super(context, R.layout.adapter_short_video_comment, datas);

        this.shortVideoId=shortVideoId;
        this.presenter=presenter;
    }

    /**
     * Rows that are already bound pick up the new id only when they are bound again.
     */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position, final ShortVideoComment shortVideoComment) {

        CircleImageView civ_head = (CircleImageView) holder.getView(R.id.civ_head);
        TextView tv_nick_name = (TextView) holder.getView(R.id.tv_nick_name);
        ImageView iv_role = (ImageView) holder.getView(R.id.iv_role);
        TextView tv_comment_content = (TextView) holder.getView(R.id.tv_comment_content);

        // Visibility is reset first because VIP level 1 hides the badge, and a reused row would
        // otherwise stay hidden. The author check comes first, so an author's comment shows the
        // author badge whatever its VIP level.
        iv_role.setVisibility(View.VISIBLE);
        if (shortVideoComment.getSendUserId().equals(userId)) {
            iv_role.setImageResource(R.mipmap.short_video_message_author);
        } else if (shortVideoComment.getVipLevel() == 1) {
            iv_role.setVisibility(View.GONE);
        } else if (shortVideoComment.getVipLevel() == 2) {
            iv_role.setImageResource(R.mipmap.live_video_normal);
        } else if (shortVideoComment.getVipLevel() == 3) {
            iv_role.setImageResource(R.mipmap.live_video_gold);
        } else if (shortVideoComment.getVipLevel() == 4) {
            iv_role.setImageResource(R.mipmap.live_video_diamond);
        }
        ImageLoadUtils.doLoadCircleImageUrl(civ_head, shortVideoComment.getSendUserPhotoUrl());
        tv_nick_name.setText(shortVideoComment.getSendUserName());



        // the date after the ideographic space is shown smaller and in a secondary color
        String createTimeStr = DateUtil.getDateTime(new Date(shortVideoComment.getCreateTime() * 1000L), "M-d");
        // The ideographic space (U+3000) is the separator that later marks where the date styling
        // starts.
        String content = shortVideoComment.getContent() + "　" + createTimeStr;
        SpannableString msp = new SpannableString(content);

        // Example: "Nice" plus the separator plus "3-5" has length 8. The first separator is at
        // index 4, so both spans cover indexes 5 to 8, which is the date "3-5". If the comment
        // text itself contains this character, the first one found is inside the text.
        int spicilIndex = content.indexOf("　");
        // getDimension returns pixels, so the span is built with AbsoluteSizeSpan's pixel
        // constructor.
        AbsoluteSizeSpan absoluteSizeSpan = new AbsoluteSizeSpan((int) context.getResources().getDimension(R.dimen.design_auxiliary_txt_size));
        msp.setSpan(absoluteSizeSpan, spicilIndex + 1, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlackText2));
        msp.setSpan(colorSpan, spicilIndex + 1, msp.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_comment_content.setText(msp);


        // Paging trigger: when the second-to-last row is bound and the presenter reports more, the
        // next page of comments for this video is requested with true.
        if (position == (getCount() - 2)) {
            if (presenter != null && presenter.haveMore) {
                presenter.reqCommentList(shortVideoId,true);
            }
        }


    }
}
