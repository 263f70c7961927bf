/*
 * Wraps the UTS Android permission calls for the current uni activity: checking, requesting,
 * opening the system permission page and listing denied permissions. getSystemPermission merges
 * the request's grant and deny callbacks into one Perssion result. The ByJs functions forward to
 * the plain ones, and getSystemPermissionByJs hands the Perssion to a UTSCallback. Every call
 * dereferences uniActivity with !!, so an activity must be attached.
 */
package uts.sdk.modules.xwqRequestPermission

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSCallback
import io.dcloud.uts.console

fun checkPemission(perssionList: UTSArray<String>): Boolean {
    return UTSAndroid.checkSystemPermissionGranted(UTSAndroid.uniActivity!!, perssionList)
}
// 获取系统权限
fun getSystemPermission(perssionList: UTSArray<String>, callback: (Perssion) -> Unit) {
    UTSAndroid.requestSystemPermission( UTSAndroid.uniActivity!!, perssionList, { allRight, grantedList ->
        if(allRight) {
            // 所有请求的列表都授权了，返回都是成功的，回调参数是成功列表为perssionList,失败列表为空
            callback(Perssion(true, UTSArray(), perssionList))
        } else {
            // 成功为已经授权的权限
            val successList = grantedList
            // 失败的列表为 perssionList 中不在 grantedList 内的权限
            val failList = perssionList.filter{item,index -> !grantedList.includes(item)}
            callback(Perssion(false, failList, successList))
        }
    }, { doNotAskAgain, deniedList ->
        console.log("doNotAskAgain===", doNotAskAgain, " at uni_modules/xwq-requestPermission/utssdk/app-android/index.uts:29")
        // 拒绝且不再询问，或回调列表覆盖全部请求的权限时，回调失败结果
        if(doNotAskAgain) {
            // With never-ask-again set, deniedList becomes the fail list and the success list is
            // left empty.
            callback(Perssion(false, deniedList, UTSArray()))
        } else {
            // Without never-ask-again, this branch reports only when every requested permission
            // was denied; a partial denial calls nothing here.
            if(deniedList.length == perssionList.length) {
                    callback(Perssion(false, deniedList, UTSArray()))
            }
        }
    })
}

// 去请求权限页面
fun goSystemPermission(perssionList: UTSArray<String> = UTSArray<String>()) : Unit {
    UTSAndroid.gotoSystemPermissionActivity(UTSAndroid.uniActivity!!, perssionList)
}
// 获取被拒绝授权的权限列表
fun getPermissionDenied(perssionList: UTSArray<String> = UTSArray<String>()): UTSArray<String> {
    return UTSAndroid.getSystemPermissionDenied(UTSAndroid.uniActivity!!, perssionList)
}

fun checkPemissionByJs(perssionList: UTSArray<String>): Boolean {
    return checkPemission(perssionList)
}
// 获取系统权限
fun getSystemPermissionByJs(perssionList: UTSArray<String>, callback: UTSCallback) {
    // The Perssion object itself is passed to the script-side callback.
    getSystemPermission(perssionList) { perssion -> callback.invoke(perssion) }
}
// 去请求权限页面
fun goSystemPermissionByJs(perssionList: UTSArray<String> = UTSArray<String>()) : Unit {
    goSystemPermission(perssionList)
}
// 获取被拒绝授权的权限列表
fun getPermissionDeniedByJs(perssionList: UTSArray<String> = UTSArray<String>()): UTSArray<String> {
    return getPermissionDenied(perssionList)
}
