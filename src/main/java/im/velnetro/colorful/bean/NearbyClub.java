package im.velnetro.colorful.bean;

/**
 * 附近俱乐部
 */
public class NearbyClub {

     /**
      * id is a long here, unlike the String id in MessageClubInfo.
      */
     public long id;
     public String name;
     public String avatar;
     public String subject;//兴趣标签
     public String address;//中国 xx/北京市/中国/联合国 范围
     public int distance;//距离距离有-则是联合国 123

     public int total;//成员数量
}
