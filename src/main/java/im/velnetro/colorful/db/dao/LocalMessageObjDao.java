package im.velnetro.colorful.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

import im.velnetro.colorful.db.bean.LocalMessageObj;

/**
 * DAO for table LOCAL_MESSAGE_OBJ.
 */
public class LocalMessageObjDao extends AbstractDao<LocalMessageObj, Long> {

    public static final String TABLENAME = "LOCAL_MESSAGE_OBJ";

    /**
     * Properties of entity LocalMessageObj.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property AutoID = new Property(0, Long.class, "autoID", true, "AUTO_ID");
        public final static Property Id = new Property(1, long.class, "id", false, "ID");
        public final static Property UserId = new Property(2, Long.class, "myRoleId", false, "MY_ROLE_ID");
        public final static Property Date = new Property(3, long.class, "date", false, "DATE");
        public final static Property Scope = new Property(4, int.class, "scope", false, "SCOPE");
        public final static Property ChannelId = new Property(5, String.class, "cid", false, "CID");
        public final static Property TempID = new Property(6, long.class, "tempID", false, "TEMP_ID");
        public final static Property Uid = new Property(7, long.class, "uid", false, "UID");
        public final static Property SenderId = new Property(8, long.class, "roleID", false, "ROLE_ID");
        public final static Property InterestID = new Property(9, long.class, "interestID", false, "INTEREST_ID");
        public final static Property Nick_name = new Property(10, String.class, "nick_name", false, "NICK_NAME");
        public final static Property Avatar = new Property(11, String.class, "avatar", false, "AVATAR");
        public final static Property ImageUrl = new Property(12, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property Content = new Property(13, String.class, "text", false, "TEXT");
        public final static Property Time = new Property(14, long.class, "time", false, "TIME");
        public final static Property Type = new Property(15, int.class, "type", false, "TYPE");
        public final static Property IsShowSendTime = new Property(16, Boolean.class, "isShowSendTime", false, "IS_SHOW_SEND_TIME");
        public final static Property IsShowFailureIcon = new Property(17, Boolean.class, "isShowFailureIcon", false, "IS_SHOW_FAILURE_ICON");
        public final static Property IsSendingSuccess = new Property(18, Boolean.class, "isSendingSuccess", false, "IS_SENDING_SUCCESS");
        public final static Property VideoImageUrl = new Property(19, String.class, "videoImageUrl", false, "VIDEO_IMAGE_URL");
        public final static Property VideoLength = new Property(20, Integer.class, "videoLength", false, "VIDEO_LENGTH");
        public final static Property VideoUrl = new Property(21, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VoiceLength = new Property(22, Integer.class, "voiceLength", false, "VOICE_LENGTH");
        public final static Property VoiceUrl = new Property(23, String.class, "voiceUrl", false, "VOICE_URL");
        public final static Property Rid = new Property(24, Long.class, "rid", false, "RID");
        public final static Property UserNickname = new Property(25, String.class, "userNickname", false, "USER_NICKNAME");
        public final static Property UserAvatar = new Property(26, String.class, "userAvatar", false, "USER_AVATAR");
        public final static Property UserGender = new Property(27, Integer.class, "userGender", false, "USER_GENDER");
        public final static Property UserLevel = new Property(28, Integer.class, "userLevel", false, "USER_LEVEL");
        public final static Property IsUnRead = new Property(29, Boolean.class, "isUnRead", false, "IS_UN_READ");
        public final static Property Feed = new Property(30, String.class, "feed", false, "FEED");
        public final static Property ArticleString = new Property(31, String.class, "articleString", false, "ARTICLE_STRING");
        public final static Property OperateCardString = new Property(32, String.class, "operateCardString", false, "OPERATE_CARD_STRING");
        public final static Property CardString = new Property(33, String.class, "cardString", false, "CARD_STRING");
        public final static Property Address = new Property(34, String.class, "address", false, "ADDRESS");
        public final static Property Latitude = new Property(35, Double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(36, Double.class, "longitude", false, "LONGITUDE");
        public final static Property newProperty = new Property(37, String.class, "unknownTypeBody", false, "UNKNOWN_TYPE_BODY");
    };

    public LocalMessageObjDao(DaoConfig config) {
        super(config);
    }

    public LocalMessageObjDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "'LOCAL_MESSAGE_OBJ' (" + //
                "'AUTO_ID' INTEGER PRIMARY KEY ," + // 0: autoID
                "'ID' INTEGER NOT NULL ," + // 1: id
                "'MY_ROLE_ID' INTEGER ," + // 2: myRoleId
                "'DATE' INTEGER NOT NULL ," + // 3: date
                "'SCOPE' INTEGER NOT NULL ," + // 4: scope
                "'CID' TEXT ," + // 5: cid
                "'TEMP_ID' INTEGER NOT NULL ," + // 6: tempID
                "'UID' INTEGER NOT NULL ," + // 7: uid
                "'ROLE_ID' INTEGER NOT NULL ," + // 8: roleID
                "'INTEREST_ID' INTEGER NOT NULL ," + // 9: interestID
                "'NICK_NAME' TEXT ," + // 10: nick_name
                "'AVATAR' TEXT ," + // 11: avatar
                "'IMAGE_URL' TEXT ," + // 12: imageUrl
                "'TEXT' TEXT ," + // 13: text
                "'TIME' INTEGER NOT NULL ," + // 14: time
                "'TYPE' INTEGER NOT NULL ," + // 15: type
                "'IS_SHOW_SEND_TIME' INTEGER ," + // 16: isShowSendTime
                "'IS_SHOW_FAILURE_ICON' INTEGER ," + // 17: isShowFailureIcon
                "'IS_SENDING_SUCCESS' INTEGER ," + // 18: isSendingSuccess
                "'VIDEO_IMAGE_URL' TEXT ," + // 19: videoImageUrl
                "'VIDEO_LENGTH' INTEGER ," + // 20: videoLength
                "'VIDEO_URL' TEXT ," + // 21: videoUrl
                "'VOICE_LENGTH' INTEGER ," + // 22: voiceLength
                "'VOICE_URL' TEXT ," + // 23: voiceUrl
                "'RID' INTEGER ," + // 24: rid
                "'USER_NICKNAME' TEXT ," + // 25: userNickname
                "'USER_AVATAR' TEXT ," + // 26: userAvatar
                "'USER_GENDER' INTEGER ," + // 27: userGender
                "'USER_LEVEL' INTEGER ," + // 28: userLevel
                "'IS_UN_READ' INTEGER ," + // 29: isUnRead
                "'FEED' TEXT ," + // 30: feed
                "'ARTICLE_STRING' TEXT ," + // 31: articleString
                "'OPERATE_CARD_STRING' TEXT ," + // 32: operateCardString
                "'CARD_STRING' TEXT ," + // 33: cardString
                "'ADDRESS' TEXT ," + // 34: address
                "'LATITUDE' REAL ," + // 35: latitude
                "'LONGITUDE' REAL ," + // 36: longitude
                "'UNKNOWN_TYPE_BODY' TEXT );"); // 37: unknownTypeBody
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "'LOCAL_MESSAGE_OBJ'";
        db.execSQL(sql);
    }

    @Override
    protected void bindValues(SQLiteStatement stmt, LocalMessageObj entity) {
        stmt.clearBindings();

        Long autoID = entity.getAutoID();
        if (autoID != null) {
            stmt.bindLong(1, autoID);
        }

        stmt.bindLong(2, entity.getId());

        Long myRoleId = entity.getMyRoleId();
        if (myRoleId != null) {
            stmt.bindLong(3, myRoleId);
        }

        stmt.bindLong(4, entity.getDate());

        stmt.bindLong(5, entity.getScope());

        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(6, cid);
        }

        stmt.bindLong(7, entity.getTempID());

        stmt.bindLong(8, entity.getUid());

        stmt.bindLong(9, entity.getRoleID());

        stmt.bindLong(10, entity.getInterestID());

        String nick_name = entity.getNick_name();
        if (nick_name != null) {
            stmt.bindString(11, nick_name);
        }

        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(12, avatar);
        }

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(13, imageUrl);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(14, text);
        }

        stmt.bindLong(15, entity.getTime());

        stmt.bindLong(16, entity.getType());

        Boolean isShowSendTime = entity.getIsShowSendTime();
        if (isShowSendTime != null) {
            stmt.bindLong(17, isShowSendTime ? 1L: 0L);
        }

        Boolean isShowFailureIcon = entity.getIsShowFailureIcon();
        if (isShowFailureIcon != null) {
            stmt.bindLong(18, isShowFailureIcon ? 1L: 0L);
        }

        Boolean isSendingSuccess = entity.getIsSendingSuccess();
        if (isSendingSuccess != null) {
            stmt.bindLong(19, isSendingSuccess ? 1L: 0L);
        }

        String videoImageUrl = entity.getVideoImageUrl();
        if (videoImageUrl != null) {
            stmt.bindString(20, videoImageUrl);
        }

        Integer videoLength = entity.getVideoLength();
        if (videoLength != null) {
            stmt.bindLong(21, videoLength);
        }

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(22, videoUrl);
        }

        Integer voiceLength = entity.getVoiceLength();
        if (voiceLength != null) {
            stmt.bindLong(23, voiceLength);
        }

        String voiceUrl = entity.getVoiceUrl();
        if (voiceUrl != null) {
            stmt.bindString(24, voiceUrl);
        }

        Long rid = entity.getRid();
        if (rid != null) {
            stmt.bindLong(25, rid);
        }

        String userNickname = entity.getUserNickname();
        if (userNickname != null) {
            stmt.bindString(26, userNickname);
        }

        String userAvatar = entity.getUserAvatar();
        if (userAvatar != null) {
            stmt.bindString(27, userAvatar);
        }

        Integer userGender = entity.getUserGender();
        if (userGender != null) {
            stmt.bindLong(28, userGender);
        }

        Integer userLevel = entity.getUserLevel();
        if (userLevel != null) {
            stmt.bindLong(29, userLevel);
        }

        Boolean isUnRead = entity.getIsUnRead();
        if (isUnRead != null) {
            stmt.bindLong(30, isUnRead ? 1L: 0L);
        }

        String feed = entity.getFeed();
        if (feed != null) {
            stmt.bindString(31, feed);
        }

        String articleString = entity.getArticleString();
        if (articleString != null) {
            stmt.bindString(32, articleString);
        }

        String operateCardString = entity.getOperateCardString();
        if (operateCardString != null) {
            stmt.bindString(33, operateCardString);
        }

        String cardString = entity.getCardString();
        if (cardString != null) {
            stmt.bindString(34, cardString);
        }

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(35, address);
        }

        Double latitude = entity.getLatitude();
        if (latitude != null) {
            stmt.bindDouble(36, latitude);
        }

        Double longitude = entity.getLongitude();
        if (longitude != null) {
            stmt.bindDouble(37, longitude);
        }

        String unknownTypeBody = entity.getUnknownTypeBody();
        if (unknownTypeBody != null) {
            stmt.bindString(38, unknownTypeBody);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public LocalMessageObj readEntity(Cursor cursor, int offset) {
        LocalMessageObj entity = new LocalMessageObj( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // autoID
            cursor.getLong(offset + 1), // id
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // myRoleId
            cursor.getLong(offset + 3), // date
            cursor.getInt(offset + 4), // scope
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // cid
            cursor.getLong(offset + 6), // tempID
            cursor.getLong(offset + 7), // uid
            cursor.getLong(offset + 8), // roleID
            cursor.getLong(offset + 9), // interestID
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // nick_name
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // avatar
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // imageUrl
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // text
            cursor.getLong(offset + 14), // time
            cursor.getInt(offset + 15), // type
            cursor.isNull(offset + 16) ? null : (cursor.getShort(offset + 16) != 0), // isShowSendTime
            cursor.isNull(offset + 17) ? null : (cursor.getShort(offset + 17) != 0), // isShowFailureIcon
            cursor.isNull(offset + 18) ? null : (cursor.getShort(offset + 18) != 0), // isSendingSuccess
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // videoImageUrl
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // videoLength
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // videoUrl
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // voiceLength
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // voiceUrl
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // rid
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // userNickname
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // userAvatar
            cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27), // userGender
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // userLevel
            cursor.isNull(offset + 29) ? null : (cursor.getShort(offset + 29) != 0), // isUnRead
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // feed
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // articleString
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // operateCardString
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // cardString
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // address
            cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35), // latitude
            cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36), // longitude
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37) // unknownTypeBody
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, LocalMessageObj entity, int offset) {
        entity.setAutoID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setId(cursor.getLong(offset + 1));
        entity.setMyRoleId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setDate(cursor.getLong(offset + 3));
        entity.setScope(cursor.getInt(offset + 4));
        entity.setCid(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setTempID(cursor.getLong(offset + 6));
        entity.setUid(cursor.getLong(offset + 7));
        entity.setRoleID(cursor.getLong(offset + 8));
        entity.setInterestID(cursor.getLong(offset + 9));
        entity.setNick_name(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAvatar(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setImageUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setText(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setTime(cursor.getLong(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
        entity.setIsShowSendTime(cursor.isNull(offset + 16) ? null : (cursor.getShort(offset + 16) != 0));
        entity.setIsShowFailureIcon(cursor.isNull(offset + 17) ? null : (cursor.getShort(offset + 17) != 0));
        entity.setIsSendingSuccess(cursor.isNull(offset + 18) ? null : (cursor.getShort(offset + 18) != 0));
        entity.setVideoImageUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setVideoLength(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setVideoUrl(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setVoiceLength(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setVoiceUrl(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setRid(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setUserNickname(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setUserAvatar(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUserGender(cursor.isNull(offset + 27) ? null : cursor.getInt(offset + 27));
        entity.setUserLevel(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setIsUnRead(cursor.isNull(offset + 29) ? null : (cursor.getShort(offset + 29) != 0));
        entity.setFeed(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setArticleString(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setOperateCardString(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setCardString(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setAddress(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setLatitude(cursor.isNull(offset + 35) ? null : cursor.getDouble(offset + 35));
        entity.setLongitude(cursor.isNull(offset + 36) ? null : cursor.getDouble(offset + 36));
        entity.setUnknownTypeBody(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
    }

    @Override
    protected Long updateKeyAfterInsert(LocalMessageObj entity, long rowId) {
        entity.setAutoID(rowId);
        return rowId;
    }

    @Override
    public Long getKey(LocalMessageObj entity) {
        if(entity != null) {
            return entity.getAutoID();
        } else {
            return null;
        }
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }

}
