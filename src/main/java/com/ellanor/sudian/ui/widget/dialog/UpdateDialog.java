/*
 * Shows an app-update prompt built from a SysVer. When the download address is an .apk, it
 * downloads the file through the system DownloadManager, shows progress and starts the install;
 * otherwise it sends the user to an app-market app or a browser. The constructor builds and shows
 * the dialog right away. An update tap starts the download and registers a completion receiver and
 * a content observer; the observer starts a one-second poll. Both paths end in checkStatus, which
 * moves the progress bar and, on success or failure, stops the poll and unregisters both
 * listeners. downloadId is the shared state that makes checkStatus finish only once.
 */
package com.ellanor.sudian.ui.widget.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.ContentObserver;
import android.database.Cursor;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.test.andlang.util.ActivityUtil;
import com.example.test.andlang.util.BaseLangUtil;
import com.example.test.andlang.util.InstallApkListener;
import com.example.test.andlang.util.LogUtil;
import com.example.test.andlang.util.PicSelUtil;
import com.ellanor.sudian.R;
import com.ellanor.sudian.model.api.SysVer;
import com.ellanor.sudian.util.BBCHttpUtil;
import com.ellanor.sudian.util.BBCUtil;
import com.ellanor.sudian.util.Constants;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class UpdateDialog {
  @BindView(R.id.tv_version_no)
  TextView tvVersionNo;
  @BindView(R.id.tv_remark)
  TextView tvRemark;
  @BindView(R.id.iv_close)
  ImageView ivClose;
  @BindView(R.id.btn_update)
  TextView btn_update;
  @BindView(R.id.pb_update)
  ProgressBar pb_update;
  private Activity activity;
  private SysVer version;
  private Dialog updateDialog;
  /**
   * Id returned by BBCHttpUtil.downAPK; a value of 0 or less means no download is tracked, and
   * checkStatus resets it to 0 once the download ends.
   */
  private long downloadId;
  /**
   * Told every time dismissDialog runs, whether from the close icon, the back key or after an
   * update tap.
   */
  private CancelDialogI cancelDialogI;

  public UpdateDialog(Activity activity, SysVer version, CancelDialogI cancelDialogI) {
    this.activity = activity;
    this.version = version;
    this.cancelDialogI = cancelDialogI;
    initView();
  }

  //初始化组件
  private void initView() {
    // If the activity is already destroyed nothing is built: updateDialog stays null and nothing
    // is shown, and the null checks in showDialog and dismissDialog cover that case.
    if (activity.isDestroyed()) {
      return;
    }
    View view = View.inflate(activity, R.layout.dialog_update_version, null);
    ButterKnife.bind(this, view);
    updateDialog = new Dialog(activity, R.style.dialog_lhp2);
    updateDialog.setContentView(view);
    // The dialog never cancels itself, so back and outside taps do not close it; closing goes
    // through dismissDialog, which also notifies cancelDialogI.
    updateDialog.setCancelable(false);
    if (version != null) {
      // Update flag 2 is handled as a forced update: the close icon is hidden here, back does not
      // close the dialog, and an update tap leaves it open.
      if (version.getUpdateFlag() == 2) {
        ivClose.setVisibility(View.GONE);
      } else {
        ivClose.setVisibility(View.VISIBLE);
      }
      tvVersionNo.setText("V" + version.getVerValue());
      tvRemark.setText(version.getRemark());
      updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode,
                             KeyEvent event) {
          // Back closes the dialog only for non-forced updates; returning false leaves back
          // unconsumed, while every other key is consumed by returning true.
          if (keyCode == KeyEvent.KEYCODE_BACK) {// 拦截物理返回按钮
            if (version.getUpdateFlag() != 2) {
              dismissDialog();
            }
            return false;
          } else {
            return true;
          }
        }
      });
    }
    showDialog();
  }

  //显示对话框
  private void showDialog() {
    // Nothing is shown on a finishing activity or when initView returned early.
    if (!activity.isFinishing() && updateDialog != null) {
      updateDialog.show();
      Window dialogWindow = updateDialog.getWindow();
      Display d = activity.getWindowManager().getDefaultDisplay();
      //获取屏幕的宽高
      WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
      // Padding and size are set after show() so that the window exists; width is 85% of the
      // display, so a 1080 px wide screen gives 918.
      dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
      p.height = ViewGroup.LayoutParams.WRAP_CONTENT;
      p.width = (int) (d.getWidth() * 0.85);    //宽度
      dialogWindow.setAttributes(p);
    }
  }

  @OnClick({R.id.btn_update, R.id.iv_close})
  public void onViewClicked(View view) {
    boolean flag = true; //默认隐藏对话框
    switch (view.getId()) {
      case R.id.btn_update:
        // The button label also serves as the download state: while it shows the downloading text
        // a tap is ignored, and after completion a tap starts installing the saved file again.
        if ("正在下载...".equals(btn_update.getText().toString())) {
          return;
        }
        if ("下载完成".equals(btn_update.getText().toString())) {
          File fileDownLoad = PicSelUtil.getFile(Constants.apkName);
          // If the completed file is gone, control falls through and the download starts again.
          if (fileDownLoad.exists()) {
            BaseLangUtil.installApk(activity, fileDownLoad, new InstallApkListener() {
              @Override
              public void fail() {
                Activity lastActivity = ActivityUtil.getInstance().getLastActivity();
                BBCUtil.noApkInstall(new WeakReference<>(lastActivity));
              }
            });
            return;
          }
        }
        //下载地址是apk时直接下载
        if (!BBCUtil.isEmpty(version.getDownloadUrl())
          && version.getDownloadUrl().endsWith(".apk")) {
          // The dialog stays open so that the progress bar stays visible.
          flag = false; //当前不隐藏对话框
          boolean mHasPermission = (activity.getPackageManager().checkPermission(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            activity.getPackageName()) == PackageManager.PERMISSION_GRANTED);
          // On Android 6.0 and later without storage write permission, only the permission request
          // is made and nothing is downloaded, so the user must tap update again after granting
          // it.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mHasPermission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 0);
          } else {
            // Any old file is deleted first so the new download can be saved under the same name;
            // the download is queued off the UI thread, and its id is stored for checkStatus.
            new Thread() {
              @Override
              public void run() {
                super.run();
                File file = PicSelUtil.getFile(Constants.apkName);
                if (file.exists()) {
                  file.delete();
                }
                downloadId = BBCHttpUtil.downAPK(activity, version.getDownloadUrl(), Constants.apkName, contentObserver);
              }
            }.start();

            // Unregistered again in checkStatus when the download succeeds or fails.
            activity.registerReceiver(receiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
            btn_update.setText("正在下载...");
            pb_update.setVisibility(View.VISIBLE);
            // The bar starts at 5 until the first progress reading replaces it.
            pb_update.setProgress(5);
          }
        } else {
          //通用应用市场
          if (BBCUtil.isAvilible(activity, "com.tencent.android.qqdownloader")) {
            BBCUtil.launchAppDetail(activity.getApplication(), "com.ellanor.sudian",
              "com.tencent.android.qqdownloader");
          } else {
            if (!BBCUtil.isEmpty(version.getDownloadUrl())) {
              BBCUtil.openWebBrowser(activity, version.getDownloadUrl());
            } else {
              BBCUtil.openWebBrowser(activity, "https://a.app.qq.com/o/simple.jsp?pkgname=com.ellanor.sudian");
            }
          }
        }
        // Forced updates keep the dialog open even after the user has been sent to the market or a
        // browser.
        if (version.getUpdateFlag() == 2) { //强制更新不隐藏对话框
          flag = false;
        }
        if (flag) {
          dismissDialog();
        }
        break;
      case R.id.iv_close:
        dismissDialog();
        break;
    }
  }

  /**
   * 下载广播接收器
   */
  private BroadcastReceiver receiver = new BroadcastReceiver() {
    // Any download-complete broadcast lands here, but checkStatus only queries this dialog's
    // downloadId.
    @Override
    public void onReceive(Context context, Intent intent) {
      checkStatus();
    }
  };

  /**
   * 通过 ContentObserver 监控下载情况
   */
  private ContentObserver contentObserver = new ContentObserver(null) {
    // The first change starts a single-thread scheduler that runs progressRunnable at once and
    // then every second; later changes find it running and start nothing new. A scheduler that was
    // shut down is replaced, so a new download gets a new poll.
    @Override
    public void onChange(boolean selfChange) {
      LogUtil.d("0.0", "下载下载。。。。。");
      if (scheduledExecutorService == null || scheduledExecutorService.isShutdown()) {
        scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
        scheduledExecutorService.scheduleAtFixedRate(progressRunnable, 0, 1000, TimeUnit.MILLISECONDS);  //每间隔1秒运行一次
      }
      super.onChange(selfChange);
    }
  };

  /**
   * Created by the content observer and shut down by checkStatus when the download succeeds or
   * fails.
   */
  private ScheduledExecutorService scheduledExecutorService;

  private Runnable progressRunnable = new Runnable() {
    @Override
    public void run() {
      // checkStatus changes views, so each poll is moved onto the UI thread.
      activity.runOnUiThread(new Runnable() {
        @Override
        public void run() {
          checkStatus();
        }
      });
    }
  };

  /**
   * cancelDialogI is notified even when updateDialog is null.
   */
  public void dismissDialog() {
    if (updateDialog != null) updateDialog.dismiss();
    if (cancelDialogI != null) {
      cancelDialogI.cancelDialog();
    }
  }

  /**
   * Looks up the tracked download in DownloadManager and acts on its status. Paused and unlisted
   * statuses change nothing, success and failure end the tracking, and running moves the bar. Any
   * exception is swallowed, which leaves the UI as it was.
   */
  private void checkStatus() {
    try {
      // Once a finished download resets downloadId to 0, whichever of the receiver or the poll
      // arrives second returns here.
      if (downloadId <= 0) return;
      int status = -1;
      int bytesAndStatus[] = new int[]{-1, -1, 0};
      DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
      Cursor c = null;
      DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
      c = downloadManager.query(query);
      if (c == null) {
        return;
      }
      // An empty cursor means DownloadManager has no row for this id.
      if (!c.moveToFirst()) {
        c.close();
        return;
      }
      //正在下载，下载完成，下载失败，下载暂停
      status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
      if (status == DownloadManager.STATUS_PAUSED) {//下载暂停
        c.close();
        return;
      }
      if (status == DownloadManager.STATUS_SUCCESSFUL) {//下载完成

        c.close();
        downloadId = 0; //轮询和广播都会走到这里，只处理一次
        LogUtil.d("0.0", "apk下载完成");
        btn_update.setText("下载完成");
        pb_update.setProgress(100);


        File fileDownLoad = PicSelUtil.getFile(Constants.apkName);
        // If the file is missing despite a reported success, the user is sent to the market or
        // browser instead.
        if (fileDownLoad.exists()) {
          BaseLangUtil.installApk(activity, fileDownLoad, new InstallApkListener() {
            @Override
            public void fail() {
              Activity lastActivity = ActivityUtil.getInstance().getLastActivity();
              BBCUtil.noApkInstall(new WeakReference<>(lastActivity));
            }
          });
        } else {
          nextOpenDownUrl();
        }
        // Stopping the poll and both listeners ends all tracking, so a later tap can start a fresh
        // download.
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
          scheduledExecutorService.shutdown();
        }
        activity.unregisterReceiver(receiver);
        activity.getContentResolver().unregisterContentObserver(contentObserver);

        return;
      } else if (status == DownloadManager.STATUS_FAILED) {  //下载失败
        LogUtil.d("0.0", "apk下载失败");
        c.close();
        // On failure, downloadId is cleared the same way and the user falls back to the market or
        // browser.
        downloadId = 0;
        nextOpenDownUrl();
        if (scheduledExecutorService != null && !scheduledExecutorService.isShutdown()) {
          scheduledExecutorService.shutdown();
        }
        activity.unregisterReceiver(receiver);
        activity.getContentResolver().unregisterContentObserver(contentObserver);
        return;
      } else if (status == DownloadManager.STATUS_RUNNING) {
        // Both sizes are read as int; the total can be -1 while the size is still unknown.
        bytesAndStatus[0] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
        bytesAndStatus[1] = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
        c.close();
      } else {
        c.close();
        return;
      }

      //正在下载中。。。
      double a = bytesAndStatus[0];
      double b = bytesAndStatus[1];
      // Example: 3,000,000 of 12,000,000 bytes gives 25; 500,000 of 12,000,000 gives 4, which is
      // raised to 10 below. A total of -1 gives a negative value, which also ends up as 10.
      int progress = (int) ((a * 1.0 / b) * 100);
      //少于10%的返回值都进行修正值
      if (progress < 10) {
        progress = 10;
      }
      try {
        pb_update.setProgress(progress);
        LogUtil.d("0.0", "下载进度" + progress + "%");
      } catch (Exception e) {
      }
    } catch (Exception e) {
    }
  }

  /**
   * Fallback for a failed download or a missing file: opens this app's page in an installed
   * app-market app, or a fixed store page in a browser.
   */
  public void nextOpenDownUrl() {
    //通用应用市场
    if (BBCUtil.isAvilible(activity, "com.tencent.android.qqdownloader")) {
      BBCUtil.launchAppDetail(activity.getApplication(), "com.ellanor.sudian",
        "com.tencent.android.qqdownloader");
    } else {
      BBCUtil.openWebBrowser(activity, "https://a.app.qq.com/o/simple.jsp?pkgname=com.ellanor.sudian");
    }
  }
}
