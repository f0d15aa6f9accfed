/*
 * Lets the user bind a receiving bank card by entering card number, real name and ID number, then
 * submits them through CashPresenter.bindDebitCardNew. Text watchers on all three fields call
 * changeButtonState, so the submit button is enabled only when each is non-blank; the card-number
 * watcher also groups digits in fours. initData pre-fills fields from Intent extras. When isUpdate
 * is false it masks the ID number and locks the name and ID fields, and the cardNo field keeps the
 * unmasked ID for submitBank. update finishes the screen after binding, first opening a web page
 * when the model asks for a redirect.
 */
package com.ellanor.sudian.ui.cash;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.local.CashModel;
import com.ellanor.sudian.presenter.CashPresenter;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.util.BBCUtil;

import java.util.Observable;

public class BankNewActivity extends BaseLangActivity<CashPresenter> {

    @BindView(R.id.et_bank_cardno)
    CleanableEditText et_bank_cardno;

    @BindView(R.id.et_real_name)
    CleanableEditText et_real_name;

    @BindView(R.id.et_idcard)
    CleanableEditText et_idcard;

    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;

    @BindView(R.id.btn_bank_submit)
    Button btn_bank_submit;

    /**
     * Length of the card text just before each edit, compared in afterTextChanged to tell typing
     * from deleting.
     */
    private int oldlength;
    /**
     * ID number from the "cardNo" extra, not the bank card number; local variables named cardNo in
     * initData and submitBank shadow it.
     */
    private String cardNo;
    /**
     * Defaults to true when the extra is absent. False means the name and ID are read-only and the
     * ID is shown masked.
     */
    private boolean isUpdate;



    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_new;
    }

    @Override
    public void initView() {
        initTitleBar(true, "绑定收款银行卡");

        initLoading();
        et_bank_cardno.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                oldlength =  et_bank_cardno.getText().toString().length();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
                String s = editable.toString();
                String str = editable.toString();
                // Appends a space after each full group of four digits, so typing the fourth digit
                // turns "1234" into "1234 ". The empty check stops "" (length 0, divisible by 4)
                // from getting a space, and the endsWith check stops a second space. The length
                // check lets backspace go from "1234 5" to "1234 " to "1234" without re-adding it.
                if(!BBCUtil.isEmpty(s)
                        && s.replaceAll(" ","").length()%4==0
                        && !str.endsWith(" ")
                        && str.length() >= oldlength){
                    str += " ";
                    // setText re-enters this watcher; the inner pass sees the trailing space and
                    // does nothing, so there is no loop.
                    et_bank_cardno.setText(str);
                    try{
                        // Moves the cursor back to the end after setText replaces the text.
                        et_bank_cardno.setSelection(str.length());
                    }catch (Exception e){

                    }
                }
            }

        });

        et_real_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }

        });

        et_idcard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                changeButtonState();
            }

        });
    }

    @Override
    public void initPresenter() {
        presenter = new CashPresenter(this, CashModel.class);
    }

    @Override
    public void initData() {
        Intent intent =  getIntent();
        if(intent!=null){
            String accountNumberReal = intent.getStringExtra("accountNumberReal");
            isUpdate = intent.getBooleanExtra("isUpdate",true);
            String bottomMsg = intent.getStringExtra("popCashMsg");
            String accountHolder = intent.getStringExtra("realName");
            cardNo = intent.getStringExtra("cardNo");
            if(!BBCUtil.isEmpty(accountNumberReal)){
                String cardNo = BBCUtil.getFileAddSpace(accountNumberReal);
                et_bank_cardno.setText(cardNo);
                try{
                    et_bank_cardno.setSelection(cardNo.length());
                }catch (Exception e){

                }
            }
            if(!BBCUtil.isEmpty(accountHolder)){
                et_real_name.setText(accountHolder);
            }
            if(!BBCUtil.isEmpty(cardNo)){
                if(!isUpdate){
                    // Shows the first three and last four characters with ten asterisks between.
                    et_idcard.setText(cardNo.substring(0,3)+"**********"+cardNo.substring(cardNo.length()-4));
                }else{
                    et_idcard.setText(cardNo);
                }
            }
            if(!BBCUtil.isEmpty(bottomMsg)){
                tv_bottom_tip.setText(bottomMsg);
            }
            if(!isUpdate){
                et_real_name.hiddenRightDraw();
                et_real_name.setEnabled(false);
                et_idcard.hiddenRightDraw();
                et_idcard.setEnabled(false);
            }
        }
    }

    public void changeButtonState(){
        if(BBCUtil.isEmpty(et_bank_cardno.getText().toString().trim())
                || BBCUtil.isEmpty(et_real_name.getText().toString().trim())
                || BBCUtil.isEmpty(et_idcard.getText().toString().trim())){
            btn_bank_submit.setBackgroundResource(R.drawable.bg_rect_new3);
            btn_bank_submit.setEnabled(false);
        }else{
            btn_bank_submit.setBackgroundResource(R.drawable.bg_rect_new);
            btn_bank_submit.setEnabled(true);
        }
    }

    @OnClick(R.id.btn_bank_submit)
    public void submitBank() {
        // When ButtonUtil reports a fast repeat tap, only a toast is shown and nothing is checked
        // or sent.
        if (ButtonUtil.isFastDoubleClick(R.id.btn_bank_submit)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if(checkInput()){
            // Strips the grouping spaces added by the watcher before sending the bank card number.
            String cardNo = et_bank_cardno.getText().toString().trim().replaceAll(" ","");
            if(isUpdate){
                String cardNoTemp = et_idcard.getText().toString().trim();
                // Only an unmasked ID from the field replaces the one from the intent. If the
                // field still contains '*', the original value kept in this.cardNo is sent.
                if(!cardNoTemp.contains("*")){
                    this.cardNo = cardNoTemp;
                }
            }
            String realName =  et_real_name.getText().toString().trim();
            showWaitDialog();
            presenter.bindDebitCardNew(cardNo,this.cardNo,realName);

        }
    }

    public boolean checkInput(){
        if(BBCUtil.isEmpty(et_bank_cardno.getText().toString().trim())){
            ToastUtil.show(this,"请输入银行卡卡号");
            return false;
        }
        if(BBCUtil.isEmpty(et_real_name.getText().toString().trim())){
            ToastUtil.show(this,"请输入正确中文姓名");
            return false;
        }
        // Length is counted in chars after trimming, so a one-character name fails.
        if(et_real_name.getText().toString().trim().length()<2){
            ToastUtil.show(this,"中文姓名不能少于两个字");
            return false;
        }
        if(BBCUtil.isEmpty(et_idcard.getText().toString().trim())){
            ToastUtil.show(this,"请输入您的身份证号码");
            return false;
        }
        return true;
    }



    @Override
    public void update(Observable o, Object arg) {
        if ("bindDebitCardNew".equals(arg)) {
            // finish runs whether or not a redirect happens, so the web page replaces this screen.
            if(presenter.model.isRedirect() && !BBCUtil.isEmpty(presenter.model.getUrl())){
                Intent intent = new Intent(BankNewActivity.this, WebViewActivity.class);
                intent.putExtra("url",presenter.model.getUrl());
                ActivityUtil.getInstance().start(BankNewActivity.this,intent);
            }
            finish();
        }
    }

}
