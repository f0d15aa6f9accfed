/*
 * Requests live-stream data for a LiveModel: the stream list, the viewer list, stream categories,
 * the page advert and a watch check. Each method calls BBCHttpUtil with an endpoint and a Gson
 * type. On success it stores the parsed result and calls notifyData with the method's name as the
 * tag; empty, error and fail do nothing. The two paged lists share one pageIndex field but keep
 * separate haveMore and userHaveMore flags. As a result, a call to either list advances the page
 * the other will send next.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.CheckLiveWatch;
import com.ellanor.sudian.model.api.LiveClass;
import com.ellanor.sudian.model.api.UserDetail;
import com.ellanor.sudian.model.local.LiveModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.videolab.bean.LiveVideoBean;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LivePresenter extends BaseLangPresenter<LiveModel> {
    /**
     * Single page counter used by both reqLiveVideoList and reqLiveUserList; either one resets it
     * to 1 on a fresh load.
     */
    private int pageIndex = 1;
    /**
     * More-pages flag for the stream list. It is false while a load-more is in flight and after
     * the last page.
     */
    public boolean haveMore = true;
    /**
     * Same role as haveMore, for the viewer list only.
     */
    public boolean userHaveMore = true;

    public LivePresenter(BaseLangActivity activity, Class clazz) {
        super(activity, clazz);
    }

    public LivePresenter(BaseLangFragment fragment, BaseLangActivity activity, Class<? extends BaseLangViewModel> clazz) {
        super(fragment, activity, clazz);
    }

    @Override
    public void initModel() {

    }

    /*
    * 获取直播列表
    * */
    public void reqLiveVideoList(String classId, String userId, boolean loadMore) {
        // A refresh resets to page 1 and reopens paging. A load-more clears haveMore until the
        // response sets it; the error and fail callbacks leave it unchanged.
        if (!loadMore) {
            pageIndex = 1;
            haveMore = true;
        } else {
            haveMore = false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageIndex);
        // classId and userId are put into the map as given, null included.
        param.put("classId", classId);
        param.put("userId", userId);
        Type type = new TypeToken<BasePage<LiveVideoBean>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/goods/live/findGoodsLiveList", param, type, new LangHttpInterface<BasePage<LiveVideoBean>>() {
            @Override
            public void success(BasePage<LiveVideoBean> bean) {
                // Only the current page is handed to the model, together with this call's loadMore
                // flag; the presenter keeps no accumulated list.
                model.setLiveVideoList(bean.getList());
                model.setLoadMore(loadMore);
                haveMore = bean.isHasNextPage();
                // Example: a refresh sends page 1 and moves pageIndex to 2, so the next load-more
                // asks for page 2.
                pageIndex++;
                model.notifyData("reqLiveVideoList");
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

    /*
    * 获取直播观看用户列表
    * */
    public void reqLiveUserList(boolean loadMore) {
        if (!loadMore) {
            pageIndex = 1;
            userHaveMore = true;
        } else {
            userHaveMore = false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("page", pageIndex);
        Type type = new TypeToken<BasePage<UserDetail>>() {
        }.getType();
        // Uses GET while the stream list uses POST, and sends only the page number.
        BBCHttpUtil.getHttp(activity, "/goods/live/findWatchUserListPage", param, type, new LangHttpInterface<BasePage<UserDetail>>() {
            @Override
            public void success(BasePage<UserDetail> bean) {
                model.setUserList(bean.getList());
                model.setLoadMore(loadMore);
                userHaveMore = bean.isHasNextPage();
                pageIndex++;
                model.notifyData("reqLiveUserList");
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

    /*
    * 获取直播分类列表
    * */
    public void reqLiveClassList() {
        // Parsed as a plain List<LiveClass>, with no BasePage paging wrapper.
        Type type = new TypeToken<List<LiveClass>>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/live/findLiveClassList", null, type, new LangHttpInterface<List<LiveClass>>() {
            @Override
            public void success(List<LiveClass> bean) {
                model.setLiveClassList(bean);
                model.notifyData("reqLiveClassList");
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

    /*
    * 获取当前直播页广告
    * */
    public void reqLiveAdvertisMent() {
        Type type = new TypeToken<ADBean>() {
        }.getType();
        // No parameters are sent, so null is passed for the map.
        BBCHttpUtil.getHttp(activity, "/goods/live/queryOnlineAdvertisMent", null, type, new LangHttpInterface<ADBean>() {
            @Override
            public void success(ADBean bean) {
                model.setAdBean(bean);
                model.notifyData("reqLiveAdvertisMent");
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

    /*
    *检查直播是否可以观看
    * */
    public void checkLiveWatch(String id) {
        Map<String, Object> param = new HashMap<>();
        param.put("id", id);
        Type type = new TypeToken<CheckLiveWatch>() {
        }.getType();
        BBCHttpUtil.getHttp(activity, "/goods/live/checkLiveWatch", param, type, new LangHttpInterface<CheckLiveWatch>() {
            @Override
            public void success(CheckLiveWatch bean) {
                // The CheckLiveWatch result is stored as received. This presenter does not act on
                // it, so the decision is left to whoever handles the checkLiveWatch tag.
                model.setCheckLiveWatch(bean);
                model.notifyData("checkLiveWatch");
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
