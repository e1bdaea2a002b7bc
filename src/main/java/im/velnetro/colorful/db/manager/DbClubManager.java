/*
 * Caches clubs and their members in the local user database. Clubs are LocalClub rows matched by
 * id and owning role; members are rows per club id holding the JSON text of an API ClubMember,
 * which is parsed back on reading. Every operation gets the DAO session from ColorfulApplication,
 * catches and prints exceptions instead of throwing, and logs its elapsed milliseconds under the
 * DbClubManager tag. saveMembers2 only inserts and never clears earlier rows for the club;
 * deleteMembers2 is what removes them.
 */
package im.velnetro.colorful.db.manager;

import com.velnetro.api.domain.ClubMember;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.bean.LocalClubMember;
import im.velnetro.colorful.db.dao.LocalClubDao;
import im.velnetro.colorful.db.dao.LocalClubMemberDao;
import im.velnetro.colorful.util.JsonUtils;
import im.velnetro.colorful.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class DbClubManager {

	/**
	 * Inserts only when no row matches both id and role; an existing row is left as it is, not
	 * updated.
	 */
	public static void saveClub2(LocalClub club) {
		long start = System.currentTimeMillis();
		try {
			LocalClub unique = ColorfulApplication.getUserDaoSession().getClubDao().queryBuilder().where(LocalClubDao.Properties.Id.eq(club.getId()), LocalClubDao.Properties.Roleid.eq(club.getRoleid())).unique();
			if (unique == null) {
				ColorfulApplication.getUserDaoSession().getClubDao().insert(club);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbClubManager", "saveClub() cost time " + (System.currentTimeMillis() - start));
	}

	/**
	 * Each member becomes one row holding the given club id and the member's JSON text; all rows
	 * go to the database in a single insertInTx call.
	 */
	public static void saveMembers2(List<ClubMember> clubMembers, long cid) {
		long start = System.currentTimeMillis();
		ArrayList<LocalClubMember> localClubMembers = new ArrayList<>();
		for (ClubMember clubMember : clubMembers) {
			LocalClubMember localClubMember = new LocalClubMember();
			localClubMember.setCid(cid);
			localClubMember.setContent(JsonUtils.toJson(clubMember));
			localClubMembers.add(localClubMember);
		}

		try {
			ColorfulApplication.getUserDaoSession().getClubMemberDao().insertInTx(localClubMembers);
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbClubManager", "saveMembers() cost time " + (System.currentTimeMillis() - start));
	}

	/**
	 * Matches on id alone, so it can return one row for each role that holds the same club;
	 * returns null if the query throws.
	 */
	public static List<LocalClub> getClubById2(long clubid) {
		long start = System.currentTimeMillis();
		List<LocalClub> unique = null;
		try {
			unique = ColorfulApplication.getUserDaoSession().getClubDao().queryBuilder()
					.where(LocalClubDao.Properties.Id.eq(clubid)).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbClubManager", "getClubById() cost time " + (System.currentTimeMillis() - start));
		return unique;
	}

	public static void updateClubImg2(LocalClub club) {
		try {
			long startTime = System.currentTimeMillis();
			LocalClub clubNew= ColorfulApplication.getUserDaoSession().getClubDao().queryBuilder().where(LocalClubDao.Properties.Id.eq(club.getId())).unique();
			clubNew.setImgPath(club.getImgPath());
			ColorfulApplication.getUserDaoSession().getClubDao().update(club);
			LogUtil.d("DbClubManager", "updateClubImg() cost time " + (System.currentTimeMillis() - startTime));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Filters by the current role's id; if getCurrentRole() returns null, the resulting exception
	 * is caught and null is returned.
	 */
	public static List<LocalClub> getClubs2() {
		long start = System.currentTimeMillis();
		List<LocalClub> list = null;
		try {
			list = ColorfulApplication.getUserDaoSession().getClubDao().queryBuilder().where(LocalClubDao.Properties.Roleid.eq(ColorfulApplication.getCurrentRole().getId())).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbClubManager", "getClubs() cost time " + (System.currentTimeMillis() - start));
		return list;
	}
	
	/**
	 * Parses each stored JSON row back into a ClubMember. Returns null, not an empty list, when
	 * the query throws, and in that case the timing log is skipped.
	 */
	public static ArrayList<ClubMember> getMembers2(long clubId) {
		long start = System.currentTimeMillis();
		List<LocalClubMember> list = null;
		try {
			list = ColorfulApplication.getUserDaoSession().getClubMemberDao().queryBuilder().where(LocalClubMemberDao.Properties.Cid.eq(clubId)).list();
		} catch (Exception e) {
			e.printStackTrace();
		}
		ArrayList<ClubMember> arrayList = new ArrayList<>();
		if (list == null) {
			return null;
		}
		for (LocalClubMember clubMember : list) {
			ClubMember fromJson = JsonUtils.fromJson(clubMember.getContent(), ClubMember.class);
			arrayList.add(fromJson);
		}
		LogUtil.d("DbClubManager", "getMembers() cost time " + (System.currentTimeMillis() - start));
		return arrayList;
	}
	
	/**
	 * Deletes only the row matching both club id and role, leaving rows with the same club id held
	 * by other roles.
	 */
	public static void deleteClub2(long clubId, long roleid) {
		long start = System.currentTimeMillis();
		try {
			ColorfulApplication.getUserDaoSession().getClubDao().queryBuilder().where(LocalClubDao.Properties.Roleid.eq(roleid), LocalClubDao.Properties.Id.eq(clubId)).buildDelete().executeDeleteWithoutDetachingEntities();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbClubManager", "deleteClub() cost time " + (System.currentTimeMillis() - start));
	}
	
	/**
	 * Removes every club row owned by the role; member rows are keyed only by club id and are left
	 * in place.
	 */
	public static void deleteClubsByRid2(long roleid) {
		long start = System.currentTimeMillis();
		try {
			ColorfulApplication.getUserDaoSession().getClubDao().queryBuilder().where(LocalClubDao.Properties.Roleid.eq(roleid)).buildDelete().executeDeleteWithoutDetachingEntities();
		} catch (Exception e) {
			e.printStackTrace();
		}
		LogUtil.d("DbClubManager", "deleteClubsByRid() cost time " + (System.currentTimeMillis() - start));
	}
	
	/**
	 * Deletes all member rows stored for the club id, whichever role saved them.
	 */
	public static void deleteMembers2(long cid) {
		try {
			long start = System.currentTimeMillis();
			ColorfulApplication.getUserDaoSession().getClubMemberDao().queryBuilder().where(LocalClubMemberDao.Properties.Cid.eq(cid)).buildDelete().executeDeleteWithoutDetachingEntities();
			LogUtil.d("DbClubManager", "deleteMembers() cost time " + (System.currentTimeMillis() - start));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
