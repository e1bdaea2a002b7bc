/*
 * Shows the user's cloud storage: the total, used and remaining space, a percentage, and a wave
 * animation. The first values come from the "cloud_info_total_space" and "cloud_info_use_space"
 * extras, which default to 0. When the "add space" screen returns with request code 1001, the
 * figures are fetched again with CloudDocumentInfoRequest, whose callback can redraw through
 * showInfo. The wave is stopped in onDestroy.
 */
package im.velnetro.colorful.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoRequest;
import im.velnetro.colorful.request.cloud.CloudDocumentInfoResponse;
import im.velnetro.colorful.request.cloud.CloudSpaceInfoParam;
import im.velnetro.colorful.widget.wave.WaveView;

public class CloudInfoActivity extends NavigationBarActivity {

	private TextView totalText, usedText, residueText, totalDupText, progressText;
	private WaveView waveView;

	@Override
	protected void onCreate (Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setNavigationTitle("麦潮云容量");
		setContentView(R.layout.activity_cloud_info);
		long totalSpace = getIntent().getLongExtra("cloud_info_total_space", 0);
		long used = getIntent().getLongExtra("cloud_info_use_space", 0);
		totalText = (TextView) findViewById(R.id.total);
		usedText = (TextView) findViewById(R.id.use);
		residueText = (TextView) findViewById(R.id.residue);
		totalDupText = (TextView) findViewById(R.id.total1);
		waveView = (WaveView) findViewById(R.id.wave_view);
		progressText = (TextView) findViewById(R.id.progress);
		showSpace(totalSpace, used);
		findViewById(R.id.add_space).setOnClickListener(new CloudInfoBuyRolesListener(this));
	}

	/**
	 * Cuts the decimal string to one digit after the point without rounding: 1.56f becomes "1.5",
	 * and 2.0f stays "2.0".
	 */
	private static String trimSizeText (float value, boolean isRound) {
		String valueStr = String.valueOf(value);
		int len = valueStr.length();
		if (valueStr.contains(".") && len > valueStr.indexOf(".") + 2) {
			return valueStr.substring(0, valueStr.indexOf(".") + 2);
		}
		return valueStr;
	}

	/**
	 * Divides by 1024 per unit. For example, 1048576 becomes 1024K, which is not under 1000, so it
	 * is divided again to 1.0 and shown as "1.0M". Zero or negative sizes return "0G".
	 */
	public static String formatSize (long size, boolean isRound) {
		String sizeText = "0G";
		float ratio = 1024;
		float value = size / ratio;
		if (value <= 0) {
			return sizeText;
		} else if (value < 1000) {
			sizeText = trimSizeText(value, isRound) + "K";
			return sizeText;
		}
		value = value / ratio;
		if (value < 1000) {
			sizeText = trimSizeText(value, isRound) + "M";
		} else {
			value = value / ratio;
			sizeText = trimSizeText(value, isRound) + "G";
		}
		return sizeText;
	}

	private void loadSpaceInfo () {
		final TextView bottomView = (TextView) findViewById(R.id.tv_cloud_space);
		CloudSpaceInfoParam params = new CloudSpaceInfoParam(ColorfulApplication.getLoginToken());
		params.setRoleId(ColorfulApplication.getCurrentRole().getId().toString());
		params.setUserId(ColorfulApplication.getLoginUserId().toString());
		executeRequest(new CloudDocumentInfoRequest(params, new CloudDocumentInfoCallback(this, this, bottomView), new CloudInfoErrorCallback(this, this, bottomView)), false);
	}

	private void showSpace (long total, long used) {
		// The remainder can be negative when used exceeds total; formatSize then shows it as "0G".
		long residue = total - used;
		totalText.setText("总容量:" + formatSize(total, false));
		usedText.setText("已使用:" + formatSize(used < total ? used : total, true));
		residueText.setText("剩余:" + formatSize(residue, false));
		float progress;
		// used == 0 is tested first, so a zero total with zero used never divides by zero.
		if (used == 0) {
			progress = 0;
		} else if (used >= total) {
			progress = 100.0f;
		} else {
			// Adds one point: used 1 of total 100 gives 1 + 1 = 2, shown as "2%".
			progress = (float) used * 1.0f / (float) total * 1.0f * 100.0f + 1.0f;
		}
		totalDupText.setText("总容量:" + formatSize(total, false));
		progressText.setText((int) progress + "%");
		if (used < total) {
			// Keeps the wave at least 26 high below full, so 2% still draws a wave at 26.
			waveView.setProgress((int) Math.max(26.0f, progress));
		} else {
			waveView.setProgress(100);
		}
		waveView.startWave();
	}

	final void showInfo (CloudDocumentInfoResponse.Data data) {
		showSpace(data.getTotalSpace(), data.getTotalUsedSpace());
	}

	@Override
	protected void onActivityResult (int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Reloads on request 1001 whatever the result code is.
		if (requestCode == 1001) {
			loadSpaceInfo();
		}
	}

	@Override
	protected void onDestroy () {
		super.onDestroy();
		waveView.stopWave();
	}

}
