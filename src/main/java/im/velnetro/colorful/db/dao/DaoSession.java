/*
 * Builds the per-session set of thirty DAOs over one SQLite database. The constructor takes the
 * configuration map that DaoMaster filled and clones each configuration. It gives each clone an
 * identity scope of the requested type, constructs the DAO from that clone and registers the DAO
 * under its entity class. The DAOs are final fields handed out by getters, and each DAO also
 * receives this session, while its cache lives on a config copy that belongs to this session
 * alone. Sessions normally come from DaoMaster.newSession, because that path guarantees the map
 * holds every key the constructor reads.
 */
package im.velnetro.colorful.db.dao;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.ApplyFriend;
import im.velnetro.colorful.db.bean.ArticleCommentNotify;
import im.velnetro.colorful.db.bean.CloudFileInfo;
import im.velnetro.colorful.db.bean.CommentCache;
import im.velnetro.colorful.db.bean.Contact;
import im.velnetro.colorful.db.bean.CycHistoryInfo;
import im.velnetro.colorful.db.bean.CycRecordInfo;
import im.velnetro.colorful.db.bean.DocumentInfo;
import im.velnetro.colorful.db.bean.FeedNotifyBean;
import im.velnetro.colorful.db.bean.GroupChatListItem;
import im.velnetro.colorful.db.bean.HLSRoom;
import im.velnetro.colorful.db.bean.HLSUploadTask;
import im.velnetro.colorful.db.bean.HistoryAccount;
import im.velnetro.colorful.db.bean.LocalActivityInfo;
import im.velnetro.colorful.db.bean.LocalArticle;
import im.velnetro.colorful.db.bean.LocalArticleBanner;
import im.velnetro.colorful.db.bean.LocalAvatar;
import im.velnetro.colorful.db.bean.LocalClub;
import im.velnetro.colorful.db.bean.LocalClubMember;
import im.velnetro.colorful.db.bean.LocalCollect;
import im.velnetro.colorful.db.bean.LocalFeed;
import im.velnetro.colorful.db.bean.LocalGroupChatInfo;
import im.velnetro.colorful.db.bean.LocalMessageObj;
import im.velnetro.colorful.db.bean.LocalRoleProfile;
import im.velnetro.colorful.db.bean.LocalUserRole;
import im.velnetro.colorful.db.bean.MessageConversation;
import im.velnetro.colorful.db.bean.PhoneContact;
import im.velnetro.colorful.db.bean.RoleNewsCount;
import im.velnetro.colorful.db.bean.ServerUrlLocalPathRelationship;
import im.velnetro.colorful.db.bean.UploadVideoTask;

import java.util.Map;

/**
 * Holds the thirty configurations and DAOs of one session; every field declared here is final and
 * is set in the constructor.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Session-owned copies of the master's configurations, each cloned in the constructor so that
     * initializing its identity scope leaves the template in DaoMaster.daoConfigMap and other
     * sessions' copies untouched; each config is passed to exactly one DAO below.
     */
    private final DaoConfig localArticleDaoConfig;
    private final DaoConfig localClubDaoConfig;
    private final DaoConfig localClubMemberDaoConfig;
    private final DaoConfig localCollectDaoConfig;
    private final DaoConfig localFeedDaoConfig;
    private final DaoConfig localGroupChatInfoDaoConfig;
    private final DaoConfig localMessageObjDaoConfig;
    private final DaoConfig localRoleProfileDaoConfig;
    private final DaoConfig localUserRoleDaoConfig;
    private final DaoConfig messageConversationDaoConfig;
    private final DaoConfig applyFriendDaoConfig;
    private final DaoConfig serverUrlLocalPathRelationshipDaoConfig;
    private final DaoConfig contactDaoConfig;
    private final DaoConfig feedNotifyBeanDaoConfig;
    private final DaoConfig groupChatListItemDaoConfig;
    private final DaoConfig phoneContactDaoConfig;
    private final DaoConfig localArticleBannerDaoConfig;
    private final DaoConfig localAvatarDaoConfig;
    private final DaoConfig commentCacheDaoConfig;
    private final DaoConfig articleCommentNotifyDaoConfig;
    private final DaoConfig uploadVideoTaskDaoConfig;
    private final DaoConfig documentInfoDaoConfig;
    private final DaoConfig cloudFileInfoDaoConfig;
    private final DaoConfig roleNewsCountDaoConfig;
    private final DaoConfig cycRecordInfoDaoConfig;
    private final DaoConfig localActivityInfoDaoConfig;
    private final DaoConfig cycHistoryInfoDaoConfig;
    private final DaoConfig hlsUploadTaskDaoConfig;
    private final DaoConfig hlsRoomDaoConfig;
    private final DaoConfig historyAccountDaoConfig;

    /**
     * The DAOs built from those configs, one per entity type; callers reach most of them through
     * the getters at the end of the class, several of which are named differently from the field.
     */
    private final LocalArticleDao localArticleDao;
    private final LocalClubDao localClubDao;
    private final LocalClubMemberDao localClubMemberDao;
    private final LocalCollectDao localCollectDao;
    private final LocalFeedDao localFeedDao;
    private final LocalGroupChatInfoDao localGroupChatInfoDao;
    private final LocalMessageObjDao localMessageObjDao;
    private final LocalRoleProfileDao localRoleProfileDao;
    private final LocalUserRoleDao localUserRoleDao;
    private final MessageConversationDao messageConversationDao;
    private final ApplyFriendDao applyFriendDao;
    private final ServerUrlLocalPathRelationshipDao serverUrlLocalPathRelationshipDao;
    private final ContactDao contactDao;
    private final FeedNotifyBeanDao feedNotifyBeanDao;
    private final GroupChatListItemDao groupChatListItemDao;
    private final PhoneContactDao phoneContactDao;
    private final LocalArticleBannerDao localArticleBannerDao;
    private final LocalAvatarDao localAvatarDao;
    private final CommentCacheDao commentCacheDao;
    private final ArticleCommentNotifyDao articleCommentNotifyDao;
    private final UploadVideoTaskDao uploadVideoTaskDao;
    private final DocumentInfoDao documentInfoDao;
    private final CloudFileInfoDao cloudFileInfoDao;
    private final RoleNewsCountDao roleNewsCountDao;
    private final CycRecordInfoDao cycRecordInfoDao;
    private final LocalActivityInfoDao localActivityInfoDao;
    private final CycHistoryInfoDao cycHistoryInfoDao;
    private final HLSUploadTaskDao hlsUploadTaskDao;
    private final HLSRoomDao hlsRoomDao;
    private final HistoryAccountDao historyAccountDao;

    /**
     * Precondition: daoConfigMap must contain a DaoConfig for all thirty DAO classes, as
     * DaoMaster's constructor registers. A missing key yields null from get, and the clone call
     * after it throws NullPointerException, so the session is never built. The type argument is
     * applied to every config, so one session never mixes scope types.
     */
    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        // The base class keeps the database handle for the session's own operations, such as
        // running transactions.
        super(db);

        // Clone first, then initialize: calling initIdentityScope on the shared map entry instead
        // would let one session's scope setting change the configuration that every later session
        // clones.
        localArticleDaoConfig = daoConfigMap.get(LocalArticleDao.class).clone();
        // With IdentityScopeType.Session the config gets a scope that caches entities by key for
        // this session; with IdentityScopeType.None it gets none and loads are not cached.
        localArticleDaoConfig.initIdentityScope(type);

        localClubDaoConfig = daoConfigMap.get(LocalClubDao.class).clone();
        localClubDaoConfig.initIdentityScope(type);

        localClubMemberDaoConfig = daoConfigMap.get(LocalClubMemberDao.class).clone();
        localClubMemberDaoConfig.initIdentityScope(type);

        localCollectDaoConfig = daoConfigMap.get(LocalCollectDao.class).clone();
        localCollectDaoConfig.initIdentityScope(type);

        localFeedDaoConfig = daoConfigMap.get(LocalFeedDao.class).clone();
        localFeedDaoConfig.initIdentityScope(type);

        localGroupChatInfoDaoConfig = daoConfigMap.get(LocalGroupChatInfoDao.class).clone();
        localGroupChatInfoDaoConfig.initIdentityScope(type);

        localMessageObjDaoConfig = daoConfigMap.get(LocalMessageObjDao.class).clone();
        localMessageObjDaoConfig.initIdentityScope(type);

        localRoleProfileDaoConfig = daoConfigMap.get(LocalRoleProfileDao.class).clone();
        localRoleProfileDaoConfig.initIdentityScope(type);

        localUserRoleDaoConfig = daoConfigMap.get(LocalUserRoleDao.class).clone();
        localUserRoleDaoConfig.initIdentityScope(type);

        messageConversationDaoConfig = daoConfigMap.get(MessageConversationDao.class).clone();
        messageConversationDaoConfig.initIdentityScope(type);

        // The same clone-then-initialize pair repeats for each remaining DAO class; adding an
        // entity means a pair here, a config field and a DAO field above, a construction and a
        // registration below, and a registerDaoClass line in DaoMaster.
        applyFriendDaoConfig = daoConfigMap.get(ApplyFriendDao.class).clone();
        applyFriendDaoConfig.initIdentityScope(type);
        serverUrlLocalPathRelationshipDaoConfig = daoConfigMap.get(ServerUrlLocalPathRelationshipDao.class).clone();
        serverUrlLocalPathRelationshipDaoConfig.initIdentityScope(type);
        contactDaoConfig = daoConfigMap.get(ContactDao.class).clone();
        contactDaoConfig.initIdentityScope(type);
        feedNotifyBeanDaoConfig = daoConfigMap.get(FeedNotifyBeanDao.class).clone();
        feedNotifyBeanDaoConfig.initIdentityScope(type);
        groupChatListItemDaoConfig = daoConfigMap.get(GroupChatListItemDao.class).clone();
        groupChatListItemDaoConfig.initIdentityScope(type);
        phoneContactDaoConfig = daoConfigMap.get(PhoneContactDao.class).clone();
        phoneContactDaoConfig.initIdentityScope(type);
        localArticleBannerDaoConfig = daoConfigMap.get(LocalArticleBannerDao.class).clone();
        localArticleBannerDaoConfig.initIdentityScope(type);
        localAvatarDaoConfig = daoConfigMap.get(LocalAvatarDao.class).clone();
        localAvatarDaoConfig.initIdentityScope(type);
        commentCacheDaoConfig = daoConfigMap.get(CommentCacheDao.class).clone();
        commentCacheDaoConfig.initIdentityScope(type);
        articleCommentNotifyDaoConfig = daoConfigMap.get(ArticleCommentNotifyDao.class).clone();
        articleCommentNotifyDaoConfig.initIdentityScope(type);
        uploadVideoTaskDaoConfig = daoConfigMap.get(UploadVideoTaskDao.class).clone();
        uploadVideoTaskDaoConfig.initIdentityScope(type);
        documentInfoDaoConfig = daoConfigMap.get(DocumentInfoDao.class).clone();
        documentInfoDaoConfig.initIdentityScope(type);
        cloudFileInfoDaoConfig = daoConfigMap.get(CloudFileInfoDao.class).clone();
        cloudFileInfoDaoConfig.initIdentityScope(type);
        roleNewsCountDaoConfig = daoConfigMap.get(RoleNewsCountDao.class).clone();
        roleNewsCountDaoConfig.initIdentityScope(type);
        cycRecordInfoDaoConfig = daoConfigMap.get(CycRecordInfoDao.class).clone();
        cycRecordInfoDaoConfig.initIdentityScope(type);
        localActivityInfoDaoConfig = daoConfigMap.get(LocalActivityInfoDao.class).clone();
        localActivityInfoDaoConfig.initIdentityScope(type);
        cycHistoryInfoDaoConfig = daoConfigMap.get(CycHistoryInfoDao.class).clone();
        cycHistoryInfoDaoConfig.initIdentityScope(type);
        hlsUploadTaskDaoConfig = daoConfigMap.get(HLSUploadTaskDao.class).clone();
        hlsUploadTaskDaoConfig.initIdentityScope(type);
        hlsRoomDaoConfig = daoConfigMap.get(HLSRoomDao.class).clone();
        hlsRoomDaoConfig.initIdentityScope(type);
        // Last config: once this line runs, all thirty config fields are set and initialized,
        // which the DAO constructions below rely on.
        historyAccountDaoConfig = daoConfigMap.get(HistoryAccountDao.class).clone();
        historyAccountDaoConfig.initIdentityScope(type);

        // DAOs are constructed only after every config is initialized, since each constructor
        // takes its config with the identity scope already set; passing this ties each DAO to the
        // session it belongs to.
        localArticleDao = new LocalArticleDao(localArticleDaoConfig, this);
        localClubDao = new LocalClubDao(localClubDaoConfig, this);
        localClubMemberDao = new LocalClubMemberDao(localClubMemberDaoConfig, this);
        localCollectDao = new LocalCollectDao(localCollectDaoConfig, this);
        localFeedDao = new LocalFeedDao(localFeedDaoConfig, this);
        localGroupChatInfoDao = new LocalGroupChatInfoDao(localGroupChatInfoDaoConfig, this);
        localMessageObjDao = new LocalMessageObjDao(localMessageObjDaoConfig, this);
        localRoleProfileDao = new LocalRoleProfileDao(localRoleProfileDaoConfig, this);
        localUserRoleDao = new LocalUserRoleDao(localUserRoleDaoConfig, this);
        messageConversationDao = new MessageConversationDao(messageConversationDaoConfig, this);
        applyFriendDao = new ApplyFriendDao(applyFriendDaoConfig, this);
        serverUrlLocalPathRelationshipDao = new ServerUrlLocalPathRelationshipDao(serverUrlLocalPathRelationshipDaoConfig, this);
        contactDao = new ContactDao(contactDaoConfig, this);
        feedNotifyBeanDao = new FeedNotifyBeanDao(feedNotifyBeanDaoConfig, this);
        groupChatListItemDao = new GroupChatListItemDao(groupChatListItemDaoConfig, this);
        phoneContactDao = new PhoneContactDao(phoneContactDaoConfig, this);
        localArticleBannerDao = new LocalArticleBannerDao(localArticleBannerDaoConfig, this);
        localAvatarDao = new LocalAvatarDao(localAvatarDaoConfig, this);
        commentCacheDao = new CommentCacheDao(commentCacheDaoConfig, this);
        articleCommentNotifyDao = new ArticleCommentNotifyDao(articleCommentNotifyDaoConfig, this);
        uploadVideoTaskDao = new UploadVideoTaskDao(uploadVideoTaskDaoConfig, this);
        documentInfoDao = new DocumentInfoDao(documentInfoDaoConfig, this);
        cloudFileInfoDao = new CloudFileInfoDao(cloudFileInfoDaoConfig, this);
        roleNewsCountDao = new RoleNewsCountDao(roleNewsCountDaoConfig, this);
        cycRecordInfoDao = new CycRecordInfoDao(cycRecordInfoDaoConfig, this);
        localActivityInfoDao = new LocalActivityInfoDao(localActivityInfoDaoConfig, this);
        cycHistoryInfoDao = new CycHistoryInfoDao(cycHistoryInfoDaoConfig, this);
        hlsUploadTaskDao = new HLSUploadTaskDao(hlsUploadTaskDaoConfig, this);
        hlsRoomDao = new HLSRoomDao(hlsRoomDaoConfig, this);
        historyAccountDao = new HistoryAccountDao(historyAccountDaoConfig, this);

        // registerDao maps an entity class to its DAO inside the base session; generic session
        // calls that take only an entity or its class, such as insert or load, use this map to
        // find the right DAO.
        registerDao(LocalArticle.class, localArticleDao);
        registerDao(LocalClub.class, localClubDao);
        registerDao(LocalClubMember.class, localClubMemberDao);
        registerDao(LocalCollect.class, localCollectDao);
        registerDao(LocalFeed.class, localFeedDao);
        registerDao(LocalGroupChatInfo.class, localGroupChatInfoDao);
        registerDao(LocalMessageObj.class, localMessageObjDao);
        registerDao(LocalRoleProfile.class, localRoleProfileDao);
        registerDao(LocalUserRole.class, localUserRoleDao);
        registerDao(MessageConversation.class, messageConversationDao);
        registerDao(ApplyFriend.class, applyFriendDao);
        registerDao(ServerUrlLocalPathRelationship.class, serverUrlLocalPathRelationshipDao);
        registerDao(Contact.class, contactDao);
        registerDao(FeedNotifyBean.class, feedNotifyBeanDao);
        registerDao(GroupChatListItem.class, groupChatListItemDao);
        registerDao(PhoneContact.class, phoneContactDao);
        registerDao(LocalArticleBanner.class, localArticleBannerDao);
        registerDao(LocalAvatar.class, localAvatarDao);
        registerDao(CommentCache.class, commentCacheDao);
        registerDao(ArticleCommentNotify.class, articleCommentNotifyDao);
        registerDao(UploadVideoTask.class, uploadVideoTaskDao);
        registerDao(DocumentInfo.class, documentInfoDao);
        registerDao(CloudFileInfo.class, cloudFileInfoDao);
        registerDao(RoleNewsCount.class, roleNewsCountDao);
        registerDao(CycRecordInfo.class, cycRecordInfoDao);
        registerDao(LocalActivityInfo.class, localActivityInfoDao);
        registerDao(CycHistoryInfo.class, cycHistoryInfoDao);
        registerDao(HLSUploadTask.class, hlsUploadTaskDao);
        registerDao(HLSRoom.class, hlsRoomDao);
        registerDao(HistoryAccount.class, historyAccountDao);
    }

    /**
     * Plain accessors follow; each returns the DAO built in the constructor, so repeated calls on
     * one session give the same instance and the same cache.
     */
    public CycHistoryInfoDao getCycHistoryInfoDao() {
        return cycHistoryInfoDao;
    }

    /**
     * Field and getter spell the abbreviation differently, hlsUploadTaskDao versus
     * HLSUploadTaskDao; callers use getHLSUploadTaskDao.
     */
    public HLSUploadTaskDao getHLSUploadTaskDao() {
        return hlsUploadTaskDao;
    }
    public HLSRoomDao getHLSRoomDao() {
        return hlsRoomDao;
    }
    /**
     * Returns historyAccountDao, whose table first appears at schema version 9.
     */
    public HistoryAccountDao getHistoryAccountDao() {
        return historyAccountDao;
    }

    /**
     * Returns localArticleDao for LocalArticle rows; LocalArticleBannerDao is a separate DAO with
     * its own getter further down.
     */
    public LocalArticleDao getLocalArticleDao() {
        return localArticleDao;
    }

    /**
     * Returns localClubDao; the getter drops the Local prefix that the field and class carry.
     */
    public LocalClubDao getClubDao() {
        return localClubDao;
    }

    /**
     * Likewise returns localClubMemberDao under a shorter name.
     */
    public LocalClubMemberDao getClubMemberDao() {
        return localClubMemberDao;
    }

    /**
     * Returns localCollectDao, again without the Local prefix.
     */
    public LocalCollectDao getCollectDao() {
        return localCollectDao;
    }

    public LocalFeedDao getLocalFeedDao() {
        return localFeedDao;
    }

    public LocalGroupChatInfoDao getLocalGroupChatInfoDao() {
        return localGroupChatInfoDao;
    }

    /**
     * Returns localMessageObjDao, the DAO for LocalMessageObj entities, under the name
     * getMessageDao.
     */
    public LocalMessageObjDao getMessageDao() {
        return localMessageObjDao;
    }

    public LocalRoleProfileDao getLocalRoleProfileDao() {
        return localRoleProfileDao;
    }

    public LocalUserRoleDao getLocalUserRoleDao() {
        return localUserRoleDao;
    }

    /**
     * Returns messageConversationDao for MessageConversation entities, which use a separate DAO
     * from the LocalMessageObj entities behind getMessageDao.
     */
    public MessageConversationDao getMessageConversationDao() {
        return messageConversationDao;
    }

    public ApplyFriendDao getApplyFriendDao() {
        return applyFriendDao;
    }
    /**
     * Returns serverUrlLocalPathRelationshipDao under the shorter name getServerUrlDao.
     */
    public ServerUrlLocalPathRelationshipDao getServerUrlDao() {
        return serverUrlLocalPathRelationshipDao;
    }
    public ContactDao getContactDao() {
        return contactDao;
    }
    public FeedNotifyBeanDao getFeedNotifyBeanDao() {
        return feedNotifyBeanDao;
    }

    public GroupChatListItemDao getGroupChatListItemDao() {
        return groupChatListItemDao;
    }
    public PhoneContactDao getPhoneContactDao() {
        return phoneContactDao;
    }

    public LocalArticleBannerDao getLocalArticleBannerDao() {
        return localArticleBannerDao;
    }
    public LocalAvatarDao getLocalAvatarDao() {
        return localAvatarDao;
    }
    public CommentCacheDao getCommentCacheDao() {
        return commentCacheDao;
    }
    public ArticleCommentNotifyDao getArticleCommentNotifyDao() {
        return articleCommentNotifyDao;
    }
    /**
     * Returns uploadVideoTaskDao, whose table DevOpenHelper creates when upgrading from below 3
     * and extends at version 6.
     */
    public UploadVideoTaskDao getUploadVideoTaskDao() {
        return uploadVideoTaskDao;
    }
    public DocumentInfoDao getDocumentInfoDao() {
        return documentInfoDao;
    }
    public CloudFileInfoDao getCloudFileInfoDao() {
        return cloudFileInfoDao;
    }
    /**
     * Returns roleNewsCountDao, whose ROLE_NEWS_COUNT table DevOpenHelper alters at version 5.
     */
    public RoleNewsCountDao getRoleNewsCountDao() {
        return roleNewsCountDao;
    }
    /**
     * Returns cycRecordInfoDao, whose table DevOpenHelper creates when upgrading from below 7 and
     * alters when upgrading from 7.
     */
    public CycRecordInfoDao getCycRecordInfoDao() {
        return cycRecordInfoDao;
    }
}
