/*
 * Shows a dialog that displays the user's available score and lets them type a quantity to
 * exchange. The constructor binds the views, fills them from the bean and shows the dialog at
 * once. Tapping the exchange button sends the trimmed input to the caller's Handler as a Message
 * with what set to 1, then dismisses the dialog. The views must be bound before any text is set,
 * which is why binding comes first in initView.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ToastUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.InbuyAuthWanzhuBean;
import com.ellanor.sudian.util.BBCUtil;

/**
 * 使用销售分兑换名额的弹窗
 */
public class WanzhuAuthExchangeDialog {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.et_exchange)
    EditText etExchange;
    private Activity context;
    private Dialog overdialog;
    private InbuyAuthWanzhuBean inbuyAuthWanzhuBean;
    private Handler handler;

    /**
     * The dialog is built and shown by the constructor itself, so the caller does not need to call
     * showDialog. The handler may be null, in which case tapping the exchange button does nothing.
     */
    public WanzhuAuthExchangeDialog(Activity context,InbuyAuthWanzhuBean inbuyAuthWanzhuBean,Handler handler){
        this.context=context;
        this.inbuyAuthWanzhuBean=inbuyAuthWanzhuBean;
        this.handler=handler;
        initView();
    }


    private void initView() {
        View view = View.inflate(context, R.layout.dialog_wanzhu_auth_exchange, null);
        // Binding fills tvTitle, tvContent and etExchange; touching them before this line would
        // fail because they are still null.
        ButterKnife.bind(this, view);
        overdialog = new Dialog(context, R.style.dialog_lhp);
        overdialog.setCanceledOnTouchOutside(true);
        overdialog.setContentView(view);

        if (inbuyAuthWanzhuBean!=null){
            tvTitle.setText("当前可用销售分"+ BBCUtil.getDoubleFormat(Double.valueOf(inbuyAuthWanzhuBean.getScore())));
            tvContent.setText("使用销售分兑换名额不会影响您的级别，销售分"+inbuyAuthWanzhuBean.getOnceScore()+"分可兑换一个名额");
        }else{
            tvTitle.setText("当前可用销售分0");
            tvContent.setVisibility(View.GONE);
        }
        showDialog();
    }

    public void showDialog(){
        if(overdialog!=null){
            overdialog.show();
            // The window is sized after show(): its height wraps the content and its width is 70%
            // of the display width, so a 1080px-wide display gives 756px. The decor padding is
            // cleared so the content gets that full width.
            Window window = overdialog.getWindow();
            Display d = context.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.width = (int) (d.getWidth() * 0.7d);
            window.setAttributes(lp);
        }else{
            overdialog.show();
        }
    }

    public void cancelDialog(){
        if(overdialog!=null){
            overdialog.dismiss();
        }
    }

    @OnClick(R.id.tv_exchange)
    public void onViewClicked() {
        // Without a handler the click is ignored and the dialog stays open.
        if (handler!=null){

            // Empty or whitespace-only input shows a toast and keeps the dialog open. Any other
            // text is passed on as a trimmed String without being parsed.
            if (BBCUtil.isEmpty(etExchange.getText().toString().trim())){
                ToastUtil.show(context,"请填写数量");
                return;
            }


            // The receiver gets what 1, with the entered text in obj as a String.
            Message message=handler.obtainMessage();
            message.what=1;
            message.obj=etExchange.getText().toString().trim();
            handler.sendMessage(message);
            cancelDialog();
        }
    }
}
