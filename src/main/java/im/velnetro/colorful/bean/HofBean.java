/*
 * Serializable ranking list: a channel, two description strings and a list of ranked entries of
 * the nested HofRankBean type. Both classes implement Serializable, but writing the whole bean out
 * also needs the list's runtime class to be serializable.
 */
package im.velnetro.colorful.bean;

import java.io.Serializable;
import java.util.List;

public class HofBean implements Serializable {

    private String channel;
    private String desc;
    private String descV2;

    /**
     * Starts null until setList is called. getList returns the stored list itself, so changes a
     * caller makes to it show up in this bean.
     */
    private List<HofRankBean> list;

    public String getChannel() {
        return channel;
    }

    public String getDesc() {
        return desc;
    }

    public String getDescV2() {
        return descV2;
    }

    public List<HofRankBean> getList() {
        return list;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setDescV2(String descV2) {
        this.descV2 = descV2;
    }

    public void setList(List<HofRankBean> list) {
        this.list = list;
    }

    /**
     * One ranked entry: image URL, position index, nickname, a rakeData string and a rid.
     */
    public static class HofRankBean implements Serializable {
        private String imgUrl;
        /**
         * Defaults to 0, and nothing here checks that it matches the entry's place in the list.
         */
        private int index;
        private String nickName;
        private String rakeData;
        private long rid;

        public String getImgUrl() {
            return imgUrl;
        }

        public int getIndex() {
            return index;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRakeData() {
            return rakeData;
        }

        public long getRid() {
            return rid;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIndex(int index) {
            this.index = index;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRakeData(String rakeData) {
            this.rakeData = rakeData;
        }

        public void setRid(long rid) {
            this.rid = rid;
        }
    }
}
