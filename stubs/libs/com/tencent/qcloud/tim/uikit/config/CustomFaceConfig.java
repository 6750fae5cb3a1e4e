// Stand-in for com.tencent.qcloud.tim.uikit.config.CustomFaceConfig of TUIKit (custom emoji; the app sets none).
package com.tencent.qcloud.tim.uikit.config;

public class CustomFaceConfig {
}
