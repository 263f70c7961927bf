// Stand-in for the runtime's WeChat callbacks: no WeChat here, so each closes at once; pay stays unpaid.
package io.dcloud.feature.payment.weixin

import android.app.Activity
import android.os.Bundle

open class AbsWXCallbackActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        finish()
    }
}

open class AbsWXPayCallbackActivity : AbsWXCallbackActivity()
