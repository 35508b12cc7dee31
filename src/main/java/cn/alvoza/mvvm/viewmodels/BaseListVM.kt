/*
 * Base for list screens that page data into an observable list of item view models. Subclasses
 * declare the item binding and implement the refresh and load-more requests. The onRefresh and
 * onLoadMore lambdas reset or advance mPage before delegating to those requests. After each
 * request, subclasses call hideError or showError. The lambdas and these helpers share mPage,
 * mNoMoreData and the list.
 */
package cn.alvoza.mvvm.viewmodels

import android.app.Application
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList
import cn.alvoza.mvvm.R
import cn.alvoza.mvvm.adapters.ItemBinding
import cn.alvoza.mvvm.adapters.ItemViewModel
import cn.alvoza.mvvm.livedata.SimpleLiveData
import cn.alvoza.mvvm.utils.NetworkUtils

/**
 * Returned by pageSize() unless a subclass overrides it.
 */
private const val DEFAULT_PAGE_SIZE = 5

/**
 * 描述: RecyclerView列表的ViewModel的基类，实现了通用的操作
 *
 * 1.获取数据的集合，也就是主要的数据集合
 * 2.设置Item的绑定关系
 * 3.设置获取数据的大小
 * 4.刷新是否完成
 * 5.加载更多是否完成
 * 6.设置错误信息的ViewModel
 * 7.判断是否有网络
 * 8.请求回调失败，显示错误信息的ViewModel
 * 9.请求回调成功，隐藏错误信息的ViewModel
 * 10.设置获取的页数
 */
abstract class BaseListVM(application: Application) : BaseViewModel(application) {
    ////////////////////////////////////////////////////////////////////////
    // Variable Region
    ////////////////////////////////////////////////////////////////////////

    val mViewModelList: ObservableList<ItemViewModel> = ObservableArrayList<ItemViewModel>()
    val mItemBinding = ItemBinding()

    /**
     * Read once at construction, and the override runs before subclass properties are initialized,
     * so it should return a constant.
     */
    var mPageSize = pageSize()
    val mRefreshFinish = SimpleLiveData()
    val mLoadMoreFinish = SimpleLiveData()
    var mErrorViewModel: ErrorViewModel? = null

    /**
     * Subclasses must set this to stop paging; only the onRefresh lambda clears it again.
     */
    protected var mNoMoreData = false
    /**
     * Page 1 marks a refresh: hideError clears the list only then, so later pages append to what
     * is shown.
     */
    protected var mPage = 1

    /**
     * This runs inside the base constructor, before subclass properties exist, so implementations
     * should rely only on constants.
     */
    init {
        // 实现绑定关系
        setItemBinding(mItemBinding)
    }

    ////////////////////////////////////////////////////////////////////////
    // Inner Method Region
    ////////////////////////////////////////////////////////////////////////

    /**
     * 抽象函数，用于设置Item的布局资源
     */
    abstract protected fun setItemBinding(itemBinding: ItemBinding)

    /**
     * 抽象函数，用于请求数据
     */
    abstract protected fun onRefresh()

    /**
     * 抽象函数，用于更多请求数据
     */
    abstract protected fun onLoadMore()

    protected open fun pageSize(): Int = DEFAULT_PAGE_SIZE

    /**
     * 设置错误信息的ViewModel
     */
    fun setErrorViewModel(errorViewModel: ErrorViewModel) {
        mErrorViewModel = errorViewModel
        // Retry from the error view runs the onRefresh lambda, so mPage, mNoMoreData and the list
        // are reset first.
        mErrorViewModel?.errorClick = onRefresh
    }

    /**
     * 判断是否有网络
     */
    fun isNotNetwork(): Boolean {
        // With no network, this fills the error view with the network message and shows it;
        // callers should skip the request when it returns true.
        if (!NetworkUtils.isNetworkAvailable(getApplication())) {
            mErrorViewModel?.tvErrorText?.set(getString(R.string.internet_error))
            mErrorViewModel?.isVisibility?.set(true)
            return true
        }
        return false
    }

    /**
     * 请求回调失败
     */
    protected fun showError() {
        // An empty list shows the error view in its place; if items are already shown, they stay
        // and only a toast appears.
        if (mViewModelList.size <= 0) {
            mErrorViewModel?.isVisibility?.set(true)
        } else {
            toast("数据加载失败，请稍后重试!")
        }
    }

    /**
     * 请求回调成功
     */
    protected fun hideError() {
        mErrorViewModel?.isVisibility?.set(false)
        if (mPage == 1) {
            mViewModelList.clear()
        }
    }


    ////////////////////////////////////////////////////////////////////////
    // Inner Method Region
    ////////////////////////////////////////////////////////////////////////

    val onRefresh = {
        mPage = 1
        mNoMoreData = false
        mViewModelList.clear()
        onRefresh()
    }

    /**
     * Advances mPage before the request, for example from 2 to 3, so the subclass onLoadMore reads
     * the page to fetch from mPage.
     */
    val onLoadMore = {
        if (mNoMoreData) {
            toast("没有更多数据了")
            // Still fires the load-more finish event even though no request ran, so observers
            // waiting for it are released.
            mLoadMoreFinish.call()
        } else {
            mPage += 1
            onLoadMore()
        }
    }
}
