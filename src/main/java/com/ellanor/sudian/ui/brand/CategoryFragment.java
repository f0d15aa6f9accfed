/*
 * Lists the goods of one category, either a top-level one or a third-level one, with
 * pull-to-refresh, paging, sort changes and purchase-list actions. initData, pull-to-refresh, the
 * handler's paging case and refreshData all build the same query map. The id goes under
 * topCategory when isAll is set and under threeCategory otherwise, withinBuyId is added when
 * present, and fromInbuy picks reqInbuySolrByParam over reqSolrByParam. Results return through
 * update keyed by a tag string. The adapters post messages to handler to load more, share or
 * request royalty tips.
 */
package com.ellanor.sudian.ui.brand;

import android.animation.ObjectAnimator;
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
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.adapter.InBuyCommonAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.CategoryModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.CategoryPresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class CategoryFragment extends BaseLangFragment<CategoryPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.iv_back_to_top)
    ImageView iv_back_to_top;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;

    /**
     * Category id read from the arguments. A value of zero or less adds no category filter to the
     * query.
     */
    private long id;
    //是否１级分类
    private boolean isAll;
    //是否从进货单进入
    private boolean fromInbuy;
    //进货单id
    private String withinBuyId;
    /**
     * Only passed on to the purchase-list adapter.
     */
    private String classifyId;
    /**
     * Only one of the two adapters gets built, depending on which list tag the results arrive
     * under. The purchase-list branches of update act on adapter2 alone.
     */
    private CommonProductAdapter2 adapter;
    private InBuyCommonAdapter adapter2;
    /**
     * Running sum of negated vertical scroll deltas since the last backTop. Only its magnitude is
     * compared with the display height.
     */
    private int totalDy = 0;

    private ObjectAnimator animator;

    /**
     * 1 when BBCUtil.ifBillVip returns true, otherwise 0. It is given to the list adapter and to
     * the share dialog.
     */
    private int type;
    private ShareBean shareBean;
    /**
     * Kept from message 10 until the share data arrives in update, where it is copied onto the
     * share bean.
     */
    private double profit;
    //默认综合排序
    private String sort = "zh";
    /**
     * Empty until refreshData supplies a value. sort and order are reused by paging and
     * pull-to-refresh, so later loads keep the chosen sorting.
     */
    private String order = "";

    /**
     * Created with no looper argument, so it runs messages on the thread that builds the fragment.
     * Message code 0 loads the next page, 10 fetches share info and 20 fetches royalty tips.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    // Paging stops once the presenter reports no more data. This case is the only
                    // place the fourth argument is true; every fresh load passes false.
                    if (presenter.haveMore) {
                        final Map<String, Object> condi = new HashMap<String, Object>();
                        if (isAll){
                            if (id > 0) {
                                condi.put("topCategory", id);
                            }
                            if (!BBCUtil.isEmpty(withinBuyId)){
                                condi.put("withinBuyId", withinBuyId);
                            }
                            if (fromInbuy){
                                ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, true, withinBuyId);
                            } else {
                                ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, true);
                            }
                        } else {
                            if (id > 0) {
                                condi.put("threeCategory", id);
                            }
                            if (!BBCUtil.isEmpty(withinBuyId)){
                                condi.put("withinBuyId", withinBuyId);
                            }
                            if (fromInbuy){
                                ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, true, withinBuyId);
                            } else {
                                ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, true);
                            }
                        }
                    }
                    break;
                case 10:
                    // The bundle is expected to carry a profit double and a goodsId. profit is
                    // saved for the share step, and goodsId is converted with toString before the
                    // request.
                    Bundle data = msg.getData();
                    profit = data.getDouble("profit");
                    activity.showWaitDialog();
                    presenter.reqShareInfo(data.get("goodsId").toString(), "4");
                    break;
                case 20:
                    // For this code, msg.obj must hold the goods id as a String.
                    String goodsId = (String) msg.obj;
                    activity.showWaitDialog();
                    presenter.reqInbuyRoyaltyTips(goodsId);
                    break;
                default:
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.fragment_category;
    }

    @Override
    public void initView() {
        // The empty-state text and image are set once here; update only toggles rl_nodata
        // afterwards.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无相关商品噢～");
        iv_no_data.setImageResource(R.mipmap.cart_empty);
        //初始化刷新view
        View headerView = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        // Rotates the loading icon in the refresh header. It is started when a refresh begins and
        // stopped three seconds after any result reaches update.
        animator = ObjectAnimator.ofFloat(headerView.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        mRefersh.setRefreshHeader(headerView);
        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    // Repeats the initData query with the current sort and order, passing false as
                    // on a first load.
                    if (presenter != null) {
                        final Map<String, Object> condi = new HashMap<String, Object>();
                        if (isAll){
                            if (id > 0) {
                                condi.put("topCategory", id);
                            }
                            if (!BBCUtil.isEmpty(withinBuyId)){
                                condi.put("withinBuyId", withinBuyId);
                            }
                            if (fromInbuy){
                                ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, false, withinBuyId);
                            } else {
                                ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, false);
                            }
                        } else {
                            if (id > 0) {
                                condi.put("threeCategory", id);
                            }
                            if (!BBCUtil.isEmpty(withinBuyId)){
                                condi.put("withinBuyId", withinBuyId);
                            }
                            if (fromInbuy){
                                ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, false, withinBuyId);
                            } else {
                                ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, false);
                            }
                        }
                    }
                }
            });
        }
        // The list is a vertical linear list.
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is negated and summed, so only the distance scrolled matters. Example: three
                // downward moves of 400 px give totalDy = -1200, and on a display 1080 px high
                // |-1200| > 1080 shows the back-to-top button.
                totalDy -= dy;
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(getActivity())) {
                    iv_back_to_top.setVisibility(View.VISIBLE);
                } else {
                    iv_back_to_top.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop(){
        // Resetting the counter matches the jump to the top. Without the reset, totalDy would stay
        // large and the button would reappear on the next small scroll.
        totalDy = 0;
        rvList.scrollToPosition(0);
        iv_back_to_top.setVisibility(View.GONE);
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenter(this, activity, CategoryModel.class);
    }

    @Override
    public void initData() {
        // Arguments are optional. With none, id stays 0, both flags stay false and the query
        // carries no category filter.
        Bundle bundle = getArguments();
        if (bundle != null){
            id = bundle.getLong("id");
            isAll = bundle.getBoolean("isAll", false);
            fromInbuy = bundle.getBoolean("fromInbuy", false);
            withinBuyId = bundle.getString("withinBuyId");
            classifyId = bundle.getString("classifyId");
        }
        // type is fixed here once and later handed to the adapter and the share dialog.
        if (BBCUtil.ifBillVip(activity)) {
            type = 1;
        } else {
            type = 0;
        }
        activity.showWaitDialog();
        final Map<String, Object> condi = new HashMap<String, Object>();
        if (isAll){
            if (id > 0) {
                condi.put("topCategory", id);
            }
            if (!BBCUtil.isEmpty(withinBuyId)){
                condi.put("withinBuyId", withinBuyId);
            }
            if (fromInbuy){
                ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, false, withinBuyId);
            } else {
                ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, false);
            }
        } else {
            if (id > 0) {
                condi.put("threeCategory", id);
            }
            if (!BBCUtil.isEmpty(withinBuyId)){
                condi.put("withinBuyId", withinBuyId);
            }
            if (fromInbuy){
                ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, false, withinBuyId);
            } else {
                ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, false);
            }
        }

    }

    @Override
    public void update(Observable observable, Object data) {
        // Every update, whatever its tag, ends the refresh state. The header spin is stopped 3000
        // ms later rather than at once.
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);
        if ("reqSolrByParam".equals(data)){
            // Both list tags read the same list from the model, cast to SearchModel. The adapter
            // keeps the list object it was built with, so later loads only call
            // notifyDataSetChanged.
            List<GoodBean> goodBeans = (List<GoodBean>) ((SearchModel) presenter.model).getGoodBeanList();
            if (adapter == null) {
                adapter = new CommonProductAdapter2(activity, goodBeans, handler, 0);
                adapter.setType(type);
                rvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (goodBeans.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqInbuySolrByParam".equals(data)){
            List<GoodBean> goodBeans = (List<GoodBean>) ((SearchModel) presenter.model).getGoodBeanList();
            // The purchase-list branch sets its own list background.
            rvList.setBackgroundResource(R.color.colorBackGroud);
            if (adapter2 == null) {
                adapter2 = new InBuyCommonAdapter(activity, goodBeans, presenter, 1, handler, 0);
                adapter2.setWithinBuyId(withinBuyId);
                adapter2.setClassifyId(classifyId);
                rvList.setAdapter(adapter2);
            } else {
                adapter2.notifyDataSetChanged();
            }
            if (goodBeans.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqShareGoodInfo".equals(data)) {
            // The share bean may be null, in which case nothing happens. Otherwise the profit
            // saved from message 10 is set on it before the dialog is created.
            shareBean = ((CategoryPresenter)presenter).model.getShareBean();
            if (shareBean != null) {
                shareBean.setProfit(profit);
                CommonShareDialog csd = new CommonShareDialog(activity, shareBean, type, false);
            }
        } else if ("reqNowInbuyAdd".equals(data)){
            InbuyAddInfoBean inbuyAddInfoBean = ((CategoryPresenter)presenter).model.getInbuyAddInfoBean();
            if (inbuyAddInfoBean != null) {
                if (!BBCUtil.isEmpty(inbuyAddInfoBean.getToast())) {
                    ToastUtil.show(getContext(), inbuyAddInfoBean.getToast());
                }
                // getPos picks the row that started the action. With no purchase-list adapter, or
                // a null item at that row, the result is dropped after the toast.
                if (adapter2 == null) {
                    return;
                }
                GoodBean goodBean = adapter2.getItem(adapter2.getPos());
                if (goodBean == null) {
                    return;
                }
                // Type 0 sets the row's withinbuy state to 1, and type 1 flags it as in the
                // withinbuy library. Any other type changes nothing but still refreshes the list.
                if (inbuyAddInfoBean.getType() == 0) {
                    goodBean.setWithinbuyState(1);
                } else if (inbuyAddInfoBean.getType() == 1){
                    goodBean.setInWithinbuyLib(true);
                }
                adapter2.notifyDataSetChanged();
            }
        } else if ("addToInbuy".equals(data)){
            if (adapter2 == null) {
                return;
            }
            GoodBean goodBean = adapter2.getItem(adapter2.getPos());
            if (goodBean == null) {
                return;
            }
            // Adding only sets the library flag on the acting row and leaves its withinbuy state
            // as it was.
            goodBean.setInWithinbuyLib(true);
            adapter2.notifyDataSetChanged();
        } else if ("reqInbuyGoodDel".equals(data)){
            if (adapter2 == null) {
                return;
            }
            GoodBean goodBean = adapter2.getItem(adapter2.getPos());
            if (goodBean == null) {
                return;
            }
            // Deleting sets the row's withinbuy state back to 0, undoing the value 1 that type 0
            // sets above.
            goodBean.setWithinbuyState(0);
            adapter2.notifyDataSetChanged();
        } else if ("reqInbuyRoyaltyTips".equals(data)) {
            InbuyRoyaltyTipBean inbuyRoyaltyTipBean = ((CategoryPresenter)presenter).model.getInbuyRoyaltyTipBean();
            if (inbuyRoyaltyTipBean != null) {
                // Title, content and explain come from the bean; the fourth argument is passed as
                // an empty string.
                InBuyPriceTipDailog tipDailog = new InBuyPriceTipDailog(activity, inbuyRoyaltyTipBean.getTitle(), inbuyRoyaltyTipBean.getContent(), "", inbuyRoyaltyTipBean.getExplain());
            }
        }
    }

    /**
     * Stores the new sort and order before querying, so later paging and pull-to-refresh reuse
     * them. The call does nothing until the fragment has both an activity and a presenter.
     */
    public void refreshData(String sort, String order) {
        if (activity != null && presenter != null) {
            activity.showWaitDialog();
            // Written to the fields rather than only passed through, since the handler and refresh
            // listener read the fields.
            this.sort = sort;
            this.order = order;
            final Map<String, Object> condi = new HashMap<String, Object>();
            if (isAll){
                if (id > 0) {
                    condi.put("topCategory", id);
                }
                if (!BBCUtil.isEmpty(withinBuyId)){
                    condi.put("withinBuyId", withinBuyId);
                }
                if (fromInbuy){
                    ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, false, withinBuyId);
                } else {
                    ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, false);
                }
            } else {
                if (id > 0) {
                    condi.put("threeCategory", id);
                }
                if (!BBCUtil.isEmpty(withinBuyId)){
                    condi.put("withinBuyId", withinBuyId);
                }
                if (fromInbuy){
                    ((CategoryPresenter)presenter).reqInbuySolrByParam(condi, sort, order, false, withinBuyId);
                } else {
                    ((CategoryPresenter)presenter).reqSolrByParam(condi, sort, order, false);
                }
            }
        }
    }
}
