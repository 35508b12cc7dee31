/*
 * Callback contract with a single no-argument long-click method.
 */
package cn.alvoza.mvvm.event

interface OnLongClickEvent {
    fun longClick()
}
