package im.velnetro.colorful.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.util.AppUtils;

/**
 * ContactsChooseActivity item点击事件回调
 */
class ContactsItemClickListener implements AdapterView.OnItemClickListener {

    private final ContactsChooseActivity activity;

    ContactsItemClickListener(ContactsChooseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Contact model = activity.allContacts.get(position);
        int index = R.drawable.multi_choice_n;
        if (model.getIsChecked() != 0) {
            // The check icon is found by the contact id used as the view tag, so rows must be
            // tagged with the same id.
            ImageView check = (ImageView) parent.findViewWithTag(model.getId());
            switch (model.getIsChecked()) {
                case 1:
                    activity.selectedContacts.remove(model);
                    model.setIsChecked(2);
                    index = R.drawable.multi_choice_n;
                    break;
                case 2:
                    // Selection is refused once the list holds maxCount contacts; with maxCount 10
                    // and 10 selected, the eleventh tap only shows a toast.
                    if (activity.selectedContacts.size() >= activity.maxCount) {
                        // Mode 3 says "at most 10 people". In mode 5, a limit of 10 says "no more
                        // than 10 invites", and any other limit says the club is full. All other
                        // modes say the group chat is full.
                        if (activity.mode == 3) {
                            AppUtils.showToastSafe(activity.getApplicationContext(), "最多选择10个人");
                        } else if (activity.mode == 5) {
                            if (activity.maxCount == 10) {
                                AppUtils.showToastSafe(activity.getApplicationContext(), "邀请人数不能超过10个人");
                            } else {
                                AppUtils.showToastSafe(activity.getApplicationContext(), "您的俱乐部人数已到达上限");
                            }
                        } else {
                            AppUtils.showToastSafe(activity.getApplicationContext(), "您的群聊人数已到达上限");
                        }
                        // Returning here skips updating the icon and strip, so nothing changes.
                        return;
                    }
                    activity.selectedContacts.add(model);
                    index = R.drawable.multi_choice_click;
                    model.setIsChecked(1);
                    break;
            }
            check.setImageResource(index);
            activity.updateSelectedView(activity.selectedContacts);
        }
    }
}
