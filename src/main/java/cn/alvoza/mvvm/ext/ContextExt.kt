/*
 * Starts an activity of the given class from any Context, optionally carrying a bundle's extras.
 */
package cn.alvoza.mvvm.ext

import android.content.Context
import android.content.Intent
import android.os.Bundle

/**
 * 启动Activity
 */
fun Context.startActivity(clazz: Class<*>){
    startActivity(Intent(this,clazz))
}

/**
 * 启动Activity
 */
fun Context.startActivity(clazz: Class<*>, bundle: Bundle?){
    val intent = Intent(this, clazz)
    // A null bundle starts the activity with no extras.
    bundle?.let {
        intent.putExtras(it)
    }
    startActivity(intent)
}
