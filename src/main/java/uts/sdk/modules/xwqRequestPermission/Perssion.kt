/*
 * Carries one permission request outcome: isPass, plus nullable lists of failed and granted
 * permissions that the secondary constructor fills in a single call.
 */
package uts.sdk.modules.xwqRequestPermission

import io.dcloud.uts.JsonNotNull
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSObject

open class Perssion() : UTSObject() {
    @JsonNotNull
    open var isPass: Boolean = false

    open var failList: UTSArray<String>? = null

    open var successList: UTSArray<String>? = null

    constructor(isPass: Boolean = false, failList: UTSArray<String>? = null, successList: UTSArray<String>? = null) : this() {
        this.isPass = isPass
        this.failList = failList
        this.successList = successList
    }
}
