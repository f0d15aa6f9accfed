/*
 * Shows a first-level category list beside a container that holds one ClassifyCategoryFragment for
 * the selected row. initData requests the list; when ClassifyModel reports TAG_CLASSIFY1_SUCCESS,
 * update puts an entry named "品牌墙" with id -1 first, builds one fragment per entry and shows the
 * first. Messages with what 1 on handler, which is given to Category1Adapter, swap the shown
 * fragment and record its position in currIndex. The fragments call goNext and goPrevious to have
 * the adapter select the neighbouring row.
 */
package com.ellanor.sudian.ui.brand;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.Category1Adapter;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.ClassifyModel;
import com.ellanor.sudian.myinterface.ClassNextI;
import com.ellanor.sudian.presenter.ClassifyPresenter;
import com.ellanor.sudian.ui.search.SearchActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ClassifyActivity extends BaseLangActivity<ClassifyPresenter> implements ClassNextI {

    /**
     * Set in initView, so initView must run before update or handler use it.
     */
    private FragmentManager fManager;
    private ClassifyCategoryFragment[] fragments;
    /**
     * Position of the fragment now in mContainer; goNext and goPrevious step from it.
     */
    private int currIndex;
    private Category1Adapter categoryAdapter;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    @BindView(R.id.lang_iv_back)
    ImageView lang_iv_back;
    @BindView(R.id.listview)
    ListView listview;
    @Override
    public int getLayoutId() {
        return R.layout.activity_classify;
    }

    @Override
    public void initView() {
        initLoading();
        mStatusBar.setVisibility(View.GONE);

        // From KitKat on, the status bar is made translucent, so mStatusBar becomes a white spacer
        // exactly the status bar's height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
            params.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(params);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }

        fManager = getSupportFragmentManager();
    }

    @Override
    public void initPresenter() {
        presenter = new ClassifyPresenter(this, ClassifyModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqCategoryList(0);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("TAG_CLASSIFY1_SUCCESS".equals(arg) && o instanceof ClassifyModel) {
            // Only a reload, when fragments already exist, calls CustomeTablayout.refreshFragment
            // before the array is replaced.
            if (null != fragments && fragments.length > 0) {
                CustomeTablayout.refreshFragment(fManager);
            }

            ClassifyModel model = (ClassifyModel) o;
            List<Category> list = new ArrayList<>();

            // This entry is always first, so the list is never empty and fragment 0 is its page.
            Category template = new Category();
            template.setId(-1L);
            template.setCategoryName("品牌墙");
            list.add(template);
            list.addAll(model.getCategoryList());

            fragments = new ClassifyCategoryFragment[list.size()];
            for (int i = 0; i < fragments.length; i++) {
                fragments[i] = new ClassifyCategoryFragment();
                fragments[i].setClassNextI(this);
                Bundle bundle = new Bundle();
                bundle.putLong("id", list.get(i).getId());
                // Each fragment learns its place: 0 for the first, -1 for the last, 1 between; the
                // last check wins, so a lone entry gets -1 and three entries get 0, 1, -1.
                if (i == (fragments.length - 1)) {
                    bundle.putInt("index", -1);
                } else if (i > 0) {
                    bundle.putInt("index", 1);
                } else {
                    bundle.putInt("index", 0);
                }
                bundle.putString("categoryName", list.get(i).getCategoryName());
                fragments[i].setArguments(bundle);
            }

            categoryAdapter = new Category1Adapter(this, list, handler);
            listview.setAdapter(categoryAdapter);

            if (list.size() > 0) {
                // commitAllowingStateLoss lets the swap proceed after state was saved, at the risk
                // of it not being restored.
                fManager.beginTransaction().replace(R.id.mContainer, fragments[0]).commitAllowingStateLoss();
                currIndex = 0;
            }
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // arg2 carries the row position and must be a valid index into fragments.
                fManager.beginTransaction().replace(R.id.mContainer, fragments[msg.arg2]).commitAllowingStateLoss();
                currIndex = msg.arg2;
            }
        }
    };

    @OnClick({R.id.lang_ll_back})
    public void back() {
        goBack();
    }

    @OnClick(R.id.ll_search)
    public void goSearch() {
        Intent intent = new Intent(this, SearchActivity.class);
        ActivityUtil.getInstance().start(ClassifyActivity.this, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lang_iv_back.getDrawable().setAlpha(255);
    }

    @Override
    public void refreshNet() {
        // Re-requests the list, whose success rebuilds the fragments, and reloads each existing
        // one meanwhile.
        super.refreshNet();

        presenter.reqCategoryList(0);
        if (null != fragments && fragments.length > 0) {
            for (ClassifyCategoryFragment categoryFragment : fragments) {
                if (null != categoryFragment) {
                    categoryFragment.refreshData();
                }
            }
        }
    }

    @Override
    public void goNext() {
        // At the last row nothing happens; fragments must already be built before this is called.
        if (currIndex + 1 < fragments.length) {
            categoryAdapter.setPostion(currIndex + 1);
        }
    }

    @Override
    public void goPrevious() {
        // At the first row nothing happens.
        if (currIndex - 1 >= 0) {
            categoryAdapter.setPostion(currIndex - 1);
        }
    }
}
