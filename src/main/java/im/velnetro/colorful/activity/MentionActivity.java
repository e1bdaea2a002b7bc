package im.velnetro.colorful.activity;

import android.os.Bundle;

import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

/**
 * 帐号在其他设备登录时的提醒，只能重新登录
 */
public class MentionActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		removeAllActivityExceptTopOne();
		TextButtonsDialog dialog = new TextButtonsDialog().show(this);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnKeyListener(new MentionBackKeyListener(this));
		dialog.setHeader("下线通知");
		dialog.setTitle("你的帐号已在其他设备登录，如非本人操作，请尽快修改密码");
		dialog.addButton("重新登录", new MentionLoginClickListener(this, dialog));
	}
}
