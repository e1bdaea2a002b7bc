/*
 * Turns scanned text into an action on a ScanResultView. If the text's info parameter holds JSON
 * with this app's scheme name, it is dispatched by type: 1 starts an interest lookup and 2 a role
 * lookup, each sent with the login token through the host activity. Responses come back through
 * the callback classes, which read the view field. Any other text, including text that fails to
 * parse, is opened as a URL.
 */
package im.velnetro.colorful.barcode;

import android.text.TextUtils;

import com.velnetro.api.request.InterestGetIdCall;
import com.velnetro.api.request.InterestGetIdRequest;
import com.velnetro.api.request.UsersRoleScanIdRequest;
import com.velnetro.api.request.UsersRoleScanIdTask;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.company.R;
import im.velnetro.colorful.util.UrlParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描结果处理器
 */
public class ScanResultHandler {
	
	/**
	 * Package-private so the response and error callbacks can reach the view.
	 */
	ScanResultView view;

    private BaseActivity host;

	public ScanResultHandler(BaseActivity host, ScanResultView view) {
		this.view = view;
        this.host = host;
	}

    private void requestInterestInfo(long id) {
        view.showProgress2();

        InterestGetIdRequest r = new InterestGetIdRequest(ColorfulApplication.getLoginToken());
        r.setInterestId(id);
        // The success and error callbacks both hide the progress dialog shown above.
        InterestGetIdCall call = new InterestGetIdCall(r, new InterestIdCallback(this, host), new InterestIdErrorCallback(this, host));
        host.executeRequest(call, false);
    }

    /**
     * data must be a JSON object with a numeric iid, so {"iid":42} requests interest 42. Malformed
     * data shows the load-error dialog, and no progress dialog is ever shown.
     */
    private void handleInterestScheme(String info, String data) {
        try {
            JSONObject json = new JSONObject(data);
            long id = json.getLong("iid");
            requestInterestInfo(id);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showLoadError();
        }
    }

    private void requestRoleInfo(long id) {
        view.showProgress2();

        UsersRoleScanIdRequest r = new UsersRoleScanIdRequest(ColorfulApplication.getLoginToken());
        r.setRoleId(id);
        UsersRoleScanIdTask task = new UsersRoleScanIdTask(r, new RoleIdCallback(this, host), new RoleIdErrorCallback(this, host));
        host.executeRequest(task, false);
    }

    /**
     * data must contain both rid and iid to parse, but only rid is sent with the request.
     */
    private void handleRoleScheme(String info, String data) {
        try {
            JSONObject json = new JSONObject(data);
            long roleId = json.getLong("rid");
            long interestId = json.getLong("iid");
            requestRoleInfo(roleId);
        } catch (JSONException e) {
            e.printStackTrace();
            view.showLoadError();
        }
    }

	/**
	 * Any exception, such as info not being JSON or lacking schemeName or type, falls back to
	 * opening the text as a URL.
	 */
	public void handleScanResult(String url) {
		try {
            // 分析并获取参数 info
            String info = new UrlParser(url).getParam("info");
            if(TextUtils.isEmpty(info)) {
            	view.onOpenUrl(url);
            } else {
                JSONObject json = new JSONObject(info);

                String schemeName = json.getString("schemeName");
                // The expected name is the package name, a hyphen, and the company_interest_id
                // string resource.
                String expectedSchemeName = host.getPackageName() + "-" + host.getResources().getString(R.string.company_interest_id);

                if(TextUtils.isEmpty(schemeName)) {
                    view.onOpenUrl(url);
                } else if(expectedSchemeName.equals(schemeName)) {
                    int type = json.getInt("type");
                    // Types other than 1 and 2 start no lookup and open nothing.
                    if (type == 1) {
                        String data = json.getString("data");
                        handleInterestScheme(info, data);

                    } else if (type == 2){
                        String data = json.getString("data");
                        handleRoleScheme(info, data);
                    }
                } else if(!expectedSchemeName.equals(schemeName)) {
                    view.onOpenUrl(url);
                }
            }

        } catch (Exception e) {
			e.printStackTrace();
			view.onOpenUrl(url);
		}
    }
}
