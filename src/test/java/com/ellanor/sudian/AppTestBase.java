/*
 * Keeps the per-test driver in a protected field, so subclasses reach the app and its server
 * through app, and pairs every creation with a close.
 */
package com.ellanor.sudian;

import org.junit.After;
import org.junit.Before;

/**
 * What a test of the app starts from: a new AppDriver before each test (a user who agreed to the
 * service agreement before, the app's statics as in a fresh process), closed after it. A test's
 * own set-up runs after the driver is made, its own tear-down before the driver is closed.
 */
public abstract class AppTestBase {

    protected AppDriver app;

    @Before
    public void startApp() throws Exception {
        app = new AppDriver();
    }

    @After
    public void closeApp() {
        app.close();
    }
}
