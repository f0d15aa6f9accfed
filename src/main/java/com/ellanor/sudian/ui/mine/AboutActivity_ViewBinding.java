/*
 * Binds AboutActivity to its layout. The constructor fills tvAboutVersion and attaches debounced
 * click listeners to iv_about_head, tv_score, tv_company_introduce, tv_fwxy, tv_yszc and tv_glzd.
 * These call clickTest, goPingfen, goIntroduce, clickFwxy, clickYszc and clickGlzd in that order.
 * The six clicked views are held here only so unbind can detach their listeners. unbind also nulls
 * tvAboutVersion and the target, so the binding cannot be used again.
 */
package com.ellanor.sudian.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  private View ivAboutHeadView;

  private View tvScoreView;

  private View tvCompanyIntroduceView;

  private View tvFwxyView;

  private View tvYszcView;

  private View tvGlzdView;

  @UiThread
  public AboutActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Throws at once if tv_about_version is missing or not a TextView.
    target.tvAboutVersion = Utils.findRequiredViewAsType(source, R.id.tv_about_version, "field 'tvAboutVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_about_head, "method 'clickTest'");
    ivAboutHeadView = view;
    // Debounced: a tap landing before ButterKnife re-enables clicks on the main thread is dropped,
    // so very rapid taps on the header reach clickTest fewer times than they were made.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTest();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_score, "method 'goPingfen'");
    tvScoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goPingfen();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_introduce, "method 'goIntroduce'");
    tvCompanyIntroduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goIntroduce();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fwxy, "method 'clickFwxy'");
    tvFwxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickFwxy();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yszc, "method 'clickYszc'");
    tvYszcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickYszc();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_glzd, "method 'clickGlzd'");
    tvGlzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickGlzd();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws here rather than calling setOnClickListener on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvAboutVersion = null;

    // Removing each listener releases the anonymous class that captured target.
    ivAboutHeadView.setOnClickListener(null);
    ivAboutHeadView = null;
    tvScoreView.setOnClickListener(null);
    tvScoreView = null;
    tvCompanyIntroduceView.setOnClickListener(null);
    tvCompanyIntroduceView = null;
    tvFwxyView.setOnClickListener(null);
    tvFwxyView = null;
    tvYszcView.setOnClickListener(null);
    tvYszcView = null;
    tvGlzdView.setOnClickListener(null);
    tvGlzdView = null;

    this.target = null;
  }
}
