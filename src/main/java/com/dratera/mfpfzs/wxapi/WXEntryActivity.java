/*
 * Entry point WeChat calls back into; all behavior is inherited from WxEntryBaseActivity.
 */
package com.dratera.mfpfzs.wxapi;

import unnamed.WxEntryBaseActivity;

public class WXEntryActivity extends WxEntryBaseActivity {
}
