package com.lanmerio.pethospital.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanmerio.pethospital.utils.CountDownTimer;

/**
 * 获取验证码按钮：倒计时期间显示剩余秒数并不可点击，结束后恢复可点击并显示 setStartCountDownText 设置的文字
 */
public class CountDownTimerButton extends AppCompatTextView {

    private String startCountDownText;  // 倒计时结束后显示的文字

    public CountDownTimerButton(Context context) {
        super(context);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTimerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // 设置倒计时结束后显示的文字，例如"再次获取"
    public void setStartCountDownText(String text) {
        startCountDownText = text;
    }

    /**
     * 开始倒计时
     *
     * @param millisInFuture    倒计时总时长（毫秒）
     * @param countDownInterval 刷新间隔（毫秒）
     */
    public void startCountDownTimer(long millisInFuture, long countDownInterval) {
        // Disabled at once, so a second tap cannot start another countdown or request another code.
        setEnabled(false);
        new CountDownTimer(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up: 59999 ms left shows "60s", 999 ms left shows "1s".
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                setText(startCountDownText);
                setEnabled(true);
            }
        }.start();
    }
}
