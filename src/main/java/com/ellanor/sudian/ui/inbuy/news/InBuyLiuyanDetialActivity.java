/*
 * Shows one message thread and lets the user either reply to it or open a follow-up screen.
 * initData reads the replyBean extra and type from the intent, shows the bottom input for type 1
 * or the follow-up button otherwise, and asks InbuyPresenter for the detail. update rebuilds the
 * list from the returned bean with the root message first; after a reply it reloads everything and
 * scrolls to the end. The follow-up screen is started with request code 100, and a successful
 * result reloads the thread.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuyLiuyanDetialAdapter;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.SDButtonUtil;

import java.util.ArrayList;
import java.util.Observable;

public class InBuyLiuyanDetialActivity extends BaseLangActivity<InbuyPresenter> {

    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_input)
    CleanableEditText et_input;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_zhuiwen)
    TextView btnZhuiwen;
    private InBuyLiuyanDetialAdapter adapter;
    /**
     * Set after a reply is sent so that the next detail load scrolls to the newest item; it is
     * cleared after that scroll.
     */
    private boolean needScroolBottom;
    /**
     * Bean taken from the intent, whose id keys both the detail request and every reply. It is
     * null until initData finds the extra, and while it is null replies are refused.
     */
    private InBuyReplyBean replyBean;
    private int type;


    @Override
    public void initView() {
        initTitleBar("留言详情");
        rvList.setLayoutManager(new LinearLayoutManager(this));
        initLoading();
        
        et_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Send action is consumed; any other action returns false so the editor
                // handles it normally.
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    if (SDButtonUtil.isFastDoubleClick(500)) {//防双击
                        ToastUtil.show(InBuyLiuyanDetialActivity.this, R.string.tip_btn_fast);
                        return true;
                    }
                    if (replyBean == null) {
                        ToastUtil.show(InBuyLiuyanDetialActivity.this, "无法回复");
                        return true;
                    }
                    if (BBCUtil.isEmpty(et_input.getText().toString().trim())) {
                        ToastUtil.show(InBuyLiuyanDetialActivity.this, "还未填写回复的内容");
                        return true;
                    }
                    hideInput(InBuyLiuyanDetialActivity.this, et_input);
                    showWaitDialog();
                    presenter.replyLiuyan(replyBean.getId() + "", et_input.getText().toString().trim(),"");
                    // The field is cleared as soon as the request is made, before any result
                    // arrives.
                    et_input.setText("");
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, SearchModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_liuyan_detial;
    }

    @Override
    public void initData() {
        // Without the extra nothing loads; on the first call replyBean stays null, so sending
        // shows the cannot-reply toast.
        if (getIntent().getExtras() == null || getIntent().getExtras().get("replyBean")== null) {
            return;
        }
        replyBean = (InBuyReplyBean) getIntent().getExtras().get("replyBean");
        // type defaults to 1 when missing, which shows the input box.
        type = getIntent().getIntExtra("type", 1);
       if (type == 1) {
            llBottom.setVisibility(View.VISIBLE);
            btnZhuiwen.setVisibility(View.GONE);
        } else {
            llBottom.setVisibility(View.GONE);
            btnZhuiwen.setVisibility(View.VISIBLE);
        }
        showWaitDialog();
        presenter.reqLiuyanDetial(replyBean.getId()+"");
    }

    @Override
    public void update(Observable o, Object arg) {

        if ("reqLiuyanDetial".equals(arg)) {
            // This local bean is the loaded detail and shadows the field; the field keeps the bean
            // from the intent.
            InBuyReplyBean replyBean = ((InbuyPresenter) presenter).model.getReplyBean();
            if (replyBean == null) {
                return;
            }
            if (replyBean.getReplys() == null) {
                replyBean.setReplys(new ArrayList<InBuyReplyBean>());
            }
            replyBean.setIfReply(false);
            // The root message goes to index 0 of its own reply list with ifReply false, so the
            // adapter shows it first. For example, a root with two replies gives three rows, or
            // four in type 2 once the footer is added.
            replyBean.getReplys().add(0, replyBean);
            if(type==2){
                // Only type 2 appends a blank bean flagged as foot as the last row.
                InBuyReplyBean bean = new InBuyReplyBean();
                bean.setFoot(true);
                replyBean.getReplys().add(bean);
            }
            // A new adapter is created on every load and replaces the old one.
            adapter = new InBuyLiuyanDetialAdapter(this, replyBean.getReplys());
            rvList.setAdapter(adapter);
            if (needScroolBottom) {
                // Scrolls to the last row, which in type 2 is the footer.
                rvList.scrollToPosition(adapter.getItemCount() - 1);
                needScroolBottom = false;
            }
        } else if ("replyLiuyan".equals(arg)) {
            needScroolBottom = true;
            // After a reply, the detail is requested again instead of the new text being appended
            // locally.
            initData();
        }
    }


    /**
     * 隐藏软键盘
     *
     * @param context
     */
    public void hideInput(Context context, View v) {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // 100 is the request code that onViewClicked uses for the follow-up screen. The reload
            // here does not set needScroolBottom.
            if (requestCode == 100) {
                //追问留言返回
                initData();

            }
        }
    }

    @OnClick(R.id.btn_zhuiwen)
    public void onViewClicked() {
        Intent intent = new Intent(this, InBuySubmitMessageActivity.class);
        // Passes the bean from the intent, which is null if initData returned early.
        intent.putExtra("reply",replyBean);
        ActivityUtil.getInstance().startResult(this, intent, 100);
    }
}
