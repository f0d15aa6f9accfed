/*
 * Collects a real name, an ID number and up to two ID-card photos, then saves them as a new
 * authentication or as an update of the record passed in through the intent. Tapping a photo slot
 * opens a picker popup whose handler checks permissions before starting the camera or gallery. The
 * result reaches onActivityResult, which compresses and uploads the file on a worker thread
 * through the presenter. The presenter reports back through update() with a tag string: flag, set
 * when the slot was tapped, decides which slot receives the uploaded URL, and isUpImg refuses a
 * new pick while an upload is running. Saving joins the two URLs as "front,back", and when
 * selectAuth is set the saved record is returned to the caller.
 */
package com.ellanor.sudian.ui.mine;

import android.app.Activity;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.example.test.andlang.widget.editview.CleanableEditText;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindow;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;

import java.io.File;
import java.util.List;
import java.util.Observable;

/**
 * 添加/修改实名认证(报关身份)：姓名、身份证号、身份证正反面照片
 * isFirst：第一个认证；selectAuth：保存后把这条认证返回(userAccount)；userAccount：修改已有的认证
 */
public class AuthActivity extends BaseLangActivity<MinePresenter> {

    @BindView(R.id.et_real_name)
    CleanableEditText et_real_name;
    @BindView(R.id.et_idcard)
    CleanableEditText et_idcard;
    @BindView(R.id.iv_idcard_1)
    ImageView iv_idcard_1;
    @BindView(R.id.iv_idcard_2)
    ImageView iv_idcard_2;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.ll_yrz_tip)
    LinearLayout ll_yrz_tip;
    @BindView(R.id.tv_cardtip)
    TextView tv_cardtip;
    @BindView(R.id.tv_lxkf)
    TextView tv_lxkf;
    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    //请求码
    private final int REQUESTCODE_TAKE = 100;
    /**
     * Both request codes are passed to SelectPicPopupWindow and come back as Message.what in
     * handler. REQUESTCODE_TAKE is also reused as the camera permission request code, while the
     * gallery permission request uses 200.
     */
    private final int REQUESTCODE_PICK = 101;

    //身份证
    private static final String TYPE_SHENFENZHENG = "1";

    /**
     * Only forwarded to reqAddAuth; an update ignores it.
     */
    private boolean isFirst;
    /**
     * When true, the saved record is put into the result intent under "userAccount" so the caller
     * can use it directly.
     */
    private boolean selectAuth;
    /**
     * Non-null switches reqSave to an update keyed by its id, and initData prefills the form from
     * it.
     */
    private UserAccount userAccount;//修改时传入的认证

    //图片上传
    private File imageCache;
    /**
     * The camera writes the photo to this URI, so it is stored before launch and read back in
     * onActivityResult.
     */
    private Uri imageUri;
    /**
     * Stays 0 until a slot is tapped, and an upload result with flag 0 fills neither slot.
     */
    private int flag;//1:正面 2:反面
    private boolean isUpImg;
    /**
     * Remote URLs of the front and back photos; null means the slot is empty, and reqSave joins
     * whatever is set.
     */
    private String image1, image2;

    @Override
    public int getLayoutId() {
        return R.layout.activity_auth;
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @Override
    public void initView() {
        // The title bar's right-hand button runs reqSave, whose double-click guard is keyed to
        // R.id.lang_tv_right.
        initTitleBar(true, "实名认证", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reqSave();
            }
        });
        initLoading();
        tv_cardtip.setText("请上传身份证正反面照片，信息仅用于跨境商品清关");
        // Delete icons stay hidden until a slot holds an image, either prefilled in initData or
        // uploaded in update.
        iv_delete1.setVisibility(View.GONE);
        iv_delete2.setVisibility(View.GONE);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        isFirst = intent.getBooleanExtra("isFirst", false);
        selectAuth = intent.getBooleanExtra("selectAuth", false);
        userAccount = (UserAccount) intent.getSerializableExtra("userAccount");
        if (userAccount != null) {
            //已认证的信息
            ll_yrz_tip.setVisibility(View.VISIBLE);
            et_real_name.setText(userAccount.getRealName());
            et_idcard.setText(userAccount.getCardNo());
            String credentialsUrl = userAccount.getCredentialsUrl();
            if (!BBCUtil.isEmpty(credentialsUrl)) {
                // Example: "a,b" gives front a and back b; ",b" is first cut to "b", which yields
                // one entry that goes to the front slot.
                if (credentialsUrl.startsWith(",")) {
                    credentialsUrl = credentialsUrl.substring(1);
                }
                String[] urls = credentialsUrl.split(",");
                // A slot is filled, and its delete icon shown, only when its entry is non-empty.
                if (urls.length > 0 && !BBCUtil.isEmpty(urls[0])) {
                    image1 = urls[0];
                    ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                    iv_delete1.setVisibility(View.VISIBLE);
                }
                if (urls.length > 1 && !BBCUtil.isEmpty(urls[1])) {
                    image2 = urls[1];
                    ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                    iv_delete2.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ll_yrz_tip.setVisibility(View.GONE);
        }
        //结算页进来时说明为什么要实名
        if (intent.getBooleanExtra("showDialog", false)) {
            // Both callbacks do nothing, and with the cancel button hidden this is a single-button
            // notice.
            ConfirmDialog dialog = new ConfirmDialog(this, "根据海关要求，购买跨境商品需要提供订购人的实名信息，您的信息仅用于清关", "我知道了", "", new ConfirmOKI() {
                @Override
                public void executeOk() {

                }

                @Override
                public void executeCancel() {

                }
            });
            dialog.hiddenCancelBtn();
        }
    }

    @OnClick(R.id.tv_lxkf)
    public void goLXKF() {
        SDJumpUtil.goZXKF(this);
    }

    @OnClick({R.id.iv_idcard_1, R.id.iv_delete1, R.id.iv_idcard_2, R.id.iv_delete2})
    public void onClick(View view) {
        //点击时关闭键盘
        InputMethodManager manager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
        switch (view.getId()) {
            case R.id.iv_delete1:
                image1 = null;
                // Clearing the URL means reqSave leaves this photo out of the saved credential
                // string.
                iv_idcard_1.setImageResource(0);
                iv_delete1.setVisibility(View.GONE);
                break;
            case R.id.iv_delete2:
                image2 = null;
                iv_idcard_2.setImageResource(0);
                iv_delete2.setVisibility(View.GONE);
                break;
            case R.id.iv_idcard_1:
            case R.id.iv_idcard_2:
                // While an upload runs, a new pick is refused so flag cannot change before
                // update() reads it to place the result.
                if (isUpImg) {
                    ToastUtil.show(this, "图片上传中，请稍后");
                    return;
                }
                // Recorded here and read later in update() to place the uploaded URL.
                flag = view.getId() == R.id.iv_idcard_1 ? 1 : 2;
                // The popup reports the choice through handler using these two codes; it is
                // anchored to iv_idcard_1 only for a window token, since it is shown at the
                // bottom.
                SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
                selectPicPopupWindow.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    public void reqSave() {
        // Repeated taps within the guard's window show a tip and send nothing.
        if (ButtonUtil.isFastDoubleClick(R.id.lang_tv_right)) {
            ToastUtil.show(this, R.string.tip_btn_fast);
            return;
        }
        String realName = et_real_name.getText().toString().trim();
        String cardNo = et_idcard.getText().toString().trim();
        if (BBCUtil.isEmpty(realName)) {
            ToastUtil.show(this, "请输入您的真实姓名");
            return;
        }
        // Names must have at least two characters after trimming.
        if (realName.length() < 2) {
            ToastUtil.show(this, "真实姓名不能少于两个字");
            return;
        }
        //证件照为"正面,反面"
        String credentialsUrl = BBCUtil.getString(image1);
        // Example: image1 "a" and image2 "b" give "a,b"; with image2 empty the value is just the
        // front part.
        if (!BBCUtil.isEmpty(image2)) {
            credentialsUrl = credentialsUrl + "," + image2;
        }
        // The reply comes back as an update() tag: "reqUpdateAuth" when editing an existing
        // record, "reqAddAuth" otherwise.
        showWaitDialog();
        if (userAccount != null) {
            presenter.reqUpdateAuth(userAccount.getId(), realName, cardNo, credentialsUrl);
        } else {
            presenter.reqAddAuth(realName, cardNo, credentialsUrl, false, TYPE_SHENFENZHENG, isFirst);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("uploadImage".equals(arg)) {
            // The model keeps the last uploaded URL; it is read on the notifying thread and only
            // the view work is posted to the UI thread.
            final String imageUrl = presenter.model.getUpImgUrl();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (flag == 1) {
                        image1 = imageUrl;
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                        iv_delete1.setVisibility(View.VISIBLE);
                    } else if (flag == 2) {
                        image2 = imageUrl;
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                        iv_delete2.setVisibility(View.VISIBLE);
                    }
                }
            });
            // Reset immediately after posting, so a new pick is allowed again, even before the
            // posted slot update has run.
            isUpImg = false;
        } else if ("uploadImageError".equals(arg)) {
            isUpImg = false;
        } else if ("reqAddAuth".equals(arg)) {
            ToastUtil.show(this, "保存成功");
            // Adding returns no record, so the list is fetched again and the new entry is found by
            // card number under the "reqAuthList" tag.
            if (selectAuth) {
                //取回新加的这条认证返回给选择页
                showWaitDialog();
                presenter.reqAuthList();
            } else {
                ActivityUtil.getInstance().exitResult(this, getIntent(), RESULT_OK);
            }
        } else if ("reqAuthList".equals(arg)) {
            String cardNo = et_idcard.getText().toString().trim();
            List<UserAccount> authList = presenter.model.getAuthList();
            if (authList != null) {
                for (UserAccount item : authList) {
                    // The first entry whose card number matches the trimmed input field is
                    // returned; any later duplicates are ignored.
                    if (cardNo.equals(item.getCardNo())) {
                        Intent intent = getIntent();
                        intent.putExtra("userAccount", item);
                        ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
                        return;
                    }
                }
            }
            //没取到这条认证就不带结果返回
            goBack();
        } else if ("reqUpdateAuth".equals(arg)) {
            ToastUtil.show(this, "保存成功");
            // Only name and card number are copied onto the local record before it is handed back.
            userAccount.setRealName(et_real_name.getText().toString().trim());
            userAccount.setCardNo(et_idcard.getText().toString().trim());
            Intent intent = getIntent();
            if (selectAuth) {
                intent.putExtra("userAccount", userAccount);
            }
            ActivityUtil.getInstance().exitResult(this, intent, RESULT_OK);
        }
    }

    /**
     * Opens the gallery once storage permission is held. If no app handles the intent, the
     * exception is caught and nothing happens.
     */
    private void selectPhoto() {
        try {
            Intent photo = new Intent(Intent.ACTION_PICK, null);
            photo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(photo, REQUESTCODE_PICK);
        } catch (Exception e) {

        }
    }

    /**
     * Opens the camera once camera and storage permissions are held, writing the photo to a cache
     * URI.
     */
    private void startCemara() {
        try {
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(camera, REQUESTCODE_TAKE);
        } catch (Exception e) {

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or capture leaves the current images untouched.
        if (resultCode != RESULT_OK) {
            return;
        }
        try {
            if (requestCode == REQUESTCODE_TAKE) {
                // Camera results carry the photo at the URI stored before launch, not in data.
                imageCache = FileUtil.getFileFromUri(this, imageUri);
            } else if (requestCode == REQUESTCODE_PICK) {
                Uri selectedImage = ImageUtil.getUri(data, getContentResolver());
                if (selectedImage == null) {
                    return;
                }
                // The gallery's content URI is turned into a file path, then into a URI and a
                // File, so both sources end as a local file.
                String filePath = BBCUtil.getFilePathFromContentUri(selectedImage, getContentResolver());
                imageUri = FileUtil.file2Uri(this, new File(filePath));
                imageCache = FileUtil.getFileFromUri(this, imageUri);
            } else {
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // Only a resolved file is uploaded, off the main thread, with the wait dialog shown until
        // the result arrives.
        if (imageCache != null) {
            showWaitDialog();
            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
        }
    }

    /**
     * 压缩后上传图片
     */
    private void uploadFileInThreadByOkHttp(String url, File file, String type) {
        // Set on the worker thread and cleared in update() on either the "uploadImage" or the
        // "uploadImageError" tag.
        isUpImg = true;
        String targetFile = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                Constants.imageDir), file.getName()).getAbsolutePath();
        // Writes a compressed copy under the image cache directory with the same file name, so the
        // original file is not changed.
        String targetPath = BitmapUtil.compressImage(file.getAbsolutePath(), targetFile, 100);
        presenter.uploadImage(this, new File(targetPath), url, false, type);
    }

    /**
     * Uploads whatever imageCache holds when the runnable runs.
     */
    private Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imageCache, "2");
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An interrupted permission request delivers empty arrays, so there is nothing to act on.
        if (grantResults.length == 0) {
            return;
        }
        // For the gallery code only the first result is checked; for the camera code every
        // requested permission must be granted.
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this, "请开启SD卡读写权限");
            }
        } else if (requestCode == REQUESTCODE_TAKE) {
            boolean granted = true;
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                startCemara();
            } else {
                ToastUtil.show(this, "请前往设置->应用->素店开启拍照和SD卡读写权限");
            }
        }
    }

    /**
     * 选图弹窗发来的消息：what为拍照或相册的请求码
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // If a permission is missing, it is requested with the matching code so
            // onRequestPermissionsResult resumes the same action; otherwise the action starts at
            // once.
            switch (msg.what) {
                case REQUESTCODE_TAKE:
                    if (PermissionsCheckerUtil.lacksPermissions(AuthActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(AuthActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK:
                    if (PermissionsCheckerUtil.lacksPermissions(AuthActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(AuthActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    } else {
                        selectPhoto();
                    }
                    break;
            }
        }
    };
}
