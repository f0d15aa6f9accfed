/*
 * Shows a list of after-sales service requests, one row per request, with its time, description,
 * order number, request type and progress state. Tapping a row opens the detail screen for that
 * request's id. Binding the second-to-last row asks the shared presenter for the next page of the
 * same list type. This gives infinite scrolling while the presenter reports more data.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ServiceProgress;
import com.ellanor.sudian.presenter.KFPresenster;
import com.ellanor.sudian.ui.kf.ServiceProgressDetialActivity;
import com.ellanor.sudian.util.BBCUtil;

import java.util.List;

public class ServiceProgressAdapter extends BaseLangAdapter<ServiceProgress> {

    /**
     * Shared with the screen that owns the list; only its haveMore flag and reqProblemList are
     * used here.
     */
    private KFPresenster presenter;
    /**
     * This is the list category, passed back unchanged to reqProblemList so the next page matches
     * the current list.
     */
    private int type;

    public ServiceProgressAdapter(Activity context, List<ServiceProgress> datas, KFPresenster presenter ,int type) {
        super(context, R.layout.adapter_service_progress, datas);
        this.presenter = presenter;
        this.type = type;
    }

    @Override
    public void convert(BaseLangViewHolder holder, final int position,final ServiceProgress serviceProgress) {

        holder.setText(R.id.tv_time, serviceProgress.getCreateTimeStr());
        holder.setText(R.id.tv_submit_time, serviceProgress.getDescDate());
        holder.setText(R.id.tv_service_return, serviceProgress.getDescTitle());
        holder.setText(R.id.tv_service_content, serviceProgress.getDescription());
        // The content line is collapsed when there is no description. The text is still set first,
        // so a reused row never keeps an old description.
        if (!BBCUtil.isEmpty(serviceProgress.getDescription())){
            holder.getView(R.id.tv_service_content).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.tv_service_content).setVisibility(View.GONE);
        }

        TextView tradeNo= (TextView) holder.getView(R.id.tv_service_no);
        // The order number is shown with a fixed prefix only when present. Otherwise the whole
        // line is removed.
        if (!BBCUtil.isEmpty(serviceProgress.getTradeNo())){
            tradeNo.setVisibility(View.VISIBLE);
            tradeNo.setText("订单编号：" + serviceProgress.getTradeNo());
        }else {
            tradeNo.setVisibility(View.GONE);
        }


        // Only service types 1 to 4 set a label. Any other value leaves tv_service_type untouched
        // in this call.
        switch (serviceProgress.getServiceType()) {
            case 1://修改订单地址
                holder.setText(R.id.tv_service_type, "修改订单地址");
                break;
            case 2://仅退款
                holder.setText(R.id.tv_service_type, "仅退款");
                break;
            case 3: //退货退款
                holder.setText(R.id.tv_service_type, "退货退款");
                break;
            case 4: //其他
                holder.setText(R.id.tv_service_type, "其他");
                break;
        }


        // Only schedules 0, 1 and 4 are mapped here. Values 2 and 3 set no state text, and the
        // detail adapter maps 1 differently.
        switch (serviceProgress.getSchedule()) {
            case 0://已提交
                holder.setText(R.id.tv_service_state, "已提交");
                break;
            case 1://处理中
                holder.setText(R.id.tv_service_state, "处理中");
                break;
            case 4://已完结
                holder.setText(R.id.tv_service_state, "已完结");
                break;

        }



        // The detail screen is started for a result with request code 200, so the calling activity
        // can react when it returns.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,ServiceProgressDetialActivity.class);
                intent.putExtra("id",serviceProgress.getId());
                ActivityUtil.getInstance().startResult(context,intent,200);
            }
        });


        // Paging trigger: with 20 rows, binding position 18 calls reqProblemList(type, true), but
        // only if the presenter exists and its haveMore flag is set.
        if (position == (getCount() - 2)) {
            if (presenter != null && presenter.haveMore) {
                presenter.reqProblemList(type,true);
            }
        }
    }
}
