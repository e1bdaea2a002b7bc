/*
 * Orders RecordBean objects by begTime, newest first; compare casts both arguments, so any other
 * type fails with ClassCastException. Example: begTimes 5 and 9 give 1, placing 9 first.
 */
package im.velnetro.colorful.util.track;

import im.velnetro.colorful.bean.RecordBean;

import java.util.Comparator;

public class RecordComparator implements Comparator {

    public int compareByBegTime(RecordBean r1, RecordBean r2) {
        int ret = 0;
        if (r1.getBegTime() > r2.getBegTime()) {
            ret = -1;
        } else if (r1.getBegTime() < r2.getBegTime()) {
            ret = 1;
        }
        return ret;
    }

    @Override
    public int compare(Object bean1, Object bean2) {
        RecordBean r1 = (RecordBean) bean1;
        RecordBean r2 = (RecordBean) bean2;
        return compareByBegTime(r1, r2);
    }
}
