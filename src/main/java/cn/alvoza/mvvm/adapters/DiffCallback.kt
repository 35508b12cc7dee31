package cn.alvoza.mvvm.adapters

import androidx.recyclerview.widget.DiffUtil

/**
 * The same item by uuid, the same contents by equals.
 */
class DiffCallback : DiffUtil.ItemCallback<ItemViewModel>() {
    override fun areItemsTheSame(oldItem: ItemViewModel, newItem: ItemViewModel): Boolean {
        return oldItem.uuid == newItem.uuid
    }

    /**
     * The same uuid with unequal contents is rebound in place, not removed and inserted.
     */
    override fun areContentsTheSame(oldItem: ItemViewModel, newItem: ItemViewModel): Boolean {
        return oldItem == newItem
    }
}
