/*
 * Screen for listing, creating, editing, deleting and reordering the sub-sessions of one in-buy,
 * chosen by the withinBuyId extra. initView sets up the edit toggle and drag-to-reorder, and
 * initData asks the presenter for the list. update reacts to each presenter notification by the
 * string it carries: it rebuilds the list, opens the sub-session dialog or applies an uploaded
 * image. The adapter and dialogs report user actions through handler messages 0 to 4, and each
 * starts a presenter call whose completion comes back to update. sessionModelList is shared by the
 * adapter, the touch helper and the sort request.
 */
package com.ellanor.sudian.ui.inbuy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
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
import com.example.test.andlang.util.BitmapUtil;
import com.example.test.andlang.util.ButtonUtil;
import com.example.test.andlang.util.PhotoUtil;
import com.example.test.andlang.util.StorageUtils;
import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.InBuySubSessionAdapter;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.model.local.SubSessionModel;
import com.ellanor.sudian.myinterface.DissDialog;
import com.ellanor.sudian.myinterface.InbuyTjI;
import com.ellanor.sudian.myinterface.SelectImgI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.dialog.ImgSelDialog;
import com.ellanor.sudian.ui.widget.dialog.InBuySubSessionDialog;
import com.ellanor.sudian.ui.widget.dialog.InbuyPicTypeDialog;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class InBuySessionManageActivity extends BaseLangActivity<InbuyPresenter> {
    /**
     * Request code whose result triggers a full reload in onActivityResult, whatever the result
     * code.
     */
    public static final int REQUEST_REFERSH=100;
    @BindView(R.id.lang_tv_right)
    TextView langTvRight;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * Raw list last loaded from the model; the adapter shows sessionModelList, which is built from
     * it.
     */
    private List<InBuySession> sessionList;

    /**
     * Edit mode toggled by the title-bar button; it gates dragging and is pushed to the adapter.
     */
    private boolean isEdit = false;
    /**
     * Set by a successful move and cleared when the new order is sent, so leaving edit mode
     * without a move sends no sort request.
     */
    private boolean isDrag = false;
    private InBuySubSessionAdapter adapter;
    /**
     * Sub-session the open dialog works on; null means a new one, and that choice sets the dialog
     * title when the banner list returns.
     */
    private InBuySession session;
    @BindView(R.id.iv_no_data)
    ImageView iv_no_data;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rl_nodata)
    RelativeLayout rl_nodata;

    private String withinBuyId;

    private InBuySubSessionDialog inBuySubSessionDialog;
    private ImgSelDialog imgSelDialog;
    /**
     * Request code for the crop screen; its OK result carries the path of the cropped image to
     * upload.
     */
    public final int REQ_INBUY_CROP = 101;
    /**
     * Rows the adapter shows: one type-1 row per loaded session plus a trailing blank row, which
     * the touch helper keeps at the end.
     */
    private List<SubSessionModel> sessionModelList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_inbuy_session_manage;
    }

    @Override
    public void initView() {
        initTitleBar("分会场管理");
        tv_no_data.setVisibility(View.VISIBLE);
        tv_no_data.setText("暂未新建分会场");
        iv_no_data.setImageResource(R.mipmap.cart_empty);
        withinBuyId = getIntent().getStringExtra("withinBuyId");

        langTvRight.setText("编辑");
        langTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Turning edit mode off is when a changed order is saved: the whole current
                // sessionModelList, trailing row included, goes to reqSessionSort.
                isEdit = !isEdit;
                if (isEdit) {
                    langTvRight.setText("完成");
                } else {
                    if (isDrag){
                        isDrag=false;
                        showWaitDialog();
                        presenter.reqSessionSort(withinBuyId,sessionModelList);
                    }
                    langTvRight.setText("编辑");
                }
                if (adapter != null)
                    adapter.setEdit(isEdit);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(this));
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                int dragFlags = 0;
                int swipeFlags = 0;
                // Rows can be dragged only in edit mode and only when they are not the trailing
                // row; swiping is never allowed. With three sessions the list has four rows, so
                // position 3 gets no flags.
                if (isEdit&&viewHolder.getAdapterPosition()!=sessionModelList.size()-1) {
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                }
                return makeMovementFlags(dragFlags, swipeFlags);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                // Dropping onto the last row is refused so the trailing row stays at the end.
                if (target.getAdapterPosition()==sessionModelList.size()-1){
                    return false;
                }
                isDrag=true;
                // The backing list is swapped before the adapter is told, so the order later sent
                // for sorting matches what is shown; dragging row 0 onto row 1 swaps them and
                // reports a move from 0 to 1.
                Collections.swap(sessionModelList, viewHolder.getAdapterPosition(), target.getAdapterPosition());
                adapter.notifyItemMoved(viewHolder.getAdapterPosition(), target.getAdapterPosition());
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
            }

            @Override
            public boolean isLongPressDragEnabled() {
                // A long press starts a drag; getMovementFlags still decides whether the row may
                // move.
                return true;
            }
        });
        itemTouchHelper.attachToRecyclerView(rvList);
    }

    @Override
    public void initPresenter() {
        presenter = new InbuyPresenter(this, InbuyModel.class);
    }

    @Override
    public void initData() {
        initLoading();
        showWaitDialog();
        presenter.reqSubSessionList(withinBuyId);
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqSubSessionList".equals(arg)) {
            sessionList = ((SearchModel) presenter.model).getSessionList();
            // An empty or null list shows the empty view and hides the edit button, and the
            // adapter is not replaced; its rows are cleared.
            if (sessionList != null && sessionList.size() > 0) {
                rl_nodata.setVisibility(View.GONE);
                langTvRight.setVisibility(View.VISIBLE);
                sessionModelList.clear();
                // Each session is wrapped as a type-1 row; the SubSessionModel added after the
                // loop has no session and no type set.
                for (InBuySession session:sessionList){
                    SubSessionModel model=new SubSessionModel();
                    model.setInBuySession(session);
                    model.setType(1);
                    sessionModelList.add(model);
                }
                sessionModelList.add(new SubSessionModel());
                // A new adapter is built on every non-empty load and given the current edit state,
                // so a reload during edit mode still shows edit mode.
                adapter = new InBuySubSessionAdapter(sessionModelList, InBuySessionManageActivity.this,withinBuyId ,handler);
                adapter.setEdit(isEdit);
                rvList.setAdapter(adapter);
            } else {
                rl_nodata.setVisibility(View.VISIBLE);
                langTvRight.setVisibility(View.GONE);
                sessionModelList.clear();
                if (adapter != null)
                    adapter.notifyDataSetChanged();
            }
        } else if ("reqInbuyBannerList".equals(arg)) {
            List<String> imgList = ((SearchModel) presenter.model).getBannerList();
            // The dialog is created only when banner images came back; with none, nothing opens.
            // Its title depends on whether session was set by an edit message or cleared by
            // createSession.
            if (imgList != null && imgList.size() > 0) {
                String title = session == null ? "新建分会场" : "编辑分会场";
                inBuySubSessionDialog = new InBuySubSessionDialog(InBuySessionManageActivity.this, title, imgList, session, handler);
            }
        } else if ("addSubSession".equals(arg) || "delSession".equals(arg) || "updateSession".equals(arg)) {
            // Any add, delete or update reloads the list, which builds a fresh adapter.
            presenter.reqSubSessionList(withinBuyId);
        } else if ("uploadImage".equals(arg)) {
            showWaitDialog();
            // The URL is applied on the UI thread because the dialogs are touched here; an empty
            // URL changes nothing, and a usable one also resets imgSelDialog's selection to -1.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String imgUrl = presenter.model.getUpImgUrl();
                    if (!BBCUtil.isEmpty(imgUrl)) {
                        if (inBuySubSessionDialog != null)
                            inBuySubSessionDialog.setSelectImg(imgUrl);
                        if (imgSelDialog != null)
                            imgSelDialog.setImgPostion(-1);
                    }
                }
            });

        }
    }

    /**
     * Receives actions from the adapter and dialogs, which are given this handler; what picks the
     * action, and obj carries an InBuySession or, for a delete, its id.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://添加
                    // The new session's title and image go with withinBuyId to addSubSession; its
                    // completion reloads the list through update.
                    session = (InBuySession) msg.obj;
                    Map<String, Object> map = new HashMap<>();
                    map.put("withinBuyId", withinBuyId);
                    map.put("title", session.getTitle());
                    map.put("imgUrl", session.getImgUrl());
                    showWaitDialog();
                    presenter.addSubSession(map);
                    break;
                case 1://删除
                    String sessionId = (String) msg.obj;
                    // A null or empty id is ignored, and no wait dialog is shown.
                    if (!BBCUtil.isEmpty(sessionId)) {
                        showWaitDialog();
                        presenter.delSession(sessionId);
                    }
                    break;
                case 2://编辑
                    session = (InBuySession) msg.obj;
                    showWaitDialog();
                    // Editing first loads the banner images; update then opens the dialog for this
                    // session.
                    presenter.reqInbuyBannerList(1);
                    break;
                case 3://更新
                    session = (InBuySession) msg.obj;
                    showWaitDialog();
                    presenter.updateSession(session);
                    break;
                case 4://替换图片
                    // The sub-session dialog is hidden while a picture source is chosen;
                    // dismissing the picker or the image list shows it again.
                    inBuySubSessionDialog.cancelDialog();
                    if (ButtonUtil.isFastDoubleClick(R.id.btn_create_goods)) {
                        ToastUtil.show(InBuySessionManageActivity.this, R.string.tip_btn_fast);
                        return;
                    }
                    // The picker offers either a photo, which is cropped and then uploaded, or one
                    // of the loaded banner images picked through imgSelDialog, which is built once
                    // and then reused.
                    InbuyPicTypeDialog inbuyPicTypeDialog = new InbuyPicTypeDialog(InBuySessionManageActivity.this, 1000, 1001,
                            new PhotoUtil.PhotoCallback() {
                                @Override
                                public void ReceiveFile(final File file) {
                                    // A usable file goes to the crop screen first, with its result
                                    // handled in onActivityResult; a null file or empty path is
                                    // not uploaded.
                                    if (file != null && !BBCUtil.isEmpty(file.getPath())) {
                                        Intent intent = new Intent(InBuySessionManageActivity.this, InbuyClipImgActivity.class);
                                        intent.putExtra("imgPath", file.getPath());
                                        ActivityUtil.getInstance().startResult(InBuySessionManageActivity.this, intent, REQ_INBUY_CROP);
                                    }
                                }
                            }, new InbuyTjI() {
                        @Override
                        public void selInbuyTj() {
                            inBuySubSessionDialog.cancelDialog();
                            if (imgSelDialog == null) {
                                imgSelDialog = new ImgSelDialog(InBuySessionManageActivity.this, ((SearchModel) presenter.model).getBannerList(), new SelectImgI() {
                                    @Override
                                    public void selectImg(String url) {
                                        if (inBuySubSessionDialog != null)
                                            inBuySubSessionDialog.setSelectImg(url);
                                    }
                                }, new DissDialog() {
                                    @Override
                                    public void dissDialog() {
                                        if (inBuySubSessionDialog != null)
                                            inBuySubSessionDialog.showDialog();
                                    }
                                });
                            } else {
                                imgSelDialog.showDialog();
                            }
                        }

                        @Override
                        public void dismissListener() {
                            inBuySubSessionDialog.showDialog();
                        }

                    });
                    inbuyPicTypeDialog.showAtLocation(rvList, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    // The keyboard is hidden so it does not sit over the picker shown at the
                    // bottom of the screen.
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    }
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A REQUEST_REFERSH result reloads whatever its resultCode, and every result is also
        // passed to PhotoUtil.
        if (requestCode==REQUEST_REFERSH){
            initData();
        }
        PhotoUtil.getInstance().onActivityResult(requestCode, data);
        if (resultCode == RESULT_OK && requestCode == REQ_INBUY_CROP) {
            String imgPath = data.getStringExtra("imgPath");
            final File imgFile = new File(imgPath);
            showWaitDialog();
            // Compression and upload run on the executor, off the UI thread; the upload's
            // completion reaches update under uploadImage.
            ExecutorServiceUtil.getInstence().execute(new Runnable() {
                @Override
                public void run() {
                    uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imgFile, "6");
                }
            });
        }
    }

    /**
     * Compresses the cropped image into a file of the same name in the app's image cache directory
     * and uploads that copy, not the original, with the given type.
     */
    private void uploadFileInThreadByOkHttp(final String url, File file, final String type) {
        String imgCache = new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(),
                Constants.imageDir), file.getName()).getAbsolutePath();
        String compressImagePath = BitmapUtil.compressImage(file.getAbsolutePath(), imgCache, 100);
        File cachefile = new File(compressImagePath);
        presenter.uploadImage(InBuySessionManageActivity.this, cachefile, url, false, type);
    }

    @OnClick(R.id.btn_create)
    public void createSession() {
        // The item count includes the trailing row, so 6 rows means 5 sessions, the cap; with no
        // adapter yet, creation is always allowed.
        if (adapter != null && adapter.getItemCount() >= 6) {
            ToastUtil.show(this, "分会场最多可添加5个哦");
            return;
        }
        // Clearing session makes the dialog open for a new sub-session.
        session = null;
        showWaitDialog();
        presenter.reqInbuyBannerList(1);
    }

    @Override
    protected void goBack() {
        // Back finishes with RESULT_OK and no data instead of a plain finish.
        ActivityUtil.getInstance().exitResult(InBuySessionManageActivity.this, null, Activity.RESULT_OK);
    }
}
