/*
 * Looks up the activity's views by resource id inside a given root view, stores them into the
 * activity's fields, and attaches click listeners that call the activity's handler methods. The
 * constructor does all lookup and wiring in one pass on the UI thread. The binding keeps its own
 * references to each clickable view so that unbind can later remove those listeners. unbind then
 * clears the activity's view fields, detaches the listeners and drops the target. It must run at
 * most once after construction, because a second call finds target null and throws.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.banner.ProductSimpleImageBanner;
import com.ellanor.sudian.ui.widget.mytab.TabLayout;

/**
 * The type parameter lets the same binding serve GiftBagInfoActivity or any subclass of it, since
 * every field and handler it touches is reached through T.
 */
public class GiftBagInfoActivity_ViewBinding<T extends GiftBagInfoActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind sets it to null; unbind treats a null value here as
   * proof that the bindings were already cleared.
   */
  protected T target;

  /**
   * Each View field from here down to llSucaiContentView stores one of the 14 views that got a
   * click listener, kept only so that unbind can call setOnClickListener(null) on exactly those
   * views.
   */
  private View ivShareView;

  private View llGiftShareView;

  private View llGiftBuyView;

  private View productInfoView;

  private View llBrandView;

  private View rlPostfeeView;

  private View ivBackTopView;

  private View tvVideoView;

  private View tvPictureView;

  private View rlJifenView;

  private View llLookMoreSucaiView;

  /**
   * This field and the next two hold views that only receive a listener and have no matching field
   * on the activity, so this class is the sole holder of their reference.
   */
  private View langLlBackView;

  private View llKefuView;

  private View llSucaiContentView;

  /**
   * Must run on the main thread because it calls setOnClickListener on live views. If any required
   * id is absent from source, or a view has the wrong class, the lookup throws partway through.
   * Fields and listeners already set stay in place, and no binding object is returned on which
   * unbind could be called.
   */
  @UiThread
  public GiftBagInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType performs the lookup and the cast together; the quoted description is
    // used only to build the error message when the id is missing or the view is not a TabLayout.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    // Fields declared as plain View, like the status bar view here, need no cast, so the untyped
    // lookup is enough.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.langIvBack = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'langIvBack'", ImageView.class);
    View cevShare;
    // The view is first found as a plain View so the same object can both be cast into the field
    // and keep the listener. The message names the field and the method, so a failure points at
    // both.
    cevShare = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare =
        Utils.castView(cevShare, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Storing the uncast reference here lets unbind detach the listener without going through the
    // activity's field, which unbind will already have nulled.
    this.ivShareView = cevShare;
    // DebouncingOnClickListener drops a second click that arrives before the main thread
    // re-enables clicks after the first one. This guards the handler against rapid double taps.
    cevShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on unchanged. Ten different views route to this same
        // onViewClicked, so the handler receives the view that fired.
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tv_profit_tip = Utils.findRequiredViewAsType(source, R.id.tv_profit_tip, "field 'tv_profit_tip'", TextView.class);
    View cevLlWanzhuShare;
    // The layout id ll_gift_share fills the field llWanzhuShare. A search by one name will not
    // find the other, so both must be kept in step when either is renamed.
    cevLlWanzhuShare = Utils.findRequiredView(source, R.id.ll_gift_share, "field 'llWanzhuShare' and method 'onViewClicked'");
    target.llWanzhuShare =
        Utils.castView(cevLlWanzhuShare, R.id.ll_gift_share, "field 'llWanzhuShare'", LinearLayout.class);
    this.llGiftShareView = cevLlWanzhuShare;
    cevLlWanzhuShare.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View cevLlGiftBuy;
    // Unlike most fields here, ll_gift_buy keeps the same name as its layout id. The messages
    // therefore reuse that name verbatim.
    cevLlGiftBuy = Utils.findRequiredView(source, R.id.ll_gift_buy, "field 'll_gift_buy' and method 'onViewClicked'");
    target.ll_gift_buy =
        Utils.castView(cevLlGiftBuy, R.id.ll_gift_buy, "field 'll_gift_buy'", LinearLayout.class);
    this.llGiftBuyView = cevLlGiftBuy;
    cevLlGiftBuy.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_gift_buy, "field 'tvBuy'", TextView.class);
    target.tv_gift_tip = Utils.findRequiredViewAsType(source, R.id.tv_gift_tip, "field 'tv_gift_tip'", TextView.class);
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // The view with id sib must actually be a ProductSimpleImageBanner in the layout; any other
    // class makes the cast fail at bind time rather than at first use.
    target.sibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sibSimpleUsage'", ProductSimpleImageBanner.class);
    target.tvProductSalePriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price_left, "field 'tvProductSalePriceLeft'", TextView.class);
    target.tvProductSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'tvProductSalePrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tvTopProfit = Utils.findRequiredViewAsType(source, R.id.tv_top_profit, "field 'tvTopProfit'", TextView.class);
    target.llProductZhuan = Utils.findRequiredViewAsType(source, R.id.ll_product_zhuan, "field 'llProductZhuan'", LinearLayout.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvReturnCoupon = Utils.findRequiredViewAsType(source, R.id.tv_return_coupon, "field 'tvReturnCoupon'", TextView.class);
    target.rlReturnCoupon = Utils.findRequiredViewAsType(source, R.id.rl_return_coupon, "field 'rlReturnCoupon'", RelativeLayout.class);
    target.llGiftLayout1 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout1, "field 'llGiftLayout1'", LinearLayout.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
    View cevProductInfo;
    cevProductInfo = Utils.findRequiredView(source, R.id.product_info, "field 'productInfo' and method 'onViewClicked'");
    target.productInfo =
        Utils.castView(cevProductInfo, R.id.product_info, "field 'productInfo'", LinearLayout.class);
    this.productInfoView = cevProductInfo;
    cevProductInfo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    View cevLlBrand;
    cevLlBrand = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand =
        Utils.castView(cevLlBrand, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    this.llBrandView = cevLlBrand;
    cevLlBrand.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llGiftLayout2 = Utils.findRequiredViewAsType(source, R.id.ll_gift_layout2, "field 'llGiftLayout2'", LinearLayout.class);
    target.ll_goodinfo_tip = Utils.findRequiredViewAsType(source, R.id.ll_goodinfo_tip, "field 'll_goodinfo_tip'", LinearLayout.class);
    target.ll_bzq_row = Utils.findRequiredViewAsType(source, R.id.ll_bzq_row, "field 'll_bzq_row'", LinearLayout.class);
    target.ll_syff_row = Utils.findRequiredViewAsType(source, R.id.ll_syff_row, "field 'll_syff_row'", LinearLayout.class);
    target.tv_goodinfo_bzq = Utils.findRequiredViewAsType(source, R.id.tv_goodinfo_bzq, "field 'tv_goodinfo_bzq'", TextView.class);
    target.tv_goodinfo_syff = Utils.findRequiredViewAsType(source, R.id.tv_goodinfo_syff, "field 'tv_goodinfo_syff'", TextView.class);
    target.tvTwxqTitle = Utils.findRequiredViewAsType(source, R.id.tv_twxq_title, "field 'tvTwxqTitle'", TextView.class);
    target.llTwxqTitle = Utils.findRequiredViewAsType(source, R.id.ll_twxq_title, "field 'llTwxqTitle'", LinearLayout.class);
    target.ll_twxq_images = Utils.findRequiredViewAsType(source, R.id.ll_twxq_images, "field 'll_twxq_images'", LinearLayout.class);
    target.tvNaturaTitle = Utils.findRequiredViewAsType(source, R.id.tv_natura_title, "field 'tvNaturaTitle'", TextView.class);
    target.llNaturaTitle = Utils.findRequiredViewAsType(source, R.id.ll_natura_title, "field 'llNaturaTitle'", LinearLayout.class);
    target.ll_natura_images = Utils.findRequiredViewAsType(source, R.id.ll_natura_images, "field 'll_natura_images'", LinearLayout.class);
    target.ivNotes = Utils.findRequiredViewAsType(source, R.id.iv_notes, "field 'ivNotes'", ImageView.class);
    target.ll_qa_title = Utils.findRequiredViewAsType(source, R.id.ll_qa_title, "field 'll_qa_title'", LinearLayout.class);
    // The scroll container is bound like any other view. The back-to-top click below calls a
    // no-argument activity method, so any scrolling that method does goes through fields such as
    // this one.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", ScrollView.class);
    View cevRlPostfee;
    cevRlPostfee = Utils.findRequiredView(source, R.id.rl_postfee, "field 'rl_postfee' and method 'onViewClicked'");
    target.rl_postfee =
        Utils.castView(cevRlPostfee, R.id.rl_postfee, "field 'rl_postfee'", RelativeLayout.class);
    this.rlPostfeeView = cevRlPostfee;
    cevRlPostfee.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_posttip = Utils.findRequiredViewAsType(source, R.id.rl_posttip, "field 'rl_posttip'", RelativeLayout.class);
    // CircleImageView is a project widget. Declaring the layout element as a plain ImageView would
    // make this required cast throw.
    target.iv_good_brand = Utils.findRequiredViewAsType(source, R.id.iv_good_brand, "field 'iv_good_brand'", CircleImageView.class);
    target.tv_post_type = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tv_post_type'", TextView.class);
    target.tv_postfee_tip = Utils.findRequiredViewAsType(source, R.id.tv_postfee_tip, "field 'tv_postfee_tip'", TextView.class);
    View cevIvBackTop;
    // This message names backTop instead of onViewClicked because this view is wired to a
    // dedicated handler.
    cevIvBackTop = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
    target.ivBackTop =
        Utils.castView(cevIvBackTop, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    this.ivBackTopView = cevIvBackTop;
    cevIvBackTop.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // backTop takes no parameters, so the clicked view is not forwarded. The same holds for
        // the other dedicated handlers, clickJifen, clickLookmoreSucai and clickSucaiDetail.
        target.backTop();
      }
    });
    View cevTvVideo;
    cevTvVideo = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo =
        Utils.castView(cevTvVideo, R.id.tv_video, "field 'tvVideo'", TextView.class);
    this.tvVideoView = cevTvVideo;
    cevTvVideo.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View cevTvPicture;
    cevTvPicture = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onViewClicked'");
    target.tvPicture =
        Utils.castView(cevTvPicture, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    this.tvPictureView = cevTvPicture;
    cevTvPicture.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll_banner_switch = Utils.findRequiredViewAsType(source, R.id.ll_banner_switch, "field 'll_banner_switch'", LinearLayout.class);
    // The ids tv_banner_index and tv_banner_length map to the shorter field names tvIndex and
    // tvLength.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvIndex'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_banner_length, "field 'tvLength'", TextView.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    View cevRlJifen;
    // The rl_jifen row gets its own handler, clickJifen, instead of sharing the generic click
    // method.
    cevRlJifen = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rl_jifen' and method 'clickJifen'");
    target.rl_jifen =
        Utils.castView(cevRlJifen, R.id.rl_jifen, "field 'rl_jifen'", RelativeLayout.class);
    this.rlJifenView = cevRlJifen;
    cevRlJifen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJifen();
      }
    });
    target.tv_jifen_tip = Utils.findRequiredViewAsType(source, R.id.tv_jifen_tip, "field 'tv_jifen_tip'", TextView.class);
    target.iv_jifen_right = Utils.findRequiredViewAsType(source, R.id.iv_jifen_right, "field 'iv_jifen_right'", ImageView.class);
    target.ll_zizhi = Utils.findRequiredViewAsType(source, R.id.ll_zizhi, "field 'll_zizhi'", LinearLayout.class);
    target.ll_brand_country = Utils.findRequiredViewAsType(source, R.id.ll_brand_country, "field 'll_brand_country'", LinearLayout.class);
    target.iv_good_country = Utils.findRequiredViewAsType(source, R.id.iv_good_country, "field 'iv_good_country'", CircleImageView.class);
    target.tv_good_country = Utils.findRequiredViewAsType(source, R.id.tv_good_country, "field 'tv_good_country'", TextView.class);
    target.ll_sucai = Utils.findRequiredViewAsType(source, R.id.ll_sucai, "field 'll_sucai'", LinearLayout.class);
    target.iv_sucai_headimg = Utils.findRequiredViewAsType(source, R.id.iv_sucai_headimg, "field 'iv_sucai_headimg'", CircleImageView.class);
    target.tv_sucai_num = Utils.findRequiredViewAsType(source, R.id.tv_sucai_num, "field 'tv_sucai_num'", TextView.class);
    View cevLlLookMoreSucai;
    // This view both fills the activity field ll_look_more_sucai and triggers clickLookmoreSucai;
    // the message mentions both so a missing id reports either role.
    cevLlLookMoreSucai = Utils.findRequiredView(source, R.id.ll_look_more_sucai, "field 'll_look_more_sucai' and method 'clickLookmoreSucai'");
    target.ll_look_more_sucai =
        Utils.castView(cevLlLookMoreSucai, R.id.ll_look_more_sucai, "field 'll_look_more_sucai'", LinearLayout.class);
    this.llLookMoreSucaiView = cevLlLookMoreSucai;
    cevLlLookMoreSucai.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLookmoreSucai();
      }
    });
    target.tv_sucai_name = Utils.findRequiredViewAsType(source, R.id.tv_sucai_name, "field 'tv_sucai_name'", TextView.class);
    target.tv_sucai_time = Utils.findRequiredViewAsType(source, R.id.tv_sucai_time, "field 'tv_sucai_time'", TextView.class);
    target.tv_sucai_title = Utils.findRequiredViewAsType(source, R.id.tv_sucai_title, "field 'tv_sucai_title'", TextView.class);
    target.tv_sucai_content = Utils.findRequiredViewAsType(source, R.id.tv_sucai_content, "field 'tv_sucai_content'", TextView.class);
    target.ll_sucai_imgs = Utils.findRequiredViewAsType(source, R.id.ll_sucai_imgs, "field 'll_sucai_imgs'", LinearLayout.class);
    // One local is reused for the last three views because none of them is stored on the activity.
    // Each reference is copied into its own binding field before the variable is overwritten.
    View view;
    // The message names only the method, since a missing lang_ll_back breaks just the listener
    // wiring and fills no field.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    this.langLlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_kefu also routes to the shared onViewClicked, making it one of the ten views that send
    // their own View to that method.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    this.llKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sucai_content sits among the other sucai views, but its click goes to clickSucaiDetail,
    // not clickLookmoreSucai, and no field on the activity refers to it.
    view = Utils.findRequiredView(source, R.id.ll_sucai_content, "method 'clickSucaiDetail'");
    this.llSucaiContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSucaiDetail();
      }
    });
  }

  /**
   * Subclasses overriding unbind must call this version, as CallSuper marks. Otherwise the
   * activity's fields and listeners stay attached. It must run on the thread that owns the views,
   * as the constructor did.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied into a local so the null check and every later assignment work on the
    // same reference, even though this.target is cleared at the end.
    T target = this.target;
    // A second call reaches this line with target already null and fails fast instead of throwing
    // NullPointerExceptions on the views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling every view field lets the activity stop holding the view tree; any later activity
    // code that reads these fields without a null check will throw.
    target.tabLayout = null;
    target.mStatusBar = null;
    target.langIvBack = null;
    target.ivShare = null;
    target.rlTop = null;
    target.tvProfit = null;
    target.tv_profit_tip = null;
    target.llWanzhuShare = null;
    target.ll_gift_buy = null;
    target.tvBuy = null;
    target.tv_gift_tip = null;
    target.viewTopLine = null;
    target.llBottom = null;
    target.sibSimpleUsage = null;
    target.tvProductSalePriceLeft = null;
    target.tvProductSalePrice = null;
    target.llPrice = null;
    target.tvTopProfit = null;
    target.llProductZhuan = null;
    target.tvProductPrice = null;
    target.tvSaleVolume = null;
    target.tvProductName = null;
    target.tvProductDesc = null;
    target.tvReturnCoupon = null;
    target.rlReturnCoupon = null;
    target.llGiftLayout1 = null;
    target.tvProductInfo = null;
    target.productInfo = null;
    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvSaleNum = null;
    target.llBrand = null;
    target.llGiftLayout2 = null;
    target.ll_goodinfo_tip = null;
    target.ll_bzq_row = null;
    target.ll_syff_row = null;
    target.tv_goodinfo_bzq = null;
    target.tv_goodinfo_syff = null;
    target.tvTwxqTitle = null;
    target.llTwxqTitle = null;
    target.ll_twxq_images = null;
    target.tvNaturaTitle = null;
    target.llNaturaTitle = null;
    target.ll_natura_images = null;
    target.ivNotes = null;
    target.ll_qa_title = null;
    target.svMain = null;
    target.rl_postfee = null;
    target.rl_posttip = null;
    target.iv_good_brand = null;
    target.tv_post_type = null;
    target.tv_postfee_tip = null;
    target.ivBackTop = null;
    target.tvVideo = null;
    target.tvPicture = null;
    target.ll_banner_switch = null;
    target.tvIndex = null;
    target.tvLength = null;
    target.ll_indicator = null;
    target.rl_jifen = null;
    target.tv_jifen_tip = null;
    target.iv_jifen_right = null;
    target.ll_zizhi = null;
    target.ll_brand_country = null;
    target.iv_good_country = null;
    target.tv_good_country = null;
    target.ll_sucai = null;
    target.iv_sucai_headimg = null;
    target.tv_sucai_num = null;
    target.ll_look_more_sucai = null;
    target.tv_sucai_name = null;
    target.tv_sucai_time = null;
    target.tv_sucai_title = null;
    target.tv_sucai_content = null;
    target.ll_sucai_imgs = null;

    // Each listener is an anonymous class that captured the final target parameter. Removing it
    // breaks the path from view to listener to activity, so a view outliving the activity cannot
    // keep it in memory or fire a handler on it.
    this.ivShareView.setOnClickListener(null);
    // The binding's own reference is cleared right after detaching, so the binding object holds no
    // views once unbind returns.
    this.ivShareView = null;
    this.llGiftShareView.setOnClickListener(null);
    this.llGiftShareView = null;
    this.llGiftBuyView.setOnClickListener(null);
    this.llGiftBuyView = null;
    this.productInfoView.setOnClickListener(null);
    this.productInfoView = null;
    this.llBrandView.setOnClickListener(null);
    this.llBrandView = null;
    this.rlPostfeeView.setOnClickListener(null);
    this.rlPostfeeView = null;
    this.ivBackTopView.setOnClickListener(null);
    this.ivBackTopView = null;
    this.tvVideoView.setOnClickListener(null);
    this.tvVideoView = null;
    this.tvPictureView.setOnClickListener(null);
    this.tvPictureView = null;
    this.rlJifenView.setOnClickListener(null);
    this.rlJifenView = null;
    this.llLookMoreSucaiView.setOnClickListener(null);
    this.llLookMoreSucaiView = null;
    // These last three views have no activity field. Detaching through the binding's stored
    // reference is the only place their listeners are removed.
    this.langLlBackView.setOnClickListener(null);
    this.langLlBackView = null;
    this.llKefuView.setOnClickListener(null);
    this.llKefuView = null;
    this.llSucaiContentView.setOnClickListener(null);
    this.llSucaiContentView = null;

    // Cleared last so that the guard at the top rejects any later call. Any exception thrown
    // earlier in this method leaves target set, so a retry would run the clearing again.
    this.target = null;
  }
}
