/*
 * Second page-switch callback, also taking a single string type.
 */
package com.bradano.yongchihui.myinterface;

public interface ICutoverPage2 {
    void cutoverPage2(String intentType);
}
