/*
 * Lets the user edit a personal signature of at most 30 characters and send it back to the calling
 * screen. The "signature" extra fills the field, and a text watcher keeps a live
 * remaining-character counter and cuts overlong input. The title-bar save action hands the trimmed
 * text to the presenter. When the presenter reports "updateNickName", update returns that same
 * trimmed text as a result extra and closes the page.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

/**
 * 个性签名页
 */
public class MySignActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.mysign_content)
    EditText mysign_content;
    @BindView(R.id.post_text_remain)
    TextView post_text_remain;

    @Override
    public void initView() {
        initLoading();
        initTitleBar(true, "个性签名", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whitespace-only input trims to empty and is rejected with a toast before any
                // request is made.
                String signature = mysign_content.getText().toString().trim();
                if(BBCUtil.isEmpty(signature)){
                    ToastUtil.show(MySignActivity.this, "您未输入个性签名，请重新输入");
                    return;
                }
                showWaitDialog();
                // Only the signature argument carries data here; the three other strings are
                // passed empty and the number as -1.
                presenter.updateNickName("","","",signature,-1);
            }
        });

        mysign_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                try {
                    // Keeps the cursor at the end after every edit, including the truncation
                    // below; any exception from setSelection is swallowed.
                    mysign_content.setSelection(s.length());
                } catch (Exception e) {
                }

                // Example: pasting 35 characters gives remain -5, so the counter shows 0 and the
                // text is cut to its first 30 characters; that setText fires this watcher again
                // with length 30, which shows 0 through the first branch.
                int remain = 30 - s.length();

                if (remain >= 0) {
                    post_text_remain.setText("" + remain);
                } else {
                    post_text_remain.setText("0");
                    mysign_content.setText(s.toString().substring(0, 30));
                    Editable editable = mysign_content.getText();
                    try {
                        Selection.setSelection(editable, mysign_content.getText().length());
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this,LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent = this.getIntent();
        if(intent!=null){
            String signature = intent.getStringExtra("signature");
            // setText fires the watcher, so the counter and cursor match the pre-filled text from
            // the start.
            mysign_content.setText(signature);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if("updateNickName".equals(arg)){
            String data = mysign_content.getText().toString().trim();
            Intent intent = new Intent();
            intent.putExtra("signature",data);
            ActivityUtil.getInstance().exitResult(this,intent,-1);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_sign;
    }
}
