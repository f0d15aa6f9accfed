/*
 * Shows a RecyclerView of media picked for upload. Entries of type 0 are the add tile, 1 an image
 * loaded from its URL, and 2 a video previewed from a local file path with a play icon. Rows do no
 * editing themselves: taps on a tile or its delete icon are posted to the handler with the row
 * position, and the handler's owner changes scImageBeanList. The list is held by reference, so
 * getItemCount, the add-tile caption and getUpCount all read its current state.
 */
package com.ellanor.sudian.adapter.sucai;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.ScImageBean;

import java.io.File;
import java.util.List;

public class SCImgAdapter extends RecyclerView.Adapter<SCImgAdapter.MyViewHolder> {

    private LayoutInflater inflater;
    private Activity activity;
    /**
     * May be null for getItemCount, but onBindViewHolder and getUpCount read it without a check.
     */
    private List<ScImageBean> scImageBeanList;
    private Handler handler;

    public SCImgAdapter(Activity activity, List<ScImageBean> dataList, Handler handler) {
        this.activity = activity;
        this.handler = handler;
        this.inflater = LayoutInflater.from(activity);
        this.scImageBeanList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View   view = inflater.inflate(R.layout.adapter_scimg, parent,
                false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final ScImageBean bean = scImageBeanList.get(position);
        // Holders are recycled, so all three sections are hidden first and only the one for this
        // entry's type is shown again; without this, a reused row could keep a stale play icon or
        // add tile.
        holder.rl_img_item.setVisibility(View.GONE);
        holder.rl_addimg_item.setVisibility(View.GONE);
        holder.ll_play_icon.setVisibility(View.GONE);
        if(bean.getType()==0){//0 添加按钮 1 图片
            holder.rl_addimg_item.setVisibility(View.VISIBLE);
            // Caption choice: a lone add tile gets the first prompt, and a video followed by the
            // add tile gets the cover-upload prompt. Otherwise the caption counts the other
            // entries out of nine; e.g. three images plus the tile give 3/9.
            if(getItemCount()==1){
                holder.tv_addimg_tip.setText("添加视频或图片");
            }else if(getItemCount()==2&&scImageBeanList.get(0).getType()==2){
              holder.tv_addimg_tip.setText("上传封面");
            }else{
                holder.tv_addimg_tip.setText((scImageBeanList.size()-1)+"/9");
            }

        }else if(bean.getType()==1){//0 添加按钮 1 图片 2 视频
            // Loads as a centre-cropped bitmap into a custom target. While loading, the view is
            // transparent; on failure it shows the default icon centred on a rounded background.
            // On success the bitmap is redrawn as a RoundedBitmapDrawable with padding4dp as the
            // corner radius.
            Glide.with(activity).load(bean.getImgUrl()).asBitmap().centerCrop().into
                    (
                            new BitmapImageViewTarget(holder.iv_img_item) {
                                //加载中。。。
                                @Override
                                public void onLoadStarted(Drawable placeholder) {
                                    view.setBackgroundColor(activity.getResources().getColor(R.color
                                            .lang_colortransparent));
                                }

                                @Override
                                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                    view.setBackgroundResource(R.drawable.bg_rect_bg_4dp);
                                    view.setScaleType(ImageView.ScaleType.CENTER);
                                    view.setImageResource(R.mipmap.image_def);
                                }

                                @Override
                                protected void setResource(Bitmap resource) {
                                    // super.setResource first sets the plain bitmap; the rounded
                                    // drawable set below then replaces it.
                                    super.setResource(resource);
                                    RoundedBitmapDrawable circularBitmapDrawable =
                                            RoundedBitmapDrawableFactory.create(activity.getResources(), resource);
                                    circularBitmapDrawable.setCornerRadius(activity.getResources().getDimension(R.dimen
                                            .padding4dp));
                                    view.setBackgroundColor(Color.TRANSPARENT);
                                    view.setImageDrawable(circularBitmapDrawable);
                                }
                            });
            holder.rl_img_item.setVisibility(View.VISIBLE);
        }else if(bean.getType()==2){//0 添加按钮 1 图片 2 视频
            // getVideoUrl is read as a local file path, so Uri.fromFile turns it into a file URI
            // before Glide loads a bitmap from it.
            Uri uri = Uri.fromFile(new File(bean.getVideoUrl()));
            Glide.with(activity).load(uri).asBitmap().centerCrop().into(
                    new BitmapImageViewTarget(holder.iv_img_item) {
                        //加载中。。。
                        @Override
                        public void onLoadStarted(Drawable placeholder) {
                            view.setBackgroundColor(activity.getResources().getColor(R.color.lang_colortransparent));
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            view.setBackgroundResource(R.drawable.bg_rect_bg_4dp);
                            view.setScaleType(ImageView.ScaleType.CENTER);
                            view.setImageResource(R.mipmap.image_def);
                        }

                        @Override
                        protected void setResource(Bitmap resource) {
                            super.setResource(resource);
                            RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create
                                    (activity.getResources(), resource);
                            circularBitmapDrawable.setCornerRadius(activity.getResources().getDimension(R.dimen
                                    .padding4dp));
                            view.setBackgroundColor(Color.TRANSPARENT);
                            view.setImageDrawable(circularBitmapDrawable);
                        }
                    });
            holder.rl_img_item.setVisibility(View.VISIBLE);
            // Video entries also show the play icon over the preview.
            holder.ll_play_icon.setVisibility(View.VISIBLE);
        }

        // Message 1 requests deletion, and message 0 below reports a tap on the tile. arg1 is the
        // position captured at bind time, so it stays right only as long as rows are rebound after
        // the list changes.
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(handler!=null){
                    Message msg = new Message();
                    msg.what = 1;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                }
            }
        });

        holder.ll_scimg_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(handler!=null){
                    Message msg = new Message();
                    msg.what = 0;
                    msg.arg1 = position;
                    handler.sendMessage(msg);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (scImageBeanList != null) {
            return scImageBeanList.size();
        } else {
            return 0;
        }
    }



    /**
     * Counts entries that are real uploads: every image, and a video only when it is the sole
     * entry or entry 1 is the add tile. E.g. [video, add] gives 1, [video, image, add] gives 1
     * (the image only), and [image, image, add] gives 2. Unlike getItemCount, it needs a non-null
     * list.
     */
    public int getUpCount(){
        int count = 0;
        if(scImageBeanList.size()>0){
            for (ScImageBean bean:scImageBeanList){
                if(bean.getType()==1){
                    count++;
                }else if(bean.getType()==2) {
                    if(scImageBeanList.size()>1){
                        if(scImageBeanList.get(1).getType()==0){
                            count++;
                        }
                    }else{
                        count++;
                    }
                }
            }
        }
        return count;
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_scimg_item)
        LinearLayout ll_scimg_item;
        @BindView(R.id.rl_img_item)
        RelativeLayout rl_img_item;
        @BindView(R.id.rl_addimg_item)
        RelativeLayout rl_addimg_item;
        @BindView(R.id.iv_img_item)
        ImageView iv_img_item;
        @BindView(R.id.tv_addimg_tip)
        TextView tv_addimg_tip;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.ll_play_icon)
        LinearLayout ll_play_icon;


        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

}
