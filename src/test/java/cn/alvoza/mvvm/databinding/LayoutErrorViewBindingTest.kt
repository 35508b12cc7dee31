/*
 * Inflates layout_error_view's binding, gives it an ErrorViewModel and checks each bound
 * attribute. executePendingBindings follows both the model assignment and the changes to its
 * observable fields, so the view reflects them before the asserts. The checks cover the default
 * text, the model's drawable as the image background, visibility mapped from a boolean, and a
 * click on the root reaching errorClick.
 */
package cn.alvoza.mvvm.databinding

import android.view.LayoutInflater
import android.view.View
import cn.alvoza.mvvm.viewmodels.ErrorViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class LayoutErrorViewBindingTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bindsTheModelsTextImageVisibilityAndClick() {
        val errorVM = ErrorViewModel(app)
        var clicks = 0
        errorVM.errorClick = { clicks++ }
        val binding = LayoutErrorViewBinding.inflate(LayoutInflater.from(app))
        binding.errorVM = errorVM
        binding.executePendingBindings()

        assertEquals("暂无记录", binding.tvNoDataText.text.toString())
        assertSame(errorVM.ivErrorImg.get(), binding.ivErrorImg.background)
        // A fresh model has isVisibility false, which the layout shows as GONE.
        assertEquals(View.GONE, binding.root.visibility)

        errorVM.tvErrorText.set("出错了")
        errorVM.isVisibility.set(true)
        binding.executePendingBindings()
        assertEquals("出错了", binding.tvNoDataText.text.toString())
        assertEquals(View.VISIBLE, binding.root.visibility)

        binding.root.performClick()
        assertEquals(1, clicks)
    }
}
