package im.velnetro.colorful.db.manager;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.DocumentInfo;
import im.velnetro.colorful.db.dao.DocumentInfoDao;
import im.velnetro.colorful.util.LogUtil;

import java.util.List;

/**
 * 云空间文件夹缓存管理。
 */
public class DocumentManager {

	private static final String TAG = "DbDocumentManager";

	public static List<DocumentInfo> getDocumentList(long roleId) {
		List<DocumentInfo> list = null;
		try {
			long start = System.currentTimeMillis();
			list = ColorfulApplication.getUserDaoSession().getDocumentInfoDao().queryBuilder()
					.where(DocumentInfoDao.Properties.CreateUserId.eq(roleId)).list();
			LogUtil.log(TAG, "getDocumentList() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		return list;
	}

	/**
	 * 删除当前角色已缓存的文件夹，换成服务器刚返回的文件夹列表
	 */
	public static void deleteDocuments(List<DocumentInfo> documents) {
		try {
			long start = System.currentTimeMillis();
			long roleId = ColorfulApplication.getCurrentRole().getId();
			DocumentInfoDao dao = ColorfulApplication.getUserDaoSession().getDocumentInfoDao();
			dao.queryBuilder().where(DocumentInfoDao.Properties.CreateUserId.eq(roleId))
					.buildDelete().executeDeleteWithoutDetachingEntities();
			for (DocumentInfo document : documents) {
				document.setCreateUserId(roleId);
			}
			dao.insertOrReplaceInTx(documents);
			LogUtil.log(TAG, "deleteDocuments() cost time " + (System.currentTimeMillis() - start));
		}
		catch (Exception e) {
			e.printStackTrace();
		}
	}

}
