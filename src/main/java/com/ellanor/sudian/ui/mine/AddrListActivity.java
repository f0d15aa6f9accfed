/*
 * Shows the user's shipping addresses and either returns the tapped one to the caller or lets the
 * user edit and delete them. initData reads the "selectAddr" flag and asks the presenter for the
 * list. update() then copies the model's list into addrList, which the adapter shares, and
 * switches between the list and the empty view. Each row's edit and delete buttons post messages
 * to handler, which opens AddrDetailActivity or confirms and deletes. Every successful add, edit
 * or delete reloads the whole list through reqAddrList. The title bar button opens
 * AddrDetailActivity with no address, which puts it in create mode.
 */
package com.ellanor.sudian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangAdapter;
import com.example.test.andlang.andlangutil.BaseLangViewHolder;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.AddrBean;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * 收货地址列表：selectAddr为true时点选一个地址返回(addrBean)，否则编辑、删除
 */
public class AddrListActivity extends BaseLangActivity<MinePresenter> {

    private ListView lv_list;
    private RelativeLayout rl_nodata;
    private ImageView iv_no_data;
    private TextView tv_no_data;

    //新增、编辑地址
    private final int REQ_ADDR_DETAIL = 100;

    /**
     * Read from the "selectAddr" extra in initData. When true, tapping a row returns that address
     * instead of opening it for editing.
     */
    private boolean selectAddr;
    /**
     * The adapter is handed this same list instance, so it is cleared and refilled in place.
     * Assigning a new list would leave the adapter showing the old one.
     */
    private List<AddrBean> addrList = new ArrayList<>();
    private AddrAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_addr_list;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initView() {
        lv_list = findViewById(R.id.lv_list);
        rl_nodata = findViewById(R.id.rl_nodata);
        iv_no_data = findViewById(R.id.iv_no_data);
        tv_no_data = findViewById(R.id.tv_no_data);
        initTitleBar(true, "收货地址", "新增地址", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddrListActivity.this, AddrDetailActivity.class);
                ActivityUtil.getInstance().startResult(AddrListActivity.this, intent, REQ_ADDR_DETAIL);
            }
        });
        initLoading();
        iv_no_data.setImageResource(R.mipmap.cart_empty);
        tv_no_data.setText("您还没有收货地址哦~");
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions outside addrList are ignored.
                if (position < 0 || position >= addrList.size()) {
                    return;
                }
                AddrBean addrBean = addrList.get(position);
                if (selectAddr) {
                    // The chosen address goes onto the incoming intent, which is sent back as the
                    // result, so the caller reads it under the "addrBean" key.
                    Intent intent = getIntent();
                    intent.putExtra("addrBean", addrBean);
                    ActivityUtil.getInstance().exitResult(AddrListActivity.this, intent, RESULT_OK);
                } else {
                    goEdit(addrBean);
                }
            }
        });
    }

    @Override
    public void initData() {
        selectAddr = getIntent().getBooleanExtra("selectAddr", false);
        showWaitDialog();
        presenter.reqAddrList();
    }

    private void goEdit(AddrBean addrBean) {
        Intent intent = new Intent(this, AddrDetailActivity.class);
        intent.putExtra("addrBean", addrBean);
        ActivityUtil.getInstance().startResult(this, intent, REQ_ADDR_DETAIL);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqAddrList".equals(arg)) {
            // Clearing first means a null list from the model leaves the screen empty instead of
            // showing stale rows.
            addrList.clear();
            if (presenter.model.getAddrList() != null) {
                addrList.addAll(presenter.model.getAddrList());
            }
            // The adapter is created on the first response; later responses only notify it,
            // because it already holds addrList.
            if (adapter == null) {
                adapter = new AddrAdapter(this, addrList, handler);
                lv_list.setAdapter(adapter);
            } else {
                adapter.notifyDataSetChanged();
            }
            if (addrList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
                lv_list.setVisibility(View.VISIBLE);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
                lv_list.setVisibility(View.GONE);
            }
        } else if ("delAddr".equals(arg)) {
            // After a delete the list is fetched again instead of removing the row locally.
            presenter.reqAddrList();
        }
    }

    @Override
    public void refreshNet() {
        // Repeats the initial load, which also re-reads the selectAddr flag.
        super.refreshNet();
        initData();
    }

    /**
     * 列表项的编辑(what 1)、删除(what 2)，obj是地址
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            final AddrBean addrBean = (AddrBean) msg.obj;
            if (addrBean == null) {
                return;
            }
            if (msg.what == 1) {
                goEdit(addrBean);
            } else if (msg.what == 2) {
                // Deletion runs only after the user confirms; cancel does nothing.
                new ConfirmDialog(AddrListActivity.this, "确定删除该收货地址吗？", new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        showWaitDialog();
                        presenter.delAddr(addrBean.getId());
                    }

                    @Override
                    public void executeCancel() {

                    }
                });
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A detail screen that returns without RESULT_OK leaves the list as it was.
        if (resultCode == RESULT_OK && requestCode == REQ_ADDR_DETAIL) {
            showWaitDialog();
            presenter.reqAddrList();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 收货地址行：收货人、手机号、省市区+详细地址，编辑和删除
     */
    static class AddrAdapter extends BaseLangAdapter<AddrBean> {
        private Handler handler;

        AddrAdapter(Activity context, List<AddrBean> list, Handler handler) {
            super(context, R.layout.adapter_addr_list, list);
            this.handler = handler;
        }

        @Override
        public void convert(BaseLangViewHolder holder, int position, final AddrBean item) {
            holder.setText(R.id.tv_name, item.getPersonName());
            holder.setText(R.id.tv_phonenum, item.getServNum());
            // The full address line joins province, city, area and detail address with single
            // spaces.
            holder.setText(R.id.tv_address, BBCUtil.getString(item.getProvince()) + " " + BBCUtil.getString(item.getCity())
                    + " " + BBCUtil.getString(item.getArea()) + " " + BBCUtil.getString(item.getAddress()));
            holder.getView(R.id.tv_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is captured for each row as it is bound, so each button sends the
                    // address of its own row.
                    Message msg = handler.obtainMessage(1, item);
                    handler.sendMessage(msg);
                }
            });
            holder.getView(R.id.tv_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = handler.obtainMessage(2, item);
                    handler.sendMessage(msg);
                }
            });
        }
    }
}
