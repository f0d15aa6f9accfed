/*
 * Loads and changes customer-service tickets for a KFModel: a paged ticket list, two kinds of
 * detail, cancelling and rating. Each method posts a parameter map to a trade/problem endpoint
 * through BBCHttpUtil. On success it updates the model and calls notifyData with the method's tag.
 * Every error callback sends the shared "error" tag, while empty and fail do nothing. The ticket
 * list keeps paging state in pageIndex and haveMore between calls, so page numbers start at 1 only
 * after a refresh call.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.ServiceProgress;
import com.ellanor.sudian.model.local.KFModel;
import com.ellanor.sudian.util.BBCHttpUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class KFPresenster extends BaseLangPresenter<KFModel> {
    /**
     * Page sent as pageNum. It starts at 1, is reset on refresh and is increased after each
     * successful page.
     */
    private int pageIndex = 1;
    /**
     * Cleared while a load-more request is pending, then set from the response. Callers check it
     * before asking for the next page.
     */
    public boolean haveMore = true;

    public KFPresenster(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    public KFPresenster(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    @Override
    public void initModel() {

    }
    /**
     * 获取工单列表
    */
    public void reqProblemList(int type,boolean loadMore) {
        // A refresh restarts at page 1. A load-more marks haveMore false until the response
        // decides it; error and fail do not set it back.
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("pageNum", pageIndex);
        // Named type1 because the int parameter already uses the name type.
        Type type1 = new TypeToken<BasePage<ServiceProgress>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/trade/problem/getTradeProblemBySchedule", param, type1, new LangHttpInterface<BasePage<ServiceProgress>>() {
            @Override
            public void success(BasePage<ServiceProgress> bean) {
                if (model.getProgressList() == null) {
                    model.setProgressList(new ArrayList<>());
                }
                // Page 1 replaces the old list, and later pages append. Example: a refresh sends
                // pageNum 1, the list holds its items and pageIndex becomes 2; a load-more then
                // sends pageNum 2 and appends.
                if (pageIndex == 1) {
                    model.getProgressList().clear();
                }
                if (bean.getList() != null) {
                    model.getProgressList().addAll(bean.getList());
                }
                haveMore = bean.isHasNextPage();
                pageIndex++;
                model.notifyData("reqProblemList");
            }

            @Override
            public void fail() {

            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }
        });
    }

    /**
     * 根据ID获取处理进度详情列表
     */
    public void reqProblemPrograssDetial(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        Type type = new TypeToken<ServiceProgress>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/trade/problem/getProblemsProcessById", param, type, new LangHttpInterface<ServiceProgress>() {

            @Override
            public void success(ServiceProgress response) {
                // Both detail requests store into the same progressDetial field, so the last
                // response to arrive wins. Only the tag tells reqProblemPrograssDetial apart from
                // reqProblemDetial.
                model.setProgressDetial(response);
                model.notifyData("reqProblemPrograssDetial");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });

    }
    public void reqProblemDetial(String id){
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        Type type = new TypeToken<ServiceProgress>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/trade/problem/getProblemsById", param, type, new LangHttpInterface<ServiceProgress>() {

            @Override
            public void success(ServiceProgress response) {
                model.setProgressDetial(response);
                model.notifyData("reqProblemDetial");
            }

            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }
    /**
     * 撤销工单
    */
    public void cancelProblem(String programId){
        Map<String, Object> param = new HashMap<>();
        param.put("id", programId);
        // With the raw LangHttpInterface, success receives an Object. The response is ignored and
        // only the tag is sent.
        BBCHttpUtil.postHttp(activity, "/trade/problem/cancleTradeProblem", param, String.class, new LangHttpInterface() {
            @Override
            public void success(Object response) {
                model.notifyData("cancelProblem");
            }
            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }
    /**
     * 工单评价
    */
    public void evalService(String programId,int evalNum,String evalMsg){
        Map<String, Object> param = new HashMap<>();
        param.put("id",programId);
        // evalNum goes out as the satisfaction score and evalMsg as the evaluation text, both
        // keyed by the ticket id.
        param.put("satisfaction",evalNum);
        param.put("evaluation",evalMsg);
        BBCHttpUtil.postHttp(activity, "/trade/problem/updateProblemEvaluation", param, String.class, new LangHttpInterface() {
            @Override
            public void success(Object response) {
                model.notifyData("evalService");
            }
            @Override
            public void error() {
                model.notifyData("error");
            }

            @Override
            public void empty() {

            }

            @Override
            public void fail() {

            }
        });
    }
}
