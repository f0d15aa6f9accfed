/*
 * Drives the material publishing screens under Robolectric against the test server in app.server,
 * logged in before every test as the account the assertions know as 1001. Each test opens a
 * screen, feeds it input (typed text, clicks, and picker results delivered straight to
 * onActivityResult), lets the app run with app.run or app.step, then checks the toast, whether the
 * screen finished, and the MaterialApi records read inside app.server.read. The helpers share only
 * app, and pick needs the publish screen already laid out, since it taps the first tile of its
 * list.
 */
package com.ellanor.sudian.media;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ellanor.sudian.AppDriver;
import com.ellanor.sudian.AppTestBase;
import com.ellanor.sudian.R;
import com.ellanor.sudian.ui.sucai.PublishGuideActivity;
import com.ellanor.sudian.ui.sucai.PublishSCActivity;
import com.ellanor.sudian.ui.sucai.TjGoodActivity;
import com.ellanor.sudian.ui.sucai.TjGoodsearchActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import server.MaterialApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing a material (gotype 55: the guide, gotype 31: PublishSCActivity): pictures or a video
 * picked, uploaded, recommended goods picked, sent for review.
 */
@RunWith(RobolectricTestRunner.class)
public class MaterialTest extends AppTestBase {

    /**
     * Runs before each test, so every publish below is made by the account whose user id the
     * checks expect to be 1001.
     */
    @Before
    public void setUp() throws Exception {
        app.login("13800000001", "123456");
    }

    private MaterialApi material() {
        // A fresh MaterialApi view over app.server on each call; its collections are only touched
        // inside app.server.read, which hands back the lambda's result.
        return MaterialApi.of(app.server);
    }

    private Activity publishScreen() {
        // Opens the publish screen directly, skipping the guide, and returns the PublishSCActivity
        // instance once app.run sees it running, waiting at most 10000.
        app.start(new Intent(RuntimeEnvironment.getApplication(), PublishSCActivity.class));
        return app.run(PublishSCActivity.class, 10000);
    }

    /** a file of the size given: a PNG picture, or bytes standing for a video */
    private static File file(String name, int size) throws IOException {
        // Lives in the app's cache dir so a picker result can point at a real path. A ".png" name
        // gets a size-by-size RGB image written by ImageIO, and any other name gets exactly size
        // zero bytes. For example, file("v.mp4", 4096) is a 4096-byte file, and the video test
        // checks that the stored object has that length.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        if (name.endsWith(".png")) {
            ImageIO.write(new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB), "png", file);
        } else {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[size]);
            }
        }
        return file;
    }

    /** taps the add tile and gets the picks back from the picker */
    private void pick(Activity screen, LocalMedia... picks) {
        // Position 0 of rv_sc_list is the add tile; findViewHolderForAdapterPosition returns null
        // for a position not laid out, so this needs the list already drawn.
        RecyclerView tiles = screen.findViewById(R.id.rv_sc_list);
        tiles.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_scimg_item).performClick();
        // Lets the click run so the screen has asked for the picker before a result comes back.
        app.step();
        List<LocalMedia> list = new ArrayList<>();
        for (LocalMedia m : picks) {
            list.add(m);
        }
        // No picker is shown. The intent PictureSelector.putIntentResult builds from the picks is
        // handed to the screen's onActivityResult under CHOOSE_REQUEST and RESULT_OK, as the
        // picker would return it.
        shadowOf(screen).callOnActivityResult(PictureConfig.CHOOSE_REQUEST, Activity.RESULT_OK, PictureSelector.putIntentResult(list));
        // Runs the screen's handling of the picks before the caller types or sends.
        app.step();
    }

    private void write(String title, String content) {
        app.type(R.id.et_sctitle, title);
        app.type(R.id.et_sccontent, content);
    }

    private MaterialApi.Material last() {
        // The newest material is the last in the server's list, so a test reads back what it just
        // sent; an empty list makes get(-1) throw.
        return app.server.read(st -> material().materials.get(material().materials.size() - 1));
    }

    @Test
    public void theGuideIsClosedAndLeadsToPublishing() {
        app.start(new Intent(RuntimeEnvironment.getApplication(), PublishGuideActivity.class));
        Activity guide = app.run(PublishGuideActivity.class, 8000);
        // Opening the guide alone already marks it closed for 1001 on the server, before any tap.
        assertTrue(app.server.read(st -> material().guideClosed.contains("1001")));
        app.click(R.id.btn_send);
        // The guide's send button opens the publish screen and finishes the guide, which the next
        // line checks.
        Activity publish = app.run(PublishSCActivity.class, 8000);
        assertTrue(guide.isDestroyed());
        assertTrue(AppDriver.visibleTexts(publish).contains("发布优质素材，审核通过最高可得10个素果"));
    }

    @Test
    public void picturesWithTitleAndTextAreUploadedAndSentForReview() throws IOException {
        Activity screen = publishScreen();
        pick(screen, new LocalMedia(file("a.png", 600).getPath(), 0, "image/png"),
                new LocalMedia(file("b.png", 600).getPath(), 0, "image/png"),
                new LocalMedia(file("c.png", 600).getPath(), 0, "image/png"));
        write("春季面膜推荐", "敷完第二天上妆很服帖，推荐给干皮");
        app.click(R.id.btn_send);
        // No screen to wait for; this only gives the uploads and the submit time to finish.
        app.run(null, 5000);
        assertEquals("素材已提交审核", AppDriver.toast());
        assertTrue(screen.isDestroyed());
        MaterialApi.Material m = last();
        assertEquals("1001", m.userId);
        assertEquals("春季面膜推荐", m.name);
        // A new material is stored with state 0, the state it has while sent for review.
        assertEquals(0, m.state);
        // imgUrl joins one upload URL per picture with commas, so three picks give three parts,
        // each under the host's /img/up/ path.
        String[] urls = m.imgUrl.split(",");
        assertEquals(3, urls.length);
        assertTrue(urls[0], urls[0].startsWith(app.server.getHost() + "/img/up/"));
    }

    @Test
    public void aVideoGoesToOssAndIsPublishedWithItsLength() throws IOException {
        Activity screen = publishScreen();
        pick(screen, new LocalMedia(file("v.mp4", 4096).getPath(), 15800, "video/mp4"));
        write("坚果开箱视频", "每天一包，办公室必备零食");
        app.click(R.id.btn_send);
        app.run(null, 5000);
        assertEquals("素材已提交审核", AppDriver.toast());
        MaterialApi.Material m = last();
        // The pick carried 15800 as its length, and 15 is stored, so the value is cut to whole
        // units with the fraction dropped rather than rounded up to 16.
        assertEquals(15, m.videoTime);
        // The OSS object key is everything after "key=" in the video URL; adding 4 skips those
        // four characters.
        String key = m.video.substring(m.video.indexOf("key=") + 4);
        assertEquals(4096, app.server.read(st -> material().ossObjects.get(key)).length);
    }

    @Test
    public void recommendedGoodsArePickedBySearchOnceEach() {
        Activity screen = publishScreen();
        // The first good is added through iv_add_good2, which the screen hides once lv_xggood has
        // a row; later adds go through iv_scgood_add.
        app.click(R.id.iv_add_good2);
        app.run(TjGoodActivity.class, 8000);
        EditText search = app.top().findViewById(R.id.et_search);
        search.setText("面膜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Activity results = app.run(TjGoodsearchActivity.class, 8000);
        ListView list = results.findViewById(R.id.lv_tjgood);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("樱花保湿面膜 10片装", ((TextView) row.findViewById(R.id.tv_scgood_title)).getText().toString());
        // The row's add button returns the good to the same publish screen instance, not to a new
        // one.
        row.findViewById(R.id.btn_add_goods).performClick();
        app.run(PublishSCActivity.class, 8000);
        assertTrue(app.top() == screen);
        ListView goods = screen.findViewById(R.id.lv_xggood);
        assertEquals(1, goods.getAdapter().getCount());
        assertEquals(View.GONE, screen.findViewById(R.id.iv_add_good2).getVisibility());

        app.run(null, 1500);
        app.click(R.id.iv_scgood_add);
        app.run(TjGoodActivity.class, 8000);
        search = app.top().findViewById(R.id.et_search);
        search.setText("面膜");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results = app.run(TjGoodsearchActivity.class, 8000);
        list = results.findViewById(R.id.lv_tjgood);
        // Tapping the row of a good already added is refused with a toast, and the search results
        // stay on top.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        assertEquals("已添加该商品", AppDriver.toast());
        assertTrue(app.top() == results);
    }

    // ---- rules ----

    @Test
    public void publishingNeedsPicturesAndTenCharactersOfText() throws IOException {
        Activity screen = publishScreen();
        // The text has only 3 characters, but the first check to fail is the missing picture.
        write("春季面膜推荐", "很好用");
        app.click(R.id.btn_send);
        assertEquals("请添加图片或视频", AppDriver.toast());
        app.run(null, 3100); // the send button takes a tap again 3 s later (ButtonUtil.isFastDoubleClick2)
        pick(screen, new LocalMedia(file("a.png", 600).getPath(), 0, "image/png"));
        app.click(R.id.btn_send);
        // With a picture added, the 3-character text now fails the rule of at least 10 characters.
        assertEquals("素材内容不少于10个字哦", AppDriver.toast());
        app.run(null, 1000);
        // The server still holds 4 materials, so neither refused tap created a record.
        assertEquals(4, (int) app.server.read(st -> material().materials.size()));
    }
}
