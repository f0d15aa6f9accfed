/*
 * Lays tag models out as animated circular labels. feedKeyword collects up to MAX tags, go2Show
 * and setDuration choose the entry animation, and show rebuilds every child from the collected
 * list. show places each tag in a grid of equal cells with 2 or 3 columns, adds a random offset
 * that keeps the circle inside its cell, then starts an animation that moves, fades and scales it
 * into place. Clicks on any circle go to the listener set by setOnItemClickListener, which
 * receives the clicked circle view.
 */
package com.ellanor.sudian.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.TagModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 标签云：把喂进来的标签（feedKeyword）打散排在区域里，每个标签是一个 CircleView，
 * show() 时带动画飞入。每个 CircleView 的 tag 是 int[]{x, y, 宽, 高, 标签id}。
 */
public class KeywordsFlow extends FrameLayout {
    /** 最多显示的标签数 */
    public static int MAX = 10;
    /** 从中间向外飞出 */
    public static final int ANIMATION_IN = 1;
    /** 从外向中间飞入 */
    public static final int ANIMATION_OUT = 2;

    /**
     * Kept in feed order, and show reads it by index, so this order decides grid position: left to
     * right, then top to bottom.
     */
    private final List<TagModel> keywords = new ArrayList<>();
    private long duration = 800L;
    /**
     * Read only when show builds the animations, so go2Show must be called before show to take
     * effect.
     */
    private int animType = ANIMATION_IN;
    private OnClickListener itemClickListener;
    private final Random random = new Random();

    public KeywordsFlow(Context context) {
        super(context);
    }

    public KeywordsFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setOnItemClickListener(OnClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * Null tags and any tag beyond MAX are dropped silently; MAX is a mutable static, so changing
     * it affects every instance.
     */
    public void feedKeyword(TagModel tagModel) {
        if (tagModel != null && keywords.size() < MAX) {
            keywords.add(tagModel);
        }
    }

    public void go2Show(int animType) {
        this.animType = animType;
    }

    public void show() {
        // Before the first layout the size is zero, so the build waits for the next message-loop
        // turn; if the view still has no size then, the retry does nothing and show has to be
        // called again.
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getHeight() > 0) {
                        show();
                    }
                }
            });
            return;
        }
        // Old circles are removed first, so calling show twice redraws the labels rather than
        // stacking duplicates.
        removeAllViews();
        int count = keywords.size();
        if (count == 0) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // 按格子排，每格里随机偏移一点
        int cols = count <= 4 ? 2 : 3;
        // Ceiling division: 5 tags give 3 columns and 2 rows, while 4 tags give 2 columns and 2
        // rows.
        int rows = (count + cols - 1) / cols;
        int cellW = width / cols;
        int cellH = height / rows;
        // The diameter is 85% of the smaller cell side, capped at 80dp; e.g. a 900x600 view with 5
        // tags has 300x300 cells, so 255px, or 240px at density 3 where 80dp is 240px.
        int size = (int) Math.min(Math.min(cellW, cellH) * 0.85f,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics()));
        for (int i = 0; i < count; i++) {
            TagModel tag = keywords.get(i);
            CircleView cv = new CircleView(getContext());
            cv.setText(tag.getTagName());
            cv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            if (tag.isIfChecked()) {
                cv.setBackgroundResource(R.mipmap.tag_click_bg);
                cv.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                cv.setBackgroundResource(R.mipmap.tag_unclick_bg);
                cv.setTextColor(getResources().getColor(R.color.colorBlackText2));
            }
            int col = i % cols;
            int row = i / cols;
            // The circle is centred in its cell and then jittered; with a 300px cell and a 240px
            // circle the room is 60 and the jitter lies in -30..29, so x for column 1 falls in
            // 300..359 and the circle never crosses the cell edge.
            int x = col * cellW + (cellW - size) / 2 + jitter(cellW - size);
            int y = row * cellH + (cellH - size) / 2 + jitter(cellH - size);
            cv.setTag(new int[]{x, y, size, size, tag.getId()});
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = x;
            lp.topMargin = y;
            // The wrapper reads itemClickListener at click time, so a listener set after show
            // still receives clicks.
            cv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onClick(v);
                    }
                }
            });
            addView(cv, lp);
            // Both points are in container pixels: first the circle's centre, then the container's
            // centre.
            cv.startAnimation(getAnimation(x + size / 2f, y + size / 2f, width / 2f, height / 2f));
        }
    }

    /**
     * Returns an offset in [-room/2, room - 1 - room/2], which keeps the circle inside its cell; a
     * room of 2 or less gives no offset.
     */
    private int jitter(int room) {
        if (room <= 2) {
            return 0;
        }
        return random.nextInt(room) - room / 2;
    }

    /**
     * Builds the fly-in from three parts: a translate that ends at the circle's own position, a
     * fade from transparent, and a scale from 0.2 about the circle's centre. All three share one
     * interpolator and the configured duration.
     */
    private AnimationSet getAnimation(float cx, float cy, float centerX, float centerY) {
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translate;
        if (animType == ANIMATION_OUT) {
            // Starts half the view's width and height away from the final spot, on the side of the
            // quadrant the circle sits in, so circles come in from outside toward the middle.
            translate = new TranslateAnimation((cx > centerX ? 1 : -1) * getWidth() / 2f, 0,
                    (cy > centerY ? 1 : -1) * getHeight() / 2f, 0);
        } else {
            // The start offset is the container centre minus the circle centre, so every circle
            // emerges from the middle of the view.
            translate = new TranslateAnimation(centerX - cx, 0, centerY - cy, 0);
        }
        set.addAnimation(translate);
        set.addAnimation(new AlphaAnimation(0f, 1f));
        set.addAnimation(new ScaleAnimation(0.2f, 1f, 0.2f, 1f,
                ScaleAnimation.RELATIVE_TO_SELF, 0.5f, ScaleAnimation.RELATIVE_TO_SELF, 0.5f));
        set.setDuration(duration);
        return set;
    }
}
