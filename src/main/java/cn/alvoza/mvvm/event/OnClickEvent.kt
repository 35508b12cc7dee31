/*
 * Callback contract with a single no-argument click method.
 */
package cn.alvoza.mvvm.event

interface OnClickEvent {
    fun click()
}
