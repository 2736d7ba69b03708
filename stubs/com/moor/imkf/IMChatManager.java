// Stand-in for IMChatManager of the 7moor customer-service IM SDK (com.moor.imkf), which no
// registry here serves. Written from its callers in this app.
package com.moor.imkf;

/**
 * The customer-service chat connection. The stand-in has no IM server to talk to and starts
 * nothing remote: init always reports failure, and there is nothing to quit.
 */
public class IMChatManager {
    private static final IMChatManager INSTANCE = new IMChatManager();
    private InitListener listener;

    public void setOnInitListener(InitListener listener) {
        this.listener = listener;
    }

    public void init(android.content.Context context, String receiverAction, String accessId, String userName, String userId) {
        listener.onInitFailed();
    }

    public static IMChatManager getInstance() {
        return INSTANCE;
    }

    public void quitSDk() {
    }
}
