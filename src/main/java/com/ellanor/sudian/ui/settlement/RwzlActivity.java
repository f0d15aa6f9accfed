/*
 * Runs a form for network-entry details: a chosen phone number, real name, ID number and three ID
 * photos. The "isSelectPhone" extra picks between an editable mode with a save action and a
 * read-only mode that only shows data. Presenter requests report back through update(), which
 * branches on a string tag and writes results into the fields and views. A photo tap records its
 * slot in flag and opens a picker popup that is given the handler. The handler checks permissions
 * and launches the camera or gallery, onActivityResult finds the file, a background runnable
 * compresses and uploads it, and update() stores the returned URL in the slot that flag names.
 */
package com.ellanor.sudian.ui.settlement;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.PhoneLTBean;
import com.ellanor.sudian.model.api.PhoneLTDetailBean;
import com.ellanor.sudian.model.local.PayModel;
import com.ellanor.sudian.myinterface.SelectPhoneNumI;
import com.ellanor.sudian.presenter.PayPresenter;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindow;
import com.ellanor.sudian.ui.widget.dialog.SelectPhoneNumDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * The generic argument fixes the presenter type; initPresenter must create it before initData
 * issues any request through it.
 */
public class RwzlActivity extends BaseLangActivity<PayPresenter>{

    @BindView(R.id.tv_select_phone)
    TextView tv_select_phone;
    @BindView(R.id.iv_phone_right)
    ImageView iv_phone_right;

    @BindView(R.id.et_real_name)
    CleanableEditText et_real_name;//姓名
    @BindView(R.id.et_idcard)
    CleanableEditText et_idcard;//身份证号
    @BindView(R.id.iv_idcard_1)
    ImageView iv_idcard_1;//身份证正面
    @BindView(R.id.iv_idcard_2)
    ImageView iv_idcard_2;//身份证反面
    @BindView(R.id.iv_scsf)
    ImageView iv_scsf;//手持身份证

    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;

    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.iv_delete3)
    ImageView iv_delete3;


    /**
     * Created once, on the first "reqMobileListByPage" result, and reused after that.
     */
    private SelectPhoneNumDialog phoneNumDialog;
    /**
     * Stays null until the first list result arrives; clickSelectPhone treats null as the sign
     * that the list still has to be fetched.
     */
    private List<PhoneLTBean> phoneLTBeanList;
    /**
     * Set either by the dialog callback or by the detail query; the save action refuses to run
     * while it is null.
     */
    private PhoneLTBean selectPhoneLTBean;

    /**
     * Width of each photo view: half of the display width left after three margins are taken out.
     */
    private int imageW;
    /**
     * Three times the tab margin, covering the left, middle and right gaps around two side-by-side
     * images.
     */
    private int space;

    /**
     * The file that uploadImageRunnable reads on the executor thread; onActivityResult sets it
     * before starting the runnable.
     */
    private File imageCache;
    /**
     * Target the camera writes into, source and target of a crop, and the re-derived URI of a
     * gallery pick.
     */
    private Uri imageUri;
    /**
     * Each of the three codes serves both as a handler message "what" and as a
     * startActivityForResult request code.
     */
    private final int REQUESTCODE_TAKE = 100;// 相机
    private final int REQUESTCODE_PICK = 101;// 相册
    private final int CROP_PHOTO = 103;// 裁剪

    /**
     * Upload lock: while true, every photo slot only shows the "uploading" toast.
     */
    private boolean isUpImg;
    /**
     * Slot of the photo being picked: 1 front, 2 back, 3 hand-held; update() uses it to route the
     * uploaded URL.
     */
    private int flag;
    /**
     * Remote URLs of the three photos, filled by upload results or by the detail query; save needs
     * all three to be non-empty.
     */
    private String image1,image2,image3;

    //是否可选择号码并编辑资料，由传值决定
    private boolean isSelectPhone;

    /**
     * Starts true, so the agreement counts as accepted unless the user unticks it.
     */
    private boolean isCheckAgree = true;

    /**
     * When non-empty, initData loads the existing record, and the save request sends the value
     * along.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rwzl;
    }

    @Override
    public void initView() {
        initLoading();
        // Example: with a margin of 20px, space is 60; on a 1080px display imageW = (1080-60)/2 =
        // 510.
        space = (int) (3 * getResources().getDimension(R.dimen.upload_certificates_tab_margin));
        imageW = (BBCUtil.getDisplayWidth(this) - space) / 2;
        // Height keeps a 133:84 ratio; for imageW 510, 510*84/133 ≈ 322.1, truncated to 322.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(imageW, (int) (imageW * 84.0
                / 133));
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // One LayoutParams object with CENTER_IN_PARENT is shared by all three image views, so
        // they get the same size.
        iv_idcard_1.setLayoutParams(layoutParams);
        iv_idcard_2.setLayoutParams(layoutParams);
        iv_scsf.setLayoutParams(layoutParams);
    }

    @Override
    public void initPresenter() {
        presenter = new PayPresenter(this, PayModel.class);
    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        if(null!=intent){
            // With no intent, or no extra, isSelectPhone stays false and the screen opens
            // read-only.
            isSelectPhone = intent.getBooleanExtra("isSelectPhone",false);
            id = intent.getStringExtra("id");
        }

        if(isSelectPhone){
            // The save listener checks in order: phone, name, ID number, both ID sides, hand-held
            // photo, agreement; the first failure shows a toast and stops.
            initTitleBar(true,"入网资料","保存", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(null==selectPhoneLTBean){
                        ToastUtil.show(RwzlActivity.this,"请选择新手机号码");
                        return;
                    }

                    String realName = et_real_name.getText().toString();
                    String idCard = et_idcard.getText().toString();

                    if (BBCUtil.isEmpty(realName)) {
                        ToastUtil.show(RwzlActivity.this, "请输入您的姓名");
                        return;
                    }
                    if (BBCUtil.isEmpty(idCard)) {
                        ToastUtil.show(RwzlActivity.this, "请输入您的身份证号码");
                        return;
                    }

                    if (BBCUtil.isEmpty(image1) || BBCUtil.isEmpty(image2)) {
                        ToastUtil.show(RwzlActivity.this, "请上传身份证件照");
                        return;
                    }

                    if (BBCUtil.isEmpty(image3)) {
                        ToastUtil.show(RwzlActivity.this, "请上传手持身份证照片");
                        return;
                    }

                    if (!isCheckAgree) {
                        ToastUtil.show(RwzlActivity.this, "请同意入网协议");
                        return;
                    }

                    // The wait dialog stays up until a result arrives; a successful save comes
                    // back in update() as "reqSaveOrUpdateNetInfo".
                    showWaitDialog();
                    presenter.reqSaveOrUpdateNetInfo(id,realName,idCard,selectPhoneLTBean.getMobile(),image1,image2,image3);
                }
            });
            // The arrow next to the phone number appears only when a number can be chosen.
            iv_phone_right.setVisibility(View.VISIBLE);
        }else{
            initTitleBar(true,"入网资料");
            // Read-only mode disables both text fields and hides and drops their right-hand
            // drawable, so no clear icon can appear.
            et_idcard.setEnabled(false);
            et_idcard.hiddenRightDraw();
            et_idcard.mRightDrawable = null;
            et_real_name.setEnabled(false);
            et_real_name.hiddenRightDraw();
            et_real_name.mRightDrawable = null;
            // The agreement checkbox is hidden in read-only mode, where no save action exists.
            iv_bottom_tip.setVisibility(View.GONE);
            iv_phone_right.setVisibility(View.GONE);
        }

        // Runs in both modes: any non-empty id loads the stored record, which update() handles
        // under "reqQueryMobileNetById".
        if(!BBCUtil.isEmpty(this.id)) {
            showWaitDialog();
            presenter.reqQueryMobileNetById(id);
        }
    }

    @OnClick({R.id.ll_select_phone})
    public void clickSelectPhone(){
        // In read-only mode the number cannot be changed, so taps do nothing.
        if(!isSelectPhone) return;


        // First tap only fetches the list; update() builds and shows the dialog when the list
        // arrives, so one tap is enough.
        if(null==phoneLTBeanList){
            showWaitDialog();
            presenter.reqMobileListByPage(false);
            return;
        }
        // Later taps reuse the dialog built earlier.
        if(null!=phoneNumDialog){
            phoneNumDialog.showDialog();
        }


    }

    @OnClick({R.id.iv_delete1, R.id.iv_delete2, R.id.iv_delete3, R.id.iv_idcard_1, R.id.iv_idcard_2, R.id.iv_scsf})
    public void onClick(View v) {
        // Photo slots are locked in read-only mode as well.
        if(!isSelectPhone) return;

        // Hides the soft keyboard so the bottom popup is not covered by it.
        InputMethodManager imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(RwzlActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
        switch (v.getId()) {
            // A slot's delete icon opens the same picker as its image, so the photo is replaced,
            // never cleared.
            case R.id.iv_delete1:
            case R.id.iv_idcard_1:
                // Refuses a new pick while an upload is pending, so flag cannot change before its
                // URL arrives.
                if (isUpImg) {
                    ToastUtil.show(this, "图片上传中，请稍后");
                    return;
                }
                // flag must be set before the popup opens, because it is read only later, when the
                // upload result comes back in update().
                flag = 1;
                SelectPicPopupWindow selectPicPopupWindow1 = new
                        SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
                // All three popups use iv_idcard_1 as the anchor; with bottom gravity the view
                // only supplies the window the popup attaches to.
                selectPicPopupWindow1.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_delete2:
            case R.id.iv_idcard_2:
                if (isUpImg) {
                    ToastUtil.show(this, "图片上传中，请稍后");
                    return;
                }
                flag = 2;
                SelectPicPopupWindow selectPicPopupWindow2 = new
                        SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
                selectPicPopupWindow2.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_delete3:
            case R.id.iv_scsf:
                if (isUpImg) {
                    ToastUtil.show(this, "图片上传中，请稍后");
                    return;
                }
                flag = 3;
                SelectPicPopupWindow selectPicPopupWindow3 = new
                        SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
                selectPicPopupWindow3.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;

        }
    }

    /**
     * 同意入网协议
     */
    @OnClick({R.id.ll_bottom_tip})
    public void clickAgree() {
        // Each tap flips the flag and swaps the checkbox icon to match.
        isCheckAgree = !isCheckAgree;
        if (isCheckAgree) {
            iv_bottom_tip.setImageResource(R.mipmap.black_checked);
        } else {
            iv_bottom_tip.setImageResource(R.mipmap.black_uncheck);
        }
    }

    /**
     * 查看入网协议
     */
    @OnClick({R.id.tv_rwxy})
    public void clickRWXY() {
        Intent intent = new Intent(RwzlActivity.this, WebViewActivity.class);
        String titleBar = "&title=入网协议";
        // The page path and the title are fixed and go as query parameters; "topbar=none" is sent
        // with the title.
        intent.putExtra("url", Constants.H5HOST + "/#/Buy/pay-agreement" + "?topbar=none"+titleBar);
        ActivityUtil.getInstance().start(this, intent);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Results are told apart by the string tag; unknown tags are ignored.
        if("reqMobileListByPage".equals(arg)){
            phoneLTBeanList = ((PayModel)presenter.model).getPhoneLTBeanList();
            if(null==phoneNumDialog){
                // The callback stores the chosen bean and shows its number; nothing else on the
                // form changes.
                phoneNumDialog = new SelectPhoneNumDialog(this, phoneLTBeanList, presenter, new SelectPhoneNumI() {
                    @Override
                    public void selectPhoneNum(PhoneLTBean phoneLTBean) {
                        selectPhoneLTBean = phoneLTBean;
                        tv_select_phone.setText(selectPhoneLTBean.getMobile());
                    }
                });
                phoneNumDialog.showDialog();
            }else{
                // Later list results refresh the existing dialog instead of creating a second one.
                phoneNumDialog.notifyDataSetChanged();
            }
        }else if ("reqSaveOrUpdateNetInfo".equals(arg)) {
            // The model's selected bean goes back to the caller with RESULT_OK; if it is null the
            // screen stays open.
            PhoneLTBean phoneLTBean = presenter.model.getSelectPhoneLTBean();
            if(null == phoneLTBean){
                return;
            }

            Intent intent = new Intent();
            intent.putExtra("phoneLTBean",phoneLTBean);
            ActivityUtil.getInstance().exitResult(this,intent,RESULT_OK);
        }else if ("reqQueryMobileNetById".equals(arg)) {
            // A null detail leaves the form as it is.
            PhoneLTDetailBean detailBean = presenter.model.getPhoneLTDetailBean();

            if (null != detailBean) {
                // A new bean holding only the mobile number, which a later save sends as the
                // selected number.
                selectPhoneLTBean = new PhoneLTBean();
                selectPhoneLTBean.setMobile(detailBean.getMobile());
                tv_select_phone.setText(selectPhoneLTBean.getMobile());
                if (!BaseLangUtil.isEmpty(detailBean.getName())) {
                    et_real_name.setText(detailBean.getName());
                    // Puts the cursor after the loaded name; any exception from it is ignored.
                    try {
                        et_real_name.setSelection(detailBean.getName().length());
                    }catch (Exception e){}
                }
                et_idcard.setText(detailBean.getIdCard());
                image1 = detailBean.getFrontPhoto();
                image2 = detailBean.getBackPhoto();
                image3 = detailBean.getIdCardPhoto();
                // Image loading goes through runOnUiThread, which runs at once on the main thread
                // and is posted from any other thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                        // Each delete icon is hidden once its slot shows an image.
                        iv_delete1.setVisibility(View.GONE);
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                        iv_delete2.setVisibility(View.GONE);
                        ImageLoadUtils.doLoadImageUrl(iv_scsf, image3);
                        iv_delete3.setVisibility(View.GONE);
                    }
                });


            }
        }else if ("uploadImage".equals(arg)) {
            // The URL goes to the slot that flag names; with a flag outside 1 to 3 it is dropped,
            // but the lock is still released.
            String url = presenter.model.getUpImgUrl();
            if (flag == 1) {
                image1 = url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_1,image1);
                        iv_delete1.setVisibility(View.GONE);
                    }
                });
            } else if (flag == 2) {
                image2 = url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                        iv_delete2.setVisibility(View.GONE);
                    }
                });
            } else if (flag == 3) {
                image3 = url;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_scsf, image3);
                        iv_delete3.setVisibility(View.GONE);
                    }
                });
            }
            // Releasing the lock here pairs with the set at the start of
            // uploadFileInThreadByOkHttp.
            isUpImg = false;
        }else if ("uploadImageError".equals(arg)) {
            // On failure the slot keeps its earlier image and URL; only the lock is released.
            isUpImg = false;
        }

    }

    /**
     * Receives the popup's choice as msg.what, matching the request-code constants.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE: // 拍照
                    // Permission request codes 100 (camera) and 200 (storage) are the ones doNext
                    // checks for; once granted, doNext starts the same action.
                    if (PermissionsCheckerUtil.lacksPermissions(RwzlActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(RwzlActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, 100);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK: // 相册选择图片
                    if (PermissionsCheckerUtil.lacksPermissions(RwzlActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(RwzlActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;

                case CROP_PHOTO: // 裁剪图片
                    // Asks the system crop activity for a 1:1 crop at 300x300, written back over
                    // imageUri, so the CROP_PHOTO result reads the file from there.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // outputX outputY 是裁剪图片宽高
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra("output", imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }

        ;
    };

    /**
     * 选择相册
     */
    private void selectPhoto() {
        try {
            // The picked image returns in onActivityResult under REQUESTCODE_PICK.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUESTCODE_PICK);
        } catch (Exception e) {

        }
    }

    /**
     * 拍照
     */
    private void startCemara() {
        try {
            Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // imageUri must be set before launch, because the camera writes the photo there and
            // onActivityResult reads it back from imageUri, not from the result intent.
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(captureIntent, REQUESTCODE_TAKE);
        } catch (Exception e) {

        }
    }

    /**
     * 返回选择图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_PICK:
                if (resultCode == RESULT_OK) {
                    try {

                        // Gallery result: content URI, then file path, then a FileUtil URI, then a
                        // File; a null URI or any exception stops without an upload.
                        Uri mImageCaptureUri = ImageUtil.getUri(data, getContentResolver());
                        if (null == mImageCaptureUri) {
                            return;
                        }
                        String path = BBCUtil.getFilePathFromContentUri(mImageCaptureUri, getContentResolver());
                        File file = new File(path);
                        imageUri = FileUtil.file2Uri(this, file);
                        imageCache = FileUtil.getFileFromUri(this, imageUri);

                        // A null file means no wait dialog and no upload.
                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }


                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUESTCODE_TAKE: // 拍照
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera file is read from imageUri, set in startCemara before launch.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (imageCache != null) {
                        showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                }
                break;

            case CROP_PHOTO: // 裁剪
                if (resultCode == RESULT_OK) {
                    try {

                        // The crop result is read from imageUri, which the crop intent wrote over.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);

                        if (imageCache != null) {
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Reads imageCache when it runs on the executor thread, not when it is queued.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            // The file type argument "2" is passed unchanged to the presenter.
            uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imageCache, "2");
        }
    };

    /**
     * 压缩后上传图片
     */
    private void uploadFileInThreadByOkHttp(final String url, final File file, String type) {
        // Set before compressing and cleared in update() when "uploadImage" or "uploadImageError"
        // arrives; until then every image slot stays locked behind the "uploading" toast.
        isUpImg = true;

        // The compressed copy keeps the original file name in this app's own cache folder named by
        // Constants.imageDir.
        String filePath = file.getAbsolutePath();
        String targetFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                Constants.imageDir), file.getName()).getAbsolutePath();
        // Uploads whatever path compressImage returns, not targetFile itself.
        String targetPath = BitmapUtil.compressImage(filePath, targetFile, 100);

        File fileCache = new File(targetPath);
        // The upload result comes back through update() as "uploadImage" or "uploadImageError".
        presenter.uploadImage(this, fileCache, url, false, type);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results go straight to doNext, which matches the request codes the handler
        // used.
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // Storage request: only the first grant result is checked before opening the gallery.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                selectPhoto();
            } else {
                // Permission Denied
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        }
        if (requestCode == 100) {
            // The camera needs both entries of TAKE_PHOTO_PERMISSIONS granted; the result indexes
            // follow that array's order.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                startCemara();
            } else {
                // If only one of the two is granted, the toast asks for the missing one: index 1
                // granted asks for camera permission, index 0 granted asks for storage.
                if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请前往设置->应用->素店开启拍照权限");
                } else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.show(this, "请前往设置->应用->素店开启SD卡读写权限");
                } else {
                    ToastUtil.show(this, "请前往设置->应用->素店开启拍照和SD卡读写权限");
                }
            }
        }
    }
}
