// Stand-in for OpenLoginAuthListener of the ShanYan one-key login SDK
// (com.chuanglan.shanyan_sdk.listener), which no registry here serves. Written from its callers.
package com.chuanglan.shanyan_sdk.listener;

/** Told whether the one-key login page could be opened: code 1000 means it was. */
public interface OpenLoginAuthListener {
    void getOpenLoginAuthStatus(int code, String result);
}
