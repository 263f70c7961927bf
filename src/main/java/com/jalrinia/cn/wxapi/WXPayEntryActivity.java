/*
 * Declares no members, so all handling is inherited unchanged from AbsWXPayCallbackActivity.
 */
package com.jalrinia.cn.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {
}
