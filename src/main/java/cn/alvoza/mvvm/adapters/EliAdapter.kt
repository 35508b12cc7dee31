/*
 * Shows a list of ItemViewModel rows through data binding. Each row's type picks an entry in
 * itemBinding: that entry's layout is inflated in onCreateViewHolder, and its variable receives
 * the row in bind. itemBinding must be set before the first view holder is created.
 */
package cn.alvoza.mvvm.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

class EliAdapter : ListAdapter<ItemViewModel, EliAdapter.ViewHolder>(DiffCallback()) {

    //recyclerView布局绑定映射
    var itemBinding: ItemBinding? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                itemBinding!!.items[viewType].layoutId,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItemViewType(position), getItem(position))
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }


    inner class ViewHolder(private val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(type: Int, viewModel: ItemViewModel) {
            // The variable id comes from the same entry as the layout, so the two must belong
            // together.
            binding.setVariable(itemBinding!!.items[type].variableId, viewModel)
            binding.executePendingBindings()
        }
    }
}
