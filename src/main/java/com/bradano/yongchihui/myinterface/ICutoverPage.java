/*
 * Callback that receives a string type when a page switch is requested.
 */
package com.bradano.yongchihui.myinterface;

public interface ICutoverPage {
    void cutoverPage(String intentType);
}
