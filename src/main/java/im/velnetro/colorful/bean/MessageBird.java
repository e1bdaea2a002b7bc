/*
 * Plain public fields for an entry: id, name, avatar, content, time, distance.
 */
package im.velnetro.colorful.bean;

public class MessageBird {

   public long id;
   public String name;
   public String avatar;
   public String content;
   public long time;
   public int distance;
}
