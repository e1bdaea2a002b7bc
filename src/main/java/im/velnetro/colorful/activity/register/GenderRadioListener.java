/*
 * Keeps the default avatar matched to the chosen gender on CreateRoleActivity. avatarPath is
 * switched only while it still holds one of the two built-in default avatar URLs: to the man
 * default when manRdt is checked, to the woman default otherwise. Any other avatar path is left as
 * it is.
 */
package im.velnetro.colorful.activity.register;

import android.widget.RadioGroup;

import im.velnetro.colorful.company.R;

class GenderRadioListener implements RadioGroup.OnCheckedChangeListener {

    final CreateRoleActivity activity;

    GenderRadioListener(CreateRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        if ("http://imgcache.example/images/common/default_avatar_man.png".equals(activity.avatarPath)
                || "http://imgcache.example/images/common/default_avatar_woman.png".equals(activity.avatarPath)) {
            if (radioGroup.getCheckedRadioButtonId() == R.id.manRdt) {
                activity.avatarPath = "http://imgcache.example/images/common/default_avatar_man.png";
            } else {
                activity.avatarPath = "http://imgcache.example/images/common/default_avatar_woman.png";
            }
        }
    }
}
