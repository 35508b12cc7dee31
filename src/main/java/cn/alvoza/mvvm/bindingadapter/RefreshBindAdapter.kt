package cn.alvoza.mvvm.bindingadapter

import androidx.databinding.BindingAdapter
import cn.alvoza.refresh.RefreshLayout
import cn.alvoza.refresh.RefreshListenerAdapter

/**
 * 监听刷新和加载更多
 */
@BindingAdapter(value = ["onRefresh", "onLoadMore"], requireAll = false)
fun onRefreshListen(refreshLayout: RefreshLayout, onRefresh: (() -> Unit)?, onLoadMore: (() -> Unit)?) {
    // requireAll is false, so a layout setting only one attribute passes null for the other.
    refreshLayout.setOnRefreshListener(object : RefreshListenerAdapter() {
        // The layout argument goes unused, so the callbacks need no view.
        override fun onRefresh(refreshLayout: RefreshLayout?) {
            onRefresh?.invoke()
        }

        override fun onLoadMore(refreshLayout: RefreshLayout?) {
            onLoadMore?.invoke()
        }
    })
}
