/*
 * Declares the string name of the app's custom push-message permission as a constant.
 */
package com.bradano.yongchihui;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.bradano.yongchihui.permission.JPUSH_MESSAGE";
    }
}
