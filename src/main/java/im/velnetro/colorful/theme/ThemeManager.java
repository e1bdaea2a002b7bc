/*
 * Downloads and unpacks theme zips for a list of roles, one role at a time, and reports on the
 * current role's theme. downloadThemeChain handles the role at index and moves on to the next one.
 * It calls itself directly when the theme folder already exists, or posts a runnable that runs 5
 * seconds later. The chain ends once index reaches the list size. The apk path and the installed
 * check read the current role's style, and clearThemeCache deletes the whole theme directory.
 */
package im.velnetro.colorful.theme;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.velnetro.api.domain.UserRole;

import im.velnetro.colorful.activity.BaseActivity;
import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.config.StoragePaths;
import im.velnetro.colorful.imagecompress.FileDownloader;

import java.io.File;
import java.util.List;

public class ThemeManager {

	public static com.lidroid.xutils.http.HttpHandler downloadThemeChain(final Handler handler,
			final BaseActivity activity, final List<UserRole> roles, final int index) {// 这是个链式方法
		// 已经下载到最后一个主题则返回
		if (roles.size() <= index) {
			return null;
		}
		if (roles.get(index).getInterest() == null
				|| TextUtils.isEmpty(roles.get(index)
						.getInterest().getStyle())) {
			// 此角色没有主题，5秒后处理下一个角色
			handler.postDelayed(new ThemeNextRoleRunnable(activity, handler, roles, index), 5000L);
		} else {
			final String style = roles.get(index).getInterest()
					.getStyle();
			final String downloadUrl = new StringBuilder().append(
					"http://imgcache.example/android/style/").append(style)
					.append(".zip").toString();

			final String zipPath = StoragePaths.rolesChangeThemeDir + style
					+ ".zip";
			final String themeDir = activity.getDir("theme", 0)
					.getAbsolutePath();
			File f = new File(new StringBuilder().append(themeDir).append("/")
					.append(style).toString());
			// A folder named after the style counts as installed, so that role is skipped with no
			// delay.
			if (!f.exists()) {// 如果此主题未下载
				File dir = new File(StoragePaths.rolesChangeThemeDir);
				if (!dir.exists()) {
					dir.mkdirs();
				}

				// The callback renames this temp file to zipPath only on status 200 or 206.
				final String tempPath = zipPath + "temp";
				return FileDownloader.download(downloadUrl, tempPath,
						new ThemeDownloadCallback(tempPath, zipPath, zipPath, themeDir, index,
								handler, activity, roles));
			} else {
				activity.uploadDownloadWithAutoCancel(downloadThemeChain(
						handler, activity, roles, index + 1));
			}
		}
		// Null is returned whenever no download starts at this index.
		return null;
	}

	public static String getThemeApkPath() {
		String themeDir = ColorfulApplication.getAppContext().getDir("theme",
				0).getAbsolutePath();
		return themeDir + "/" + getCurrentStyle() + "/theme.apk";
	}

	public static void clearThemeCache(Context context) {
		try {
			String themeDir = context.getDir("theme", 0).getAbsolutePath();
			File f = new File(themeDir);
			if (f.exists()) {
				deleteRecursive(f);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes children depth first. It stops at the first child that cannot be deleted and returns
	 * false, leaving the directory in place.
	 */
	private static boolean deleteRecursive(File fileOrDirectory) {
		boolean result = false;
		if (fileOrDirectory.isDirectory()) {
			String[] children;
			int j = (children = fileOrDirectory.list()).length;
			for (int i = 0; i < j; i++) {
				String str = children[i];
				if (!deleteRecursive(new File(fileOrDirectory, str)))
					return result;
			}
		}
		result = fileOrDirectory.delete();
		return result;
	}

	public static boolean isThemeInstalled() {
		return (!TextUtils.isEmpty(getCurrentStyle()))
				&& (new File(getThemeApkPath()).exists());
	}

	/**
	 * Returns null when no role is active or the role has no interest, which makes
	 * isThemeInstalled return false.
	 */
	private static String getCurrentStyle() {
		return ((ColorfulApplication.getCurrentRole() != null)
				&& (ColorfulApplication.getCurrentRole().getInterest() != null)) ? ColorfulApplication
				.getCurrentRole().getInterest().getStyle()
				: null;
	}
}
