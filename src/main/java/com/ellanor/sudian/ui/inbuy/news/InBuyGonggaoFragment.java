/*
 * Lists announcements for one user id through NewsPresenter and reacts to the presenter's named
 * notifications in update. The type argument selects the mode: type 1 sends ifManager "1", shows a
 * create button and a list footer, and uses adapter mode 100; any other type sends an empty
 * ifManager, hides the button and uses mode 101. The handler is shared with the adapter and the
 * create dialog. Message 0 loads the next page when more exist, and message 1 posts a new
 * announcement. Add and status-change results reload the list through initData.
 */
package com.ellanor.sudian.ui.inbuy.news;

import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.test.andlang.andlangutil.BaseLangFragment;
import com.ellanor.sudian.R;
import com.ellanor.sudian.adapter.NewsAdapter;
import com.ellanor.sudian.model.api.NewsDetail;
import com.ellanor.sudian.model.local.NewsModel;
import com.ellanor.sudian.presenter.NewsPresenter;
import com.ellanor.sudian.ui.widget.dialog.InBuyCreateGonggaoDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Observable;

public class InBuyGonggaoFragment extends BaseLangFragment<NewsPresenter> {

    @BindView(R.id.lv_list)
    ListView lvList;
    @BindView(R.id.iv_no_data)
    ImageView ivNoData;
    @BindView(R.id.tv_no_data)
    TextView tvNoData;
    @BindView(R.id.rl_nodata)
    RelativeLayout rlNodata;
    @BindView(R.id.btn_create)
    TextView btnCreate;

    private NewsAdapter adapter;
    private String withinBuyUserId;
    private int type;
    /**
     * Filter sent with every list request, set in initView: "1" for type 1 and empty for any other
     * type.
     */
    private String ifManager;

    @Override
    public void initView() {
        // Without arguments, type stays 0 and takes the non-owner branches below.
        if (getArguments() != null) {
            withinBuyUserId = getArguments().getString("withinBuyUserId");
            type = getArguments().getInt("type", 1);
        }

        rlNodata.setBackgroundResource(R.color.transparent);
        tvNoData.setVisibility(View.VISIBLE);
        if (type == 1) {
            tvNoData.setText("您暂未发布公告");
            ifManager = "1";
        } else {
            ifManager = "";
            tvNoData.setText("暂无公告");
        }
        ivNoData.setImageResource(R.mipmap.nonews);
        lvList.setDividerHeight((int) getResources().getDimension(R.dimen.view_toview_two));
    
        if (type == 1) {
            btnCreate.setVisibility(View.VISIBLE);
        } else {
            btnCreate.setVisibility(View.GONE);
        }

    }

    @Override
    public void initPresenter() {
        presenter=new NewsPresenter(this,activity, NewsModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inbuy_gonggao;
    }

    @Override
    public void initData() {
        activity.showWaitDialog();
        // The third argument here is false, unlike the load-more request in handler, which passes
        // true.
        presenter.reqGonggaoList(withinBuyUserId,ifManager,false);
    }


    private List<NewsDetail> getData(){
        List<NewsDetail> list = new ArrayList<>();
        for(int i=0;i<10;i++){
            NewsDetail newsDetail = new NewsDetail();
            newsDetail.setTitle("这是标题"+i);
            newsDetail.setContent("aljdhlashdlahsldhaljsdhalhsljahlhv;coHAOCIje/lkfjl;iHCO:HDL:cvNLEJFkjeb;CIHADcnDS");
            newsDetail.setCreateTimeTemp("2020-02-02");
            list.add(newsDetail);
        }
        return  list;
    }

    @Override
    public void update(Observable o, Object arg) {
        if ("reqGonggaoList".equals(arg)) {
            // Reads the presenter's model, so the list shows whatever the last request stored
            // there.
            List<NewsDetail> listData = ((NewsModel)presenter.model).getNewsDetailList();
            // The adapter is built once and receives the handler so its rows can post messages
            // back; later results only replace its data.
            if (adapter == null) {
                if (type == 1) {
                    adapter = new NewsAdapter(getActivity(), listData, presenter, 100, "",handler);
                } else {
                    adapter = new NewsAdapter(getActivity(), listData, presenter, 101, "",handler);
                }
                lvList.setAdapter(adapter);
                // Checking the footer count keeps a second footer from being added.
                if (type == 1 && lvList.getFooterViewsCount() == 0) {
                    lvList.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.include_recylerview_foot, null));
                }
            } else {
                adapter.setData(listData);
                adapter.notifyDataSetChanged();
            }
            // An empty result shows the no-data panel.
            if (listData.size() > 0) {
                rlNodata.setVisibility(View.GONE);
            } else {
                rlNodata.setVisibility(View.VISIBLE);
            }
        } else if ("addGonggao".equals(arg)) {
            initData();
        } else if ("reqChangeDownline".equals(arg)) {
            initData();
        } else if ("reqChangeOnline".equals(arg)) {
            initData();
        }
    }

    /**
     * Called by the host activity's refreshFragment, and behaves exactly like initData.
     */
    public void refreshNet() {
        initData();
    }

    @OnClick(R.id.btn_create)
    public void onViewClicked() {
        // The dialog receives handler, whose case 1 turns a posted Map into an addGonggao request.
        new InBuyCreateGonggaoDialog(getActivity(), handler);
    }

    /**
     * Created with no looper argument, so it handles messages on the thread that built the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:  //加载更多
                    // When the presenter's haveMore flag is false, nothing is requested, so
                    // reaching the end of the list sends no request.
                    if (presenter.haveMore) {
                        presenter.reqGonggaoList(withinBuyUserId, ifManager, true);
                    }
                    break;
                case 1: //创建公告
                    // msg.obj must be a Map, or this cast throws ClassCastException; the user id
                    // is then added to that same map in place.
                    Map map = (Map) msg.obj;
                    map.put("withinBuyUserId", withinBuyUserId);
                    showWaitDialog();
                    presenter.addGonggao(map);
                    break;
            }

        }
    };
}
