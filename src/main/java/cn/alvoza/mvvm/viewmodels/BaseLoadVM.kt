/*
 * Base for screens with a loading dialog: showDialog and dismissDialog each fire a one-shot event
 * for an observer to act on.
 */
package cn.alvoza.mvvm.viewmodels

import android.app.Application
import cn.alvoza.mvvm.livedata.SimpleLiveData

/**
 * @Description: 有加载弹窗的ViewModel的基类
 */
abstract class BaseLoadVM(application: Application) : BaseViewModel(application) {
    val mShowDialog = SimpleLiveData()
    val mDismissDialog = SimpleLiveData()

    protected fun showDialog() = mShowDialog.call()
    protected fun dismissDialog() = mDismissDialog.call()
}
