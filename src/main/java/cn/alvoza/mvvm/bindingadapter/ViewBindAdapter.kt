package cn.alvoza.mvvm.bindingadapter

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * setOnClickListener also makes the view clickable, even when the callback is null.
 */
@BindingAdapter("onClick")
fun onClick(view: View, onClick: (() -> Unit)?) {
    // Replaces any click listener already on the view; a null callback makes the click do nothing.
    view.setOnClickListener {
        onClick?.invoke()
    }
}
