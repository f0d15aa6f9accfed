/*
 * Builds a list of refund-post entries grouped under letter headers, with a side index bar and a
 * floating letter label over the list. initData shows a wait dialog and asks OrderPresenter for
 * the list. When the model notifies "reqRefundPostList", update sorts the letter map and flattens
 * it into sortModels, one header row followed by that letter's posts. It then hands this list to
 * SelectPostAdapter, the index bar and the label's scroll listener. sortModels is shared state:
 * the index bar scans it for a letter's position and the label reads letters by adapter position,
 * so it must stay in the adapter's row order.
 */
package com.ellanor.sudian.ui.orderefund;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.SelectPostAdapter;
import com.ellanor.sudian.model.api.RefundPost;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.model.local.SortModel;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.widget.pysortlist.IndexBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;
import java.util.Observable;

public class SelectPostActivity extends BaseLangActivity<OrderPresenter> {
    @BindView(R.id.rv)
    RecyclerView mRecyclerView;
    private SelectPostAdapter mAdapter;
    @BindView(R.id.catalog)
    TextView catalog;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.indexbar)
    IndexBar mIndexBar;
    /**
     * Flattened rows in display order, rebuilt on each list notification; the index bar and scroll
     * listener read its indices as adapter positions.
     */
    private List<SortModel> sortModels=new ArrayList<>();

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;//空列表
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;//空列表
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;//空列表



    @Override
    public void initView() {
        // Prepare the empty-state text and image now; rl_nodata itself is shown or hidden in
        // update once the list arrives.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂时没有相关品牌噢~");
        iv_no_data.setImageResource(R.mipmap.nobrand);
        initTitleBar("填写退货物流信息");
        initRecyclerView();
    }

    //对map进行排序
    private LinkedHashMap<String, List<RefundPost>> sortMap(LinkedHashMap<String, List<RefundPost>> map) {
        // Copy the entries so they can be reordered; a LinkedHashMap keeps insertion order, so
        // re-inserting them in sorted order yields a map that iterates sorted.
        List<Entry<String, List<RefundPost>>> entryList = new ArrayList<Entry<String, List<RefundPost>>>(map.entrySet());
        Collections.sort(entryList, new Comparator<Entry<String, List<RefundPost>>>() {
            @Override
            public int compare(Entry<String, List<RefundPost>> m, Entry<String, List<RefundPost>> n) {
                // Plain String.compareTo, so the order is case-sensitive by UTF-16 code unit: keys
                // "C","A","B" come out "A","B","C", and "a" sorts after "Z".
                return m.getKey().compareTo(n.getKey());
            }
        });

        LinkedHashMap<String, List<RefundPost>> result = new LinkedHashMap<>();
        for (Entry<String, List<RefundPost>> entry : entryList) {
            result.put(entry.getKey(), entry.getValue());
        }
        return result;
    }

    /**
     * Running sum of negated dy from the visibility listener; it returns to 0 once the list is
     * scrolled back by as much as it moved down.
     */
    private int totalDy=0;

    //点击索引栏时滚动到对应字母的第一项
    private void initIndexBar() {
        mIndexBar.setOnIndexChangedListener(new IndexBar.OnIndexChangedListener() {
            @Override
            public void onIndexChanged(String index) {
                // Linear scan for the first row with the chosen letter; update places each
                // letter's header before its posts, so the match is the header row. If no row
                // matches, the list does not move.
                for (int i = 0; i < sortModels.size(); i++) {
                    String indexStr=sortModels.get(i).getSortLetters();
                    if (index.equals(indexStr)) {
                        // Offset 0 pins that row to the top edge of the list.
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    private void initFlowIndex(){
        // Adds the listener that moves and relabels the floating catalog view.
        mRecyclerView.addOnScrollListener(new mScrollListener());
        if(sortModels.size()>0){
            // Seed the label with the first letter but keep it hidden until the user scrolls down.
            catalog.setText(sortModels.get(0).getSortLetters());
            catalog.setVisibility(View.GONE);
        }
    }



    private void initRecyclerView(){
        layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // This listener only controls the label's visibility; mScrollListener handles its position
        // and text.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive while scrolling down, so totalDy goes negative; scrolling down 30
                // and then up 30 gives -30, then 0.
                totalDy=totalDy-dy;
                if(dy>0){
                    catalog.setVisibility(View.VISIBLE);
                }else{
                    // Hide the label only when back at the starting offset, where totalDy is 0.
                    if(totalDy==0){
                        catalog.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_post;
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqRefundPostList();

    }

    @Override
    public void update(Observable o, Object arg) {
        if("reqRefundPostList".equals(arg)){
            // Keys are sorted first, so headers and index letters come out in ascending order.
            LinkedHashMap<String, List<RefundPost>> map=sortMap(((OrderModel) presenter.model).getPostMap());
            sortModels.clear();
            String[] indexs=new String[map.keySet().size()];
            int i=0;
            for (String letter : map.keySet()) {
                List<RefundPost> list=map.get(letter);
                // Letters with a null or empty list get no header, no index entry and no rows;
                // {A:[p1,p2], B:[]} becomes header A, p1, p2.
                if(list!=null && list.size()>0){
                    indexs[i]=letter;
                    i++;
                    SortModel model = new SortModel();
                    model.setSortLetters(letter);
                    // Marks header rows; post rows also carry the letter, so the floating label
                    // can show it for any first visible row.
                    model.setIndex(true);
                    sortModels.add(model);
                    for (RefundPost vm : list) {
                        SortModel sortModel = new SortModel();
                        sortModel.setPost(vm);
                        sortModel.setSortLetters(letter);
                        sortModels.add(sortModel);
                    }
                }
            }
            mIndexBar.setIndexs(indexs);
            // A new adapter is built on every notification instead of updating the previous one.
            mAdapter=new SelectPostAdapter(this,sortModels);
            mRecyclerView.setAdapter(mAdapter);
            // The index bar and floating label are wired only after sortModels and the adapter are
            // set, since both read them.
            initIndexBar();
            initFlowIndex();
            if(sortModels.size()>0){
                rl_nodata.setVisibility(View.GONE);
            }else{
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }


    private class mScrollListener extends RecyclerView.OnScrollListener {
        /**
         * Height of the catalog label, refreshed on each scroll-state change; it stays 0 until the
         * first state change.
         */
        private int mFlowHeight;
        private int mCurrentPosition = -1;

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            mFlowHeight = catalog.getMeasuredHeight();
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Inspect the row just below the first visible one to decide whether it is pushing the
            // label up.
            int firstPosition = layoutManager.findFirstVisibleItemPosition();
            View view = layoutManager.findViewByPosition(firstPosition + 1);
            if (view != null) {
                // When that row is of view type 0 and its top has entered the label's height,
                // shift the label up by the overlap: height 40 and top 25 give delta -15.
                if (view.getTop() <= mFlowHeight && isItem(firstPosition + 1)) {
                    int delta = view.getTop() - mFlowHeight;
                    catalog.setY(delta);
                } else {
                    catalog.setY(0);
                }
            }

            // Change the text only when the first visible position changes, using that row's
            // letter.
            if (mCurrentPosition != firstPosition) {
                mCurrentPosition = firstPosition;
                catalog.setText(sortModels.get(mCurrentPosition).getSortLetters());
            }
        }

        private boolean isItem(int position) {
            // View type 0 as reported by SelectPostAdapter.
            return mAdapter.getItemViewType(position) == 0;
        }
    }
}
