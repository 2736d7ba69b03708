// Stand-in for OneKeyLoginListener of the ShanYan one-key login SDK
// (com.chuanglan.shanyan_sdk.listener), which no registry here serves. Written from its callers.
package com.chuanglan.shanyan_sdk.listener;

/** Told the outcome of a one-key login on the SDK's page. */
public interface OneKeyLoginListener {
    void getOneKeyLoginStatus(int code, String result);
}
