/*
 * Shows a courier-company list grouped under letter headings and returns the tapped company to the
 * calling screen. Each SortModel is either a heading, shown with its sort letters, or a wrapper
 * around a RefundPost, shown with its name, and isIndex decides both the view type and the
 * binding. Both kinds use the same holder class, which differs only in the layout and the text
 * view id it looks up. Tapping a company puts it in a result intent under "post" and finishes with
 * RESULT_OK through ActivityUtil.exitResult.
 */
package com.ellanor.sudian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.RefundPost;
import com.ellanor.sudian.model.local.SortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 按首字母分组的快递公司列表：类型0为字母行，类型1为快递公司行；
 * 点击快递公司时以"post"带回所选公司并关闭页面
 */
public class SelectPostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TYPE_INDEX = 0;
    public static final int TYPE_POST = 1;
    private Activity activity;
    private List<SortModel> list;
    private LayoutInflater inflater;

    public SelectPostAdapter(Activity activity, List<SortModel> list) {
        this.activity = activity;
        this.list = list == null ? new ArrayList<SortModel>() : list;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from isIndex, so a heading is never bound to a company layout, and a
        // company never to a heading layout.
        return list.get(position).isIndex() ? TYPE_INDEX : TYPE_POST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_INDEX) {
            return new TextHolder(inflater.inflate(R.layout.adapter_sort_index, parent, false), R.id.tv_sort_index);
        }
        return new TextHolder(inflater.inflate(R.layout.adapter_post_item, parent, false), R.id.tv_post_name);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        SortModel model = list.get(position);
        TextHolder textHolder = (TextHolder) holder;
        if (model.isIndex()) {
            textHolder.textView.setText(model.getSortLetters());
            // Heading rows get no click handler; only company rows end the screen.
            textHolder.itemView.setOnClickListener(null);
            return;
        }
        // Company rows read getPost, so every non-heading SortModel must carry a post.
        final RefundPost post = model.getPost();
        textHolder.textView.setText(post.getName());
        textHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("post", post);
                ActivityUtil.getInstance().exitResult(activity, intent, Activity.RESULT_OK);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TextHolder extends RecyclerView.ViewHolder {
        TextView textView;

        TextHolder(View view, int textId) {
            super(view);
            textView = (TextView) view.findViewById(textId);
        }
    }
}
