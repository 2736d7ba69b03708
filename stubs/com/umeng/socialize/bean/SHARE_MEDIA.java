// Stand-in for SHARE_MEDIA of the Umeng share SDK (com.umeng.socialize.bean), which no registry
// here serves. Only the platforms the app names.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, SINA
}
