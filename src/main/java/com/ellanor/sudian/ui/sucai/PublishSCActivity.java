/*
 * Lets the user compose and publish a material post made of a title, a description, picked images
 * or a video with a cover, and a list of attached goods. Picked media live in selectionMedia and
 * are mirrored into scImageBeanList for the horizontal thumbnail strip, while both adapters report
 * taps and deletions back through the handler. Publishing is a chain driven by the presenter's
 * update notices. upImgTask uploads one file, and the "uploadImage" notice either uploads the next
 * file or finishes. A video then needs an OSS token and a direct upload, and publishSC finally
 * sends the insert request. Server-supplied duration limits are written into
 * PictureImageGridAdapter's static fields, which the picker reads when it opens.
 */
package com.ellanor.sudian.ui.sucai;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PhotoUtil;
import com.example.test.andlang.util.ToastUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.adapter.PictureImageGridAdapter;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.sucai.SCGoodAdapter;
import com.ellanor.sudian.adapter.sucai.SCImgAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.OssTokenBean;
import com.ellanor.sudian.model.api.ScImageBean;
import com.ellanor.sudian.model.api.TimeDuration;
import com.ellanor.sudian.model.local.PublishSCModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.VideoUploadI;
import com.ellanor.sudian.presenter.PublishSCPresenter;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.SucaiZhuanGuideDialog;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class PublishSCActivity extends BaseLangActivity<PublishSCPresenter> {

    @BindView(R.id.et_sctitle)
    EditText et_sctitle;
    @BindView(R.id.tv_sctitle_tip)
    TextView tv_sctitle_tip;
    @BindView(R.id.et_sccontent)
    EditText et_sccontent;
    @BindView(R.id.tv_sccontent_tip)
    TextView tv_sccontent_tip;
    @BindView(R.id.iv_add_good)
    ImageView ivAddGood;
    @BindView(R.id.tv_xggood_num)
    TextView tv_xggood_num;

    @BindView(R.id.rv_sc_list)
    RecyclerView recyclerView;
    /**
     * Strip model rebuilt from selectionMedia by getScImageBeanList; the same list instance is
     * handed to scImgAdapter, so it is cleared and refilled rather than replaced.
     */
    private List<ScImageBean> scImageBeanList;
    private SCImgAdapter scImgAdapter;

    /**
     * Set by upImgTask from the kind of media it just handled; update reads it to choose between
     * posting at once and starting the video upload.
     */
    private int selectType;//1图片，2视频
    /**
     * Video length in whole seconds from the picked media's millisecond duration, e.g. 15800 ms
     * gives 15; sent as videoTime.
     */
    private int videoTime;
    /**
     * Local video file kept between upImgTask and the "reqOssToken" notice, which uploads it.
     */
    private File videoFile;

    //单张上传时，使用count++来处理
    private int imgUrlNum;

    @BindView(R.id.lv_xggood)
    ListView lv_xggood;
    @BindView(R.id.iv_scgood_add)
    ImageView iv_scgood_add;
    private SCGoodAdapter scGoodAdapter;

    /**
     * 1 when BBCUtil.ifBillVip reports true for this activity, else 0; set in initData and passed
     * to SCGoodAdapter.
     */
    private int type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_publish_sc;
    }

    /**
     * Goods attached to the post; shared with scGoodAdapter and turned into the goodsIds value by
     * the presenter.
     */
    private List<GoodBean> goodBeanList;

    @BindView(R.id.ll_top_notify)
    LinearLayout ll_top_notify;
    @BindView(R.id.tv_publish_top)
    TextView tv_publish_top;
    @BindView(R.id.iv_add_good2)
    ImageView iv_add_good2;

    @BindView(R.id.tv_xh_sg)
    TextView tvXhSg;

    /**
     * Media returned by the picker, in picker order; null until the first selection. For each
     * picked item, the index here matches the index of its bean in scImageBeanList, and the
     * handler relies on that.
     */
    private List<LocalMedia> selectionMedia;

    /**
     * Limits and hint texts from the "reqUploadVideoTime" reply; null until it arrives, and
     * refershBtn shows no hint while it is null.
     */
    private TimeDuration timeDuration;

    @Override
    public void initView() {
        initLoading();
        // The title bar action opens the publishing guide with isFirst false; taps that come too
        // fast are refused with a toast.
        initTitleBar(true, "发布素材", "赚钱教程", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ButtonUtil.isFastDoubleClick2()) {
                    ToastUtil.show(PublishSCActivity.this, R.string.tip_btn_fast);
                    return;
                }

                Intent intent = new Intent(PublishSCActivity.this, PublishGuideActivity.class);
                intent.putExtra("isFirst", false);
                ActivityUtil.getInstance().start(PublishSCActivity.this, intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The list must exist before the adapter is built on it; with nothing picked it holds only
        // the add slot.
        getScImageBeanList();
        scImgAdapter = new SCImgAdapter(this, scImageBeanList, handler);
        recyclerView.setAdapter(scImgAdapter);

        // Both watchers only refresh the character counter and move the cursor to the end; they do
        // not trim the text themselves.
        et_sctitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Exceptions from moving the cursor are swallowed so the counter is still updated.
                try {
                    et_sctitle.setSelection(s.length());
                } catch (Exception e) {

                }
                int length = s.length();
                tv_sctitle_tip.setText(length + "/30");
                Editable etable = et_sctitle.getText();
                try {
                    Selection.setSelection(etable, et_sctitle.getText().length());
                } catch (Exception e) {
                }
            }
        });

        et_sccontent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }


            @Override
            public void afterTextChanged(Editable s) {
                try {
                    et_sccontent.setSelection(s.length());
                } catch (Exception e) {

                }
                int length = s.length();
                tv_sccontent_tip.setText(length + "/200");

                Editable etable = et_sccontent.getText();
                try {
                    Selection.setSelection(etable, et_sccontent.getText().length());
                } catch (Exception e) {

                }
            }
        });

    }

    /**
     * Validates the form, then starts the upload chain; the post itself is sent later from update.
     * Checks run in order: at least one media item, a non-empty title, then a description of at
     * least ten characters, e.g. a nine-character description stops here with a toast.
     */
    private void publish() {
        if (ButtonUtil.isFastDoubleClick2()) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        if (presenter == null) return;

        String content = et_sccontent.getText().toString();
        String title = et_sctitle.getText().toString();

        if (selectionMedia == null || selectionMedia.size() == 0) {
            ToastUtil.show(this, "请添加图片或视频");
            return;
        }

        if (BBCUtil.isEmpty(title)) {
            ToastUtil.show(this, "请添加标题");
            return;
        }

        if (BBCUtil.isEmpty(content) || content.length() < 10) {
            ToastUtil.show(this, "素材内容不少于10个字哦");
            return;
        }

        // Clears the presenter's image list and rewinds the media cursor, so a repeated publish
        // starts again from the first item.
        presenter.clearUpImgList();
        imgUrlNum = 0;

        upImgTask();
    }

    @Override
    public void initPresenter() {
        presenter = new PublishSCPresenter(this, PublishSCModel.class);
    }

    @Override
    public void initData() {

        if (BBCUtil.ifBillVip(this)) {
            type = 1;
        } else {
            type = 0;
        }

        presenter.reqMaterialContent();

        // Zeroes the shared picker limits until reqUploadVideoTime answers; update then copies the
        // server's maximum and minimum into these static fields, which clickAddImg reads.
        PictureImageGridAdapter.max_live_duration = 0;
        PictureImageGridAdapter.min_live_duration = 0;
        presenter.reqUploadVideoTime();

        goodBeanList = new ArrayList<>();
        // The adapter shares goodBeanList and gets the handler so it can post removals as what 2.
        scGoodAdapter = new SCGoodAdapter(this, goodBeanList, false, null, 0, handler, type);
        lv_xggood.setAdapter(scGoodAdapter);

    }

    /**
     * Opens the goods picker with the ids already attached; the chosen good comes back in
     * onActivityResult under REQ_ADD_TJGOOD.
     */
    @OnClick({R.id.iv_add_good, R.id.iv_scgood_add})
    public void clickAddSCGood() {

        Intent intent = new Intent(this, TjGoodActivity.class);

        Bundle bundle = new Bundle();
        bundle.putSerializable("goodBeanIdList", presenter.getGoodBeanIdList(goodBeanList));
        intent.putExtras(bundle);

        ActivityUtil.getInstance().startResult(this, intent, REQ_ADD_TJGOOD);
    }

    /**
     * Request code for the goods picker, matched in onActivityResult.
     */
    private final int REQ_ADD_TJGOOD = 100;

    @OnClick(R.id.iv_load)
    public void clickLoadView() {

    }

    /**
     * Presenter notification hub: each request reports completion with its name as data, and this
     * method takes the next step for it.
     */
    @Override
    public void update(Observable observable, Object data) {
        if ("uploadImage".equals(data)) {
            if (scImgAdapter == null) {
                return;
            }
            // The chain ends when the adapter's upload count equals the number of URLs the model
            // has collected; until then the next media item is uploaded.
            if (scImgAdapter.getUpCount() == presenter.model.getImgUrlList().size()) {
                if (selectType == 1) {
                    // Switches to the UI thread before closing the dialog and reading the form
                    // fields in publishSC.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissWaitDialog();

                            String imgUrl = presenter.getImgUrl(false);
                            String videoUrl = "";
                            String videoDuration = "";
                            String videoImgUrl = "";
                            publishSC(imgUrl, videoUrl, videoDuration, videoImgUrl);
                        }
                    });
                } else if (selectType == 2) {
                    // For a video the uploaded image was its cover; the video file itself is sent
                    // only after an OSS token arrives.
                    if (videoFile != null) {
                        presenter.reqOssToken();
                    }
                }

            } else {
                upImgTask();
            }
        } else if ("reqInsertMaterial".equals(data)) {
            ToastUtil.show(this, "素材已提交审核");
            ActivityUtil.getInstance().exit(this);
        } else if ("reqMaterialContent".equals(data)) {
            // An empty notice hides the top banner; otherwise its text is shown.
            String materialContent = presenter.model.getMaterialContent();
            if (BBCUtil.isEmpty(materialContent)) {
                ll_top_notify.setVisibility(View.GONE);
            } else {
                tv_publish_top.setText(materialContent);
                ll_top_notify.setVisibility(View.VISIBLE);
            }
        } else if ("reqOssToken".equals(data)) {
            OssTokenBean ossTokenBean = presenter.model.getOssTokenBean();
            if (ossTokenBean != null) {
                // Uploads the video file with the token; on success the post carries the video
                // URL, its length in seconds and presenter.getImgUrl(true) as the cover, with no
                // image list.
                BBCHttpUtil.OssUpFile(this, ossTokenBean, videoFile, new VideoUploadI() {

                    @Override
                    public void onSuccess(final String resultUrl) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitDialog();
                            }
                        });
                        // An empty result URL counts as failure and only shows a toast.
                        if (!BBCUtil.isEmpty(resultUrl)) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    LogUtil.d("0.0", "视频上传后地址：" + resultUrl);
                                    String imgUrl = presenter.getImgUrl(true);
                                    publishSC("", resultUrl, videoTime + "", imgUrl);
                                }
                            });
                        } else {
                            ToastUtil.show(PublishSCActivity.this, "视频上传失败");
                        }
                    }
                });
            }
        } else if ("reqUploadVideoTime".equals(data)) {
            // Keeps the limits for the picker and for refershBtn; iv_add_good2 is shown only when
            // the reply allows adding goods.
            timeDuration = presenter.model.getTimeDuration();
            if (timeDuration != null) {
                PictureImageGridAdapter.max_live_duration = timeDuration.getMaxDuraton();
                PictureImageGridAdapter.min_live_duration = timeDuration.getShortDuraton();
                PictureImageGridAdapter.extension = timeDuration.getExtension().toLowerCase();

                if (timeDuration.isIfAddGoods()) {
                    iv_add_good2.setVisibility(View.VISIBLE);
                } else {
                    iv_add_good2.setVisibility(View.GONE);
                }
            }
        } else if("reqAddGoodsTips".equals(data)) {
            // The guide dialog needs the limits from reqUploadVideoTime; without them nothing is
            // built.
            if (presenter.model.getTimeDuration() == null) return;
            SucaiZhuanGuideDialog sucaiZhuanGuideDialog = new SucaiZhuanGuideDialog(this, presenter.model.getTimeDuration());
        }
    }

    /**
     * Builds the insert request from the form and the uploaded URLs; optional keys are added only
     * when non-empty. An image post sends name, description, imgUrl and possibly goodsIds, while a
     * video post sends video and videoTime and adds videoImgUrl only when a cover URL exists.
     */
    public void publishSC(String imgUrl, String videoUrl, String videoTime, String imgeVideoUrl) {
        String content = et_sccontent.getText().toString();
        String goodBeanIds = presenter.getGoodBeanIds(goodBeanList);
        String title = et_sctitle.getText().toString();

        showWaitDialog();
        Map<String, Object> params = new HashMap<>();
        params.put("name", title);
        params.put("description", content);
        if (!BBCUtil.isEmpty(goodBeanIds)) {
            params.put("goodsIds", goodBeanIds);
        }
        if (!BBCUtil.isEmpty(imgUrl)) {
            params.put("imgUrl", imgUrl);
        }
        if (!BBCUtil.isEmpty(videoUrl)) {
            params.put("video", videoUrl);
            params.put("videoTime", videoTime);
            if (!BBCUtil.isEmpty(imgeVideoUrl)) {
                params.put("videoImgUrl", imgeVideoUrl);
            }
        }
        // Completion arrives in update as "reqInsertMaterial", which confirms and closes the
        // screen.
        presenter.reqInsertMaterial(params);
    }

    @OnClick({R.id.ll_add_good, R.id.btn_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_add_good:
                // The wait dialog opens before the tips request; the reply is handled in update
                // under "reqAddGoodsTips".
                showWaitDialog();
                presenter.reqAddGoodsTips();
                break;
            case R.id.btn_send:
                publish();
                break;
        }
    }

    /**
     * Opens the gallery for images and videos, up to nine items, pre-selecting the current
     * selectionMedia; onActivityResult then replaces the whole selection with the result. Video
     * recording and length limits come from the static fields filled by update.
     */
    public void clickAddImg() {
        // This local type shadows the VIP type field and only selects the gallery mode.
        int type = PictureMimeType.ofAll();

        PictureSelector.create(PublishSCActivity.this)
                .openGallery(type)
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(PictureConfig.MULTIPLE)
                .previewImage(true)
                .previewVideo(true)
                .enablePreviewAudio(true)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(false)
                .compress(false)
                .synOrAsy(true)
                .glideOverride(160, 160)
                .isGif(true)
                .showCropFrame(true)
                .showCropGrid(true)
                .openClickSound(false)
                .selectionMedia(selectionMedia)
                .minimumCompressSize(100)
                .recordVideoSecond(PictureImageGridAdapter.max_live_duration)
                .videoMaxSecond(PictureImageGridAdapter.max_live_duration)
                .videoMinSecond(PictureImageGridAdapter.min_live_duration)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    /**
     * Shows the hint for the first selected item: the short-video text for a video, the image-text
     * for an image, and nothing when that text is empty or the limits have not arrived. Both
     * callers run after selectionMedia has been assigned.
     */
    private void refershBtn() {
        tvXhSg.setVisibility(View.GONE);
        if (selectionMedia.size() > 0 && timeDuration != null) {
            int pictureToVideo = PictureMimeType.pictureToVideo(selectionMedia.get(0).getPictureType());
            if (pictureToVideo == PictureMimeType.ofVideo() && !BBCUtil.isEmpty(timeDuration.getShortVideoSufruit())) {
                tvXhSg.setText(timeDuration.getShortVideoSufruit());
                tvXhSg.setVisibility(View.VISIBLE);
            } else if (pictureToVideo == PictureMimeType.ofImage() && !BBCUtil.isEmpty(timeDuration.getImageTextSufruit())) {
                tvXhSg.setText(timeDuration.getImageTextSufruit());
                tvXhSg.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled pickers leave the form unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQ_ADD_TJGOOD) {
                if (data != null) {
                    GoodBean goodBean = (GoodBean) data.getSerializableExtra("goodBean");
                    // Each returned good is appended, so the list grows by one per pick.
                    goodBeanList.add(goodBean);
                    refreshTjGoodList();
                }
            } else if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                //图片选择结果回调
                selectionMedia = PictureSelector.obtainMultipleResult(data);

                // Rebuilds the strip in place, then refreshes the adapter and the hint.
                getScImageBeanList();
                scImgAdapter.notifyDataSetChanged();
                refershBtn();
            }
        }
    }

    /**
     * iv_add_good2 is hidden once any good is attached and shown again when the list empties; the
     * ListView height is recomputed from its children after every change.
     */
    private void refreshTjGoodList() {
        scGoodAdapter.notifyDataSetChanged();

        if (goodBeanList.size() > 0) {
            iv_add_good2.setVisibility(View.GONE);
        } else {
            iv_add_good2.setVisibility(View.VISIBLE);
        }

        BaseLangUtil.setListViewHeightBasedOnChildren(lv_xggood);
    }

    /**
     * Receives adapter events with the position in arg1: what 0 is a tap on a strip item, 1
     * removes a media item, and 2 removes an attached good.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    int supPos = msg.arg1;
                    // Type 0 is the trailing add slot, type 1 opens the external preview at the
                    // same index of selectionMedia, and type 2 plays the video from its path.
                    ScImageBean scImageBean = scImageBeanList.get(supPos);
                    if (scImageBean.getType() == 0) {
                        //添加图片
                        clickAddImg();
                    } else if (scImageBean.getType() == 1) {
                        PictureSelector.create(PublishSCActivity.this)
                                .themeStyle(R.style.picture_default_style)// 外部预览照片
                                .openExternalPreview(supPos, selectionMedia, false);
                    } else if (scImageBean.getType() == 2) {
                        LocalMedia localMedia = selectionMedia.get(supPos);
                        PictureSelector.create(PublishSCActivity.this).externalPictureVideo(localMedia.getPath());
                    }
                    break;
                case 1:
                    int position = msg.arg1;
                    // Positions outside the selection are ignored, e.g. position 3 with three
                    // items picked does nothing.
                    if (scImgAdapter == null || selectionMedia == null || selectionMedia.size() <= position)
                        return;
                    selectionMedia.remove(position);

                    // After removal the strip is rebuilt, so indices stay aligned and the add slot
                    // may come back.
                    getScImageBeanList();
                    scImgAdapter.notifyDataSetChanged();

                    refershBtn();

                    break;
                case 2:
                    int tjGoodPosi = msg.arg1;
                    // Removes the good only when the position lies inside the list.
                    if (tjGoodPosi < goodBeanList.size()) {
                        goodBeanList.remove(tjGoodPosi);
                        refreshTjGoodList();
                    }
                    break;
            }
            super.handleMessage(msg);
        }

    };

    /**
     * Rebuilds the strip from selectionMedia, one bean per item in the same order, then appends an
     * add slot of type 0 while more may be picked. The shown path prefers the compressed file,
     * then the cropped one, then the original.
     */
    private List<ScImageBean> getScImageBeanList() {
        // Records whether any picked item is a video.
        boolean v = false;
        if (scImageBeanList == null) {
            scImageBeanList = new ArrayList<>();
        } else {
            scImageBeanList.clear();
        }

        if (selectionMedia != null) {
            for (LocalMedia media : selectionMedia) {
                LogUtil.d("0.0", media.getPath());
                // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                String faceUrl;
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    faceUrl = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以压缩过的为准
                    faceUrl = media.getCompressPath();
                } else {
                    // 原图
                    faceUrl = media.getPath();
                }

                int pictureToVideo = PictureMimeType.pictureToVideo(media.getPictureType());
                ScImageBean scImageBean = new ScImageBean();
                // An item that is neither an image nor a video still gets a bean with no type set,
                // which keeps indices aligned.
                if (pictureToVideo == PictureMimeType.ofImage()) {
                    scImageBean.setType(1);
                    scImageBean.setImgUrl(faceUrl);
                } else if (pictureToVideo == PictureMimeType.ofVideo()) {
                    scImageBean.setType(2);
                    scImageBean.setVideoUrl(faceUrl);
                    v = true;
                }
                scImageBeanList.add(scImageBean);
            }
        }
        // Without a video the add slot stays until nine items are listed; with a video it stays
        // only while the strip holds one item. For example, a lone video keeps the slot for a
        // cover, and a video plus one image removes it.
        if ((!v && scImageBeanList.size() < 9) || (v && scImageBeanList.size() < 2)) {
            ScImageBean scImageBean = new ScImageBean();
            scImageBean.setType(0);
            scImageBeanList.add(scImageBean);
        }

        return scImageBeanList;
    }

    /**
     * Back asks for confirmation; only confirming leaves the screen, and cancelling keeps the
     * draft.
     */
    @Override
    protected void goBack() {
        new ConfirmDialog(this, "是否放弃发布？", new ConfirmOKI() {
            @Override
            public void executeOk() {
                ActivityUtil.getInstance().exit(PublishSCActivity.this);
            }

            @Override
            public void executeCancel() {

            }
        });
    }

    /**
     * Uploads the media at imgUrlNum, one file per call, then returns; the presenter's
     * "uploadImage" notice makes update call it again. Does nothing without a selection or once
     * the cursor has passed the last item.
     */
    public void upImgTask() {
        if (selectionMedia == null) {
            return;
        }

        if (imgUrlNum >= selectionMedia.size()) {
            return;
        }

        LocalMedia media = selectionMedia.get(imgUrlNum);
        String faceUrl;
        if (media.isCut() && !media.isCompressed()) {
            // 裁剪过
            faceUrl = media.getCutPath();
        } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
            // 压缩过,或者裁剪同时压缩过,以压缩过的为准
            faceUrl = media.getCompressPath();
        } else {
            // 原图
            faceUrl = media.getPath();
        }
        LogUtil.d("0.0", "图片上传：" + faceUrl);
        int pictureToVideo = PictureMimeType.pictureToVideo(media.getPictureType());
        // An image moves the cursor forward before its upload starts, so the next call takes the
        // following item.
        if (pictureToVideo == PictureMimeType.ofImage()) {
            selectType = 1;
            imgUrlNum++;
            showWaitDialog();
            File file = new File(faceUrl);
            presenter.executeUploadImage(file, "7");
        } else if (pictureToVideo == PictureMimeType.ofVideo()) {
            // A video leaves the cursor where it is; it keeps the file and its length and uploads
            // only a cover image before the video goes to OSS.
            selectType = 2;
            videoFile = new File(faceUrl);
            videoTime = (int) (media.getDuration() / 1000);

            // A lone video uses a frame grabbed from it as the cover; if no frame is returned, the
            // cover is skipped and the OSS token is requested at once.
            if (selectionMedia.size() == 1) {
                File thumbImgFile = PhotoUtil.getVideoFrame(faceUrl, 1);
                if (thumbImgFile == null) {
                    if (videoFile != null) {
                        showWaitDialog();
                        presenter.reqOssToken();
                    }
                } else {
                    showWaitDialog();
                    presenter.executeUploadImage(thumbImgFile, "7");
                }
            } else {
                // With more than one item, the item at index 1 is taken as the video's cover.
                media = selectionMedia.get(1);
                if (media.isCut() && !media.isCompressed()) {
                    // 裁剪过
                    faceUrl = media.getCutPath();
                } else if (media.isCompressed() || (media.isCut() && media.isCompressed())) {
                    // 压缩过,或者裁剪同时压缩过,以压缩过的为准
                    faceUrl = media.getCompressPath();
                } else {
                    // 原图
                    faceUrl = media.getPath();
                }

                // When the picker gave no size, only the image bounds are decoded, which fills
                // width and height without loading pixels, and they are stored on the media.
                if(media.getWidth() == 0 || media.getHeight() == 0) {
                    BitmapFactory.Options opt = new BitmapFactory.Options();
                    opt.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(faceUrl, opt);
                    media.setWidth(opt.outWidth);
                    media.setHeight(opt.outHeight);
                }
                // A cover under 500 pixels on either side stops the chain with a toast, e.g. 800
                // by 480 is refused.
                if (media.getHeight() < 500 || media.getWidth() < 500) {
                    LogUtil.i("devlog","图片路径："+faceUrl+"图片宽度："+media.getWidth()+"=========图片高度："+media.getHeight());
                    ToastUtil.show(PublishSCActivity.this, "封面图宽高不能小于500像素");
                    return;
                }

                File file = new File(faceUrl);
                showWaitDialog();
                presenter.executeUploadImage(file, "7");
            }
        }
    }

}
