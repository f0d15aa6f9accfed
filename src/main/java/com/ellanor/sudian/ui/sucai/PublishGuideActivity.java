/*
 * Shows the publish guide screen, whose send button appears only when the caller's "isFirst" extra
 * is true or absent. Once the view is bound, initView sets the title and the button's visibility.
 * initData asks the presenter to close the guide, and update ignores presenter notifications.
 * Tapping the button starts PublishSCActivity and then exits this screen.
 */
package com.ellanor.sudian.ui.sucai;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.PublishSCModel;
import com.ellanor.sudian.presenter.PublishSCPresenter;

import java.util.Observable;

public class PublishGuideActivity extends BaseLangActivity<PublishSCPresenter>{

    private boolean isFirst;

    @BindView(R.id.btn_send)
    TextView btnSend;
    @Override
    public void initView() {
        initTitleBar("赚钱教程");
        // A missing extra counts as true, so only an explicit false hides the button.
        isFirst = getIntent().getBooleanExtra("isFirst",true);
        if(isFirst) {
            // GONE rather than INVISIBLE, so the hidden button also takes no layout space.
            btnSend.setVisibility(View.VISIBLE);
        }else{
            btnSend.setVisibility(View.GONE);
        }
    }

    @Override
    public void update(Observable o, Object arg) {

    }

    @Override
    public void initPresenter() {
        presenter = new PublishSCPresenter(this,PublishSCModel.class);
    }

    @Override
    public void initData() {
        presenter.closeGuide();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_guide;
    }


    @OnClick(R.id.btn_send)
    public void onViewClicked() {
        Intent intent = new Intent(this,PublishSCActivity.class);
        ActivityUtil.getInstance().start(this,intent);
        // The exit follows the start, so the publish screen is launched before this guide is
        // exited.
        ActivityUtil.getInstance().exit(this);
    }
}
