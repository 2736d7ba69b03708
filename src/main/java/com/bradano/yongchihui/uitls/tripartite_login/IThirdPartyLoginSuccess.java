package com.bradano.yongchihui.uitls.tripartite_login;

/**
 * Receives the profile of a finished third-party sign-in.
 */
public interface IThirdPartyLoginSuccess {
    void thirdPartyLoginSuccess(String openId, String unionid, String name, String token, String iconurl);
}
