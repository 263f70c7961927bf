/*
 * Adds no members of its own, so all handling is inherited unchanged from AbsWXCallbackActivity.
 */
package com.jalrinia.cn.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {
}
