/*
 * Shows one tab's hot products. Once the tab id from the arguments is known, it requests the tab
 * detail and then the recommended goods, filling one shared HotSellDetial that the adapter
 * renders. update() handles the detail, recommendation, coupon and like replies by the request
 * name. Pull-to-refresh reloads without the wait dialog, updateTime passes the activity's clock
 * ticks to the adapter, and onDestroy releases the adapter's timer.
 */
package com.ellanor.sudian.ui.good;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.LogUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.HotSellAdapter;
import com.ellanor.sudian.model.api.HotGoods;
import com.ellanor.sudian.model.api.HotSellDetial;
import com.ellanor.sudian.model.api.SaveLoveBean;
import com.ellanor.sudian.model.local.HotSellModel;
import com.ellanor.sudian.presenter.HotSellPresenter;
import com.ellanor.sudian.ui.widget.dialog.ADCoupon2Dialog;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;
import java.util.Observable;

public class HotSellProductListFragment extends BaseLangFragment<HotSellPresenter> {

    @BindView(R.id.lv_list)
    ListView listView;
    @BindView(R.id.sw_hotsell)
    RefreshLayout swHotsell;

    /**
     * Tab id from the arguments, used by both the detail request and the recommendation request.
     */
    private long id;
    private HotSellAdapter adapter;
    /**
     * The adapter keeps this same object, so replies copy their fields into it instead of
     * replacing it.
     */
    private HotSellDetial hotSellDetial = new HotSellDetial();

    private ObjectAnimator animator;

    /**
     * Set to 1 when BBCUtil.ifBillVip is true, otherwise 0, and passed to the adapter.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_hot_sell_product_list;
    }

    @Override
    public void initView() {
        View view = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        // Spins the loading image from 0 to 360 degrees. It starts on pull and stops 3000 ms after
        // a reply.
        animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading_top), "rotation", 0F, 360F);
        swHotsell.setRefreshHeader(view);

        if (swHotsell != null) {
            swHotsell.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    swHotsell.startAnim(animator);
                    // The pull header already shows progress, so no wait dialog is requested.
                    refresh(false);
                }
            });
        }

    }

    @Override
    public void initPresenter() {
        // The fragment is the observer here, and the hosting activity is passed as well.
        presenter = new HotSellPresenter(this, (BaseLangActivity) getActivity(), HotSellModel.class);
    }

    @Override
    public void initData() {
        if(BBCUtil.ifBillVip(activity)){
            type = 1;
        } else {
            type = 0;
        }


        Bundle bundle = getArguments();
        if (bundle != null) {
            id = bundle.getLong("id");
            boolean firstReqData  = bundle.getBoolean("firstReqData");
            // Only the first tab gets firstReqData. The other tabs wait for the activity to call
            // refresh when they are selected.
            if (firstReqData) {
                refresh(true);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Every reply ends the header's refresh state before the branches run, and the spin
        // animation stops 3000 ms later.
        swHotsell.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swHotsell.stopAnim(animator);
            }
        }, 3000);

        if ("reqHotSellDetial".equals(arg)) {
            HotSellDetial hotSellDetialTemp = presenter.model.getHotSellDetial();
            if (hotSellDetialTemp == null) {
                return;
            }

            hotSellDetial.setCoupon(hotSellDetialTemp.getCoupon());
            hotSellDetial.setHotGoodsList(hotSellDetialTemp.getHotGoodsList());
            hotSellDetial.setId(hotSellDetialTemp.getId());
            hotSellDetial.setIfMainPush(hotSellDetialTemp.isIfMainPush());
            hotSellDetial.setName(hotSellDetialTemp.getName());
            hotSellDetial.setReceivedCoupon(hotSellDetialTemp.isReceivedCoupon());
            hotSellDetial.setRecommendDes(hotSellDetialTemp.getRecommendDes());
            hotSellDetial.setRecommendName(hotSellDetialTemp.getRecommendName());
            //设置爆品倒计时开始时间和结束时间
            hotSellDetial.setRandomStartTime(hotSellDetialTemp.getRandomStartTime());
            hotSellDetial.setRandomEndTime(hotSellDetialTemp.getRandomEndTime());


            // The first detail reply creates the adapter, and later ones only notify it.
            if (adapter == null) {
                adapter = new HotSellAdapter(activity, hotSellDetial, presenter, type);
                listView.setAdapter(adapter);
            } else {
                adapter.notifyData(true);
            }


            // The recommendation list is requested after each detail reply, so the adapter already
            // exists when that reply arrives.
            presenter.reqHotSellRecommendList(id, false);
        } else if ("reqHotSellRecommendList".equals(arg)) {
            HotSellDetial hotSellDetialTemp = presenter.model.getHotSellDetial();
            if (hotSellDetialTemp == null) {
                return;
            }

            // Only the goods list is taken from this reply, and the other detail fields keep the
            // values from the detail reply.
            hotSellDetial.setGoodsList(hotSellDetialTemp.getGoodsList());
            adapter.notifyData(true);
        } else if ("reqHotInsertCoupon".equals(arg)) {
            // The coupon flag is set locally and the list redrawn, with no new detail request.
            hotSellDetial.setReceivedCoupon(true);
            adapter.notifyData(true);
        } else if ("reqHotSaveLoveNum".equals(arg)) {
            SaveLoveBean saveLoveBean = presenter.model.getSaveLoveBean();
            if (saveLoveBean != null) {
                if (hotSellDetial != null) {
                    // The model's position chooses which hot item gets the new like count, and
                    // positions past the list end are ignored. Position 2 with 3 items updates the
                    // third one.
                    int postion = presenter.model.getPostion();
                    List<HotGoods> hotGoodsList = hotSellDetial.getHotGoodsList();
                    if (hotGoodsList != null && postion < hotGoodsList.size()) {
                        HotGoods hotGoods = hotGoodsList.get(postion);
                        hotGoods.setLoveNumStr(saveLoveBean.getLoveNumStr());

                        if (adapter != null) {
                            adapter.updateZan();
                        }
                    }
                }

                // When the like came with a prize, an ADCoupon2Dialog is built from the same bean.
                if (saveLoveBean.isHasPrize()) {
                    ADCoupon2Dialog dialog = new ADCoupon2Dialog(activity, saveLoveBean);
                }
            }


        }
    }

    /**
     * The activity calls this on each time broadcast, and it does nothing before the adapter
     * exists.
     */
    public void updateTime() {
        if (adapter != null) {
            adapter.setTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.d("0.0", "timer资源释放");

        if (adapter != null) {
            adapter.relaseTimer();
        }
    }

    /**
     * Does nothing while activity or presenter is null. The reply arrives in update() as
     * "reqHotSellDetial".
     */
    public void refresh(boolean isNeedShowWait) {
        if (activity != null && presenter != null) {
            if (isNeedShowWait) {
                activity.showWaitDialog();
            }
            presenter.reqHotSellDetial(id);
        }
    }
}
