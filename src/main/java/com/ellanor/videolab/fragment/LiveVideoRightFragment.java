package com.ellanor.videolab.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.videolab.R;
import com.ellanor.videolab.adapter.LiveVideoYjAdapter;
import com.ellanor.videolab.bean.GonggaoBean;
import com.ellanor.videolab.bean.LiveVideoBean;

import java.util.List;

/**
 * Shows a LiveVideoBean's description and a GonggaoBean list rendered by LiveVideoYjAdapter. When
 * the list is null or empty, it shows a no-data view instead. The video comes from the "live"
 * argument at creation and can be replaced later with setLiveVideo.
 */
public class LiveVideoRightFragment extends Fragment {
    private ListView lvList;
    private LiveVideoYjAdapter adapter;
    private LinearLayout llNodata;
    private TextView tvLiveVideoDesc;
    private LiveVideoBean liveVideo;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_live_video_right,null);
        lvList=view.findViewById(R.id.lv_list);
        tvLiveVideoDesc=view.findViewById(R.id.tv_live_video_desc);
        // The fragment needs an arguments bundle; if the "live" key is absent, liveVideo is null
        // and initView leaves the text unchanged.
        liveVideo= (LiveVideoBean) getArguments().getSerializable("live");
        llNodata=view.findViewById(R.id.ll_no_data);
        initView();
        return view;
    }
    /**
     * This and setData use views bound in onCreateView, so they must be called after it has run.
     */
    public void setLiveVideo(LiveVideoBean bean){
        this.liveVideo=bean;
        initView();
    }
    public void initView(){
        // A null liveVideo leaves any earlier description text in place instead of clearing it.
        if (liveVideo!=null){
            tvLiveVideoDesc.setText(liveVideo.getDescription());
        }
    }
    public void setData(List<GonggaoBean> data){
        if (data!=null&&data.size()>0) {
            llNodata.setVisibility(View.GONE);
            lvList.setVisibility(View.VISIBLE);
            // The first non-empty call creates the adapter and attaches it, and later calls pass
            // the new list to that same adapter and refresh it.
            if (adapter == null) {
                adapter = new LiveVideoYjAdapter(getActivity(), data);
                lvList.setAdapter(adapter);
            } else {
                adapter.setData(data);
                adapter.notifyDataSetChanged();
            }
        }else {
            llNodata.setVisibility(View.VISIBLE);
            lvList.setVisibility(View.GONE);
        }
    }
}
