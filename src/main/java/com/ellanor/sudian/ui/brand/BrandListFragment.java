/*
 * Shows one category's brands as an alphabetically grouped list with a letter index bar and a
 * floating letter header. reqDate reads the arguments and asks the presenter for brands, but only
 * while the fragment is visible and attached; setUserVisibleHint, initData, pull-to-refresh and
 * refreshNet all go through it. update sorts the returned letter-keyed map, flattens it into
 * header and brand rows in sortModels, then rebuilds the adapter, index bar handler and
 * floating-header listener. The adapter, index handler and scroll listener all read that same
 * sortModels list by position.
 */
package com.ellanor.sudian.ui.brand;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.BrandAdapter;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.local.BrandListModel;
import com.ellanor.sudian.model.local.SortModel;
import com.ellanor.sudian.presenter.BrandListPresenter;
import com.ellanor.sudian.ui.widget.pysortlist.IndexBar;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Set;

public class BrandListFragment extends BaseLangFragment<BrandListPresenter> {


    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    @BindView(R.id.indexbar)
    IndexBar mIndexBar;
    @BindView(R.id.catalog)
    TextView catalog;
    @BindView(R.id.m_refersh)
    RefreshLayout mRefersh;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    /**
     * Category to load; -1 means all categories.
     */
    private long id;
    private LinearLayoutManager layoutManager;
    private BrandAdapter mAdapter;
    private ObjectAnimator animator;//刷新的动画
    /**
     * Flattened rows: one header row (index flag set) per letter, followed by that letter's brand
     * rows; cleared and refilled on each successful update.
     */
    private List<SortModel> sortModels = new ArrayList<>();
    /**
     * Gate for reqDate, updated by setUserVisibleHint.
     */
    private boolean isVisibleToUser;
    private boolean fromInbuy;
    /**
     * Running sum of negated scroll deltas. Example: scrolling down 30 gives -30, scrolling back
     * up 30 returns it to 0, which hides the catalog header.
     */
    private int totalDy = 0;
    private String withinBuyId;
    private String classifyId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand_list;
    }

    @Override
    public void initView() {
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂时没有相关品牌噢~");
        iv_no_data.setImageResource(R.mipmap.nobrand);
        initRecyclerView();
        View view = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        // Rotates the loading image in the refresh header; started on pull and stopped 3 s after
        // each update.
        animator = ObjectAnimator.ofFloat(view.findViewById(R.id.iv_loading_top), "rotation", 0f, 360.0f);
        mRefersh.setRefreshHeader(view);

        if (mRefersh != null) {
            mRefersh.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    mRefersh.startAnim(animator);
                    // Pull-to-refresh goes through reqDate, so it still loads nothing while the
                    // fragment is hidden.
                    if (null != presenter)
                        reqDate();
                }
            });
        }
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                totalDy -= dy;
                // Scrolling down shows the floating letter header; it is hidden again only when
                // the accumulated offset returns to 0.
                if (dy > 0) {//上滑
                    catalog.setVisibility(View.VISIBLE);
                } else if (totalDy == 0) {//置顶
                    catalog.setVisibility(View.GONE);
                }
            }

        });
    }

    /**
     * 字母索引
     */
    private void initIndexBar() {
        mIndexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String tag) {
                // Linear search from the top; the first row with the tag is that letter's header
                // row, because headers are added before their brands. An unknown tag does nothing.
                for (int i = 0; i < sortModels.size(); i++) {
                    if (tag.equals(sortModels.get(i).getSortLetters())) {
                        // Puts the matching row at the very top of the list.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    private void initFlowIndex() {
        // Adds the listener that moves the floating header and keeps its letter in step with the
        // first visible row.
        mRecyclerView.addOnScrollListener(new mScrollListener());
        // With no rows, the header text is left unchanged.
        if (sortModels.size() > 0) {
            catalog.setText(sortModels.get(0).getSortLetters());
            catalog.setVisibility(View.GONE);
        }
    }


    @Override
    public void initPresenter() {
        presenter = new BrandListPresenter(this, activity, BrandListModel.class);
    }

    @Override
    public void initData() {
        reqDate();
    }

    public void reqDate() {
        // setUserVisibleHint can run before the fragment is attached, so the activity check stops
        // that early call from requesting anything.
        if (!isVisibleToUser || activity == null) return;
        Bundle bundle = getArguments();
        if (null != bundle) {
            id = bundle.getLong("id");
            // Falls back to the current value when the argument is absent.
            fromInbuy = bundle.getBoolean("fromInbuy", fromInbuy);
            withinBuyId = bundle.getString("withinBuyId");
            classifyId = bundle.getString("classifyId");
        }
        activity.showWaitDialog();
        int sourceFlag = fromInbuy ? 1 : 0;
        // Example: id -1 sends an empty category string, and id 12 sends "12".
        if (id == -1) {
            presenter.reqBrandTopCategoryList("", sourceFlag);
        } else {
            presenter.reqBrandTopCategoryList(id + "", sourceFlag);
        }
    }


    public void refreshNet() {
        reqDate();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible triggers the load; becoming hidden calls reqDate too, but it returns
        // early.
        this.isVisibleToUser = isVisibleToUser;
        reqDate();
    }

    /**
     * Returns a new LinkedHashMap with the entries ordered by natural String order of their keys,
     * e.g. keys "B","A","#" come out as "#","A","B" because '#' sorts before letters. The
     * LinkedHashMap keeps that insertion order for the loop in update.
     */
    private LinkedHashMap<String, List<Brand>> sortMap(LinkedHashMap<String, List<Brand>> brandMap) {
        List<Map.Entry<String, List<Brand>>> list = new ArrayList<Map.Entry<String, List<Brand>>>(brandMap.entrySet());
        Collections.sort(list, new Comparator<Map.Entry<String, List<Brand>>>() {
            @Override
            public int compare(Map.Entry<String, List<Brand>> o1, Map.Entry<String, List<Brand>> o2) {
                return (o1.getKey()).compareTo(o2.getKey());
            }
        });

        LinkedHashMap<String, List<Brand>> linkedHashMap = new LinkedHashMap<String, List<Brand>>();
        for (Map.Entry<String, List<Brand>> entry : list) {
            linkedHashMap.put(entry.getKey(), entry.getValue());
        }
        return linkedHashMap;
    }


    @Override
    public void update(Observable observable, Object data) {
        // Refresh ends on any model notification, and the header animation stops 3 s later.
        mRefersh.refreshComplete();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mRefersh.stopAnim(animator);
            }
        }, 3000);
        if ("TAG_BRAND_LIST_SUCCESS".equals(data) && observable instanceof BrandListModel) {
            LinkedHashMap<String, List<Brand>> b1rand = ((BrandListModel) observable).getBrandMap();
            LinkedHashMap<String, List<Brand>> brandMap = sortMap(b1rand);
            List<SortModel> sortModelList = sortModels;
            sortModelList.clear();
            // Sized to every key, but only keys with brands are filled. Example: keys A, B, C with
            // B empty give ["A","C",null].
            String[] contact = new String[brandMap.keySet().size()];
            int index = 0;
            Set<String> set = brandMap.keySet();
            for (String key : set) {
                List<Brand> brandList = brandMap.get(key);
                // Letters with a null or empty brand list produce no rows and no index entry.
                if (null != brandList && brandList.size() > 0) {
                    contact[index] = key;
                    index++;
                    SortModel sortModel = new SortModel();
                    sortModel.setSortLetters(key);
                    sortModel.setIndex(true);
                    sortModelList.add(sortModel);
                    for (int i = 0; i < brandList.size(); i++) {
                        Brand brandName = brandList.get(i);
                        SortModel model = new SortModel();
                        model.setBrandBean(brandName);
                        model.setSortLetters(key);
                        sortModelList.add(model);
                    }
                }
            }
            mIndexBar.setIndexs(contact);
            // A new adapter is built over the same sortModels list each time, then given the
            // extras that affect where a brand tap leads.
            mAdapter = new BrandAdapter(getContext(), sortModelList, 1);
            mAdapter.setFromInbuy(fromInbuy);
            mAdapter.setWithinBuyId(withinBuyId);
            mAdapter.setClassifyId(classifyId);
            mRecyclerView.setAdapter(mAdapter);
            initIndexBar();
            initFlowIndex();
            // The no-data view shows when no letter produced any rows.
            if (sortModels.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Moves and relabels the floating catalog header as the list scrolls, using the first visible
     * row and the row after it.
     */
    private class mScrollListener extends RecyclerView.OnScrollListener {
        private int mCurrentPosition = -1;
        /**
         * Taken from the catalog's measured height on each scroll-state change, so it stays 0
         * until the first state change.
         */
        private int mFlowHeight;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            mFlowHeight = catalog.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(firstPosition + 1);
            if (view != null) {
                // When the next row has view type 0 and its top is within the header's height, the
                // header is pushed up. Example: height 40 and next top 25 give Y = -15; otherwise
                // the header sits at 0.
                if (view.getTop() <= mFlowHeight && isItem(firstPosition + 1)) {
                    catalog.setY(view.getTop() - mFlowHeight);
                } else {
                    catalog.setY(0);
                }
            }
            // The text changes only when the first visible position changes, taking that row's
            // letter from sortModels.
            if (mCurrentPosition != firstPosition) {
                mCurrentPosition = firstPosition;
                catalog.setText(sortModels.get(mCurrentPosition).getSortLetters());
            }
        }

        private boolean isItem(int position) {
            // True for adapter view type 0, the type the push-up check above looks for.
            return 0 == mAdapter.getItemViewType(position);
        }
    }

}
