// Stand-in for InitListener of the 7moor customer-service IM SDK (com.moor.imkf), which no
// registry here serves. Written from its callers in this app.
package com.moor.imkf;

/** Tells whether the connection to the IM service could be set up. */
public interface InitListener {
    void oninitSuccess();

    void onInitFailed();
}
