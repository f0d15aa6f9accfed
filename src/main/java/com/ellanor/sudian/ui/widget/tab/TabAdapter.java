/*
 * Supplies tab data as LimitTimeBean items and the content views shown for them.
 */
package com.ellanor.sudian.ui.widget.tab;

import android.view.View;

import com.ellanor.sudian.model.api.LimitTimeBean;

import java.util.List;

public abstract class TabAdapter{
    public abstract List<LimitTimeBean> getTabItems();
    public abstract List<View> getContentViews();
}
