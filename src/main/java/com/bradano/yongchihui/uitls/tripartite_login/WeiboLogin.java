package com.bradano.yongchihui.uitls.tripartite_login;

/**
 * Weibo sign-in holder. Weibo sign-in goes through UMShareAPI, so this holds nothing of its own.
 */
public class WeiboLogin {
}
