/*
 * Connects the views of a product-detail layout to fields of a ProductInfoActivity and sends their
 * taps back to that activity. The constructor looks up each view by id under the given root view,
 * checks it against the field's declared widget type and assigns it to the activity. Views that
 * react to taps also get a debouncing click listener, and this object keeps a reference to each of
 * them. Most taps reach the activity's onViewClicked along with the tapped view; four views call
 * backTop, clickJifen, clickLookmoreSucai or clickSucaiDetail instead. unbind reverses all of this
 * once: it nulls the activity's fields, detaches every stored listener and drops the target.
 */
package com.ellanor.sudian.ui.good;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.MyScrollView;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.TextPrograssBar;
import com.ellanor.sudian.ui.widget.banner.ProductSimpleImageBanner;
import com.ellanor.sudian.ui.widget.mytab.TabLayout;
import com.ellanor.sudian.ui.widget.xmarquee.XMarqueeView;
import com.ellanor.sudian.ui.widget.zg.ZgBottom;

/**
 * The type parameter lets a subclass of ProductInfoActivity be passed as the target, while every
 * field write below still type-checks against the fields that subclass inherits.
 */
public class ProductInfoActivity_ViewBinding<T extends ProductInfoActivity> implements Unbinder {
  /**
   * The activity whose fields and handlers this instance fills in. It is set by the constructor
   * and stays non-null until unbind, which sets it to null and then treats that null as its
   * already-cleared marker.
   */
  protected T target;

  /**
   * Each view field in this block holds one view that received a click listener, and exists only
   * so unbind can reach that view again to detach the listener. Each field pairs with one lookup
   * in the constructor; for example, view2131297004 holds the iv_share view.
   */
  private View view2131297004;

  /**
   * Holds the iv_collection view, which is paired with the ivCollection field on the activity.
   */
  private View view2131296777;

  private View view2131297260;

  private View view2131297438;

  private View view2131298145;

  private View view2131297439;

  private View view2131297440;

  private View view2131298068;

  private View view2131298031;

  private View view2131298697;

  private View view2131297840;

  private View view2131297358;

  private View view2131297184;

  private View view2131297701;

  private View view2131297811;

  private View view2131297643;

  private View view2131297130;

  /**
   * Holds the iv_back_to_top view. Its listener calls backTop with no argument instead of
   * onViewClicked.
   */
  private View view2131296748;

  private View view2131298715;

  private View view2131298471;

  /**
   * Holds the rl_jifen view. Its listener calls clickJifen instead of onViewClicked.
   */
  private View view2131297756;

  private View view2131297038;

  private View view2131297457;

  private View view2131297202;

  private View view2131297303;

  private View view2131297035;

  private View view2131297281;

  private View view2131297749;

  private View view2131297110;

  /**
   * Holds the ll_look_more_sucai view. Its listener calls clickLookmoreSucai instead of
   * onViewClicked.
   */
  private View view2131297282;

  private View view2131297298;

  private View view2131297191;

  private View view2131297715;

  private View view2131296416;

  /**
   * This field and the next four hold, in order, ll_wanfa, lang_ll_back, ll_kefu,
   * iv_zg_add_to_cart and ll_sucai_content. These views get a listener but no activity field, so
   * these fields are the binding's only references to them.
   */
  private View view2131297437;

  private View view2131297057;

  private View view2131297261;

  private View view2131297048;

  /**
   * Holds ll_sucai_content. Its listener calls clickSucaiDetail rather than onViewClicked.
   */
  private View view2131297406;

  @UiThread
  public ProductInfoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // A scratch reference reused for each tappable view. findRequiredView fills it, castView
    // assigns it to the activity field, it is copied into the matching private field, and then it
    // gets its listener.
    View view;
    // A field name and its id can differ, as here where tabLayout is read from R.id.tab. Error
    // messages show the description string, so when renaming a field, update that string along
    // with the assignment.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", TabLayout.class);
    // Without a class argument, findRequiredView returns a plain View. That matches fields such as
    // mStatusBar, viewCart and viewButtonLine, which are declared as View.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.langIvBack = Utils.findRequiredViewAsType(source, R.id.lang_iv_back, "field 'langIvBack'", ImageView.class);
    // The description names both the field and the handler method, because this one lookup serves
    // both the assignment and the listener.
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    // castView checks the found view against ImageView before assigning it. If the layout puts
    // another widget class under iv_share, the failure happens here rather than at some later
    // method call.
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Kept so that unbind can call setOnClickListener(null) on exactly this view.
    view2131297004 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending
    // on the main thread. Its gate is shared by all such listeners, so if share and collection are
    // tapped in the same frame, only the first handler runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes along the tapped view, so the single onViewClicked handler in the activity can
        // tell which control fired; a tap on iv_share arrives with p0 being the same object as
        // ivShare.
        target.onViewClicked(p0);
      }
    });
    // Follows the same four steps as iv_share: look up the view, cast it into ivCollection,
    // remember it in view2131296777, and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_collection, "field 'ivCollection' and method 'onViewClicked'");
    target.ivCollection = Utils.castView(view, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    view2131296777 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click binding are looked up and cast in a single findRequiredViewAsType call.
    // They need no private field, because unbind only has to null the activity's reference to
    // them.
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvIsEmpty = Utils.findRequiredViewAsType(source, R.id.tv_is_empty, "field 'tvIsEmpty'", TextView.class);
    target.viewCart = Utils.findRequiredView(source, R.id.view_cart, "field 'viewCart'");
    target.menuDot = Utils.findRequiredViewAsType(source, R.id.menu_dot, "field 'menuDot'", TextView.class);
    target.viewButtonLine = Utils.findRequiredView(source, R.id.view_button_line, "field 'viewButtonLine'");
    // ll_jingxuan and ll_wanzhu below both forward to the same onViewClicked. To make another view
    // tappable, handle its id there, add a private field here, and add its teardown step in
    // unbind.
    view = Utils.findRequiredView(source, R.id.ll_jingxuan, "field 'llJingxuan' and method 'onViewClicked'");
    target.llJingxuan = Utils.castView(view, R.id.ll_jingxuan, "field 'llJingxuan'", LinearLayout.class);
    view2131297260 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id and the field differ only in case style, ll_wanzhu becoming llWanzhu. The description
    // string repeats the field name, not the id.
    view = Utils.findRequiredView(source, R.id.ll_wanzhu, "field 'llWanzhu' and method 'onViewClicked'");
    target.llWanzhu = Utils.castView(view, R.id.ll_wanzhu, "field 'llWanzhu'", LinearLayout.class);
    view2131297438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_dhtz is a TextView but gets a click listener like the layouts around it. Any View can
    // take one, so the widget class does not limit which views are tappable.
    view = Utils.findRequiredView(source, R.id.tv_dhtz, "field 'tvDhtz' and method 'onViewClicked'");
    target.tvDhtz = Utils.castView(view, R.id.tv_dhtz, "field 'tvDhtz'", TextView.class);
    view2131298145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvDown and tvEconomize sit between two tappable views but are only bound, so unbind nulls
    // them and has no listener to remove.
    target.tvDown = Utils.findRequiredViewAsType(source, R.id.tv_down, "field 'tvDown'", TextView.class);
    target.tvEconomize = Utils.findRequiredViewAsType(source, R.id.tv_economize, "field 'tvEconomize'", TextView.class);
    // ll_wanzhu_pay, ll_wanzhu_share and ll_wanzhu above each have their own listener and private
    // field, even though all three call the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_wanzhu_pay, "field 'llWanzhuPay' and method 'onViewClicked'");
    target.llWanzhuPay = Utils.castView(view, R.id.ll_wanzhu_pay, "field 'llWanzhuPay'", LinearLayout.class);
    view2131297439 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    // Like every tappable view here, ll_wanzhu_share is assigned to its field before its listener
    // is attached. So by the time any click arrives, the activity field is already set.
    view = Utils.findRequiredView(source, R.id.ll_wanzhu_share, "field 'llWanzhuShare' and method 'onViewClicked'");
    target.llWanzhuShare = Utils.castView(view, R.id.ll_wanzhu_share, "field 'llWanzhuShare'", LinearLayout.class);
    view2131297440 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // A tap on tv_buy follows this path: DebouncingOnClickListener checks its shared gate, calls
    // doClick with the tvBuy view, and doClick hands that same view to target.onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_buy, "field 'tvBuy' and method 'onViewClicked'");
    target.tvBuy = Utils.castView(view, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    view2131298068 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_to_cart, "field 'tvAddToCart' and method 'onViewClicked'");
    target.tvAddToCart = Utils.castView(view, R.id.tv_add_to_cart, "field 'tvAddToCart'", TextView.class);
    view2131298031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ivWanzhu is only displayed. The tappable wanzhu image is iv_wanzhu_up, bound further down.
    target.ivWanzhu = Utils.findRequiredViewAsType(source, R.id.iv_wanzhu, "field 'ivWanzhu'", ImageView.class);
    target.viewTopLine = Utils.findRequiredView(source, R.id.view_top_line, "field 'viewTopLine'");
    // tv_upgrade_wanzhu is a TextView that also forwards taps to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_upgrade_wanzhu, "field 'tvUpgradeWanzhu' and method 'onViewClicked'");
    target.tvUpgradeWanzhu = Utils.castView(view, R.id.tv_upgrade_wanzhu, "field 'tvUpgradeWanzhu'", TextView.class);
    view2131298697 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivJingxuan = Utils.findRequiredViewAsType(source, R.id.iv_jingxuan, "field 'ivJingxuan'", ImageView.class);
    // Field names in this class mix camelCase and underscores, such as tv_jingxuan next to
    // ivJingxuan. Each assignment must match the activity's declared field name exactly, or the
    // class will not compile.
    target.tv_jingxuan = Utils.findRequiredViewAsType(source, R.id.tv_jingxuan, "field 'tv_jingxuan'", TextView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // sibSimpleUsage is read from R.id.sib and cast to the app's ProductSimpleImageBanner, so that
    // id must carry that widget class in the layout.
    target.sibSimpleUsage = Utils.findRequiredViewAsType(source, R.id.sib, "field 'sibSimpleUsage'", ProductSimpleImageBanner.class);
    target.tvSecondSkillStart = Utils.findRequiredViewAsType(source, R.id.tv_second_skill_start, "field 'tvSecondSkillStart'", TextView.class);
    target.llPreSecondSkill = Utils.findRequiredViewAsType(source, R.id.ll_pre_second_skill, "field 'llPreSecondSkill'", LinearLayout.class);
    // tvHour, tvMin and tvSec, plus tvDay further down, are four separate TextViews. This class
    // only binds them and sets none of their text.
    target.tvHour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tvHour'", TextView.class);
    target.tvMin = Utils.findRequiredViewAsType(source, R.id.tv_min, "field 'tvMin'", TextView.class);
    target.tvSec = Utils.findRequiredViewAsType(source, R.id.tv_sec, "field 'tvSec'", TextView.class);
    target.tv_skill_tag = Utils.findRequiredViewAsType(source, R.id.tv_skill_tag, "field 'tv_skill_tag'", TextView.class);
    target.llSecondSkill = Utils.findRequiredViewAsType(source, R.id.ll_second_skill, "field 'llSecondSkill'", LinearLayout.class);
    target.tvSecondSkillStock = Utils.findRequiredViewAsType(source, R.id.tv_second_skill_stock, "field 'tvSecondSkillStock'", TextView.class);
    // The views ending in 2 are a second set of price and profit views alongside the unsuffixed
    // ones bound further down. Each set has its own ids and fields.
    target.tvProductSalePrice2 = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price2, "field 'tvProductSalePrice2'", TextView.class);
    target.tvProductPrice2 = Utils.findRequiredViewAsType(source, R.id.tv_product_price2, "field 'tvProductPrice2'", TextView.class);
    target.tvProfit2 = Utils.findRequiredViewAsType(source, R.id.tv_profit2, "field 'tvProfit2'", TextView.class);
    target.llGuestPrice2 = Utils.findRequiredViewAsType(source, R.id.ll_guest_price2, "field 'llGuestPrice2'", LinearLayout.class);
    target.llSecondSkillLeft = Utils.findRequiredViewAsType(source, R.id.ll_second_skill_left, "field 'llSecondSkillLeft'", LinearLayout.class);
    // rl_time is a RelativeLayout whose taps also go to onViewClicked, so the activity sees the
    // container view as p0, not any child inside it.
    view = Utils.findRequiredView(source, R.id.rl_time, "field 'rlTime' and method 'onViewClicked'");
    target.rlTime = Utils.castView(view, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    view2131297840 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This run of price views has no listeners. Each is looked up with its class in one call and
    // later just set to null in unbind.
    target.tvPriceLabel = Utils.findRequiredViewAsType(source, R.id.tv_price_label, "field 'tvPriceLabel'", TextView.class);
    target.tvProductSalePrice = Utils.findRequiredViewAsType(source, R.id.tv_product_sale_price, "field 'tvProductSalePrice'", TextView.class);
    target.tvTopProfit = Utils.findRequiredViewAsType(source, R.id.tv_top_profit, "field 'tvTopProfit'", TextView.class);
    target.llGuestPrice = Utils.findRequiredViewAsType(source, R.id.ll_guest_price, "field 'llGuestPrice'", LinearLayout.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    target.tv_inbuy_price = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_price, "field 'tv_inbuy_price'", TextView.class);
    target.ll_price_inbuy = Utils.findRequiredViewAsType(source, R.id.ll_price_inbuy, "field 'll_price_inbuy'", LinearLayout.class);
    // progressBar is cast to TextPrograssBar, the app's own widget class, spelled as declared. A
    // stock ProgressBar under progress_bar would fail this cast.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", TextPrograssBar.class);
    target.tvSaleVolume = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume, "field 'tvSaleVolume'", TextView.class);
    target.tvSaleVolume2 = Utils.findRequiredViewAsType(source, R.id.tv_sale_volume2, "field 'tvSaleVolume2'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductDesc = Utils.findRequiredViewAsType(source, R.id.tv_product_desc, "field 'tvProductDesc'", TextView.class);
    target.tvReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_return_money, "field 'tvReturnMoney'", TextView.class);
    // ll_return_money is tappable while tvReturnMoney, bound just above, is not.
    view = Utils.findRequiredView(source, R.id.ll_return_money, "field 'llReturnMoney' and method 'onViewClicked'");
    target.llReturnMoney = Utils.castView(view, R.id.ll_return_money, "field 'llReturnMoney'", LinearLayout.class);
    view2131297358 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llCouponContent is only bound; the tappable coupon view is ll_get_coupon on the next lookup.
    target.llCouponContent = Utils.findRequiredViewAsType(source, R.id.ll_coupon_content, "field 'llCouponContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_get_coupon, "field 'llGetCoupon' and method 'onViewClicked'");
    target.llGetCoupon = Utils.castView(view, R.id.ll_get_coupon, "field 'llGetCoupon'", LinearLayout.class);
    view2131297184 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same split as the coupon views: llActivityContent is only bound, while rl_activity
    // forwards taps.
    target.llActivityContent = Utils.findRequiredViewAsType(source, R.id.ll_activity_content, "field 'llActivityContent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_activity, "field 'rlActivity' and method 'onViewClicked'");
    target.rlActivity = Utils.castView(view, R.id.rl_activity, "field 'rlActivity'", RelativeLayout.class);
    view2131297701 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_postfee is tappable while its neighbour rl_posttip is only bound. So only rl_postfee has
    // a stored view and a listener teardown step in unbind.
    view = Utils.findRequiredView(source, R.id.rl_postfee, "field 'rl_postfee' and method 'onViewClicked'");
    target.rl_postfee = Utils.castView(view, R.id.rl_postfee, "field 'rl_postfee'", RelativeLayout.class);
    view2131297811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl_posttip = Utils.findRequiredViewAsType(source, R.id.rl_posttip, "field 'rl_posttip'", RelativeLayout.class);
    // CircleImageView is used for iv_good_brand, iv_good_country, civ_user_head and
    // iv_sucai_headimg. Changing any of these to a plain ImageView in the layout requires changing
    // the field type and the class argument here as well.
    target.iv_good_brand = Utils.findRequiredViewAsType(source, R.id.iv_good_brand, "field 'iv_good_brand'", CircleImageView.class);
    target.tv_post_type = Utils.findRequiredViewAsType(source, R.id.tv_post_type, "field 'tv_post_type'", TextView.class);
    target.tv_postfee_tip = Utils.findRequiredViewAsType(source, R.id.tv_postfee_tip, "field 'tv_postfee_tip'", TextView.class);
    target.tvProductInfo = Utils.findRequiredViewAsType(source, R.id.tv_product_info, "field 'tvProductInfo'", TextView.class);
    // productInfo is the tappable container, while tvProductInfo above is a separate, non-tappable
    // text view.
    view = Utils.findRequiredView(source, R.id.product_info, "field 'productInfo' and method 'onViewClicked'");
    target.productInfo = Utils.castView(view, R.id.product_info, "field 'productInfo'", LinearLayout.class);
    view2131297643 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_brand_logo, "field 'ivBrandLogo'", ImageView.class);
    target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_brand_name, "field 'tvBrandName'", TextView.class);
    target.tvSaleNum = Utils.findRequiredViewAsType(source, R.id.tv_sale_num, "field 'tvSaleNum'", TextView.class);
    // The brand row ll_brand forwards taps to onViewClicked. The logo, name and sale-count views
    // just above are only bound.
    view = Utils.findRequiredView(source, R.id.ll_brand, "field 'llBrand' and method 'onViewClicked'");
    target.llBrand = Utils.castView(view, R.id.ll_brand, "field 'llBrand'", LinearLayout.class);
    view2131297130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the banner views, every lookup is a plain bind with no listener. These views
    // only need activity fields and their nulling in unbind.
    target.ll_twxq_images = Utils.findRequiredViewAsType(source, R.id.ll_twxq_images, "field 'll_twxq_images'", LinearLayout.class);
    target.ivNotes = Utils.findRequiredViewAsType(source, R.id.iv_notes, "field 'ivNotes'", ImageView.class);
    // svMain is cast to the app's MyScrollView, so the activity field holds it as that type rather
    // than as a plain View.
    target.svMain = Utils.findRequiredViewAsType(source, R.id.sv_main, "field 'svMain'", MyScrollView.class);
    target.tvTwxqTitle = Utils.findRequiredViewAsType(source, R.id.tv_twxq_title, "field 'tvTwxqTitle'", TextView.class);
    target.ll_goodinfo_tip = Utils.findRequiredViewAsType(source, R.id.ll_goodinfo_tip, "field 'll_goodinfo_tip'", LinearLayout.class);
    target.ll_bzq_row = Utils.findRequiredViewAsType(source, R.id.ll_bzq_row, "field 'll_bzq_row'", LinearLayout.class);
    target.ll_syff_row = Utils.findRequiredViewAsType(source, R.id.ll_syff_row, "field 'll_syff_row'", LinearLayout.class);
    target.tv_goodinfo_bzq = Utils.findRequiredViewAsType(source, R.id.tv_goodinfo_bzq, "field 'tv_goodinfo_bzq'", TextView.class);
    target.tv_goodinfo_syff = Utils.findRequiredViewAsType(source, R.id.tv_goodinfo_syff, "field 'tv_goodinfo_syff'", TextView.class);
    target.llTwxqTitle = Utils.findRequiredViewAsType(source, R.id.ll_twxq_title, "field 'llTwxqTitle'", LinearLayout.class);
    target.tvNaturaTitle = Utils.findRequiredViewAsType(source, R.id.tv_natura_title, "field 'tvNaturaTitle'", TextView.class);
    target.llNaturaTitle = Utils.findRequiredViewAsType(source, R.id.ll_natura_title, "field 'llNaturaTitle'", LinearLayout.class);
    target.ll_natura_images = Utils.findRequiredViewAsType(source, R.id.ll_natura_images, "field 'll_natura_images'", LinearLayout.class);
    target.ll_qa_title = Utils.findRequiredViewAsType(source, R.id.ll_qa_title, "field 'll_qa_title'", LinearLayout.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.ll_brand_country = Utils.findRequiredViewAsType(source, R.id.ll_brand_country, "field 'll_brand_country'", LinearLayout.class);
    target.iv_good_country = Utils.findRequiredViewAsType(source, R.id.iv_good_country, "field 'iv_good_country'", CircleImageView.class);
    target.tv_good_country = Utils.findRequiredViewAsType(source, R.id.tv_good_country, "field 'tv_good_country'", TextView.class);
    // ll_skill_layout1 and ll_skill_layout2 are two distinct ids bound to two fields. Neither is
    // tappable.
    target.ll_skill_layout1 = Utils.findRequiredViewAsType(source, R.id.ll_skill_layout1, "field 'll_skill_layout1'", LinearLayout.class);
    target.ll_skill_layout2 = Utils.findRequiredViewAsType(source, R.id.ll_skill_layout2, "field 'll_skill_layout2'", LinearLayout.class);
    target.tv_skill_md = Utils.findRequiredViewAsType(source, R.id.tv_skill_md, "field 'tv_skill_md'", TextView.class);
    target.tv_skill_hm = Utils.findRequiredViewAsType(source, R.id.tv_skill_hm, "field 'tv_skill_hm'", TextView.class);
    target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
    // Unlike most tappable views, iv_back_to_top calls backTop, which takes no view, so this
    // listener ignores p0.
    view = Utils.findRequiredView(source, R.id.iv_back_to_top, "field 'ivBackTop' and method 'backTop'");
    target.ivBackTop = Utils.castView(view, R.id.iv_back_to_top, "field 'ivBackTop'", ImageView.class);
    view2131296748 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backTop();
      }
    });
    // tv_video and the following tv_picture are two tappable TextViews that both go to
    // onViewClicked. The activity can tell them apart only through the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_video, "field 'tvVideo' and method 'onViewClicked'");
    target.tvVideo = Utils.castView(view, R.id.tv_video, "field 'tvVideo'", TextView.class);
    view2131298715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_picture, "field 'tvPicture' and method 'onViewClicked'");
    target.tvPicture = Utils.castView(view, R.id.tv_picture, "field 'tvPicture'", TextView.class);
    view2131298471 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_banner_switch is bound without a listener, while the two TextViews inside the same group
    // above carry their own listeners.
    target.ll_banner_switch = Utils.findRequiredViewAsType(source, R.id.ll_banner_switch, "field 'll_banner_switch'", LinearLayout.class);
    // tvIndex and tvLength are read from tv_banner_index and tv_banner_length, another case where
    // the field name does not match the id.
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_banner_index, "field 'tvIndex'", TextView.class);
    target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_banner_length, "field 'tvLength'", TextView.class);
    target.ll_indicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'll_indicator'", LinearLayout.class);
    // rl_jifen calls clickJifen with no argument, so that handler receives no information about
    // which view fired.
    view = Utils.findRequiredView(source, R.id.rl_jifen, "field 'rl_jifen' and method 'clickJifen'");
    target.rl_jifen = Utils.castView(view, R.id.rl_jifen, "field 'rl_jifen'", RelativeLayout.class);
    view2131297756 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickJifen();
      }
    });
    target.tv_jifen_tip = Utils.findRequiredViewAsType(source, R.id.tv_jifen_tip, "field 'tv_jifen_tip'", TextView.class);
    target.iv_jifen_right = Utils.findRequiredViewAsType(source, R.id.iv_jifen_right, "field 'iv_jifen_right'", ImageView.class);
    // iv_xiangmai is tappable, while tv_xiangmai, bound a few lines below, is not.
    view = Utils.findRequiredView(source, R.id.iv_xiangmai, "field 'iv_xiangmai' and method 'onViewClicked'");
    target.iv_xiangmai = Utils.castView(view, R.id.iv_xiangmai, "field 'iv_xiangmai'", ImageView.class);
    view2131297038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_zizhi, "field 'll_zizhi' and method 'onViewClicked'");
    target.ll_zizhi = Utils.castView(view, R.id.ll_zizhi, "field 'll_zizhi'", LinearLayout.class);
    view2131297457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_group_buy and ll_no_group_buy below are both tappable and both forward to onViewClicked.
    // Each has its price TextView bound separately without a listener.
    view = Utils.findRequiredView(source, R.id.ll_group_buy, "field 'll_group_buy' and method 'onViewClicked'");
    target.ll_group_buy = Utils.castView(view, R.id.ll_group_buy, "field 'll_group_buy'", LinearLayout.class);
    view2131297202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_group_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_group_buy_price, "field 'tv_group_buy_price'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_no_group_buy, "field 'll_no_group_buy' and method 'onViewClicked'");
    target.ll_no_group_buy = Utils.castView(view, R.id.ll_no_group_buy, "field 'll_no_group_buy'", LinearLayout.class);
    view2131297303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_no_group_buy_price = Utils.findRequiredViewAsType(source, R.id.tv_no_group_buy_price, "field 'tv_no_group_buy_price'", TextView.class);
    target.tv_xiangmai = Utils.findRequiredViewAsType(source, R.id.tv_xiangmai, "field 'tv_xiangmai'", TextView.class);
    // iv_wanzhu_up is the tappable counterpart to ivWanzhu, bound earlier, which has no listener.
    view = Utils.findRequiredView(source, R.id.iv_wanzhu_up, "field 'iv_wanzhu_up' and method 'onViewClicked'");
    target.iv_wanzhu_up = Utils.castView(view, R.id.iv_wanzhu_up, "field 'iv_wanzhu_up'", ImageView.class);
    view2131297035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.pop_stock_tip = Utils.findRequiredViewAsType(source, R.id.pop_stock_tip, "field 'pop_stock_tip'", LinearLayout.class);
    target.tvGroupStatus = Utils.findRequiredViewAsType(source, R.id.tv_group_status, "field 'tvGroupStatus'", TextView.class);
    // xmvGroupList is cast to the app's XMarqueeView and, like the other group-status views here,
    // gets no listener.
    target.xmvGroupList = Utils.findRequiredViewAsType(source, R.id.xmv_group_list, "field 'xmvGroupList'", XMarqueeView.class);
    target.llGroupStatus = Utils.findRequiredViewAsType(source, R.id.ll_group_status, "field 'llGroupStatus'", LinearLayout.class);
    target.llGroup = Utils.findRequiredViewAsType(source, R.id.ll_group, "field 'llGroup'", LinearLayout.class);
    target.rl_price_progress = Utils.findRequiredViewAsType(source, R.id.rl_price_progress, "field 'rl_price_progress'", RelativeLayout.class);
    target.ll_qipao = Utils.findRequiredViewAsType(source, R.id.ll_qipao, "field 'll_qipao'", LinearLayout.class);
    target.civ_user_head = Utils.findRequiredViewAsType(source, R.id.civ_user_head, "field 'civ_user_head'", CircleImageView.class);
    target.tv_qipao_info = Utils.findRequiredViewAsType(source, R.id.tv_qipao_info, "field 'tv_qipao_info'", TextView.class);
    // ll_look_more forwards to onViewClicked, while the similarly named ll_look_more_sucai further
    // down calls clickLookmoreSucai instead.
    view = Utils.findRequiredView(source, R.id.ll_look_more, "field 'll_look_more' and method 'onViewClicked'");
    target.ll_look_more = Utils.castView(view, R.id.ll_look_more, "field 'll_look_more'", LinearLayout.class);
    view2131297281 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl_inbuy and ll_add_inbuy are the two tappable in-buy views. The tip, icon, text and label
    // views next to them are only bound.
    view = Utils.findRequiredView(source, R.id.rl_inbuy, "field 'rl_inbuy' and method 'onViewClicked'");
    target.rl_inbuy = Utils.castView(view, R.id.rl_inbuy, "field 'rl_inbuy'", RelativeLayout.class);
    view2131297749 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_inbuy_tip = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_tip, "field 'tv_inbuy_tip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_inbuy, "field 'll_add_inbuy' and method 'onViewClicked'");
    target.ll_add_inbuy = Utils.castView(view, R.id.ll_add_inbuy, "field 'll_add_inbuy'", LinearLayout.class);
    view2131297110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_add_inbuy = Utils.findRequiredViewAsType(source, R.id.iv_add_inbuy, "field 'iv_add_inbuy'", ImageView.class);
    target.tv_add_inbuy = Utils.findRequiredViewAsType(source, R.id.tv_add_inbuy, "field 'tv_add_inbuy'", TextView.class);
    target.tv_inbuy_label = Utils.findRequiredViewAsType(source, R.id.tv_inbuy_label, "field 'tv_inbuy_label'", TextView.class);
    target.ll_skill_tag = Utils.findRequiredViewAsType(source, R.id.ll_skill_tag, "field 'll_skill_tag'", LinearLayout.class);
    target.ll_sucai = Utils.findRequiredViewAsType(source, R.id.ll_sucai, "field 'll_sucai'", LinearLayout.class);
    target.iv_sucai_headimg = Utils.findRequiredViewAsType(source, R.id.iv_sucai_headimg, "field 'iv_sucai_headimg'", CircleImageView.class);
    target.tv_sucai_num = Utils.findRequiredViewAsType(source, R.id.tv_sucai_num, "field 'tv_sucai_num'", TextView.class);
    // ll_look_more_sucai calls clickLookmoreSucai with no argument rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_look_more_sucai, "field 'll_look_more_sucai' and method 'clickLookmoreSucai'");
    target.ll_look_more_sucai = Utils.castView(view, R.id.ll_look_more_sucai, "field 'll_look_more_sucai'", LinearLayout.class);
    view2131297282 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickLookmoreSucai();
      }
    });
    // The sucai name, time, title, content and image-container views are only bound. The tappable
    // sucai region is ll_sucai_content, wired near the end of the constructor.
    target.tv_sucai_name = Utils.findRequiredViewAsType(source, R.id.tv_sucai_name, "field 'tv_sucai_name'", TextView.class);
    target.tv_sucai_time = Utils.findRequiredViewAsType(source, R.id.tv_sucai_time, "field 'tv_sucai_time'", TextView.class);
    target.tv_sucai_title = Utils.findRequiredViewAsType(source, R.id.tv_sucai_title, "field 'tv_sucai_title'", TextView.class);
    target.tv_sucai_content = Utils.findRequiredViewAsType(source, R.id.tv_sucai_content, "field 'tv_sucai_content'", TextView.class);
    target.ll_sucai_imgs = Utils.findRequiredViewAsType(source, R.id.ll_sucai_imgs, "field 'll_sucai_imgs'", LinearLayout.class);
    // ll_newgift_buy and ll_gift_share below both forward to onViewClicked. Their text views are
    // bound without listeners.
    view = Utils.findRequiredView(source, R.id.ll_newgift_buy, "field 'll_newgift_buy' and method 'onViewClicked'");
    target.ll_newgift_buy = Utils.castView(view, R.id.ll_newgift_buy, "field 'll_newgift_buy'", LinearLayout.class);
    view2131297298 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_newgift_buy = Utils.findRequiredViewAsType(source, R.id.tv_newgift_buy, "field 'tv_newgift_buy'", TextView.class);
    target.tv_newgift_buy_tip = Utils.findRequiredViewAsType(source, R.id.tv_newgift_buy_tip, "field 'tv_newgift_buy_tip'", TextView.class);
    target.ll_living = Utils.findRequiredViewAsType(source, R.id.ll_living, "field 'll_living'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_gift_share, "field 'll_gift_share' and method 'onViewClicked'");
    target.ll_gift_share = Utils.castView(view, R.id.ll_gift_share, "field 'll_gift_share'", LinearLayout.class);
    view2131297191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_share_profit = Utils.findRequiredViewAsType(source, R.id.tv_share_profit, "field 'tv_share_profit'", TextView.class);
    // rl_cart is the tappable cart container, distinct from viewCart and menuDot, which were bound
    // earlier without listeners.
    view = Utils.findRequiredView(source, R.id.rl_cart, "field 'rl_cart' and method 'onViewClicked'");
    target.rl_cart = Utils.castView(view, R.id.rl_cart, "field 'rl_cart'", RelativeLayout.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // btnZgBuy is declared and cast as a TextView, and like any View it can take a click listener.
    view = Utils.findRequiredView(source, R.id.btn_zg_buy, "field 'btnZgBuy' and method 'onViewClicked'");
    target.btnZgBuy = Utils.castView(view, R.id.btn_zg_buy, "field 'btnZgBuy'", TextView.class);
    view2131296416 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZgGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_zg_goods_num, "field 'tvZgGoodsNum'", TextView.class);
    target.rlZgAddToCart = Utils.findRequiredViewAsType(source, R.id.rl_zg_add_to_cart, "field 'rlZgAddToCart'", RelativeLayout.class);
    target.llZgPrice = Utils.findRequiredViewAsType(source, R.id.ll_zg_price, "field 'llZgPrice'", LinearLayout.class);
    // llZgBottom is cast to the app's ZgBottom and pl_zg_sku_price to PredicateLayout. These two
    // bindings fail if the layout uses other classes under those ids.
    target.llZgBottom = Utils.findRequiredViewAsType(source, R.id.ll_zg_bottom, "field 'llZgBottom'", ZgBottom.class);
    target.pl_zg_sku_price = Utils.findRequiredViewAsType(source, R.id.pl_zg_sku_price, "field 'pl_zg_sku_price'", PredicateLayout.class);
    // From here on, the description holds only a method name. These five views are looked up
    // solely for their listeners and never assigned to the activity, so the castView step is
    // skipped.
    view = Utils.findRequiredView(source, R.id.ll_wanfa, "method 'onViewClicked'");
    view2131297437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tappable back control is the lang_ll_back view. langIvBack, bound at the top, gets no
    // listener of its own.
    view = Utils.findRequiredView(source, R.id.lang_ll_back, "method 'onViewClicked'");
    view2131297057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_kefu has no activity field, so the activity sees it only as the p0 passed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_kefu, "method 'onViewClicked'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_zg_add_to_cart is tappable, while rlZgAddToCart, bound above, is only a field with no
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_zg_add_to_cart, "method 'onViewClicked'");
    view2131297048 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_sucai_content calls clickSucaiDetail with no argument. It is the last listener attached,
    // and unbind also detaches it last.
    view = Utils.findRequiredView(source, R.id.ll_sucai_content, "method 'clickSucaiDetail'");
    view2131297406 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSucaiDetail();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local once, so the null check and every write below use the same reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Every field the constructor assigned on the activity is set back to null, including those
    // whose views also got a listener. This list must stay in step with the constructor's
    // assignments.
    target.tabLayout = null;
    target.mStatusBar = null;
    target.langIvBack = null;
    target.ivShare = null;
    target.ivCollection = null;
    target.rlTop = null;
    target.tvIsEmpty = null;
    target.viewCart = null;
    target.menuDot = null;
    target.viewButtonLine = null;
    target.llJingxuan = null;
    target.llWanzhu = null;
    target.tvDhtz = null;
    target.tvDown = null;
    target.tvEconomize = null;
    target.llWanzhuPay = null;
    target.tvProfit = null;
    target.llWanzhuShare = null;
    target.tvBuy = null;
    target.tvAddToCart = null;
    target.ivWanzhu = null;
    target.viewTopLine = null;
    target.tvUpgradeWanzhu = null;
    target.ivJingxuan = null;
    target.tv_jingxuan = null;
    target.llBottom = null;
    target.sibSimpleUsage = null;
    target.tvSecondSkillStart = null;
    target.llPreSecondSkill = null;
    target.tvHour = null;
    target.tvMin = null;
    target.tvSec = null;
    target.tv_skill_tag = null;
    target.llSecondSkill = null;
    target.tvSecondSkillStock = null;
    target.tvProductSalePrice2 = null;
    target.tvProductPrice2 = null;
    target.tvProfit2 = null;
    target.llGuestPrice2 = null;
    target.llSecondSkillLeft = null;
    target.rlTime = null;
    target.tvPriceLabel = null;
    target.tvProductSalePrice = null;
    target.tvTopProfit = null;
    target.llGuestPrice = null;
    target.tvProductPrice = null;
    target.llPrice = null;
    target.tv_inbuy_price = null;
    target.ll_price_inbuy = null;
    target.progressBar = null;
    target.tvSaleVolume = null;
    target.tvSaleVolume2 = null;
    target.tvProductName = null;
    target.tvProductDesc = null;
    target.tvReturnMoney = null;
    target.llReturnMoney = null;
    target.llCouponContent = null;
    target.llGetCoupon = null;
    target.llActivityContent = null;
    target.rlActivity = null;
    target.rl_postfee = null;
    target.rl_posttip = null;
    target.iv_good_brand = null;
    target.tv_post_type = null;
    target.tv_postfee_tip = null;
    target.tvProductInfo = null;
    target.productInfo = null;
    target.ivBrandLogo = null;
    target.tvBrandName = null;
    target.tvSaleNum = null;
    target.llBrand = null;
    target.ll_twxq_images = null;
    target.ivNotes = null;
    target.svMain = null;
    target.tvTwxqTitle = null;
    target.ll_goodinfo_tip = null;
    target.ll_bzq_row = null;
    target.ll_syff_row = null;
    target.tv_goodinfo_bzq = null;
    target.tv_goodinfo_syff = null;
    target.llTwxqTitle = null;
    target.tvNaturaTitle = null;
    target.llNaturaTitle = null;
    target.ll_natura_images = null;
    target.ll_qa_title = null;
    target.tvDay = null;
    target.ll_brand_country = null;
    target.iv_good_country = null;
    target.tv_good_country = null;
    target.ll_skill_layout1 = null;
    target.ll_skill_layout2 = null;
    target.tv_skill_md = null;
    target.tv_skill_hm = null;
    target.rlBanner = null;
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
    target.iv_xiangmai = null;
    target.ll_zizhi = null;
    target.ll_group_buy = null;
    target.tv_group_buy_price = null;
    target.ll_no_group_buy = null;
    target.tv_no_group_buy_price = null;
    target.tv_xiangmai = null;
    target.iv_wanzhu_up = null;
    target.pop_stock_tip = null;
    target.tvGroupStatus = null;
    target.xmvGroupList = null;
    target.llGroupStatus = null;
    target.llGroup = null;
    target.rl_price_progress = null;
    target.ll_qipao = null;
    target.civ_user_head = null;
    target.tv_qipao_info = null;
    target.ll_look_more = null;
    target.rl_inbuy = null;
    target.tv_inbuy_tip = null;
    target.ll_add_inbuy = null;
    target.iv_add_inbuy = null;
    target.tv_add_inbuy = null;
    target.tv_inbuy_label = null;
    target.ll_skill_tag = null;
    target.ll_sucai = null;
    target.iv_sucai_headimg = null;
    target.tv_sucai_num = null;
    target.ll_look_more_sucai = null;
    target.tv_sucai_name = null;
    target.tv_sucai_time = null;
    target.tv_sucai_title = null;
    target.tv_sucai_content = null;
    target.ll_sucai_imgs = null;
    target.ll_newgift_buy = null;
    target.tv_newgift_buy = null;
    target.tv_newgift_buy_tip = null;
    target.ll_living = null;
    target.ll_gift_share = null;
    target.tv_share_profit = null;
    target.rl_cart = null;
    target.btnZgBuy = null;
    target.tvZgGoodsNum = null;
    target.rlZgAddToCart = null;
    target.llZgPrice = null;
    target.llZgBottom = null;
    target.pl_zg_sku_price = null;

    // Listeners are detached explicitly because each one captured the constructor's target
    // parameter, not this.target. Nulling the field at the end would not stop a view that is still
    // attached from calling into the activity.
    view2131297004.setOnClickListener(null);
    // Dropping the reference after detaching means this binding object no longer keeps the view
    // reachable.
    view2131297004 = null;
    view2131296777.setOnClickListener(null);
    view2131296777 = null;
    view2131297260.setOnClickListener(null);
    view2131297260 = null;
    view2131297438.setOnClickListener(null);
    view2131297438 = null;
    view2131298145.setOnClickListener(null);
    view2131298145 = null;
    view2131297439.setOnClickListener(null);
    view2131297439 = null;
    view2131297440.setOnClickListener(null);
    view2131297440 = null;
    view2131298068.setOnClickListener(null);
    view2131298068 = null;
    view2131298031.setOnClickListener(null);
    view2131298031 = null;
    view2131298697.setOnClickListener(null);
    view2131298697 = null;
    view2131297840.setOnClickListener(null);
    view2131297840 = null;
    view2131297358.setOnClickListener(null);
    view2131297358 = null;
    view2131297184.setOnClickListener(null);
    view2131297184 = null;
    view2131297701.setOnClickListener(null);
    view2131297701 = null;
    view2131297811.setOnClickListener(null);
    view2131297811 = null;
    view2131297643.setOnClickListener(null);
    view2131297643 = null;
    view2131297130.setOnClickListener(null);
    view2131297130 = null;
    view2131296748.setOnClickListener(null);
    view2131296748 = null;
    view2131298715.setOnClickListener(null);
    view2131298715 = null;
    view2131298471.setOnClickListener(null);
    view2131298471 = null;
    view2131297756.setOnClickListener(null);
    view2131297756 = null;
    view2131297038.setOnClickListener(null);
    view2131297038 = null;
    view2131297457.setOnClickListener(null);
    view2131297457 = null;
    view2131297202.setOnClickListener(null);
    view2131297202 = null;
    view2131297303.setOnClickListener(null);
    view2131297303 = null;
    view2131297035.setOnClickListener(null);
    view2131297035 = null;
    view2131297281.setOnClickListener(null);
    view2131297281 = null;
    view2131297749.setOnClickListener(null);
    view2131297749 = null;
    view2131297110.setOnClickListener(null);
    view2131297110 = null;
    view2131297282.setOnClickListener(null);
    view2131297282 = null;
    view2131297298.setOnClickListener(null);
    view2131297298 = null;
    view2131297191.setOnClickListener(null);
    view2131297191 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131296416.setOnClickListener(null);
    view2131296416 = null;
    // The last five pairs release the views that were bound only for clicks. This is the only
    // place those views are referenced outside the layout.
    view2131297437.setOnClickListener(null);
    view2131297437 = null;
    view2131297057.setOnClickListener(null);
    view2131297057 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131297048.setOnClickListener(null);
    view2131297048 = null;
    view2131297406.setOnClickListener(null);
    view2131297406 = null;

    // Cleared last, so that after this call returns, the guard at the top rejects any further
    // unbind on this instance.
    this.target = null;
  }
}
