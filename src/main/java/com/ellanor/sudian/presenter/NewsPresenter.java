/*
 * Presenter that sends news, announcement and notice requests through BBCHttpUtil, writes the
 * parsed results into its NewsModel and then calls model.notifyData with a tag naming the request,
 * so the view can tell which call finished. The two paged list requests share the pageIndex and
 * haveMore fields and the model's news detail list, so their paging runs through one cursor. In
 * every request the error, empty and fail callbacks are left empty, so only a success changes the
 * model or the paging state.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.NewsBean;
import com.ellanor.sudian.model.api.NewsDetail;
import com.ellanor.sudian.model.local.NewsModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsPresenter extends BaseLangPresenter<NewsModel> {
    /**
     * Next page number to send. A fresh load resets it to 1, and each successful page response
     * adds one.
     */
    private int pageIndex = 1;
    /**
     * Public so the view can read it before asking for more. After each response it holds the
     * server's hasNextPage value.
     */
    public boolean haveMore = true;

    public NewsPresenter(BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(activity, clazz);
    }

    public NewsPresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    @Override
    public void initModel() {

    }

    /**
     * Sends no parameters. On success the model's news list is replaced with the parsed list, not
     * appended to.
     */
    public void reqMessageIndex() {
        Map<String, Object> param = new HashMap<>();
        Type type = new TypeToken<List<NewsBean>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/core/messageIndex", param, type, new LangHttpInterface<List<NewsBean>>() {
            @Override
            public void success(List<NewsBean> data) {
                model.setNewsBeanList(data);
                model.notifyData("reqMessageIndex");
            }

            @Override
            public void error() {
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
     * The type argument is sent as the "type" parameter. Example: a fresh load sends page 1, and
     * success raises pageIndex to 2, so the next load-more sends page 2.
     */
    public void reqListAnnouncement(int type, boolean isMore) {
        if (!isMore) {
            pageIndex = 1;
            haveMore = true;
        } else
            // block further load-more requests until this page arrives
            haveMore = false;
        Map<String, Object> param = new HashMap<>();
        param.put("type", type);
        param.put("page", pageIndex);
        Type type1 = new TypeToken<BasePage<NewsDetail>>() {
        }.getType();
        // Unlike the other list request, this one goes out as a POST.
        BBCHttpUtil.postHttp(activity, "/core/queryListAnnouncement", param, type1, new LangHttpInterface<BasePage<NewsDetail>>() {
            @Override
            public void success(BasePage<NewsDetail> data) {
                // On the first response the server's list becomes the model list directly. Later
                // responses append to it, first clearing it when pageIndex is 1. This check reads
                // pageIndex when the response arrives, not the value that was sent.
                if (model.getNewsDetailList() == null)
                    model.setNewsDetailList(data.getList());
                else {
                    if (pageIndex == 1) {
                        model.getNewsDetailList().clear();
                    }
                    model.getNewsDetailList().addAll(data.getList());
                }
                // Paging stops once the server reports no next page.
                haveMore = data.isHasNextPage();
                pageIndex++;
                model.notifyData("reqListAnnouncement");
            }

            @Override
            public void error() {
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
     * The user id and manager flag are added only when BBCUtil.isEmpty says they are not empty.
     * The page value comes from the shared pageIndex.
     */
    public void reqGonggaoList(String withinBuyUserId, String ifManager, boolean isMore) {
        Map<String, Object> param = new HashMap<>();
        if (!isMore) {
            pageIndex = 1;
            haveMore = true;
        } else
            // block further load-more requests until this page arrives
            haveMore = false;
        if (!BBCUtil.isEmpty(ifManager)) {
            param.put("ifManager", ifManager);
        }
        if (!BBCUtil.isEmpty(withinBuyUserId)) {
            param.put("withinBuyUserId", withinBuyUserId);
        }
        param.put("page", pageIndex);
        // page this request was made for, independent of later changes to pageIndex
        final int thePageIndex = pageIndex;
        Type type = new TypeToken<BasePage<NewsDetail>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/comments/findNoticePager", param, type, new LangHttpInterface<BasePage<NewsDetail>>() {
            @Override
            public void success(BasePage<NewsDetail> data) {
                // Creating the list on the first response means the clear and addAll below always
                // have a list to work on.
                if (model.getNewsDetailList() == null)
                    model.setNewsDetailList(new ArrayList<>());
                // A reply to a first-page request clears the list and sets pageIndex back to 1,
                // whatever other responses did to it meanwhile. Example: pageIndex is 3 when the
                // page-1 reply lands, so it becomes 1 and then 2 after the increment.
                if (thePageIndex == 1) {
                    model.getNewsDetailList().clear();
                    pageIndex = 1;
                }
                // A null page list adds nothing, but haveMore and pageIndex are still updated
                // below.
                if (data.getList() != null)
                    model.getNewsDetailList().addAll(data.getList());
                haveMore = data.isHasNextPage();
                pageIndex++;
                model.notifyData("reqGonggaoList");
            }

            @Override
            public void error() {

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
     * The caller's map is posted as given. The String reply is not read; only the "addGonggao" tag
     * is sent.
     */
    public void addGonggao(Map<String, Object> param) {
        BBCHttpUtil.postHttp(activity, "/goods/withinbuy/comments/addNotice", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("addGonggao");
            }

            @Override
            public void error() {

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
     * Sends the notice id as a GET parameter. The reply body is ignored, and success only signals
     * "reqChangeOnline".
     */
    public void reqChangeOnline(String noticeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("noticeId", noticeId);
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/comments/onlineNotice", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqChangeOnline");
            }

            @Override
            public void error() {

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
     * Same shape as reqChangeOnline, but it uses the offline endpoint and the "reqChangeDownline"
     * tag.
     */
    public void reqChangeDownline(String noticeId) {
        Map<String, Object> param = new HashMap<>();
        param.put("noticeId", noticeId);
        BBCHttpUtil.getHttp(activity, "/goods/withinbuy/comments/offlineNotice", param, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                model.notifyData("reqChangeDownline");
            }

            @Override
            public void error() {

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
