/*
 * Lets the user view or submit real-name verification for the account: a card type, a real name, a
 * card number, optionally a withdrawal account, and one or two uploaded certificate photos. On
 * start the presenter fetches the current detail, and update() receives every presenter result by
 * its string key, then switches the screen into a read-only view or an editable form. Photo taps
 * open a popup that messages the Handler, which checks permissions and launches the camera,
 * gallery or crop. Each returned image is compressed and uploaded on an executor thread, and its
 * URL is stored in the slot chosen by flag. Saving validates the input, then sends either a
 * withdrawal submission built from the intent's params map or a plain add-auth request.
 */
package com.ellanor.sudian.ui.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.ellanor.sudian.model.api.CardTypeBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.MineModel;
import com.ellanor.sudian.myinterface.Confirm2OKI;
import com.ellanor.sudian.myinterface.ConfirmOKI;
import com.ellanor.sudian.myinterface.WheelCommonI;
import com.ellanor.sudian.presenter.MinePresenter;
import com.ellanor.sudian.ui.web.WebViewActivity;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindow;
import com.ellanor.sudian.ui.widget.WheelCommon;
import com.ellanor.sudian.ui.widget.dialog.AuthTipDialog;
import com.ellanor.sudian.ui.widget.dialog.ConfirmDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * 账户实名信息
 */
public class AAuthActivity extends BaseLangActivity<MinePresenter> {

    /**
     * Set in update() on "reqAuthDetail" when the model holds a UserAccount; while true, card-type
     * selection and photo taps return early and changeType() hides the save button.
     */
    private boolean isAuth;

    @Override
    public void initView() {
        initLoading();
        // The right-hand button saves. initData() sets the title bar again with the same action,
        // labelled for submission, when a params map was passed in.
        initTitleBar(true, "账户实名认证", "保存", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reqSave();
            }
        });
        //计算图片的宽度
        space = (int) (3 * getResources().getDimension(R.dimen.upload_certificates_tab_margin));
        // Two photos sit side by side with three margins around them, so each gets half of what is
        // left. For example, a 1080 px display and a 30 px margin give space 90 and imageW 495,
        // and the height 495 * 84 / 133 truncates to 312.
        imageW = (BBCUtil.getDisplayWidth(AAuthActivity.this) - space)/2;
        // One LayoutParams instance is shared by both photo views, so both always get the same
        // size.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(imageW, (int) (imageW * 84.0 / 133));
        layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
        iv_idcard_1.setLayoutParams(layoutParams1);
        iv_idcard_2.setLayoutParams(layoutParams1);

        //咨询客服
        tv_lxkf.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tv_lxkf.getPaint().setAntiAlias(true);

        // Starts the form on the ID-card type, whose value is the initial selectCardType "1", so
        // two photo slots show until the user picks another type.
        CardTypeBean cardTypeBean = new CardTypeBean();
        cardTypeBean.setValue(selectCardType);
        cardTypeBean.setName("身份证");
        changeType(cardTypeBean);
    }

    //选择证件类型的弹框
    private WheelCommon wheelCommon;
    /**
     * Filled on each "reqParCode" result. Its order matches the names given to the wheel, so the
     * wheel's index maps straight back to a bean.
     */
    private List<CardTypeBean> cardTypeBeanList;

    @BindView(R.id.et_real_name)
    CleanableEditText et_real_name;
    @BindView(R.id.et_idcard)
    CleanableEditText et_idcard;
    @BindView(R.id.et_zfb)
    CleanableEditText et_zfb;
    @BindView(R.id.iv_idcard_1)
    ImageView iv_idcard_1;
    @BindView(R.id.iv_idcard_2)
    ImageView iv_idcard_2;
    @BindView(R.id.iv_delete1)
    ImageView iv_delete1;
    @BindView(R.id.iv_delete2)
    ImageView iv_delete2;
    @BindView(R.id.tv_lxkf)
    TextView tv_lxkf;
    @BindView(R.id.tv_idcard22)
    TextView tv_idcard22;
    @BindView(R.id.tv_cardtip)
    TextView tv_cardtip;
    @BindView(R.id.view_idcard2)
    View view_idcard2;
    @BindView(R.id.view_idcard22)
    View view_idcard22;
    @BindView(R.id.rl_idcard2)
    RelativeLayout rl_idcard2;

    @BindView(R.id.et_real_type)
    TextView et_real_type;
    //提示
    @BindView(R.id.iv_bottom_tip)
    ImageView iv_bottom_tip;
    @BindView(R.id.tv_top_tip)
    TextView tv_top_tip;
    @BindView(R.id.tv_bottom_tip)
    TextView tv_bottom_tip;
    @BindView(R.id.ll_yrz_tip)
    LinearLayout ll_yrz_tip;

    @BindView(R.id.lang_tv_right)
    TextView lang_tv_right;

    private int space;
    private int imageW;

    //请求码
    private final int REQUESTCODE_TAKE = 100;
    private final int REQUESTCODE_PICK = 101;
    private final int CROP_PHOTO = 103;

    //图片上传
    private File imageCache;
    /**
     * Points at the camera output or the converted gallery file, and is read back in
     * onActivityResult and by the crop intent.
     */
    private Uri imageUri;
    private String credentialsUrl;
    /**
     * Either 1 or 2, set just before the picture popup opens; the next "uploadImage" result is
     * stored in image1 or image2 to match.
     */
    private int flag;

    //拼接的图片地址
    private String image1,image2;

    /**
     * Read from the intent with a default of 2. The value 1 shows the et_zfb field and makes it
     * required in checkInput().
     */
    private int drawType;
    private boolean needGoGift;
    /**
     * A serializable map from the intent. When it is non-null, saving submits through
     * insertUserIdcardAndWxDraw and adds its fields to this same map.
     */
    private Map<String,Object> params;

    @Override
    public void initPresenter() {
        presenter = new MinePresenter(this,MineModel.class);
    }

    //身份证需上传两张证件照，其他证件一张
    public static final String TYPE_SHENFENZHENG = "1";
    /**
     * Holds the value of the chosen CardTypeBean as a string, and is compared against
     * TYPE_SHENFENZHENG to decide whether one or two photos are needed.
     */
    private String selectCardType = TYPE_SHENFENZHENG;

    @Override
    public void initData() {
        cardTypeBeanList = new ArrayList<>();
        showWaitDialog();
        params = (Map<String, Object>) getIntent().getSerializableExtra("params");
        // The extra is read before the visibility check below, so the payment field is shown or
        // hidden to match drawType.
        drawType = getIntent().getIntExtra("drawType",2);
        needGoGift = getIntent().getBooleanExtra("needGoGift",false);
        if(params != null){
            initTitleBar(true, "账户实名认证", "提交", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    reqSave();
                }
            });
        }
        if(drawType == 1){
            et_zfb.setVisibility(View.VISIBLE);
        }else{
            et_zfb.setVisibility(View.GONE);
        }
        // Its reply arrives in update() as "reqAuthDetail" or "reqAuthDetailError", and that reply
        // decides whether the form stays editable.
        presenter.reqAuthDetail();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_aauth;
    }

    @OnClick(R.id.tv_cardtip)
    public void selectCardType(){
        if(isAuth)
            return;
        //选择证件类型
        if(wheelCommon == null){
            showWaitDialog();
            presenter.reqParCode(7);
        }else{
            wheelCommon.showDialog();
        }
    }

    @OnClick(R.id.tv_lxkf)
    public void goLXKF() {
        SDJumpUtil.goZXKF(this);
    }

    @OnClick({R.id.iv_idcard_1, R.id.iv_delete1, R.id.iv_idcard_2, R.id.iv_delete2})
    public void onClick(View view) {
        if(isAuth)
            return;
        //点击时关闭键盘
        InputMethodManager manager = ((InputMethodManager) this
                .getSystemService(Activity.INPUT_METHOD_SERVICE));
        if (manager != null)
            manager.hideSoftInputFromWindow(this
                            .getWindow().getDecorView().getWindowToken()
                    , 0);
        switch (view.getId()) {
            case R.id.iv_idcard_1:
            case R.id.iv_delete1:
                if (isUpImg) {
                    ToastUtil.show(AAuthActivity.this, "图片上传中，请稍后");
                    return;
                }
                flag = 1;
                SelectPicPopupWindow selectPicPopupWindow = new SelectPicPopupWindow(this,handler,REQUESTCODE_TAKE,REQUESTCODE_PICK);
                selectPicPopupWindow.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.iv_delete2:
            case R.id.iv_idcard_2:
                if (isUpImg) {
                    ToastUtil.show(AAuthActivity.this, "图片上传中，请稍后");
                    return;
                }
                flag = 2;
                SelectPicPopupWindow selectPicPopupWindow2 = new SelectPicPopupWindow(this,handler,REQUESTCODE_TAKE,REQUESTCODE_PICK);
                selectPicPopupWindow2.showAtLocation(iv_idcard_1, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                break;
        }
    }

    /**
     * The ID-card type shows the second photo row, its labels and the bottom tip. Every other type
     * hides them and clears any input filters on the name and number fields. When isAuth is set,
     * the save button is hidden and the verified banner and bottom tip are shown whatever the
     * type.
     */
    public void changeType(CardTypeBean cardTypeBean){
        selectCardType = cardTypeBean.getValue();
        iv_bottom_tip.setVisibility(View.GONE);
        if(TYPE_SHENFENZHENG.equals(cardTypeBean.getValue())){
            tv_top_tip.setText("您添加的实名认证信息仅用于账户安全认证以及跨境商品清关。");
            view_idcard2.setVisibility(View.VISIBLE);
            rl_idcard2.setVisibility(View.VISIBLE);
            view_idcard22.setVisibility(View.VISIBLE);
            tv_idcard22.setVisibility(View.VISIBLE);
            tv_bottom_tip.setVisibility(View.VISIBLE);
            iv_bottom_tip.setVisibility(View.VISIBLE);
        }else{
            et_real_name.setFilters(new InputFilter[0]);
            et_idcard.setFilters(new InputFilter[0]);
            tv_top_tip.setText("您添加的实名认证信息仅用于账户安全认证。");
            view_idcard2.setVisibility(View.GONE);
            rl_idcard2.setVisibility(View.GONE);
            view_idcard22.setVisibility(View.GONE);
            tv_idcard22.setVisibility(View.GONE);
            tv_bottom_tip.setVisibility(View.GONE);
        }
        // Shows the card type's display name in the type field.
        et_real_type.setText(cardTypeBean.getName());

        if(isAuth){
            lang_tv_right.setVisibility(View.GONE);
            ll_yrz_tip.setVisibility(View.VISIBLE);
            iv_bottom_tip.setVisibility(View.VISIBLE);
        }else{
            lang_tv_right.setVisibility(View.VISIBLE);
            ll_yrz_tip.setVisibility(View.GONE);
        }
    }

    /**
     * When ButtonUtil reports a repeated tap too soon, this only shows a toast and returns, so one
     * tap sends one request.
     */
    public void reqSave() {
        if (ButtonUtil.isFastDoubleClick(2131297061)) {
            ToastUtil.show(AAuthActivity.this, R.string.tip_btn_fast);
            return;
        }
        // Nothing is sent unless checkInput() passes, and that check already requires both photos
        // for an ID card and one for any other type.
        if (checkInput()) {
            String idcardCode = et_idcard.getText().toString().trim();
            String userName = et_real_name.getText().toString().trim();
            //身份证需上传两张证件照，其他证件一张
            credentialsUrl = "";
            if(TYPE_SHENFENZHENG.equals(selectCardType)){//身份证
                if(!BBCUtil.isEmpty(image1) && !BBCUtil.isEmpty(image2))
                    credentialsUrl = image1 + "," +image2;
            }else{
                if(!BBCUtil.isEmpty(image1)){
                    credentialsUrl = image1;
                }
            }
            showWaitDialog();
            // The withdrawal path writes the form values into the shared params map, with ifFirst
            // true and ifGiveUp false. Its reply is handled under "insertUserIdcardAndWxDraw".
            if(params != null){
                params.put("cardNo",et_idcard.getText().toString().trim());
                // The withdrawal request sends selectCardType, the same as the plain save path.
                params.put("cardType",selectCardType);
                params.put("credentialsUrl",credentialsUrl);
                params.put("ifFirst", true);
                params.put("ifGiveUp", false);
                params.put("realName",et_real_name.getText().toString().trim());
                if(drawType == 1)
                    params.put("alipayAccount",et_zfb.getText().toString().trim());
                ((MinePresenter)presenter).insertUserIdcardAndWxDraw(params);
            }else{
                // The plain path's reply, "reqAddAuth", closes the screen with result -1, the
                // value of Activity.RESULT_OK.
                presenter.reqAddAuth(userName, idcardCode, credentialsUrl, false, selectCardType,true);
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqAuthDetail".equals(arg)) {
            UserAccount userAccount = ((MinePresenter)presenter).model.getUserAccount();
            // Any non-null account counts as already verified.
            if(userAccount != null)
                isAuth = true;
            else
                isAuth = false;
            // With no verification yet, a tip dialog is shown. Cancelling it exits the screen,
            // while confirming does nothing, so the empty form stays open.
            if(!isAuth){
                new AuthTipDialog(AAuthActivity.this, new Confirm2OKI() {
                    @Override
                    public void executeOk() {

                    }

                    @Override
                    public void cancel() {
                        ActivityUtil.getInstance().exit(AAuthActivity.this);
                    }
                });
                return;
            }else{
                CardTypeBean cardTypeBean = new CardTypeBean();
                // The card type is numeric on the account and is turned into its string form, so 1
                // becomes "1" and matches TYPE_SHENFENZHENG.
                cardTypeBean.setValue(userAccount.getCardType() + "");
                cardTypeBean.setName(userAccount.getCardTypeName());
                changeType(cardTypeBean);
                et_real_name.setText(userAccount.getRealName());
                et_real_name.hiddenRightDraw();
                et_real_name.setEnabled(false);
                et_real_name.mRightDrawable = null;

                // Numbers longer than 7 characters are masked to their first 3 and last 4
                // characters around ten asterisks, so "12345678" shows as "123**********5678".
                // Shorter numbers are shown in full.
                if(userAccount.getCardNo().length() > 7){
                    String cardNoTmp = userAccount.getCardNo().substring(0,3)+  "**********" + userAccount.getCardNo().substring(userAccount.getCardNo().length() - 4);
                    et_idcard.setText(cardNoTmp);
                }else
                    et_idcard.setText(userAccount.getCardNo());
                et_idcard.hiddenRightDraw();
                et_idcard.setEnabled(false);
                // A leading comma is dropped before splitting, so ",a,b" yields ["a", "b"]. An ID
                // card loads photos only when at least two URLs exist, and the delete icons are
                // hidden because the form is read-only.
                if(!BBCUtil.isEmpty(userAccount.getCredentialsUrl())){
                    String credentialsUrlTmp = userAccount.getCredentialsUrl();
                    if(credentialsUrlTmp.startsWith(","))
                        credentialsUrlTmp = credentialsUrlTmp.substring(1);
                    String[] urls = credentialsUrlTmp.split(",");
                    if (TYPE_SHENFENZHENG.equals(userAccount.getCardType() + "")) {
                        if (urls.length >= 2) {
                            image1 = urls[0];
                            image2 = urls[1];
                            ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                            ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                            iv_delete1.setVisibility(View.GONE);
                            iv_delete2.setVisibility(View.GONE);
                        }
                    } else {
                        if (urls.length >= 1) {
                            image1 = urls[0];
                            ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                            iv_delete1.setVisibility(View.GONE);
                        }
                    }
                }
                return;
            }
        } else if ("reqAuthDetailError".equals(arg)) {
            new AuthTipDialog(AAuthActivity.this, new Confirm2OKI() {
                @Override
                public void executeOk() {

                }

                @Override
                public void cancel() {
                    ActivityUtil.getInstance().exit(AAuthActivity.this);
                }
            });
            return;
        } else if ("uploadImage".equals(arg)) {
            // Both slots post their view changes with runOnUiThread, so they run on the UI thread
            // whichever thread delivers this result.
            String imageUrl = ((MinePresenter)presenter).model.getUpImgUrl();
            if (flag == 1) {
                image1 = imageUrl;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_1, image1);
                        iv_delete1.setVisibility(View.VISIBLE);
                    }
                });
            } else if (flag == 2) {
                image2 = imageUrl;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ImageLoadUtils.doLoadImageUrl(iv_idcard_2, image2);
                        iv_delete2.setVisibility(View.VISIBLE);
                    }
                });
            }
            // Clearing the busy mark on success and on error lets the photo taps work again.
            isUpImg = false;
        } else if ("uploadImageError".equals(arg)) {
            isUpImg = false;
        } else if ("reqAddAuth".equals(arg)) {
            ActivityUtil.getInstance().exitResult(AAuthActivity.this,null,-1);
        }else if("reqParCode".equals(arg)){
            // The list is cleared before refilling so repeated requests do not stack duplicates.
            cardTypeBeanList.clear();
            cardTypeBeanList.addAll(((MineModel)((MinePresenter)presenter).model).getCardTypeBeanList());
            if(cardTypeBeanList.size() > 0){
                String[] selectCardTypeBeans = new String[cardTypeBeanList.size()];
                for(int i = 0;i < cardTypeBeanList.size();i ++){
                    selectCardTypeBeans[i] = cardTypeBeanList.get(i).getName();
                }
                wheelCommon = new WheelCommon(AAuthActivity.this,selectCardTypeBeans,new WheelCommonI() {
                    @Override
                    public void selectStr(String index) {
                        // The wheel reports the chosen position as a string. The size check skips
                        // out-of-range positions, and picking a type different from the current
                        // one clears the name and number.
                        int typeIndex = Integer.parseInt(index);
                        if(cardTypeBeanList.size() > typeIndex){
                            CardTypeBean cardTypeBean = cardTypeBeanList.get(typeIndex);
                            if(!selectCardType.equals(cardTypeBean.getValue())){
                                et_real_name.setText("");
                                et_idcard.setText("");
                            }
                            changeType(cardTypeBean);
                        }
                    }
                });
                wheelCommon.showDialog();
            }
        }else if("insertUserIdcardAndWxDraw".equals(arg)){
            // A non-empty error message means the withdrawal failed. Choosing to give up resends
            // the same params map with ifGiveUp set to true, and its reply comes back through this
            // same branch.
            if(((MinePresenter)presenter).model.getInfo() != null
                    && !BBCUtil.isEmpty(((MinePresenter)presenter).model.getInfo().getErrorMsg())){
                new ConfirmDialog(AAuthActivity.this,
                        ((MinePresenter)presenter).model.getInfo().getErrorMsg(),
                        "重新提交", "放弃提现", new ConfirmOKI() {
                    @Override
                    public void executeOk() { }
                    @Override
                    public void executeCancel() {
                        params.put("ifGiveUp",true);
                        showWaitDialog();
                        ((MinePresenter)presenter).insertUserIdcardAndWxDraw(params);
                    }
                }).setDialogTitle("提现失败");
            }else{
                // On success, needGoGift opens the gift page; otherwise the screen closes with
                // result -1.
                if(needGoGift)
                    giveUp();
                else
                    ActivityUtil.getInstance().exitResult(AAuthActivity.this,null,-1);
            }
        }
    }

    /**
     * 跳转新人礼专享区
     */
    private void giveUp(){
        // Opens the gift area in WebViewActivity at a page under Constants.H5HOST, passing
        // backTarget 1.
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("url",Constants.H5HOST + "/#/share/newUserGift?gotype=100&title=" + "新人礼专享区");
        intent.putExtra("backTarget",1);
        ActivityUtil.getInstance().start(this,intent);
    }

    /**
     * Opens a picker over external-storage images, and the result arrives as REQUESTCODE_PICK. Any
     * exception is swallowed, so a missing picker just does nothing.
     */
    private void selectPhoto() {
        try{// 激活系统图库，选择一张图片
            Intent photo = new Intent(Intent.ACTION_PICK, null);
            //添加读取地址授权
            photo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            photo.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(photo, REQUESTCODE_PICK);
        }catch(Exception e){

        }
    }


    /**
     * The camera writes its photo to imageUri, a cache URI from PicSelUtil, and onActivityResult
     * reads the file back from that same URI.
     */
    private void startCemara() {
        try {
            // 激活相机
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            //添加读取地址授权
            camera.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = PicSelUtil.getImageCacheUri(this,PicSelUtil.CACHE_FILE_NAME[0]);
            camera.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(camera, REQUESTCODE_TAKE);
        }catch (Exception e){

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUESTCODE_TAKE:
                if (resultCode == RESULT_OK) {
                    try {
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
            case REQUESTCODE_PICK:
                if (resultCode == RESULT_OK) {
                    try{
                        // The gallery result is a content URI. It is resolved to a file path,
                        // wrapped as a file URI and turned back into a File for upload.
                        Uri selectedImage = ImageUtil.getUri(data, getContentResolver());
                        if (selectedImage != null) {
                            String filePath = BBCUtil.getFilePathFromContentUri(selectedImage,getContentResolver());
                            imageUri = FileUtil.file2Uri(this, new File(filePath));
                            imageCache = FileUtil.getFileFromUri(this,imageUri);
                            if (imageCache != null) {
                                showWaitDialog();
                                ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case CROP_PHOTO:
                if (resultCode == RESULT_OK) {
                    try {
                        // The crop writes to imageUri in place, so the cropped file is read from
                        // the same URI.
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
     * Set on the executor thread when an upload starts and cleared in update() when the result or
     * error arrives. It gates the photo taps in onClick().
     */
    private boolean isUpImg;

    /**
     * 压缩并上传图片
     *
     * @param actionUrl
     * @param file
     */
    private void uploadFileInThreadByOkHttp(String actionUrl, File file, String imgType) {
        // Marked busy before the compression work, so photo taps made during the upload are
        // refused.
        isUpImg = true;
        String mRootPath = StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir).getPath();
        // The compressed copy keeps the source file name but goes into the app's own image cache
        // directory.
        File imageCacheCompression = new File(mRootPath, file.getName());
        String bigCrmpPath = file.getAbsolutePath();
        String smallCrmpPath = imageCacheCompression.getAbsolutePath();
        String path = "";
        // BitmapUtil returns the path of the compressed file, and that file, not the original, is
        // what gets uploaded.
        path = BitmapUtil.compressImage(bigCrmpPath, smallCrmpPath, 100);
        file = new File(path);
        // The uploaded URL arrives in update() under "uploadImage", or "uploadImageError" on
        // failure.
        presenter.uploadImage(this, file, actionUrl, false, imgType);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    /**
     * Code 200 is the storage request made for the gallery, and REQUESTCODE_TAKE is the camera
     * request. Going by the toasts, index 0 is the camera permission and index 1 is storage, so
     * each combination names what is still missing.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == 200) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this,"请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {
            if(grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                startCemara();
            }else if(grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this,"请前往设置->应用->素店开启拍照权限");
            }else if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this,"请前往设置->应用->素店开启SD卡读写权限");
            }else{
                ToastUtil.show(this,"请前往设置->应用->素店开启拍照和SD卡读写权限");
            }
        }
    }

    //检验输入
    private boolean checkInput() {
        // The checks run in order and stop at the first failure with a toast: the name must be
        // present and at least two characters, so a one-character name is rejected; then the
        // number; then the payment account when drawType is 1; then the photos for the card type.
        if(BBCUtil.isEmpty(et_real_name.getText().toString().trim())){
            ToastUtil.show(AAuthActivity.this,"请输入您的真实姓名");
            return false;
        }
        if(et_real_name.getText().toString().trim().length() < 2){
            ToastUtil.show(AAuthActivity.this,"真实姓名不能少于两个字");
            return false;
        }

        if(BBCUtil.isEmpty(et_idcard.getText().toString().trim())){
            ToastUtil.show(AAuthActivity.this,"请输入您的证件号码");
            return false;
        }
        
        if(drawType == 1){
            if(BBCUtil.isEmpty(et_zfb.getText().toString().trim())){
                ToastUtil.show(AAuthActivity.this,"请输入支付宝账号");
                return false;
            }
        }
        
        if(TYPE_SHENFENZHENG.equals(selectCardType)){
            if(BBCUtil.isEmpty(image1) || BBCUtil.isEmpty(image2)){
                ToastUtil.show(AAuthActivity.this,"请上传证件照");
                return false;
            }
        }else{
            if(BBCUtil.isEmpty(image1)){
                ToastUtil.show(AAuthActivity.this,"请上传证件照");
                return false;
            }
        }
        return true;
    }

    @Override
    protected void goBack() {
        if(params != null && params.get("ifWxLogin") != null && (boolean)params.get("ifWxLogin")){
            new ConfirmDialog(AAuthActivity.this, "是否放弃提现",
                    "重新提交", "放弃提现", new ConfirmOKI() {
                @Override
                public void executeOk() { }
                @Override
                public void executeCancel() {
                    giveUp();
                }
            });
        }else
            super.goBack();
    }

    /**
     * Receives the choice from SelectPicPopupWindow as the message's what value. Camera and
     * gallery launch at once if permissions are held; otherwise a request is made, and
     * onRequestPermissionsResult continues the flow.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE://调用相机拍照
                    if(PermissionsCheckerUtil.lacksPermissions(AAuthActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(AAuthActivity.this, PicSelUtil.TAKE_PHOTO_PERMISSIONS, REQUESTCODE_TAKE);
                    }else{
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK://直接从相册获取
                    if(PermissionsCheckerUtil.lacksPermissions(AAuthActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)) {
                        ActivityCompat.requestPermissions(AAuthActivity.this, PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS, 200);
                    }else{
                        selectPhoto();
                    }
                    break;
                // The crop asks for a 1:1 square at 300 by 300 and writes its output back to
                // imageUri, so the result replaces the source image.
                case CROP_PHOTO:
                    // 裁剪图片
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    //添加读写地址授权
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    // 设置裁剪
                    intent.putExtra("aspectX", 1);
                    intent.putExtra("aspectY", 1);
                    // 设置裁剪图片的宽高
                    intent.putExtra("outputX", 300);
                    intent.putExtra("outputY", 300);
                    intent.putExtra("output", imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
            }
        }
    };

    /**
     * Uploads to the host's file upload endpoint with image type "2", using whatever imageCache
     * holds when the executor runs it.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imageCache, "2");
        }
    };
}
