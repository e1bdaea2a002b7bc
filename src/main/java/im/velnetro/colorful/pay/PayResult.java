package im.velnetro.colorful.pay;

import android.text.TextUtils;

/**
 * 支付宝支付结果，原始串形如 resultStatus={9000};memo={...};result={...}
 */
public class PayResult {

	private final String rawResult;
	private String resultStatus;

	public PayResult(String rawResult) {
		this.rawResult = rawResult;
	}

	/**
	 * 解析 key={value} 形式、以 ; 分隔的各项，取出 resultStatus
	 */
	public void parseResult() {
		if (TextUtils.isEmpty(rawResult)) {
			return;
		}
		int index = 0;
		while (index < rawResult.length()) {
			int open = rawResult.indexOf("={", index);
			if (open < 0) {
				break;
			}
			String key = rawResult.substring(index, open).trim();
			int close = rawResult.indexOf("};", open + 2);
			if (close < 0) {
				close = rawResult.lastIndexOf('}');
				if (close < open + 2) {
					break;
				}
			}
			String value = rawResult.substring(open + 2, close);
			if ("resultStatus".equals(key)) {
				resultStatus = value;
			}
			index = close + 2;
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
