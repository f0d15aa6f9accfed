/*
 * Shows a vertical list of group-buy items with pull-to-refresh and an empty-state panel. initView
 * sets up the list, its spacing and the refresh header, and initPresenter creates a GroupPresenter
 * backed by GroupModel. initData and refreshNet show a wait dialog and call
 * presenter.reqGroupList. The presenter reports back through update with the tag "reqGroupList".
 * update then creates the adapter once, passes new data to it on later calls, or shows the empty
 * panel.
 */
package com.ellanor.sudian.ui.group;

import android.animation.ObjectAnimator;
import android.graphics.Rect;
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
import com.ellanor.sudian.adapter.GroupAdapter;
import com.ellanor.sudian.model.local.GroupModel;
import com.ellanor.sudian.presenter.GroupPresenter;
import com.ellanor.sudian.ui.widget.swipe.RefreshLayout;

import java.util.Observable;

/**
 * 团购页面
 */
public class CzGroupFragment extends BaseLangFragment<GroupPresenter> {

    /**
     * These fields are filled by CzGroupFragment_ViewBinding and become null after its unbind.
     */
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


    /**
     * Stays null until the first non-empty list arrives; after that the same adapter is reused and
     * given new data.
     */
    private GroupAdapter adapter;
    /**
     * Spins the loading icon in the refresh header from 0 to 360 degrees; each pull-to-refresh
     * hands it to sw_group.startAnim.
     */
    private ObjectAnimator animator;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_cz_group;
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvGroupList.setLayoutManager(layoutManager);

        rvGroupList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a gap of design_10dp above every item, the first one included; the float
                // dimension is truncated to int.
                outRect.top = (int) CzGroupFragment.this.getResources().getDimension(R.dimen.design_10dp);
            }
        });

        View header = LayoutInflater.from(activity).inflate(R.layout.include_loading, null);
        animator = ObjectAnimator.ofFloat(header.findViewById(R.id.iv_loading_top),
                "rotation", 0f, 360f);
        sw_group.setRefreshHeader(header);
        if (sw_group != null){
            // A pull starts the spinner and asks for the list again; the result comes back through
            // update, which ends the refresh.
            sw_group.setRefreshListener(new RefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    sw_group.startAnim(animator);
                    presenter.reqGroupList();
                }
            });
        }

        // Only the text and image are set here; whether the empty panel shows is decided in
        // update.
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂无拼团商品～");
        iv_no_data.setImageResource(R.mipmap.order_no_data);
    }

    @Override
    public void initPresenter() {
        presenter = new GroupPresenter(this,activity,GroupModel.class);
    }

    @Override
    public void initData() {
        activity.showWaitDialog();
        presenter.reqGroupList();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Called before the tag check, so any notification ends a running pull-to-refresh, not
        // only the list result.
        sw_group.refreshComplete();
        if ("reqGroupList".equals(data)){
            // A null or empty list shows the empty panel but leaves the adapter untouched. For
            // example, a first result of three items creates the adapter, and a later empty result
            // shows rl_nodata over the old three items.
            if (((GroupModel)presenter.model).getGroupList() != null
                    && ((GroupModel)presenter.model).getGroupList().size() > 0){
                rl_nodata.setVisibility(View.GONE);
                if (adapter == null){
                    adapter = new GroupAdapter(activity, ((GroupModel)presenter.model).getGroupList(),presenter);
                    rvGroupList.setAdapter(adapter);
                }else{
                    adapter.setData(((GroupModel)presenter.model).getGroupList());
                }
            }else{
                rl_nodata.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does nothing until update has created the adapter from a non-empty list.
     */
    public void setTime() {
        if (adapter != null){
            adapter.settime();
        }
    }

    public void notifyDataSetChanged() {
        if (adapter != null){
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshNet() {
        // Returns without a request when the fragment has no activity, since both the wait dialog
        // and the presenter's context come from it.
        if (activity == null){
            return;
        }
        activity.showWaitDialog();
        presenter.reqGroupList();
    }
}
