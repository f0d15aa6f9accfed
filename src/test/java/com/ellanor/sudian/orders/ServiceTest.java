/*
 * Drives the customer-service screens under Robolectric: a request with a camera photo, rating a
 * finished request from the progress list, and cancelling one in progress. Requests are made
 * either through the screens or straight through call on the insertProblem path, then moved on
 * with ServiceApi. Each test checks the visible texts, the toast, and the stored
 * ServiceApi.Problem read inside app.server.read.
 */
package com.ellanor.sudian.orders;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.AdapterView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.kf.KFOtherServiceActivity;
import com.ellanor.sudian.ui.kf.KFServiceDetialActivity;
import com.ellanor.sudian.ui.kf.ServiceProgressActivity;
import com.ellanor.sudian.ui.kf.ServiceProgressDetialActivity;
import com.example.test.andlang.util.PicSelUtil;
import com.zenmevik.mytablayout.CustomeTablayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

import server.ServiceApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Customer service: an "other service" request with a photo, its progress and rating, cancelling one. */
@RunWith(RobolectricTestRunner.class)
public class ServiceTest extends OrdersBase {

    @Test
    public void submitsARequestWithAPhotoTakenByTheCamera() throws Exception {
        // Granting both permissions up front means the screen never stops to ask, so the camera
        // button goes straight to the camera.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        KFOtherServiceActivity screen = open(KFOtherServiceActivity.class);
        app.type(R.id.feedback_content, "收到的面膜少了一片");
        // the add tile, the grid's only one
        tapRow(screen.findViewById(R.id.gv_image), "");
        // Lets the add tile's popup window appear before it is looked up as the latest popup.
        app.step();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_open_camera).performClick();
        app.step();
        // the camera writes its photo where it was asked to
        File photo = PicSelUtil.getImageFile(PicSelUtil.CACHE_FILE_NAME[0]);
        // A real 40 × 40 PNG gives the screen an actual image to read and upload.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", photo);
        // Robolectric matches this intent to the camera request the screen started, so the click
        // above must come first. The screen then gets RESULT_OK with no data intent.
        shadowOf(screen).receiveResult(new Intent("android.media.action.IMAGE_CAPTURE"), Activity.RESULT_OK, null);
        AdapterView<?> grid = screen.findViewById(R.id.gv_image);
        // The photo's tile can take many steps to appear. The test steps for up to 10 seconds of
        // real time before asserting.
        long end = System.currentTimeMillis() + 10000;
        while (grid.getCount() < 2 && System.currentTimeMillis() < end) {
            app.step();
        }
        // (reading the photo's content uri needs the JVM option --add-opens java.base/java.io=ALL-UNNAMED)
        assertEquals("the photo uploaded, beside the add tile", 2, grid.getCount());
        tap(R.id.btn_feedback_submit);
        app.run(KFOtherServiceActivity.class, 3000);
        // Closing the dialog shown after submitting leads on to the request's detail screen.
        tap(R.id.dialog_cancel_btn);
        await(KFServiceDetialActivity.class);

        ServiceApi.Problem p = app.server.read(s -> ServiceApi.of(app.server).problems.get(0));
        assertEquals("收到的面膜少了一片", p.description);
        assertEquals(1, p.imgs.size());
        // The stored image address ends in the name it was uploaded under: for …/x.png, the key
        // looked up in uploads is x.png.
        assertTrue(app.server.read(s -> s.uploads.containsKey(p.imgs.get(0).substring(p.imgs.get(0).lastIndexOf('/') + 1))));
        List<String> texts = AppDriver.visibleTexts(app.top());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("申请已提交", p.problemNo, "收到的面膜少了一片")));
        // Only the request number gets a copy button. A request made without an order has no order
        // number to copy.
        assertEquals("no order number to copy", 1, Collections.frequency(texts, "复制"));
    }

    @Test
    public void ratesAFinishedRequestFromTheProgressList() {
        // The request is created straight through the server path with an empty JSON image list,
        // and the answer is its id.
        String id = call("/trade/problem/insertProblem", String.class, "content", "发票怎么开", "imgList", "[]");
        // The reply is passed true, and the test then expects the request on the 已完结 tab.
        ServiceApi.of(app.server).reply(id, "已为您开具电子发票", true);
        ServiceProgressActivity progress = open(ServiceProgressActivity.class);
        ((CustomeTablayout) progress.findViewById(R.id.ct_layout)).getTabLayout().getTabAt(1).select();
        app.run(null, 1000);
        AdapterView<?> finished = finishedList(progress);
        assertTrue(rows(finished).containsAll(Arrays.asList("已完结", "申请已完结", "发票怎么开")));

        tapRow(finished, "发票怎么开");
        await(ServiceProgressDetialActivity.class);
        assertTrue(AppDriver.visibleTexts(app.top()).containsAll(Arrays.asList("申请已提交", "申请已完结", "已为您开具电子发票")));
        tap(R.id.ll_eval);
        ((android.widget.TextView) AppDriver.shownDialog().findViewById(R.id.et_suggestion)).setText("很快，满意");
        tap(R.id.btn_submit);
        await(ServiceProgressActivity.class);
        ServiceApi.Problem p = app.server.read(s -> ServiceApi.of(app.server).problems.get(0));
        assertEquals(1, p.satisfaction);
        assertEquals("很快，满意", p.evaluation);
        assertEquals("评价成功", AppDriver.toast());
    }

    @Test
    public void cancelsARequestInProgress() {
        String id = call("/trade/problem/insertProblem", String.class, "content", "想改一下发票抬头", "imgList", "[]");
        open(KFServiceDetialActivity.class, "id", id);
        assertEquals("申请已提交", app.text(R.id.tv_order_status));
        tap(R.id.bt_order_cancel);
        tap(R.id.dialog_ok_btn);
        app.run(null, 2000);
        assertEquals("取消成功", AppDriver.toast());
        // A cancelled request is stored with schedule 4.
        assertEquals(4, (int) app.server.read(s -> ServiceApi.of(app.server).problems.get(0).schedule));
    }

    /** the list of the 已完结 tab */
    private AdapterView<?> finishedList(ServiceProgressActivity progress) {
        // Fragments are matched by their type argument, not by their place in the list, and those
        // without arguments are skipped. If none matches, the test fails with an AssertionError.
        for (android.support.v4.app.Fragment f : progress.getSupportFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("type") == ServiceProgressActivity.TYPE_END) {
                return f.getView().findViewById(R.id.lv_list);
            }
        }
        throw new AssertionError("no finished tab");
    }
}
