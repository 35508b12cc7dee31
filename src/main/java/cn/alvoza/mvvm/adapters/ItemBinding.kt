/*
 * Maps each view type to the layout and binding variable the adapter uses for it.
 */
package cn.alvoza.mvvm.adapters

import android.util.SparseArray

class ItemBinding {
    val items: SparseArray<Item> = SparseArray()

    fun set(layoutId: Int, variableId: Int, viewType: Int) {
        items.put(viewType, Item(layoutId, variableId))
    }
}
