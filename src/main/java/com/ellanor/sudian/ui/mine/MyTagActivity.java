/*
 * Shows the server's tag list as floating keywords, lets the user toggle up to five of them, and
 * saves the chosen ids. initData starts the request. On "reqTagList", update sets KeywordsFlow.MAX
 * to the list size, installs the toggle listener, and feeds and shows the tags; on "saveTags" it
 * closes the page. Checked state lives on each TagModel in the presenter's model, and getTagList
 * rebuilds the selected set from those flags on every call. That set drives both the button state
 * and the submitted ids.
 */
package com.ellanor.sudian.ui.mine;

import android.view.View;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.TagModel;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.widget.CircleView;
import com.ellanor.sudian.ui.widget.KeywordsFlow;

import java.util.HashSet;
import java.util.List;
import java.util.Observable;
import java.util.Set;

/**
 * 个人标签页
 */
public class MyTagActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.key_words)
    KeywordsFlow keywordsFlow;
    @BindView(R.id.btn_summit)
    Button btn_summit;

    private StringBuilder sb = new StringBuilder();

    @Override
    public void initView() {
        initTitleBar(true, "选择标签");
        initLoading();
    }

    /**
     * Feeds the first KeywordsFlow.MAX entries, so MAX must already equal the list size, as update
     * sets it before calling this.
     */
    private void feedKeywordsFlow(KeywordsFlow keywordsFlow, List<TagModel> list) {
        for (int i = 0; i < KeywordsFlow.MAX; i++) {
            keywordsFlow.feedKeyword(list.get(i));
        }
    }

    @Override
    public void initPresenter() {
        presenter = new LoginPresenter(this, LoginModel.class);
    }

    @Override
    public void initData() {
        showWaitDialog();
        presenter.reqTagList();
    }

    /**
     * Submit is enabled only while at least one tag is checked, which summit relies on when it
     * strips the trailing comma.
     */
    public void changeButtonState() {
        if (getTagList() != null && getTagList().size() > 0) {
            btn_summit.setBackgroundResource(R.drawable.bg_rect_new);
            btn_summit.setEnabled(true);
        } else {
            btn_summit.setBackgroundResource(R.drawable.bg_rect_new3);
            btn_summit.setEnabled(false);
        }
    }

    @OnClick(R.id.btn_summit)
    public void summit() {
        // Clears the shared builder so an earlier submission does not leak into this one.
        sb.delete(0, sb.length());
        for (TagModel tag : getTagList()) {
            sb.append(tag.getId()).append(",");
        }
        // Removes the trailing comma: ids 3 and 7 give "3,7," and then "3,7". The order follows
        // HashSet iteration, not the order of selection.
        sb.deleteCharAt(sb.length()-1);
        presenter.saveTags(sb.toString());
    }

    @Override
    public void update(Observable o, Object arg) {
        // The wait dialog is dismissed for every notification, before its name is checked.
        dismissWaitDialog();
        if ("reqTagList".equals(arg)) {
            KeywordsFlow.MAX = ((LoginModel) presenter.model).getTagList().size();
            keywordsFlow.setDuration(800L);
            keywordsFlow.setOnItemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CircleView cv = (CircleView) v;
                    //修改样式
                    int[] data = (int[]) cv.getTag();
                    for (TagModel tag : ((LoginModel) presenter.model).getTagList()) {
                        if (tag.getId() == data[4]) {
                            if(!tag.isIfChecked()){
                                // With five already checked, the break leaves the loop before
                                // setIfChecked, so a sixth tag stays unchecked and unstyled;
                                // unchecking is always allowed.
                                if(getTagList().size()==5){
                                    ToastUtil.show(MyTagActivity.this,"最多只能选5个哦~");
                                    break;
                                }
                                cv.setBackgroundResource(R.mipmap.tag_click_bg);
                                cv.setTextColor(getResources().getColor(R.color.colorWhite));
                            }else{
                                cv.setBackgroundResource(R.mipmap.tag_unclick_bg);
                                cv.setTextColor(getResources().getColor(R.color.colorBlackText2));
                            }
                            tag.setIfChecked(!tag.isIfChecked());
                        }
                    }
                    changeButtonState();
                }
            });

            changeButtonState();
            this.feedKeywordsFlow(keywordsFlow, ((LoginModel) presenter.model).getTagList());
            keywordsFlow.go2Show(1);
            keywordsFlow.show();
        }else if("saveTags".equals(arg)){
            // Returns the incoming intent itself as the result.
            ActivityUtil.getInstance().exitResult(this,getIntent(),-1);
        }
    }

    public Set<TagModel> getTagList(){
        Set<TagModel> set = new HashSet<>();
        for (TagModel tag:((LoginModel) presenter.model).getTagList()) {
            if(tag.isIfChecked()){
                set.add(tag);
            }
        }
        return set;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_tag;
    }
}
