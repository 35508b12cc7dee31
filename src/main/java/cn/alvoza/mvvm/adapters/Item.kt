/*
 * Pairs a row layout resource with the binding variable that receives the row's view model.
 */
package cn.alvoza.mvvm.adapters

data class Item(
    val layoutId: Int,
    val variableId: Int,
)
