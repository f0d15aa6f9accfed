/*
 * Walks a first launch from start to finish and prints what each screen shows, for reading rather
 * than for asserting. It drives AppDriver from launch to the guide and its agreement dialog, pages
 * through the guide, taps on to the home screen, then saves a PNG of wherever it ended. Nothing is
 * asserted, so a run that never reaches the guide or home still finishes, and it prints and
 * captures the screen it stopped on.
 */
package com.ellanor.sudian;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ellanor.sudian.ui.GuideActivity;
import com.ellanor.sudian.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * The start (README): runs the app under Robolectric with the shop server stand-in, as a user
 * starts it for the first time: the launcher, the guide with its service agreement (agreed), the
 * guide's pages, then the home screen with the server's feed. Prints each screen it reaches and
 * writes a PNG of the last one to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Built with false, so no earlier agreement is stored and the guide shows its service
        // agreement as on a real first run.
        AppDriver app = new AppDriver(false);
        try {
            System.out.println("shop server stand-in: " + app.server.getHost());
            app.launch();
            print(app.top());
            Activity screen = app.run(GuideActivity.class, 20000);
            // The result of run need not be the guide, so the guide steps are skipped and whatever
            // came back is printed and captured instead.
            if (screen instanceof GuideActivity) {
                print(screen);
                Dialog agreement = AppDriver.shownDialog();
                // The dialog may not be up, so the OK tap happens only when one is shown.
                if (agreement != null) {
                    agreement.findViewById(R.id.tv_dialog_ok).performClick();
                    app.run(null, 300);
                }
                ViewPager pages = screen.findViewById(R.id.viewpager);
                // Starts at 1 because the pager opens on page 0; with 3 pages it visits pages 1
                // and 2, and each gets 200 ms to settle.
                for (int i = 1; i < pages.getAdapter().getCount(); i++) {
                    pages.setCurrentItem(i);
                    app.run(null, 200);
                }
                print(screen);
                // the last page's image leads on
                for (int i = 0; i < pages.getChildCount(); i++) {
                    // Child views need not line up with page numbers, so the first page image that
                    // has a click listener is the one tapped.
                    View image = pages.getChildAt(i).findViewById(R.id.iv_guide_img);
                    if (image != null && image.hasOnClickListeners()) {
                        image.performClick();
                        break;
                    }
                }
                screen = app.run(HomeActivity.class, 30000);
            }
            print(screen);
            File png = new File("target/start.png");
            // Written whichever screen was reached, so a start that stalls still leaves a picture
            // of where it stopped.
            AppDriver.savePng(screen, png);
            System.out.println("screenshot: " + png.getAbsolutePath());
        } finally {
            // Closing in finally frees the driver and its server even when a step throws.
            app.close();
        }
    }

    private static void print(Activity screen) {
        // Prints the class name, then each visible text on its own indented line. Newlines are
        // flattened so one view stays one line.
        System.out.println("== " + (screen == null ? "no screen" : screen.getClass().getName()));
        if (screen != null) {
            for (String text : AppDriver.visibleTexts(screen)) {
                System.out.println("   " + text.replace('\n', ' '));
            }
        }
    }
}
