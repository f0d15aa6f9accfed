/*
 * Shows a RecyclerView list of sub-sessions in which each entry is either a session row or a
 * footer "add" row, chosen by the entry's type. Session rows show the title and goods count; in
 * edit mode they show edit and delete buttons that post messages to the supplied Handler. With
 * fromType 0, tapping a row opens the session detail screen for a result. With fromType 1, a tap
 * makes the tapped session the only checked one, and getCheckSession then returns it. The adapter
 * keeps the list reference it is given, so check flags are written into the caller's list objects.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.model.local.SubSessionModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.ui.inbuy.InBuySessionDetialActivity;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 内购分会场列表----可用于列表编辑模式的分会场列表
 */
public class InBuySubSessionAdapter extends RecyclerView.Adapter<InBuySubSessionAdapter.ViewHolder> {

    /**
     * These type codes are matched against SubSessionModel.getType() in onBindViewHolder, and only
     * these two values are drawn.
     */
    public static final int TYPE_FOOT=0;//底部新增按钮
    public static final int TYPE_IITEM =1;//分会场条目

    private Activity activity;
    private LayoutInflater inflater;
    private List<SubSessionModel> sessionModelList;
    /**
     * Chooses between edit/delete buttons and the goods count on every session row; change it
     * through setEdit so visible rows rebind.
     */
    private boolean isEdit;
    /**
     * Passed on to the detail screen as the "withinBuyId" extra.
     */
    private String withinBuyId;
    /**
     * Receives what=1 with the session id after a confirmed delete, and what=2 with the whole
     * session for edit.
     */
    private Handler handler;
    /**
     * Defaults to 0 as an int field; setFromType does not refresh, so set it before rows are bound
     * or refresh afterwards.
     */
    private int fromType;//区分列表是直接展示(0)还是具有选中模式(1)

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public InBuySubSessionAdapter(List<SubSessionModel> sessionModelList, Activity activity, String withinBuyId, Handler handler) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never dereference
        // null.
        if (sessionModelList==null){
            this.sessionModelList=new ArrayList<>();
        }else {
            this.sessionModelList = sessionModelList;
        }
        this.activity = activity;
        this.withinBuyId=withinBuyId;
        this.handler=handler;
        inflater = LayoutInflater.from(activity);
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    public void setData(List<SubSessionModel> subSessionModels){
        // A null argument is ignored, and the previous list stays on screen.
        if (subSessionModels!=null){
            this.sessionModelList=subSessionModels;
            notifyDataSetChanged();
        }
    }

    @Override
    public @NonNull
    ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is not used, because one layout serves both row kinds and the load methods
        // toggle which half is visible.
        View view = inflater.inflate(R.layout.adapter_sub_session, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final SubSessionModel subSessionModel= sessionModelList.get(position);
        if (TYPE_IITEM == subSessionModel.getType()){
            loadSession(holder,subSessionModel.getInBuySession());
        }else if (subSessionModel.getType()==TYPE_FOOT){
            loadFoot(holder);
        }
    }

    /**
     * 加载分会场
     * @param holder
     * @param sessionModel
     */
    private void loadSession(ViewHolder holder, final InBuySession sessionModel){
        // Both halves are set on every bind because a holder may have been used for the footer
        // before.
        holder.llContent.setVisibility(View.VISIBLE);
        holder.llFoot.setVisibility(View.GONE);
        holder.tvSessionName.getPaint().setFakeBoldText(true);
        holder.tvSessionName.setText(sessionModel.getTitle());
        holder.tvGoodsCount.setText(sessionModel.getGoodsCount()+"件商品");
        // Listeners are set on each bind so they capture this row's session rather than the one
        // from a recycled holder.
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击的内购详情--删除分会场
                new ConfirmDialog(activity, "分会场商品将一并被删除，确认删除该分会场吗？", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        // The message is sent only from the dialog's OK callback; cancel does
                        // nothing.
                        Message message = handler.obtainMessage();
                        message.what=1;
                        message.obj=sessionModel.getId();
                        handler.sendMessage(message);
                    }

                    @Override
                    public void executeCancel() {

                    }
                }).setDialogTitle("分会场删除");
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击的内购详情--编辑分会场
                Message message = handler.obtainMessage();
                message.what=2;
                message.obj=sessionModel;
                handler.sendMessage(message);
            }
        });
        // In edit mode the buttons take the place of the goods count, and outside it the count
        // comes back.
        if (isEdit){
            holder.tvEdit.setVisibility(View.VISIBLE);
            holder.tvDelete.setVisibility(View.VISIBLE);
            holder.tvGoodsCount.setVisibility(View.GONE);
        }else {
            holder.tvEdit.setVisibility(View.GONE);
            holder.tvDelete.setVisibility(View.GONE);
            holder.tvGoodsCount.setVisibility(View.VISIBLE);
        }
        /**
         * 选中模式：显示选中框、文字变色、去掉右侧图标
         */
        if (fromType==1){
            holder.tvGoodsCount.setTextColor(activity.getResources().getColor(R.color.colorBlackText3));
        }else {
            holder.tvGoodsCount.setTextColor(activity.getResources().getColor(R.color.colorBlackHint));
        }
        // Selection mode shows the check image, lets the content height wrap, and removes the
        // drawables from the goods count.
        if (fromType==1){
            holder.view_line.setVisibility(View.VISIBLE);
            holder.ivCheck.setVisibility(View.VISIBLE);
            holder.llContent.getLayoutParams().height= ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvGoodsCount.setCompoundDrawables(null,null,null,null);
            //获取选中状态
            if (sessionModel.isCheck()){
                holder.ivCheck.setImageResource(R.mipmap.cart_checked);
            }else {
                holder.ivCheck.setImageResource(R.mipmap.cart_uncheck);
            }
        }else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        holder.llContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 lets the hosting activity recognise the result from the detail
                // screen.
                if (fromType==0){
                    Intent intent = new Intent(activity, InBuySessionDetialActivity.class);
                    intent.putExtra("classifyId", sessionModel.getId());
                    intent.putExtra("withinBuyId", withinBuyId);
                    intent.putExtra("title", sessionModel.getTitle());
                    ActivityUtil.getInstance().startResult(activity, intent, 100);
                }else if (fromType==1){
                    //执行所有会场为false,只更新包含id的为true
                    for (SubSessionModel subSessionModel:sessionModelList){
                        if (sessionModel.getId().equals(subSessionModel.getInBuySession().getId())){
                            subSessionModel.getInBuySession().setCheck(true);
                        }else {
                            subSessionModel.getInBuySession().setCheck(false);
                        }
                    }
                    // A full refresh is needed because every row's check image may have changed,
                    // not only the tapped one.
                    notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * 加载新增按钮
     * @param holder
     */
    private void loadFoot(ViewHolder holder){
        holder.llContent.setVisibility(View.GONE);
        holder.llFoot.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // The count includes the footer entry when the list contains one.
        return sessionModelList.size();
    }

    /**
     * Fields are filled by ButterKnife.bind in the constructor through the generated binding
     * class.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_session_name)
        TextView tvSessionName;
        @BindView(R.id.tv_goods_count)
        TextView tvGoodsCount;
        @BindView(R.id.tv_edit)
        TextView tvEdit;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.ll_content)
        LinearLayout llContent;
        @BindView(R.id.ll_foot)
        LinearLayout llFoot;
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.view_line)
        View view_line;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 获取被选中的分会场
     */
    public InBuySession getCheckSession(){
        // Returns the first checked session in list order, or null when none is checked, for
        // example before any tap in selection mode.
        for (SubSessionModel subSessionModel:sessionModelList){
            if (subSessionModel.getInBuySession().isCheck()){
                return subSessionModel.getInBuySession();
            }
        }
        return null;
    }
}
