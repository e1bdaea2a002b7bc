/*
 * Keeps CreateRoleActivity's nickname controls in step with the field: empty text hides the clear
 * icon and disables the confirm button, any other text shows the icon and enables it. It reads the
 * field's full text, not the changed range.
 */
package im.velnetro.colorful.activity.register;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class CreateRoleNameWatcher implements TextWatcher {

    final CreateRoleActivity activity;

    CreateRoleNameWatcher(CreateRoleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.nicknameEdit.getText().toString().equals("")) {
            activity.nicknameClearImage.setVisibility(View.GONE);
            activity.confirmButton.setEnabled(false);
        } else {
            activity.nicknameClearImage.setVisibility(View.VISIBLE);
            activity.confirmButton.setEnabled(true);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
