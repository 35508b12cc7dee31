/*
 * Stand-in for the refresh module of the same name, which no registry serves: only the members
 * that this library calls. A subclass overrides the callbacks it needs.
 */
package cn.alvoza.refresh;

public class RefreshListenerAdapter {
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
