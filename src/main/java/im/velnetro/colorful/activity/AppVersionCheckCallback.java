package im.velnetro.colorful.activity;

import android.content.Context;
import android.view.View;

import com.velnetro.api.response.AppVersionCheckResponse;

import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.ApkDownloader;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.widget.dialog.TextButtonsDialog;

// 每日版本检查: 记下检查日期, 有新版本时提示升级
class AppVersionCheckCallback extends ResponseCallback<AppVersionCheckResponse> {
    final MainActivity activity;
    final String today;

    AppVersionCheckCallback(MainActivity activity, Context context, String today) {
        super(context);
        this.activity = activity;
        this.today = today;
    }

    @Override
    public void onSuccess(AppVersionCheckResponse response) {
        super.onSuccess(response);
        if (!response.isSuccess()) {
            LogUtil.log("mm", "msg = " + response.getMsg() + " code = " + response.getErrorCode());
            return;
        }
        CommonPrefs.putString2("date", today);
        if (Boolean.TRUE.equals(response.getIsUpdate()) && response.getAppNewVersion() != null
                && !activity.isFinishing()) {
            final String downloadUrl = response.getAppNewVersion().getDownload();
            final TextButtonsDialog dialog = new TextButtonsDialog();
            dialog.show(activity);
            dialog.setTitle(response.getAppNewVersion().getDescription());
            dialog.setHeader("版本升级");
            dialog.addButton("稍后再说", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.addButton("升级", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ApkDownloader.getInstance().download(downloadUrl);
                    dialog.dismiss();
                }
            });
        }
    }
}
