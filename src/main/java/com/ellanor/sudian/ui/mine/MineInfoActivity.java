/*
 * Shows and edits the signed-in user's profile: nickname, head image, sex, address, signature and
 * tag hints. The account comes from the launching intent's "userAccount" extra; failing that, it
 * comes from the presenter, whose replies arrive in update() keyed by strings such as
 * "getUserAccountInfo". Nickname and signature are edited in other screens started through
 * startResult and read back in onActivityResult, while sex and address are picked in wheel dialogs
 * and sent straight to the presenter. A new head image goes from camera or gallery to a crop
 * activity writing to imageUri, then to a compressed upload on an executor thread, with handler
 * message codes linking the steps.
 */
package com.ellanor.sudian.ui.mine;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangActivity;
import com.example.test.andlang.http.ExecutorServiceUtil;
import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.FileUtil;
import com.example.test.andlang.util.ImageUtil;
import com.example.test.andlang.util.PermissionsCheckerUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.example.test.andlang.util.PreferencesUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.ellanor.sudian.R;
import com.ellanor.sudian.SuDianApp;
import com.ellanor.sudian.model.api.ProvinceBean;
import com.ellanor.sudian.model.api.UserAccount;
import com.ellanor.sudian.model.local.LoginModel;
import com.ellanor.sudian.myinterface.WheelCommonI;
import com.ellanor.sudian.presenter.LoginPresenter;
import com.ellanor.sudian.ui.widget.CircleImageView;
import com.ellanor.sudian.ui.widget.SelectPicPopupWindow;
import com.ellanor.sudian.ui.widget.WheelAddrOnline;
import com.ellanor.sudian.ui.widget.WheelCommon;
import com.ellanor.sudian.ui.widget.wheel.SelectAddressInterface;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDJumpUtil;

import java.io.File;
import java.util.List;
import java.util.Observable;

public class MineInfoActivity extends BaseLangActivity<LoginPresenter> {
    @BindView(R.id.tv_mine_nickvalue)
    TextView tv_mine_nickvalue;
    @BindView(R.id.iv_mine_iconvalue)
    CircleImageView iv_mine_iconvalue;
    @BindView(R.id.tv_mine_sexvalue)
    TextView tv_mine_sexvalue;
    @BindView(R.id.tv_mine_addrcvalue)
    TextView tv_mine_addrcvalue;
    @BindView(R.id.tv_addrc_dot)
    TextView tv_addrc_dot;
    @BindView(R.id.tv_myqm_dot)
    TextView tv_myqm_dot;
    @BindView(R.id.tv_mybq_dot)
    TextView tv_mybq_dot;

    /**
     * Null until the intent extra or the "getUserAccountInfo" reply supplies it; the nickname,
     * sex, signature and address handlers return early while it is null.
     */
    private UserAccount userAccount;

    /**
     * Created on the first sex tap and reused afterwards, so later taps reuse the same wheel and
     * callback.
     */
    private WheelCommon wheelCommon;
    /**
     * Built on the first address tap once the province list is cached, and rebuilt each time a
     * "reqAddrOnlineList" reply arrives.
     */
    private WheelAddrOnline wheelAddrOnline;
    @Override
    public void initView() {
        initTitleBar(true,"个人信息");

        initLoading();
    }

    @Override
    public void initPresenter() {
        presenter=new LoginPresenter(this,LoginModel.class);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        if(intent!=null){
            userAccount= (UserAccount) intent.getSerializableExtra("userAccount");
            updateData();
        }
        // Reached with a null account when there is no intent or no "userAccount" extra. The wait
        // dialog shows and the fetch finishes in update(), which then calls updateData.
        if(userAccount==null){
            showWaitDialog();
            ((LoginPresenter)presenter).getUserAccountInfo();
        }
    }

    /**
     * Fills every row from userAccount and sets the three hint dots. A dot is shown for an empty
     * address, an empty signature or isIfTags() false, and hidden otherwise. Does nothing while
     * userAccount is null.
     */
    public void updateData(){
        if(userAccount!=null){
            tv_mine_nickvalue.setText(userAccount.getNickName());
            ImageLoadUtils.doLoadCircleImageUrl(iv_mine_iconvalue,userAccount.getHeadUrl());
            // Sex 1 shows 男; any other value, 0 included, shows 女.
            if(userAccount.getSex()==1){
                tv_mine_sexvalue.setText("男");
            }else {
                tv_mine_sexvalue.setText("女");
            }
            if(BBCUtil.isEmpty(userAccount.getAddress())){
                tv_mine_addrcvalue.setText("");
                tv_addrc_dot.setVisibility(View.VISIBLE);
            }else {
                tv_mine_addrcvalue.setText(userAccount.getAddress());
                tv_addrc_dot.setVisibility(View.GONE);
            }
            if(BBCUtil.isEmpty(userAccount.getSignature())){
                tv_myqm_dot.setVisibility(View.VISIBLE);
            }else {
                tv_myqm_dot.setVisibility(View.GONE);
            }
            if(userAccount.isIfTags()){
                tv_mybq_dot.setVisibility(View.GONE);
            }else {
                tv_mybq_dot.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request codes for the three editing screens, also used as case labels, so they must stay
     * final with constant values. REQ_NICKNAME doubles as the storage-permission request code,
     * which doNext answers by opening the gallery.
     */
    private final int REQ_NICKNAME=200;
    private final int REQ_SIGN=300;
    private final int REQ_TAG=400;
    @OnClick(R.id.rl_mine_nick)
    public void goMineNick(){
        if(userAccount==null){
            return;
        }
        Intent intent=new Intent(this,NickNameActivity.class);
        intent.putExtra("nickName",userAccount.getNickName());
        ActivityUtil.getInstance().startResult(this,intent,REQ_NICKNAME);
    }

    @OnClick(R.id.rl_mine_icon)
    public void goMineHeadImg(){
        // The popup receives the handler plus the take and pick codes, which the handler's switch
        // turns into a permission check and then the camera or gallery. Unlike the other rows,
        // this one works without a loaded account.
        new SelectPicPopupWindow(MineInfoActivity.this,handler,REQUESTCODE_TAKE,REQUESTCODE_PICK)
                .showAtLocation(iv_mine_iconvalue, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
    }

    @OnClick(R.id.rl_mine_sex)
    public void goSex(){
        if(userAccount==null){
            return;
        }
        if(wheelCommon==null){
            // The callback value is parsed with Integer.parseInt, so it must be a numeric string.
            // For example, "1" stores sex 1, sends it to the presenter and shows 男. The row text
            // changes at once, without waiting for the "updateSex" reply.
            wheelCommon=new WheelCommon(this, new String[]{"女","男"},new WheelCommonI() {
                @Override
                public void selectStr(String val) {
                    int sex=Integer.parseInt(val);
                    presenter.updateSex(sex);
                    userAccount.setSex(sex);
                    if(userAccount.getSex()==1){
                        tv_mine_sexvalue.setText("男");
                    }else {
                        tv_mine_sexvalue.setText("女");
                    }
                }
            });
        }
        wheelCommon.showDialog();
    }

    @OnClick(R.id.rl_mine_addrc)
    public void goSelAddr(){
        // The province list is cached in the model after the first request. With no list yet, the
        // tap only starts the request, and the wheel appears when the "reqAddrOnlineList" reply
        // reaches update().
        List<ProvinceBean> provinceBeanList=((LoginModel)presenter.model).getProvinceBeanList();
        if(provinceBeanList!=null){
            if(wheelAddrOnline==null){
                wheelAddrOnline=new WheelAddrOnline(this, provinceBeanList, new SelectAddressInterface() {
                    @Override
                    public void setArea(String province, String city, String area) {

                    }

                    // Only this combined string is acted on; setArea above ignores the separate
                    // parts.
                    @Override
                    public void setAreaString(String address) {
                        updateAddr(address);
                    }
                });
            }
            wheelAddrOnline.showDialog();
        }else{
            showWaitDialog();
            ((LoginPresenter)presenter).reqAddrOnlineList();
        }
    }

    @OnClick(R.id.rl_mine_myqm)
    public void goMySign(){
        if(userAccount==null){
            return;
        }
        Intent intent=new Intent(this,MySignActivity.class);
        // The extra is added only for a non-empty signature, so the signature screen gets no
        // "signature" extra when none is set.
        if(!BBCUtil.isEmpty(userAccount.getSignature())){
            intent.putExtra("signature",userAccount.getSignature());
        }
        ActivityUtil.getInstance().startResult(this,intent,REQ_SIGN);
    }

    @OnClick(R.id.rl_mine_mybq)
    public void goMyTag(){
        // No account check here, and the result needs no data, because onActivityResult only hides
        // the tag dot.
        Intent intent=new Intent(this,MyTagActivity.class);
        ActivityUtil.getInstance().startResult(this,intent,REQ_TAG);
    }


    /**
     * Dispatches on the string key carried in data; any key not listed below is ignored.
     */
    @Override
    public void update(Observable observable, Object data) {
        // After an upload, the new URL is read from the "headImage" preference and drawn on the UI
        // thread. It is then sent as the first argument of updateNickName, with empty strings and
        // -1 for the rest, and the resulting "updateNickName" reply triggers the home refresh
        // below.
        if("uploadImage".equals(data)){
            SuDianApp.getInstance().getSpUtil();
            headurl= PreferencesUtil.getString(this,"headImage");
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ImageLoadUtils.doLoadCircleImageUrl(iv_mine_iconvalue,headurl);
                }
            });
            ((LoginPresenter)presenter).updateNickName(headurl,"","","",-1);
        }else if("reqAddrOnlineList".equals(data)){
            // Rebuilds the wheel from the freshly cached list, replacing any earlier one, and
            // shows it; a null list leaves nothing shown.
            List<ProvinceBean> provinceBeanList=((LoginModel)presenter.model).getProvinceBeanList();
            if(provinceBeanList!=null){
                wheelAddrOnline=new WheelAddrOnline(this, provinceBeanList, new SelectAddressInterface() {
                    @Override
                    public void setArea(String province, String city, String area) {

                    }

                    @Override
                    public void setAreaString(String address) {
                        updateAddr(address);
                    }
                });
                wheelAddrOnline.showDialog();
            }
        }else if("updateNickName".equals(data)){
            // Both profile-update replies call refreshHomeDataIndex with the same index 2 used
            // after a nickname edit.
            SDJumpUtil.refreshHomeDataIndex(2);
        }else if("updateSex".equals(data)){
            SDJumpUtil.refreshHomeDataIndex(2);
        }else if("getUserAccountInfo".equals(data)){
            // Completes the fetch started in initData and repaints every row.
            userAccount=((LoginModel)presenter.model).getUserAccount();
            updateData();
        }
    }

    /**
     * Stores the chosen address and updates the row and dot locally. It then sends the address as
     * the third argument of updateNickName, with the other fields empty and -1. Ignored while no
     * account is loaded.
     */
    public void updateAddr(String address){
        if(userAccount==null){
            return;
        }
        userAccount.setAddress(address);
        if(!BBCUtil.isEmpty(userAccount.getAddress())){
            tv_mine_addrcvalue.setText(userAccount.getAddress());
            tv_addrc_dot.setVisibility(View.GONE);
        }else {
            tv_mine_addrcvalue.setText("");
            tv_addrc_dot.setVisibility(View.VISIBLE);
        }
        ((LoginPresenter)presenter).updateNickName("","",address,"",-1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled. super.onActivityResult runs after the switch on
        // every path except the early return when the gallery copy fails.
        if(resultCode==RESULT_OK){
            switch (requestCode){
                // The camera has already written to imageUri, set in startCemara, so the handler
                // moves straight to the crop step.
                case REQUESTCODE_TAKE:
                    handler.sendEmptyMessage(CROP_PHOTO);
                    break;
                case REQUESTCODE_PICK:
                {
                    try{
                        // The picked image is copied and imageUri points at the copy, so the crop,
                        // whose output is imageUri, writes there rather than over the picked file.
                        Uri uri = ImageUtil.getUri(data, getContentResolver());
                        if (uri != null) {
                            String picPath = BBCUtil.getFilePathFromContentUri(uri, getContentResolver());
                            File f1 = FileUtil.copyFile(new File(picPath));
                            // A null copy ends the method here, skipping both the crop and
                            // super.onActivityResult.
                            if(f1==null){
                                return;
                            }
                            imageUri = FileUtil.file2Uri(this, f1);
                            Message msg=new Message();
                            msg.what=CROP_PHOTO;
                            msg.obj=picPath;
                            handler.sendMessage(msg);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                    break;
                case CROP_PHOTO:
                {
                    try{
                        // The crop wrote its output to imageUri. That file is read back and handed
                        // to uploadImageRunnable on an executor thread, with the wait dialog shown
                        // first.
                        imageCache = FileUtil.getFileFromUri(this, imageUri);
                        if(imageCache!=null){
                            showWaitDialog();
                            ExecutorServiceUtil.getInstence().execute(uploadImageRunnable);
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                }
                    break;
                case REQ_NICKNAME:
                {
                    // The nickname screen returns "nickName". The row is updated locally and home
                    // data refreshed, with no presenter call here.
                    if(data!=null){
                        String nickName=data.getStringExtra("nickName");
                        userAccount.setNickName(nickName);
                        tv_mine_nickvalue.setText(userAccount.getNickName());

                        SDJumpUtil.refreshHomeDataIndex(2);
                    }
                }
                    break;
                case REQ_SIGN:
                {
                    if(data!=null){
                        String signature=data.getStringExtra("signature");
                        userAccount.setSignature(signature);

                        // An empty returned signature brings the hint dot back; a non-empty one
                        // hides it.
                        if(!BBCUtil.isEmpty(userAccount.getSignature())){
                            tv_myqm_dot.setVisibility(View.GONE);
                        }else {
                            tv_myqm_dot.setVisibility(View.VISIBLE);
                        }
                    }
                }
                    break;
                case REQ_TAG:
                    // Any OK result from the tag screen hides the dot, whether or not data came
                    // back.
                    tv_mybq_dot.setVisibility(View.GONE);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * These codes act as handler message codes and as startActivityForResult request codes, and
     * REQUESTCODE_TAKE is also a permission request code. Being case labels, they must stay final
     * with constant values.
     */
    private final int REQUESTCODE_TAKE = 100;// 拍照
    private final int REQUESTCODE_PICK = 101;// 相册选图
    private final int CROP_PHOTO = 103;// 裁剪
    /**
     * imageCache holds the cropped file that uploadImageRunnable uploads; imageUri is set by
     * startCemara or the gallery branch and read by the crop step.
     */
    private File imageCache;
    private Uri imageUri;
    /**
     * Written in update() and read by the Runnable posted to the UI thread there.
     */
    private String headurl;
    /**
     * Runs the head-image steps. The take and pick codes check permissions and, if already
     * granted, open the camera or gallery; CROP_PHOTO launches the system crop on imageUri.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REQUESTCODE_TAKE:
                    if (PermissionsCheckerUtil.lacksPermissions(MineInfoActivity.this,PicSelUtil.TAKE_PHOTO_PERMISSIONS)){
                        ActivityCompat.requestPermissions(MineInfoActivity.this,PicSelUtil.TAKE_PHOTO_PERMISSIONS,REQUESTCODE_TAKE);
                    }else {
                        startCemara();
                    }
                    break;
                case REQUESTCODE_PICK:
                    if (PermissionsCheckerUtil.lacksPermissions(MineInfoActivity.this,PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS)){
                        // Storage permission is requested under REQ_NICKNAME, and doNext maps that
                        // code to selectPhoto once it is granted.
                        ActivityCompat.requestPermissions(MineInfoActivity.this,PicSelUtil.WRITE_EXTERNAL_STORAGE_PERMISSIONS,REQ_NICKNAME);
                    }else {
                        selectPhoto();
                    }
                    break;
                case CROP_PHOTO:
                    // Asks for a square 1:1 crop scaled to 300 by 300 and written back over
                    // imageUri. The read and write URI grants let the crop activity open that URI.
                    Intent intent = new Intent("com.android.camera.action.CROP");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    intent.setDataAndType(imageUri, "image/*");
                    intent.putExtra("aspectX", 1); //宽高比例
                    intent.putExtra("aspectY", 1);
                    intent.putExtra("outputX", 300); //设置裁剪图片宽高
                    intent.putExtra("outputY", 300);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                    startActivityForResult(intent, CROP_PHOTO);
                    break;
                default:
                    break;
            }

        };

    };

    /**
     * Opens the gallery on external image media, and the result returns as REQUESTCODE_PICK. Any
     * failure to start it is caught and dropped, so the tap then does nothing.
     */
    private void selectPhoto() {
        try {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setDataAndType(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, REQUESTCODE_PICK);
        }catch (Exception e){

        }
    }

    /**
     * Points the camera output at a cache URI from PicSelUtil and keeps it in imageUri, which the
     * crop and upload steps read later; start failures are caught and dropped.
     */
    private void startCemara() {
        try{
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = PicSelUtil.getImageCacheUri(this,PicSelUtil.CACHE_FILE_NAME[0]);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUESTCODE_TAKE);
        } catch (Exception e){
        }
    }


    /**
     * Submitted to the executor by the crop result, so the compression and upload call below run
     * off the UI thread; "1" is passed through as the flag.
     */
    Runnable uploadImageRunnable = new Runnable() {
        @Override
        public void run() {
            String url=Constants.HOST+"/upload/uploadFile";
            uploadFileInThreadByOkHttp(url,imageCache,"1");
        }
    };

    /**
     * 图片上传
     */
    private void uploadFileInThreadByOkHttp(String url,File imeg,String flag) {
        // The compressed copy goes into the app's own image cache directory under the source
        // file's name, and the path compressImage returns is what gets uploaded.
        File afirt=new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir),imeg.getName());
        String targetPhotoPath = BitmapUtil.compressImage(imeg.getAbsolutePath(),afirt.getAbsolutePath(),100);
        File imgs=new File(targetPhotoPath);
         ((LoginPresenter)presenter).uploadImage(this,imgs , url, true,flag);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }
    /**
     * Each branch reads grantResults by index. For REQUESTCODE_TAKE, the toasts treat index 0 as
     * the camera and index 1 as storage: {GRANTED, DENIED} shows the storage message, and {DENIED,
     * DENIED} shows the combined one.
     */
    private void doNext(int requestCode, int[] grantResults) {
        if (requestCode == REQ_NICKNAME) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectPhoto();
            } else {
                ToastUtil.show(this,"请开启SD卡读写权限");
            }
        }
        if (requestCode == REQUESTCODE_TAKE) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                this.startCemara();
            }else if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请前往设置->应用->素店开启拍照权限");
            }
            else if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ToastUtil.show(this, "请前往设置->应用->素店开启SD卡读写权限");
            }
            else{
                ToastUtil.show(this, "请前往设置->应用->素店开启拍照和SD卡读写权限");
            }
        }
    }
    /**
     * Layout whose views MineInfoActivity_ViewBinding looks up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_info;
    }
}
