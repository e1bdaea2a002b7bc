/*
 * Callbacks the scan handler uses to drive the screen. They show or hide progress, report a load
 * error, or hand over a resolved interest, a resolved role or a URL to open.
 */
package im.velnetro.colorful.barcode;

import com.velnetro.api.response.InterestGetIdResponse;
import com.velnetro.api.response.UsersRoleScanIdResponse;

public interface ScanResultView {

	public void onInterestResolved(InterestGetIdResponse interestResponse);

	public void onRoleResolved(UsersRoleScanIdResponse roleResponse);

	public void onOpenUrl(String url);

    public void showProgress2();

    public void hideProgress();

    public void showLoadError();
}
