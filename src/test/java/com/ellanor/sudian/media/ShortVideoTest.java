/*
 * Opens ShortVideoActivity on a materialId and checks the page on show, its neighbours, likes,
 * comments, follows, sharing and deleting, through both the views and the MaterialApi records read
 * inside app.server.read. The page helper finds the current page through the inner RecyclerView of
 * VideoPlayRecyclerView, and the tests call it again after each step instead of keeping a view.
 * Tests that act as a user log in first. The last test stays logged out, so a like there must lead
 * to LoginActivity and leave the server unchanged.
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
import com.ellanor.sudian.ui.good.ProductInfoActivity;
import com.ellanor.sudian.ui.live.LiveActivity;
import com.ellanor.sudian.ui.login.LoginActivity;
import com.ellanor.sudian.ui.sucai.ShortVideoActivity;
import com.miratro.library.media.VideoPlayRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.MaterialApi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Short videos (gotype 56: ShortVideoActivity with materialId): watching, likes, comments, follow, share, delete. */
@RunWith(RobolectricTestRunner.class)
public class ShortVideoTest extends AppTestBase {

    private MaterialApi material() {
        return MaterialApi.of(app.server);
    }

    private Activity open(String materialId) {
        // The materialId extra chooses the video the screen opens on; the method returns the
        // activity once running, waiting at most 10000.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShortVideoActivity.class);
        intent.putExtra("materialId", materialId);
        app.start(intent);
        return app.run(ShortVideoActivity.class, 10000);
    }

    /** the page of the video on show */
    private static View page(Activity screen) {
        // VideoPlayRecyclerView wraps a RecyclerView, and pages are looked up in that inner list.
        RecyclerView list = ((VideoPlayRecyclerView) screen.findViewById(R.id.rvVideo)).getRecyclerView();
        // Takes the first attached child as the page on show, maps it to its adapter position, and
        // asks the layout manager for the view at that position.
        return list.getLayoutManager().findViewByPosition(list.getChildAdapterPosition(list.getChildAt(0)));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void aShortVideoShowsItsNeighboursAndOpensItsGoodsAndItsAuthorsLive() {
        // Opened without a login; the page shows its title, the author's handle and its good.
        Activity screen = open("5002");
        List<String> texts = AppDriver.visibleTexts(screen);
        assertTrue(texts.toString(), texts.contains("玻尿酸精华试用") && texts.contains("@阿店")
                && texts.contains("清水屋玻尿酸精华 30ml"));
        RecyclerView list = ((VideoPlayRecyclerView) screen.findViewById(R.id.rvVideo)).getRecyclerView();
        // Three items are loaded: the opened video plus its neighbours, while the page on show
        // stays the opened one.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("玻尿酸精华试用", text(page(screen), R.id.tv_title));

        page(screen).findViewById(R.id.ll_product).performClick();
        Activity goods = app.run(ProductInfoActivity.class, 8000);
        // The product strip opens ProductInfoActivity with the video's goodsId.
        assertEquals("2002", goods.getIntent().getStringExtra("goodsId"));
        goods.finish();
        // Waits until the short video screen is back on top before its page is read again.
        app.run(ShortVideoActivity.class, 3000);
        // The live badge shows for this author, and tapping the author area opens LiveActivity
        // with the author's live id.
        assertEquals(View.VISIBLE, page(screen).findViewById(R.id.iv_living).getVisibility());
        page(screen).findViewById(R.id.rl_user_info).performClick();
        Activity live = app.run(LiveActivity.class, 8000);
        assertEquals("7001", live.getIntent().getStringExtra("id"));
    }

    @Test
    public void aLikeIsAddedAndTakenBack() {
        app.login("13800000001", "123456");
        Activity screen = open("5001");
        // The screen shows the reward text for watching a short video.
        assertEquals("观看短视频得5个素果", app.text(R.id.tv_float));
        page(screen).findViewById(R.id.iv_dianzan).performClick();
        app.run(null, 1000);
        // One like turns the count to "1", and the server adds 5001 to 1001's set of likes.
        assertEquals("1", text(page(screen), R.id.tv_dianzan_count));
        assertTrue(app.server.read(st -> material().likes.get("1001").contains("5001")));

        page(screen).findViewById(R.id.iv_dianzan).performClick();
        app.run(null, 1000);
        // With zero likes the label shows the word 点赞 instead of "0", and the server entry is
        // removed.
        assertEquals("点赞", text(page(screen), R.id.tv_dianzan_count));
        assertFalse(app.server.read(st -> material().likes.get("1001").contains("5001")));
    }

    @Test
    public void commentsAreReadAndACommentIsPosted() {
        app.login("13800000002", "abc12345");
        Activity screen = open("5001");
        page(screen).findViewById(R.id.iv_comment).performClick();
        app.run(null, 1000);
        ListView comments = screen.findViewById(R.id.lv_comment);
        // The video starts with one comment, and the sheet's header shows that count.
        assertEquals(1, comments.getAdapter().getCount());
        assertEquals("1条评论", text(screen.findViewById(R.id.rl_comment_area), R.id.tv_comment_count));

        EditText input = screen.findViewById(R.id.et_message_input);
        input.setText("求购买链接");
        // The IME send action posts the comment; after that both the sheet header and the page
        // badge show 2.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        app.run(null, 1500);
        assertEquals(2, comments.getAdapter().getCount());
        assertEquals("2条评论", text(screen.findViewById(R.id.rl_comment_area), R.id.tv_comment_count));
        assertEquals("2", text(page(screen), R.id.tv_comment_count));
        // commentsOf returns the newest comment first, so index 0 is the one just posted.
        assertEquals("求购买链接", app.server.read(st -> material().commentsOf("5001").get(0).content));
    }

    @Test
    public void theAuthorIsFollowedAndTheVideoSharedToAMissingWechat() {
        app.login("13800000001", "123456");
        Activity screen = open("5001");
        page(screen).findViewById(R.id.iv_guanzhu).performClick();
        app.run(null, 1000);
        // Following hides the follow button on the page, and the server records 1001 following
        // 1002.
        assertEquals(View.GONE, page(screen).findViewById(R.id.iv_guanzhu).getVisibility());
        assertTrue(app.server.read(st -> material().follows.get("1001").contains("1002")));

        page(screen).findViewById(R.id.iv_share).performClick();
        app.run(null, 1000);
        app.click(R.id.ll_share_wx);
        app.run(null, 500);
        // No WeChat client is installed in the test environment, so choosing WeChat share ends in
        // this toast.
        assertEquals("未检测到微信客户端，请安装", AppDriver.toast());
    }

    @Test
    public void myOwnMaterialIsDeletedAndTheScreenCloses() {
        app.login("13800000001", "123456");
        // 5003 belongs to the logged-in user, so its page shows the delete button.
        Activity screen = open("5003");
        View delete = page(screen).findViewById(R.id.lang_iv_right);
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        app.run(null, 500);
        // The delete asks first; tv_sure confirms it in the dialog.
        app.click(R.id.tv_sure);
        app.run(null, 1000);
        assertEquals("删除素材成功", AppDriver.toast());
        // The screen finishes some time after the success toast, so more time runs before the
        // check.
        app.run(null, 2500);
        assertTrue(screen.isDestroyed());
        assertTrue(app.server.read(st -> material().material("5003") == null));
    }

    // ---- rules ----

    @Test
    public void othersMaterialHasNoDeleteALongCommentIsRefusedAndLikesNeedALogin() {
        // Not logged in, and 5001 belongs to someone else, so the delete button is hidden.
        Activity screen = open("5001");
        assertEquals(View.GONE, page(screen).findViewById(R.id.lang_iv_right).getVisibility());
        EditText input = screen.findViewById(R.id.et_message_input);
        // new char[101] is 101 '\0' chars, and replace turns them into 101 copies of 好, one over
        // the 100-character limit.
        input.setText(new String(new char[101]).replace('\0', '好'));
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("聊天内容不能超过100字", AppDriver.toast());
        page(screen).findViewById(R.id.iv_dianzan).performClick();
        // A like while logged out opens LoginActivity instead of sending anything.
        assertTrue(app.run(LoginActivity.class, 5000) instanceof LoginActivity);
        // No likes entry exists for 1002, and 5001 still has one comment, so neither refused
        // action reached the server.
        assertTrue(app.server.read(st -> material().likes.get("1002") == null && material().commentsOf("5001").size() == 1));
    }
}
