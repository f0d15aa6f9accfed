/*
 * Shows a scrolling product list for one tag id and reacts to the presenter's completed requests
 * in update. initData reads the fragment arguments and starts the first search. Pull-to-refresh
 * and handler message 0 repeat that search, choosing the within-buy request whenever the fromInbuy
 * argument is set. update checks the string naming the finished request and then builds or
 * refreshes one of two adapters, opens a share or tip dialog, or changes state on the within-buy
 * adapter's current item. The handler is shared with both adapters, and the back-to-top button
 * depends on the scroll total kept in totalDy.
 */
package com.ellanor.sudian.ui.good;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.adapter.InBuyCommonAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.BackTopI;
import com.ellanor.sudian.presenter.ClassifyPresenter;
import com.ellanor.sudian.ui.widget.dialog.CommonShareDialog;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class BannerThemeFragment extends BaseLangFragment<ClassifyPresenter> {

    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    /**
     * Read from the "id" argument and sent under the "tagId" key in every search request: initial,
     * refresh and handler message 0.
     */
    private String tagId;
    private String fpostion;
    private CommonProductAdapter2 adapter;
    private BackTopI backTopI;
    /**
     * Running sum of the negated vertical scroll deltas since the last back-to-top, so its
     * absolute value tracks the distance scrolled from the top.
     */
    private int totalDy = 0;


    public void setBackTopI(BackTopI backTopI) {
        this.backTopI = backTopI;
    }

    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        // The total is reset before jumping, so counting restarts from the top; the host is also
        // told through backTopI.
        totalDy = 0;
        rv_list.scrollToPosition(0);
        backTopI.goTop();
        ivBackTop.setVisibility(View.GONE);
    }

    /**
     * Used only for within-buy results; the item-state branches of update act on its getPos item
     * and return early while it has not been created.
     */
    private InBuyCommonAdapter adapter2;

    @Override
    public void update(Observable o, Object arg) {
        // Every update ends the refresh gesture, but the loading animation keeps running for three
        // more seconds before stopAnim halts it.
        sw_banner_theme.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                sw_banner_theme.stopAnim(animator);
            }
        },3000);
        if ("reqSolrByParam".equals(arg)) {
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            // The first result builds the adapter over the model's list; later results only call
            // notifyDataSetChanged, so the adapter shows whatever the list it was built with now
            // holds.
            if (adapter == null) {
                adapter = new CommonProductAdapter2((BaseLangActivity) getActivity(), goodBeanList, handler, 0);
                adapter.setMobclickAgent(1,fpostion);
                adapter.setType(type);
                rv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
        }else if ("reqInbuySolrByParam".equals(arg)){
            List<GoodBean> goodBeanList = ((SearchModel) presenter.model).getGoodBeanList();
            rv_list.setBackgroundResource(R.color.colorBackGroud);
            if(adapter2 == null){
                adapter2 = new InBuyCommonAdapter(activity,goodBeanList,presenter,1,handler,0);
                adapter2.setWithinBuyId(withinBuyId);
                adapter2.setClassifyId(classifyId);
                rv_list.setAdapter(adapter2);
            }else{
                adapter2.notifyDataSetChanged();
            }
        }else if("reqShareGoodInfo".equals(arg)){
            // The profit stored by handler message 10 is attached to the share data before the
            // dialog opens.
            shareBean = presenter.model.getShareBean();
            if (shareBean != null) {
                shareBean.setProfit(profit);
                new CommonShareDialog(getActivity(), shareBean, type, false);
            }
        }else if("reqNowInbuyAdd".equals(arg)){
            // Type 0 sets the item's within-buy state to 1 and type 1 marks it as in the library;
            // any other type only refreshes the list.
            InbuyAddInfoBean inbuyAddInfoBean = presenter.model.getInbuyAddInfoBean();
            if(inbuyAddInfoBean != null){
                if(!BBCUtil.isEmpty(inbuyAddInfoBean.getToast())){
                    ToastUtil.show(getContext(),inbuyAddInfoBean.getToast());
                }
                if(adapter2 == null)return;
                // The item changed is the one at the adapter's getPos index, not one carried in
                // the result.
                GoodBean item = adapter2.getItem(adapter2.getPos());
                if(item == null)return;
                if(inbuyAddInfoBean.getType() == 0){
                    item.setWithinbuyState(1);
                }else if(inbuyAddInfoBean.getType() == 1){
                    item.setInWithinbuyLib(true);
                }
                adapter2.notifyDataSetChanged();
            }
        } else if ("addToInbuy".equals(arg)) {
            if(adapter2 == null)return;
            GoodBean item = adapter2.getItem(adapter2.getPos());
            if(item == null)return;
            item.setInWithinbuyLib(true);
            adapter2.notifyDataSetChanged();
        }else if("reqInbuyGoodDel".equals(arg)){
            if(adapter2 == null)return;
            GoodBean item = adapter2.getItem(adapter2.getPos());
            if(item == null)return;
            // Resets the item's within-buy state to 0, the reverse of the state 1 set in the
            // reqNowInbuyAdd branch.
            item.setWithinbuyState(0);
            adapter2.notifyDataSetChanged();
        } else if ("reqInbuyRoyaltyTips".equals(arg)) {
            InbuyRoyaltyTipBean inbuyRoyaltyTipBean = presenter.model.getInbuyRoyaltyTipBean();
            if (inbuyRoyaltyTipBean != null) {
                new InBuyPriceTipDailog(activity, inbuyRoyaltyTipBean.getTitle(), inbuyRoyaltyTipBean.getContent(), "", inbuyRoyaltyTipBean.getExplain());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_banner_theme;
    }

    @BindView(R.id.sw_banner_theme)
    RefreshLayout sw_banner_theme;
    private ObjectAnimator animator;
    @Override
    public void initView() {
        // The loading header is inflated without a parent and given a 0 to 360 degree rotation
        // animator, which startAnim and stopAnim drive during a refresh.
        View view  = LayoutInflater.from(getContext()).inflate(R.layout.include_loading,null);
        animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading_top), "rotation", 0f, 360f);
        sw_banner_theme.setRefreshHeader(view);
        if(sw_banner_theme!=null){
            sw_banner_theme.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_banner_theme.startAnim(animator);
                    // Refresh repeats the initial search with false as the fourth argument;
                    // handler message 0 passes true and runs only while presenter.haveMore is set.
                    Map<String, Object> param = new HashMap<>();
                    param.put("tagId", tagId);
                    if(fromInbuy){
                        presenter.reqInbuySolrByParam(param, "", "", false,withinBuyId);
                    }else{
                        presenter.reqSolrByParam(param, "", "", false);
                    }
                }
            });
        }

        rv_list.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // For example, with a display height of 1920, scrolling down 2000 pixels in total
                // gives totalDy -2000; its absolute value exceeds 1920, so the button shows, and
                // scrolling back up 100 pixels hides it again.
                totalDy = totalDy - dy;
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(getActivity())) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }

            }
        });
    }

    private boolean fromInbuy;
    private String withinBuyId;
    private String classifyId;
    @Override
    public void initData() {
        // Absent keys give null strings and false for fromInbuy, so a fragment without fromInbuy
        // always uses the plain search.
        tagId = getArguments().getString("id");
        fpostion = getArguments().getString("fpostion");
        fromInbuy = getArguments().getBoolean("fromInbuy");
        withinBuyId = getArguments().getString("withinBuyId");
        classifyId = getArguments().getString("classifyId");
        // Type is 1 for a bill VIP and 0 otherwise; it is passed to CommonProductAdapter2 and to
        // CommonShareDialog.
        if (BBCUtil.ifBillVip(getContext())) {
            type = 1;
        } else {
            type = 0;
        }
        activity.showWaitDialog();
        Map<String, Object> param = new HashMap<>();
        param.put("tagId", tagId);
        if(fromInbuy){
            presenter.reqInbuySolrByParam(param, "", "", false,withinBuyId);
        }else{
            presenter.reqSolrByParam(param, "", "", false);
        }
    }

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    private int type;
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    if (presenter.haveMore) {
                        Map<String, Object> param = new HashMap<>();
                        param.put("tagId", tagId);
                        if(fromInbuy){
                            presenter.reqInbuySolrByParam(param, "", "", true,withinBuyId);
                        }else{
                            presenter.reqSolrByParam(param, "", "", true);
                        }

                    }
                    break;
                case 10:
                    Bundle bundle = msg.getData();
                    // Message 10 carries profit and goodsId in its bundle; goodsId must be
                    // present, and profit is held until the reqShareGoodInfo result reaches
                    // update.
                    profit = bundle.getDouble("profit");
                    activity.showWaitDialog();
                    presenter.reqShareInfo(bundle.get("goodsId").toString(), "4");
                    break;
                case 20:
                    // Message 20 carries the id as a String in obj; the reqInbuyRoyaltyTips branch
                    // of update shows the result.
                    String bwId = (String)msg.obj;
                    activity.showWaitDialog();
                    presenter.reqInbuyRoyaltyTips(bwId);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void initPresenter() {
        // The model is created from the SearchModel class, which is why update casts
        // presenter.model to SearchModel.
        presenter = new ClassifyPresenter(this, (BaseLangActivity) getActivity(), SearchModel.class);
    }

    /**
     * Holds the share data from the last reqShareGoodInfo result.
     */
    private ShareBean shareBean;
    private double profit;
}
