package im.velnetro.colorful.activity;

import android.text.Editable;
import android.text.TextWatcher;

class ClubAnnouncementTextWatcher implements TextWatcher {
    final WriteClubAnnouncementActivity activity;

    ClubAnnouncementTextWatcher(WriteClubAnnouncementActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.setNavigationRightEnable(s.toString().trim().length() > 0);
    }
}
