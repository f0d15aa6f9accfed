/*
 * Lets the user describe a service request, attach images and submit it. The image popup posts
 * request codes to handler, which checks permissions and then opens the camera, gallery or crop
 * screen. onActivityResult turns the result into imageCache and queues uploadImageRunnable on a
 * worker, which compresses the file and uploads it through the presenter. The presenter answers
 * through update with a string key: a finished upload appends the returned URL to both urlpaths
 * and the adapter, and a finished submit shows a dialog that opens KFServiceDetialActivity with
 * the new id and closes this screen. urlpaths, isUpImg, imageUri and imageCache are shared by
 * these steps, and check re-tints the submit button after text or image changes.
 */
package com.ellanor.sudian.ui.kf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.KFImageAdapter;
import com.ellanor.sudian.model.api.ADBean;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.widget.CustomGridView;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindow;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

/**
 * Results come back through update under the keys "uploadImage", "uploadImageError" and
 * "submitProblem".
 */
public class KFOtherServiceActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.feedback_content)
    EditText feedback_content;

    @BindView(R.id.gv_image)
    CustomGridView gvImage;

    @BindView(R.id.btn_feedback_submit)
    Button btnSubmit;

    private KFImageAdapter adapter;

    /**
     * Uploaded image URLs in the order they were added; submit needs at least one, and a delete
     * removes the first equal entry.
     */
    private List<String> urlpaths;

    /**
     * These codes serve three roles: the popup's message codes in handler, the camera permission
     * request, and the request codes that onActivityResult switches on.
     */
    private final int REQUESTCODE_TAKE = 100;
    private final int REQUESTCODE_PICK = 101;
    private final int CROP_PHOTO = 103;
    /**
     * URL chosen for deletion; set from handler message 2 and read when the confirm dialog's OK
     * runs.
     */
    private String delImage;

    /**
     * Created on the first delete and then reused, so its OK callback reads whatever delImage
     * holds at that moment.
     */
    private ConfirmDialog overdialog;
    /**
     * Set when an upload starts in uploadFileInThreadByOkHttp and cleared when update sees a
     * result; while it is true, addImage refuses a new pick.
     */
    private boolean isUpImg;
    /**
     * Target of the camera shot and both source and target of a crop; after a gallery pick it is
     * rebuilt from the chosen file's path.
     */
    private Uri imageUri;
    /**
     * File that uploadImageRunnable reads when it runs; assigned just before the runnable is
     * queued.
     */
    private File imageCache;
    @Override
    public void initView() {
        initTitleBar(true, "其他服务");
        initLoading();
        // Sets the button's starting tint from the current text and image state.
        check();
        urlpaths = new ArrayList<>();

        // Keeps the soft keyboard hidden when the screen opens.
        InputMethodManager manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if(feedback_content!=null&&manager!=null){
            manager.hideSoftInputFromWindow(feedback_content.getWindowToken(),0);
        }

        // Re-evaluates the tint after every edit, so the first non-blank character turns the
        // button opaque when an image is already attached.
        feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                check();
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);

    }

    @Override
    public void initData() {
        // The adapter starts with a single "add" entry and gets the handler, the same one that
        // handles message 1 (add) and message 2 (delete, URL in obj).
        List<String> data = new ArrayList<>();
        data.add("add");
        adapter = new KFImageAdapter(this, data,handler);
        gvImage.setAdapter(adapter);

    }

    /**
     * Runs on message 1. It does nothing but toast while an upload is in flight, hides the
     * keyboard, and shows the picker at the bottom with the camera and gallery codes it will post
     * back.
     */
    public void addImage() {
        if (isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        if (imm != null) {

            imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);

        }
        SelectPicPopupWindow menuWindow = new SelectPicPopupWindow(this, handler,
                REQUESTCODE_TAKE,
                REQUESTCODE_PICK);
        menuWindow.showAtLocation(gvImage, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
    /**
     * The alpha is 255 (opaque) only when the trimmed text is non-empty and at least one URL
     * exists, and 76 (about 30% of 255) otherwise; this only changes the look, and submit does its
     * own checks.
     */
    private void check() {
        if (!BBCUtil.isEmpty(feedback_content.getText().toString().trim()) && urlpaths.size() > 0) {
            btnSubmit.getBackground().setAlpha(255);
        } else {
            btnSubmit.getBackground().setAlpha(76);
        }
    }

    // 提交申请
    @OnClick(R.id.btn_feedback_submit)
    public void submit() {
        // The description is checked before the images, so with both missing only the description
        // toast shows.
        if (BaseLangUtil.isEmpty(feedback_content.getText().toString().trim())) {
            ToastUtil.show(this, "请填写详细描述");
            return;
        }

        // Joins the URLs with commas and no trailing comma: ["a","b","c"] gives "a,b,c", and an
        // empty list gives "".
        String images = "";
        for (int i = 0; i < urlpaths.size(); i++) {
            if (i == (urlpaths.size() - 1)) {
                images += urlpaths.get(i);
            } else {
                images += urlpaths.get(i) + ",";
            }
        }

        if (urlpaths.size() == 0) {
            ToastUtil.show(this, "请上传凭证");
            return;
        }

        String feedback_cont = feedback_content.getText().toString().trim();


        // The wait dialog goes up before the request; a success comes back as "submitProblem" in
        // update.
        showWaitDialog();
        // Each URL is wrapped in an ADBean because submitProblem takes a list of beans.
        List<ADBean> imgList=new ArrayList<>();
        for (String url:urlpaths){
            ADBean adBean=new ADBean();
            adBean.setImgUrl(url);
            imgList.add(adBean);
        }
        presenter.submitProblem(feedback_cont, imgList);

    }


    @Override
    public void update(Observable observable, Object data) {
        // The URL is read and appended on the UI thread, but isUpImg is cleared right away,
        // without waiting for that runnable.
        if ("uploadImage".equals(data)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String url = presenter.model.getUpImgUrl();
                    addImageView(url);
                }

            });

            isUpImg = false;
        }else if ("uploadImageError".equals(data)) {
            // On an error only the flag is cleared, so nothing is added and the user can pick
            // again.
            isUpImg = false;
        }else if ("submitProblem".equals(data)) {


            // The OK button is hidden, so only the other button is left; its callback opens the
            // detail screen with the id the model returned and exits this activity.
            ConfirmDialog dialog=new ConfirmDialog(this, "您的申请已提交成功，服务进度可在我的-帮助与客服-服务进度中查看", "", "确定", new ConfirmOKI() {
                @Override
                public void executeOk() {

                }

                @Override
                public void executeCancel() {
                    Intent intent=new Intent(KFOtherServiceActivity.this,KFServiceDetialActivity.class);
                    intent.putExtra("id",presenter.model.getOtherServiceId());
                    ActivityUtil.getInstance().start(KFOtherServiceActivity.this,intent);
                    ActivityUtil.getInstance().exit(KFOtherServiceActivity.this);
                }
            });
            dialog.textLeft();
            dialog.hiddenOkBtn();
            dialog.setButtonBackground(R.drawable.dialog_left_right_btn_black_bg);
            dialog.setButtonTextColor(Color.WHITE);

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results are ignored. Each branch resolves imageCache and queues the upload
        // only when it is non-null. Exceptions are printed and swallowed, so a failed resolve
        // simply uploads nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 拍照
                case REQUESTCODE_TAKE:
                    try {
                        // imageUri was set in startCemara before the camera opened, so it points
                        // at the captured photo.
                        imageCache =FileUtil.getFileFromUri(this,imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                    break;
                //相册选取
                case REQUESTCODE_PICK:
                    try {
                        // Resolves the picked content URI to a file path and back to a Uri through
                        // FileUtil, so imageUri refers to the chosen file from here on.
                        Uri selectedImage = ImageUtil.getUri(data,getContentResolver());
                        if (selectedImage != null) {
                            String fileName =BBCUtil.getFilePathFromContentUri(selectedImage,getContentResolver());
                            File file = new File(fileName);
                            imageUri = FileUtil.file2Uri(this,file);
                            imageCache = FileUtil.getFileFromUri(this,imageUri);
                            if (imageCache != null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CROP_PHOTO:
                    try {
                        // The crop wrote its output into imageUri, so the cropped file is read
                        // back from there.
                        imageCache = FileUtil.getFileFromUri(this,imageUri);
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    }

    /**
     * Runs on the executor thread. It compresses the file into the app's own cache directory under
     * Constants.imageDir, keeping the file name, and passes 100 through as the last argument. The
     * compressed copy, the URL and the type then go to the presenter.
     */
    private void uploadFileInThreadByOkHttp(String url, File file,String type) {

        // Set before compression, so addImage also refuses new picks while the file is being
        // compressed.
        isUpImg = true;
        // 压缩后再上传
        String imagePath = BitmapUtil.compressImage(file.getAbsolutePath(),
                (new File(StorageUtils.getOwnCacheDirectory(
                        getApplicationContext(), Constants.imageDir),
                        file.getName()).getAbsolutePath()), 100);
        File realFile = new File(imagePath);
        presenter.uploadImage(this,realFile, url, false, type);
    }



    /**
     * 拍照上传图片
     */
    private void startCemara() {
        // Any exception is swallowed, so a camera that fails to open leaves the screen unchanged.
        try {
            Intent mIntentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
            mIntentCamera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The file name comes from a fixed slot in PicSelUtil.CACHE_FILE_NAME, so every shot
            // targets the same cache Uri.
            imageUri = PicSelUtil.getImageCacheUri(KFOtherServiceActivity.this,PicSelUtil.CACHE_FILE_NAME[0]);
            mIntentCamera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(mIntentCamera, REQUESTCODE_TAKE);
        } catch (Exception e) {
        }
    }

    /**
     * 从文件夹选取图片上传
     */
    private void selectPhoto() {
        try {
            Intent mIntentPick = new Intent(Intent.ACTION_PICK, null);
            mIntentPick.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            mIntentPick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(mIntentPick, REQUESTCODE_PICK);
        } catch (Exception e) {
        }
    }

    /**
     * Keeps urlpaths and the adapter in step, then re-tints the button.
     */
    private void addImageView(String url) {
        urlpaths.add(url);
        adapter.addImage(url);
        check();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_kfother_service;
    }

    /**
     * Reads imageCache when it runs, so it uploads whichever file was assigned last, to
     * Constants.HOST + "/upload/uploadFile" with type "3".
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imageCache,"3");
        }
    };

    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    addImage();
                    break;

                case 2:
                    // obj must be non-null here, because toString is called on it.
                    delImage = msg.obj.toString();
                    deleteImage();
                    break;

                case REQUESTCODE_TAKE:
                    // The camera asks for permissions under REQUESTCODE_TAKE, the gallery under
                    // 200; each launches directly when nothing is missing.
                    if (PermissionsCheckerUtil.lacksPermissions(KFOtherServiceActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(KFOtherServiceActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK:
                    if (PermissionsCheckerUtil.lacksPermissions(KFOtherServiceActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(KFOtherServiceActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Crops to a 1:1 square with a 300x300 output, writes the result over
                    // imageUri, and returns under CROP_PHOTO.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);//将剪切的图片保存到目标Uri中
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Asks before deleting. OK removes the URL from both lists, toasts, re-tints and closes the
     * dialog; cancel leaves everything unchanged.
     */
    private void deleteImage() {
        if(overdialog == null){
            overdialog = new ConfirmDialog(this, "确定要删除照片吗？", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    // List.remove(Object) drops only the first equal URL, so one of two duplicate
                    // entries stays.
                    urlpaths.remove(delImage);
                    adapter.removeImage(delImage);
                    ToastUtil.show(KFOtherServiceActivity.this, "删除成功");
                    check();
                    overdialog.cancelDialog();
                }

                @Override
                public void executeCancel() {

                }
            });
        }
        overdialog.showDialog();
    }
}
