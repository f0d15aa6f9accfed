/*
 * Fragment that only inflates fragment_live_video_left and holds no state.
 */
package com.ellanor.videolab.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ellanor.videolab.R;

public class LiveVideoLeftFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null root ignores the layout params declared on the XML root.
        View view=inflater.inflate(R.layout.fragment_live_video_left,null);
        return view;
    }
}
