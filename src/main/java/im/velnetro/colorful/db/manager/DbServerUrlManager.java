/*
 * Maps remote URLs to local file paths and checks that each local file is still the one recorded.
 * setupServerUrlLocalPathRelationship2 stores the path together with the file's current length.
 * getLocalPathByServerUrl2 returns that path only while the file still exists, is not a directory
 * and has the same length; otherwise it deletes the mapping through
 * deleteServerUrlLocalPathRelationship. Database errors are caught and logged under the
 * DbCommonUtils tag.
 */
package im.velnetro.colorful.db.manager;

import android.text.TextUtils;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.ServerUrlLocalPathRelationship;
import im.velnetro.colorful.db.dao.ServerUrlLocalPathRelationshipDao;
import im.velnetro.colorful.util.LogUtil;

import java.io.File;

/**
 * 服务器url与本地文件路径对应关系管理
 * 
 */
public class DbServerUrlManager {

	
	/**
	 * Returns null for a null or empty URL and for any URL not starting with http, without
	 * touching the database.
	 */
	public static String getLocalPathByServerUrl2(String serverUrl) {
		String localPath = null;
		
		if (!TextUtils.isEmpty(serverUrl)) {
			//只有远程服务器的url才进本地数据库查询！
			if (serverUrl.startsWith("http")) {
				ServerUrlLocalPathRelationship relationship = null;
				
				try {
					long start = System.currentTimeMillis();
					// On an exception the relationship stays null, and the method falls through to
					// return null.
					relationship = ColorfulApplication.getUserDaoSession().getServerUrlDao().queryBuilder().where(ServerUrlLocalPathRelationshipDao.Properties.ServerUrl.eq(serverUrl)).unique();
					LogUtil.d("DbCommonUtils", "getLocalPathByServerUrl() cost time " + (System.currentTimeMillis() - start) + ", url=" + serverUrl);
				} catch (Exception e) {
					LogUtil.d("DbCommonUtils", "getLocalPathByServerUrl() Exception=" + e.getMessage());
					e.printStackTrace();
				}
				
				if (relationship == null) {
					LogUtil.d("DbCommonUtils", "getLocalPathByServerUrl() relationship == null");
				} else {
					localPath = relationship.getLocalPath();
					long fileLength = relationship.getFileLength();
					if (localPath != null) {
						File tempFile = new File(localPath);
						
						//再次检查本地文件是否确实还在本地
						if (tempFile.exists() && !tempFile.isDirectory()) {
							
							// Length is the only change check, so a file edited to the same size
							// still counts as valid. For example, a 2048-byte record with a
							// 2048-byte file returns the path, while a 1024-byte file drops the
							// mapping.
							if (tempFile.length() == fileLength) {
								LogUtil.d("DbCommonUtils", "getLocalPathByServerUrl() url=" + serverUrl + ", localPath=" + localPath);
								return localPath;
							} else {
								LogUtil.d("DbCommonUtils", "getLocalPathByServerUrl() 本地文件已被修改");
								
								deleteServerUrlLocalPathRelationship(serverUrl);
							}
						} else {
							LogUtil.d("DbCommonUtils", "getLocalPathByServerUrl() 本地文件不存在");
							
							deleteServerUrlLocalPathRelationship(serverUrl);
						}
					} else {
						LogUtil.d("DbCommonUtils", "getLocalPathByServerUrl() localPath == null");
					}
					// Every branch that does not return above ends with null. A stale mapping has
					// already been deleted, while a mapping with a null path is kept.
					localPath = null;
				}
			}
		}
		
		return localPath;
	}
	
	/**
	 * Stores the file length at setup time for later comparison; nothing is stored if the file is
	 * missing or is a directory.
	 */
	public static void setupServerUrlLocalPathRelationship2(String serverUrl, String localPath) {
		long start = System.currentTimeMillis();
		
		File tempFile = new File(localPath);
		
		if (tempFile.exists() && !tempFile.isDirectory()) {
			ServerUrlLocalPathRelationship relationship = new ServerUrlLocalPathRelationship();
			
			relationship.setServerUrl(serverUrl);
			relationship.setLocalPath(localPath);
			relationship.setFileLength(tempFile.length());
			
			try {
				ColorfulApplication.getUserDaoSession().getServerUrlDao().insert(relationship);
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			LogUtil.d("DbCommonUtils", "setupServerUrlLocalPathRelationship() cost time " + (System.currentTimeMillis() - start) + ", serverUrl=" + serverUrl + ", localPath=" + localPath);
		} else {
			LogUtil.d("DbCommonUtils", "setupServerUrlLocalPathRelationship() 本地文件不存在");
		}
	}
	
	public static void deleteServerUrlLocalPathRelationship(String url) {
		if (url == null) {
			LogUtil.d("DbCommonUtils", "deleteServerUrlLocalPathRelationship() url == null");
		} else {
			try {
				// Deletes a row whose ServerUrl equals url; a null url is only logged.
				ColorfulApplication.getUserDaoSession().getServerUrlDao().queryBuilder().where(ServerUrlLocalPathRelationshipDao.Properties.ServerUrl.eq(url)).limit(1).buildDelete().executeDeleteWithoutDetachingEntities();
				LogUtil.d("DbCommonUtils", "deleteServerUrlLocalPathRelationship() delete succeed, url=" + url);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtil.d("DbCommonUtils", "deleteServerUrlLocalPathRelationship() delete failed");
			}
		}
		
	}
	
}
