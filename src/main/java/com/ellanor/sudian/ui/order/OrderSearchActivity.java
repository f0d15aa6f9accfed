/*
 * Search screen for orders that shows saved search history as tappable tags and opens
 * OrderSearchResultActivity for a keyword. A keyword comes from the edit box, the "key" extra, or
 * a tapped history tag. keySearch saves it through BBCUtil, redraws the history, and starts the
 * result screen for a result under REQ_SEARCH_BACK. The result screen's reply decides the next
 * step: RESULT_OK for that request closes this screen too, and RESPONSE_CLEAR empties the box and
 * reopens the keyboard. Tag taps reach keySearch through a Handler message.
 */
package com.ellanor.sudian.ui.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

public class OrderSearchActivity extends BaseLangActivity {

    /**
     * History as BBCUtil returns it, then reversed in place before display; keySearch and search
     * both reload and reverse it.
     */
    private List<String> history;
    /**
     * Request code for the result screen; onActivityResult closes this screen only for RESULT_OK
     * with this code.
     */
    private final int REQ_SEARCH_BACK = 100;
    /**
     * Result code the result screen sends from its right-hand search icon, asking this screen to
     * clear the box and show the keyboard.
     */
    public static final int RESPONSE_CLEAR = 101;
    @BindView(R.id.lv_list)
    PredicateLayout lvList;
    @BindView(R.id.ll_search_his)
    LinearLayout ll_search_his;
    @BindView(R.id.m_statusBar)
    View mStatusBar;

    /**
     * TextViews built by initHistory, in the same order as the tags in lvList; historyClick scans
     * it to find the tapped tag.
     */
    private List<TextView> hisList = new ArrayList<>();
    @BindView(R.id.et_search)
    CleanableEditText etSearch;
    private String key;  //搜索关键字
    /**
     * Order type from the "type" extra, default 2, passed unchanged to the result screen.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_search;
    }

    @Override
    public void initView() {
        // On API 19 and up, the status bar is made translucent and this placeholder is sized to
        // the status bar height. Below 19 the placeholder stays hidden.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT >= 19) {
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams layoutParams = mStatusBar.getLayoutParams();
            layoutParams.height = StatusBarUtils.getStatusHeight(this);
            mStatusBar.setLayoutParams(layoutParams);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this, true);
        }


        etSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSearch.requestFocus();
            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed. The trimmed box text wins, then the key
                // extra, and a toast shows if both are empty.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!BBCUtil.isEmpty(etSearch.getText().toString().trim())) {
                        keySearch(etSearch.getText().toString().trim());
                    } else if (!BBCUtil.isEmpty(key)) {
                        keySearch(key);
                    } else {
                        ToastUtil.show(OrderSearchActivity.this, "请输入搜索内容");
                    }
                    return true;
                }
                return false;
            }
        });
        lvList.setDividerCol(30);
        // Focus and keyboard are requested on entry, then the saved history is drawn.
        showKeyboard();
        search();
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key");
            // Reads getIntent() again rather than the checked intent local.
            type = getIntent().getIntExtra("type", 2);
        }
        if (! BBCUtil.isEmpty(key)){
            etSearch.setText(key);
        }
        // The trimmed length is never more than the full text length, so the cursor index stays in
        // range; any exception is only printed.
        try {
            etSearch.setSelection(etSearch.getText().toString().trim().length());
        }
        catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void update(Observable o, Object arg) {
    }

    /**
     * Focus is taken at once, but the soft keyboard is shown 200 ms later from a Timer task.
     */
    private void showKeyboard() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) OrderSearchActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }
        }, 200);

    }

    private void search() {
        // The history block is shown only when there is at least one saved entry; for an empty
        // list, initHistory just clears the tags.
        history = BBCUtil.getOrderSearchHistory(OrderSearchActivity.this);
        Collections.reverse(history);
        if (history.size() > 0)
            ll_search_his.setVisibility(View.VISIBLE);
        else
            ll_search_his.setVisibility(View.GONE);
        initHistory(history);
    }

    /**
     * The keyword is saved before history is re-read, so the new entry appears among the redrawn
     * tags. The box then loses focus and focusability, which onResume restores on return. Any
     * exception from setSelection is ignored.
     */
    private void keySearch(String key) {
        ll_search_his.setVisibility(View.VISIBLE);
        BBCUtil.addOrderSearchRecord(this, key);
        history = BBCUtil.getOrderSearchHistory(OrderSearchActivity.this);
        Collections.reverse(history);
        initHistory(history);
        etSearch.setText(key);
        etSearch.clearFocus();
        etSearch.setFocusable(false);
        try {
            etSearch.setSelection(key.length());
        } catch (Exception e) {
        }
        Intent intent = new Intent();
        intent.putExtra("key", key);
        intent.putExtra("type", type);
        intent.setClass(this, OrderSearchResultActivity.class);
        ActivityUtil.getInstance().startResult(this, intent, REQ_SEARCH_BACK);
    }

    /**
     * Both hisList and lvList are cleared first, so repeated calls never duplicate tags; a null or
     * empty list leaves no tags.
     */
    public void initHistory(List<String> list) {
        hisList.clear();
        lvList.removeAllViews();
        if (list != null && list.size() > 0) {
            // Padding is given in dp and converted to px; at density 2.0, 6 dp and 10 dp become 12
            // and 20 px.
            int vPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
            int hPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            for (int i = 0; i < list.size(); i++) {
                String key = list.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.tv_key_normal_bg);
                tv.setText(key);
                tv.setClickable(true);
                // sp2px already yields pixels, so the size is applied with COMPLEX_UNIT_PX to
                // avoid scaling it twice.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (float) BBCUtil.sp2px(this, 12));
                tv.setPadding(hPadding, vPadding, hPadding, vPadding);
                tv.setTextColor(Color.parseColor("#292929"));
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The index tag is set, but historyClick matches the view by reference, not by
                // this tag.
                tv.setTag(i);
                tv.setOnClickListener(historyClick);
                hisList.add(tv);
                lvList.addView(tv);
            }
        }
    }

    /**
     * Finds the tapped view in hisList by identity, marks it selected, and sends its text as a
     * what=1 message, so keySearch runs from handler after this click callback returns.
     */
    private View.OnClickListener historyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < hisList.size(); i++) {
                TextView tv = hisList.get(i);
                if ((TextView) v == tv) {
                    tv.setSelected(true);
                    Message message = new Message();
                    message.what = 1;
                    message.obj = ((TextView) v).getText().toString();
                    handler.sendMessage(message);
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        if (etSearch != null) {
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            etSearch.findFocus();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_SEARCH_BACK) {
                ActivityUtil.getInstance().exit(this);
            }
        } else if (resultCode == RESPONSE_CLEAR) {
            etSearch.setText("");
            showKeyboard();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void goBack() {
        ActivityUtil.getInstance().exitResult(this, null, Activity.RESULT_OK);
    }

    //点击事件
    @OnClick({R.id.lang_ll_back, R.id.tv_cancel, R.id.btn_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;
            case R.id.tv_cancel:
                // Uses the same fallback order as the IME search action.
                if (!BBCUtil.isEmpty(etSearch.getText().toString().trim())) {
                    keySearch(etSearch.getText().toString().trim());
                } else if (!BBCUtil.isEmpty(key)) {
                    keySearch(key);
                } else {
                    ToastUtil.show(this, "请输入搜索内容");
                }
                break;
            case R.id.btn_clear_history:  //搜索历史清空操作
                // The saved records are wiped first, then the in-memory list is emptied and
                // redrawn so no stale tags remain.
                BBCUtil.clearAllOrderRecoder(OrderSearchActivity.this);
                history.clear();
                initHistory(history); //清空布局中的标签
                ll_search_his.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Only what=1, carrying a keyword string from historyClick, is handled; other codes are
     * ignored.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    keySearch((String) msg.obj);
                    break;
            }
        }
    };

}
