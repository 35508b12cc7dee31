/*
 * Robolectric tests of the binding adapters: EliAdapter inflating a row's layout and binding the
 * row, the itemBinding adapter installing an EliAdapter on a RecyclerView, onRefreshListen wiring
 * RefreshLayout drags to callbacks, and onClick. RefreshLayout acts on a down and up pair: a
 * downward drag past the touch slop calls onRefresh, and an upward one calls onLoadMore, so the
 * drag helper plays a user's gesture.
 */
package cn.alvoza.mvvm.bindingadapter

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.alvoza.mvvm.BR
import cn.alvoza.mvvm.R
import cn.alvoza.mvvm.adapters.EliAdapter
import cn.alvoza.mvvm.adapters.ItemBinding
import cn.alvoza.mvvm.adapters.ItemViewModel
import cn.alvoza.mvvm.databinding.LayoutErrorViewBinding
import cn.alvoza.refresh.RefreshLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BindingAdaptersTest {
    private val app = RuntimeEnvironment.getApplication()

    class Row(override val type: Int) : ItemViewModel()

    /**
     * Sends only a down and an up event at the same x, dy pixels apart. RefreshLayout compares the
     * up's y with the down's against the touch slop, so no move events are needed, and the tests
     * rely on 200 exceeding that slop.
     */
    private fun drag(layout: RefreshLayout, dy: Float) {
        val time = SystemClock.uptimeMillis()
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 0f, 300f, 0))
        layout.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_UP, 0f, 300f + dy, 0))
    }

    @Test
    fun eliAdapterInflatesTheRowsLayoutAndSetsTheItemOnItsVariable() {
        val adapter = EliAdapter()
        // Registers layout_error_view with the errorVM variable, keyed by the same 7 that Row
        // reports as its type.
        adapter.itemBinding = ItemBinding().apply { set(R.layout.layout_error_view, BR.errorVM, 7) }
        val row = Row(7)
        adapter.submitList(listOf(row))

        val holder = adapter.onCreateViewHolder(FrameLayout(app), adapter.getItemViewType(0))
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) is LayoutErrorViewBinding)
        // errorVM takes only an ErrorViewModel: its cast refusing the row shows the row reached it.
        val error = assertThrows(ClassCastException::class.java) { adapter.onBindViewHolder(holder, 0) }
        // The cast message names the rejected class, which proves the row itself was set on the
        // variable.
        assertTrue(error.message!!.contains(Row::class.java.name))
    }

    @Test
    fun itemBindingInstallsAnAdapterWithTheListAndScrollsBackAPage() {
        val recyclerView = RecyclerView(app)
        // -1 marks that scrollToPosition was never called.
        var scrolledTo = -1
        recyclerView.layoutManager = object : LinearLayoutManager(app) {
            override fun scrollToPosition(position: Int) {
                scrolledTo = position
            }
        }
        val itemBinding = ItemBinding()
        val rows = List(20) { Row(0) }
        // Calls the itemBinding binding adapter directly with 20 rows and 5 as its last argument.
        itemBinding(recyclerView, itemBinding, rows, 5)

        val adapter = recyclerView.adapter as EliAdapter
        assertSame(itemBinding, adapter.itemBinding)
        assertEquals(rows, adapter.currentList)
        // For 20 rows and 5, the adapter must scroll to 14. This pins how the position is derived
        // from the list size and the last argument.
        assertEquals(14, scrolledTo)

        // Attributes left out, or a list not loaded yet, arrive as null.
        itemBinding(recyclerView, null, null, 0)
        // A null list must leave the installed adapter with an empty list rather than fail.
        assertTrue((recyclerView.adapter as EliAdapter).currentList.isEmpty())
    }

    @Test
    fun dragsRunRefreshAndLoadMore() {
        val layout = RefreshLayout(app)
        val calls = mutableListOf<String>()
        // Drags down and then up by 200, so the refresh callback runs first and load-more second;
        // the recorded order is asserted.
        onRefreshListen(layout, { calls += "refresh" }, { calls += "loadMore" })
        drag(layout, 200f)
        drag(layout, -200f)
        assertEquals(listOf("refresh", "loadMore"), calls)
    }

    @Test
    fun aMissingRefreshCallbackDoesNothing() {
        val layout = RefreshLayout(app)
        var loads = 0
        // With a null refresh callback, the downward drag must neither fail nor count as a load;
        // only the upward drag increments loads.
        onRefreshListen(layout, null, { loads++ })
        drag(layout, 200f)
        assertEquals(0, loads)
        drag(layout, -200f)
        assertEquals(1, loads)
    }

    @Test
    fun onClickRunsTheCallback() {
        val view = View(app)
        var clicks = 0
        // The onClick binding adapter is called directly, and performClick must reach the lambda
        // exactly once.
        onClick(view) { clicks++ }
        view.performClick()
        assertEquals(1, clicks)
    }
}
