/*
 * Binds the views of a ShortVideoActivity layout (comment list, message input, video list,
 * progress bar, float window and empty state) to the activity's fields. It routes two click
 * targets to the activity's closeComment. unbind nulls the fields and removes both listeners, and
 * it may be called only once.
 */
package com.ellanor.sudian.ui.sucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.test.andlang.widget.editview.CleanableEditText;
import com.miratro.library.media.VideoPlayRecyclerView;
import com.ellanor.sudian.R;

public class ShortVideoActivity_ViewBinding<T extends ShortVideoActivity> implements Unbinder {
  protected T target;

  /**
   * The comment-area container is stored both here and in target.rl_comment_area. This reference
   * lets unbind remove its listener.
   */
  private View rlCommentAreaClick;

  private View ivCloseClick;

  @UiThread
  public ShortVideoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.lvComment = Utils.findRequiredViewAsType(source, R.id.lv_comment, "field 'lvComment'", ListView.class);
    target.etMessageInput = Utils.findRequiredViewAsType(source, R.id.et_message_input, "field 'etMessageInput'", CleanableEditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    // A tap anywhere on the comment area's own container calls closeComment. Taps on child views
    // that handle clicks themselves are consumed by those children first.
    view = Utils.findRequiredView(source, R.id.rl_comment_area, "field 'rl_comment_area' and method 'closeComment'");
    target.rl_comment_area = Utils.castView(view, R.id.rl_comment_area, "field 'rl_comment_area'", LinearLayout.class);
    rlCommentAreaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeComment();
      }
    });
    // mStatusBar is found with findRequiredView and not the typed variant, so any View type is
    // accepted.
    target.mStatusBar = Utils.findRequiredView(source, R.id.m_statusBar, "field 'mStatusBar'");
    target.rvVideo = Utils.findRequiredViewAsType(source, R.id.rvVideo, "field 'rvVideo'", VideoPlayRecyclerView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'pbProgress'", ProgressBar.class);
    target.tvFloat = Utils.findRequiredViewAsType(source, R.id.tv_float, "field 'tvFloat'", TextView.class);
    target.rlFloatWindow = Utils.findRequiredViewAsType(source, R.id.rl_float_window, "field 'rlFloatWindow'", RelativeLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.tvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tvNoData'", TextView.class);
    target.rlNodata = Utils.findRequiredViewAsType(source, R.id.rl_nodata, "field 'rlNodata'", RelativeLayout.class);
    // iv_close has no field and also calls closeComment, so the close icon and the comment area
    // close the panel the same way.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeComment'");
    ivCloseClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeComment();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a second call because target is cleared at the end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvCommentCount = null;
    target.lvComment = null;
    target.etMessageInput = null;
    target.llInput = null;
    target.rl_comment_area = null;
    target.mStatusBar = null;
    target.rvVideo = null;
    target.pbProgress = null;
    target.tvFloat = null;
    target.rlFloatWindow = null;
    target.ivNoData = null;
    target.tvNoData = null;
    target.rlNodata = null;

    // Listeners are removed so the views stop holding the captured activity after unbinding.
    rlCommentAreaClick.setOnClickListener(null);
    rlCommentAreaClick = null;
    ivCloseClick.setOnClickListener(null);
    ivCloseClick = null;

    this.target = null;
  }
}
