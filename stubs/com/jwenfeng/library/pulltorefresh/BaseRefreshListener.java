// Stand-in for the listener of the jwenfeng pull-to-refresh library (com.jwenfeng.library.pulltorefresh),
// which no registry here serves. Written from its callers in this app.
package com.jwenfeng.library.pulltorefresh;

/**
 * Told by PullToRefreshLayout when the user pulls its content down (refresh) or up at its end
 * (loadMore).
 */
public interface BaseRefreshListener {
    void refresh();

    void loadMore();
}
