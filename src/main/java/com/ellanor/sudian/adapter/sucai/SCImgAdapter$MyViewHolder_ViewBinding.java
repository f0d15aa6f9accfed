/*
 * Wires the seven views of an SCImgAdapter row holder. The constructor looks each id up in the row
 * view and stores it on the holder, and unbind clears those fields again. Each lookup throws if
 * the view is missing or of another type, naming the field in the message.
 */
package com.ellanor.sudian.adapter.sucai;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellanor.sudian.R;

public class SCImgAdapter$MyViewHolder_ViewBinding<T extends SCImgAdapter.MyViewHolder>
  implements Unbinder
{
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  protected T target;
  
  @UiThread
  public SCImgAdapter$MyViewHolder_ViewBinding(T target, View view)
  {
    this.target = target;
    target.ll_scimg_item = Utils.findRequiredViewAsType(view, R.id.ll_scimg_item, "field 'll_scimg_item'", LinearLayout.class);
    target.rl_img_item = Utils.findRequiredViewAsType(view, R.id.rl_img_item, "field 'rl_img_item'", RelativeLayout.class);
    target.rl_addimg_item = Utils.findRequiredViewAsType(view, R.id.rl_addimg_item, "field 'rl_addimg_item'", RelativeLayout.class);
    target.iv_img_item = Utils.findRequiredViewAsType(view, R.id.iv_img_item, "field 'iv_img_item'", ImageView.class);
    target.tv_addimg_tip = Utils.findRequiredViewAsType(view, R.id.tv_addimg_tip, "field 'tv_addimg_tip'", TextView.class);
    target.iv_delete = Utils.findRequiredViewAsType(view, R.id.iv_delete, "field 'iv_delete'", ImageView.class);
    target.ll_play_icon = Utils.findRequiredViewAsType(view, R.id.ll_play_icon, "field 'll_play_icon'", LinearLayout.class);
  }
  
  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind call finds target null and throws instead of clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    target.ll_scimg_item = null;
    target.rl_img_item = null;
    target.rl_addimg_item = null;
    target.iv_img_item = null;
    target.tv_addimg_tip = null;
    target.iv_delete = null;
    target.ll_play_icon = null;
    this.target = null;
  }
}
