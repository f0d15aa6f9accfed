/*
 * Shows the goods of one sub-session of an in-buy event in a two-column grid, and lets the user
 * toggle an edit mode to check goods and move them to another sub-session, or create a new
 * sub-session with a title and image. Clicks, the adapter and the dialogs post Messages to the
 * handler, which starts presenter requests. The model answers through update() with the request
 * name as the argument, and update() reads results from the shared SearchModel. Moving goods needs
 * a set order: the move click stores checkGoods, requests the session list, and the manage dialog
 * built from that list later posts message 5. A chosen image goes either through the crop screen
 * (request 101) or straight to a background upload, and the uploaded URL comes back as
 * "uploadImage".
 */
package com.ellanor.sudian.ui.inbuy;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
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
import com.ellanor.sudian.adapter.InbuyGoodAdapter;
import com.ellanor.sudian.model.api.GoodBean;
import com.ellanor.sudian.model.api.InBuySession;
import com.ellanor.sudian.model.api.InbuyRoyaltyTipBean;
import com.ellanor.sudian.model.local.InbuyModel;
import com.ellanor.sudian.model.local.SearchModel;
import com.ellanor.sudian.model.local.SubSessionModel;
import com.ellanor.sudian.myinterface.DissDialog;
import com.ellanor.sudian.myinterface.InbuyTjI;
import com.ellanor.sudian.myinterface.SelectImgI;
import com.ellanor.sudian.presenter.InbuyPresenter;
import com.ellanor.sudian.ui.widget.dialog.ImgSelDialog;
import com.ellanor.sudian.ui.widget.dialog.InBuyPriceTipDailog;
import com.ellanor.sudian.ui.widget.dialog.InBuySubSessionDialog;
import com.ellanor.sudian.ui.widget.dialog.InbuyPicTypeDialog;
import com.ellanor.sudian.ui.widget.dialog.SubSessionManageDialog;
import com.ellanor.sudian.ui.widget.recyclelayout.MyStaggeredGridLayoutManager;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;
import com.ellanor.sudian.util.SDButtonUtil;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;

/**
 * Typed on InbuyPresenter, so every presenter call below goes through it, and results are read
 * from its model, cast to SearchModel.
 */
public class InBuySessionDetialActivity
  extends BaseLangActivity<InbuyPresenter>
{
  /**
   * Rebuilt on each "reqInbuyBannerList" result; handler case 4 calls cancelDialog on it without a
   * null check, so the new sub-session flow must have opened it first.
   */
  private InBuySubSessionDialog inBuySubSessionDialog;
  private InbuyGoodAdapter inbuyGoodAdapter;
  /**
   * Sub-session manage dialog. It is updated in place while showing, otherwise rebuilt on each
   * session-list result, and it is given the handler so its actions reach handleMessage.
   */
  private SubSessionManageDialog dialog;
  /**
   * Request code for the add-goods screen; onActivityResult uses the same value, 100, as a literal
   * to reload the list.
   */
  public static final int REQUEST_REFERSH = 100;
  @BindView(R.id.lang_tv_right)
  TextView langTvRight;
  @BindView(R.id.iv_no_data)
  ImageView ivNoData;
  @BindView(R.id.tv_no_data)
  TextView tvNoData;
  @BindView(R.id.rl_nodata)
  RelativeLayout rlNodata;
  @BindView(R.id.rl_bottom)
  RelativeLayout rlBottom;
  @BindView(R.id.rv_list)
  RecyclerView rvList;
  @BindView(R.id.iv_check)
  ImageView ivCheck;
  @BindView(R.id.tv_check)
  TextView tvCheck;
  @BindView(R.id.btn_add_goods)
  TextView btnAddGoods;
  /**
   * Drives edit mode: the bottom bar and check boxes show, and the add-goods button hides; it is
   * pushed to the adapter whenever it changes.
   */
  private boolean isEdit;
  private boolean isCheckAll;
  private String classifyId;
  private String withinBuyId;
  private String title;
  /**
   * Filled only by the "reqDialogSessionList" result; case 10 reads its size, so the list must
   * have loaded before a new sub-session can be requested.
   */
  private List<InBuySession> sessionList;
  /**
   * Snapshot of the checked goods taken on the move click; case 5 builds the id list from it and
   * "reqGoodMove" removes these same beans from the model.
   */
  private List<GoodBean> checkGoods;
  private ImgSelDialog imgSelDialog;
  /**
   * Set when a sub-session is added and cleared after one session-list reload, so only that one
   * reload pre-checks an entry.
   */
  private boolean needCheckNew;
  /**
   * Draft sub-session from case 0. Case 10 resets it to null so the next new-sub-session dialog
   * starts blank.
   */
  private InBuySession session;
  /**
   * Same value as the literal 101 that case 4 and onActivityResult use for the crop screen.
   */
  public final int REQ_INBUY_CROP = 101;
  
  public void initView()
  {
    this.classifyId = getIntent().getStringExtra("classifyId");
    this.withinBuyId = getIntent().getStringExtra("withinBuyId");
    this.title = getIntent().getStringExtra("title");
    initTitleBar(this.title);
    this.ivNoData.setImageResource(R.mipmap.cart_empty);
    this.tvNoData.setText("暂未添加商品");
    // In this file, setVisibility(0) is View.VISIBLE and 8 is View.GONE.
    this.tvNoData.setVisibility(0);
    initLoading();
    this.langTvRight.setText("编辑");
    this.langTvRight.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View view)
      {
        // Toggling before the first load is fine: the adapter is still null here, and update()
        // passes isEdit when it creates the adapter.
        InBuySessionDetialActivity.this.isEdit = (!InBuySessionDetialActivity.this.isEdit);
        if (InBuySessionDetialActivity.this.isEdit)
        {
          InBuySessionDetialActivity.this.btnAddGoods.setVisibility(8);
          
          InBuySessionDetialActivity.this.langTvRight.setText("完成");
          
          InBuySessionDetialActivity.this.rlBottom.setVisibility(0);
        }
        else
        {
          InBuySessionDetialActivity.this.btnAddGoods.setVisibility(0);
          
          InBuySessionDetialActivity.this.langTvRight.setText("编辑");
          
          InBuySessionDetialActivity.this.rlBottom.setVisibility(8);
        }
        if (InBuySessionDetialActivity.this.inbuyGoodAdapter != null) {
          InBuySessionDetialActivity.this.inbuyGoodAdapter.setEdit(InBuySessionDetialActivity.this.isEdit);
        }
      }
    });
    // Two spans; the adapter set in update() fills it.
    MyStaggeredGridLayoutManager manager = new MyStaggeredGridLayoutManager(2, 1);
    
    this.rvList.setLayoutManager(manager);
    
    // swallow clicks so they don't reach the list below the bottom bar
    this.rlBottom.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v) {}
    });
    this.btnAddGoods.setVisibility(0);
  }
  
  public void initPresenter()
  {
    this.presenter = new InbuyPresenter(this, InbuyModel.class);
  }
  
  /**
   * The spinner stays up until update() handles the "reqSubSessionProductList" result.
   */
  public void initData()
  {
    showWaitDialog();
    
    ((InbuyPresenter)this.presenter).reqSubSessionProductList(this.classifyId);
  }
  
  private List<GoodBean> getData()
  {
    List<GoodBean> dataList = new ArrayList();
    for (int i = 0; i < 30; i++)
    {
      GoodBean goodBean = new GoodBean();
      
      goodBean.setGoodsName("HAND CREAM美润护手xsdahsljda");
      
      goodBean.setDescription("特含按摩粉成分");
      
      goodBean.setImgUrl("http://img10.3lian.com/edu120730/photoshop/pshecheng/201206/a6a110ad413251fc0967f1d26bafc688.jpg");
      
      goodBean.setWithinbuyPrice(new BigDecimal("288"));
      
      goodBean.setTotalSales("888");
      
      goodBean.setAppPrice(new BigDecimal("999.1"));
      
      goodBean.setWithinbuyMaxRoyalty(new BigDecimal("33.0"));
      
      goodBean.setDeliveryType(2);
      
      goodBean.setWithinbuyIsCanJoin(true);
      
      goodBean.setShowDeleteBtn(true);
      
      goodBean.setIfNew(true);
      
      dataList.add(goodBean);
    }
    return dataList;
  }
  
  /**
   * Created during field setup on the UI thread, so every case runs on that thread and may touch
   * views directly.
   */
  private Handler handler = new Handler()
  {
    public void handleMessage(Message msg)
    {
      switch (msg.what)
      {
      // create a sub-session from the entered title and image
      case 0: 
        InBuySessionDetialActivity.this.session = ((InBuySession)msg.obj);
        
        Map<String, Object> param = new HashMap();
        
        param.put("withinBuyId", InBuySessionDetialActivity.this.withinBuyId);
        param.put("title", InBuySessionDetialActivity.this.session.getTitle());
        param.put("imgUrl", InBuySessionDetialActivity.this.session.getImgUrl());
        InBuySessionDetialActivity.this.showWaitDialog();
        ((InbuyPresenter)InBuySessionDetialActivity.this.presenter).addSubSession(param);
        
        break;
      // a good's check state changed; sync the "check all" box
      case 1: 
        // Example: 3 checked out of 3 goods sets check-all and the checked icon, while 2 of 3
        // clears both. This keeps the box in step after single-item changes.
        if (InBuySessionDetialActivity.this.inbuyGoodAdapter.getCheckGoods().size() == InBuySessionDetialActivity.this.inbuyGoodAdapter.getGoodsCount())
        {
          InBuySessionDetialActivity.this.isCheckAll = true;
          InBuySessionDetialActivity.this.ivCheck.setImageResource(R.mipmap.cart_checked);
        }
        else
        {
          InBuySessionDetialActivity.this.isCheckAll = false;
          InBuySessionDetialActivity.this.ivCheck.setImageResource(R.mipmap.cart_uncheck);
        }
        break;
      // pick a picture for the sub-session
      case 4: 
        // Both dialogs are dismissed so the picture chooser is not stacked under them;
        // dismissListener below shows them again.
        InBuySessionDetialActivity.this.inBuySubSessionDialog.cancelDialog();
        InBuySessionDetialActivity.this.dialog.cancelDialog();
        if (ButtonUtil.isFastDoubleClick(2131298242L))
        {
          ToastUtil.show(InBuySessionDetialActivity.this, R.string.tip_btn_fast);
          return;
        }
        // The picker is given the request codes 1000 and 1001, and PhotoUtil gets OK results first
        // in onActivityResult.
        InbuyPicTypeDialog inbuyPicTypeDialog = new InbuyPicTypeDialog(InBuySessionDetialActivity.this, 1000, 1001, new PhotoUtil.PhotoCallback()
        {
          public void ReceiveFile(final File file)
          {
            // A file with a non-empty path goes to the crop screen, and its result (101) is
            // uploaded in onActivityResult. Any other non-null file is uploaded directly on the
            // executor.
            if ((file != null) && (!BBCUtil.isEmpty(file.getPath())))
            {
              Intent intent = new Intent(InBuySessionDetialActivity.this, InbuyClipImgActivity.class);
              intent.putExtra("imgPath", file.getPath());
              ActivityUtil.getInstance().startResult(InBuySessionDetialActivity.this, intent, 101);
            }
            else if (file != null)
            {
              InBuySessionDetialActivity.this.showWaitDialog();
              
              ExecutorServiceUtil.getInstence().execute(new Runnable()
              {
                public void run()
                {
                  InBuySessionDetialActivity.this.uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", file, "6");
                }
              });
            }
          }
        }, new InbuyTjI()
        {
          // Picks one of the preset banner images. The chooser is built once and reused, and a
          // chosen path goes into the sub-session dialog.
          public void selInbuyTj()
          {
            InBuySessionDetialActivity.this.inBuySubSessionDialog.cancelDialog();
            if (InBuySessionDetialActivity.this.imgSelDialog == null) {
              InBuySessionDetialActivity.this.imgSelDialog = new ImgSelDialog(InBuySessionDetialActivity.this, ((SearchModel)((InbuyPresenter)InBuySessionDetialActivity.this.presenter).model).getBannerList(), new SelectImgI()
              {
                public void selectImg(String imgPath)
                {
                  if (InBuySessionDetialActivity.this.inBuySubSessionDialog != null) {
                    InBuySessionDetialActivity.this.inBuySubSessionDialog.setSelectImg(imgPath);
                  }
                }
              }, new DissDialog()
              {
                // Closing the chooser shows both dialogs again so the user returns to the form
                // they left.
                public void dissDialog()
                {
                  if (InBuySessionDetialActivity.this.dialog != null) {
                    InBuySessionDetialActivity.this.dialog.showDialog();
                  }
                  if (InBuySessionDetialActivity.this.inBuySubSessionDialog != null) {
                    InBuySessionDetialActivity.this.inBuySubSessionDialog.showDialog();
                  }
                }
              });
            } else {
              InBuySessionDetialActivity.this.imgSelDialog.showDialog();
            }
          }
          
          public void dismissListener()
          {
            if (InBuySessionDetialActivity.this.dialog != null) {
              InBuySessionDetialActivity.this.dialog.showDialog();
            }
            if (InBuySessionDetialActivity.this.inBuySubSessionDialog != null) {
              InBuySessionDetialActivity.this.inBuySubSessionDialog.showDialog();
            }
          }
        });
        inbuyPicTypeDialog.showAtLocation(InBuySessionDetialActivity.this.rvList, 81, 0, 0);
        
        // The soft keyboard is hidden so the popup at the bottom is not covered by it.
        InputMethodManager imm = (InputMethodManager)InBuySessionDetialActivity.this.getSystemService("input_method");
        if (imm != null) {
          imm.hideSoftInputFromWindow(InBuySessionDetialActivity.this.getWindow().getDecorView().getWindowToken(), 0);
        }
        break;
      // open the "new sub-session" dialog
      case 10: 
        // At most 5 sub-sessions are allowed; the count comes from the last loaded sessionList.
        if (InBuySessionDetialActivity.this.sessionList.size() >= 5)
        {
          ToastUtil.show(InBuySessionDetialActivity.this, "分会场最多可添加5个哦");
          return;
        }
        InBuySessionDetialActivity.this.session = null;
        InBuySessionDetialActivity.this.showWaitDialog();
        // The dialog is only built when the banner result arrives in update(), and only if that
        // list is non-empty.
        InBuySessionDetialActivity.this.presenter.reqInbuyBannerList(1);
        
        break;
      // move the checked goods to the chosen sub-session
      case 5: 
        InBuySession target = (InBuySession)msg.obj;
        // Moving goods into the sub-session they are already in is rejected before any request.
        if (target.getId().equals(InBuySessionDetialActivity.this.classifyId))
        {
          ToastUtil.show(InBuySessionDetialActivity.this, "该商品已在分会场");
          return;
        }
        // Builds a comma-separated id list: ids 7 and 9 give "7,9," and the trailing comma is then
        // cut to "7,9". This relies on checkGoods being non-empty, which the move click checks.
        InBuySessionDetialActivity.this.sb.delete(0, InBuySessionDetialActivity.this.sb.length());
        for (GoodBean bean : InBuySessionDetialActivity.this.checkGoods)
        {
          InBuySessionDetialActivity.this.sb.append(bean.getId());
          
          InBuySessionDetialActivity.this.sb.append(",");
        }
        InBuySessionDetialActivity.this.sb.deleteCharAt(InBuySessionDetialActivity.this.sb.length() - 1);
        InBuySessionDetialActivity.this.dialog.cancelDialog();
        InBuySessionDetialActivity.this.showWaitDialog();
        InBuySessionDetialActivity.this.presenter.reqGoodMove(InBuySessionDetialActivity.this.classifyId, target.getId(), InBuySessionDetialActivity.this.sb.toString());
        
        break;
      // show the royalty tips of a product
      case 20: 
        String productId = (String)msg.obj;
        InBuySessionDetialActivity.this.showWaitDialog();
        ((InbuyPresenter)InBuySessionDetialActivity.this.presenter).reqInbuyRoyaltyTips(productId);
      }
      // Cases that return early (fast click, limit reached, same target) skip this call.
      super.handleMessage(msg);
    }
  };
  /**
   * One list instance is cleared and refilled, and the same instance is handed to the manage
   * dialog.
   */
  private List<SubSessionModel> sessionModelList = new ArrayList();
  /**
   * Reused for every move request and emptied before each use.
   */
  private StringBuilder sb = new StringBuilder();
  
  /**
   * Called by the model with the name of the finished request, and each branch reads that
   * request's result from the shared model.
   */
  public void update(Observable o, Object arg)
  {
    if ("reqSubSessionProductList".equals(arg))
    {
      List<GoodBean> goodBeens = ((SearchModel)((InbuyPresenter)this.presenter).model).getGoodBeanList();
      if (goodBeens.size() > 0)
      {
        // Each reload starts with nothing checked, so the check-all box is reset to match.
        this.isCheckAll = false;
        this.ivCheck.setImageResource(R.mipmap.cart_uncheck);
        
        // trailing item of type 5
        GoodBean goodBean = new GoodBean();
        // An extra bean of type 5 is appended after the goods so it sits last in the grid.
        goodBean.setType(5);
        goodBeens.add(goodBean);
        // The adapter is created once with the handler, so its check changes arrive as message 1;
        // later loads only swap its list.
        if (this.inbuyGoodAdapter == null)
        {
          this.inbuyGoodAdapter = new InbuyGoodAdapter(this, null, null, null, goodBeens, 1, this.presenter, this.handler, 1);
          
          this.inbuyGoodAdapter.setFromPreView(0);
          this.inbuyGoodAdapter.setClassifyId(this.classifyId);
          this.inbuyGoodAdapter.setWithinBuyId(this.withinBuyId);
          this.inbuyGoodAdapter.setEdit(this.isEdit);
          this.rvList.setAdapter(this.inbuyGoodAdapter);
        }
        else
        {
          this.inbuyGoodAdapter.setGoodsList(goodBeens);
        }
        this.langTvRight.setVisibility(0);
        this.rlNodata.setVisibility(8);
      }
      else
      {
        this.rlNodata.setVisibility(0);
      }
    }
    else if ("reqDialogSessionList".equals(arg))
    {
      this.sessionList = ((SearchModel)((InbuyPresenter)this.presenter).model).getSessionList();
      // A null or empty result leaves the previous sessionModelList as it was.
      if ((this.sessionList != null) && (this.sessionList.size() > 0))
      {
        this.sessionModelList.clear();
        for (InBuySession inBuySession : this.sessionList)
        {
          SubSessionModel subSessionModel = new SubSessionModel();
          
          subSessionModel.setInBuySession(inBuySession);
          
          subSessionModel.setType(1);
          
          this.sessionModelList.add(subSessionModel);
        }
      }
      if (this.needCheckNew)
      {
        // The first entry is the one marked checked after adding a sub-session.
        this.sessionModelList.get(0).getInBuySession().setCheck(true);
        this.needCheckNew = false;
      }
      if ((this.dialog != null) && (this.dialog.isShowing())) {
        this.dialog.setData(this.sessionModelList);
      } else {
        this.dialog = new SubSessionManageDialog(this, this.sessionModelList, this.handler);
      }
    }
    else if ("reqInbuyGoodDel".equals(arg))
    {
      // The presenter records which position was deleted, and the bounds check keeps a stale
      // position from removing a wrong index.
      int postion = ((InbuyPresenter)this.presenter).model.getTagPostion();
      if (((SearchModel)((InbuyPresenter)this.presenter).model).getGoodBeanList().size() > postion)
      {
        ((SearchModel)((InbuyPresenter)this.presenter).model).getGoodBeanList().remove(postion);
        if (this.inbuyGoodAdapter != null)
        {
          this.inbuyGoodAdapter.notifyDataSetChanged();
          // When the last good is gone, edit mode ends, the edit button hides, and the add button
          // comes back.
          if (this.inbuyGoodAdapter.getGoodsCount() == 0)
          {
            this.rlNodata.setVisibility(0);
            this.isEdit = false;
            this.langTvRight.setVisibility(8);
            this.btnAddGoods.setVisibility(0);
            
            this.inbuyGoodAdapter.setEdit(this.isEdit);
          }
          else
          {
            this.rlNodata.setVisibility(8);
          }
        }
      }
    }
    else if ("reqInbuyBannerList".equals(arg))
    {
      List bannerBeans = ((SearchModel)((InbuyPresenter)this.presenter).model).getBannerList();
      if ((bannerBeans != null) && (bannerBeans.size() > 0)) {
        this.inBuySubSessionDialog = new InBuySubSessionDialog(this, "新建分会场", bannerBeans, this.session, this.handler, new DissDialog()
        {
          public void dissDialog()
          {
            if (InBuySessionDetialActivity.this.dialog != null) {
              InBuySessionDetialActivity.this.dialog.showDialog();
            }
          }
        });
      }
    }
    else if ("uploadImage".equals(arg))
    {
      showWaitDialog();
      // The upload is started from an executor thread, so the dialog updates are posted to the UI
      // thread.
      runOnUiThread(new Runnable()
      {
        public void run()
        {
          String imgUrl = ((InbuyPresenter)InBuySessionDetialActivity.this.presenter).model.getUpImgUrl();
          if (!BBCUtil.isEmpty(imgUrl))
          {
            if (InBuySessionDetialActivity.this.dialog != null) {
              InBuySessionDetialActivity.this.dialog.showDialog();
            }
            if (InBuySessionDetialActivity.this.inBuySubSessionDialog != null) {
              InBuySessionDetialActivity.this.inBuySubSessionDialog.setSelectImg(imgUrl);
            }
            if (InBuySessionDetialActivity.this.imgSelDialog != null) {
              // -1 clears the preset-image selection because an uploaded image now replaces it.
              InBuySessionDetialActivity.this.imgSelDialog.setImgPostion(-1);
            }
          }
        }
      });
    }
    else if ("reqGoodMove".equals(arg))
    {
      ((SearchModel)((InbuyPresenter)this.presenter).model).getGoodBeanList().removeAll(this.checkGoods);
      if (this.inbuyGoodAdapter != null)
      {
        this.inbuyGoodAdapter.notifyDataSetChanged();
        if (this.inbuyGoodAdapter.getGoodsCount() == 0)
        {
          this.rlNodata.setVisibility(0);
          this.isEdit = false;
          this.langTvRight.setVisibility(8);
          this.btnAddGoods.setVisibility(0);
          
          this.inbuyGoodAdapter.setEdit(this.isEdit);
        }
        else
        {
          this.rlNodata.setVisibility(8);
        }
      }
    }
    else if ("reqInbuyGoodTop".equals(arg))
    {
      // Moving a good to the top, up or down all reload the full list, so the server order is
      // shown.
      refersh();
    }
    else if ("reqInbuyGoodUp".equals(arg))
    {
      refersh();
    }
    else if ("reqInbuyGoodDown".equals(arg))
    {
      refersh();
    }
    else if ("addSubSession".equals(arg))
    {
      // the newly created sub-session gets checked once the list is reloaded
      this.needCheckNew = true;
      showWaitDialog();
      
      // The reload passes through "reqDialogSessionList", which uses needCheckNew and refreshes or
      // rebuilds the manage dialog.
      this.presenter.reqDialogSessionList(this.withinBuyId, this.classifyId);
    }
    else if ("reqInbuyRoyaltyTips".equals(arg))
    {
      InbuyRoyaltyTipBean bean = ((InbuyPresenter)this.presenter).model.getInbuyRoyaltyTipBean();
      if (bean != null) {
        // The explain text comes from the same bean as the title and content; the fourth argument
        // is empty.
        new InBuyPriceTipDailog(this, bean.getTitle(), bean.getContent(), "", bean.getExplain());
      }
    }
  }
  
  /**
   * Shared reload after reorder actions; the result comes back as "reqSubSessionProductList".
   */
  private void refersh()
  {
    showWaitDialog();
    this.presenter.reqSubSessionProductList(this.classifyId);
  }
  
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // -1 is Activity.RESULT_OK, so canceled results skip both the reload and the upload.
    if (resultCode == -1)
    {
      PhotoUtil.getInstance().onActivityResult(requestCode, data);
      // Returning from the add-goods screen reloads the goods.
      if (requestCode == 100) {
        initData();
      }
      if (requestCode == 101)
      {
        // The crop screen returns the cropped file path under "imgPath", which is uploaded off the
        // UI thread.
        String path = data.getStringExtra("imgPath");
        
        final File imgFile = new File(path);
        
        showWaitDialog();
        
        ExecutorServiceUtil.getInstence().execute(new Runnable()
        {
          public void run()
          {
            InBuySessionDetialActivity.this.uploadFileInThreadByOkHttp(Constants.HOST + "/upload/uploadFile", imgFile, "6");
          }
        });
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
  
  @OnClick({2131296770, 2131298095, 2131298409, 2131296346})
  public void onViewClicked(View view)
  {
    switch (view.getId())
    {
    case R.id.btn_add_goods: 
      if (SDButtonUtil.isFastDoubleClick(500L))
      {
        ToastUtil.show(this, R.string.tip_btn_fast);
        
        return;
      }
      Intent intent = new Intent(this, InBuyOfficialThemeActivity.class);
      
      intent.putExtra("withinBuyId", this.withinBuyId);
      
      intent.putExtra("classifyId", this.classifyId);
      
      ActivityUtil.getInstance().startResult(this, intent, 100);
      
      break;
    case R.id.iv_check: 
    case R.id.tv_check: 
      // The icon always toggles, but the adapter only gets the new state in edit mode.
      this.isCheckAll = (!this.isCheckAll);
      if (this.isCheckAll) {
        this.ivCheck.setImageResource(R.mipmap.cart_checked);
      } else {
        this.ivCheck.setImageResource(R.mipmap.cart_uncheck);
      }
      if ((this.isEdit) && (this.inbuyGoodAdapter != null)) {
        this.inbuyGoodAdapter.setCheckAll(this.isCheckAll);
      }
      break;
    case R.id.tv_move_goods: 
      if (SDButtonUtil.isFastDoubleClick(500L))
      {
        ToastUtil.show(this, R.string.tip_btn_fast);
        
        return;
      }
      // The snapshot is taken before the session list is requested. The manage dialog built from
      // that result posts message 5, which reads checkGoods.
      this.checkGoods = this.inbuyGoodAdapter == null ? null : this.inbuyGoodAdapter.getCheckGoods();
      if ((this.checkGoods == null) || (this.checkGoods.size() == 0))
      {
        ToastUtil.show(this, "请选择商品");
        
        return;
      }
      this.presenter.reqDialogSessionList(this.withinBuyId, this.classifyId);
      
      break;
    }
  }
  
  private void uploadFileInThreadByOkHttp(String url, File upfile, String type)
  {
    // Compresses into the app's image cache dir under the same file name with quality 100, and
    // then uploads that copy. It runs on an executor thread.
    String newImgPath = BitmapUtil.compressImage(upfile.getAbsolutePath(), new File(StorageUtils.getOwnCacheDirectory(getApplicationContext(), Constants.imageDir), upfile.getName()).getAbsolutePath(), 100);
    
    File file = new File(newImgPath);
    
    // The result arrives in update() as "uploadImage".
    this.presenter.uploadImage(this, file, url, false, type);
  }
  
  protected void goBack()
  {
    // Leaves with result code -1 (RESULT_OK) and no data.
    ActivityUtil.getInstance().exitResult(this, null, -1);
  }
  
  public int getLayoutId()
  {
    return R.layout.activity_inbuy_session_detial;
  }
}
