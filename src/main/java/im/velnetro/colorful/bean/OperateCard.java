package im.velnetro.colorful.bean;

/**
 * 聊天里的运营卡片（消息 type 11）：标题 + 一个 OperateAction（aid/p/desc/imgUrl），点开按 OperateAction 跳转
 */
public class OperateCard extends OperateAction {

    private String title;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
