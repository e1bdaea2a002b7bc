/*
 * Sets up persistence for thirty DAO types over one SQLite database. The static createAllTables
 * runs each DAO's table creation for a fresh database. The constructor registers the same thirty
 * DAO classes, so the base class collects one configuration per class in daoConfigMap. newSession
 * then hands that map and the database to a new DaoSession, which clones the configurations. A
 * DaoMaster must therefore exist before any session, and a new DAO class needs a line in both
 * lists here plus matching entries in DaoSession.
 */
package im.velnetro.colorful.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoMaster;
import de.greenrobot.dao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 9): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the base class here and by OpenHelper to SQLiteOpenHelper; raising it makes
     * Android call onUpgrade for databases stored at a lower version, so DevOpenHelper needs a
     * step for the new number.
     */
    public static final int SCHEMA_VERSION = 9;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(SQLiteDatabase db, boolean ifNotExists) {
        LocalArticleDao.createTable(db, ifNotExists);
        LocalClubDao.createTable(db, ifNotExists);
        LocalClubMemberDao.createTable(db, ifNotExists);
        LocalCollectDao.createTable(db, ifNotExists);
        LocalFeedDao.createTable(db, ifNotExists);
        LocalGroupChatInfoDao.createTable(db, ifNotExists);
        LocalMessageObjDao.createTable(db, ifNotExists);
        LocalRoleProfileDao.createTable(db, ifNotExists);
        LocalUserRoleDao.createTable(db, ifNotExists);
        MessageConversationDao.createTable(db, ifNotExists);
        ApplyFriendDao.createTable(db, ifNotExists);
        ServerUrlLocalPathRelationshipDao.createTable(db, ifNotExists);
        ContactDao.createTable(db, ifNotExists);
        FeedNotifyBeanDao.createTable(db, ifNotExists);
        GroupChatListItemDao.createTable(db, ifNotExists);
        PhoneContactDao.createTable(db, ifNotExists);
        LocalArticleBannerDao.createTable(db, ifNotExists);
        LocalAvatarDao.createTable(db, ifNotExists);
        CommentCacheDao.createTable(db, ifNotExists);
        ArticleCommentNotifyDao.createTable(db, ifNotExists);
        UploadVideoTaskDao.createTable(db, ifNotExists);
        DocumentInfoDao.createTable(db, ifNotExists);
        CloudFileInfoDao.createTable(db, ifNotExists);
        RoleNewsCountDao.createTable(db, ifNotExists);
        CycRecordInfoDao.createTable(db, ifNotExists);
        LocalActivityInfoDao.createTable(db, ifNotExists);
        CycHistoryInfoDao.createTable(db, ifNotExists);
        HLSUploadTaskDao.createTable(db, ifNotExists);
        HLSRoomDao.createTable(db, ifNotExists);
        HistoryAccountDao.createTable(db, ifNotExists);
    }

    /**
     * super stores db and the schema version; each registerDaoClass call then adds a configuration
     * keyed by that DAO class to daoConfigMap, and DaoSession reads all thirty keys back, so a
     * class left out here makes its lookup there return null.
     */
    public DaoMaster(SQLiteDatabase db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(LocalArticleDao.class);
        registerDaoClass(LocalClubDao.class);
        registerDaoClass(LocalClubMemberDao.class);
        registerDaoClass(LocalCollectDao.class);
        registerDaoClass(LocalFeedDao.class);
        registerDaoClass(LocalGroupChatInfoDao.class);
        registerDaoClass(LocalMessageObjDao.class);
        registerDaoClass(LocalRoleProfileDao.class);
        registerDaoClass(LocalUserRoleDao.class);
        registerDaoClass(MessageConversationDao.class);
        registerDaoClass(ApplyFriendDao.class);
        registerDaoClass(ServerUrlLocalPathRelationshipDao.class);
        registerDaoClass(ContactDao.class);
        registerDaoClass(FeedNotifyBeanDao.class);
        registerDaoClass(GroupChatListItemDao.class);
        registerDaoClass(PhoneContactDao.class);
        registerDaoClass(LocalArticleBannerDao.class);
        registerDaoClass(LocalAvatarDao.class);
        registerDaoClass(CommentCacheDao.class);
        registerDaoClass(ArticleCommentNotifyDao.class);
        registerDaoClass(UploadVideoTaskDao.class);
        registerDaoClass(DocumentInfoDao.class);
        registerDaoClass(CloudFileInfoDao.class);
        registerDaoClass(RoleNewsCountDao.class);
        registerDaoClass(CycRecordInfoDao.class);
        registerDaoClass(LocalActivityInfoDao.class);
        registerDaoClass(CycHistoryInfoDao.class);
        registerDaoClass(HLSUploadTaskDao.class);
        registerDaoClass(HLSRoomDao.class);
        registerDaoClass(HistoryAccountDao.class);
    }

    /**
     * Uses IdentityScopeType.Session, so entities loaded through the returned session are cached
     * per session; every call builds a new session from freshly cloned configurations, so two
     * sessions share no cache.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    /**
     * Same as the no-argument form but with the caller's scope type, for example
     * IdentityScopeType.None so loads are not cached.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
