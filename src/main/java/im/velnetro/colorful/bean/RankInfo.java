/*
 * Pairs an int myRake with a list of RankBean entries; the list is stored by reference and is null
 * until setRakeList runs.
 */
package im.velnetro.colorful.bean;

import java.util.List;

public class RankInfo {

    private int myRake;
    private List<RankBean> rakeList;

    public int getMyRake() {
        return myRake;
    }

    public List<RankBean> getRakeList() {
        return rakeList;
    }

    public void setMyRake(int myRake) {
        this.myRake = myRake;
    }

    public void setRakeList(List<RankBean> rakeList) {
        this.rakeList = rakeList;
    }
}
