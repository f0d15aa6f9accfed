/*
 * Shows the products of one first-level category as swipeable tabs: a leading all-items tab, then
 * one CategoryFragment per third-level category. initData reads ids and the fromInbuy context from
 * the Intent and asks CategoryPresenter for the second-level list. When the model signals
 * TAG_CATEGORY2_SUCCESS, update builds the tabs, pager and fragments and preselects the tab whose
 * id matches the incoming id. The sort popup sends its chosen label to handler, which marks every
 * tab stale and reloads the visible one. Other tabs reload only when the pager selects them, and
 * refreshFragment turns the label into the sort and order pair the fragment loads with.
 */
package com.ellanor.sudian.ui.brand;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenmevik.mytablayout.CustomeTablayout;
import com.zenmevik.mytablayout.MyFragmentPagerAdapter;
import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Category;
import com.ellanor.sudian.model.local.CategoryModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.CategoryPresenter;
import com.ellanor.sudian.ui.search.SearchActivity;
import com.ellanor.sudian.ui.widget.OrderFliterPopupWindow;
import com.ellanor.sudian.ui.widget.ProxyDrawable;
import com.ellanor.sudian.util.BBCUtil;
import com.umeng.socialize.UMShareAPI;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CategoryProductLsitActivity extends BaseLangActivity<CategoryPresenter> {


    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.pager_content)
    ViewPager viewPager;

    @BindView(R.id.line)
    View line;

    /**
     * One fragment per tab, index-aligned with the tab titles and isNeedReArr; null until the
     * first successful category load.
     */
    private Fragment[] fragments;
    private MyFragmentPagerAdapter adapter;
    /**
     * Id of the category whose tab is preselected after loading; -1 when the Intent lacks it,
     * which then matches no tab unless a category has that id.
     */
    private long id;
    /**
     * First-level category sent with the request and reused as the id of the leading all-items
     * tab.
     */
    private long oneId;
    private String categoryName = "";
    private String withinBuyId;
    private String classifyId;

    /**
     * Per-tab flag meaning that tab's data predates the current sort label; set for every tab on a
     * sort change and cleared by refreshFragment.
     */
    private boolean[] isNeedReArr;

    private OrderFliterPopupWindow popupWindow;
    /**
     * Sort label currently applied; its starting value is the label refreshFragment maps to sort
     * "zh" with an empty order, matching the defaults below.
     */
    private String searchkey = "按综合排序";
    private String sort = "zh";
    private String order = "";
    /**
     * When true, search receives withinBuyId and classifyId, and price and profit sorts use the
     * withinbuy sort fields.
     */
    private boolean fromInbuy;

    @Override
    public int getLayoutId() {
        return R.layout.activity_category_product_lsit;
    }

    @Override
    public void initView() {
        initLoading();

        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new CategoryPresenter(this, CategoryModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // Missing long extras default to -1; a missing string extra leaves its field null.
            id = intent.getLongExtra("id", -1);
            oneId = intent.getLongExtra("oneId", -1);
            categoryName = intent.getStringExtra("categoryName");
            fromInbuy = intent.getBooleanExtra("fromInbuy", false);
            withinBuyId = intent.getStringExtra("withinBuyId");
            classifyId = intent.getStringExtra("classifyId");
        }
        initTitleBar(true, categoryName, R.mipmap.search_black, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the fromInbuy path forwards the buy context to SearchActivity; otherwise
                // search opens with no extras.
                if (fromInbuy) {
                    Intent intent = new Intent(CategoryProductLsitActivity.this, SearchActivity.class);
                    intent.putExtra("fromInbuy", true);
                    intent.putExtra("withinBuyId", withinBuyId);
                    intent.putExtra("classifyId", classifyId);
                    ActivityUtil.getInstance().start(CategoryProductLsitActivity.this, intent);
                } else {
                    Intent intent = new Intent(CategoryProductLsitActivity.this, SearchActivity.class);
                    ActivityUtil.getInstance().start(CategoryProductLsitActivity.this, intent);
                }
            }
        });
        // The presenter takes the id as a string and the flag as 1 or 0, e.g. oneId 12 with
        // fromInbuy true sends "12" and 1.
        int fromX = (fromInbuy == true ? 1 : 0);
        presenter.reqCategoryTwoAndBrandList(oneId + "", fromX);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any other notification tag is ignored.
        if ("TAG_CATEGORY2_SUCCESS".equals(arg)) {
            // This runs before adapter is replaced, so it receives the previous adapter, which is
            // null on the first load.
            CustomeTablayout.refreshTab(tabLayout, adapter, getSupportFragmentManager());
            String title = presenter.model.getCategoryName();
            setTitle(title);
            List<Category> totalList = new ArrayList<>();
            List<Category> categoryList = ((SearchModel) presenter.model).getTwoCategoryList();
            // A null list stops here after the title is set, leaving no tabs and fragments null.
            if (categoryList == null) {
                return;
            }
            // Second-level categories are not tabs themselves; their third-level children are
            // flattened in order, e.g. groups with 3 and 2 children give 5 entries before the
            // all-items tab is added.
            for (Category category : categoryList) {
                List<Category> threeList = category.getThreeCategoryList();
                totalList.addAll(threeList);
            }
            // The all-items tab carries oneId and sits at index 0, the only index whose fragment
            // gets isAll.
            Category category = new Category();
            category.setCategoryName("全部");
            category.setId(oneId);
            totalList.add(0, category);

            // All three arrays share totalList's size, so one index means the same category in
            // titles, fragments and stale flags.
            fragments = new Fragment[totalList.size()];
            isNeedReArr = new boolean[totalList.size()];
            String[] arr = new String[totalList.size()];
            for (int i = 0; i < fragments.length; i++) {
                arr[i] = totalList.get(i).getCategoryName();
                tabLayout.addTab(tabLayout.newTab());
                fragments[i] = new CategoryFragment();
                Bundle bundle = new Bundle();
                if (i == 0) {
                    bundle.putBoolean("isAll", true);
                }
                bundle.putBoolean("fromInbuy", fromInbuy);
                bundle.putString("withinBuyId", withinBuyId);
                bundle.putString("classifyId", classifyId);
                bundle.putLong("id", totalList.get(i).getId());
                fragments[i].setArguments(bundle);
            }
            adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragments);
            adapter.setmTitles(arr);
            viewPager.setAdapter(adapter);
            viewPager.addOnPageChangeListener(pageChangeListener);
            tabLayout.setupWithViewPager(viewPager);
            // reflex posts its work to the tab layout, so tab resizing happens after the tabs
            // built here are laid out.
            reflex(CategoryProductLsitActivity.this);
            // Only the first tab whose id equals id is selected; no match leaves the pager on tab
            // 0.
            for (int i = 0; i < totalList.size(); i++) {
                Category cate = totalList.get(i);
                if (id == cate.getId()) {
                    final int postion = i;
                    // The 100 ms delay puts the selection after the reflex work already posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            select(postion);
                        }
                    }, 100);

                    break;
                }
            }
        }
    }

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            changeDisplay(position);
            // A page whose flag is still set from an earlier sort change reloads with the current
            // sort as it becomes visible; the null check covers pages shown before any tabs exist.
            if (null != isNeedReArr && isNeedReArr[position]) {
                refreshFragment(position);
            }
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    /**
     * Posted to the tab layout so it runs after pending layout; it invalidates each tab view so it
     * redraws, and a tab view lacking an mTextView field ends the loop with a logged
     * NoSuchFieldException.
     */
    public void changeDisplay(final int position) {
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The TabLayout's first child is taken to be the LinearLayout holding the tab
                    // views.
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int size = mTabStrip.getChildCount();
                    for (int i = 0; i < size; i++) {
                        View mTabView = mTabStrip.getChildAt(i);
                        Class<?> mTabViewClass = mTabView.getClass();
                        Field mTabViewTextViewField = mTabViewClass.getDeclaredField("mTextView");
                        mTabViewTextViewField.setAccessible(true);
                        mTabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void select(final int position) {
        if (null != tabLayout) {
            // Out-of-range positions are ignored; selecting a tab also moves the pager through the
            // setupWithViewPager link, which fires pageChangeListener.
            if (position >= tabLayout.getTabCount()) {
                return;
            }
            tabLayout.getTabAt(position).select();
            changeDisplay(position);
        }
    }

    /**
     * Sets each tab view's width to its text's width, removes its padding, gives it equal left and
     * right margins from R.dimen.view_15dp, and installs a ProxyDrawable as the strip background.
     * Reflection reads each tab's mTextView; a missing or inaccessible field ends the pass with a
     * logged exception.
     */
    public void reflex(final Activity activity) {
        if (null != tabLayout) {
            tabLayout.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        //拿到tabLayout的mTabStrip属性
                        LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                        mTabStrip.setBackground(new ProxyDrawable(mTabStrip));
                        int size = mTabStrip.getChildCount();

                        for (int i = 0; i < size; i++) {
                            View mTabView = mTabStrip.getChildAt(i);
                            //拿到tabView的mTextView属性
                            Field mTabViewTextViewField = mTabView.getClass().getDeclaredField("mTextView");
                            mTabViewTextViewField.setAccessible(true);
                            TextView mTabViewTextView = (TextView) mTabViewTextViewField.get(mTabView);
                            mTabView.setPadding(0, 0, 0, 0);
                            //拿到tabView的宽
                            int width = mTabViewTextView.getWidth();
                            // A text view not yet laid out reports width 0, so it is measured with
                            // MeasureSpec 0 (UNSPECIFIED) both ways and its measured width used
                            // instead.
                            if (width == 0) {
                                mTabViewTextView.measure(0, 0);
                                width = mTabViewTextView.getMeasuredWidth();
                            }
                            //设置tab左右间距
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mTabView.getLayoutParams();
                            // getDimension returns pixels for the screen density and the cast
                            // truncates, e.g. 15dp at density 2.0 gives 30.
                            int dp = (int) getResources().getDimension(R.dimen.view_15dp);
                            params.width = width;
                            params.leftMargin = dp;
                            params.rightMargin = dp;
                            mTabView.setLayoutParams(params);
                            mTabView.invalidate();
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

    @OnClick({R.id.iv_select})
    public void onViewClicked() {
        boolean isVip = BBCUtil.ifBillVip(CategoryProductLsitActivity.this);

        // The popup is built on the first click with the VIP flag at that moment as 1 or 0, then
        // reused.
        if (popupWindow == null) {
            popupWindow = new OrderFliterPopupWindow(CategoryProductLsitActivity.this, isVip == true ? 1 : 0, handler);
        }
        popupWindow.showWindow(line);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            // The popup reports a choice as what 0 with the label in obj.
            if (msg.what == 0) {
                String label = (String) msg.obj;
                // Picking the label already applied only closes the popup; a new one marks every
                // tab stale and reloads the selected tab now, leaving the rest to onPageSelected.
                if (!searchkey.equals(label)) {
                    searchkey = label;
                    if (null != isNeedReArr) {
                        for (int i = 0; i < isNeedReArr.length; i++) {
                            isNeedReArr[i] = true;
                        }
                    }
                    if (null != tabLayout) {
                        refreshFragment(tabLayout.getSelectedTabPosition());
                    }
                }
                popupWindow.dismiss();
            }
        }
    };

    /**
     * Clears the tab's stale flag, maps searchkey to sort and order, and asks that tab's fragment
     * to reload. A position outside isNeedReArr, or a call before tabs exist, returns with nothing
     * changed. An unrecognised label keeps the previous sort and order. For the profit and price
     * labels fromInbuy swaps in the withinbuy fields, e.g. "价格由低到高" with fromInbuy gives sort
     * "withinbuyPrice" and order "1".
     */
    public void refreshFragment(int position) {
        if (null != isNeedReArr && position < isNeedReArr.length) {
            isNeedReArr[position] = false;
        } else {
            return;
        }
        if ("按综合排序".equals(searchkey)) {
            sort = "zh";
            order = "";
        } else if ("按热销排序".equals(searchkey)) {
            sort = "xl";
            order = "2";
        } else if ("利润由高到低".equals(searchkey)) {
            if (fromInbuy) {
                sort = "withinbuyRoyalty";
            } else {
                sort = "profit";
            }
            order = "2";
        } else if ("价格由高到低".equals(searchkey)) {
            if (fromInbuy) {
                sort = "withinbuyPrice";
            } else {
                sort = "price";
            }
            order = "2";
        } else if ("价格由低到高".equals(searchkey)) {
            if (fromInbuy) {
                sort = "withinbuyPrice";
            } else {
                sort = "price";
            }
            order = "1";
        }
        if (null != fragments && fragments.length > position) {
            ((CategoryFragment) fragments[position]).refreshData(sort, order);
        }
    }

    @Override
    public void refreshNet() {
        // Re-requests the category list and reloads every existing fragment with the current sort.
        super.refreshNet();

        int fromX = (fromInbuy == true ? 1 : 0);
        presenter.reqCategoryTwoAndBrandList(oneId + "", fromX);
        if (null != fragments && fragments.length > 0) {
            for (int i = 0; i < fragments.length; i++) {
                CategoryFragment categoryFragment = (CategoryFragment) fragments[i];
                if (null != categoryFragment) {
                    categoryFragment.refreshData(sort, order);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results also go to UMShareAPI.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        // The popup is dismissed before destruction so its window does not outlive the activity.
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
        super.onDestroy();
    }
}
