/*
 * Checks phone numbers against an 11-digit prefix pattern and formats 11-character numbers into
 * three dash-separated groups.
 */
package im.velnetro.colorful.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 手机相关
 *
 */
public class PhoneUtil {

	/**
	 * 判断是否是合法的手机号码
	 */
	public static boolean isValidPhone(String number) {
		// Accepts 11 digits starting with 13, 17 or 18, or with 15 followed by any digit but 4:
		// "15012345678" passes and "15412345678" fails.
		Pattern p = Pattern.compile("^((13[0-9])|(17[0-9])|(15[^4,\\D])|(18[0-9]))\\d{8}$");
		Matcher m = p.matcher(number);
		return m.matches();
	}

	private static final StringBuffer buffer = new StringBuffer();

	/**
	 * 将手机号分割为 *** - **** - ****的形式
	 * 
	 * @return 如果传入的电话为非法电话返回个空字符串
	 */
	public static String formatPhone(String originPhone) {
		// The shared buffer is cleared first so earlier output never carries over. "13812345678"
		// becomes "138 - 1234 - 5678", and any other length yields an empty string.
		buffer.setLength(0);
		if (!TextUtils.isEmpty(originPhone) && originPhone.length() == 11) {
			buffer.append(originPhone.substring(0, 3));
			buffer.append(" - ");
			buffer.append(originPhone.substring(3, 7));
			buffer.append(" - ");
			buffer.append(originPhone.substring(7, 11));
		}
		return buffer.toString();
	}
}
