package com.bradano.yongchihui.uitls.tripartite_login;

import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Third-party sign-in entry of a screen. The sign-in itself runs through UMShareAPI in the
 * screen (see LoginActivity.authorization), so nothing is started or kept here.
 */
public class MThirdPartyLogin {
    public MThirdPartyLogin(IThirdPartyLoginSuccess loginSuccess, SHARE_MEDIA platform, Bundle bundle) {
    }
}
