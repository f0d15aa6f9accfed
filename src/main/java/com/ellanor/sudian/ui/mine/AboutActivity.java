/*
 * Shows the about screen with the app's version name, plus links that open web pages for the
 * introduction, service agreement, privacy policy and rules, and a link to rate the app in a
 * market app. When the header image is tapped and ButtonUtil.isFastTenClick returns true, it calls
 * presenter.reqParCode(8). When update later receives "reqParCode", it jumps to the value of the
 * first entry in the model's card type list.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.CardTypeBean;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.web.WebViewSingleActivity;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;

import java.util.List;
import java.util.Observable;

public class AboutActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.tv_about_version)
    TextView tvAboutVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView() {
        initTitleBar(true,"关于素店");
        initLoading();

        // Prefixes the version name with V, so version 1.2.0 displays as V1.2.0.
        tvAboutVersion.setText("V" + BBCUtil.getVersionName(this));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        // update casts presenter.model to MineModel, so the class passed here must stay MineModel.
        presenter = new MinePresenter(this, MineModel.class);
    }

    @OnClick(R.id.iv_about_head)
    public void clickTest(){
        if(ButtonUtil.isFastTenClick()){
            ToastUtil.show(this,"连续点击了10次");

            // The wait dialog goes up before the request is sent.
            showWaitDialog();
            presenter.reqParCode(8);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the reqParCode notification is acted on; a null or empty list leaves the user on
        // this screen.
        if("reqParCode".equals(arg)){
            List<CardTypeBean> cardTypeBeanList = ((MineModel)presenter.model).getCardTypeBeanList();
            if(cardTypeBeanList != null && cardTypeBeanList.size() > 0){
                SDJumpUtil.goWhere(this,cardTypeBeanList.get(0).getValue());
            }
        }
    }

    /**
     * 品牌介绍
     */
    @OnClick(R.id.tv_company_introduce)
    public void goIntroduce() {
        // WebViewActivity loads a route under H5HOST, and the page title travels as a query
        // parameter.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", Constants.H5HOST + "/#/user/sd-info?topbar=none&title=素店介绍");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 点击服务协议
     */
    @OnClick(R.id.tv_fwxy)
    public void clickFwxy() {
        // The two agreement pages use WebViewSingleActivity with fixed absolute URLs rather than
        // H5HOST.
        Intent intent = new Intent(this, WebViewSingleActivity.class);
        intent.putExtra("url", "https://image.storefront.example/sd/static/web/protocol/register-protocol.html?title=服务协议");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 点击隐私政策
     */
    @OnClick(R.id.tv_yszc)
    public void clickYszc() {
        Intent intent = new Intent(this, WebViewSingleActivity.class);
        intent.putExtra("url", "https://image.storefront.example/sd/static/web/protocol/privacy-protocol.html?title="+"素店隐私政策");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 点击管理制度
     */
    @OnClick(R.id.tv_glzd)
    public void clickGlzd() {
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url", Constants.H5HOST + "/#/user/service-help?topbar=none&title=管理制度");
        ActivityUtil.getInstance().start(this, intent);
    }

    /**
     * 评分
     */
    @OnClick(R.id.tv_score)
    public void goPingfen(){
        try {
            // getPackageName makes the market link point at this app's own listing.
            Uri uri = Uri.parse("market://details?id=" + getPackageName());

            Intent intent = new Intent(Intent.ACTION_VIEW, uri);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);

        }catch (Exception e){
            // Reached when startActivity fails, for example with ActivityNotFoundException because
            // no installed app handles market links.
            ToastUtil.show(this,"未找到市场应用");
        }
    }
}
