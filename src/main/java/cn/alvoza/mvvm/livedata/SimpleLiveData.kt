package cn.alvoza.mvvm.livedata

import androidx.lifecycle.LiveData

/**
 * A LiveData without a payload: each call() delivers one event to its observers.
 */
class SimpleLiveData : LiveData<Unit>() {
    fun call() {
        // Setting value must run on the main thread.
        value = Unit
    }
}
