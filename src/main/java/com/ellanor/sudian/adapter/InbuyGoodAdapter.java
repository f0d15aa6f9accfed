/*
 * Renders one RecyclerView list made of an optional header card for an in-buy session, theme rows
 * with a nested horizontal goods strip, single banner images, goods cards and footer rows. Every
 * row is inflated from the same layout, and each row type is shown by toggling section visibility.
 * getItemCount and getItemViewType flatten the rows in the order header, themes, banners, goods.
 * onBindViewHolder reverses those offsets and passes a local index to loadInbuyInfo, loadTheme,
 * loadBanner or loadGood. User actions go either to the presenter, with the row position stored in
 * presenter.model first, or to the host Handler as numeric message codes. The header holder is
 * cached so that getTitle and the per-tick updateTime buyer ticker can reach its views.
 */
package com.ellanor.sudian.adapter;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.GlideUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.RoundedImageView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.extras.recyclerview.PullToRefreshRecyclerView;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ActivityGoodBean;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InbuyInfoBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.WheelCommonI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.group.GrouplistNewActivity;
import com.ellanor.sudian.ui.inbuy.InBuyAddActivity;
import com.ellanor.sudian.ui.inbuy.InBuySessionDetialActivity;
import com.ellanor.sudian.ui.inbuy.InbuyPreviewActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.widget.CenterAlignImageSpan;
import com.ellanor.sudian.ui.widget.LoadingMoreFootLayout2;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.WheelCommon;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDJumpUtil;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Every row uses this one holder type because onCreateViewHolder ignores viewType. A recycled
 * holder may therefore have shown any section before, so each bind branch must set the visibility
 * of every section again.
 */
public class InbuyGoodAdapter extends RecyclerView.Adapter<InbuyGoodAdapter.InbuyGoodVH> {
    /**
     * These codes come from getItemViewType. TYPE_FOOT is also compared against
     * GoodBean.getType(), so an entry in goodBeanList carrying that type renders as the footer row
     * instead of a goods card.
     */
    public final int TYPE_BANNE = 1;
    public final int TYPE_THEME = 3;
    public final int TYPE_GOOD = 2;
    public final int TYPE_IMG_ONE = 4;
    public static final int TYPE_FOOT = 5;
    /**
     * This is kept as BaseLangActivity rather than a plain Context because the adapter calls
     * showWaitDialog and getWindow on it.
     */
    private BaseLangActivity context;
    private List<ActivityGoodBean> themeList;
    private List<String> bannerList;
    private List<GoodBean> goodBeanList;
    private InbuyInfoBean infoBean;
    private LayoutInflater inflater;
    /**
     * This value is sent as a Handler message code when the goods card four places from the end of
     * goodBeanList is bound. It is the load-more trigger.
     */
    private int loadmore;
    private InbuyPresenter presenter;
    private Handler handler;
    /**
     * A value of 1 selects the first price label and, for special or live goods, the host price
     * block; any other value selects the second label and the guest block, and makes item taps
     * show the upgrade dialog.
     */
    private int type;
    /**
     * This is the square size of each goods image cell, computed once in the constructor.
     */
    private int imgWidth;
    private boolean isEdit;
    public static final int REQ_INBUY_TIP = 20;
    /**
     * This holds the header EditText from the previous bind. loadInbuyInfo reads its text before
     * binding the new holder, so typed text survives a list refresh. clearEditText drops it so
     * that a new session's title shows instead.
     */
    private EditText rember_et_inbuy_title;
    /**
     * This is set through setFromPreView. The value 0, the default, turns on the editing features:
     * title edit, date pickers, reorder, delete and empty tips.
     */
    private int isFromType;//0 代购 1 内购场预览 2 我要内购
    private boolean isPreView;
    private int mainType = 0;
    private boolean ownMarket = true;
    /**
     * This starts at 2 and is overwritten from the info bean in the constructor. In mode 1, a
     * value of 1 makes item taps show the not-started dialog. It is also copied into each nested
     * theme adapter.
     */
    private int state = 2;
    private String classifyId;
    private String withinBuyId;
    private WheelCommon dataSelDialog;
    /**
     * These are the selectable start dates, as text in the form parsed by getEndDateString. The
     * start-time picker lists them, and a picked row is looked up by its index.
     */
    private List<String> dateList;
    /**
     * These are day offsets from the start date. The end-time picker turns each one into an end
     * date through the two-argument getEndDateString.
     */
    private List<Integer> intervalDayNumList;
    /**
     * This offset is used only by the one-argument getEndDateString when a new start date is
     * picked. While unset it stays 0, so the end date equals the start date.
     */
    private int intervalDayNum;
    /**
     * This is the holder from the most recent header bind. getTitle and updateTime go through it,
     * so both work only after the header has been bound at least once.
     */
    private InbuyGoodVH bannerHolder;
    private List<UserAccount> buyList;
    /**
     * updateTime increments this once per call. nowOptionSecond records the tick of the last fade.
     * nowDelay is the number of ticks between fades. showPostion counts fade-outs and picks the
     * next buyer modulo the list size.
     */
    private long timeSecond = 0;//用来计算时间
    private long nowOptionSecond;
    private int nowDelay = 5;
    private int showPostion;
    /**
     * This dialog is built lazily on the first goods tap when type is not 1 and is reused on later
     * taps.
     */
    private ConfirmDialog confirmDialog;

    /**
     * The list arguments are kept by reference, so the caller's lists are the adapter's data. A
     * null infobean means the list has no header row. A non-null one supplies the initial state
     * and withinBuyId.
     */
    public InbuyGoodAdapter(BaseLangActivity context,
                            InbuyInfoBean infobean,
                            List<ActivityGoodBean> themeList,
                            List<String> bannerList,
                            List<GoodBean> goodBeanList,
                            int type,
                            InbuyPresenter presenter,
                            Handler handler,
                            int loadmore) {
        this.context = context;
        this.themeList = themeList;
        this.goodBeanList = goodBeanList;
        this.infoBean = infobean;
        this.bannerList = bannerList;
        if (infobean != null) {
            state = infobean.getState();
            withinBuyId = infobean.getId();
        }
        this.loadmore = loadmore;
        this.type = type;
        this.presenter = presenter;
        this.handler = handler;
        inflater = LayoutInflater.from(context);
        // The width is the screen minus three 10dp gaps, halved for two columns. For example, with
        // a 1080px screen and 10dp equal to 30px, the result is (1080 - 90) / 2 = 495px per cell.
        imgWidth = (int) (BBCUtil.getDisplayWidth(context) - 3 * context.getResources().getDimension(R.dimen.design_10dp)) / 2;
    }

    public void setClassifyId(String classifyId) {
        this.classifyId = classifyId;
    }

    public void setWithinBuyId(String withinBuyId) {
        this.withinBuyId = withinBuyId;
    }

    public void setPreView(boolean preView) {
        isPreView = preView;
    }

    public void setMainType(int mainType) {
        this.mainType = mainType;
    }

    public void setOwnMarket(boolean ownMarket) {
        this.ownMarket = ownMarket;
    }

    public void setIntervalDayNum(int intervalDayNum) {
        this.intervalDayNum = intervalDayNum;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDateList(List<String> dateList) {
        this.dateList = dateList;
    }

    public void setIntervalDayNumList(List<Integer> intervalDayNumList) {
        this.intervalDayNumList = intervalDayNumList;
    }


    /**
     * The remembered EditText is cleared before the next bind so the new info's title is not
     * overwritten by text typed for the old one. info must be non-null because getId is called on
     * it. This method does not notify the list, so the caller must refresh.
     */
    public void setInbuyInfo(InbuyInfoBean info) {
        this.infoBean = info;
        clearEditText();
        setWithinBuyId(info.getId());
    }

    /**
     * After this, the next header bind takes its title from infoBean rather than from the previous
     * EditText.
     */
    public void clearEditText() {
        rember_et_inbuy_title = null;
    }

    /**
     * The whole list is redrawn because each goods card shows or hides its check icon from isEdit
     * at bind time.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * A null argument is ignored and the current list is kept. Otherwise the new list replaces the
     * old reference and every row is rebound.
     */
    public void setGoodsList(List<GoodBean> goodsList) {
        if (goodsList != null) {
            this.goodBeanList = goodsList;
            notifyDataSetChanged();
        }
    }

    /**
     * A single layout holds every section. The view type is applied only at bind time, through
     * visibility.
     */
    @Override
    public InbuyGoodVH onCreateViewHolder(ViewGroup parent, int viewType) {
        InbuyGoodVH holder = new InbuyGoodVH(inflater.inflate(R.layout.layout_inbuy_good, parent, false));
        return holder;
    }

    /**
     * Each branch first shows its own section and hides the rest, then converts the adapter
     * position into an index for that section. The subtraction order, header then themes then
     * banners, mirrors getItemViewType and must stay in step with it.
     */
    @Override
    public void onBindViewHolder(@NonNull InbuyGoodVH holder, int position) {
        if (getItemViewType(position) == TYPE_BANNE) {
            // The header holder is cached here so getTitle and updateTime can reach its title
            // field and buyer ticker.
            bannerHolder = holder;
            holder.layout_inbuy_banner.setVisibility(View.VISIBLE);
            holder.layout_inbuy_good.setVisibility(View.GONE);
            holder.layout_theme_item.setVisibility(View.GONE);
            holder.layout_banner_one.setVisibility(View.GONE);
            holder.ll_foot.setVisibility(View.GONE);
            // In edit mode the empty tip is shown under the header only when there are neither
            // goods nor themes. Otherwise the tip appears after the last theme row, or not at all.
            if (isFromType == 0 && ((goodBeanList == null || goodBeanList.size() == 0) && (themeList == null || themeList.size() == 0))) {
                holder.tv_empty_inbuy.setText(context.getString(R.string.inbuy_empty_good_tip));
                holder.layout_empty_good.setVisibility(View.VISIBLE);
            } else {
                holder.layout_empty_good.setVisibility(View.GONE);
            }
            loadInbuyInfo(holder, position);
        } else if (getItemViewType(position) == TYPE_THEME) {
            holder.layout_inbuy_banner.setVisibility(View.GONE);
            holder.layout_inbuy_good.setVisibility(View.GONE);
            holder.layout_empty_good.setVisibility(View.GONE);
            holder.layout_theme_item.setVisibility(View.VISIBLE);
            holder.layout_banner_one.setVisibility(View.GONE);
            holder.ll_foot.setVisibility(View.GONE);
            // The header, when present, occupies position 0, so theme indexes start one lower.
            int index;
            if (infoBean == null) {
                index = position;
            } else {
                index = position - 1;
            }
            // The tip is placed under the last theme when there are no goods. For example, with a
            // header and 3 themes, position 3 gives index 2, and 2 + 1 == 3 matches the theme
            // count.
            if (isFromType == 0 && index + 1 == themeList.size() && (goodBeanList == null || goodBeanList.size() == 0)) {
                holder.tv_empty_inbuy.setText(context.getString(R.string.inbuy_empty_good_tip2));
                holder.layout_empty_good.setVisibility(View.VISIBLE);
            } else {
                holder.layout_empty_good.setVisibility(View.GONE);
            }
            loadTheme(holder, index);
        } else if (getItemViewType(position) == TYPE_IMG_ONE) {
            holder.layout_inbuy_banner.setVisibility(View.GONE);
            holder.layout_inbuy_good.setVisibility(View.GONE);
            holder.layout_empty_good.setVisibility(View.GONE);
            holder.layout_theme_item.setVisibility(View.GONE);
            holder.layout_banner_one.setVisibility(View.VISIBLE);
            holder.ll_foot.setVisibility(View.GONE);
            // The header and all theme rows are skipped to reach the banner index. For example,
            // with a header and 2 themes, position 3 gives 3 - 1 - 2 = 0, the first banner.
            int index;
            if (infoBean != null) {
                index = position - 1;
            } else {
                index = position;
            }
            if (themeList != null) {
                index = index - themeList.size();
            }
            loadBanner(holder, index);
        } else if (getItemViewType(position) == TYPE_GOOD) {
            holder.layout_inbuy_banner.setVisibility(View.GONE);
            holder.layout_inbuy_good.setVisibility(View.VISIBLE);
            holder.layout_empty_good.setVisibility(View.GONE);
            holder.layout_theme_item.setVisibility(View.GONE);
            holder.layout_banner_one.setVisibility(View.GONE);
            holder.ll_foot.setVisibility(View.GONE);
            // The header, themes and banners are subtracted in turn. For example, with a header, 2
            // themes and 1 banner, position 5 gives 5 - 1 - 2 - 1 = 1, the second goods entry.
            int index;
            if (infoBean != null) {
                index = position - 1;
            } else {
                index = position;
            }
            if (themeList != null) {
                index = index - themeList.size();
            }
            if (bannerList != null) {
                index = index - bannerList.size();
            }
            loadGood(holder, index);
        } else if (getItemViewType(position) == TYPE_FOOT) {
            holder.layout_inbuy_banner.setVisibility(View.GONE);
            holder.layout_inbuy_good.setVisibility(View.GONE);
            holder.layout_empty_good.setVisibility(View.GONE);
            holder.layout_theme_item.setVisibility(View.GONE);
            holder.layout_banner_one.setVisibility(View.GONE);
            holder.ll_foot.setVisibility(View.VISIBLE);
        }
        // The bottom spacer is shown only on the final adapter row, whatever that row's type is.
        if (position == getItemCount() - 1) {
            holder.view_good_bottom.setVisibility(View.VISIBLE);
        } else {
            holder.view_good_bottom.setVisibility(View.GONE);
        }
    }


    /**
     * position is an index into bannerList. Tapping any banner opens the same group list screen
     * regardless of its image URL.
     */
    public void loadBanner(InbuyGoodVH holder, int position) {
        final String bannerImageUrl = bannerList.get(position);
        holder.iv_banner_inbuy.setAdjustViewBounds(true);
        ImageLoadUtils.doLoadImageUrlFitCenter(holder.iv_banner_inbuy, bannerImageUrl);
        holder.iv_banner_inbuy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GrouplistNewActivity.class);
                ActivityUtil.getInstance().start(context, intent);
            }
        });
    }

    /**
     * This is called only for the header row, which exists only when infoBean is non-null, so
     * infoBean is dereferenced here without checks.
     */
    public void loadInbuyInfo(InbuyGoodVH holder, int position) {
        // The banner keeps a 69:34 ratio across the screen width minus two 10dp margins. For
        // example, a width of 1020px gives a height of (int)(34 / 69.0 * 1020) = 502px.
        int width = (int) (BBCUtil.getDisplayWidth(context) - 2 * context.getResources().getDimension(R.dimen.design_10dp));
        int height = (int) (34 / (double) 69 * width);
        RelativeLayout.LayoutParams layoutParams123 = new RelativeLayout.LayoutParams(width, height);

        // The banner image and the settings overlay share one LayoutParams object, so the overlay
        // sits exactly on top of the banner at the same size and top margin.
        layoutParams123.setMargins(0, (int) context.getResources().getDimension(R.dimen.design_10dp), 0, 0);
        layoutParams123.addRule(RelativeLayout.CENTER_IN_PARENT);

        holder.iv_good_banner.setLayoutParams(layoutParams123);
        holder.rl_inbuy_setting.setLayoutParams(layoutParams123);

        ImageLoadUtils.doLoadImageRound(holder.iv_good_banner,
                infoBean.getBannerUrl(),
                context.getResources().getDimension(R.dimen.dp7),
                R.drawable.bg_rect_grey_7dp2);
        /**
         * 防止键盘编辑时 重新刷新被代购
         */
        String rememberStr = "";
        // The old EditText's text must be read before the reference is replaced on the next line.
        // Reversing the order would read the freshly bound field instead of what the user typed.
        if (rember_et_inbuy_title != null) {
            rememberStr = rember_et_inbuy_title.getText().toString();
        }
        rember_et_inbuy_title = holder.et_inbuy_title;
        // Typed text takes priority over the stored title. An explicit empty string clears any
        // text left in a recycled holder.
        if (!BBCUtil.isEmpty(rememberStr)) {
            holder.et_inbuy_title.setText(rememberStr);
        } else {
            if (!BBCUtil.isEmpty(infoBean.getTitle())) {
                holder.et_inbuy_title.setText(infoBean.getTitle());
            } else {
                holder.et_inbuy_title.setText("");
            }
        }

        if (isFromType == 0) {
            holder.ll_addjump_inbuy.setVisibility(View.GONE);
            holder.ll_addjump_inbuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, InBuyAddActivity.class);
                    ActivityUtil.getInstance().startResult(context, intent, 100);
                }
            });
        } else {
            holder.ll_addjump_inbuy.setVisibility(View.GONE);
        }
        // The hint is removed while the field has focus and restored when focus leaves.
        holder.et_inbuy_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    holder.et_inbuy_title.setHint("");
                } else {
                    holder.et_inbuy_title.setHint("请输入内购主题");
                }
            }
        });
        // Any editor action, for example the keyboard's done key, clears focus and hides the soft
        // keyboard. Both paths return true, so the action counts as handled even if hiding the
        // keyboard throws.
        holder.et_inbuy_title.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                holder.et_inbuy_title.clearFocus();
                //实例化输入法控制类
                try {
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(context.getWindow().getDecorView().getWindowToken(), 0);
                    }
                    return true;
                } catch (Exception e) {
                    return true;
                }
            }
        });

        // Message 0 tells the host that the change button on the header was tapped. Nothing
        // happens if no handler was supplied.
        holder.tv_inbuy_changebig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (handler != null) {
                    handler.sendEmptyMessage(0);
                }
            }
        });

        // The date row has three cases. A known start date that is still editable (state 0 in edit
        // mode) shows the choose prompt, with each divider only when its option list has entries.
        // A known date that is not editable shows read-only text with no dividers. No start date
        // shows placeholder labels and both dividers.
        if (!BBCUtil.isEmpty(infoBean.getStartTimeStr())) {
            if (infoBean.getState() == 0 && isFromType == 0) {
                holder.tv_inbuy_time_tip.setText("请选择内购时间：");
                holder.tv_inbuy_time_start.setText(infoBean.getStartTimeStr());
                holder.tv_inbuy_time_end.setText(infoBean.getEndTimeStr());
                if (dateList == null || dateList.size() == 0) {
                    holder.view_date_line1.setVisibility(View.GONE);
                } else {
                    holder.view_date_line1.setVisibility(View.VISIBLE);
                }
                if (intervalDayNumList == null || intervalDayNumList.size() == 0) {
                    holder.view_date_line2.setVisibility(View.GONE);
                } else {
                    holder.view_date_line2.setVisibility(View.VISIBLE);
                }
            } else {
                holder.tv_inbuy_time_tip.setText("内购时间：");
                holder.tv_inbuy_time_start.setText(infoBean.getStartTimeStr());
                holder.tv_inbuy_time_end.setText(infoBean.getEndTimeStr());
                holder.view_date_line1.setVisibility(View.GONE);
                holder.view_date_line2.setVisibility(View.GONE);
            }
        } else {
            holder.tv_inbuy_time_tip.setText("请选择内购时间：");
            holder.tv_inbuy_time_start.setText("开始日期");
            holder.tv_inbuy_time_end.setText("结束日期");
            holder.view_date_line1.setVisibility(View.VISIBLE);
            holder.view_date_line2.setVisibility(View.VISIBLE);
        }
        // Pickers are attached only while the session state is 0. The arrow hint depends only on
        // whether start dates exist.
        if (infoBean.getState() == 0) {
            if (dateList != null && dateList.size() != 0) {
                holder.iv_inbuy_time_arrow.setVisibility(View.VISIBLE);
            } else {
                holder.iv_inbuy_time_arrow.setVisibility(View.GONE);
            }
            holder.tv_inbuy_time_start.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // State and mode are checked again at tap time because infoBean can change
                    // between binding and tapping.
                    if (infoBean.getState() == 0 && isFromType == 0) {
                        if (dateList != null && dateList.size() != 0) {
                            String[] mWheelListStr = new String[dateList.size()];
                            for (int i = 0; i < dateList.size(); i++) {
                                mWheelListStr[i] = dateList.get(i);
                            }
                            dataSelDialog = new WheelCommon(context, mWheelListStr, new WheelCommonI() {
                                @Override
                                public void selectStr(String str) {
                                    // The callback's str is parsed as the chosen row index into
                                    // dateList. An out-of-range index is ignored.
                                    int num = Integer.parseInt(str);
                                    if (dateList.size() > num) {
                                        String startTime = dateList.get(num);
                                        // A new start date resets the end date using the default
                                        // intervalDayNum. Both the bean and the labels are
                                        // updated, and message 3 tells the host the dates changed.
                                        String endTime = getEndDateString(startTime);
                                        infoBean.setStartTimeStr(startTime);
                                        infoBean.setEndTimeStr(endTime);
                                        holder.tv_inbuy_time_start.setText(startTime);
                                        holder.tv_inbuy_time_end.setText(endTime);
                                        if (handler != null) {
                                            handler.sendEmptyMessage(3);
                                        }
                                    }
                                }
                            });
                            dataSelDialog.setTitle("开始时间");
                            dataSelDialog.showDialog();
                        }
                    }
                }
            });
            holder.tv_inbuy_time_end.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (infoBean.getState() == 0 && isFromType == 0) {
                        if (intervalDayNumList != null && intervalDayNumList.size() != 0) {
                            //判断开始时间是否被选择
                            if (BBCUtil.isEmpty(infoBean.getStartTimeStr())) {
                                // An end date is computed from the start date, so the picker
                                // refuses to open until a start date has been chosen.
                                ToastUtil.show(context, "请选择开始时间");
                                return;
                            }
                            // Duplicate end dates are dropped because getEndDateString clamps to
                            // the last day of the start month. For example, a start on the 28th of
                            // a 30-day month with intervals 3 and 5 both yield the 30th.
                            List<String> dateEndList = new ArrayList<>();
                            for (int i = 0; i < intervalDayNumList.size(); i++) {
                                int intervalDayNum = intervalDayNumList.get(i);
                                String endTime = getEndDateString(infoBean.getStartTimeStr(), intervalDayNum);
                                if (!dateEndList.contains(endTime)) {
                                    dateEndList.add(endTime);
                                }
                            }
                            String[] mWheelListStr = new String[dateEndList.size()];
                            for (int i = 0; i < dateEndList.size(); i++) {
                                mWheelListStr[i] = dateEndList.get(i);
                            }
                            dataSelDialog = new WheelCommon(context, mWheelListStr, new WheelCommonI() {
                                @Override
                                public void selectStr(String str) {
                                    // The chosen index is looked up in intervalDayNumList, and the
                                    // end date is recomputed from the bean's current start date
                                    // rather than taken from the displayed text.
                                    int num = Integer.parseInt(str);
                                    if (intervalDayNumList.size() > num) {
                                        int intevalDay = intervalDayNumList.get(num);
                                        String endTime = getEndDateString(infoBean.getStartTimeStr(), intevalDay);
                                        infoBean.setEndTimeStr(endTime);
                                        holder.tv_inbuy_time_end.setText(endTime);
                                        if (handler != null) {
                                            handler.sendEmptyMessage(3);
                                        }
                                    }
                                }
                            });
                            dataSelDialog.setTitle("结束时间");
                            dataSelDialog.showDialog();
                        }
                    }
                }
            });
        } else {
            // Outside state 0 the time row gets no click handler and no arrow.
            holder.rl_inbuy_time.setOnClickListener(null);
            holder.iv_inbuy_time_arrow.setVisibility(View.GONE);
        }
        // The non-edit modes lock the header: the change button is hidden, the title is disabled
        // with a transparent background, and the time row does nothing on tap. The buyer ticker is
        // preloaded with the first buyer but kept hidden at alpha 0, so updateTime can fade it in
        // later.
        if (isFromType != 0) {
            holder.tv_inbuy_changebig.setVisibility(View.GONE);
            holder.et_inbuy_title.setEnabled(false);
            holder.et_inbuy_title.setBackgroundResource(R.color.transparent);
            holder.rl_inbuy_time.setOnClickListener(null);
            holder.iv_inbuy_time_arrow.setVisibility(View.GONE);
            if (buyList != null && buyList.size() > 0) {
                holder.ll_buyuser_list.setVisibility(View.GONE);
                holder.ll_buyuser_list.animate().alpha(0.0f);
                ImageLoadUtils.doLoadCircleImageUrl(holder.iv_user_head, buyList.get(0).getHeadUrl());
                String nickName = buyList.get(0).getNickName();
                // Nicknames longer than 5 characters are cut to their first 5 characters plus
                // "...". A 7-character name keeps 5 characters, and names of 5 characters or fewer
                // are shown whole.
                if (!BBCUtil.isEmpty(nickName) && nickName.length() > 5) {
                    nickName = nickName.substring(0, 5) + "...";
                }
                holder.tv_user_desc.setText(nickName + "刚刚下单成功");
            } else {
                holder.ll_buyuser_list.setVisibility(View.GONE);
            }
        } else {
            holder.ll_buyuser_list.setVisibility(View.GONE);
        }
    }

    /**
     * position is an index into goodBeanList. The card is sized to the square imgWidth cell.
     */
    public void loadGood(InbuyGoodVH holder, int position) {
        // The holder's existing params are reused, so the layout must give this view
        // RelativeLayout params. The margin is reset to 0 because an earlier bind of an activity
        // good may have set a 5dp top margin.
        RelativeLayout.LayoutParams layoutParams123 = (RelativeLayout.LayoutParams) holder.rl_stagger_good.getLayoutParams();
        layoutParams123.width = imgWidth;
        layoutParams123.height = imgWidth;
        layoutParams123.setMargins(0, 0, 0, 0);

        holder.rl_stagger_good.setLayoutParams(layoutParams123);
        // A null entry returns early, leaving the rest of the card as the previous bind left it.
        final GoodBean goodBean = goodBeanList.get(position);
        if (goodBean == null)
            return;
        holder.tv_name_good.setText(goodBean.getGoodsName());
        BBCUtil.addGoodTag(context, holder.pl_taglist, goodBean);
        ImageLoadUtils.doLoadImageRound(holder.iv_image_good, goodBean.getImgUrl(), R.drawable.bg_rect_grey_7dp_top2);
        // The status overlay is hidden first and then re-shown by the checks below. Because each
        // later check overwrites the image, an off-shelf good (status 8) wins over sold out, and
        // sold out wins over not joinable.
        holder.rl_image.setVisibility(View.GONE);
        holder.tv_good_kcjz.setVisibility(View.GONE);
        if (!goodBean.isWithinbuyIsCanJoin()) {
            //非被代购 商品失效
            holder.iv_product_status.setImageResource(R.mipmap.icon_ngsx);
            // This shows the overlay for goods that can no longer join the in-buy.
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        if (goodBean.isSellOut()) {
            //售罄
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_empty);
            // This shows the overlay for sold-out goods.
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        if (goodBean.getStatus() == 8) {
            //被代购商品下架
            holder.iv_product_status.setImageResource(R.mipmap.cart_is_down);
            // This shows the overlay for goods with status 8.
            holder.rl_image.setVisibility(View.VISIBLE);
        }
        // The delete button follows the bean's own flag here, but in the non-edit modes the next
        // block hides it again.
        if (goodBean.isShowDeleteBtn()) {
            holder.iv_inbuy_delgood.setVisibility(View.VISIBLE);
        } else {
            holder.iv_inbuy_delgood.setVisibility(View.GONE);
        }

        holder.iv_inbuy_tip.setVisibility(View.GONE);
        if (isFromType != 0) {
            holder.ll_inbuy_option.setVisibility(View.GONE);
            holder.ll_inbuy_tc.setVisibility(View.GONE);
            holder.iv_inbuy_delgood.setVisibility(View.GONE);
        } else {
            holder.ll_inbuy_option.setVisibility(View.VISIBLE);
            // The move-to-top button is hidden on the first goods entry, which is already at the
            // top.
            if (position == 0) {
                holder.iv_inbuy_zhiding.setVisibility(View.GONE);
            } else {
                holder.iv_inbuy_zhiding.setVisibility(View.VISIBLE);
            }
            // Goods that cannot join, are sold out or have status 8 lose the reorder and top
            // controls, since the overlay already marks them.
            if (!goodBean.isWithinbuyIsCanJoin() || goodBean.isSellOut() || goodBean.getStatus() == 8) {
                holder.ll_inbuy_option.setVisibility(View.GONE);
            }
            // The low-stock label is shown only in edit mode. Outside edit mode it stays hidden
            // from the reset above.
            if (goodBean.isIfStockLow()) {
                holder.tv_good_kcjz.setVisibility(View.VISIBLE);
            } else {
                holder.tv_good_kcjz.setVisibility(View.GONE);
            }

            // Only one tip style is applied, in order of precedence: live price 1 shows the tip
            // icon, live price 2 turns the name into a tappable badge, then special 1 and special
            // 2 do the same. The live-price flag is checked before the special flag.
            if (goodBean.getIfLivePrice() == 1) {
                holder.iv_inbuy_tip.setVisibility(View.VISIBLE);
            } else if (goodBean.getIfLivePrice() == 2) {
                // Two spaces are prepended. The image span replaces the first character, and the
                // second stays as a gap before the name.
                String str = "  " + goodBean.getGoodsName();
                SpannableString spannableString = new SpannableString(str);
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_jjzb);
                drawable1.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.height_44dp), (int) context.getResources().getDimension(R.dimen.my_mihui_wait_dot));
                //设置图片
                spannableString
                        .setSpan(new CenterAlignImageSpan(drawable1), 0, 1, 1);
                // The clickable span covers only the badge character. LinkMovementMethod, set
                // below, is what lets taps reach a ClickableSpan. ButtonUtil's debounce key
                // combines the row position with a fixed constant, and when it reports a fast
                // repeat a toast is shown instead.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (ButtonUtil.isFastDoubleClick(position + 2131296857)) {
                            ToastUtil.show(context, R.string.tip_btn_fast);
                            return;
                        }
                        if (handler != null) {
                            // REQ_INBUY_TIP carries the goods id as a String in obj, for the host
                            // to open the tip for that good.
                            Message msg = new Message();
                            msg.what = REQ_INBUY_TIP;
                            msg.obj = goodBean.getGoodsId() + "";
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_name_good.setText(spannableString);
                holder.tv_name_good.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (goodBean.getIfSpecial() == 1) {
                holder.iv_inbuy_tip.setVisibility(View.VISIBLE);
            } else if (goodBean.getIfSpecial() == 2) {
                String str = "  " + goodBean.getGoodsName();
                SpannableString spannableString = new SpannableString(str);
                Drawable drawable1 = context.getResources().getDrawable(R.mipmap.icon_jjtm);
                drawable1.setBounds(0, 0, (int) context.getResources().getDimension(R.dimen.height_44dp), (int) context.getResources().getDimension(R.dimen.my_mihui_wait_dot));
                //设置图片
                spannableString
                        .setSpan(new CenterAlignImageSpan(drawable1), 0, 1, 1);
                // This is the same badge click behaviour as the live-price case above, applied to
                // special price 2.
                spannableString.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (ButtonUtil.isFastDoubleClick(position + 2131296857)) {
                            ToastUtil.show(context, R.string.tip_btn_fast);
                            return;
                        }
                        if (handler != null) {
                            Message msg = new Message();
                            msg.what = REQ_INBUY_TIP;
                            msg.obj = goodBean.getGoodsId() + "";
                            handler.sendMessage(msg);
                        }
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                }, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.tv_name_good.setText(spannableString);
                holder.tv_name_good.setMovementMethod(LinkMovementMethod.getInstance());
            }
            // The tip icon sends the same REQ_INBUY_TIP message but is debounced under a different
            // key constant from the badge span.
            holder.iv_inbuy_tip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ButtonUtil.isFastDoubleClick(position + 2131296866)) {
                        ToastUtil.show(context, R.string.tip_btn_fast);
                        return;
                    }
                    if (handler != null) {
                        Message msg = new Message();
                        msg.what = REQ_INBUY_TIP;
                        msg.obj = goodBean.getGoodsId() + "";
                        handler.sendMessage(msg);
                    }
                }
            });
        }
        // The want-buy toggle exists only in preview mode with mainType 1. Its icon and text
        // colour reflect getLoveBuyState. A logged-out tap opens login. Only a not-yet-loved good
        // sends a request, with the row position stored so the result can update that row.
        if (isFromType == 1) {
            if (mainType == 1) {
                holder.ll_inbuy_wbuy.setVisibility(View.VISIBLE);
                if (goodBean.getLoveBuyState() == 0) {
                    holder.iv_inbuy_wbuy.setImageResource(R.mipmap.icon_wbuy_white);
                    holder.tv_inbuy_wbuy.setTextColor(context.getResources().getColor(R.color.colorBlackText2));
                } else {
                    holder.iv_inbuy_wbuy.setImageResource(R.mipmap.icon_wbuy_red);
                    holder.tv_inbuy_wbuy.setTextColor(context.getResources().getColor(R.color.colorRedMain));
                }
                holder.ll_inbuy_wbuy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!BBCUtil.isLogin(context)) {
                            Intent intent = new Intent(context,
                                    LoginActivity.class);
                            ActivityUtil.getInstance().start(context, intent);
                            return;
                        }
                        if (goodBean.getLoveBuyState() == 0) {
                            context.showWaitDialog();
                            presenter.model.setTagPostion(position);
                            presenter.reqInbuyGoodLove(goodBean.getGoodsId(), withinBuyId);
                        }
                    }
                });

            } else {
                holder.ll_inbuy_wbuy.setVisibility(View.GONE);
            }
        } else {
            holder.ll_inbuy_wbuy.setVisibility(View.GONE);
        }


        // The label is set from type first and then overridden for live-price or special goods.
        // Live price wins when both flags are 1.
        if (type == 1) {
            holder.tv_inbuy_pricetip.setText("内购价");
        } else {
            holder.tv_inbuy_pricetip.setText("玩主内购价");
        }

        if (goodBean.getIfLivePrice() == 1) {
            holder.tv_inbuy_pricetip.setText("直播价");
        } else if (goodBean.getIfSpecial() == 1) {
            holder.tv_inbuy_pricetip.setText("特价");
        }


        // The activity header strip is hidden by default, because a recycled holder may still show
        // it from an earlier live or special good.
        holder.rl_top_activity.setVisibility(View.GONE);
        holder.iv_zb_tag_top.setVisibility(View.GONE);

        // Activity styling applies only outside edit mode. Live price 1 is checked first, and
        // special 1 or 2 comes next. Either case adds a 5dp top margin to the image cell.
        if (isFromType != 0) {
            if (goodBean.getIfLivePrice() == 1) {
                //直播中
                GlideUtil.getInstance().displayLocGif(context, R.mipmap.tag_live, holder.iv_zb_tag_top);
                holder.iv_zb_tag_top.setVisibility(View.VISIBLE);
                holder.rl_top_activity.setVisibility(View.VISIBLE);
                holder.view_good_top.setBackgroundResource(R.mipmap.icon_zb_goodbg);
                holder.iv_good_tag.setImageResource(R.mipmap.icon_zb_goodtag);
                holder.tv_good_state.setText("直播");
                holder.tv_price_qitag.setText("" + goodBean.getWithinbuyPrice());
                holder.tv_price_zj.setText("直播中快来围观");
                holder.iv_good_tag_tip.setImageResource(R.mipmap.icon_zb_tag_tip);
                layoutParams123.setMargins(0, (int) context.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                holder.rl_stagger_good.setLayoutParams(layoutParams123);
            } else if (goodBean.getIfSpecial() == 1 || goodBean.getIfSpecial() == 2) {
                holder.rl_top_activity.setVisibility(View.VISIBLE);
                holder.view_good_top.setBackgroundResource(R.mipmap.icon_tj_goodbg);
                holder.iv_good_tag.setImageResource(R.mipmap.icon_tj_goodtag);
                holder.tv_good_state.setText("特价");
                holder.tv_price_qitag.setText("" + goodBean.getSpecialPrice());
                // compareTo is used instead of equals so that an amount such as 0.00 still counts
                // as zero. A null or zero amount shows the generic text, and any other amount is
                // shown inside the markdown text.
                if(goodBean.getSpecialAmount() == null||goodBean.getSpecialAmount().compareTo(BigDecimal.ZERO) == 0){
                    holder.tv_price_zj.setText("抄底价疯抢中");
                } else {
                    holder.tv_price_zj.setText("活动直降"+goodBean.getSpecialAmount()+"元");
                }
                holder.iv_good_tag_tip.setImageResource(R.mipmap.icon_zj_good);
                layoutParams123.setMargins(0, (int) context.getResources().getDimension(R.dimen.design_5dp), 0, 0);
                holder.rl_stagger_good.setLayoutParams(layoutParams123);
            }

            // Only special 1 or live price 1 switches to the host or guest price block. Special 2
            // keeps the default price row even though it received the activity strip above.
            if (goodBean.getIfSpecial() == 1 || goodBean.getIfLivePrice() == 1) {
                holder.ll_inbuy_price.setVisibility(View.GONE);
                if (type == 1) {
                    holder.tv_host_price.setText("" + goodBean.getWithinbuyPrice());
                    holder.tv_host_get_price.setText("" + goodBean.getProfit());
                    holder.ll_guest_price.setVisibility(View.GONE);
                    holder.ll_host_price.setVisibility(View.VISIBLE);
                    holder.ll_zhuan.setVisibility(View.VISIBLE);
                } else {
                    holder.tv_sale_price.setText("¥" + goodBean.getWithinbuyPrice());
                    holder.tv_price.setText("¥" + goodBean.getMarketPrice());
                    holder.ll_host_price.setVisibility(View.GONE);
                    holder.ll_guest_price.setVisibility(View.VISIBLE);
                    // setFlags replaces all paint flags, which is why anti-aliasing is switched
                    // back on right afterwards for the struck-through market price.
                    holder.tv_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                    holder.tv_price.getPaint().setAntiAlias(true);//抗锯齿
                }
            } else {
                holder.ll_guest_price.setVisibility(View.GONE);
                holder.ll_host_price.setVisibility(View.GONE);
                holder.ll_inbuy_price.setVisibility(View.VISIBLE);
            }
        }

        // The default price row's texts are filled in for every good, including when that row is
        // hidden.
        holder.tv_inbuy_price.setText("" + goodBean.getWithinbuyPrice());
        holder.tv_get_price.setText("" + goodBean.getAppPrice());
        holder.tv_tc_price.setText("" + goodBean.getWithinbuyMaxRoyalty());


        // Tapping the check icon flips the bean's flag, redraws the list so the icon updates, and
        // sends message 1 so the host can recount the selection. The handler is used here without
        // a null check.
        if (goodBean.isCheck()) {
            holder.ivCheck.setImageResource(R.mipmap.cart_checked);
        } else {
            holder.ivCheck.setImageResource(R.mipmap.cart_uncheck);
        }
        holder.ivCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goodBean.setCheck(!goodBean.isCheck());
                notifyDataSetChanged();
                handler.sendEmptyMessage(1);
            }
        });
        if (isEdit) {
            holder.ivCheck.setVisibility(View.VISIBLE);
        } else {
            holder.ivCheck.setVisibility(View.GONE);
        }
        // Delete stores the row position in presenter.model before the request so the response can
        // find the row. The third argument is always false from this screen.
        holder.iv_inbuy_delgood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.showWaitDialog();
                presenter.model.setTagPostion(position);
                presenter.reqInbuyGoodDel(goodBean.getGoodsId(), withinBuyId, false);
            }
        });

        // Special or live goods open the product page directly, even when logged out. Every other
        // good requires login first. With mainType 1 the tap becomes message 100 with the goods
        // id. With type 1 there are two gates before the product page: team membership, then
        // whether the session has started. Any other type shows the upgrade dialog.
        holder.layout_inbuy_good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (goodBean.getIfSpecial() == 1 || goodBean.getIfLivePrice() == 1) {
                    Intent intent = new Intent(context, ProductInfoActivity.class);
                    intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                    intent.putExtra("goodsId", "" + goodBean.getGoodsId());
                    ActivityUtil.getInstance().start(context, intent);
                    return;
                }
                if (!BBCUtil.isLogin(context)) {
                    Intent intent = new Intent(context,
                            LoginActivity.class);
                    ActivityUtil.getInstance().start(context, intent);
                    return;
                }
                if (mainType == 1) {
                    if (handler != null) {
                        Message msg = new Message();
                        msg.obj = "" + goodBean.getGoodsId();
                        msg.what = 100;
                        handler.sendMessage(msg);
                    }
                } else {
                    if (type == 1) {
                        // In mode 1 membership comes from the adapter-wide ownMarket flag. In mode
                        // 2 it comes from each good, because mode 2 rows can belong to different
                        // sessions.
                        if ((isFromType == 1 && !ownMarket) || (isFromType == 2 && !goodBean.isOwnMarket())) {
                            new ConfirmDialog(context, "您非该用户团队成员无法以该内购价购买", "日常价购买", "取消", new ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    Intent intent = new Intent(context, ProductInfoActivity.class);
                                    intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                                    intent.putExtra("goodsId", "" + goodBean.getGoodsId());
                                    ActivityUtil.getInstance().start(context, intent);
                                }

                                @Override
                                public void executeCancel() {
                                }
                            }).textLeft();
                        } else if ((isFromType == 1 && state == 1) || (isFromType == 2 && goodBean.getWithinbuyState() != 1)) {
                            new ConfirmDialog(context, "本内购场还未开始，无法以该内购价购买", "日常价购买", "取消", new ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    Intent intent = new Intent(context, ProductInfoActivity.class);
                                    intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                                    intent.putExtra("goodsId", "" + goodBean.getGoodsId());
                                    ActivityUtil.getInstance().start(context, intent);
                                }

                                @Override
                                public void executeCancel() {
                                }
                            }).textLeft();
                        } else {
                            Intent intent = new Intent(context, ProductInfoActivity.class);
                            intent.putExtra("withinbuyId", goodBean.getWithinBuyId());
                            intent.putExtra("goodsId", "" + goodBean.getGoodsId());
                            ActivityUtil.getInstance().start(context, intent);
                        }
                    } else {
                        // The first tap only constructs the dialog. Later taps call showDialog on
                        // the same instance.
                        if (confirmDialog == null) {
                            confirmDialog = new ConfirmDialog(context, "仅玩主可参与内购", "马上升级", "返回", new ConfirmOKI() {
                                @Override
                                public void executeOk() {
                                    // The static flag is set before navigating so it is already in
                                    // place when home tab 2 opens.
                                    ProductInfoActivity.GO_MAINPLAY = true;
                                    SDJumpUtil.goHomeActivity(context, 2);
                                }

                                @Override
                                public void executeCancel() {
                                }
                            });
                        } else {
                            confirmDialog.showDialog();
                        }
                    }
                }
            }
        });
        // Move-to-top sends the bean's getId, not its goods id, scoped by classifyId. No position
        // is stored, unlike move up and move down.
        holder.iv_inbuy_zhiding.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//置顶
                context.showWaitDialog();
                presenter.reqInbuyGoodTop(goodBean.getId(), classifyId);
            }
        });
        holder.iv_inbuy_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//上移
                // The position is stored before the request so the presenter can swap this row
                // with its neighbour when the response arrives.
                presenter.model.setTagPostion(position);
                context.showWaitDialog();
                presenter.reqInbuyGoodUp(goodBean.getId(), classifyId);
            }
        });
        holder.iv_inbuy_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//下移
                presenter.model.setTagPostion(position);
                context.showWaitDialog();
                presenter.reqInbuyGoodDown(goodBean.getId(), classifyId);
            }
        });
        // The load-more message fires when the good four from the end is bound. For example, with
        // 20 goods, binding index 16 triggers it. It fires again each time that row is rebound.
        if (position == goodBeanList.size() - 4 && handler != null) {
            handler.sendEmptyMessage(loadmore);
        }
    }

    /**
     * position indexes themeList. The section title appears only above the first theme in edit
     * mode.
     */
    public void loadTheme(InbuyGoodVH holder, int position) {
        if (isFromType == 0 && position == 0) {
            holder.tv_theme_title.setVisibility(View.VISIBLE);
        } else {
            holder.tv_theme_title.setVisibility(View.GONE);

        }
        final ActivityGoodBean item = themeList.get(position);

        // This uses the same 69:34 banner ratio as the header, with a width of the screen minus
        // two 10dp margins.
        int width = (int) (BBCUtil.getDisplayWidth(context) - 2 * context.getResources().getDimension(R.dimen.design_10dp));
        int height = (int) (34 / (double) 69 * width);
        RelativeLayout.LayoutParams layoutParams123 = new RelativeLayout.LayoutParams(width, height);
        holder.iv_theme_banner.setLayoutParams(layoutParams123);
        holder.rl_inbuy_theme_title.setLayoutParams(layoutParams123);
        holder.tv_inbuy_themetitle.setText(item.getTitle());
        ImageLoadUtils.doLoadImageRound(holder.iv_theme_banner, item.getImgUrl(), R.drawable.bg_rect_grey_7dp_top2);
        // In edit mode a banner tap opens the session detail screen for a result, keyed by
        // classify id, session id and title. The other modes open the preview screen with the
        // adapter's preview and mainType flags.
        holder.iv_theme_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**
                 * isFromType = 0 代购 1 内购场预览 2 我要内购
                 */
                if (isFromType == 0) {
                    Intent intent = new Intent(context, InBuySessionDetialActivity.class);
                    intent.putExtra("classifyId", item.getId() + "");
                    intent.putExtra("withinBuyId", item.getWithinBuyId());
                    intent.putExtra("title", item.getTitle());
                    ActivityUtil.getInstance().startResult(context, intent, 100);
                } else {
                    Intent intent = new Intent(context, InbuyPreviewActivity.class);
                    intent.putExtra("id", item.getWithinBuyId());
                    intent.putExtra("classifyId", item.getId() + "");
                    intent.putExtra("isPreView", isPreView);
                    intent.putExtra("mainType", mainType);
                    ActivityUtil.getInstance().start(context, intent);
                }
            }
        });


        // The nested list is configured only once per holder, which rv_bannergood marks. The
        // scroll listener reads holder.adapter at scroll time, so it follows whichever adapter the
        // latest bind installed.
        if (holder.rv_bannergood == null) {
            holder.rv_bannergood = holder.rv_bannergood_list.getRefreshableView();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder.rv_bannergood_list.setHasPullDownFriction(true);
            holder.rv_bannergood_list.userTouchEvent = false;
            LoadingMoreFootLayout2 footLayout = new LoadingMoreFootLayout2(context, true);
            holder.rv_bannergood_list.setFooterLayout(footLayout);
            holder.rv_bannergood.setLayoutManager(linearLayoutManager);
            holder.rv_bannergood.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (recyclerView.getLayoutManager() != null) {
                        // Pull-from-end is enabled only when the last goods item is fully visible.
                        // Otherwise the mode is manual-only, so the pull gesture cannot start
                        // mid-scroll.
                        int lastVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                        if (holder.adapter != null && lastVisibleItemPosition == holder.adapter.getItemCount() - 1) {
                            holder.rv_bannergood_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
                        } else {
                            holder.rv_bannergood_list.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
                        }
                    }
                }
            });
        }
        if (item.getGoodsList() != null && item.getGoodsList().size() > 0) {
            // The refresh listener is replaced on every bind because it captures this bind's theme
            // item. A recycled holder would otherwise navigate to the previous theme.
            holder.rv_bannergood_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<RecyclerView> () {
                @Override
                public void onPullUpStart(boolean right) {
                    // userTouchEvent follows the direction flag passed into onPullUpStart.
                    if(right){
                        holder.rv_bannergood_list.userTouchEvent = true;
                    }else{
                        holder.rv_bannergood_list.userTouchEvent = false;
                    }
                }

                @Override
                public void onPullDownToRefresh(PullToRefreshBase<RecyclerView> refreshView) {}

                @Override
                public void onPullUpToRefresh(PullToRefreshBase<RecyclerView> refreshView) {
                    // Pulling past the end navigates exactly as a banner tap does.
                    // onRefreshComplete then resets the pull view so it does not stay in the
                    // refreshing state.
                    if (isFromType == 0) {
                        Intent intent = new Intent(context, InBuySessionDetialActivity.class);
                        intent.putExtra("classifyId", item.getId() + "");
                        intent.putExtra("withinBuyId", item.getWithinBuyId());
                        intent.putExtra("title", item.getTitle());
                        ActivityUtil.getInstance().startResult(context, intent, 100);
                    } else {
                        Intent intent = new Intent(context, InbuyPreviewActivity.class);
                        intent.putExtra("id", item.getWithinBuyId());
                        intent.putExtra("classifyId", item.getId() + "");
                        intent.putExtra("isPreView", isPreView);
                        intent.putExtra("mainType", mainType);
                        ActivityUtil.getInstance().start(context, intent);
                    }
                    holder.rv_bannergood_list.onRefreshComplete();
                }

            });
            holder.rv_bannergood_list.setVisibility(View.VISIBLE);
            // With fewer than 3 goods the strip starts in pull-from-end mode without waiting for a
            // scroll event. With 3 or more it starts manual-only until the scroll listener sees
            // the last item.
            if(item.getGoodsList().size()<3){
                holder.rv_bannergood_list.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
            }else{
                holder.rv_bannergood_list.setMode(PullToRefreshBase.Mode.MANUAL_REFRESH_ONLY);
            }
            // A new nested adapter is created on every bind and given the adapter's current flags.
            // Later changes to those flags reach it only after this row is rebound.
            holder.adapter = new HomeBannerGoodAdapter2(context, item.getGoodsList(), type, item, position);
            holder.adapter.setFromType(isFromType);
            holder.adapter.setOwnMarket(ownMarket);
            holder.adapter.setState(state);
            holder.adapter.setPreView(isPreView);
            holder.adapter.setMainType(mainType);
            holder.adapter.setHandler(handler);
            holder.rv_bannergood.setAdapter(holder.adapter);
        } else {
            // A theme with no goods hides its strip, though the banner and title stay visible.
            holder.rv_bannergood_list.setVisibility(View.GONE);
        }
    }

    /**
     * The trailing footer entry is not counted. For example, 11 entries whose last has TYPE_FOOT
     * give 10. A footer entry anywhere other than last is counted.
     */
    public int getGoodsCount() {
        if (goodBeanList == null || goodBeanList.size() <= 0) {
            return 0;
        } else {
            if (goodBeanList.get(goodBeanList.size() - 1).getType() == TYPE_FOOT) {
                return goodBeanList.size() - 1;
            } else {
                return goodBeanList.size();
            }
        }
    }

    /**
     * The footer bean is counted here because it is drawn as its own row. Null lists add nothing.
     */
    @Override
    public int getItemCount() {
        int size = 0;
        if (goodBeanList != null) {
            size += goodBeanList.size();
        }
        if (infoBean != null) {
            size++;//head
        }
        if (themeList != null) {
            size += themeList.size();//head补位
        }
        if (bannerList != null) {
            size += bannerList.size();
        }
        return size;
    }

    /**
     * Positions are consumed in the order header, themes, banners, goods. After subtracting the
     * earlier sections, a goods entry whose type is TYPE_FOOT becomes the footer. Any position at
     * or past the end of goodBeanList also reports TYPE_GOOD.
     */
    @Override
    public int getItemViewType(int position) {
        if (infoBean != null && position == 0) {
            return TYPE_BANNE;//head
        } else if (infoBean != null) {
            position = position - 1;
        }

        if (themeList != null) {//head补位
            if (position < themeList.size()) {
                return TYPE_THEME;
            }
        }
        if (themeList != null) {
            position = position - themeList.size();
        }
        if (bannerList != null) {
            if (position < bannerList.size()) {
                return TYPE_IMG_ONE;
            }
        }
        if (goodBeanList != null && goodBeanList.size() > position) {
            GoodBean bean = goodBeanList.get(position);
            if (bean.getType() == TYPE_FOOT) {
                return TYPE_FOOT;
            }
        }
        return TYPE_GOOD;

    }

    /**
     * Under a staggered grid, every non-goods row is made full-span so that only goods cards share
     * columns. This has no effect under other layout managers.
     */
    @Override
    public void onViewAttachedToWindow(InbuyGoodVH holder) {
        super.onViewAttachedToWindow(holder);
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp != null && lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            if (getItemViewType(holder.getLayoutPosition()) != TYPE_GOOD) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
        }
    }

    /**
     * isFromType = 0 代购 1 内购场预览 2 我要内购
     *
     * @param fromType
     */
    public void setFromPreView(int fromType) {
        // Changing the mode does not notify the list, so set it before the first bind or refresh
        // afterwards.
        this.isFromType = fromType;
    }

    /**
     * The title is read from the most recently bound header's field and trimmed. It is an empty
     * string if the header has never been bound.
     */
    public String getTitle() {
        if (bannerHolder != null) {
            return bannerHolder.et_inbuy_title.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * The buyer list is stored by reference without a refresh. The next header bind preloads its
     * first entry, and updateTime cycles through it.
     */
    public void setBuyList(List<UserAccount> accList) {
        this.buyList = accList;
    }


    /**
     * Each call is one tick. While the ticker is hidden it fades in once nowDelay ticks have
     * passed since the last fade. While it is visible it advances showPostion and fades out, and
     * the next buyer's content is loaded at the end of the fade. With nowDelay 5 the ticker shows
     * at tick 5, hides at 10 and shows buyer 1 at 15.
     */
    public void updateTime() {
        timeSecond = timeSecond + 1;
        if (bannerHolder != null && buyList != null && buyList.size() > 0) {
            if (bannerHolder.ll_buyuser_list.getVisibility() == View.GONE) {
                //判断时间是否达到 业务
                if (timeSecond - nowOptionSecond >= nowDelay) {
                    // The fade-in branch records the current tick so the next fade waits another
                    // nowDelay ticks.
                    nowOptionSecond = timeSecond;
                    showView(bannerHolder.ll_buyuser_list);
                }
            } else {
                //判断时间是否达到 业务
                if (timeSecond - nowOptionSecond >= nowDelay) {
                    // hiddenView sets GONE only when its animation ends, so during the one-second
                    // fade-out the ticker still counts as visible.
                    nowOptionSecond = timeSecond;
                    showPostion++;
                    hiddenView(bannerHolder.ll_buyuser_list, bannerHolder);
                }
            }
        }
    }

    /**
     * Clearing the listener matters because it drops any pending end callback from an earlier
     * fade-out. Otherwise that callback could set the view back to GONE right after it is shown.
     */
    private void showView(final LinearLayout llView) {
        llView.animate()
                .alpha(1.0f)
                .setDuration(1000)
                .setListener(null);
        llView.setVisibility(View.VISIBLE);
    }

    /**
     * The ticker fades out over 1000ms, then becomes GONE and loads the buyer at showPostion
     * modulo the list size. For example, with 3 buyers and showPostion 4, it loads index 1.
     */
    private void hiddenView(final LinearLayout llView, InbuyGoodVH holder) {
        llView.animate()
                .alpha(0.0f)
                .setDuration(1000)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        llView.setVisibility(View.GONE);
                        if (buyList != null && buyList.size() > 0) {
                            int size = buyList.size();
                            int index = showPostion % size;
                            ImageLoadUtils.doLoadCircleImageUrl(holder.iv_user_head, buyList.get(index).getHeadUrl());
                            String nickName = buyList.get(index).getNickName();
                            if (!BBCUtil.isEmpty(nickName) && nickName.length() > 5) {
                                nickName = nickName.substring(0, 5) + "...";
                            }
                            holder.tv_user_desc.setText(nickName + "刚刚下单成功");
                        }
                    }
                });
    }


    /**
     * A new list is built from the checked entries, skipping footer beans. goodBeanList must be
     * non-null here.
     */
    public List<GoodBean> getCheckGoods() {
        List<GoodBean> list = new ArrayList<>();
        for (GoodBean bean : goodBeanList) {
            if (bean.getType() != TYPE_FOOT && bean.isCheck()) {
                list.add(bean);
            }
        }
        return list;
    }

    /**
     * The footer bean is flagged too, but getCheckGoods filters it out, so the selection is
     * unaffected.
     */
    public void setCheckAll(boolean isAll) {
        for (GoodBean bean : goodBeanList) {
            bean.setCheck(isAll);
        }
        notifyDataSetChanged();
    }

    /**
     * All sections of every row type are bound here in one place, so any view id missing from the
     * shared layout fails when the holder is constructed.
     */
    public class InbuyGoodVH extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check)
        ImageView ivCheck;
        @BindView(R.id.rl_image)
        RelativeLayout rl_image;
        @BindView(R.id.iv_product_status)
        ImageView iv_product_status;
        @BindView(R.id.iv_image_good)
        ImageView iv_image_good;
        @BindView(R.id.tv_name_good)
        TextView tv_name_good;
        @BindView(R.id.pl_taglist)
        PredicateLayout pl_taglist;
        @BindView(R.id.tv_inbuy_price)
        TextView tv_inbuy_price;
        @BindView(R.id.tv_get_price)
        TextView tv_get_price;
        @BindView(R.id.tv_price_rc)
        TextView tv_price_rc;
        @BindView(R.id.tv_inbuy_pricetip)
        TextView tv_inbuy_pricetip;
        @BindView(R.id.tv_tc_price)
        TextView tv_tc_price;
        @BindView(R.id.iv_inbuy_delgood)
        ImageView iv_inbuy_delgood;
        @BindView(R.id.layout_inbuy_good)
        LinearLayout layout_inbuy_good;
        @BindView(R.id.tv_sale_price)
        TextView tv_sale_price;
        @BindView(R.id.tv_price)
        TextView tv_price;

        @BindView(R.id.tv_inbuy_addgood)
        TextView tv_inbuy_addgood;
        @BindView(R.id.rl_stagger_good)
        RelativeLayout rl_stagger_good;
        @BindView(R.id.iv_good_banner)
        ImageView iv_good_banner;
        @BindView(R.id.iv_banner_inbuy)
        ImageView iv_banner_inbuy;
        @BindView(R.id.layout_inbuy_banner)
        LinearLayout layout_inbuy_banner;
        @BindView(R.id.layout_banner_one)
        RelativeLayout layout_banner_one;
        @BindView(R.id.layout_theme_item)
        LinearLayout layout_theme_item;
        @BindView(R.id.tv_theme_title)
        TextView tv_theme_title;
        @BindView(R.id.iv_theme_banner)
        RoundedImageView iv_theme_banner;
        @BindView(R.id.rl_inbuy_theme_title)
        RelativeLayout rl_inbuy_theme_title;
        @BindView(R.id.tv_inbuy_themetitle)
        TextView tv_inbuy_themetitle;
        @BindView(R.id.rv_bannergood_list)
        PullToRefreshRecyclerView rv_bannergood_list;
        @BindView(R.id.view_good_top)
        View view_good_top;
        @BindView(R.id.iv_good_tag)
        ImageView iv_good_tag;
        @BindView(R.id.tv_good_state)
        TextView tv_good_state;
        @BindView(R.id.tv_price_qitag)
        TextView tv_price_qitag;
        @BindView(R.id.tv_price_zj)
        TextView tv_price_zj;
        @BindView(R.id.iv_good_tag_tip)
        ImageView iv_good_tag_tip;
        @BindView(R.id.et_inbuy_title)
        EditText et_inbuy_title;
        @BindView(R.id.tv_inbuy_changebig)
        TextView tv_inbuy_changebig;
        @BindView(R.id.layout_empty_good)
        RelativeLayout layout_empty_good;
        @BindView(R.id.iv_inbuy_up)
        ImageView iv_inbuy_up;
        @BindView(R.id.iv_inbuy_down)
        ImageView iv_inbuy_down;
        @BindView(R.id.iv_inbuy_zhiding)
        ImageView iv_inbuy_zhiding;
        @BindView(R.id.ll_foot)
        LinearLayout ll_foot;
        @BindView(R.id.ll_inbuy_option)
        LinearLayout ll_inbuy_option;
        @BindView(R.id.ll_inbuy_tc)
        LinearLayout ll_inbuy_tc;
        @BindView(R.id.view_good_bottom)
        View view_good_bottom;
        @BindView(R.id.tv_host_price)
        TextView tv_host_price;
        @BindView(R.id.tv_host_get_price)
        TextView tv_host_get_price;
        @BindView(R.id.tv_empty_inbuy)
        TextView tv_empty_inbuy;
        @BindView(R.id.rl_inbuy_setting)
        RelativeLayout rl_inbuy_setting;

        @BindView(R.id.iv_inbuy_tip)
        ImageView iv_inbuy_tip;
        @BindView(R.id.iv_inbuy_wbuy)
        ImageView iv_inbuy_wbuy;
        @BindView(R.id.tv_inbuy_wbuy)
        TextView tv_inbuy_wbuy;
        @BindView(R.id.ll_inbuy_wbuy)
        LinearLayout ll_inbuy_wbuy;

        @BindView(R.id.ll_guest_price)
        LinearLayout ll_guest_price;
        @BindView(R.id.ll_host_price)
        LinearLayout ll_host_price;
        @BindView(R.id.ll_inbuy_price)
        LinearLayout ll_inbuy_price;
        @BindView(R.id.ll_zhuan)
        LinearLayout ll_zhuan;

        @BindView(R.id.tv_inbuy_time_start)
        TextView tv_inbuy_time_start;
        @BindView(R.id.tv_inbuy_time_end)
        TextView tv_inbuy_time_end;
        @BindView(R.id.tv_inbuy_time_tip)
        TextView tv_inbuy_time_tip;
        @BindView(R.id.rl_inbuy_time)
        RelativeLayout rl_inbuy_time;
        @BindView(R.id.iv_inbuy_time_arrow)
        ImageView iv_inbuy_time_arrow;
        @BindView(R.id.ll_addjump_inbuy)
        LinearLayout ll_addjump_inbuy;
        @BindView(R.id.view_date_line1)
        View view_date_line1;
        @BindView(R.id.view_date_line2)
        View view_date_line2;
        @BindView(R.id.ll_buyuser_list)
        LinearLayout ll_buyuser_list;

        @BindView(R.id.iv_user_head)
        ImageView iv_user_head;
        @BindView(R.id.tv_user_desc)
        TextView tv_user_desc;
        @BindView(R.id.tv_good_kcjz)
        TextView tv_good_kcjz;
        @BindView(R.id.rl_top_activity)
        RelativeLayout rl_top_activity;
        @BindView(R.id.iv_zb_tag_top)
        ImageView iv_zb_tag_top;

        /**
         * rv_bannergood stays null until the first theme bind configures the nested list. adapter
         * is replaced on each theme bind.
         */
        private RecyclerView rv_bannergood;
        private HomeBannerGoodAdapter2 adapter;

        public InbuyGoodVH(View itemView) {
            super(itemView);
            // This binds the annotated fields to views in itemView, so it must run before any
            // field is used.
            ButterKnife.bind(this, itemView);
        }


    }

    /**
     * The start date is parsed as year.month.day and moved forward by the intervalDayNum field. If
     * that crosses into another month, the move is undone and the date is clamped to the last day
     * of the start month. For example, the 25th plus 10 days in a 30-day month gives the 30th.
     * Month and day are zero-padded, with the month shifted from Calendar's zero base. On a parse
     * failure the input is returned unchanged.
     */
    private String getEndDateString(String startTime) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date = sdf.parse(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            calendar.add(Calendar.DAY_OF_MONTH, intervalDayNum);
            if (month != calendar.get(Calendar.MONTH)) {
                calendar.add(Calendar.DAY_OF_MONTH, -intervalDayNum);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            // The month from Calendar runs from 0 to 11, hence the + 1 before the two-digit
            // formatting.
            String endtime = String.format(Locale.getDefault(), "%d.%02d.%02d", year, month + 1, day);
            return endtime;
        } catch (Exception e) {

        }
        return startTime;
    }


    /**
     * This works like the one-argument version but takes the interval from the parameter, which
     * shadows the field. The end-time picker uses it so each listed offset gives its own date,
     * still clamped to the start month.
     */
    private String getEndDateString(String startTime, int intervalDayNum) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            Date date = sdf.parse(startTime);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int year = calendar.get(Calendar.YEAR);
            int month = calendar.get(Calendar.MONTH);
            int day = calendar.get(Calendar.DAY_OF_MONTH);
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            calendar.add(Calendar.DAY_OF_MONTH, intervalDayNum);
            // Crossing a month or year boundary both change the month field, so either case clamps
            // to the start month's last day instead of rolling over.
            if (month != calendar.get(Calendar.MONTH)) {
                calendar.add(Calendar.DAY_OF_MONTH, -intervalDayNum);
                calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
            }
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
            String endtime = String.format(Locale.getDefault(), "%d.%02d.%02d", year, month + 1, day);
            return endtime;
        } catch (Exception e) {

        }
        return startTime;
    }

}
