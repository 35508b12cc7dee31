/*
 * Base view model that turns navigation, page closing and toasts into values the view can observe.
 * startActivity posts either the target class alone or a map holding the class and a bundle.
 * finish fires mFinish.
 */
package cn.alvoza.mvvm.viewmodels

import android.app.Application
import android.os.Bundle
import android.widget.Toast
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import cn.alvoza.mvvm.enums.ParameterName
import cn.alvoza.mvvm.livedata.SimpleLiveData

/**
 * @Description: ViewModel基类
 */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val mFinish = SimpleLiveData()
    /**
     * Holds the target Class itself; postValue lets callers post from any thread, and only the
     * latest pending value is delivered.
     */
    val mStartActivity = MutableLiveData<Any>()
    val mStartActivityParam = MutableLiveData<Map<String, Any>>()

    /**
     * 启动跳转Activity
     */
    fun startActivity(clazz: Class<*>) = mStartActivity.postValue(clazz)

    /**
     * 携带参数的跳转Activity
     */
    fun startActivity(clazz: Class<*>, bundle: Bundle) {
        val map = mutableMapOf<String, Any>()
        // Keys are the enum constant names, so the observer must read CLASS and BUNDLE back under
        // the same names.
        map[ParameterName.CLASS.name] = clazz
        map[ParameterName.BUNDLE.name] = bundle
        mStartActivityParam.postValue(map)
    }

    /**
     * 关闭页面
     */
    protected fun finish() = mFinish.call()

    /**
     * 获取String资源
     */
    protected fun getString(id: Int): String? = getApplication<Application>().resources.getString(id)

    /**
     * Toast提示
     */
    protected fun toast(charSequence: CharSequence) {
        Toast.makeText(getApplication(), charSequence, Toast.LENGTH_SHORT).show()
    }
}
