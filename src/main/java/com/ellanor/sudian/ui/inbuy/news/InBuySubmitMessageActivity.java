/*
 * Lets the user write a message, attach uploaded images, and send it either with replyLiuyan for a
 * passed reply bean or with addLiuyan for a withinBuyUserId. Photos picked through
 * SelectPicPopupWindowNew and PhotoUtil are compressed and uploaded on a background executor. The
 * presenter's "uploadImage" notification then adds a thumbnail for the returned URL. urlpaths,
 * viewMap, viewGroupMap and imageIndex together track the attached images and change together on
 * add and delete. On send, the URLs are joined with commas, and the "addLiuyan" or "replyLiuyan"
 * notification closes the screen with RESULT_OK.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.PhotoUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InBuyReplyBean;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindowNew;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.ui.widget.dialog.LookPicDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class InBuySubmitMessageActivity extends BaseLangActivity<InbuyPresenter> {

    @BindView(R.id.et_content)
    CleanableEditText etContent;
    @BindView(R.id.iv_add_image)
    ImageView ivAddImage;
    @BindView(R.id.ll_images)
    PredicateLayout llImages;
    @BindView(R.id.btn_create)
    TextView btnCreate;
    @BindView(R.id.tv_content_label)
    TextView tvContentLabel;

    private ConfirmDialog overdialog;

    private String withinBuyUserId;

    private InBuyReplyBean replyBean;

    private SelectPicPopupWindowNew menuWindow;

    /**
     * Number of attached images. It is also the insert position in llImages, and the add button
     * hides when it reaches 6.
     */
    private int imageIndex = 0;
    /**
     * Uploaded image URLs in the order they were added. These are what get sent.
     */
    private List<String> urlpaths = new ArrayList<String>();

    /**
     * Reused buffer for the comma-joined URL list. It is emptied at the start of each send.
     */
    private StringBuilder sb = new StringBuilder();

    @Override
    public void initView() {
        initLoading();
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only emptiness is checked here, so whitespace-only text still enables the
                // button. The send handler trims the text and rejects it.
                if (s.length() > 0) {
                    btnCreate.setBackgroundResource(R.drawable.bg_rect_red_22dp);
                    btnCreate.setEnabled(true);
                } else {
                    btnCreate.setEnabled(false);
                    btnCreate.setBackgroundResource(R.drawable.bg_rect_grey_22dp);
                }
            }
        });

        llImages.setDividerCol((int) getResources().getDimension(R.dimen.design_10dp));
        llImages.setDividerLine((int) getResources().getDimension(R.dimen.design_10dp));
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, SearchModel.class);
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            replyBean = (InBuyReplyBean) getIntent().getExtras().get("reply");
            withinBuyUserId = getIntent().getStringExtra("withinBuyUserId");
        }
        // Reply mode needs both an incoming reply bean and an empty withinBuyUserId. If a user id
        // was passed, the screen acts as a new message even when a reply bean is present.
        if (replyBean != null && BBCUtil.isEmpty(withinBuyUserId)){
            initTitleBar("我要追问");
            tvContentLabel.setText("追问内容");
        } else {
            initTitleBar("我要留言");
            tvContentLabel.setText("留言内容");
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("uploadImage".equals(arg)) {
            // Posted to llImages so the thumbnail is built on the UI thread, whichever thread
            // delivered the notification. The URL is read from the model when the runnable runs.
            llImages.post(new Runnable() {
                @Override
                public void run() {
                    addImageView(presenter.model.getUpImgUrl());
                }
            });
        } else if ("addLiuyan".equals(arg) || "replyLiuyan".equals(arg)) {
            // Both send paths end here: the screen closes with RESULT_OK and hands back its own
            // intent.
            ActivityUtil.getInstance().exitResult(this, getIntent(), RESULT_OK);
        }
    }

    private void addImageView(final String imagePath) {
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setTag(imagePath);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.listview_height2),
                (int) getResources().getDimension(R.dimen.listview_height2)));

        ImageView image = new ImageView(this);
        image.setLayoutParams(new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.listview_height2),
                (int) getResources().getDimension(R.dimen.listview_height2)));
        image.setScaleType(ImageView.ScaleType.FIT_XY);

        ImageView imageClose = new ImageView(this);
        FrameLayout.LayoutParams fl = new FrameLayout.LayoutParams(
                (int) getResources().getDimension(R.dimen.width_22dp),
                (int) getResources().getDimension(R.dimen.width_22dp));
        fl.setMargins((int) getResources().getDimension(R.dimen.dp75),
                (int) getResources().getDimension(R.dimen.design_5dp),
                0,
                0);
        imageClose.setImageResource(R.mipmap.liuyan_image_close);
        imageClose.setTag(frameLayout);
        imageClose.setLayoutParams(fl);

        ImageLoadUtils.doLoadImageRound(image, imagePath, getResources().getDimension(R.dimen.dp7), R.drawable.bg_rect_grey_7dp2);
        frameLayout.addView(image);
        frameLayout.addView(imageClose);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new LookPicDialog(InBuySubmitMessageActivity.this, imagePath);
            }
        });

        // The close button's tag ends up as imagePath, replacing the frame set above. The confirm
        // callback casts it back to String and uses it as the key for urlpaths, viewMap and
        // viewGroupMap.
        imageClose.setTag(imagePath);
        imageClose.setOnClickListener(btnClick);

        urlpaths.add(imagePath);
        // With 2 images already attached, the third frame is inserted at index 2 and imageIndex
        // then becomes 3.
        llImages.addView(frameLayout, imageIndex);
        viewMap.put(imagePath, imageClose);
        viewGroupMap.put(imagePath, frameLayout);
        imageIndex ++;
        // Six images hide the add button, and deleting one makes it visible again.
        if (imageIndex == 6) {
            ivAddImage.setVisibility(View.GONE);
        }
    }

    private View curView;
    private Map<String, View> viewMap = new HashMap<String, View>();
    private Map<String, View> viewGroupMap = new HashMap<String, View>();
    /**
     * Acts only on a view registered in viewMap, which holds the close buttons of current
     * thumbnails. That view is recorded in curView before confirmation is asked.
     */
    private View.OnClickListener btnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            for (Map.Entry<String, View> entry : viewMap.entrySet()) {
                if (v == entry.getValue()) {
                    curView = v;
                    deleteImage();
                }
            }
        }
    };

    private void deleteImage() {
        // The dialog is built once and reused. Its callback reads curView only when OK is pressed,
        // so it deletes the thumbnail whose close button was tapped last.
        if (overdialog == null) {
            overdialog = new ConfirmDialog(this, "确定要删除照片吗？", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    if (curView != null) {
                        String tag = (String) curView.getTag();
                        urlpaths.remove(tag);                       // 从路径中移除
                        viewMap.remove(tag);                        // 从按钮中移除
                        llImages.removeView(viewGroupMap.get(tag));                   // 从图片列表中移除
                        // The counter and the add button are restored so another image can be
                        // attached.
                        imageIndex --;
                        ivAddImage.setVisibility(View.VISIBLE);
                        overdialog.cancelDialog();
                    }
                }

                @Override
                public void executeCancel() {
                }
            });
        }
        overdialog.showDialog();
    }

    private void uploadFileInThreadByOkHttp(String url, File file, String type) {
        // The compressed copy goes into the app's own cache directory under Constants.imageDir and
        // keeps the picked file's name. That copy, not the original, is uploaded.
        File downFilePath = StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir);
        String path = new File(downFilePath, file.getName()).getAbsolutePath();

        String sourceFileUri= file.getAbsolutePath();
        final String uploadFileUri = BitmapUtil.compressImage(sourceFileUri, path, 100);

        File uploadFile = new File(uploadFileUri);
        presenter.uploadImage(this, uploadFile, url, false, type);
    }

    /**
     * Runs compression and upload on ExecutorServiceUtil's pool instead of the calling thread. The
     * result comes back through update() as "uploadImage".
     */
    public void executeUploadImage(final File file, final String type) {
        ExecutorServiceUtil.getInstence().execute(new Runnable() {
            @Override
            public void run() {
                uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", file, type);
            }
        });
    }

    @OnClick({R.id.iv_add_image, R.id.btn_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_image:
                if (llImages.getChildCount() > 6) {
                    return;
                }
                //实例化SelectPicPopupWindowNew
                menuWindow = new SelectPicPopupWindowNew(InBuySubmitMessageActivity.this, 1000, 1001,
                        new PhotoUtil.PhotoCallback() {
                            @Override
                            public void ReceiveFile(File file) {
                                // The wait dialog is shown before the background upload begins.
                                showWaitDialog();
                                executeUploadImage(file, "6");
                            }
                        });
                //显示窗口
                menuWindow.showAtLocation(ivAddImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.btn_create:
                if (BBCUtil.isEmpty(etContent.getText().toString().trim())) {
                    return;
                }
                showWaitDialog();

                // Worked example: urlpaths [a, b] gives "a,b," and the trailing comma is removed,
                // leaving "a,b". With no images nothing is appended, no comma is found, and an
                // empty string is sent.
                sb.delete(0, sb.length());
                for (String s : urlpaths) {
                    sb.append(s);
                    sb.append(",");
                }
                if (sb.toString().contains(",")) {
                    sb.deleteCharAt(sb.length() - 1);
                }

                // Same mode test as in initData. Reply mode sends the reply's id as a string in
                // place of withinBuyUserId.
                if (replyBean != null && BBCUtil.isEmpty(withinBuyUserId)) {
                    presenter.replyLiuyan(replyBean.getId() + "", etContent.getText().toString().trim(), sb.toString());
                } else {
                    presenter.addLiuyan(withinBuyUserId, etContent.getText().toString().trim(), sb.toString());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissed so the popup window is not left showing after the activity is destroyed.
        if (menuWindow != null) {
            menuWindow.dismiss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results reach PhotoUtil, so a cancelled pick is dropped here.
        if(resultCode == RESULT_OK){
            PhotoUtil.getInstance().onActivityResult(requestCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PhotoUtil.getInstance().doNext(requestCode, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_submit_message;
    }
}
