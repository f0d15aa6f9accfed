/*
 * Shows one past inbuy round: a header with banner, title, time range and amounts, above a list of
 * its goods that can be added to the round given by withinBuyId. Each request goes through
 * InbuyPresenter, and the reply comes back to update as a string key naming the finished request.
 * That branch then fills the header, builds or refreshes the adapter, or changes the bottom
 * button. In the normal path initData asks for the round info, and its reply calls refreshData for
 * the goods, so the adapter exists only after that. Edit mode, the check-all box and the handler
 * messages all work on the per-item check state kept on each GoodBean.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyMyProductAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InbuyHisgoodActivity extends BaseLangActivity<InbuyPresenter> {
    /**
     * Message code handled by handler below: an arg1 of 0 clears the check-all box, and any other
     * value works the box out again from isCheckAll.
     */
    public static final int CHAGE_CHECK_ONE = 100;
    @BindView(R.id.lv_list)
    ListView lv_list;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;
    @BindView(R.id.tv_option_edit)
    TextView tv_option_edit;
    @BindView(R.id.cb_check_all)
    CheckBox cb_check_all;

    /**
     * Created on the first goods-list reply and reused after that; it is null until then, so every
     * path that touches it checks for null first.
     */
    private InBuyMyProductAdapter adapter;
    /**
     * Inflated once in initView and added as the list header only when the adapter is first made.
     */
    private View headView;

    class HeadViewHolder {
        @BindView(R.id.iv_good_banner)
        ImageView iv_good_banner;
        @BindView(R.id.rl_inbuy_setting)
        RelativeLayout rl_inbuy_setting;
        @BindView(R.id.et_inbuy_title)
        EditText et_inbuy_title;
        @BindView(R.id.tv_inbuy_time)
        TextView tv_inbuy_time;
        @BindView(R.id.tv_xse_amount)
        TextView tv_xse_amount;
        @BindView(R.id.tv_ngtc_amount)
        TextView tv_ngtc_amount;
        @BindView(R.id.tv_cstk_amount)
        TextView tv_cstk_amount;
        @BindView(R.id.iv_inbuyhis_dabiao)
        ImageView iv_inbuyhis_dabiao;
        @BindView(R.id.tv_inbuy_dbje)
        TextView tv_inbuy_dbje;

        public HeadViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    private HeadViewHolder headViewHolder;
    /**
     * id selects the past round for every request, and withinBuyId is sent along with each list,
     * check and add request.
     */
    private String id;
    private String withinBuyId;
    private InbuyInfoBean infoBean;
    private boolean allInInbuy;    //是否已全部加入内购

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_hisgood;
    }

    @Override
    public void initView() {
        initLoading();
        // The right title text switches edit mode and its own label together, and changeEditState
        // then shows or hides the bottom bar.
        initTitleBar(true, "往期内购", "编辑", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ifEditing = !ifEditing;
                if (ifEditing) {
                    lang_tv_right.setText("完成");
                } else {
                    lang_tv_right.setText("编辑");
                }
                changeEditState();
            }
        });
        headView = LayoutInflater.from(this).inflate(R.layout.header_inbuyhis_layout, null, false);
        headViewHolder = new HeadViewHolder(headView);
        // Banner width is the screen width less a 10dp margin on each side, and the height keeps a
        // fixed ratio of that width; for example, a 1080px screen with 10dp at 30px gives a width
        // of 1020 and a height of (int)(1020 × 0.49275…) = 502.
        int width = (int) (BBCUtil.getDisplayWidth(this) - getResources().getDimension(R.dimen.design_10dp) * 2);
        int height = (int) ((width * 0.4927536231884058));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.setMargins(0, (int) getResources().getDimension(R.dimen.design_10dp), 0, 0);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        headViewHolder.iv_good_banner.setLayoutParams(params);
        headViewHolder.rl_inbuy_setting.setLayoutParams(params);
        // The bottom bar starts hidden and appears only in edit mode with at least one joinable
        // good.
        rl_bottom.setVisibility(View.GONE);

    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Without an intent both ids stay null and are still sent to the presenter.
        if (intent != null) {
            id = intent.getStringExtra("id");
            withinBuyId = intent.getStringExtra("withinBuyId");
        }
        showWaitDialog();
        // Goods are not requested here, because the info reply calls refreshData, so the list
        // loads after the header data.
        presenter.reqInbuyHisInfo(id);

    }

    @Override
    public void update(Observable o, Object arg) {
        // arg names the request that just finished, and each branch reads that request's result
        // from the presenter's model.
        if ("reqInbuyHisInfo".equals(arg)) {
            infoBean = ((InbuyPresenter) presenter).model.getInfoBean();
            if (infoBean != null) {
                ImageLoadUtils.doLoadImageRound(headViewHolder.iv_good_banner, infoBean.getBannerUrl(), getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
                // An empty title leaves the EditText as the layout set it.
                if (!BBCUtil.isEmpty(infoBean.getTitle())) {
                    headViewHolder.et_inbuy_title.setText(infoBean.getTitle());
                }
                headViewHolder.tv_inbuy_time.setText("内购时间：" + infoBean.getStartTimeStr() + "~" + infoBean.getEndTimeStr());
                headViewHolder.tv_inbuy_dbje.setText("达标目标销售额" + infoBean.getTargetSaleAmount() + "(不含退款）");
                if (infoBean.isIfAchieveGoals()) {
                    headViewHolder.iv_inbuyhis_dabiao.setImageResource(R.mipmap.icon_dabiao);
                } else {
                    headViewHolder.iv_inbuyhis_dabiao.setImageResource(R.mipmap.icon_weidabiao);
                }

                headViewHolder.tv_xse_amount.setText(infoBean.getTradeTotalAmount() + "");
                headViewHolder.tv_ngtc_amount.setText(infoBean.getTradeRoyaltyAmount() + "");
                headViewHolder.tv_cstk_amount.setText(infoBean.getRefundAmount() + "");

                // The goods list is requested only when infoBean is non-null, so a failed info
                // load leaves the list empty.
                refreshData();
            }
        } else if ("reqInbuyHisGoodList".equals(arg)) {
            if (adapter == null) {
                // The header is added before setAdapter, which older ListView versions require,
                // and this branch runs once because adapter is non-null afterwards.
                lv_list.addHeaderView(headView);
                // The adapter receives handler, whose messages update the check-all box or load
                // the next page, and it starts from the current check-all state.
                adapter = new InBuyMyProductAdapter(this, ((SearchModel) presenter.model).getGoodBeanList(), handler, 1, 1, presenter);
                adapter.setWithinBuyId(withinBuyId);
                adapter.setIfCheckAll(cb_check_all.isChecked());
                lv_list.setAdapter(adapter);
            } else {
                adapter.setIfCheckAll(cb_check_all.isChecked());
                // Later replies keep the same adapter and only apply the check-all state again
                // before redrawing.
                adapter.notifyDataSetChanged();
            }
        } else if ("reqInbuyGoodDel".equals(arg)) {
            if (adapter == null) return;
            // tagPostion is the item index stored in the model, and that item is marked as no
            // longer added.
            int tagPostion = ((InbuyPresenter) presenter).model.getTagPostion();
            adapter.getItem(tagPostion).setIfAddWithInBuy(false);
            adapter.notifyDataSetChanged();
            // In edit mode the bottom button must reflect the change, so the all-added state is
            // fetched again.
            if (ifEditing) {
                showWaitDialog();
                presenter.reqCheckAllInInbuy(id, withinBuyId);
            }
        } else if ("reqNowInbuyAdd".equals(arg)) {
            // The toast shows even without an adapter, but then the branch returns before the
            // edit-mode refresh.
            InbuyAddInfoBean inbuyAddInfoBean = ((InbuyPresenter) presenter).model.getInbuyAddInfoBean();
            if (inbuyAddInfoBean != null) {
                if (!BBCUtil.isEmpty(inbuyAddInfoBean.getToast())) {
                    ToastUtil.show(this, inbuyAddInfoBean.getToast());
                }
                if (adapter == null) return;
                // Only a type of 0 marks the item as added; other types just show the toast.
                if (inbuyAddInfoBean.getType() == 0) {
                    int tagPostion = ((InbuyPresenter) presenter).model.getTagPostion();
                    adapter.getItem(tagPostion).setIfAddWithInBuy(true);
                    adapter.notifyDataSetChanged();
                }
            }
            //刷新对比状态
            if (ifEditing) {
                showWaitDialog();
                presenter.reqCheckAllInInbuy(id, withinBuyId);
            }
        } else if ("reqCheckAllInInbuy".equals(arg)) {
            allInInbuy = ((InbuyPresenter) presenter).model.isAllInInbuy();
            // When all goods are added, the button is greyed and its listener removed, so it
            // cannot submit again.
            if (allInInbuy) {
                tv_option_edit.setText("已全部加入内购");
                tv_option_edit.setBackgroundColor(getResources().getColor(R.color.hitTxt2));
                tv_option_edit.setOnClickListener(null);
            } else {
                tv_option_edit.setText("加入本次内购");
                tv_option_edit.setBackgroundResource(R.drawable.bg_btn_gradient);
                tv_option_edit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //非全选时提交勾选的商品id
                        boolean checkAll = cb_check_all.isChecked();
                        // With check-all, ids stays empty and checkAll=true is sent; otherwise the
                        // checked ids are sent, e.g. "12,34," trimmed to "12,34".
                        String ids = "";
                        if (!checkAll) {
                            ids = getCheckGoodIds();
                            if (!BBCUtil.isEmpty(ids)) {
                                ids = ids.substring(0, ids.length() - 1);
                            }

                            // An empty string after trimming means nothing was checked, so no
                            // request is made.
                            if (BBCUtil.isEmpty(ids)) {
                                ToastUtil.show(InbuyHisgoodActivity.this, "请选择商品");
                                return;
                            }
                        }

                        showWaitDialog();
                        presenter.reqBatchAddInbuy(ids, checkAll, id, withinBuyId);
                    }
                });
            }
        } else if ("reqBatchAddInbuy".equals(arg)) {
            // After a batch add, both the list and the button state are loaded again, and the same
            // happens when the presenter reports reqCheckAllInInbuyError.
            String result = ((InbuyPresenter) presenter).model.getBatchAddResult();
            if (!BBCUtil.isEmpty(result)) {
                ToastUtil.show(this, result);
            }
            //刷新列表
            refreshData();
            //刷新对比状态
            presenter.reqCheckAllInInbuy(id, withinBuyId);
        } else if ("reqCheckAllInInbuyError".equals(arg)) {
            //刷新列表
            refreshData();
            //刷新对比状态
            presenter.reqCheckAllInInbuy(id, withinBuyId);
        }
    }

    @OnClick(R.id.ll_check_all)
    public void clickCheckAll() {
        if (cb_check_all.isChecked()) {
            cb_check_all.setChecked(false);
        } else {
            cb_check_all.setChecked(true);
        }
        changeCheckAll(cb_check_all.isChecked());
    }

    /**
     * Read by the title click, changeEditState and the update branches that fetch the button state
     * again only while editing.
     */
    private boolean ifEditing;

    /**
     * 状态改变
     */
    public void changeEditState() {
        if (adapter != null) {
            adapter.setIfEditing(ifEditing);
            adapter.notifyDataSetChanged();
        }

        // The bottom bar shows only in edit mode and only when some good can join, and only then
        // is the button state fetched.
        if (ifEditing) {
            if (haveCanAddInbuyGood()) {
                rl_bottom.setVisibility(View.VISIBLE);
                showWaitDialog();
                presenter.reqCheckAllInInbuy(id, withinBuyId);
            } else {
                rl_bottom.setVisibility(View.GONE);
            }
        } else {
            rl_bottom.setVisibility(View.GONE);
        }
    }

    /**
     * 是否存在给回顾往期加入内购的商品
     */
    public boolean haveCanAddInbuyGood() {
        boolean flag = false;
        if (adapter != null && adapter.data != null) {
            for (GoodBean bean : adapter.data) {
                // A good counts as joinable when it may join, is not sold out and its status is
                // not 8; isCheckAll, changeCheckAll and getCheckGoodIds use the same test.
                if (bean.isWithinbuyIsCanJoin() && !bean.isSellOut() && bean.getStatus() != 8) {
                    flag = true;
                    break;
                }
            }
        }
        return flag;
    }

    /**
     * 查询全选
     */
    public boolean isCheckAll() {
        // Starts true, so a missing list, an empty list or a list with no joinable goods counts as
        // all checked.
        boolean flag = true;
        if (adapter != null && adapter.data != null) {
            for (GoodBean bean : adapter.data) {
                if (bean.isWithinbuyIsCanJoin() && !bean.isSellOut() && bean.getStatus() != 8) {
                    // A check state of 0 means unchecked, and only joinable goods are looked at.
                    if (bean.getInbuyHisCheckState() == 0) {
                        flag = false;
                        break;
                    }
                }
            }
        }

        return flag;
    }

    /**
     * 全选
     */
    public void changeCheckAll(boolean flag) {
        // Does nothing when the adapter or its data is null, so the box can change without any
        // item following it.
        if (adapter != null && adapter.data != null) {
            for (GoodBean bean : adapter.data) {
                // Goods that are not joinable keep their check state.
                if (bean.isWithinbuyIsCanJoin() && !bean.isSellOut() && bean.getStatus() != 8) {
                    if (flag) {
                        bean.setInbuyHisCheckState(1);
                    } else {
                        bean.setInbuyHisCheckState(0);
                    }
                }
            }
            adapter.setIfCheckAll(flag);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询选中id
     */
    public String getCheckGoodIds() {
        if (adapter != null && adapter.data != null) {
            // Each checked joinable id is followed by a comma, so goods 12 and 34 give "12,34,",
            // and the caller trims the last comma.
            StringBuffer sb = new StringBuffer("");
            for (GoodBean bean : adapter.data) {
                if (bean.isWithinbuyIsCanJoin() && !bean.isSellOut() && bean.getStatus() != 8) {
                    if (bean.getInbuyHisCheckState() == 1) {
                        sb.append(bean.getGoodsId());
                        sb.append(",");
                    }
                }
            }
            return sb.toString();
        }
        // Returns an empty string when no adapter exists, which the caller treats as nothing
        // selected.
        return "";
    }


    /**
     * Created during activity construction on the main thread, so messages run there and may touch
     * views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case CHAGE_CHECK_ONE:
                    //全不选
                    if (msg.arg1 == 0) {
                        cb_check_all.setChecked(false);
                    } else {
                        // Sets the box only if every joinable good is now checked.
                        cb_check_all.setChecked(isCheckAll());
                    }
                    break;
                // Code 1 asks for the next page, but only while the presenter reports more data.
                case 1:
                    if (presenter != null && ((InbuyPresenter) presenter).haveMore) {
                        presenter.reqInbuyHisGoodList(id, true, withinBuyId);
                    }
                    break;
            }

        }
    };

    /**
     * Passes false, unlike the paging call in handler, and the reply lands in the
     * reqInbuyHisGoodList branch.
     */
    public void refreshData() {
        showWaitDialog();
        presenter.reqInbuyHisGoodList(id, false, withinBuyId);
    }

    @Override
    public void refreshNet() {
        // After the base class handles the network retry, only the goods list is loaded again and
        // the header info is not requested.
        super.refreshNet();
        refreshData();
    }


    private List<GoodBean> getGoodBeanList() {
        List<GoodBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new GoodBean());
        }

        return list;
    }
}
