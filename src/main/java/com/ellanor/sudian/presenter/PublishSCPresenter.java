/*
 * Drives the screens for publishing and watching short-video material. Each public request method
 * builds a parameter map, sends it through BBCHttpUtil, stores any returned data on the
 * PublishSCModel and then calls notifyData with a string tag, so the view can tell which request
 * finished and read the result. A setter call always comes before its notifyData call. Most empty,
 * error and fail callbacks do nothing; only the share-info, close-guide and delete requests raise
 * "error". Comment paging keeps its state in pageIndex and haveMore between calls, and image
 * uploads add URLs to the model's list until clearUpImgList empties it.
 */
package com.ellanor.sudian.presenter;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.andlangutil.BaseLangPresenter;
import com.example.test.andlang.andlangutil.BaseLangViewModel;
import com.example.test.andlang.andlangutil.LangHttpInterface;
import com.example.test.andlang.andlangutil.LangImageUpInterface;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.StorageUtils;
import com.google.gson.reflect.TypeToken;
import com.ellanor.sudian.model.api.BasePage;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.OssTokenBean;
import com.ellanor.sudian.model.api.ShareBean;
import com.ellanor.sudian.model.api.ShortVideo;
import com.ellanor.sudian.model.api.ShortVideoComment;
import com.ellanor.sudian.model.api.ShortVideoProgress;
import com.ellanor.sudian.model.api.TimeDuration;
import com.ellanor.sudian.model.local.PublishSCModel;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.UMShareUtil;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PublishSCPresenter extends BaseLangPresenter<PublishSCModel> {


    /**
     * Next comment page to request. It is reset to 1 by a fresh load and advanced only after a
     * page arrives successfully, so a page that failed is asked for again on the next load-more.
     */
    private int pageIndex = 1;
    /**
     * The view reads this before asking for more comments; reqCommentList sets it from the
     * server's hasNextPage flag.
     */
    public boolean haveMore = true;//是否还有更多

    public PublishSCPresenter(BaseLangActivity mActivity, Class<? extends BaseLangViewModel> modelClass) {
        super(mActivity, modelClass);
    }

    @Override
    public void initModel() {

    }

    /**
     * 发布素材
     */
    public void reqInsertMaterial(Map<String, Object> map) {
        // Sent with postDesHttp and a tag string, unlike most requests here, which use postHttp;
        // the response body is ignored and only the "reqInsertMaterial" tag is raised.
        BBCHttpUtil.postDesHttp(activity, "/core/material/insertMaterialDetail", map, String.class, "reqInsertMaterial", new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                ((PublishSCModel) PublishSCPresenter.this.model).notifyData("reqInsertMaterial");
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
     * 发布素材开关
     */
    public void reqMaterialContent() {
        Map<String, Object> map = new HashMap<>();
        // An empty map is sent as the body, and the raw response string is stored on the model as
        // it is.
        BBCHttpUtil.postHttp(activity, "/core/materialContent", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                ((PublishSCModel) PublishSCPresenter.this.model).setMaterialContent(data);
                ((PublishSCModel) PublishSCPresenter.this.model).notifyData("reqMaterialContent");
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
     * 获取OSS上传token
     */
    public void reqOssToken() {
        HashMap<String, Object> map = new HashMap<>();
        // The token bean is kept on the model for the view to read once the "reqOssToken" tag
        // arrives.
        BBCHttpUtil.postHttp(activity, "/upload/getOssStsToken", map, OssTokenBean.class, new LangHttpInterface<OssTokenBean>() {

            @Override
            public void success(OssTokenBean data) {
                ((PublishSCModel) PublishSCPresenter.this.model).setOssTokenBean(data);
                ((PublishSCModel) PublishSCPresenter.this.model).notifyData("reqOssToken");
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
     * 后台控制拍摄录制的时间
     */
    public void reqUploadVideoTime() {
        // This method and reqAddGoodsTips write the same TimeDuration field on the model, so the
        // model holds whichever answer arrived last; the view must go by the notify tag to know
        // which one it is reading.
        BBCHttpUtil.postHttp(activity, "/core/material/getMaterialAddPageInfo", null, TimeDuration.class, new LangHttpInterface<TimeDuration>() {

            @Override
            public void success(TimeDuration data) {
                ((PublishSCModel) PublishSCPresenter.this.model).setTimeDuration(data);
                ((PublishSCModel) PublishSCPresenter.this.model).notifyData("reqUploadVideoTime");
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
     * 控制后台商品提示时间
     */
    public void reqAddGoodsTips() {
        BBCHttpUtil.postHttp(activity, "/core/material/getMaterialAddGoodsTips", null, TimeDuration.class, new LangHttpInterface<TimeDuration>() {

            @Override
            public void success(TimeDuration data) {
                ((PublishSCModel) PublishSCPresenter.this.model).setTimeDuration(data);
                ((PublishSCModel) PublishSCPresenter.this.model).notifyData("reqAddGoodsTips");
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
     * 获取素材信息
     *
     * @param materialId
     */
    public void reqShortVideo(String materialId, int type, String userId, boolean isPrev) {
        // type sets both the isCurrent flag and the notify tag. 0 gives isCurrent true and the tag
        // "reqShortVideo"; 1 gives "reqNextShortVideo"; -1 gives "reqPreShortVideo"; any other
        // value gets the "reqShortVideo" tag but passes isCurrent false.
        Map<String, Object> map = new HashMap<>();
        map.put("materialId", materialId);
        map.put("watchUserId", userId);
        // ifPrev is added only when isPrev is true, and its value is then always 0; otherwise the
        // key is left out of the request.
        if (isPrev) {
            map.put("ifPrev", 0);
        }
        boolean isCurrent = type == 0;
        BBCHttpUtil.getHttp(activity, "/core/material/queryVideoDetail", isCurrent, map, ShortVideo.class, new LangHttpInterface<ShortVideo>() {

            @Override
            public void success(ShortVideo data) {
                ((PublishSCModel) PublishSCPresenter.this.model).setShortVideo(data);
                LogUtil.i("lhp", data.toString());
                String methodName;
                if (type == 1) {
                    methodName = "reqNextShortVideo"; //下一条
                } else if (type == -1) {
                    methodName = "reqPreShortVideo";//上一条
                } else {
                    methodName = "reqShortVideo";
                }
                ((PublishSCModel) PublishSCPresenter.this.model).notifyData(methodName);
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
     * 上传单张图
     */
    public void uploadImage(BaseLangActivity activity, File file, String url, boolean isShowdialog, final String methodName) {
        // The activity parameter shadows the presenter's field, so the upload runs against
        // whatever activity the caller passes. methodName is handed to upImage, but success always
        // notifies with the fixed tag "uploadImage".
        BBCHttpUtil.upImage(activity, file, url, isShowdialog, methodName, false, new LangImageUpInterface() {
            // Each successful upload appends its URL, so several uploads build up the list that
            // getImgUrl later joins, in the order the successes arrive.
            @Override
            public void success(String data) {
                ((PublishSCModel) PublishSCPresenter.this.model).getImgUrlList().add(data);
                ((PublishSCModel) PublishSCPresenter.this.model).notifyData("uploadImage");
            }
        });
    }

    /**
     * 压缩图片并上传
     *
     * @param file
     */
    public void executeUploadImage(File file, final String methodName) {
        // Compression and the upload call run on a pooled background thread from
        // ExecutorServiceUtil, not on the caller's thread.
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                String filepath = file.getAbsolutePath();
                File cacheDir = StorageUtils.getOwnCacheDirectory(activity, Constants.imageDir);
                // The compressed copy goes into the app cache directory under Constants.imageDir
                // and keeps the source file's name, so two sources with the same name write to the
                // same cache file.
                File newFile = new File(cacheDir, file.getName());
                String newFilePath = newFile.getAbsolutePath();
                // compressImage returns the path to upload, and the code uses that returned path
                // rather than newFilePath directly.
                filepath = BitmapUtil.compressImage(filepath, newFilePath, 100);
                File f = new File(filepath);
                // Uploads to the host's /upload/uploadFile endpoint without a dialog.
                uploadImage(activity, f, Constants.HOST + "/upload/uploadFile", false, methodName);
            }
        });
    }

    /**
     * 清空上传图片列表
     */
    public void clearUpImgList() {
        ((PublishSCModel) model).getImgUrlList().clear();
    }

    /**
     * 获取上传图片列表
     */
    public String getImgUrl(boolean isOnlyOne) {
        // Joins the uploaded URLs with commas and then drops the trailing comma. A list of "a" and
        // "b" becomes "a,b," and then "a,b"; with isOnlyOne the loop stops after the first URL and
        // gives "a". A null or empty list returns the empty string.
        String imgUrl = "";
        if (((PublishSCModel) model).getImgUrlList() != null) {
            for (String timeUrl : ((PublishSCModel) model).getImgUrlList()) {
                imgUrl += timeUrl + ",";
                if (isOnlyOne) {//只取第一张
                    break;
                }
            }
        }

        if (!BBCUtil.isEmpty(imgUrl)) {
            return imgUrl.substring(0, imgUrl.length() - 1);
        } else {
            return imgUrl;
        }

    }

    /**
     * 获取prop数据格式
     *
     * @param goodBeanList
     */
    public ArrayList<String> getGoodBeanIdList(List<GoodBean> goodBeanList) {
        // Returns an empty list for null input; ids keep the input order, and duplicates are kept.
        ArrayList<String> idList = new ArrayList<>();
        if (goodBeanList != null) {
            for (GoodBean bean : goodBeanList) {
                idList.add(bean.getGoodsId());
            }
        }
        return idList;
    }

    /**
     * 获取goodids
     */
    public String getGoodBeanIds(List<GoodBean> goodBeanList) {
        // Same join as getImgUrl but over goods ids, with no first-only option: ids 11 and 12 give
        // "11,12," and then "11,12". A null or empty list gives "".
        String ids = "";
        if (goodBeanList != null) {
            for (GoodBean bean : goodBeanList) {
                ids += bean.getGoodsId() + ",";
            }
        }


        if (!BBCUtil.isEmpty(ids)) {
            return ids.substring(0, ids.length() - 1);
        } else {
            return ids;
        }
    }

    /**
     * 获取评论列表
     * @param moduleId
     * @param isLoadMore
     */
    public void reqCommentList(String moduleId, boolean isLoadMore) {
        // A fresh load restarts at page 1 and assumes there are more pages. A load-more sets
        // haveMore to false while the request is out, and only a successful reply sets it again,
        // so after an empty, error or fail reply it stays false.
        if (!isLoadMore) {
            pageIndex = 1;
            haveMore = true;
        }else{
            haveMore = false;
        }

        Map<String, Object> map = new HashMap<>();
        // Sends the current pageIndex. After a fresh load succeeds it is 2, so the next load-more
        // asks for page 2.
        map.put("page", pageIndex);
        map.put("moduleId", moduleId);
        // Matches the type value that submitComment sends with a new comment.
        map.put("type","3");


        // The anonymous TypeToken subclass keeps the generic argument, so Gson can build
        // BasePage<ShortVideoComment> instead of a raw BasePage.
        Type type = new TypeToken<BasePage<ShortVideoComment>>() {
        }.getType();
        BBCHttpUtil.postHttp(activity, "/user/comment/findPagerByModuleId", map, type, new LangHttpInterface<BasePage<ShortVideoComment>>() {
            @Override
            public void success(BasePage<ShortVideoComment> data) {

                // Creates the list on first use so the clear and addAll below never meet null.
                if (((PublishSCModel) model).getMessageList() == null) {
                    ((PublishSCModel) model).setMessageList(new ArrayList<>());
                }

                // pageIndex here still names the page just fetched, because it is advanced only at
                // the end of this callback; page 1 replaces the list, and later pages append to
                // it.
                if (pageIndex == 1) {
                    ((PublishSCModel) model).getMessageList().clear();
                }
                if (data.getList() != null) {
                    ((PublishSCModel) model).getMessageList().addAll(data.getList());
                }

                ((PublishSCModel) model).setTotalComment(data.getTotal());

                // haveMore and pageIndex are updated only on this success path.
                PublishSCPresenter.this.haveMore = data.isHasNextPage();
                pageIndex++;

                model.notifyData("reqCommentList");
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
     * 添加分享记录
     *
     * @param dataId
     */
    public void reqAddShareInfo(String dataId) {
        // Share, like, unlike and follow all go through reqAddInfo and differ only in the type
        // code and the cancel flag.
        reqAddInfo(dataId, 0, "2");
    }



    /**
     * 添加点赞记录
     *
     * @param dataId
     */
    public void reqAddDianzanInfo(String dataId) {
        reqAddInfo(dataId, 0, "3");
    }

    /**
     * 添加取消点赞记录
     *
     * @param dataId
     */
    public void reqCancelDianzanInfo(String dataId) {
        // Same type as reqAddDianzanInfo but with ifCancel 1, which reqAddInfo uses to choose the
        // "reqCancelDianzanInfo" tag.
        reqAddInfo(dataId, 1, "3");
    }

    /**
     * 添加关注
     *
     * @param dataId
     */
    public void reqAddGuanzhuInfo(String dataId) {
        reqAddInfo(dataId, 0, "4");
    }

    /**
     * 添加数据
     *
     * @param dataId
     * @param ifCanel 是否取消
     * @param type
     */
    private void reqAddInfo(String dataId, final int ifCanel, final String type) {
        // The reply body is unused. The type and cancel flag captured by the callback decide which
        // tag is raised: type "3" with flag 1, for example, raises "reqCancelDianzanInfo". Every
        // caller here passes "2", "3" or "4", so one branch always matches.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", dataId);
        map.put("type", type);
        map.put("ifCancel", ifCanel);

        BBCHttpUtil.postHttp(activity, "/core/function/add", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                if ("2".equals(type)) {
                    ((PublishSCModel) model).notifyData("reqAddShareInfo");
                } else if ("4".equals(type)) {
                    ((PublishSCModel) model).notifyData("reqAddGuanzhuInfo");
                } else if ("3".equals(type)) {
                    if (ifCanel == 0) {
                        ((PublishSCModel) model).notifyData("reqAddDianzanInfo");
                    } else {
                        ((PublishSCModel) model).notifyData("reqCancelDianzanInfo");
                    }
                }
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
     * 提交评论
     * @param moduleId
     * @param content
     */
    public void submitComment(String moduleId, String content) {
        // moduleId is sent under the dataId key. The reply is ignored, and this method does not
        // refresh messageList itself.
        Map<String, Object> map = new HashMap<>();
        map.put("dataId", moduleId);
        map.put("content", content);
        map.put("type", "3");
        BBCHttpUtil.postHttp(activity, "/user/comment/saveComment", map, String.class, new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                ((PublishSCModel) model).notifyData("submitComment");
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
     * 查看视频进度
     */
    public void reqShortVideoLookProgress(){
        // Sends no parameters; the returned progress is stored for the view to read after the
        // "reqShortVideoLookProgress" tag.
        BBCHttpUtil.getHttp(activity, "/core/material/getUserCurrentDayReadTime", null, ShortVideoProgress.class, new LangHttpInterface<ShortVideoProgress>() {
            @Override
            public void success(ShortVideoProgress data) {
                ((PublishSCModel) model).setVideoProgress(data);
                ((PublishSCModel) model).notifyData("reqShortVideoLookProgress");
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
     * 视频进度
     * @param materialId
     * @param time
     */
    public void addVideoLookProgress(String materialId,int time){
        // The material id goes under materialDetailId and the time under watchTime; like
        // reqInsertMaterial, this request uses postDesHttp with a tag.
        Map<String,Object> map = new HashMap<>();
        map.put("materialDetailId",materialId);
        map.put("watchTime",time);

        BBCHttpUtil.postDesHttp(activity,"/core/material/addShortVideoReadLog",map,String.class,"addVideoLookProgress",new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                ((PublishSCModel) model).notifyData("addVideoLookProgress");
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
     * 视频分享信息
     *
     * @param shareId
     */
    public void reqShareInfo(String shareId) {
        // Share parameters are set before the request and whether or not it succeeds; the same
        // type value "26" is also sent with the request.
        UMShareUtil.setShareParams(shareId,"26");

        Map<String,Object> map = new HashMap<>();
        map.put("dataId",shareId);
        map.put("type","26");
        BBCHttpUtil.getHttp(activity, "/core/share/detail", map, ShareBean.class, new LangHttpInterface<ShareBean>() {
            @Override
            public void success(ShareBean data) {
                ((PublishSCModel) model).setShareBean(data);
                ((PublishSCModel) model).notifyData("reqShareInfo");
            }

            @Override
            public void empty() {

            }

            // error raises the generic "error" tag, while empty and fail stay silent.
            @Override
            public void error() {
                ((PublishSCModel) model).notifyData("error");
            }

            @Override
            public void fail() {

            }
        });
    }


    /**
     * 关闭引导页
     */
    public void closeGuide(){
        // Sends no parameters; only the "closeGuide" or "error" tag reaches the view.
        BBCHttpUtil.getHttp(activity,"/core/material/closeMaterialCourse",null,String.class,new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                ((PublishSCModel) model).notifyData("closeGuide");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                ((PublishSCModel) model).notifyData("error");
            }

            @Override
            public void fail() {

            }
        });
    }


    /**
     * 删除素材
     * @param id
     */
    public void deleteSucai(String id){
        Map<String,Object> map = new HashMap<>();
        // The id goes under the key id; success raises "deleteSucai" without changing any list on
        // the model.
        map.put("id",id);
        BBCHttpUtil.getHttp(activity,"/core/material/deleteMaterialDetail",map,String.class,new LangHttpInterface<String>() {
            @Override
            public void success(String data) {
                ((PublishSCModel) model).notifyData("deleteSucai");
            }

            @Override
            public void empty() {

            }

            @Override
            public void error() {
                ((PublishSCModel) model).notifyData("error");
            }

            @Override
            public void fail() {

            }
        });
    }


}
