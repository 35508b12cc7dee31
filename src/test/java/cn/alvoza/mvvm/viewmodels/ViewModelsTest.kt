/*
 * Robolectric tests of the view model base classes, run through small subclasses that expose
 * protected members. LoadVM covers BaseViewModel's navigation, finishing, strings and toasts, plus
 * BaseLoadVM's dialog events. ListVM and TenVM cover BaseListVM's paging, refresh, load-more and
 * its tie to an ErrorViewModel. The test idles the main looper before reading the navigation
 * values. It catches the finish, dialog and load-more-finish events with observeForever and counts
 * them right after the call.
 */
package cn.alvoza.mvvm.viewmodels

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import cn.alvoza.mvvm.BR
import cn.alvoza.mvvm.R
import cn.alvoza.mvvm.adapters.ItemBinding
import cn.alvoza.mvvm.adapters.ItemViewModel
import cn.alvoza.mvvm.databinding.LayoutErrorViewBinding
import cn.alvoza.mvvm.enums.ParameterName
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ViewModelsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Re-exposes BaseLoadVM's protected helpers under public names so the tests can call them.
     */
    class LoadVM(application: Application) : BaseLoadVM(application) {
        fun close() = finish()
        fun show() = showDialog()
        fun dismiss() = dismissDialog()
        fun text(id: Int) = getString(id)
        fun say(text: String) = toast(text)
    }

    class Row : ItemViewModel() {
        override val type = 0
    }

    /**
     * Open so TenVM can change the page size. page and noMoreData give read and write access to
     * the base class's mPage and mNoMoreData.
     */
    open class ListVM(application: Application) : BaseListVM(application) {
        var bound: ItemBinding? = null
        var refreshes = 0
        var loadMores = 0
        var page: Int
            get() = mPage
            set(value) { mPage = value }
        var noMoreData: Boolean
            get() = mNoMoreData
            set(value) { mNoMoreData = value }

        /**
         * Records the ItemBinding the base class passes to this hook and registers one layout on
         * it. The test can then check that the base passes its own mItemBinding.
         */
        override fun setItemBinding(itemBinding: ItemBinding) {
            bound = itemBinding
            itemBinding.set(R.layout.layout_error_view, BR.errorVM, 0)
        }

        override fun onRefresh() { refreshes++ }
        override fun onLoadMore() { loadMores++ }
        fun fail() = showError()
        fun succeed() = hideError()
    }

    class TenVM(application: Application) : ListVM(application) {
        /**
         * Returns 10 to show that mPageSize comes from this override; ListVM keeps the default of
         * 5.
         */
        override fun pageSize() = 10
    }

    /**
     * Runs the tasks queued on Robolectric's paused main looper, so values posted to LiveData
     * become readable.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun baseViewModelPostsNavigationFinishesReadsAndToasts() {
        val vm = LoadVM(app)
        vm.startActivity(String::class.java)
        idle()
        assertEquals(String::class.java, vm.mStartActivity.value)

        val bundle = Bundle()
        vm.startActivity(Int::class.java, bundle)
        idle()
        // With a bundle, the class and the bundle travel together in one map keyed by the
        // ParameterName names.
        val param = vm.mStartActivityParam.value!!
        assertEquals(Int::class.java, param[ParameterName.CLASS.name])
        assertSame(bundle, param[ParameterName.BUNDLE.name])

        var finished = 0
        vm.mFinish.observeForever { finished++ }
        vm.close()
        // The count is already 1 right after close(), without idling the looper.
        assertEquals(1, finished)

        assertEquals(app.getString(R.string.internet_error), vm.text(R.string.internet_error))
        vm.say("你好")
        assertEquals("你好", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun baseLoadVMFiresShowAndDismissDialog() {
        val vm = LoadVM(app)
        val events = mutableListOf<String>()
        vm.mShowDialog.observeForever { events += "show" }
        vm.mDismissDialog.observeForever { events += "dismiss" }
        vm.show()
        vm.dismiss()
        assertEquals(listOf("show", "dismiss"), events)
    }

    @Test
    fun refreshResetsPagingAndLoadMoreAdvancesUntilNoMoreData() {
        val vm = ListVM(app)
        assertSame(vm.mItemBinding, vm.bound)
        assertEquals(R.layout.layout_error_view, vm.mItemBinding.items[0].layoutId)
        assertEquals(5, vm.mPageSize)
        assertEquals(10, TenVM(app).mPageSize)

        // Worked example: page 3, noMoreData true and one row. A refresh must reset to page 1,
        // clear the flag and the list, and then call the overridden onRefresh once.
        vm.page = 3
        vm.noMoreData = true
        vm.mViewModelList.add(Row())
        // onRefresh here is the base class's function-valued property, which in turn runs the
        // overridden onRefresh.
        vm.onRefresh.invoke()
        assertEquals(1, vm.page)
        assertFalse(vm.noMoreData)
        assertTrue(vm.mViewModelList.isEmpty())
        assertEquals(1, vm.refreshes)

        // Load-more moves the page from 1 to 2 and calls onLoadMore.
        vm.onLoadMore.invoke()
        assertEquals(2, vm.page)
        assertEquals(1, vm.loadMores)

        var finished = 0
        vm.mLoadMoreFinish.observeForever { finished++ }
        // With noMoreData set, load-more only toasts and fires mLoadMoreFinish once, leaving the
        // page at 2 and onLoadMore uncalled.
        vm.noMoreData = true
        vm.onLoadMore.invoke()
        assertEquals("没有更多数据了", ShadowToast.getTextOfLatestToast())
        assertEquals(1, finished)
        assertEquals(2, vm.page)
        assertEquals(1, vm.loadMores)
    }

    @Test
    fun errorViewClickRunsRefreshOnlyOnceSetOnTheList() {
        val vm = ListVM(app)
        val errorVM = ErrorViewModel(app)
        val binding = LayoutErrorViewBinding.inflate(LayoutInflater.from(app))
        binding.errorVM = errorVM
        binding.executePendingBindings()
        // Before setErrorViewModel, the click reaches no list, so refreshes stays 0.
        binding.root.performClick()
        assertEquals(0, vm.refreshes)

        // The model is bound again after setErrorViewModel so the binding picks up the click
        // handler the list installed. That click must then run the same reset-and-refresh path as
        // onRefresh.
        vm.setErrorViewModel(errorVM)
        binding.errorVM = errorVM
        binding.executePendingBindings()
        vm.page = 2
        vm.noMoreData = true
        vm.mViewModelList.add(Row())
        binding.root.performClick()
        assertEquals(1, vm.refreshes)
        assertEquals(1, vm.page)
        assertFalse(vm.noMoreData)
        assertTrue(vm.mViewModelList.isEmpty())
    }

    @Test
    fun isNotNetworkShowsTheNetworkErrorOnlyWithoutANetwork() {
        val vm = ListVM(app)
        val errorVM = ErrorViewModel(app)
        vm.setErrorViewModel(errorVM)
        // With Robolectric's default active network connected, isNotNetwork is false and the model
        // keeps its default text and hidden state.
        assertFalse(vm.isNotNetwork())
        assertEquals("暂无记录", errorVM.tvErrorText.get())
        assertFalse(errorVM.isVisibility.get())

        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Removing the active network makes isNotNetwork true, which writes the internet_error
        // string and shows the view.
        shadowOf(manager).setActiveNetworkInfo(null)
        assertTrue(vm.isNotNetwork())
        assertEquals(app.getString(R.string.internet_error), errorVM.tvErrorText.get())
        assertTrue(errorVM.isVisibility.get())
    }

    @Test
    fun showErrorShowsTheViewOnAnEmptyListAndOnlyToastsOverItems() {
        val vm = ListVM(app)
        val errorVM = ErrorViewModel(app)
        vm.setErrorViewModel(errorVM)
        // Worked example: with one row already shown, a failure only toasts and leaves the view
        // hidden; with the list empty, it shows the view and does not toast.
        vm.mViewModelList.add(Row())
        vm.fail()
        assertEquals("数据加载失败，请稍后重试!", ShadowToast.getTextOfLatestToast())
        assertFalse(errorVM.isVisibility.get())

        vm.mViewModelList.clear()
        // Clears the earlier toast so the null check sees only what the second failure produced.
        ShadowToast.reset()
        vm.fail()
        assertTrue(errorVM.isVisibility.get())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun hideErrorHidesTheViewAndClearsTheListOnPageOneOnly() {
        val vm = ListVM(app)
        val errorVM = ErrorViewModel(app)
        vm.setErrorViewModel(errorVM)
        errorVM.isVisibility.set(true)
        vm.mViewModelList.add(Row())
        // On page 2, hideError hides the view but keeps the loaded rows; only on page 1 does it
        // clear the list.
        vm.page = 2
        vm.succeed()
        assertFalse(errorVM.isVisibility.get())
        assertEquals(1, vm.mViewModelList.size)

        vm.page = 1
        vm.succeed()
        assertTrue(vm.mViewModelList.isEmpty())
    }
}
