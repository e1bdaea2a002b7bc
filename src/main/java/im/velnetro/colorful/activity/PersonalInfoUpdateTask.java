/*
 * Applies a confirmed role update. The background step writes the new values to local storage
 * through EditPersonalInfoActivity.updateRoleLocal. The UI step refreshes the views, puts an extra
 * for each changed value on the activity's intent, sends broadcasts and sets the result. All
 * values come from the PersonalInfoUpdateCallback that created the task; a null string or a sex of
 * 0 marks a field as unchanged.
 */
package im.velnetro.colorful.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;
import im.velnetro.colorful.util.BroadcastSender;
import im.velnetro.colorful.util.glide.MaskTransformation;

//修改用户资料
class PersonalInfoUpdateTask extends AsyncTask<Object, Object, Object> {
    /**
     * The callback whose fields carry the ids and values of this update.
     */
    final PersonalInfoUpdateCallback infoTask;

    PersonalInfoUpdateTask(PersonalInfoUpdateCallback infoCallback) {
        this.infoTask = infoCallback;
    }

    @Override
    protected Object doInBackground(Object... params) {
        // 更新本地保存的角色信息
        if (infoTask.userIds == null || infoTask.userIds.length == 0) {
            infoTask.activity.updateRoleLocal(infoTask.userId, infoTask.name, infoTask.sex, infoTask.avatarUrl, infoTask.signature);
        } else {
            // Each id receives the same values, including the null and 0 markers for unchanged
            // fields.
            for (long id : infoTask.userIds) {
                infoTask.activity.updateRoleLocal(id, infoTask.name, infoTask.sex, infoTask.avatarUrl, infoTask.signature);
            }
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object result) {
        // 显示修改结果
        infoTask.activity.dismissProgress();
        Intent intent = infoTask.activity.getIntent();
        // The toast names the single changed field. For example, only a new name (avatar and
        // signature null, sex 0) gives the nickname toast; two or more changes fall through to the
        // generic message.
        if (infoTask.avatarUrl == null && infoTask.name == null && infoTask.signature == null) {
            Toast.makeText(infoTask.activity, "性别已修改", Toast.LENGTH_SHORT).show();
        } else if (infoTask.avatarUrl == null && infoTask.sex == 0 && infoTask.signature == null) {
            Toast.makeText(infoTask.activity, "昵称已修改", Toast.LENGTH_SHORT).show();
        } else if (infoTask.name == null && infoTask.sex == 0 && infoTask.signature == null) {
            Toast.makeText(infoTask.activity, "头像已修改", Toast.LENGTH_SHORT).show();
        } else if (infoTask.avatarUrl == null && infoTask.name == null && infoTask.sex == 0) {
            Toast.makeText(infoTask.activity, "签名已修改", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(infoTask.activity, "角色信息已修改", Toast.LENGTH_SHORT).show();
        }

        // 头像修改成功
        if (infoTask.avatarUrl != null) {
            // A local path is shown directly when present; otherwise the remote URL is loaded with
            // a 60 by 60 dp size added through appendImageSizeDp.
            Glide.with(infoTask.activity).load(infoTask.avatarPath == null ? AppUtils.appendImageSizeDp(infoTask.avatarUrl, 60.0F, 60.0F) : "file://" + infoTask.avatarPath)
                    .placeholder(R.drawable.default_avatar180).centerCrop().bitmapTransform(new Transformation[]{new MaskTransformation(infoTask.activity, R.drawable.mask180)}).into(infoTask.activity.avatarView);
            // Extras go onto the getIntent result, which is handed to setResult at the end.
            intent.putExtra("extra_avatar_url", infoTask.avatarUrl);

            BroadcastSender.broadcastLeftMenuUpdate();
        }
        // 昵称修改成功
        if (infoTask.name != null) {
            infoTask.activity.nameView.setText(infoTask.name);
            intent.putExtra("extra_name", infoTask.name);

            BroadcastSender.broadcastLeftMenuUpdate();
        }
        // 性别修改成功
        if (infoTask.sex != 0) {
            // Sex 1 checks the man radio; any other nonzero value checks the woman radio.
            if (infoTask.sex == 1) {
                infoTask.activity.manRadio.setChecked(true);
            } else
                infoTask.activity.womanRadio.setChecked(true);
            intent.putExtra("extra_sex", infoTask.sex);

            BroadcastSender.broadcastLeftMenuUpdate();
        }
        // 签名修改成功
        if (infoTask.signature != null) {
            // An empty signature shows a placeholder, whose text depends on otherPeople.
            if (!infoTask.signature.isEmpty()) {
                infoTask.activity.signatureView.setText(infoTask.signature);
            } else {
                if (infoTask.activity.otherPeople)
                    infoTask.activity.signatureView.setText("暂无签名");
                else
                    infoTask.activity.signatureView.setText("编辑签名");
            }
            intent.putExtra("extra_signature", infoTask.signature);
        }
        if (infoTask.activity.title != null) {
            BroadcastSender.broadcastMeUpdate();
        }
        // A single-role update returns RESULT_OK; a multi-id update returns result code 2 with the
        // same intent.
        if (infoTask.userIds == null || infoTask.userIds.length == 0)
            infoTask.activity.setResult(Activity.RESULT_OK, intent);
        else
            infoTask.activity.setResult(2, intent);
    }
}
