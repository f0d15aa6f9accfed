/*
 * Lets the user edit a nickname and return it to the calling screen. The "nickName" extra fills
 * the field, and the title-bar save action checks the trimmed text and passes it to the settings
 * presenter. Once the presenter reports "saveNickName", update sends the trimmed text back in a
 * "nickName" result extra and closes the page.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.SettingModel;
import com.ellanor.sudian.presenter.SettingPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

/**
 * 昵称设置页
 */
public class NickNameActivity extends BaseLangActivity<SettingPresenter> {
    @BindView(R.id.ce_mine_nick)
    CleanableEditText ce_mine_nick;

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "设置昵称", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String nickName = ce_mine_nick.getText().toString().trim();
                // A blank or whitespace-only entry is refused with a toast, and no request is
                // sent.
                if(BBCUtil.isEmpty(nickName)){
                    ToastUtil.show(NickNameActivity.this, "您未输入昵称，请重新输入");
                    return;
                }
                showWaitDialog();
                presenter.saveNickName(nickName);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new SettingPresenter(this,SettingModel.class);
    }

    @Override
    public void initData() {
        Intent intent = this.getIntent();
        if(intent!=null){
            String nickName = intent.getStringExtra("nickName");
            // An empty extra leaves the field untouched; otherwise the cursor is placed after the
            // filled-in name.
            if(!BBCUtil.isEmpty(nickName)){
                ce_mine_nick.setText(nickName);
                try {
                    ce_mine_nick.setSelection(nickName.length());
                } catch (Exception e) {
                }
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if("saveNickName".equals(arg)){
            // Reads the field again at this point, trimmed the same way as on save.
            String data = ce_mine_nick.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("nickName",data);
            ActivityUtil.getInstance().exitResult(this,intent,-1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_nick_name;
    }
}
