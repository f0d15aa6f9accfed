/*
 * Shows the products of one theme as a scrollable list, fetched through InbuyPresenter, and lets
 * the user add single items. initView reads the ActivityBean passed under "tag" and picks the
 * adapter type from BBCUtil.ifBillVip, then initData sets up the list and its back-to-top tracking
 * and requests the first page using the bean's id as "themeId". The handler, given to
 * CommonProductAdapter2, takes message codes for paging and for the two add actions, stores the
 * tapped position and calls the presenter. update then reacts to the model's notifications, keyed
 * by request name, and marks the item at that stored position, so the position must be set before
 * the add result arrives.
 */
package com.ellanor.sudian.ui.inbuy;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.CommonProductAdapter2;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyAddInfoBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

@Deprecated
public class InBuyAddFragment extends BaseLangFragment<InbuyPresenter> {
    /**
     * Message code for a direct add: msg.arg1 carries the adapter position and msg.obj the item id
     * as a String.
     */
    public static final int REQ_INBUY_ADD = 100;
    /**
     * Message code for adding to the library: msg.arg1 carries the adapter position and msg.obj
     * the product id as a String.
     */
    public static final int REQ_INBUYKU_ADD = 101;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    //没有数据相关
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.iv_back_to_top)
    ImageView ivBackTop;

    private CommonProductAdapter2 adapter;
    /**
     * Running sum of negated scroll deltas since the last jump to the top; only its absolute value
     * is compared with the screen height.
     */
    private int totalDy = 0;
    /**
     * Adapter index of the item most recently acted on, written by the handler and read in update
     * when an add result comes back.
     */
    private int positon;
    /**
     * 1 when BBCUtil.ifBillVip is true for this context, otherwise 0; handed to the adapter
     * through setType.
     */
    private int type;
    /**
     * Theme taken from the "tag" argument; while it is null, initData and refreshNet send no
     * request.
     */
    private ActivityBean tjActivityBean;

    @Override
    public void initView() {
        initLoading();
        Bundle arguments = getArguments();
        if (arguments != null) {
            tjActivityBean = (ActivityBean) arguments.getSerializable("tag");
        }
        type = BBCUtil.ifBillVip(getContext()) ? 1 : 0;
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter((BaseLangActivity) getActivity(), InbuyModel.class);
    }

    @Override
    public void initData() {
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive when scrolling down, so totalDy goes negative. With a display
                // height of 1920, scrolling down 2000 px gives -2000 and the button shows;
                // scrolling back up 100 px gives -1900 and it hides again.
                totalDy -= dy;
                if (Math.abs(totalDy) > BBCUtil.getDisplayHeight(getActivity())) {
                    ivBackTop.setVisibility(View.VISIBLE);
                } else {
                    ivBackTop.setVisibility(View.GONE);
                }
            }
        });

        tv_no_data.setText("抱歉，搜不到您想要的结果");
        iv_no_data.setImageResource(R.mipmap.nosearch);
        // Without a theme, nothing is requested and only the no-data text is made visible.
        if (tjActivityBean != null) {
            activity.showWaitDialog();
            Map<String, Object> paramsMap = new HashMap();
            paramsMap.put("themeId", tjActivityBean.getId());
            // The fourth argument is false for this first load and true in the handler's paging
            // branch.
            presenter.reqInbuySolrByParam(paramsMap, "", "", false, "");
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
        }
    }

    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://加载更多
                    // Paging is asked for only while presenter.haveMore is true, so extra
                    // message-0 posts at the end of the list do nothing.
                    if (presenter.haveMore) {
                        Map<String, Object> paramsMap = new HashMap();
                        paramsMap.put("themeId", tjActivityBean.getId());
                        presenter.reqInbuySolrByParam(paramsMap, "", "", true, "");
                    }
                    break;
                case REQ_INBUY_ADD:
                    // The position is stored before the request so that update can locate the same
                    // GoodBean once the result arrives.
                    positon = msg.arg1;
                    String itemId = (String) msg.obj;
                    if (!BBCUtil.isEmpty(itemId)) {
                        activity.showWaitDialog();
                        presenter.reqNowInbuyAdd(itemId, "");
                    }
                    break;
                case REQ_INBUYKU_ADD:
                    positon = msg.arg1;
                    String productId = (String) msg.obj;
                    if (!BBCUtil.isEmpty(productId)) {
                        showWaitDialog();
                        presenter.addToInbuy(productId);
                    }
                    break;
            }
            super.handleMessage(msg);
        }
    };


    @OnClick(R.id.iv_back_to_top)
    public void backTop() {
        totalDy = 0;
        rvList.scrollToPosition(0);
        ivBackTop.setVisibility(View.GONE);
    }


    @Override
    public void update(Observable observable, Object o) {
        // The notification object is the name of the finished request, and each branch reads that
        // request's result from presenter.model.
        if ("reqInbuySolrByParam".equals(o)) {
            List<GoodBean> data = ((SearchModel) (presenter.model)).getGoodBeanList();
            // The adapter is built on the first result only; later results, including further
            // pages, just call notifyDataSetChanged on it.
            if (adapter == null) {
                adapter = new CommonProductAdapter2((BaseLangActivity) getActivity(), data, handler, 0);
                adapter.setType(type);
                adapter.setIsInbuySeach(true);
                rvList.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            // An empty result shows the no-data block, and any non-empty result hides it.
            if (data.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        } else if ("reqNowInbuyAdd".equals(o)) {
            InbuyAddInfoBean addInfoBean = presenter.model.getInbuyAddInfoBean();
            // A null result changes nothing; a toast text, if present, is shown even when there is
            // no adapter or item to update.
            if (addInfoBean != null) {
                if (!BBCUtil.isEmpty(addInfoBean.getToast())) {
                    ToastUtil.show(getContext(), addInfoBean.getToast());
                }
                if (adapter == null) {
                    return;
                }
                GoodBean good = adapter.getItem(positon);
                if (good == null) {
                    return;
                }
                // Result type 0 sets the item's withinbuy state to 1, type 1 marks it as in the
                // library, and any other type only refreshes the list.
                if (addInfoBean.getType() == 0) {
                    good.setWithinbuyState(1);
                } else if (addInfoBean.getType() == 1) {
                    good.setInWithinbuyLib(true);
                }
                adapter.notifyDataSetChanged();
            }
        } else if ("addToInbuy".equals(o)) {
            if (adapter == null) {
                return;
            }
            GoodBean good = adapter.getItem(positon);
            if (good == null) {
                return;
            }
            good.setInWithinbuyLib(true);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Reloads the first page without a wait dialog; it does nothing before initPresenter has run
     * or when there is no theme.
     */
    public void refreshNet() {
        if (tjActivityBean != null && presenter != null) {
            Map<String, Object> paramsMap = new HashMap();
            paramsMap.put("themeId", tjActivityBean.getId());
            presenter.reqInbuySolrByParam(paramsMap, "", "", false, "");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_add;
    }
}
