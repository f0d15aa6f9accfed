/*
 * Shows brands grouped by first letter, with pinned letter headers and a side letter index.
 * initView builds a centred letter overlay, wires the side bar to scroll to a letter's header, and
 * attaches the adapter. initData asks the presenter for the brand list. update rebuilds the shared
 * itemList from the model's map when the success tag arrives. BrandSectionAdapter renders that
 * same list, where each String entry is a header row and each Brand entry is a row that opens the
 * brand's detail page.
 */
package com.ellanor.sudian.ui.home;

import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.Brand;
import com.ellanor.sudian.model.local.BrandModel;
import com.ellanor.sudian.presenter.BrandPresenter;
import com.ellanor.sudian.ui.brand.BrandDetialActivity;
import com.ellanor.sudian.ui.brand.BrandSearchActivity;
import com.ellanor.sudian.ui.widget.PinnedSectionListView;
import com.ellanor.sudian.ui.widget.pysortlist.SideBar;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Observable;

/**
 * 品牌街：品牌按首字母分组，分组标题吸顶，右侧字母索引，点击品牌进入品牌详情
 */
public class BrandFragment extends BaseLangFragment<BrandPresenter> {

    /**
     * 品牌表的分组(首字母)顺序，品牌搜索结果也按这个顺序排
     */
    public static String[] keys = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P",
            "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    @BindView(R.id.fl_content)
    FrameLayout frameLayout;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.lv_brand_list)
    PinnedSectionListView pinnedSectionListView;

    /**
     * 列表的每一行：String是分组字母，Brand是品牌
     */
    private List<Object> itemList = new ArrayList<>();
    /**
     * Created in initView, so it must exist before update calls notifyDataSetChanged.
     */
    private BrandSectionAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_brand;
    }

    @Override
    public void initPresenter() {
        presenter = new BrandPresenter(this, activity, BrandModel.class);
    }

    @Override
    public void initView() {
        //选中的字母显示在列表中间
        TextView tvLetter = new TextView(activity);
        tvLetter.setTextSize(30);
        tvLetter.setTextColor(getResources().getColor(R.color.colorWhite));
        tvLetter.setBackgroundColor(getResources().getColor(R.color.colorRedMain));
        tvLetter.setGravity(Gravity.CENTER);
        tvLetter.setVisibility(View.INVISIBLE);
        // Overlay side in pixels is 70dp: for example, a density of 2.0 gives a 140 by 140 square,
        // centred in frameLayout and kept invisible until the side bar uses it.
        int size = (int) (getResources().getDisplayMetrics().density * 70);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(size, size, Gravity.CENTER);
        frameLayout.addView(tvLetter, params);
        sidrbar.setTextView(tvLetter);
        sidrbar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Headers are stored as the plain key strings, so indexOf finds the header row for
                // the touched letter; a letter with no brands has no header, gives -1, and the
                // list does not move.
                int position = itemList.indexOf(s);
                if (position >= 0) {
                    pinnedSectionListView.setSelection(position);
                }
            }
        });

        adapter = new BrandSectionAdapter();
        pinnedSectionListView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        activity.showWaitDialog();
        // The list stays empty until update receives TAG_BRAND_SUCCESS for this request.
        presenter.reqBrandList("");
    }

    @Override
    public void update(Observable o, Object arg) {
        // Any other notification leaves itemList and the adapter unchanged.
        if (BrandPresenter.TAG_BRAND_SUCCESS.equals(arg)) {
            LinkedHashMap<String, List<Brand>> brandMap = presenter.model.getBrandMap();
            // Cleared first so a repeated success does not duplicate rows; a null map leaves the
            // list empty.
            itemList.clear();
            if (brandMap != null) {
                // Walks keys, not the map, so groups follow the A–Z then # order and map entries
                // under any other key are never shown. Example: a map of B to [b1, b2] and A to
                // [a1] yields [A, a1, B, b1, b2]; empty groups get no header.
                for (String key : keys) {
                    List<Brand> brands = brandMap.get(key);
                    if (brands != null && brands.size() > 0) {
                        itemList.add(key);
                        itemList.addAll(brands);
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.tv_search)
    public void goSearchBrand() {
        Intent intent = new Intent(activity, BrandSearchActivity.class);
        ActivityUtil.getInstance().start(activity, intent);
    }

    /**
     * 分组字母行(吸顶)和品牌行
     */
    private class BrandSectionAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter {
        /**
         * Both values must stay within 0 and getViewTypeCount minus one, because ListView recycles
         * views per type.
         */
        private static final int TYPE_INDEX = 0;
        private static final int TYPE_BRAND = 1;

        @Override
        public int getCount() {
            return itemList.size();
        }

        @Override
        public Object getItem(int position) {
            return itemList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            // The type comes from the entry's class, the same test getView uses, so a recycled
            // convertView always has the matching layout.
            return itemList.get(position) instanceof String ? TYPE_INDEX : TYPE_BRAND;
        }

        @Override
        public boolean isItemViewTypePinned(int viewType) {
            return viewType == TYPE_INDEX;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Object item = itemList.get(position);
            if (item instanceof String) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_sort_index, parent, false);
                }
                TextView tv_sort_index = convertView.findViewById(R.id.tv_sort_index);
                tv_sort_index.setText((String) item);
                // Header rows have no click action, even when the recycled view is reused.
                convertView.setOnClickListener(null);
                return convertView;
            }
            if (convertView == null) {
                convertView = LayoutInflater.from(activity).inflate(R.layout.adapter_brand_item, parent, false);
            }
            final Brand brand = (Brand) item;
            TextView tv_brand_name = convertView.findViewById(R.id.tv_brand_name);
            ImageView iv_brand_logo = convertView.findViewById(R.id.iv_brand_logo);
            tv_brand_name.setText(brand.getBrandName());
            ImageLoadUtils.doLoadImageUrlFitCenter(iv_brand_logo, brand.getBrandLogo());
            // A fresh listener on every bind, because a recycled row must open the brand it
            // currently shows; that brand is captured through the final local.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(activity, BrandDetialActivity.class);
                    // The detail screen receives the brand id under the key "id".
                    intent.putExtra("id", brand.getId());
                    ActivityUtil.getInstance().start(activity, intent);
                }
            });
            return convertView;
        }
    }
}
