package im.velnetro.colorful.bean;

public class NotifyInfo {

     /**
      * Both counts start at 0, and nothing here keeps them consistent.
      */
     public int senderCount;//有几个活跃人员(朋友,社团,粉丝团的消息)
     public int msgCount;//总共有多少信息
}
