/*
 * Shows the list of group buys in progress and drives the flow for sharing a group or joining one.
 * Presenter results arrive in update as string tags. Adapter items and product dialogs post to the
 * shared handler: 100 shares a group, 101 starts joining, and 10 confirms a SKU. Joining runs in
 * order: 101 stores joinGroup and asks for product info; "getProductInfo" stores product and opens
 * the dialog; 10 builds buySkuList and isJihuo and asks for a stock check; "reqGroupCheckStock"
 * opens settlement for a result, using the host activity's request code. Each step reads fields
 * that an earlier step set.
 */
package com.ellanor.sudian.ui.group;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.IngGroupAdapter;
import com.ellanor.sudian.model.api.GoodSku;
import com.ellanor.sudian.model.api.Group;
import com.ellanor.sudian.model.api.Product;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.GroupModel;
import com.ellanor.sudian.presenter.GroupPresenter;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.settlement.SettlementActivity;
import com.ellanor.sudian.ui.widget.dialog.BaseProductDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductDialog;
import com.ellanor.sudian.ui.widget.dialog.ProductMultipeSkuDialog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.UMShareUtil;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

public class IngGroupFragment extends BaseLangFragment<GroupPresenter> {
    @BindView(R.id.rv_group_list)
    RecyclerView rvGroupList;
    @BindView(R.id.sw_group)
    RefreshLayout sw_group;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    private IngGroupAdapter adapter;
    private ObjectAnimator animator;
    private int type;// 0普通会员，1是付费会员
    private Group joinGroup;
    private Product product;
    private BaseProductDialog groupDialog;
    private ArrayList<GoodSku> buySkuList;
    private boolean isJihuo;

    @Override
    public void update(Observable o, Object arg) {
        // This runs for every tag, so the pull-to-refresh header stops even when the result is a
        // share or a stock check.
        sw_group.refreshComplete();
        if ("reqGroupIngList".equals(arg)) {
            // A null or empty list only shows the no-data panel; the adapter and its old rows are
            // left as they are.
            if (presenter.model.getGroupList() != null && presenter.model.getGroupList().size() > 0) {
                rl_nodata.setVisibility(View.GONE);
                // The adapter is built once and given the presenter and the handler, so its items
                // can post messages 100 and 101. Later lists only replace its data.
                if (adapter == null) {
                    adapter = new IngGroupAdapter(activity, presenter.model.getGroupList(), presenter, handler);
                    rvGroupList.setAdapter(adapter);
                } else {
                    adapter.setData(presenter.model.getGroupList());
                }
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }

        } else if ("reqShareInfo".equals(arg)) {
            ShareBean shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                UMShareUtil.getInstance().umengShareMin(activity, shareBean, SHARE_MEDIA.WEIXIN, 0);
            }
        } else if ("getProductInfo".equals(arg)) {
            // Stored here for handler case 10 and for building the settlement group below.
            product = presenter.model.getProduct();
            showGroupDialog();
        } else if("reqGroupCheckStock".equals(arg)){
            // groupDialog was created by showGroupDialog in the getProductInfo step, which comes
            // before the stock check.
            groupDialog.cancelDialog();
            Intent intent = new Intent(activity, SettlementActivity.class);
            Bundle bundle = new Bundle();
            bundle.putBoolean("jihuo",isJihuo);
            bundle.putSerializable("skuList", buySkuList);
            // Changes the product's own group object: the id becomes the joined group's id, or an
            // empty string when joinGroup is null.
            Group group = presenter.model.getProduct().getGroupGoodsDetailDto();
            if (joinGroup != null) {
                group.setId(joinGroup.getId());
            } else {
                group.setId("");
            }
            bundle.putSerializable("group", group);
            intent.putExtras(bundle);
            // Uses the host activity's request code, so GrouplistNewActivity.onActivityResult
            // refreshes both tabs when settlement returns.
            ActivityUtil.getInstance().startResult(activity, intent, GrouplistNewActivity.REQ_GROUPZ_PAY_COMPLATE);
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGroupList.setLayoutManager(manager);
        rvGroupList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets a top gap of design_10dp.
                outRect.top = (int) getResources().getDimension(R.dimen.design_10dp);
            }
        });
        View loadingView = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        // A full 0 to 360 degree rotation of the loading icon, started in onRefresh when the user
        // pulls.
        animator = ObjectAnimator.ofFloat(loadingView.findViewById(R.id.iv_loading_top), "rotation", 0, 360);
        sw_group.setRefreshHeader(loadingView);
        if (sw_group != null) {
            sw_group.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_group.startAnim(animator);
                    presenter.reqGroupIngList(false);
                }
            });
        }
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无进行中的团");
        iv_no_data.setImageResource(R.mipmap.cart_empty);
        // type is passed to both product dialogs in showGroupDialog.
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
    }

    @Override
    public void initPresenter() {
        presenter = new GroupPresenter(this, activity, GroupModel.class);
    }

    @Override
    public void initData() {
        activity.showWaitDialog();
        presenter.reqGroupIngList(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ing_group;
    }
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // 100 and 101 match REQ_SHARE and REQ_BUY_GROUP below; 10 has no named constant.
            switch (msg.what) {
                case 100:
                    // msg.obj must be a String group id; an empty id does nothing.
                    String groupId = (String) msg.obj;
                    if (!BBCUtil.isEmpty(groupId)) {
                        activity.showWaitDialog();
                        presenter.reqShareInfo(groupId, "21");
                    }
                    break;
                case 101:
                    // The return skips super.handleMessage, which has no effect in a plain
                    // Handler.
                    if(!BBCUtil.isLogin(activity)){
                        Intent loginIntnet = new Intent(activity,LoginActivity.class);
                        ActivityUtil.getInstance().start(activity,loginIntnet);
                        return;
                    }
                    // arg1 is an adapter position. A null item, or no adapter yet because no list
                    // has arrived, stops the flow. joinGroup is kept for case 10 and for the
                    // settlement bundle.
                    int grouppos = msg.arg1;
                    if (adapter != null) {
                        joinGroup = adapter.getGroupItem(grouppos);
                        if (joinGroup == null) {
                            return;
                        }
                        activity.showWaitDialog();
                        presenter.getProductInfo(joinGroup.getGoodsId(), joinGroup.getWithinBuyId(),joinGroup.getGroupId());
                    }
                    break;
                case 10:
                    // product stays null until the getProductInfo result arrives, so a SKU message
                    // sent earlier is ignored.
                    if(product==null){
                        return;
                    }
                    if(product.getGroupGoodsDetailDto()==null){
                        return;
                    }
                    // Double-click guard keyed on the btn_commit id, so quick repeat taps do not
                    // send a second stock check.
                    if(ButtonUtil.isFastDoubleClick(R.id.btn_commit)){
                        ToastUtil.show(activity,R.string.tip_btn_fast);
                        return;
                    }
                    // A fresh list each time, with exactly one SKU whose quantity is forced to 1.
                    buySkuList = new ArrayList<>();
                    GoodSku skuBean = (GoodSku) msg.obj;
                    if (msg.arg1 == 1) {// 立即拼团，进行购买
                        isJihuo = true;
                    } else {// 购买正常商品
                        isJihuo = false;
                    }
                    skuBean.setNum(1);
                    buySkuList.add(skuBean);
                    showWaitDialog();
                    Map<String, Object> params = new HashMap<>();
                    // Reads joinGroup, which was set in case 101, and the group type from the
                    // product's group detail.
                    params.put("tradeGroupCreateId", joinGroup.getId());
                    params.put("groupType", product.getGroupGoodsDetailDto().getGroupType());
                    activity.showWaitDialog();
                    presenter.reqCheckStock(buySkuList,params);
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Picks the multi-SKU dialog when the product has specifications and the single dialog
     * otherwise. Both get the handler, -1 and the member type, and both are switched to join mode.
     * Each call replaces groupDialog.
     */
    private void showGroupDialog() {
        if (product == null) {
            return;
        }
        if (product.getSpecificationList() != null && product.getSpecificationList().size() > 0) {
            groupDialog = new ProductMultipeSkuDialog(activity,handler,-1,type,product,false,false);
            groupDialog.showDialog();
        } else {
            groupDialog = new ProductDialog(activity,handler,-1,type,product,false);
            groupDialog.showDialog();
        }
        ((BaseProductDialog)groupDialog).setIsJoin(true);
    }

    public final static int REQ_SHARE = 100;
    public final static int REQ_BUY_GROUP = 101;
    /**
     * Called from the host activity's time broadcast; does nothing until the first list has
     * created the adapter.
     */
    public void setTime() {
        if (adapter != null) {
            adapter.settime();
        }
    }

    /**
     * Does nothing while activity is null. Otherwise it shows the wait dialog and requests the
     * list again with the same false flag that initData uses.
     */
    public void refreshNet() {
        if (activity == null) {
            return;
        }
        activity.showWaitDialog();
        presenter.reqGroupIngList(false);
    }
}
