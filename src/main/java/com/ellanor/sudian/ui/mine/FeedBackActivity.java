/*
 * Collects a feedback report made of a required type tag, a text longer than four characters, an
 * optional contact and up to three uploaded images, then sends it through MinePresenter. initData
 * asks the presenter for the tag list. The presenter answers through update with a string key, and
 * update then rebuilds the tag row, adds an uploaded image tile or exits the activity after
 * submission. Images come from the camera or gallery through SelectPicPopupWindow and the Handler,
 * and they return in onActivityResult. They are then compressed and uploaded on an executor thread
 * while isUpImg blocks new picks. The submit button is enabled only while a tag is chosen and the
 * trimmed text is non-empty.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.CardTypeBean;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.widget.PredicateLayout;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindow;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class FeedBackActivity extends BaseLangActivity<MinePresenter> {
    @BindView(R.id.ll_images)
    LinearLayout llImages;
    @BindView(R.id.ll_taglist)
    LinearLayout ll_taglist;
    @BindView(R.id.pl_taglist)
    PredicateLayout pl_taglist;
    @BindView(R.id.iv_add_image)
    ImageView iv_add_image;
    @BindView(R.id.btn_feedback_submit)
    Button btn_feedback_submit;
    @BindView(R.id.feedback_content)
    EditText feedback_content;
    @BindView(R.id.etContact)
    EditText etContact;


    /**
     * Pixel sizes computed from dp in initView: margin is the 2dp gap around the delete icon,
     * width1 is the 80dp side of each square image tile, and width2 is both the 16dp tile margin
     * and the delete icon side.
     */
    private int margin;
    private int width1;
    private int width2;

    private ConfirmDialog overdialog;

    /**
     * ivCurrent is the tile last tapped and deletePath is its image URL; the shared confirm
     * dialog's OK handler reads both, so they must be set before showDialog.
     */
    private View ivCurrent;
    private String deletePath;
    /**
     * URLs of uploaded images in tile order; submit joins them with commas, and deletion removes
     * them by value.
     */
    private List<String> urlpaths;


    /**
     * Each code is used both as a Handler message code for the picker and as a
     * startActivityForResult request code, so onActivityResult matches on the same values.
     */
    private final int REQUESTCODE_TAKE = 100;
    private final int REQUESTCODE_PICK = 101;
    private final int CROP_PHOTO = 103;

    /**
     * File handed to the upload runnable, which reads this field when it runs, so the latest
     * assignment is the one uploaded.
     */
    private File imageCache;
    /**
     * Number of image tiles shown and also the index in llImages where the next tile is inserted;
     * reaching 3 hides the add button.
     */
    private int imageIndex = 0;
    /**
     * Camera output and crop target; startCemara sets it before launching the camera so
     * onActivityResult can read the photo back.
     */
    private Uri imageUri;

    /**
     * Set when compression starts and cleared when update reports success or error; while it is
     * set, addImage refuses to open the picker.
     */
    private boolean isUpImg;

    /**
     * Value of the selected tag; it stays null until the user taps a tag.
     */
    private String feedbackClass;

    @Override
    public int getLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        initTitleBar(true, "意见反馈");
        initLoading();
        // For example, 80dp on a screen with density 2.0 gives width1 = 160 px; the int cast
        // truncates any fraction.
        width1 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
        width2 = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        margin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        urlpaths = new ArrayList<>();

        // Re-evaluates the submit button after every edit so that it tracks both the text and the
        // chosen tag.
        feedback_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeButtonState();
            }
        });


    }

    /**
     * Disables submit and shows the faded background unless the trimmed text and the tag are both
     * non-empty; text made only of whitespace counts as empty.
     */
    public void changeButtonState() {
        String content = feedback_content.getText().toString().trim();
        if (BaseLangUtil.isEmpty(content) || BaseLangUtil.isEmpty(feedbackClass)) {
            btn_feedback_submit.setBackgroundResource(R.drawable.bg_rect_red_25dp_apl);
            btn_feedback_submit.setEnabled(false);
        } else {
            btn_feedback_submit.setBackgroundResource(R.drawable.bg_rect_red_25dp);
            btn_feedback_submit.setEnabled(true);
        }
    }

    @Override
    public void initData() {
        // The tag list arrives later in update under the key reqParCode.
        this.showWaitDialog();
        presenter.reqParCode(10);
    }

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this, MineModel.class);
    }

    @OnClick(R.id.iv_add_image)
    public void addImage() {
        // Only one upload runs at a time; a tap during an upload just shows a toast.
        if (this.isUpImg) {
            ToastUtil.show(this, "图片上传中，请稍后");
            return;
        }
        // Hides the soft keyboard before the picker popup opens at the bottom of the window.
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        }

        // The popup receives handler and both request codes; handler acts on messages whose what
        // field equals one of these codes.
        SelectPicPopupWindow pop = new SelectPicPopupWindow(FeedBackActivity.this, handler, REQUESTCODE_TAKE, REQUESTCODE_PICK);
        pop.showAtLocation(this.iv_add_image, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @OnClick(R.id.btn_feedback_submit)
    public void submit() {
        String content = feedback_content.getText().toString().trim();
        // The checks run in order (type, empty text, length), and each one stops with its own
        // toast; the button state alone does not enforce the length rule.
        if (BaseLangUtil.isEmpty(feedbackClass)) {
            ToastUtil.show(this, "请选择您要反馈的意见类型");
            return;
        }

        if (BaseLangUtil.isEmpty(content)) {
            ToastUtil.show(this, "请写下您的问题和建议哦");
            return;
        }
        // Length is measured on the trimmed text: "abcd" (4) is rejected and "abcde" (5) passes.
        if (content.length() <= 4) {
            ToastUtil.show(this, "问题和建议需要多于4个字");
            return;
        }

        // Joins the URLs with commas and no trailing comma: [a, b, c] gives "a,b,c", a single URL
        // gives just that URL, and an empty list gives an empty string.
        String imgUrlS = "";
        for (int i = 0; i < urlpaths.size(); i++) {
            if (i == urlpaths.size() - 1) {
                imgUrlS += urlpaths.get(i);
            } else {
                imgUrlS += urlpaths.get(i) + ",";
            }
        }

        // The contact is optional and is sent untrimmed.
        String contact = this.etContact.getText().toString();

        this.showWaitDialog();
        // On success update receives reqFeedBack and exits the activity.
        presenter.reqFeedBack(content, contact, imgUrlS, feedbackClass);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Dispatches on the string key the presenter reports; any other key is ignored.
        if ("uploadImage".equals(arg)) {
            // Only the tile creation is posted to the UI thread; isUpImg is cleared straight away,
            // possibly before the tile appears.
            this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String imageUrl = presenter.model.getUpImgUrl();
                    addImageView(imageUrl);
                }
            });
            this.isUpImg = false;
        } else if ("uploadImageError".equals(arg)) {
            // On upload failure no tile is added; clearing the flag lets the user pick again.
            this.isUpImg = false;
        } else if ("reqFeedBack".equals(arg)) {
            ActivityUtil.getInstance().exit(this);
        } else if ("reqParCode".equals(arg)) {
            List<CardTypeBean> cardTypeBeanList = ((MineModel) (this.presenter.model)).getCardTypeBeanList();
            // Passing -1 matches no index, so the first build highlights nothing and feedbackClass
            // stays unset; a null or empty list hides the whole tag section.
            if (cardTypeBeanList != null && cardTypeBeanList.size() > 0) {
                this.addTag(cardTypeBeanList, -1);
                this.ll_taglist.setVisibility(View.VISIBLE);
            } else {
                this.ll_taglist.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Rebuilds every tag view from scratch. The tag at index current is drawn as selected and its
     * value is stored in feedbackClass, so passing -1 selects none. Each view keeps its list index
     * as its view tag.
     */
    public void addTag(List<CardTypeBean> cardTypeBeanList, int current) {
        pl_taglist.removeAllViews();
        for (int i = 0; i < cardTypeBeanList.size(); i++) {
            final String tag = cardTypeBeanList.get(i).getValue();
            TextView tv_tag = new TextView(this);
            if (i == current) {
                feedbackClass = tag;
                tv_tag.setBackgroundResource(R.drawable.bg_rect_red_16dp);
                tv_tag.setTextColor(getResources().getColor(R.color.colorWhite));
            } else {
                tv_tag.setBackgroundResource(R.drawable.bg_tag_line_grey2);
                tv_tag.setTextColor(getResources().getColor(R.color.colorBlackText3));
            }
            tv_tag.setText(tag);
            tv_tag.setClickable(true);
            tv_tag.setTextSize(13);
            tv_tag.setTag(i);
            tv_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reloads the list from the model and rebuilds it with the tapped index, so
                    // tapping the third tag calls addTag(list, 2); the submit button is then
                    // refreshed because a tag is now chosen.
                    int index = (Integer) v.getTag();
                    List<CardTypeBean> cardTypeBeanList = ((MineModel) (presenter.model)).getCardTypeBeanList();
                    if (cardTypeBeanList != null && cardTypeBeanList.size() > 0) {
                        addTag(cardTypeBeanList, index);
                    }
                    changeButtonState();
                }
            });
            // Spacing is read from dimension resources on every pass, and the divider setters are
            // applied again for each tag with the same values.
            int padding_9 = (int) getResources().getDimension(R.dimen.padding9dp);
            int padding_15 = (int) getResources().getDimension(R.dimen.view_15dp);
            int padding_two = (int) getResources().getDimension(R.dimen.view_toview_two);
            int padding_7 = (int) getResources().getDimension(R.dimen.view_toview);
            pl_taglist.setDividerLine(padding_two);
            pl_taglist.setDividerCol(padding_7);
            tv_tag.setPadding(padding_15, padding_9, padding_15, padding_9);
            ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            tv_tag.setLayoutParams(lp);
            pl_taglist.addView(tv_tag);
        }
    }


    /**
     * Ignores results that are not RESULT_OK. Each branch resolves the image into imageCache and,
     * when that gives a file, shows the wait dialog and queues the upload.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUESTCODE_TAKE:// 调用相机拍照
                    try {
                        // The camera wrote its photo to the imageUri that startCemara set.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (imageCache != null) {
                        this.showWaitDialog();
                        ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                    }
                    break;
                case REQUESTCODE_PICK:// 直接从相册获取
                    try {
                        // A gallery result carries a content URI, which is turned into a file
                        // path, then a file URI that replaces imageUri, then a File; any exception
                        // stops this silently.
                        Uri temp = ImageUtil.getUri(data, getContentResolver());
                        if (temp != null) {

                            String filePath = BBCUtil.getFilePathFromContentUri(temp, getContentResolver());
                            File file = new File(filePath);
                            imageUri = FileUtil.file2Uri(this, file);
                            imageCache = FileUtil.getFileFromUri(this, imageUri);
                            if (imageCache != null) {
                                this.showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case CROP_PHOTO:
                    try {
                        // The crop activity wrote its output back to imageUri, the same URI it
                        // read from.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if (imageCache != null) {
                            this.showWaitDialog();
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
     * Runs on the shared executor, so compression and upload stay off the main thread.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imageCache, "3");
        }
    };

    private void uploadFileInThreadByOkHttp(String url, File file, String type) {
        isUpImg = true;
        // Compresses a copy into the app's own cache directory under Constants.imageDir with the
        // same file name, then uploads that copy; the presenter reports back through update as
        // uploadImage or uploadImageError.
        String filePath = BitmapUtil.compressImage(file.getAbsolutePath(), new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), file.getName()).getAbsolutePath(), 100);
        File f = new File(filePath);
        presenter.uploadImage(this, f, url, false, type);
    }

    /**
     * Handles the picker messages; when a permission is missing it only requests that permission
     * and launches nothing in this call.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE:
                    // 启动拍照程序
                    if (PermissionsCheckerUtil.lacksPermissions(FeedBackActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(FeedBackActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS,
                                REQUESTCODE_TAKE);
                    } else {
                        startCemara();
                    }

                    break;
                case REQUESTCODE_PICK:
                    if (PermissionsCheckerUtil.lacksPermissions(FeedBackActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(FeedBackActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS,
                                200);
                    } else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Launches the system crop action on imageUri with a 1:1 aspect and a 300x300
                    // output written back to imageUri; the result comes back to onActivityResult
                    // as CROP_PHOTO.
                    Intent intent1 = new Intent("com.android.camera.action.CROP");
                    intent1.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent1.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent1.setDataAndType(imageUri, "image/*");
                    intent1.putExtra("aspectX", 1);
                    intent1.putExtra("aspectY", 1);
                    intent1.putExtra("outputX", 300);
                    intent1.putExtra("outputY", 300);
                    intent1.putExtra("output", imageUri);
                    startActivityForResult(intent1, CROP_PHOTO);
                    break;
            }
        }
    };


    //开启照相机的
    private void startCemara() {
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The URI is stored in the field before launch because the photo is written there, not
            // returned in the result intent; if anything throws, no camera opens and nothing is
            // shown.
            imageUri = PicSelUtil.getImageCacheUri(this, PicSelUtil.CACHE_FILE_NAME[0]);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUESTCODE_TAKE);
        } catch (Exception e) {
        }
    }


    private void selectPhoto() {
        try {
            // Opens the system picker on external media images; exceptions are swallowed, so a
            // failure opens nothing.
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUESTCODE_PICK);
        } catch (Exception e) {
        }
    }


    /**
     * Records the URL and inserts an 80dp tile at position imageIndex, with the image stretched to
     * fill it and a 16dp delete icon at the top right. Tapping anywhere on the tile, not only the
     * icon, opens the delete confirmation.
     */
    private void addImageView(final String imagePath) {
        urlpaths.add(imagePath);
        final RelativeLayout layout = new RelativeLayout(this);
        LinearLayout.LayoutParams paramsp = new LinearLayout.LayoutParams(width1, width1);
        paramsp.setMargins(width2, width2, 0, width2);
        layout.setLayoutParams(paramsp);

        ImageView iv_image = new ImageView(this);
        iv_image.setScaleType(ImageView.ScaleType.FIT_XY);
        ImageLoadUtils.doLoadImageUrl(iv_image, imagePath);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        iv_image.setLayoutParams(params);

        ImageView iv_delete = new ImageView(this);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                width2, width2);
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        param.setMargins(margin, margin, margin, margin);
        iv_delete.setLayoutParams(param);
        iv_delete.setImageResource(R.mipmap.iv_delete);


        layout.setTag(imageIndex);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ivCurrent = v;
                deleteImage(imagePath);
            }
        });
        layout.addView(iv_image);
        layout.addView(iv_delete);
        llImages.addView(layout, imageIndex);
        imageIndex++;
        // The add button is hidden after the third tile, once imageIndex has gone 0, 1, 2, 3.
        if (imageIndex == 3) {
            iv_add_image.setVisibility(View.GONE);
        }
    }

    private void deleteImage(final String imagePath) {
        // the dialog is reused, so the path to remove is kept outside of it
        deletePath = imagePath;
        if (overdialog == null) {
            // The dialog is created once, and its OK handler acts on the deletePath and ivCurrent
            // set for the current tap. It removes the first URL equal to deletePath and the tile
            // view, lowers imageIndex by one and shows the add button again because fewer than
            // three tiles remain.
            overdialog = new ConfirmDialog(this, "确定要删除照片吗？", new ConfirmOKI() {
                @Override
                public void executeOk() {
                    ToastUtil.show(FeedBackActivity.this, "删除成功");
                    urlpaths.remove(deletePath);
                    llImages.removeView(ivCurrent);
                    imageIndex--;
                    iv_add_image.setVisibility(View.VISIBLE);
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
