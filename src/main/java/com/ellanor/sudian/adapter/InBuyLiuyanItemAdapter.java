/*
 * Shows one message-board entry per row, coloring the sender's name and showing dates, attached
 * pictures and an inline reply box. The adapter-wide `type` picks between two layouts. In type 1,
 * a row shows its pictures or its reply, and only the last row gets a reply toggle. In other
 * types, rows are tappable summaries that open a detail screen. Every row carries a replying flag
 * that `changeReply` flips before a full rebind. The constructor's single `reply` bean supplies
 * the id for `InbuyPresenter.replyLiuyan` and is the extra passed to both opened activities,
 * whichever row triggered the action.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.DateUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.inbuy.news.InBuyLiuyanDetialActivity;
import com.ellanor.sudian.ui.inbuy.news.InBuySubmitMessageActivity;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Date;
import java.util.List;

@Deprecated
public class InBuyLiuyanItemAdapter extends BaseLangAdapter<InBuyReplyBean> {

    /**
     * The conversation-level bean shared by all rows, as opposed to the per-row `item` passed to
     * `convert`.
     */
    private InBuyReplyBean reply;
    private boolean isDetial;
    /**
     * Layout mode for every row: 1 shows pictures or a reply block per row, and any other value
     * shows the tappable summary layout.
     */
    private int type;
    private InbuyPresenter presenter;

    /**
     * 留言板留言内容(有用户)
     */
    public InBuyLiuyanItemAdapter(Activity context, List<InBuyReplyBean> data, InBuyReplyBean reply, int type, InbuyPresenter presenter) {
        super(context, R.layout.adapter_inbuy_liuyan_has_user_item, data);
        this.presenter = presenter;
        this.reply = reply;
        this.type = type;
    }

    /**
     * Only affects non-type-1 rows: when false, the message text is forced to one ellipsized line.
     */
    public void setDetial(boolean isDetial) {
        this.isDetial = isDetial;
    }

    /**
     * Flips the row's replying flag and rebinds the whole list, so `convert` re-reads the flag to
     * swap the button labels and show or hide the input box.
     */
    private void changeReply(InBuyReplyBean item) {
        item.setReplyIng(!item.isReplyIng());
        notifyDataSetChanged();
    }

    @Override
    public void convert(BaseLangViewHolder holder, int position, final InBuyReplyBean item) {
        TextView tvZhuiwen = holder.getView(R.id.tv_zhuiwen);
        tvZhuiwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, InBuySubmitMessageActivity.class);
                intent.putExtra("reply", InBuyLiuyanItemAdapter.this.reply);
                // Request code 100 is what the launching activity receives back in its result
                // callback.
                ActivityUtil.getInstance().startResult(context, intent, 100);
            }
        });

        TextView tvLiuyan = holder.getView(R.id.tv_liuyan);
        String name = item.getSendUserName() + "：";
        String content = item.getContent();
        String str = name + content;
        SpannableString ss = new SpannableString(str);
        // Finds the full-width colon appended after the sender name, so the span covers the name
        // plus the colon. For sender "Ann" and content "hi", str is "Ann：hi", i is 3 and
        // characters 0 to 4 are colored.
        int i = str.indexOf("：".trim());
        ss.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.colorBlackText2)), 0, i + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvLiuyan.setText(ss);
        PredicateLayout plList = holder.getView(R.id.pl_list);
        LinearLayout llLiuyanDate = holder.getView(R.id.ll_liuyan_date);
        TextView tvLiuyanDate = holder.getView(R.id.tv_liuyan_date);
        // createTime is in seconds; multiplying by the long 1000L converts it to milliseconds in
        // long arithmetic for `Date`.
        tvLiuyanDate.setText(DateUtil.date(new Date(item.getCreateTime() * 1000L), "MM-dd HH:mm"));

        TextView btnLiuyanReply = holder.getView(R.id.btn_liuyan_reply);
        btnLiuyanReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeReply(item);
            }
        });

        TextView btnReply = holder.getView(R.id.btn_reply);
        btnReply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeReply(item);
            }
        });

        LinearLayout llDate = holder.getView(R.id.ll_date);
        TextView tvDate = holder.getView(R.id.tv_date);
        tvDate.setText(DateUtil.date(new Date(item.getCreateTime() * 1000L), "MM-dd HH:mm"));


        LinearLayout llInput = holder.getView(R.id.ll_input);
        final CleanableEditText et_reply = holder.getView(R.id.et_reply);
        final TextView tv_content_count = holder.getView(R.id.tv_content_count);
        final TextView btn_reply_send = holder.getView(R.id.btn_reply_send);
        btn_reply_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtil.show(context, "发送回复");

            }
        });
        // Each keystroke recolors the send button (blue when non-empty, grey when empty) and shows
        // the characters remaining from 100; for example, 30 typed characters display "70".
        et_reply.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    btn_reply_send.setBackgroundResource(R.drawable.bg_rect_blue_4dp);
                } else {
                    btn_reply_send.setBackgroundResource(R.drawable.bg_rect_grey_4dp2);
                }
                int count = 100 - s.length();
                tv_content_count.setText(count + "");
            }
        });
        LinearLayout llReply = holder.getView(R.id.ll_reply);
        TextView tvReply = holder.getView(R.id.tv_reply);
        TextView tvReplyDate = holder.getView(R.id.tv_reply_date);
        TextView btn_reply_sendfinal = btn_reply_send;
        tvReplyDate.setText(DateUtil.date(new Date(item.getCreateTime() * 1000L), "MM-dd HH:mm"));
        // The reply block reuses the same colored "name：content" text built for the message line.
        tvReply.setText(ss);


        // The labels and input box follow the per-row replying flag, which survives rebinds
        // because it is stored on the bean.
        if (item.isReplyIng()) {
            btnLiuyanReply.setText("取消回复");
            btnReply.setText("取消回复");
            llInput.setVisibility(View.VISIBLE);
        } else {
            btnLiuyanReply.setText("回复");
            btnReply.setText("回复");
            llInput.setVisibility(View.GONE);
        }
        // Resets every optional part before the branches below, so a recycled row never keeps
        // visibility left over from the row it showed before.
        btnLiuyanReply.setVisibility(View.GONE);
        btnReply.setVisibility(View.GONE);
        llLiuyanDate.setVisibility(View.GONE);
        llDate.setVisibility(View.GONE);
        tvZhuiwen.setVisibility(View.GONE);
        llReply.setVisibility(View.GONE);
        plList.setVisibility(View.GONE);
        tvLiuyan.setVisibility(View.VISIBLE);
        if (type == 1) {
            // An unreplied entry shows its date and, when present, its pictures; a replied entry
            // shows only the reply block.
            if (!item.isIfReply()) {//待回复
                llLiuyanDate.setVisibility(View.VISIBLE);
                if (!BBCUtil.isEmpty(item.getPics())) {
                    plList.setDividerCol((int) context.getResources().getDimension(R.dimen.design_10dp));
                    plList.setDividerLine((int) context.getResources().getDimension(R.dimen.design_10dp));
                    plList.setVisibility(View.VISIBLE);
                    // Clears thumbnails from a previous bind before adding new ones, otherwise
                    // they would pile up on recycled rows.
                    plList.removeAllViews();
                    // `pics` is a comma-separated URL list; each URL becomes a fixed 44dp square
                    // holding an image stretched to fit.
                    String[] pics = item.getPics().split(",");
                    for (int j = 0; j < pics.length; j++) {
                        FrameLayout frameLayout = new FrameLayout(context);
                        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.height_44dp), (int) context.getResources().getDimension(R.dimen.height_44dp));
                        frameLayout.setLayoutParams(layoutParams3);
                        ImageView iv = new ImageView(context);
                        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) context.getResources().getDimension(R.dimen.height_44dp), (int) context.getResources().getDimension(R.dimen.height_44dp));
                        iv.setLayoutParams(layoutParams2);
                        iv.setScaleType(ImageView.ScaleType.FIT_XY);
                        frameLayout.addView(iv);
                        ImageLoadUtils.doLoadImageUrl(iv, pics[j]);
                        plList.addView(frameLayout);
                    }

                }
            } else {//已回复
                llReply.setVisibility(View.VISIBLE);
                // tvLiuyan is hidden here. The reset above shows it again when a recycled row is
                // bound later.
                tvLiuyan.setVisibility(View.GONE);
            }
            // Only the last row gets a reply toggle: btnReply if the entry has been replied to,
            // otherwise btnLiuyanReply.
            if (position == getCount() - 1) {
                if (item.isIfReply()) {
                    btnReply.setVisibility(View.VISIBLE);
                } else {
                    btnLiuyanReply.setVisibility(View.VISIBLE);
                }
            }
        } else {
            LinearLayout llContent = holder.getView(R.id.ll_content);
            // Tapping any summary row opens the detail screen for the shared `reply`, not for this
            // row's `item`.
            llContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InBuyLiuyanDetialActivity.class);
                    intent.putExtra("reply", InBuyLiuyanItemAdapter.this.reply);
                    ActivityUtil.getInstance().start(context, intent);
                }
            });
            if (!isDetial) {
                tvLiuyan.setSingleLine(true);
                tvLiuyan.setEllipsize(TextUtils.TruncateAt.END);
            }
            // Only the last row shows tvZhuiwen.
            if (position == getCount() - 1) {
                tvZhuiwen.setVisibility(View.VISIBLE);
            }
            llDate.setVisibility(View.VISIBLE);
        }
        btn_reply_sendfinal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseLangActivity) context).showWaitDialog();
                // Sends the shared `reply` id with the trimmed text of this row's input and an
                // empty third argument, after showing the wait dialog; this cast requires the
                // adapter's context to be a `BaseLangActivity`.
                presenter.replyLiuyan(reply.getId() + "", et_reply.getText().toString().trim(), "");
            }
        });
    }
}
