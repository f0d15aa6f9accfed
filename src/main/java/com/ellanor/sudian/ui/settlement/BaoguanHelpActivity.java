/*
 * A help screen that shows exactly one of two panels, ll_zfb_help or ll_wx_help, chosen by the
 * "helpType" int extra in initData.
 */
package com.ellanor.sudian.ui.settlement;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.ellanor.sudian.R;

import java.util.Observable;

public class BaoguanHelpActivity extends BaseLangActivity {
    private int helpType;
    @BindView(R.id.ll_zfb_help)
    LinearLayout ll_zfb_help;
    @BindView(R.id.ll_wx_help)
    LinearLayout ll_wx_help;

    @Override
    public void initView() {
        initTitleBar(true, "清关信息修正");
    }

    @Override
    public void initPresenter() {

    }

    /**
     * The panel fields are set by BaoguanHelpActivity_ViewBinding's constructor, so this method
     * must run after that binding.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            helpType = intent.getIntExtra("helpType", 0);
        }
        // A missing intent or extra leaves helpType at 0, which shows ll_zfb_help. Any other
        // value, for example 1 or -1, shows ll_wx_help instead.
        if (helpType == 0) {
            ll_wx_help.setVisibility(View.GONE);
            ll_zfb_help.setVisibility(View.VISIBLE);
        }
        else{
            ll_wx_help.setVisibility(View.VISIBLE);
            ll_zfb_help.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_baoguan_help;
    }

    @Override
    public void update(Observable o, Object arg) {
    }
}
