/*
 * Keeps one cached comment text per role, target and type in the user database.
 * saveOrUpdateComment deletes the entry when the content is empty; otherwise it inserts a new row
 * or overwrites the content of the matching one. Both read methods go through getCommentCache. All
 * methods catch and print exceptions, so a failure shows only as a missing or unchanged entry.
 */
package im.velnetro.colorful.db.manager;

import android.text.TextUtils;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.CommentCache;
import im.velnetro.colorful.db.dao.CommentCacheDao;
import im.velnetro.colorful.util.LogUtil;

/**
 * 评论缓存管理器。
 */
public class DbCommentCacheManager {

	/**
	 * Null or empty content deletes the entry for this role, target and type rather than storing
	 * an empty string.
	 */
	public static void saveOrUpdateComment(CommentCache comment) {
		try {
			long start = System.currentTimeMillis();
			if(TextUtils.isEmpty(comment.getContent())){
				deleteCommentCache(comment.getRoleId(), comment.getTargetId(), comment.getType());
			}else{
			  CommentCache unique = getCommentCache(comment.getRoleId(), comment.getTargetId(), comment.getType());
			  if(unique==null){
				  ColorfulApplication.getUserDaoSession().getCommentCacheDao().insert(comment);
		  		}else{
					  // Only the content is copied onto the stored row; the other fields of the
					  // passed comment are not written.
					  unique.setContent(comment.getContent());
					  ColorfulApplication.getUserDaoSession().getCommentCacheDao().update(unique);
				  }
			}
			
			
			LogUtil.d("DbCommentCacheManager", "saveOrUpdate() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * limit(1) caps the query at one row, so duplicate rows for the same key still give a single
	 * result; returns null when nothing matches or the query throws.
	 */
	public static CommentCache getCommentCache(long roleId, long targetId, int type) {
		CommentCache unique = null;
		try {
			long start = System.currentTimeMillis();
			unique = ColorfulApplication.getUserDaoSession().getCommentCacheDao().queryBuilder()
					.where(CommentCacheDao.Properties.RoleId.eq(roleId), CommentCacheDao.Properties.TargetId.eq(targetId), CommentCacheDao.Properties.Type.eq(type))
					.limit(1).unique();
			LogUtil.d("DbCommentCacheManager", "getCommentCache() cost time " + (System.currentTimeMillis() - start));
			if(unique!=null){
				return unique;
			}else{
				return null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}
	
	/**
	 * Returns null both when no entry exists and when the lookup fails.
	 */
	public static String getCommentContent(long roleId, long targetId, int type) {
		String content = null;
		try {
			CommentCache unique = getCommentCache(roleId, targetId, type);
			if(unique!=null){
				content = unique.getContent();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return content;
	}

	/**
	 * 删除缓存。
	 */
	public static void deleteCommentCache(long roleId, long targetId, int type) {
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getCommentCacheDao().queryBuilder()
					.where(CommentCacheDao.Properties.RoleId.eq(roleId), CommentCacheDao.Properties.TargetId.eq(targetId), CommentCacheDao.Properties.Type.eq(type)).buildDelete()
					.executeDeleteWithoutDetachingEntities();
			LogUtil.d("DbCommentCacheManager", "deleteCommentCache() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
