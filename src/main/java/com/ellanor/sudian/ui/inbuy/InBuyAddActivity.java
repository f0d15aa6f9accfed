/*
 * Shows one tab per activity theme returned by the presenter, each backed by its own lazily
 * created InBuyAddFragment, and lets the user search or go back. initData asks the presenter for
 * the theme list. update then builds the tabs, the fragment array and the per-tab refresh flags.
 * Selecting a tab hides every tagged fragment and shows or creates the chosen one. pos, fragments
 * and isNeedReArr are shared by the tab listener, result handling and refreshNet, which all assume
 * update has already run. A network refresh reloads the visible tab at once and marks the others
 * to reload on their next selection.
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.ProxyDrawable2;
import com.ellanor.sudian.util.BBCUtil;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Observable;

@Deprecated
public class InBuyAddActivity extends BaseLangActivity<InbuyPresenter> {

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tb_gfng)
    TabLayout tbGfng;
    @BindView(R.id.et_search)
    CleanableEditText etSearch;
    /**
     * One slot per theme, sized in update; a slot stays null until its tab is first shown.
     */
    private InBuyAddFragment fragments[];
    private List<ActivityBean> activityBeanList;
    /**
     * Index of the most recently selected tab. The tab listener updates it, and onActivityResult
     * uses it to reload that tab.
     */
    private int pos;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    /**
     * Request code shared by the search screen and the search-result screen, so a RESULT_OK return
     * from either one reloads the current tab.
     */
    private static final int REQ_INBUY_ADD = 100;
    public FragmentManager fManager;
    /**
     * Per-tab flag meaning that tab's fragment must refresh the next time it is selected. It stays
     * null until the theme list has loaded, and refreshNet relies on that to tell whether tabs
     * exist yet.
     */
    private boolean[] isNeedReArr;

    @Override
    public void initView() {
        // On API 19 and later the status bar is made translucent, so the placeholder view is sized
        // to the status bar height and given a white background.
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }
        initLoading();
        fManager = getSupportFragmentManager();
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }


    @Override
    public void initData() {
        // The wait dialog stays up until the presenter's answer comes back through update.
        showWaitDialog();
        presenter.reqInbuyThemeList();
    }

    @Override
    public void update(Observable observable, Object data) {
        // Only the theme-list result is handled here; an empty or missing list leaves the tab row
        // hidden.
        if ("reqInbuyThemeList".equals(data)) {
            activityBeanList = ((SearchModel) presenter.model).getActivityBeanList();
            if (activityBeanList != null && activityBeanList.size() > 0) {
                tbGfng.setTabMode(TabLayout.MODE_SCROLLABLE);
                tbGfng.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // Stored before the bounds check, so pos always reflects the tab the user
                        // picked.
                        pos = tab.getPosition();
                        if (activityBeanList == null || activityBeanList.size() <= pos) {
                            return;
                        }
                        setFragmentVisiable(pos);

                        // A tab that refreshNet marked stale reloads only when it becomes visible.
                        if (isNeedReArr != null && (isNeedReArr[pos])) {
                            refreshFragment(pos);
                        }

                        // Any failure while hiding the keyboard is swallowed so that it cannot
                        // interrupt tab switching.
                        try {
                            //上一个页面打开了软键盘隐藏一下
                            InputMethodManager inputManager =
                                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                            if (inputManager != null) {
                                inputManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {
                    }
                });
                // Both arrays are sized before any tab is added. Adding the first tab to an empty
                // TabLayout selects it, which runs the listener above, and that listener needs
                // fragments and isNeedReArr in place. With 4 themes, both arrays get 4 slots and
                // tab 0 is shown during the loop.
                int fs = activityBeanList.size();
                isNeedReArr = new boolean[fs];
                fragments = new InBuyAddFragment[fs];
                fManager.getFragments().clear();
                tbGfng.removeAllTabs();
                for (int i = 0; i < fs; i++) {
                    ActivityBean ab = activityBeanList.get(i);
                    tbGfng.addTab(tbGfng.newTab().setText(ab.getTitle()));
                }
                // Tab widths are adjusted only after all tabs exist, and reflex2 defers that work
                // until the tab layout has been laid out.
                reflex2();
                // Selecting a tab that is already selected fires only onTabReselected, not
                // onTabSelected, so the fragment for pos is shown explicitly on the next line.
                setSelect(0);
                setFragmentVisiable(pos);
                ll_tab.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setSelect(int index) {
        if (tbGfng != null) {
            // An index at or beyond the tab count is ignored.
            if (index < tbGfng.getTabCount()) {
                TabLayout.Tab tabAt = tbGfng.getTabAt(index);
                tabAt.select();
            }
        }
    }

    /**
     * Reshapes each tab so its width matches its label. The strip gets a ProxyDrawable2
     * background, each label is cut to one line with an ending ellipsis, tab padding is removed,
     * and left and right margins come from view_toview_two. The label is read through the tab
     * view's private mTextView field, so a missing field or an access failure is printed and the
     * remaining tabs stay unchanged.
     */
    public void reflex2() {
        if (tbGfng != null) {
            // Posting runs the loop after the pending layout pass, when the tab views exist and
            // may already have widths.
            tbGfng.post(new Runnable() {
                @Override
                public void run() {
                    // 代码走到这里意味着已经加载完毕。。
                    try {
                        LinearLayout mTabStrip = (LinearLayout) tbGfng.getChildAt(0);
                        mTabStrip.setBackgroundDrawable(new ProxyDrawable2(mTabStrip));

                        for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                            View tabView = mTabStrip.getChildAt(i);
                            //拿到tabView的mTextView属性
                            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                            mTextViewField.setAccessible(true);

                            TextView mTextView = (TextView) mTextViewField.get(tabView);
                            mTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
                            mTextView.setSingleLine(true);
                            tabView.setPadding(0, 0, 0, 0);

                            //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                            int width = 0;
                            width = mTextView.getWidth();
                            // A label that has not been laid out yet reports width 0. measure(0,
                            // 0) passes UNSPECIFIED specs for both dimensions, so the measured
                            // width is the text's natural width.
                            if (width == 0) {
                                mTextView.measure(0, 0);
                                width = mTextView.getMeasuredWidth();
                            }

                            //设置tab左右间距  注意这里不能使用Padding because 父容器设置了fill

                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                            params.width = width;
                            params.leftMargin = (int) getResources().getDimension(R.dimen.view_toview_two);
                            params.rightMargin = (int) getResources().getDimension(R.dimen.view_toview_two);
                            tabView.setLayoutParams(params);

                            tabView.invalidate();
                        }

                    } catch (NoSuchFieldException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }

                }
            });

        }
    }


    /**
     * Hides every fragment tagged tag0 through tagN-1, then shows the one for position. On first
     * use it creates that fragment with its ActivityBean under the argument key "tag" and adds it
     * to fl_content. Requires activityBeanList and fragments from update, and position must be
     * below the list size.
     */
    public void setFragmentVisiable(int position) {
        if (fManager == null)
            fManager = getSupportFragmentManager();
        int index = 0;
        for (; index < activityBeanList.size(); index++) { //此处只隐藏
            Fragment fragment = (Fragment) fManager.findFragmentByTag("tag" + index);
            if (fragment != null)
                fManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
        //执行显示动作
        Fragment fragment = (Fragment) fManager.findFragmentByTag("tag" + position);
        if (fragment == null) {
            fragments[position] = new InBuyAddFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("tag", activityBeanList.get(position));
            fragments[position].setArguments(bundle);
            fManager.beginTransaction()
                    .add(R.id.fl_content, fragments[position], "tag" + position)
                    .commitAllowingStateLoss();
            // Runs the add right away, so a later findFragmentByTag for this tag finds the
            // fragment instead of creating a duplicate.
            fManager.executePendingTransactions();
        }
        if (fragment != null) {
            fManager.beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
        }
    }

    /**
     * Tapping the search box opens SearchActivity with fromInbuy set to true instead of editing
     * the text in place.
     */
    @OnClick(R.id.et_search)
    public void clickInbuySearch() {
        Intent it = new Intent(this, SearchActivity.class);
        it.putExtra("fromInbuy", true);
        ActivityUtil.getInstance().startResult(this, it, REQ_INBUY_ADD);
    }

    @OnClick(R.id.tv_cancel)
    public void clickSearch() {
        etSearch.clearFocus();
        // The text is trimmed, so input made only of spaces counts as empty and triggers the
        // prompt toast.
        String words = etSearch.getText().toString().trim();
        if (BBCUtil.isEmpty(words)) {
            ToastUtil.show(this, "请输入关键词");
            return;
        }
        Intent it = new Intent(this, InbuySearchResultActivity.class);
        it.putExtra("key", words);
        ActivityUtil.getInstance().startResult(this, it, REQ_INBUY_ADD);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a RESULT_OK return reloads the tab at pos. If that tab was never shown, its
        // fragment slot is null and nothing is reloaded.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_INBUY_ADD:
                    if (fragments[pos] != null)
                        fragments[pos].initData();
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    @OnClick(R.id.lang_ll_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    protected void goBack() {
        // Leaving always reports RESULT_OK with no data to the screen that started this one.
        ActivityUtil.getInstance().exitResult(InBuyAddActivity.this, null, RESULT_OK);
    }


    /**
     * Marks every tab stale; it does nothing before the theme list has loaded.
     */
    public void setRefreshState() {
        if (isNeedReArr != null) {
            for (int i = 0; i < isNeedReArr.length; i++) {
                isNeedReArr[i] = true;
            }
        }
    }

    /**
     * Passing -1 means the currently selected tab. The stale flag is cleared before the reload, so
     * the next selection of this tab does not reload it again.
     */
    public void refreshFragment(int number) {
        if (number == -1) {
            number = tbGfng.getSelectedTabPosition();
        }
        isNeedReArr[number] = false;
        if (fragments != null && fragments.length > number)
            fragments[number].refreshNet();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_add;
    }

    /**
     * When tabs already exist, every tab is marked stale and the selected one reloads at once,
     * which clears its flag. For example, with 3 tabs and tab 1 selected, the flags go from all
     * true to true, false, true, and tabs 0 and 2 reload when they are next picked. Before the
     * first load succeeds, the theme list is requested again instead.
     */
    @Override
    public void refreshNet() {
        super.refreshNet();
        if (isNeedReArr != null) {
            setRefreshState();
            refreshFragment(tbGfng.getSelectedTabPosition());
        } else {
            showWaitDialog();
            presenter.reqInbuyThemeList();
        }
    }
}
