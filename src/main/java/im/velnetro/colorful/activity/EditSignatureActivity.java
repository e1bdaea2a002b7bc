package im.velnetro.colorful.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.velnetro.api.request.RolesUpdateSignatureRequest;
import com.velnetro.api.request.RolesUpdateSignatureWrapper;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.AppUtils;

/**
 * 编辑当前角色的签名，保存后把新签名（extra_signature）交回
 */
public class EditSignatureActivity extends NavigationBarActivity {

	private EditText signatureEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_edit_signature);
		setNavigationTitle("签名");
		setNavigationRightText("保存");
		signatureEdit = (EditText) findViewById(R.id.editSignatureEdt);
		String signature = getIntent().getStringExtra("extra_signature");
		if (signature != null) {
			signatureEdit.setText(signature);
			signatureEdit.setSelection(signature.length());
		}
	}

	@Override
	public void onNavigationRightClick() {
		String signature = signatureEdit.getText().toString();
		if (signature.length() > 15) {
			AppUtils.showCenterToast(this, "签名输入过长");
			return;
		}
		AppUtils.hideKeyboard(this);
		RolesUpdateSignatureRequest request = new RolesUpdateSignatureRequest(ColorfulApplication.getLoginToken());
		request.setSignature(signature);
		executeRequest(new RolesUpdateSignatureWrapper(request, new UpdateSignatureCallback(this, this, signature),
				new UpdateSignatureErrorCallback(this, this)), false);
	}
}
