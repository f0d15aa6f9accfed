/*
 * Lets a user correct the identity data of an order's customs declaration. The order is named by a
 * "tradeId" intent extra. initData requests the declaration detail, and update() fills in the
 * goods pictures and order number. update() then shows one of three states: already corrected,
 * expired link, or the editable form with the previously rejected data. Submitting needs a loaded
 * detail, a ticked agreement box and a confirmation dialog before updateTradeDeclaration is
 * called. Its success returns the user to the home screen.
 */
package com.ellanor.sudian.ui.settlement;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.DeclarationDetailBean;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.local.OrderModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.OrderPresenter;
import com.ellanor.sudian.ui.order.OrderDetialActivity;
import com.ellanor.sudian.ui.widget.dialog.BaoguanDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;
import java.util.Observable;

public class BaoguanEditActivity extends BaseLangActivity<OrderPresenter> {

    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.tv_nodata_reload)
    TextView tv_nodata_reload;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;
    @BindView(R.id.rl_baoguan_info)
    RelativeLayout rl_baoguan_info;
    @BindView(R.id.ll_baoguan_top)
    LinearLayout ll_baoguan_top;
    @BindView(R.id.iv_good_image)
    ImageView iv_good_image;
    @BindView(R.id.iv_good_image2)
    ImageView iv_good_image2;
    @BindView(R.id.tv_good_name)
    TextView tv_good_name;
    @BindView(R.id.tv_orderno_tip)
    TextView tv_orderno_tip;
    @BindView(R.id.tv_look)
    TextView tv_look;
    @BindView(R.id.iv_baoguan)
    ImageView iv_baoguan;
    @BindView(R.id.iv_agree)
    ImageView iv_agree;
    @BindView(R.id.tv_error_info)
    TextView tv_error_info;
    @BindView(R.id.rl_shenfen_tip)
    RelativeLayout rl_shenfen_tip;
    @BindView(R.id.rl_cardinfo)
    RelativeLayout rl_cardinfo;
    @BindView(R.id.et_card_name)
    EditText et_card_name;
    @BindView(R.id.et_card_id)
    EditText et_card_id;
    @BindView(R.id.rl_bottom_tip)
    RelativeLayout rl_bottom_tip;
    @BindView(R.id.btn_baoguan)
    Button btn_baoguan;
    /**
     * Read from the intent in initData and may stay null. clickOrderInfo parses it as a long.
     */
    private String tradeId;
    private DeclarationDetailBean detailBean;
    /**
     * Starts true, so the agreement box begins ticked. Each tap on rl_bottom_tip flips it.
     */
    private boolean tipChecked = true;//协议勾选框

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoguan_edit;
    }

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "清关信息修正");

        // Both watchers call changeButtonState after every edit, so the button follows the
        // contents of both fields.
        et_card_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });
        et_card_id.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });


        // The invalid-link page is prepared here but only made visible by update(). Its button
        // goes home through goHome.
        iv_no_data.setImageResource(R.mipmap.baoguan_nodata);
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("抱歉，该链接已失效～");
        tv_nodata_reload.setVisibility(View.VISIBLE);
        tv_nodata_reload.setTextColor(getResources().getColor(R.color.colorRedMain));
        tv_nodata_reload.setBackgroundResource(R.drawable.bg_rect_stroke_red17);
        tv_nodata_reload.setText("去首页逛逛");
    }

    /**
     * Text is trimmed first, so whitespace-only input counts as empty and keeps the button
     * disabled.
     */
    public void changeButtonState() {
        //判断是否输入身份证号和用户名
        if (!BBCUtil.isEmpty(et_card_name.getText().toString().trim()) && !BBCUtil.isEmpty(et_card_id.getText().toString().trim())) {
            btn_baoguan.setBackgroundResource(R.drawable.bg_rect_new_25dp);
            btn_baoguan.setEnabled(true);
        } else {
            btn_baoguan.setBackgroundResource(R.drawable.bg_rect_new3_25dp);
            btn_baoguan.setEnabled(false);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new OrderPresenter(this, OrderModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (null != intent) {
            tradeId = intent.getStringExtra("tradeId");
        }
        showWaitDialog();

        // The result arrives in update() as "tradeDeclarationDetail".
        presenter.tradeDeclarationDetail(tradeId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("tradeDeclarationDetail".equals(arg)) {
            detailBean = presenter.model.getDeclarationDetailBean();
            // A null detail returns early, so every view keeps its layout defaults.
            if (null == detailBean) {
                return;
            }
            List<OrderGoodBean> tradeGoodsList = detailBean.getTradeGoodsList();
            if (null != tradeGoodsList && tradeGoodsList.size() > 0) {
                // Only the first two goods get a picture. The first one also supplies the name
                // shown.
                final OrderGoodBean goodBean = tradeGoodsList.get(0);
                // post queues the load to run later on the UI thread. Empty image URLs are
                // skipped.
                iv_good_image.post(new Runnable() {
                    @Override
                    public void run() {

                        if (!BBCUtil.isEmpty(goodBean.getGoodsImgUrl())) {
                            ImageLoadUtils.doLoadImageUrl(iv_good_image, goodBean.getGoodsImgUrl());
                        }
                    }
                });
                if (tradeGoodsList.size() > 1) {
                    //显示第二张商品图
                    iv_good_image2.setVisibility(View.VISIBLE);
                    final OrderGoodBean goodBean2 = tradeGoodsList.get(1);
                    iv_good_image2.post(new Runnable() {
                        @Override
                        public void run() {
                            if (!BBCUtil.isEmpty(goodBean2.getGoodsImgUrl())) {
                                ImageLoadUtils.doLoadImageUrl(iv_good_image2, goodBean2.getGoodsImgUrl());
                            }
                        }
                    });
                } else {
                    iv_good_image2.setVisibility(View.GONE);
                }

                tv_good_name.setText(goodBean.getTradeName());

            }
            tv_orderno_tip.setText("订单编号：" + detailBean.getTradeNo());

            //判断是否可以编辑清关信息
            if (detailBean.getIsUpdateFlag() == 1) {
                // When the flag is 1, the order row, the form and the tips are hidden and only the
                // success banner shows, so nothing can be edited.
                btn_baoguan.setVisibility(View.GONE);
                rl_baoguan_info.setVisibility(View.GONE);
                rl_shenfen_tip.setVisibility(View.GONE);
                rl_cardinfo.setVisibility(View.GONE);
                rl_bottom_tip.setVisibility(View.GONE);
                //显示修正成功信息
                ll_baoguan_top.setVisibility(View.VISIBLE);
            } else {
                //订单状态为6、7、0时不可修正，显示失效页
                if (detailBean.getTradeStatus() == 6
                        || detailBean.getTradeStatus() == 7 || detailBean.getTradeStatus() == 0) {
                    // Only rl_nodata is changed here. The other sections keep whatever visibility
                    // they already had.
                    rl_nodata.setVisibility(View.VISIBLE);
                } else {
                    //隐藏修正成功信息
                    ll_baoguan_top.setVisibility(View.GONE);
                    //显示上次异常信息
                    String msg = "";
                    // Example: payer "A" and idCard "B" give "A  B", with two spaces. An empty
                    // part is left out, so with only "B" the text is "B".
                    if (!BBCUtil.isEmpty(detailBean.getPayer())) {
                        msg += detailBean.getPayer() + "  ";
                    }
                    if (!BBCUtil.isEmpty(detailBean.getIdCard())) {
                        msg += detailBean.getIdCard();
                    }
                    tv_error_info.setText(msg);
                    // Type 1 selects one account wording for the help link and name hint. Any
                    // other value selects the other.
                    if (detailBean.getType() == 1) {
                        tv_look.setText("如何查看支付宝身份信息");
                        et_card_name.setHint("支付宝账号的真实姓名");
                    } else {
                        tv_look.setText("如何查看微信身份信息");
                        et_card_name.setHint("微信账号的真实姓名");
                    }
                }
            }
        } else if ("updateTradeDeclaration".equals(arg)) {
            // After a successful submit, goHome leaves for the home screen.
            ToastUtil.show(this, "提交成功");
            goHome();
        }
    }

    @OnClick(R.id.rl_baoguan_info)
    public void clickOrderInfo() {
        // With no tradeId nothing opens. A non-numeric tradeId would make Long.parseLong throw
        // NumberFormatException.
        if (BBCUtil.isEmpty(tradeId)) {
            return;
        }
        Intent intent = new Intent(this, OrderDetialActivity.class);
        intent.putExtra("orderType", 1);
        intent.putExtra("tradeId", Long.parseLong(tradeId));
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.tv_look)
    public void clickBaoguanHelp() {
        if (null == detailBean) {
            return;
        }
        Intent intent = new Intent(this, BaoguanHelpActivity.class);
        // Type 1 maps to helpType 0 and every other type to helpType 1.
        if (detailBean.getType() == 1) {
            //查看支付宝
            intent.putExtra("helpType", 0);
        } else {
            //查看微信
            intent.putExtra("helpType", 1);
        }
        ActivityUtil.getInstance().start(this, intent);
    }

    @OnClick(R.id.rl_bottom_tip)
    public void clickTip() {
        // Ticking hides the iv_agree warning. Unticking leaves it hidden until a submit attempt
        // reveals it.
        tipChecked = !tipChecked;
        if (tipChecked) {
            iv_baoguan.setImageResource(R.mipmap.icon_small_check);
            iv_agree.setVisibility(View.INVISIBLE);
        } else {
            iv_baoguan.setImageResource(R.mipmap.icon_small_uncheck);
        }
    }

    @OnClick(R.id.btn_baoguan)
    public void clickBaoguan() {
        if (null == detailBean) {
            return;
        }
        // With the box unticked, the warning icon and a toast appear and nothing is sent.
        if (!tipChecked) {
            iv_agree.setVisibility(View.VISIBLE);
            ToastUtil.show(this, "请勾选同意");
            return;
        }

        final String name = et_card_name.getText().toString().trim();
        final String cardid = et_card_id.getText().toString().trim();

        // The dialog shows name and id joined by a space. Only executeOk sends the request,
        // passing tradeNo, then the id, then the name. Cancel does nothing.
        new BaoguanDialog(this, name + " " + cardid,
                new ConfirmOKI() {
                    @Override
                    public void executeOk() {
                        showWaitDialog();
                        presenter.updateTradeDeclaration(detailBean.getTradeNo(), cardid, name);
                    }

                    @Override
                    public void executeCancel() {

                    }
                });

    }

    /**
     * Also called after a successful submit. The 0 is passed through to goHomeActivity unchanged.
     */
    @OnClick(R.id.tv_nodata_reload)
    public void goHome() {
        SDJumpUtil.goHomeActivity(BaoguanEditActivity.this, 0);
    }
}
