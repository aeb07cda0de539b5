package com.quarador.longhuabmt.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.telephony.SmsMessage;

import com.quarador.longhuabmt.receiver.callback.SmsCallback;

/**
 * 短息监听接收器
 *
 */
public class SMSReceiver extends BroadcastReceiver {

	private SmsCallback callback;

	public void setCallback(SmsCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		// 拦截短信内容
		if (intent.getAction().equals(
				"android.provider.Telephony.SMS_RECEIVED")) {
			// 获取传递过来参数包(pdus)
			Object[] objs = (Object[]) intent.getExtras().get("pdus");

			// 通过pdus可以获取到每一条短信
			for (Object obj : objs) {
				// 把obj强制转换成短信对象
				SmsMessage sms = SmsMessage.createFromPdu((byte[]) obj);

				//得到短信的发件人号码
				String phone = sms.getDisplayOriginatingAddress();

				//得到短信的内容
				String smsContent = sms.getDisplayMessageBody();

				if (phone != null
						&& phone.startsWith("10655020033770026111")) {

					//截取短信中的验证码
					smsContent = smsContent.substring(smsContent.indexOf("：") + 1, smsContent.indexOf("：") + 5);

					if (callback != null) {
						callback.onSmsCode(smsContent);
					}

					//终止广播，这样其他接受者就接收不到此广播了
					abortBroadcast();
				}
			}
		}
	}
}
