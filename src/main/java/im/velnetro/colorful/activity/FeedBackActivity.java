package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.umeng.analytics.MobclickAgent;
import com.velnetro.api.request.AppReportRequest;
import com.velnetro.api.request.AppReportTask;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;

/**
 * 意见反馈
 */
public class FeedBackActivity extends NavigationBarActivity {

	EditText feedbackEdit;

	@Override
	public void onNavigationRightClick() {
		String content = feedbackEdit.getText().toString();
		if (TextUtils.isEmpty(content.trim())) {
			return;
		}
		AppReportRequest request = new AppReportRequest(ColorfulApplication.getLoginToken());
		request.setReportContent(content);
		executeRequest(new AppReportTask(request, new FeedBackResponseCallback(this, this),
				new FeedBackErrorCallback(this, this)), false);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		setNavigationTitle("意见反馈");
		setNavigationRightText("确定", getResources().getColor(R.color.navigation_text_no_click), 0, 0);

		feedbackEdit = (EditText) findViewById(R.id.feedback_et);
		feedbackEdit.addTextChangedListener(new FeedBackTextWatcher(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("FeedbackPage");
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("FeedbackPage");
	}
}
