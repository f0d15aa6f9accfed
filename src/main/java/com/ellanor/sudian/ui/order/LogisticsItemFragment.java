/*
 * Shows the tracking details for one shipment from values passed in the fragment's arguments. The
 * values are a list of LogisticsBean entries, a carrier phone number and a tracking number.
 * initData reads all three and fills the header views. It takes the status label and carrier name
 * from the first list entry and hands the whole list to a LogisticsAdapter. Two click handlers
 * then use the stored strings: one copies the tracking number to the clipboard and one opens the
 * dialer with the carrier phone.
 */
package com.ellanor.sudian.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.LogisticsAdapter;
import com.ellanor.sudian.model.api.LogisticsBean;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class LogisticsItemFragment extends BaseLangFragment {

    @BindView(R.id.lv_logistics)
    ListView lv_logistics;
    /**
     * Tracking entries from the arguments. Only element 0 drives the status label and carrier
     * name, while the whole list feeds the adapter.
     */
    private List<LogisticsBean> logisticsBeanList;
    @BindView(R.id.tv_logistics_state)
    TextView tv_logistics_state;
    @BindView(R.id.tv_logistics_name)
    TextView tv_logistics_name;
    @BindView(R.id.tv_logistics_no)
    TextView tv_logistics_no;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    /**
     * Carrier phone and tracking number from the arguments. Either may be null or empty, and each
     * click handler returns early when its string is empty.
     */
    private String logisticsMobile,postId;
    @BindView(R.id.ll_bohao)
    LinearLayout ll_bohao;
    private LogisticsAdapter logisticsAdapter;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_logistics_item;
    }

    /**
     * These lifecycle hooks are left empty: the fragment has no presenter, does all its setup in
     * initData and ignores Observable notifications.
     */
    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // getArguments() must be non-null or this line throws. A missing key yields null rather
        // than an exception. The raw ArrayList cast requires the serialized value to be an
        // ArrayList, or a ClassCastException follows.
        logisticsBeanList = (ArrayList) getArguments().getSerializable("logisticsBeanList");
        logisticsMobile = getArguments().getString("logisticsMobile");
        postId = getArguments().getString("postId");

        // Visibility is set in both branches, so the dial row's state is decided here and not by
        // the layout default.
        if (!BBCUtil.isEmpty(logisticsMobile)) {
            tv_tel.setText(logisticsMobile);
            ll_bohao.setVisibility(View.VISIBLE);
        } else {
            ll_bohao.setVisibility(View.GONE);
        }

        // With no tracking number the text view keeps whatever the layout gives it.
        if (!BaseLangUtil.isEmpty(postId)) {
            tv_logistics_no.setText(postId);
        }

        // A null or empty list skips this whole block. The status and carrier name stay as the
        // layout has them, and the ListView gets no adapter.
        if (logisticsBeanList != null && logisticsBeanList.size() > 0) {
            LogisticsBean bean = logisticsBeanList.get(0);
            String statustxt = bean.getStatustxt();
            // Maps the first entry's statustxt codes "-1" through "8" to fixed labels. Any other
            // value, null included, matches no branch and leaves the status text unchanged. For
            // example, "3" fails the first four comparisons and sets the fifth label.
            if ("-1".equals(statustxt)) {
                tv_logistics_state.setText("已推送");
            } else if ("0".equals(statustxt)) {
                tv_logistics_state.setText("在途中");
            } else if ("1".equals(statustxt)) {
                tv_logistics_state.setText("已揽收");
            } else if ("2".equals(statustxt)) {
                tv_logistics_state.setText("疑难");
            } else if ("3".equals(statustxt)) {
                tv_logistics_state.setText("已签收");
            } else if ("4".equals(statustxt)) {
                tv_logistics_state.setText("退签");
            } else if ("5".equals(statustxt)) {
                tv_logistics_state.setText("同城派送中");
            } else if ("6".equals(statustxt)) {
                tv_logistics_state.setText("退回");
            } else if ("7".equals(statustxt)) {
                tv_logistics_state.setText("转单");
            }else if ("8".equals(statustxt)) {
                tv_logistics_state.setText("拣货中");
            }
            // The carrier name is read from the first entry only. An empty name leaves the text
            // view as it was.
            if (!BaseLangUtil.isEmpty(bean.getLogisticsName())) {
                tv_logistics_name.setText(bean.getLogisticsName());
            }
            logisticsAdapter = new LogisticsAdapter(activity, logisticsBeanList);
            lv_logistics.setAdapter(logisticsAdapter);
            // Runs after setAdapter, so the height helper works with the adapter's rows in place.
            BaseLangUtil.setListViewHeightBasedOnChildren(lv_logistics);
        }

    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @OnClick(R.id.tv_copy_logistics)
    public void goCopy() {
        // Without a tracking number nothing is copied and no toast appears.
        if (BBCUtil.isEmpty(postId)) {
            return;
        }
        BBCUtil.copy(postId, activity);
        ToastUtil.show(activity, "已经复制到剪切板");
    }

    @OnClick(R.id.tv_bohao)
    public void goBohao() {
        if (BBCUtil.isEmpty(logisticsMobile)) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but places no call. The user must
        // still confirm.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        // The number is concatenated into the tel: URI as stored, without any encoding.
        Uri data = Uri.parse("tel:"+ logisticsMobile);
        intent.setData(data);
        startActivity(intent);
    }
}
