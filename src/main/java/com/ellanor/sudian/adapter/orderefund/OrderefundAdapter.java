/*
 * Feeds a ListView of refund rows, where each row is an OrderContent that builds its own view, and
 * the adapter only counts, classifies and delegates. getItemViewType sorts rows into top, bottom
 * and content kinds, so the list hands each row a recycled view of its own kind. Drawing the
 * second-to-last row asks the presenter for the next page while it reports more.
 */
package com.ellanor.sudian.adapter.orderefund;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.ui.widget.OrderContent;

import java.util.ArrayList;
import java.util.List;

public class OrderefundAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Holds the caller's list by reference, so getOrderContents returns that same list. A null
	 * list becomes an empty one, so getCount gives 0.
	 */
	private List<OrderContent> orderContents;
	private LayoutInflater mIflater;
	private RefundPresenter presenter;

	private final int TYPE_COUNT=3;
	private final int TYPE_TOP=0;
	private final int TYPE_CONTENT=1;
	private final int TYPE_BOTTOM=2;
	
	public OrderefundAdapter(Context context,List<OrderContent> orderContents,RefundPresenter presenter) {
		super();
		this.context = context;
		this.presenter=presenter;
		if(orderContents!=null){
			this.orderContents =orderContents;
		}else{
			this.orderContents =new ArrayList<>();
		}
		mIflater = LayoutInflater.from(context);
	}
	@Override
	public int getViewTypeCount(){
		return TYPE_COUNT;
	}
	@Override
	public int getItemViewType(int position){
		if(orderContents.get(position) instanceof OrderefundItemTop){
			return TYPE_TOP;
		}else if(orderContents.get(position) instanceof OrderefundItemBottom){
			return TYPE_BOTTOM;
		}else{
			return TYPE_CONTENT;
		}
	}
	@Override
	public int getCount() {
		return orderContents.size();
	}

	@Override
	public Object getItem(int position) {
		return orderContents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	@Override
	public boolean isEnabled(int position) {
		return orderContents.get(position).isClickable();
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// With 10 rows, drawing position 8 calls reqRefundList(true). With an empty list the
		// target is -2, which no position matches.
		if(position==getCount()-2&&presenter!=null&&presenter.haveMore){
			presenter.reqRefundList(true);
		}
		return orderContents.get(position).getView(context, convertView, mIflater);
	}
	public List<OrderContent> getOrderContents() {
		return orderContents;
	}

}
