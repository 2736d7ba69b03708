package com.bradano.common.base;

/**
 * The application the tests start (robolectric.properties): BaseApplication without Bugly, whose
 * classes fail to verify under Robolectric. Everything else BaseApplication sets up runs.
 */
public class TestBaseApplication extends BaseApplication {
    @Override
    protected void initBugly() {
    }
}
