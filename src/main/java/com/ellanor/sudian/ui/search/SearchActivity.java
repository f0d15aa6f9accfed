/*
 * Search entry screen: it reads origin flags from the launching intent, shows hot keywords and
 * saved history as tappable chips, and shows a suggestion list while the user types. Typed text
 * goes to the presenter, and update renders the model's lists when it reports "reqHotKey" or
 * "reqSearchTipListByPreKey". Every search path (keyboard search action, the tv_cancel button, a
 * suggestion row, a hot chip or a history chip) ends in keySearch. keySearch records the term,
 * redraws history and starts the result screen chosen by the origin flags. The isVisable flag is
 * shared between keySearch and the text watcher so the text keySearch writes does not reopen
 * suggestions.
 */
package com.ellanor.sudian.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.StatusBarUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.presenter.SearchPresenter;
import com.ellanor.sudian.ui.inbuy.InbuyHomeSearchResultActivity;
import com.ellanor.sudian.ui.inbuy.InbuySearchResultActivity;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.util.BBCUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The presenter's model is cast to SearchModel in update, so initPresenter must keep creating it
 * with SearchModel.class.
 */
public class SearchActivity extends BaseLangActivity<SearchPresenter> {
    /**
     * Chips built by initHotKey; hotClick finds the clicked view in this list by identity, not by
     * text.
     */
    private List<TextView> tvList = new ArrayList<>();
    /**
     * Chips built by initHistory, matched the same way by historyClick.
     */
    private List<TextView> hisList = new ArrayList<>();
    @BindView(R.id.pl_hot_search)
    PredicateLayout plHotSearch;
    @BindView(R.id.lv_list)
    PredicateLayout lvList;
    /**
     * Each load reverses, in place, the order BBCUtil.getSearchHistory returns; the clear-history
     * button calls clear() on it, so it must have been loaded by search() first.
     */
    private List<String> history;
    @BindView(R.id.ll_search_his)
    LinearLayout ll_search_his;
    @BindView(R.id.lv_key_list)
    ListView lvKeyList;
    @BindView(R.id.et_search)
    CleanableEditText etSearch;
    @BindView(R.id.m_statusBar)
    View mStatusBar;
    public static final int RESPONSE_CLEAR = 101;
    /**
     * Request code for every result screen; onActivityResult closes this screen only for RESULT_OK
     * under this code.
     */
    private final int REQ_SEARCH_BACK = 100;
    /**
     * 是否弹出收索框默认弹出
     */
    private boolean isVisable = true;
    // 根据分类搜索过来的  还是其他地方过来的 做的区分
    private boolean fromCountry;// 全球购搜索过来的
    private String ifCountry;//全球购

    private boolean fromInbuy;//购物搜索过来的
    private boolean formInbuyHome;//购物搜索过来的
    /**
     * Passed through unchanged to the inbuy result screens by keySearch.
     */
    private String withinBuyId,classifyId,userId;

    /**
     * Fallback term used when the box is empty: the intent's key, otherwise the stored
     * hotSearchKey that is also shown as the hint.
     */
    private String key;

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The origin flags pick the result screen in keySearch; if several are true, fromInbuy
        // wins, then fromCountry, then formInbuyHome.
        ifCountry = intent.getStringExtra("ifCountry") ;
        fromCountry = intent.getBooleanExtra("fromCountry",false) ;
        fromInbuy = intent.getBooleanExtra("fromInbuy",false) ;
        formInbuyHome = intent.getBooleanExtra("formInbuyHome",false) ;
        withinBuyId = intent.getStringExtra("withinBuyId") ;
        classifyId = intent.getStringExtra("classifyId") ;
        userId = intent.getStringExtra("userId") ;
        // Below API 19 the spacer stays hidden; from 19 it is shown, sized to the height
        // StatusBarUtils reports for the status bar, and painted white.
        mStatusBar.setVisibility(View.GONE);
        if (Build.VERSION.SDK_INT>= 19){
            StatusBarUtils.translateStatusBar(this);
            mStatusBar.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = mStatusBar.getLayoutParams();
            int height = StatusBarUtils.getStatusHeight(this);
            params.height = height;
            mStatusBar.setLayoutParams(params);
            mStatusBar.setBackgroundResource(R.color.colorWhite);
            StatusBarUtils.setTextColorStatusBar(this,true);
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
                // Returning true consumes the search action; any other action returns false so
                // default handling runs. The trimmed text is tried first, then key, else a toast
                // asks for a keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if(!BBCUtil.isEmpty(etSearch.getText().toString().trim())){
                        keySearch(etSearch.getText().toString().trim());
                    }else if(!BBCUtil.isEmpty(key)){
                        keySearch(key);
                    }else {
                        ToastUtil.show(SearchActivity.this, "请输入关键词");
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-blank text asks the presenter for suggestions, whose reply arrives in
                // update; blank text, or the first change after keySearch, hides the list and
                // re-arms suggestions.
                if (isVisable) {
                    if (!"".equals(String.valueOf(s).trim())) {
                        presenter.reqSearchTipListByPreKey(s.toString());
                    } else {
                        isVisable = true;
                        goneAdapter();
                    }
                } else {
                    isVisable = true;
                    goneAdapter();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Once the box is blank, the stored hot keyword becomes both hint and fallback
                // key, so searching an empty box submits it.
                if(BBCUtil.isEmpty(etSearch.getText().toString().trim())){
                    etSearch.setHint(SuDianApp.getInstance().getSpUtil().getString(SearchActivity.this,"hotSearchKey"));
                    key = SuDianApp.getInstance().getSpUtil().getString(SearchActivity.this,"hotSearchKey");
                }
            }
        });
        lvList.setDividerCol(30);
        plHotSearch.setDividerCol(30);
        // Keyboard and history are set up here; hot keywords and the intent's key are loaded later
        // in initData.
        showKeyboard();
        search();
    }

    /**
     * 弹出搜索框的键盘
     */
    private void showKeyboard() {
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();

        // The keyboard is requested from a Timer thread 200 ms later, after focus has already been
        // requested.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etSearch, 0);
            }

        }, 200);
    }

    /**
     * 搜索历史
     */
    private void search() {
        history = BBCUtil.getSearchHistory(this);
        Collections.reverse(history);
        if (history.size() > 0) {
            ll_search_his.setVisibility(View.VISIBLE);
        } else {
            ll_search_his.setVisibility(View.GONE);
        }
        // Called even for an empty history, so stale chips are cleared.
        initHistory(history);
    }

    @Override
    public void initPresenter() {
        presenter = new SearchPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            key = intent.getStringExtra("key") ;
        }
        // setText fires the text watcher, which requests suggestions for this key because
        // isVisable is still true.
        if (!BBCUtil.isEmpty(key)) {
            etSearch.setText(key);
        } else {
            if(!BBCUtil.isEmpty(SuDianApp.getInstance().getSpUtil().getString(this,"hotSearchKey"))){
                etSearch.setHint(SuDianApp.getInstance().getSpUtil().getString(this,"hotSearchKey"));
                key = SuDianApp.getInstance().getSpUtil().getString(this,"hotSearchKey");
            }
        }

        try {
            // Puts the cursor at the trimmed length; with leading spaces it lands before the end,
            // e.g. "  ab" gives position 2 of 4. Any exception is ignored.
            etSearch.setSelection(etSearch.getText().toString().trim().length());
        } catch (Exception e) {
        }
        // The hot-keyword request sends 1 for the shopping origin and 0 otherwise.
        int inbuy = 0;
        if (fromInbuy) {
            inbuy = 1;
        }
        presenter.reqHotKey(inbuy);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqHotKey".equals(arg)) {
            if (null != ((SearchModel) presenter.model).getHotkey()){
                initHotKey(((SearchModel) presenter.model).getHotkey());
            }

        } else if ("reqSearchTipListByPreKey".equals(arg)) {

            // A null or empty suggestion list leaves the previous list and its visibility
            // unchanged.
            if (null != ((SearchModel) presenter.model).getKeyList()
                    && ((SearchModel) presenter.model).getKeyList().size() > 0)
                setRelationProductList(((SearchModel) presenter.model)
                        .getKeyList());
        }

    }

    /**
     * 展示提示搜索的ADAPTER
     */
    public void notifySearchAdapterUpdate(BaseAdapter adapter) {
        // Every call installs a fresh adapter and click listener and makes the list visible;
        // goneAdapter hides it again.
        if (lvKeyList != null) {
            lvKeyList.setAdapter(adapter);
            lvKeyList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Items come from the ArrayAdapter of strings built in setRelationProductList,
                    // so the cast holds.
                    String s = (String) parent.getAdapter().getItem(position);
                    keySearch(s);
                }
            });
            lvKeyList.setVisibility(View.VISIBLE);
        }
    }

    private void keySearch(String key) {
        // Set before setText below so the resulting onTextChanged hides suggestions rather than
        // fetching them.
        isVisable = false;
        ll_search_his.setVisibility(View.VISIBLE);
        // The term is saved before history is reloaded, so the redrawn chips already include it.
        BBCUtil.addSearchRecord(this,key);
        history = BBCUtil.getSearchHistory(this);
        Collections.reverse(history);
        initHistory(history);
        etSearch.setText(key);
        // Making the box unfocusable keeps the keyboard away while the result screen is open;
        // onResume makes it focusable again on return.
        etSearch.clearFocus();
        etSearch.setFocusable(false);
        try {
            // The exception is ignored; the cursor goes after the whole term.
            etSearch.setSelection(key.length());
        } catch (Exception e) {
        }

        goneAdapter();
        Intent intent = new Intent();
        intent.putExtra("key", key);
        if(fromInbuy){
            intent.setClass(this,InbuySearchResultActivity.class);
            intent.putExtra("withinBuyId", withinBuyId);
            intent.putExtra("classifyId", classifyId);
        } else if (fromCountry ){
            intent.setClass( this,NewSearchResultActivity.class);
            intent.putExtra("ifCountry", ifCountry);
        } else if (formInbuyHome ){
            intent.setClass(this,InbuyHomeSearchResultActivity.class);
            intent.putExtra("userId", userId);
        } else {
            intent.setClass( this,SearchResultActivity.class);
        }
        // Started for a result so onActivityResult can close this screen or reset it, depending on
        // what the result screen returns.
        ActivityUtil.getInstance().startResult(this, intent, REQ_SEARCH_BACK);

    }

    /**
     * 隐藏木韩提示LISTVIEW
     */
    public void goneAdapter() {
        lvKeyList.setVisibility(View.GONE);
    }

    /**
     * 初次的热搜词条
     * @param list
     */
    public void initHotKey(List<String> list) {
        // A null or empty list keeps the chips already shown, unlike initHistory, which always
        // clears.
        if (null != list && list.size() > 0) {
            tvList.clear();
            plHotSearch.removeAllViews();
            // Vertical padding of 6 dp and horizontal of 10 dp in pixels; at density 2.0 they
            // become 12 and 20 px.
            int padSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6, getResources()
                            .getDisplayMetrics());
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                            .getDisplayMetrics());

            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.tv_key_normal_bg);
                tv.setText(text);
                tv.setClickable(true);
                // Unit 0 is TypedValue.COMPLEX_UNIT_PX, so the size is the raw pixel value
                // BBCUtil.sp2px returns for 12 sp.
                tv.setTextSize(0, BBCUtil.sp2px(this, 12));
                tv.setPadding(px, padSize, px, padSize);
                tv.setTextColor(Color.parseColor("#292929"));
                tv.setLayoutParams(new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setTag(i);
                tv.setOnClickListener(hotClick);
                tvList.add(tv);
                plHotSearch.addView(tv);
            }

        }
    }

    /**
     * 历史记录
     * @param list
     */
    public void initHistory(List<String> list) {
        // Cleared unconditionally so that an empty list removes every chip, as after clearing
        // history.
        hisList.clear();
        lvList.removeAllViews();
        if (null != list && list.size() > 0) {
            int padSize = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 6, getResources()
                            .getDisplayMetrics());
            int px = (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                            .getDisplayMetrics());
            for (int i = 0; i < list.size(); i++) {
                String text = list.get(i);
                TextView tv = new TextView(this);
                tv.setBackgroundResource(R.drawable.tv_key_normal_bg);
                tv.setText(text);
                tv.setClickable(true);
                tv.setTextSize(0, BBCUtil.sp2px(this, 12));
                tv.setPadding(px, padSize, px, padSize);
                tv.setTextColor(Color.parseColor("#292929"));
                tv.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                tv.setTag(i);
                tv.setOnClickListener(historyClick);
                hisList.add(tv);
                lvList.addView(tv);
            }
        }
    }

    private View.OnClickListener hotClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Selects the clicked chip and searches its text; views not in tvList do nothing.
            for (int i = 0; i < tvList.size(); i++) {
                TextView textView = tvList.get(i);
                TextView cliTv = (TextView) v;
                if (cliTv == textView) {
                    textView.setSelected(true);
                    keySearch(cliTv.getText().toString());
                }
            }
        }
    };

    private View.OnClickListener historyClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (int i = 0; i < hisList.size(); i++) {
                TextView textView = hisList.get(i);
                TextView cliTv = (TextView) v;
                if (cliTv == textView) {
                    textView.setSelected(true);
                    // 通过handler发起搜索
                    Message message = new Message();
                    // The search is posted to the handler, so keySearch runs on a later pass of
                    // the main loop rather than inside the click callback.
                    message.what = 1;
                    message.obj = cliTv.getText().toString();
                    handler.sendMessage(message);
                }
            }
        }
    };
    /**
     * Built during field initialisation on the activity's thread, so messages are handled on that
     * thread's looper; only what == 1 is acted on.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
                String name = (String) msg.obj;
                keySearch(name);
            }
        }
    };

    public void setRelationProductList(List<String> list) {
        // Each row inflates adapter_array_keys and puts the suggestion text into tv_key.
        ArrayAdapter<String> mAdapter = new ArrayAdapter<String>(SearchActivity.this, R.layout.adapter_array_keys, R.id.tv_key, list);
        notifySearchAdapterUpdate(mAdapter);
    }

    @OnClick({R.id.lang_ll_back, R.id.tv_cancel, R.id.btn_clear_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lang_ll_back:
                goBack();
                break;

            case R.id.tv_cancel:
                // Same order as the keyboard search action: trimmed text, then key, else a toast.
                if(!BBCUtil.isEmpty(etSearch.getText().toString().trim())){
                    keySearch(etSearch.getText().toString().trim());
                }else if(!BBCUtil.isEmpty(key)){
                    keySearch(key);
                }else {
                    ToastUtil.show(SearchActivity.this, "请输入关键词");
                }

                break;
            case R.id.btn_clear_history:
                // Stored records are removed first, then the in-memory list, chips and section are
                // cleared.
                BBCUtil.clearAllRecoder(this);
                history.clear();
                initHistory(history);
                ll_search_his.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Null check covers a resume when the views are not bound; restores the focusability
        // keySearch turned off.
        if(etSearch != null){
            etSearch.setFocusable(true);
            etSearch.setFocusableInTouchMode(true);
            etSearch.requestFocus();
            etSearch.findFocus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // RESULT_OK closes this screen too: with the shopping origin it also passes RESULT_OK to
        // its own caller, otherwise it just exits.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_SEARCH_BACK) {
                if (fromInbuy) {
                    ActivityUtil.getInstance().exitResult(this,null, Activity.RESULT_OK);
                } else {
                    ActivityUtil.getInstance().exit( this );
                }
            }
        } else if(resultCode == RESPONSE_CLEAR){
            etSearch.setText("");
            showKeyboard();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void goBack() {
        // Back always reports RESULT_OK with no data to the caller.
        ActivityUtil.getInstance().exitResult(this,null, Activity.RESULT_OK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

}
