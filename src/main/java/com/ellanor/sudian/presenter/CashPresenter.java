/*
 * Wraps the withdrawal endpoints under /userWithDraw/. Each public method builds a parameter map
 * and posts it through BBCHttpUtil with the activity. On success it stores any parsed result in
 * the CashModel and calls notifyData with a string tag the view can switch on. Only reqCashList
 * keeps state between calls, in the page counter and the haveMore flag, so refresh and load-more
 * must both go through it. Outside reqCashList the empty, error and fail callbacks do nothing, so
 * those outcomes raise no tag.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BankBean;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.CashBean;
import com.ellanor.sudian.model.api.CashHistoryBean;
import com.ellanor.sudian.model.local.CashModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CashPresenter extends BaseLangPresenter<CashModel> {
    //成功后页数改变
    private int pageIndex= 1;
    /**
     * Public so the list view can check it before asking for more. It is true after a refresh,
     * false while a load-more is pending, and otherwise holds the server's hasNextPage from the
     * last page.
     */
    public boolean haveMore = true;

    public CashPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> modelCls) {
        super(activity, modelCls);
    }

    /**
     * Posts an empty map and stores the parsed CashBean in the model before raising the
     * getUserWithDrawableAmount tag, so the view reads the value from the model.
     */
    public void getUserWithDrawableAmount(){
        HashMap<String,Object> map=new HashMap<>();
        BBCHttpUtil.postHttp(activity, "/userWithDraw/getUserWithDrawableAmount", map, CashBean.class, new LangHttpInterface<CashBean>() {
            @Override
            public void success(CashBean result) {
                model.setCashBean(result);
                model.notifyData("getUserWithDrawableAmount");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * isLoadMore false restarts from page 1; true requests the current pageIndex, which the
     * previous success already advanced. Example: a refresh asks for page 1, and its success
     * clears the list, adds the rows and leaves pageIndex at 2. A load-more then asks for page 2
     * and leaves pageIndex at 3.
     */
    public void reqCashList(boolean isLoadMore){
        if(!isLoadMore){
            pageIndex=1;
            haveMore=true;
        }else{
            // haveMore is cleared while a load-more is in flight, so a second load-more trigger
            // sees no more pages until success sets it again from the server. An error or a
            // failure sets it back, so the same page can be asked for again.
            haveMore=false;
        }
        Map<String, Object> map=new HashMap<>();
        map.put("page",pageIndex);
        // The TypeToken keeps the generic BasePage<CashHistoryBean> type, which a plain class
        // literal would erase, so the response is parsed as a typed page.
        Type type=new TypeToken<BasePage<CashHistoryBean>>(){}.getType();
        BBCHttpUtil.postHttp(activity, "/userWithDraw/getWithdrawDetailsByUser", map, type, new LangHttpInterface<BasePage<CashHistoryBean>>() {
            @Override
            public void success(BasePage<CashHistoryBean> result) {
                // Creates the list on first use, so the clear and addAll below never run on null.
                if(model.getCashHistoryBeanList()==null){
                    model.setCashHistoryBeanList(new ArrayList<>());
                }
                // Page 1 means a refresh, so the old rows are dropped and replaced rather than
                // appended to.
                if(pageIndex==1){
                    model.getCashHistoryBeanList().clear();
                }
                // A page with a null list adds no rows but still advances the page counter below.
                if(result.getList()!=null){
                    model.getCashHistoryBeanList().addAll(result.getList());
                }
                haveMore = result.isHasNextPage();
                // Because the counter advances only here, a failed request leaves pageIndex on the
                // page that failed.
                pageIndex++;

                model.notifyData("reqCashList");
            }

            @Override
            public void error() {
                haveMore=true;
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {
                haveMore=true;
            }
        });
    }

    @Override
    public void initModel() {

    }

    /**
     * Copies three entries from the caller's map under new keys: uid goes out as openid, openid as
     * wxOpenid, and name as accounTholder. A key missing from result is sent as a null value,
     * which HashMap accepts.
     */
    public void bindWx(Map<String, String> result) {
        Map<String, Object> map=new HashMap<>();
        map.put("openid",result.get("uid"));
        map.put("wxOpenid",result.get("openid"));
        map.put("accounTholder",result.get("name"));
        BBCHttpUtil.postHttp(activity, "/userWithDraw/bindWeixinpayByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("bindWx");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Sends the holder name and account number as given. The String response is ignored and only
     * the bindAli tag is raised.
     */
    public void bindAli(String aliName, String aliNum) {
        Map<String, Object> map=new HashMap<>();
        map.put("accounTholder",aliName);
        map.put("accountNumber",aliNum);
        BBCHttpUtil.postHttp(activity, "/userWithDraw/bindAlipayByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("bindAli");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Replaces the model's bank list with the parsed List<BankBean> on each success, then raises
     * the getAllBanks tag.
     */
    public void getAllBanks() {
        HashMap<String,Object> map=new HashMap<>();
        Type type=new TypeToken<List<BankBean>>(){}.getType();
        BBCHttpUtil.postHttp(activity, "/userWithDraw/getAllBanks", map, type, new LangHttpInterface<List<BankBean>>() {
            @Override
            public void success(List<BankBean> result) {
                model.setBankBeanList(result);
                model.notifyData("getAllBanks");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Passes all five values through unchanged under the same keys, with no check before posting.
     */
    public void bindDebitCard(String accounTholder, String accountNumber, String bankId, String depositBank, String phone) {
        Map<String, Object> map=new HashMap<>();
        map.put("accounTholder",accounTholder);
        map.put("accountNumber",accountNumber);
        map.put("bankId",bankId);
        map.put("depositBank",depositBank);
        map.put("phone",phone);
        BBCHttpUtil.postHttp(activity, "/userWithDraw/bindDebitCard", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("bindDebitCard");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * cashValue is sent as a String under amount together with id, with no parsing or range check
     * first.
     */
    public void withDrawByUser(String cashValue, String id) {
        Map<String, Object> map=new HashMap<>();
        map.put("amount",cashValue);
        map.put("id",id);
        BBCHttpUtil.postHttp(activity, "/userWithDraw/withDrawByUser", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String result) {
                model.notifyData("withDrawByUser");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Stores the single parsed CashHistoryBean apart from the paged history list, then raises the
     * getWithdrawDetailsById tag.
     */
    public void getWithdrawDetailsById(String id) {
        Map<String, Object> map=new HashMap<>();
        map.put("id",id);
        BBCHttpUtil.postHttp(activity, "/userWithDraw/getWithdrawDetailsById", map, CashHistoryBean.class, new LangHttpInterface<CashHistoryBean>() {
            @Override
            public void success(CashHistoryBean result) {
                model.setCashHistoryBean(result);
                model.notifyData("getWithdrawDetailsById");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

    /**
     * Parses the response as a CashModel and copies only its redirect flag and url into the live
     * model, so the view can read both after the bindDebitCardNew tag.
     */
    public void bindDebitCardNew(String accountNumber, String cardNo, String realName) {
        Map<String, Object> map=new HashMap<>();
        map.put("accountNumber",accountNumber);
        map.put("cardNo",cardNo);
        map.put("realName",realName);
        BBCHttpUtil.postHttp(activity, "/userWithDraw/bindDebitCardNew", map, CashModel.class, new LangHttpInterface<CashModel>() {
            @Override
            public void success(CashModel result) {
                model.setRedirect(result.isRedirect());
                model.setUrl(result.getUrl());
                model.notifyData("bindDebitCardNew");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {

            }

            @Override
            public void fail() {

            }
        });
    }

}
