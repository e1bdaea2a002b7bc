/*
 * Edits a club's announcement. The club id comes from the "apiCid" extra, with -1 when absent. The
 * current text comes from "club_ANN" and is placed in the edit field. Confirming compares the
 * edited text with that original text. An unchanged text only shows a toast, and otherwise a
 * ClubsUpdateAnnouncementRequest is sent.
 */
package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.velnetro.api.request.ClubsUpdateAnnouncementCall;
import com.velnetro.api.request.ClubsUpdateAnnouncementRequest;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

public class PublishClubActivity extends NavigationBarActivity {
	private long clubId;
	private String originalAnnouncement;
	EditText announcementEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_publish_club);

		clubId = getIntent().getLongExtra("apiCid", -1L);
		setNavigationTitle("公告");
		setNavigationRightText("确定");
		announcementEdit = ((EditText) findViewById(R.id.anncouncement_et));

		originalAnnouncement = getIntent().getStringExtra("club_ANN");
		if (!TextUtils.isEmpty(originalAnnouncement)) {
			announcementEdit.setText(originalAnnouncement);
			// The cursor is placed after the existing text.
			announcementEdit.setSelection(originalAnnouncement.length());
		}

		announcementEdit.addTextChangedListener(new AnnouncementTextWatcher(this));
	}

	@Override
	public void onNavigationRightClick() {
		submitAnnouncement();
	}

	private void submitAnnouncement() {
		String announcement = announcementEdit.getText().toString();
		// When the original is null, no string equals it, so even an empty field leads to a
		// request.
		if (announcement.equals(originalAnnouncement)) {
			AppUtils.showToastSafe(getApplicationContext(), "没有任何修改");
			return;
		}

		ClubsUpdateAnnouncementRequest apiRequest = new ClubsUpdateAnnouncementRequest(ColorfulApplication.getLoginToken());
		if (TextUtils.isEmpty(announcement)) {
			// An empty announcement also sets the clean flag, and the empty text is still sent
			// below.
			apiRequest.setCleanCement(true);
		}
		apiRequest.setCid(clubId);
		apiRequest.setAnnouncement(announcement);
		ClubsUpdateAnnouncementCall apiCall = new ClubsUpdateAnnouncementCall(apiRequest,
				new PublishClubUpdateCallback(this, this), new PublishClubErrorHandler(this, this));
		executeRequest(apiCall);
	}
}
