/*
 * Screen for filing or re-editing an after-sales refund on the goods of one trade, driven by the
 * refund presenter, whose model calls update with a string key as each request finishes. initData
 * reads the goods list, trade id, trade status and optional refund id from the intent; with a
 * refund id it first loads the existing refund detail, and either way it then loads the refund
 * reasons, which builds the goods section and requests the refund amount. With one good the user
 * picks a quantity through the minus and plus buttons, and each change asks for the amount again;
 * with several goods their full quantities are used. Proof images are compressed and uploaded on a
 * worker thread, and their URLs are kept in uploadImages in the same order as the image row.
 * Submit checks the reason, remark and images against the chosen reason's rules and sends one
 * request map to the presenter.
 */
package com.ellanor.sudian.ui.orderefund;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.PhotoUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.OrderGoodBean;
import com.ellanor.sudian.model.api.RefundInfo;
import com.ellanor.sudian.model.api.RefundOrderBean;
import com.ellanor.sudian.model.api.RefundOrderBean2;
import com.ellanor.sudian.model.api.RefundReasonBean;
import com.ellanor.sudian.model.local.RefundModel;
import com.ellanor.sudian.model.local.TradeSkuVO;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.RefundPresenter;
import com.ellanor.sudian.ui.widget.MultilineEditText;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindowNew;
import com.ellanor.sudian.ui.widget.dialog.CommonTipDialogNew;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.RadioDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.JsonParseUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 退款2
 */
public class ApplyRefundActivity2 extends BaseLangActivity<RefundPresenter> {
    @BindView(R.id.ll_goods_num)
    LinearLayout llGoodsNum;
    @BindView(R.id.iv_minus)
    ImageView ivMinus;
    @BindView(R.id.iv_plus)
    ImageView ivPlus;
    @BindView(R.id.tv_sum)
    TextView tvSum;
    @BindView(R.id.iv_refund_price_tip)
    ImageView ivRefundPriceTip;
    @BindView(R.id.tv_refund_price)
    TextView tvRefundPrice;
    @BindView(R.id.tv_goods_tip)
    TextView tvGoodsTip;
    @BindView(R.id.ll_return_money)
    LinearLayout llReturnMoney;
    @BindView(R.id.tv_return_money_refund_price)
    TextView tvReturnMoneyRefundPrice;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.ll_tkyy)
    LinearLayout llTkyy;
    @BindView(R.id.tv_tkyy)
    TextView tvTkyy;
    @BindView(R.id.et_remark)
    MultilineEditText etRemark;
    @BindView(R.id.tv_input_length)
    TextView tvInputLength;
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    /**
     * Request code for the detail screen opened after a new application is submitted;
     * onActivityResult closes this screen when that screen returns RESULT_OK.
     */
    private final int REQ_REFUND_BACK = 900;
    /**
     * Non-empty only when an existing refund is being edited; this decides whether the detail is
     * loaded first and how the screen exits after submit.
     */
    private String refundId;
    /**
     * Uploaded image URLs in display order; index i matches child i of llImages, and the add
     * button, when present, follows them.
     */
    private List<String> uploadImages = new ArrayList<>();
    /**
     * Reused on every submit to join the image URLs; it is cleared before each use.
     */
    private StringBuilder sb = new StringBuilder();
    /**
     * Set only when a reason is picked in the dialog: 1 from the reason's must-image flag means at
     * least one image is required.
     */
    private boolean needPic;
    /**
     * Set only when a reason is picked in the dialog: 1 from the reason's must-instructions flag
     * means the remark may not be blank.
     */
    private boolean needRemark;
    /**
     * Built on the first tap of the reason row and reused on later taps.
     */
    private RadioDialog reasonDialog;
    /**
     * Chosen reason; submit is blocked while it is null, and its id is sent as reasonId.
     */
    private RefundReasonBean reason;
    /**
     * Reason rules from the refund info; its order matches the texts from getData, so a dialog
     * index maps straight into it.
     */
    private List<RefundReasonBean> reasonList;
    /**
     * Detail of the refund being edited; null for a new application. Its recorded reason text
     * preselects the matching reason.
     */
    private RefundOrderBean2 refundOrderBean2;
    /**
     * Set in initData only when the intent list holds exactly one good; the single-good paths and
     * checkNum depend on it.
     */
    private OrderGoodBean orderGoodBean;
    private long tradeId;
    private boolean isReApply;
    /**
     * Goods passed in the intent; initProductInfo, init and submit all read its size, so it must
     * be present.
     */
    private List<OrderGoodBean> orderGoodBeanList;

    @BindView(R.id.ll_order_good)
    LinearLayout llOrderGood;
    /**
     * Holds one entry with the chosen SKU and refundNum, rebuilt by each checkNum call; submit
     * sends it for the single-good case.
     */
    private List<OrderGoodBean> goodsList = new ArrayList<>();
    /**
     * Quantity chosen on the stepper, kept between 1 and the good's sell count when changed
     * through checkNum.
     */
    private int refundNum;
    private int tradeStatus; //退款订单状态（虚拟订单才用到 5是核销）

    @BindView(R.id.iv_goods_image)
    ImageView ivGoodsImage;
    @BindView(R.id.tv_orderitemitem_name)
    TextView tvOrderitemitemName;
    @BindView(R.id.tv_orderitemitem_nametip)
    TextView tvOrderitemitemNametip;
    @BindView(R.id.tv_goodprice)
    TextView tvGoodprice;
    @BindView(R.id.tv_orderitemitem_num)
    TextView tvOrderitemitemNum;
    @BindView(R.id.ll_order_goods)
    LinearLayout llOrderGoods;
    @BindView(R.id.ll_goods_images)
    LinearLayout llGoodsImages;

    @Override
    public int getLayoutId() {
        return R.layout.activity_apply_refund2;
    }

    @Override
    public void initView() {
        // The title reads "apply for after-sales".
        initTitleBar("申请售后");
        etRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current remark length against 200, e.g. 37 characters gives "37/200".
                tvInputLength.setText(editable.length() + "/200");
            }
        });
        // The image row starts with only the add button; images loaded from an existing refund are
        // inserted before it.
        llImages.removeAllViews();
        addImageView("");


    }

    /**
     * Runs when the reason list arrives. Several goods show a strip of thumbnails and request the
     * amount for all of them with their full quantities; one good shows its detail row and sets up
     * the quantity stepper, which requests the amount itself.
     */
    private void initProductInfo() {
        if (orderGoodBeanList.size() > 1) {
            //多个商品
            presenter.reqRefundAmount(getTradeSkuVOList(orderGoodBeanList), tradeId);
            llGoodsNum.setVisibility(View.GONE);
            llOrderGoods.setVisibility(View.VISIBLE);
            llOrderGood.setVisibility(View.GONE);
            // Thumbnails are 80dp square with a 15dp right gap.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.width_80dp), (int) getResources().getDimension(R.dimen.width_80dp));
            layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.view_15dp), 0);

            LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.width_80dp), (int) getResources().getDimension(R.dimen.width_80dp));
            layoutParams2.setMargins(0, 0, 0, 0);

            for (int i = 0; i < orderGoodBeanList.size(); i++) {
                OrderGoodBean orderGoodBean = orderGoodBeanList.get(i);
                RelativeLayout relativeLayout = new RelativeLayout(this);
                // The fifth thumbnail (index 4) gets the zero-margin params, so no gap follows it.
                if (i == 4) {
                    relativeLayout.setLayoutParams(layoutParams2);
                } else {
                    relativeLayout.setLayoutParams(layoutParams);
                }
                ImageView imageView = new ImageView(this);
                imageView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                ImageLoadUtils.doLoadImageRound(imageView, orderGoodBean.getGoodsImgUrl(), getResources().getDimension(R.dimen.conner_6dp), R.drawable.bg_rect_grey_6dp);
                relativeLayout.addView(imageView);

                // A quantity badge across the bottom of the thumbnail appears only when more than
                // one unit was bought, e.g. num 3 reads "数量3件".
                if (orderGoodBean.getNum() > 1) {
                    TextView textView = new TextView(this);
                    textView.setText("数量" + orderGoodBean.getNum() + "件");
                    textView.setTextSize(8);
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextColor(0xFFFFFFFF);
                    textView.setBackgroundResource(R.drawable.bg_black_aph_6dp);

                    RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (getResources().getDimension(R.dimen.my_mihui_wait_dot)));
                    params2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    textView.setLayoutParams(params2);
                    relativeLayout.addView(textView);
                }
                llGoodsImages.addView(relativeLayout);
            }

        } else {
            //单个商品
            if (tradeStatus == 5) {
                //如果是虚拟商品核销（售后购买数量则无法编辑）
                llGoodsNum.setVisibility(View.GONE);
            } else {
                //其他，售后购买数量可以编辑
                llGoodsNum.setVisibility(View.VISIBLE);
                // Both num and sellCount are overwritten with the sell count from the refund info,
                // so the stepper starts at the maximum and checkNum clamps against that value.
                RefundInfo refundInfo = ((RefundModel) this.presenter.model).getRefundInfo();
                if (refundInfo != null) {
                    OrderGoodBean tradeGoodsModel = refundInfo.getTradeGoodsModel();
                    if (tradeGoodsModel != null) {
                        orderGoodBean.setNum(tradeGoodsModel.getSellCount());
                        orderGoodBean.setSellCount(tradeGoodsModel.getSellCount()); //购买数量
                    }
                }
            }

            llOrderGoods.setVisibility(View.GONE);
            llOrderGood.setVisibility(View.VISIBLE);
            GlideUtil.getInstance().display(this, orderGoodBean.getGoodsImgUrl(), ivGoodsImage);
            tvOrderitemitemName.setText(orderGoodBean.getTradeName());
            tvOrderitemitemNum.setText(orderGoodBean.getNum() + "");
            String unit = orderGoodBean.getUnit();
            // The tax rate is added to the unit text only when it is positive.
            if (orderGoodBean.getGoodsTax() > 0.0) {
                unit = unit + " 税率:" + BBCUtil.getBFB(orderGoodBean.getGoodsTax());
            }
            tvOrderitemitemNametip.setText(unit);
            tvGoodprice.setText("¥" + BBCUtil.getDoubleFormat(orderGoodBean.getSellPrice()));
            tvSum.setText(orderGoodBean.getNum() + "");
            ivPlus.setImageResource(R.mipmap.cart_add_grey);
            // Starting point for the stepper; checkNum(0) below keeps it unchanged, greys out
            // whichever buttons sit at a limit, and asks for the refund amount for this quantity.
            refundNum = Integer.valueOf(orderGoodBean.getNum());

            checkNum(0);
        }
    }

    @Override
    public void initPresenter() {
        // The presenter creates the RefundModel that update and the submit path cast and read.
        this.presenter = new RefundPresenter(this, RefundModel.class);
    }

    @Override
    public void initData() {
        refundId = getIntent().getStringExtra("refundId");
        isReApply = getIntent().getBooleanExtra("isReApply", false);
        // -1 when the extra is absent, which never matches the virtual-order status 5.
        tradeStatus = getIntent().getIntExtra("tradeStatus", -1);
        orderGoodBeanList = (List<OrderGoodBean>) getIntent().getSerializableExtra("orderGoodBeanList");
        if (orderGoodBeanList != null && orderGoodBeanList.size() == 1) {
            //单个商品
            orderGoodBean = orderGoodBeanList.get(0);
        }
        // 0 when the extra is absent.
        tradeId = getIntent().getLongExtra("tradeId", 0);
        // The wait dialog stays up while the first request chain runs.
        showWaitDialog();

        // Editing: load the refund detail first; its update branch calls init afterwards. A new
        // application goes straight to the reasons.
        if (!BBCUtil.isEmpty(refundId)) {
            presenter.reqRefundDetail2(refundId);
        } else {
            init();
        }
    }

    /**
     * Requests the reason rules; with one good they are asked for its goods and SKU ids, with
     * several goods both ids are empty and only the trade id is sent.
     */
    private void init() {
        if (orderGoodBeanList.size() == 1) {
            presenter.reqRefundReason(orderGoodBean.getGoodsId(), orderGoodBean.getSkuId(), tradeId);
        } else {
            presenter.reqRefundReason("", "", tradeId);
        }


    }

    //将详情中带有的SKU装成提交需要的格式
    public List<TradeSkuVO> getTradeSkuVOList(List<OrderGoodBean> orderGoodsBeans) {
        // Each good becomes one entry with its SKU id as a string and its num as the refund count;
        // a null list gives an empty result.
        List<TradeSkuVO> tradeSkuVOS = new ArrayList<>();

        if (orderGoodsBeans != null) {
            for (OrderGoodBean orderGoodsBean : orderGoodsBeans) {
                TradeSkuVO tradeSkuVO = new TradeSkuVO();
                tradeSkuVO.setSkuId(orderGoodsBean.getSkuId() + "");
                tradeSkuVO.setRefundNum(orderGoodsBean.getNum());
                tradeSkuVOS.add(tradeSkuVO);
            }
        }
        return tradeSkuVOS;
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("uploadImage".equals(arg)) {
            // Adding the image view changes the layout, so it is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String upImgUrl = presenter.model.getUpImgUrl();
                    addImageView(upImgUrl);
                }
            });
        } else if ("reqRefundReason".equals(arg)) {
            initProductInfo();
            // reasonList must be filled here, before the reason dialog is opened or a previous
            // reason is matched.
            reasonList = ((RefundModel) this.presenter.model).getRefundInfo().getReasonRule();
            //规格信息
            if (!BBCUtil.isEmpty(presenter.model.getRefundInfo().getSpecAfterSalesContent())) {
                tvGoodsTip.setText(presenter.model.getRefundInfo().getSpecAfterSalesContent());
                tvGoodsTip.setVisibility(View.VISIBLE);
            } else {
                tvGoodsTip.setVisibility(View.GONE);
            }
            // When editing, the recorded reason text is matched against each rule's description to
            // preselect the reason; the first match wins.
            if (refundOrderBean2 != null && refundOrderBean2.getRefundRecords() != null && !BBCUtil.isEmpty(refundOrderBean2.getRefundRecords().getRefundReason())) {
                for (RefundReasonBean refundReasonBean : reasonList) {
                    if (refundOrderBean2.getRefundRecords().getRefundReason().equals(refundReasonBean.getReasonDesc())) {
                        reason = refundReasonBean;
                        break;
                    }
                }
            }
        } else if ("reqRefundAmount".equals(arg)) {
            // Without a refund price nothing is shown and the return-cash row keeps its current
            // state.
            if (BBCUtil.isEmpty(presenter.model.getRefundAmount().getRefundPrice())) return;
            tvRefundPrice.setText("¥" + BBCUtil.getDoubleFormat2(Double.parseDouble(presenter.model.getRefundAmount().getRefundPrice())));
            // The return-cash row is shown only when the value parses to more than zero, e.g.
            // "0.00" hides it and "5.00" shows it.
            if (!BBCUtil.isEmpty(presenter.model.getRefundAmount().getReturnCashPrice()) && Float.parseFloat(presenter.model.getRefundAmount().getReturnCashPrice()) > 0) {
                llReturnMoney.setVisibility(View.VISIBLE);
                tvReturnMoneyRefundPrice.setText(presenter.model.getRefundAmount().getReturnCashPrice());
            } else {
                llReturnMoney.setVisibility(View.GONE);
            }
        } else if ("submitRefund".equals(arg)) {
            ToastUtil.show(this, "提交成功");

            Intent intent = new Intent(this, RefundDetail2Activity.class);
            if (!BBCUtil.isEmpty(presenter.model.getNewRefundId())) {
                intent.putExtra("id", presenter.model.getNewRefundId());
            }
            // A new first application opens the refund detail for a result, so returning from it
            // also closes this screen; editing or reapplying returns straight to the caller with
            // RESULT_OK and the new refund id.
            if (BBCUtil.isEmpty(refundId) && !isReApply)
                ActivityUtil.getInstance().startResult(this, intent, REQ_REFUND_BACK);
            else
                ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
        } else if ("reqRefundDetail2".equals(arg)) {
            // The detail has to be stored before init, because the reason branch reads it to
            // preselect the recorded reason.
            refundOrderBean2 = ((RefundModel) presenter.model).getOrderBean2();
            RefundOrderBean refundOrderBean = refundOrderBean2.getRefundRecords();
            init();
            tvTkyy.setText(refundOrderBean.getRefundReason());
            tvTkyy.setTextColor(getResources().getColor(R.color.colorBlackText));
            String refundDesc = refundOrderBean.getRefundDesc();
            if (!BBCUtil.isEmpty(refundDesc)) {
                etRemark.setText(refundDesc);
                // Moves the cursor to the end of the restored remark; any exception from
                // setSelection is ignored.
                try {
                    etRemark.setSelection(refundDesc.length());
                } catch (Exception e) {
                }
            }
            // Proof images are stored as one comma-separated string, e.g. "a.jpg,b.jpg"; empty
            // pieces are skipped, and each URL is added to uploadImages so it is sent again on
            // submit.
            String proofImgs = refundOrderBean.getProofImgs();
            String[] split = proofImgs.split(",");
            for (String img : split) {
                if (!BBCUtil.isEmpty(img)) {
                    addImageView(img);
                }
            }
        }
    }

    /**
     * An empty URL appends the add button; a URL adds an image tile with a delete badge in front
     * of the add button and records the URL in uploadImages.
     */
    private void addImageView(String imgUrl) {
        if (BBCUtil.isEmpty(imgUrl)) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.width_80dp), (int) getResources().getDimension(R.dimen.width_80dp));
            layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.view_15dp), 0);
            layoutParams.gravity = Gravity.CENTER;
            ImageView childAt = new ImageView(this);
            childAt.setImageResource(R.mipmap.feedback_add_img);
            childAt.setLayoutParams(layoutParams);
            llImages.addView(childAt);
            childAt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The popup gets two request codes and a callback that receives the picked or
                    // captured file.
                    new SelectPicPopupWindowNew(ApplyRefundActivity2.this,
                            1000,
                            1001,
                            new PhotoUtil.PhotoCallback() {
                                @Override
                                public void ReceiveFile(final File file) {
                                    // The wait dialog covers compression and upload; the upload
                                    // result comes back through update with "uploadImage".
                                    showWaitDialog();

                                    // Compression and upload run on the shared executor, off the
                                    // UI thread.
                                    ExecutorServiceUtil.getInstence().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", file, "4");
                                        }
                                    });

                                }
                            }).showAtLocation(llImages,
                            Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
            });
        } else {
            // The tile uses the banner_top size, while the image inside stays 80dp and centred.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) getResources().getDimension(R.dimen.banner_top), (int) getResources().getDimension(R.dimen.banner_top));
            layoutParams.setMargins(0, 0, (int) getResources().getDimension(R.dimen.view_15dp), 0);

            RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.width_80dp), (int) getResources().getDimension(R.dimen.width_80dp));

            RelativeLayout relativeLayout = new RelativeLayout(this);
            relativeLayout.setLayoutParams(layoutParams);

            ImageView img = new ImageView(this);
            img.setLayoutParams(layoutParams1);
            GlideUtil.getInstance().display(this, imgUrl, img);
            // The URL is kept in the tag so the click handlers read it back to find the image's
            // position in uploadImages.
            img.setTag(imgUrl);
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String url = (String) img.getTag();
                    // Opens the preview on all uploaded images, starting at the tapped one.
                    BBCUtil.openImgPreview(ApplyRefundActivity2.this, uploadImages.indexOf(url), uploadImages, true);
                }
            });
            layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView ivClose = new ImageView(this);
            RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((int) getResources().getDimension(R.dimen.my_mihui_wait_dot2), (int) getResources().getDimension(R.dimen.my_mihui_wait_dot2));
            ivClose.setLayoutParams(layoutParams2);
            ivClose.setImageResource(R.mipmap.red_close);
            ivClose.setTag(imgUrl);
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String imgUrl1 = (String) ivClose.getTag();
                    new ConfirmDialog(ApplyRefundActivity2.this, "确定要删除照片吗？", new ConfirmOKI() {
                        @Override
                        public void executeOk() {
                            // The list index equals the view index, so the tile is removed before
                            // the URL leaves the list.
                            int index = uploadImages.indexOf(imgUrl1);
                            llImages.removeViewAt(index);
                            // When three images were present the add button had been removed, so
                            // it is appended again, e.g. [a, b, c] delete b gives views [a, c,
                            // add].
                            if (uploadImages.size() == 3) {
                                //已满3张时删除一张，重新显示添加按钮
                                addImageView("");
                            }
                            uploadImages.remove(imgUrl1);
                        }

                        @Override
                        public void executeCancel() {

                        }
                    }).showDialog();
                }
            });
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            relativeLayout.addView(img);
            relativeLayout.addView(ivClose);
            // Inserting at the current image count puts the tile just before the add button, e.g.
            // views [a, add] become [a, b, add].
            llImages.addView(relativeLayout, uploadImages.size());
            uploadImages.add(imgUrl);

            // With three images the views are [a, b, c, add], so index 3 is the add button, and
            // removing it stops further uploads.
            if (uploadImages.size() == 3) {
                //已经有3张图片，删除最后一个（添加按钮）
                llImages.removeViewAt(3);
            }
        }

    }

    /**
     * Reason texts in the same order as reasonList, so the dialog's selected index maps back to a
     * rule; empty when no rules were loaded.
     */
    private List<String> getData() {
        List<String> datas = new ArrayList<>();
        if (reasonList != null && reasonList.size() > 0) {
            for (int i = 0; i < reasonList.size(); i++) {
                datas.add(reasonList.get(i).getReasonDesc());
            }
        }
        return datas;
    }

    /**
     * Receives the reason dialog's choice: what 1 carries the selected index in arg1, which picks
     * the reason, shows its text and sets the image and remark requirements from its flags.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    reason = reasonList.get(msg.arg1);
                    tvTkyy.setText(reason.getReasonDesc());
                    tvTkyy.setTextColor(getResources().getColor(R.color.colorBlackText));
                    needPic = (reason.getIfMustUserImg() == 1);
                    needRemark = (reason.getIfMustUserInstructions() == 1);
                    break;
            }
        }
    };

    @OnClick({R.id.ll_tkyy, R.id.tv_submit, R.id.iv_refund_price_tip, R.id.iv_minus, R.id.iv_plus})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_minus:
                checkNum(-1);
                break;
            case R.id.iv_plus:
                checkNum(1);
                break;
            case R.id.iv_refund_price_tip:
                // Shows the refund explanation text from the refund info.
                new CommonTipDialogNew(this, "退款说明", presenter.model.getRefundInfo().getRefundExplain(), null);
                break;
            case R.id.ll_tkyy:
                // The first tap builds the dialog from the reason texts and the handler and
                // preselects any current reason; later taps call showDialog on the same dialog.
                if (reasonDialog == null) {
                    reasonDialog = new RadioDialog(this, "退款原因", getData(), handler);
                    if (reason != null) {
                        reasonDialog.setReason(reason);
                    }
                } else {
                    reasonDialog.showDialog();
                }
                break;
            case R.id.tv_submit:
                // Submit does nothing until a refund amount has been loaded, because its refund
                // price is sent.
                if (presenter.model.getRefundAmount() == null) {
                    return;
                }
                //提交
                if (reason == null) {
                    ToastUtil.show(this, "请选择退款原因");
                    return;
                }
                if (needRemark && BBCUtil.isEmpty(etRemark.getText().toString().trim())) {
                    ToastUtil.show(this, "请描述问题");
                    return;
                }
                if (needPic && uploadImages.size() == 0) {
                    ToastUtil.show(this, "请上传商品图片");
                    return;
                }

                // URLs are joined with commas and the trailing comma is dropped, e.g. [a, b] gives
                // "a,b"; with no images the string is empty.
                sb.delete(0, sb.length());
                if (uploadImages.size() > 0) {
                    for (String uploadImage : uploadImages) {
                        sb.append(uploadImage);
                        sb.append(",");
                    }
                    sb.deleteCharAt(sb.length() - 1);
                }
                Map<String, Object> requestMap = new HashMap<>();
                // refundId is null for a new application and holds the refund's id when editing.
                requestMap.put("id", refundId);
                requestMap.put("proofImgs", sb.toString());
                requestMap.put("refundDesc", etRemark.getText().toString().trim());

                // One good sends the quantity chosen on the stepper; several goods send every good
                // with its full quantity.
                if (orderGoodBeanList.size() == 1)
                    requestMap.put("refundParamGoods", JsonParseUtil.gson3.toJson(getTradeSkuVOList(goodsList)));
                else
                    requestMap.put("refundParamGoods", JsonParseUtil.gson3.toJson(getTradeSkuVOList(orderGoodBeanList)));
                requestMap.put("refundPrice", presenter.model.getRefundAmount().getRefundPrice());
                requestMap.put("tradeId", tradeId);
                requestMap.put("reasonId", reason.getId());
                showWaitDialog();
                presenter.submitRefund(requestMap);

                break;
            default:
                break;
        }
    }

    //数量增加减少
    private void checkNum(int x) {

        // x is -1, +1, or 0 for the initial call. Buttons are first reset to active, then greyed
        // out at each limit.
        refundNum += x;
        ivMinus.setImageResource(R.mipmap.cart_minus_black);
        ivPlus.setImageResource(R.mipmap.cart_add_black);
        ivPlus.setClickable(true);
        ivMinus.setClickable(true);
        // Clamping to 1 happens only when decreasing; at 1 the minus button is greyed out and
        // disabled.
        if (refundNum <= 1) {
            if (x < 0) {
                refundNum = 1;
            }
            ivMinus.setImageResource(R.mipmap.cart_minus_grey);
            ivMinus.setClickable(false);
        }
        // Clamping to the sell count happens only when increasing, e.g. with sell count 3 and
        // quantity 3, plus gives 4, which is set back to 3 and disables plus. With a sell count of
        // 1 both buttons end up disabled.
        if (refundNum >= orderGoodBean.getSellCount()) {
            if (x > 0) {
                refundNum = orderGoodBean.getSellCount();
            }
            ivPlus.setImageResource(R.mipmap.cart_add_grey);
            ivPlus.setClickable(false);
        }
        tvSum.setText(refundNum + "");

        // goodsList is rebuilt with just this SKU and quantity, then the amount is requested again
        // for it.
        goodsList.clear();
        OrderGoodBean orderGoodBean1 = new OrderGoodBean();
        orderGoodBean1.setSkuId(orderGoodBean.getSkuId());
        orderGoodBean1.setNum(refundNum);
        goodsList.add(orderGoodBean1);

        presenter.reqRefundAmount(getTradeSkuVOList(goodsList), tradeId);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions,
                grantResults);
        // Passes the permission result to PhotoUtil so a picture pick waiting on a permission can
        // continue.
        PhotoUtil.getInstance().doNext(requestCode, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            // Every OK result is first given to PhotoUtil, which handles picture picks; the detail
            // screen's result then closes this screen with RESULT_OK.
            PhotoUtil.getInstance().onActivityResult(requestCode, data);
            if (requestCode == REQ_REFUND_BACK) {
                ActivityUtil.getInstance().exitResult(this, null, RESULT_OK);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /*
    * 图片上传
    * */
    private void uploadFileInThreadByOkHttp(String url, File file, String serviceType) {

        String canonicalPath = null;
        //压缩图片
        canonicalPath = BitmapUtil.compressImage(file.getAbsolutePath(),
                new File(StorageUtils.getOwnCacheDirectory(
                        ApplyRefundActivity2.this.getApplicationContext(),
                        Constants.imageDir), file.getName()).getAbsolutePath(), 100);
        file = new File(canonicalPath);
        presenter.uploadImage(ApplyRefundActivity2.this, file, url, false, serviceType);
    }

    @OnClick(2131296983)
    public void onViewClicked() {
        //退回现金弹窗
        ConfirmDialog confirmDialog = new ConfirmDialog(this, "", "我知道了", "", null);
        confirmDialog.setDialogTitle("补充返现");
        confirmDialog.setDialogTitle2(presenter.model.getRefundAmount().getTradeReturnCashTip());
        confirmDialog.hiddenCancelBtn();
    }
}
