package cn.alvoza.mvvm.bindingadapter

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.alvoza.mvvm.adapters.EliAdapter
import cn.alvoza.mvvm.adapters.ItemBinding
import cn.alvoza.mvvm.adapters.ItemViewModel

/**
 * With requireAll false, a missing pageSize arrives as 0, so 20 rows scroll to 19.
 */
@BindingAdapter(value = ["itemBinding", "viewModelList", "pageSize"], requireAll = false)
fun itemBinding(
    recyclerView: RecyclerView,
    itemBinding: ItemBinding?,
    viewModels: List<ItemViewModel>?,
    pageSize: Int,
) {
    // With 20 items and pageSize 5 this gives 14; a null list or one no longer than pageSize gives a
    // negative position.
    val position = (viewModels?.size ?: 0) - pageSize - 1

    // Each call makes a new adapter, so old rows are not diffed against the new list.
    val adapter = EliAdapter()
    recyclerView.adapter = adapter
    // Set before submitList so the rows created from the list can find their layouts.
    adapter.itemBinding = itemBinding
    // A null list leaves the new adapter empty.
    adapter.submitList(viewModels)

    recyclerView.scrollToPosition(position)
}
