/*
 * Wraps an API ClubVideo with a selection flag that starts false and is kept only in this wrapper,
 * not in the video itself.
 */
package im.velnetro.colorful.bean;

/**
 * 俱乐部视频
 */
public class LocalClubVideo {

    private com.velnetro.api.domain.ClubVideo clubVideo;
    private boolean isSelected;

    public com.velnetro.api.domain.ClubVideo getClubVideo() {
        return clubVideo;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setClubVideo(com.velnetro.api.domain.ClubVideo clubVideo) {
        this.clubVideo = clubVideo;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
