// Stand-in for the uni-app runtime's io.dcloud.uts: what the plug-in calls. A request is answered
// with the grant state the device holds.
package io.dcloud.uts

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.provider.Settings

annotation class JsonNotNull

open class UTSObject

class UTSArray<E> : ArrayList<E>() {
    val length get() = size

    fun includes(item: E) = contains(item)

    fun filter(predicate: (E, Int) -> Boolean) = filterIndexedTo(UTSArray<E>()) { index, item -> predicate(item, index) }
}

abstract class UTSCallback {
    abstract fun invoke(vararg args: Any?)
}

object console {
    fun log(vararg args: Any?) = println(args.joinToString(" "))
}

object UTSAndroid {
    var uniActivity: Activity? = null

    fun checkSystemPermissionGranted(activity: Activity, list: UTSArray<String>) =
        getSystemPermissionDenied(activity, list).isEmpty()

    fun getSystemPermissionDenied(activity: Activity, list: UTSArray<String>) =
        list.filter { item, _ -> activity.checkSelfPermission(item) != PERMISSION_GRANTED }

    fun requestSystemPermission(activity: Activity, list: UTSArray<String>,
        success: (Boolean, UTSArray<String>) -> Unit, fail: (Boolean, UTSArray<String>) -> Unit) {
        val denied = getSystemPermissionDenied(activity, list)
        val granted = list.filter { item, _ -> !denied.includes(item) }
        // The uni-app runtime asks the user and calls back later, but this stub answers at once,
        // before the request returns.
        if (granted.isNotEmpty() || denied.isEmpty()) success(denied.isEmpty(), granted)
        if (denied.isNotEmpty()) fail(denied.any { !activity.shouldShowRequestPermissionRationale(it) }, denied)
    }

    fun gotoSystemPermissionActivity(activity: Activity, list: UTSArray<String>) = activity.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.packageName)))
}
