package com.bradano.yongchihui.uitls.tripartite_login;

/**
 * QQ sign-in holder. QQ sign-in goes through UMShareAPI, so this holds nothing of its own.
 */
public class QQSDKHelper {
}
