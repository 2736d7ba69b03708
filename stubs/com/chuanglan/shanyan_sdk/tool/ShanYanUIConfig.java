// Stand-in for ShanYanUIConfig of the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk.tool),
// which no registry here serves. The look of the SDK's login page; the stand-in opens no page, so
// the config carries nothing.
package com.chuanglan.shanyan_sdk.tool;

public class ShanYanUIConfig {
    public static class Builder {
        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
