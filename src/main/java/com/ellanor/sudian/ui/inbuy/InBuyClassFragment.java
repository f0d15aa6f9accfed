/*
 * Category browser used in the buy section: a category list on the left and a container that shows
 * one ClassifyCategoryFragment per list entry. initData reads withinBuyId and classifyId from the
 * arguments and asks for the level-1 categories. When the model reports TAG_CLASSIFY1_SUCCESS,
 * update puts a fixed brand-wall entry first and builds one fragment per entry with its id, a
 * position marker and the buy parameters. It then shows the first fragment. A selection arrives as
 * handler message 1, which swaps the shown fragment and records currIndex; goNext and goPrevious
 * move from that index.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.Category1Adapter;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.ClassifyModel;
import com.ellanor.sudian.myinterface.ClassNextI;
import com.ellanor.sudian.presenter.ClassifyPresenter;
import com.ellanor.sudian.ui.brand.ClassifyCategoryFragment;
import com.ellanor.sudian.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class InBuyClassFragment extends BaseLangFragment<ClassifyPresenter> implements ClassNextI{

	@BindView(R.id.listview)
	ListView listview;

	private Category1Adapter categoryAdapter;
	/**
	 * Indexed the same way as the adapter's list, so position i in the list shows fragments[i].
	 */
	private ClassifyCategoryFragment[] fragments;
	
	private FragmentManager fManager;
	/**
	 * Index of the fragment now in mContainer; changed only when a fragment is swapped in.
	 */
	private int currIndex;
	private String withinBuyId,classifyId;

    @Override
	public void initView() {
        fManager = getChildFragmentManager();
	}

	@Override
	public void initPresenter() {
        presenter = new ClassifyPresenter(this, (BaseLangActivity) getActivity(), ClassifyModel.class);
	}

	@Override
	public void initData() {
		Bundle bundle = getArguments();
		if(bundle != null){
			withinBuyId = bundle.getString("withinBuyId");
			classifyId = bundle.getString("classifyId");
		}

		activity.showWaitDialog();
        presenter.reqCategoryList(1);
	}

	@Override
	public void update(Observable o, Object arg) {
        // Both the tag and the source type must match, so tags from other observables are ignored.
        if ("TAG_CLASSIFY1_SUCCESS".equals(arg) && o instanceof ClassifyModel) {
            if (fragments != null && fragments.length > 0)
                CustomeTablayout.refreshFragment(fManager);
            ClassifyModel model = (ClassifyModel) o;
            List<Category> categoryLogList = new ArrayList<Category>();
            // A synthetic first entry with id -1 stands for the brand wall, placed before the
            // server categories.
            Category category = new Category();
            category.setId(-1L);
            category.setCategoryName("品牌墙");
            categoryLogList.add(category);
            categoryLogList.addAll(model.getCategoryList());

            fragments = new ClassifyCategoryFragment[categoryLogList.size()];
            for(int i=0;i<fragments.length;i++){
                fragments[i] = new ClassifyCategoryFragment();
                fragments[i].setClassNextI(this);
                Bundle bundle = new Bundle();
                bundle.putLong("id", categoryLogList.get(i).getId());
                // Marker: 0 for the first entry, -1 for the last, 1 otherwise. With 3 entries that
                // gives 0, 1, -1. With only the brand wall, entry 0 is also last and gets -1,
                // because this check runs first.
                if (i == fragments.length-1) {
                    bundle.putInt("index", -1);
                } else if(i>0){
                    bundle.putInt("index", 1);
                }else{
                    bundle.putInt("index", 0);
                }
                bundle.putString("categoryName", categoryLogList.get(i).getCategoryName());
                bundle.putBoolean("fromInbuy",true);
                //进入权益活动传入的参数
                bundle.putString("withinBuyId", withinBuyId);
                bundle.putString("classifyId"	, classifyId);
                fragments[i].setArguments(bundle);
            }
            categoryAdapter = new Category1Adapter(getActivity(), categoryLogList, handler);
            listview.setAdapter(categoryAdapter);

            // The list holds at least the brand-wall entry, so the first fragment is shown and the
            // index reset to 0 after each load.
            if(categoryLogList.size() > 0){
                // commitAllowingStateLoss does not throw if the state was already saved, but the
                // swap can then be lost on restore.
                fManager.beginTransaction().replace(R.id.mContainer, fragments[0]).commitAllowingStateLoss();
                currIndex = 0;
            }
        }
	}

	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case 1:
					// msg.arg2 is taken as an index into fragments; a value outside the array
					// would throw.
					fManager.beginTransaction().replace(R.id.mContainer, fragments[msg.arg2]).commitAllowingStateLoss();
					currIndex = msg.arg2;
					break;
			}
		}
	};
	
	@OnClick(value={R.id.ll_search,R.id.et_search})
	public void goSearch() {
		Intent intent = new Intent(activity, SearchActivity.class);
		intent.putExtra("fromInbuy",true);
		intent.putExtra("withinBuyId", withinBuyId);
		intent.putExtra("classifyId"	, classifyId);
		// Passes the buy parameters on so the search stays in the same buy context; started with
		// request code 100.
		ActivityUtil.getInstance().startResult(activity, intent,100);
	}
	
	/** 左移效果 */
	@Override
	public void goNext() {
		// Only asks the adapter to select the next position; currIndex itself changes when handler
		// case 1 runs.
		if(currIndex + 1 < fragments.length)
			categoryAdapter.setPostion(currIndex + 1);
	}
	
	/** 右移效果 */
	@Override
	public void goPrevious(){
		if(currIndex -1 >= 0)
			categoryAdapter.setPostion(currIndex -1);
	}

    /**
     * Requests the categories again, which rebuilds fragments in update, and meanwhile refreshes
     * the fragments that already exist.
     */
    public void refreshNet() {
        if (presenter != null)
            presenter.reqCategoryList(1);
        if (fragments != null && fragments.length > 0)
            for (ClassifyCategoryFragment fragment : fragments)
                if (fragment != null)fragment.refreshData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_in_buy_class;
    }
}
