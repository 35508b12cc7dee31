/*
 * Holds the state bound to an error view: its text, image and visibility, plus the action a click
 * should run.
 */
package cn.alvoza.mvvm.viewmodels

import android.app.Application
import androidx.core.content.ContextCompat
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.AndroidViewModel
import cn.alvoza.mvvm.R

/**
 * 错误信息的ViewModel
 */
class ErrorViewModel(application: Application) : AndroidViewModel(application) {
    val tvErrorText = ObservableField("暂无记录")
    val ivErrorImg = ObservableField(ContextCompat.getDrawable(getApplication(), R.mipmap.error_img))
    val isVisibility = ObservableBoolean(false)
    /**
     * Null until BaseListVM.setErrorViewModel assigns its refresh lambda.
     */
    var errorClick: (() -> Unit)? = null
}
