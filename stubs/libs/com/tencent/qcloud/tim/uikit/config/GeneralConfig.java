// Stand-in for com.tencent.qcloud.tim.uikit.config.GeneralConfig of TUIKit (general settings; the app sets none).
package com.tencent.qcloud.tim.uikit.config;

public class GeneralConfig {
}
