/*
 * Binds each InbuyInfoBean to a grid cell that shows its banner image, title and time range, and
 * shows or hides the lock, setting and delete icons depending on isFromType, the editing flag from
 * setEditing, and the bean's isShow value. In editing mode, the setting and delete icons open the
 * activity's wait dialog and send a show/hide or delete request through InbuyPresenter. The
 * constructor computes the image size once from the display width. When the second-to-last cell is
 * bound and the presenter reports more data, the adapter asks the presenter for the next page for
 * the userId given through setUserId.
 */
package com.ellanor.sudian.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;

public class InbuyHisAdapter extends BaseLangAdapter<InbuyInfoBean> {
    /**
     * A null list passed in is replaced by an empty list in this field only; super still receives
     * the original argument.
     */
    private List<InbuyInfoBean> inbuyHisBeanList;
    /**
     * Stays null until setUserId is called, and that value is what the next-page request at the
     * end of convert receives.
     */
    private String userId;
    private boolean isEditing;
    private int isFromType;//0 显示内购标记，其他值隐藏所有标记
    private InbuyPresenter presenter;
    private BaseLangActivity activity;
    /**
     * The image width and height in pixels, fixed at construction, so a later change in screen
     * width is not reflected in these values.
     */
    private int w, h;

    public InbuyHisAdapter(BaseLangActivity context, List<InbuyInfoBean> inbuyHisBeanList, InbuyPresenter presenter,int isFromType) {
        super(context, R.layout.gridview_inbuy_his, inbuyHisBeanList);
        // The cast applies to the whole difference, and integer division by 2 follows it; for
        // example, a width of 1080 minus three margins of 30px gives 990, so w is 495, and an odd
        // result such as 991 also gives 495.
        w = (int) (BBCUtil.getDisplayWidth(context) - context.getResources().getDimension( R.dimen.design_10dp) * 3) / 2;
        // The height keeps a fixed ratio to the width; continuing the example, 495 times this
        // factor is about 243.9, which the cast truncates to 243.
        h = (int) (w * 0.4927536231884058);
        this.inbuyHisBeanList = inbuyHisBeanList;
        this.presenter = presenter;
        this.activity = context;
        this.isFromType = isFromType;
        if (this.inbuyHisBeanList == null) {
            this.inbuyHisBeanList = new ArrayList<>();
        }
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEditing(boolean editing) {
        isEditing = editing;
    }

    @Override
    public void convert(BaseLangViewHolder helper, int position, final InbuyInfoBean inbuyInfoBean) {
        ImageView iv_img = (ImageView) helper.getView(R.id.iv_img);

        TextView tv_his_title = (TextView) helper.getView(R.id.tv_his_title);
        TextView tv_his_time = (TextView) helper.getView(R.id.tv_his_time);
        //设定隐藏/显示 隐藏 gone 显示 visable
        ImageView iv_inbuy_his_setting = (ImageView) helper.getView(R.id.iv_inbuy_his_setting);
        //第一个小锁
        ImageView iv_inbuy_suo1 = (ImageView) helper.getView(R.id.iv_inbuy_suo1);
        //第二个小锁
        ImageView iv_inbuy_suo2 = (ImageView) helper.getView(R.id.iv_inbuy_suo2);
        //删除
        ImageView iv_inbuy_delgood = (ImageView) helper.getView(R.id.iv_inbuy_delgood);

        // Only mode 0 shows any icons; every other value reaches the else branch, which hides all
        // four regardless of editing or isShow.
        if (isFromType == 0) {
            if (isEditing) {
                //编辑状态
                iv_inbuy_his_setting.setVisibility(View.VISIBLE);
                iv_inbuy_suo1.setVisibility(View.GONE);
                iv_inbuy_delgood.setVisibility(View.VISIBLE);
                if (inbuyInfoBean.isShow()) {
                    //对外展示
                    iv_inbuy_his_setting.setImageResource(R.mipmap.icon_swyc);
                    iv_inbuy_suo2.setVisibility(View.GONE);
                } else {
                    //没有对外展示
                    iv_inbuy_his_setting.setImageResource(R.mipmap.icon_swgk);
                    iv_inbuy_suo2.setVisibility(View.VISIBLE);
                }
                // The request passes the negation of the current isShow, so a shown entry asks to
                // be hidden and a hidden one asks to be shown; with no presenter, a click does
                // nothing and no dialog opens.
                iv_inbuy_his_setting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            activity.showWaitDialog();
                            presenter.reqHisInbuyShowOrHide(inbuyInfoBean.getId(), !inbuyInfoBean.isShow());
                        }
                    }
                });
                iv_inbuy_delgood.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (presenter != null) {
                            activity.showWaitDialog();
                            presenter.reqHisInbuyDel(inbuyInfoBean.getId());
                        }
                    }
                });
            } else {
                // Outside editing mode the listeners from an earlier editing bind may still be
                // attached, but the setting and delete icons are GONE here, so they receive no
                // clicks.
                iv_inbuy_his_setting.setVisibility(View.GONE);
                if (inbuyInfoBean.isShow()) {
                    iv_inbuy_suo1.setVisibility(View.GONE);
                } else {
                    iv_inbuy_suo1.setVisibility(View.VISIBLE);
                }
                iv_inbuy_suo2.setVisibility(View.GONE);
                iv_inbuy_delgood.setVisibility(View.GONE);
            }
        }else{
            iv_inbuy_his_setting.setVisibility(View.GONE);
            iv_inbuy_suo1.setVisibility(View.GONE);
            iv_inbuy_suo2.setVisibility(View.GONE);
            iv_inbuy_delgood.setVisibility(View.GONE);
        }
        // Every cell's image is given the same fixed size before loading, so all cells line up
        // whatever size the downloaded banner is.
        iv_img.setLayoutParams(new RelativeLayout.LayoutParams(w, h));
        ImageLoadUtils.doLoadImageRound(iv_img, inbuyInfoBean.getBannerUrl(), context.getResources().getDimension( R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        tv_his_title.setText(inbuyInfoBean.getTitle());
        String time = "内购时间 " + inbuyInfoBean.getStartTimeStr() + "~" + inbuyInfoBean.getEndTimeStr();
        tv_his_time.setText(time);
        //无限滚动加载
        if (position == getCount() - 2 && presenter != null && presenter.haveMore) {
            presenter.reqInbuyHisList(userId, true);
        }
    }
}
