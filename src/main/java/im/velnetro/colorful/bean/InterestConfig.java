/*
 * Configuration for one interest: its id, a list of article modules, a custom slogen text, a menu
 * ordering string, an Android switch string and landing-page display settings. All members are
 * plain getters and setters with no validation. The modules list is returned and stored as the
 * same reference, not copied.
 */
package im.velnetro.colorful.bean;

import com.velnetro.api.domain.ArticleModule;

import java.util.List;

/**
 *         兴趣配置
 */
public class InterestConfig {
    private long id;

    /**
     * Starts null; callers must check it before iterating.
     */
    private List<ArticleModule> modules;
    // 自定义的slogen
    private String slogen;

    // 自定义的首页模块排序
    private String menuSort;

    /**
     * 首页开关的信息，供安卓使用
     */
    private String switchAndroid;

    /**
     * 落地页显示方式
     */
    private long throughShowType = -1;
    /**
     * Together with throughShowType and androidSwitchType, starts at -1. That lets a reader tell a
     * value never set from a real one, unlike id, which defaults to 0.
     */
    private long throughTimeOut = -1;


    /**
     * An int rather than a long like the two through fields, so callers comparing them must mind
     * the type.
     */
    private int androidSwitchType = -1;

    public int getAndroidSwitchType() {
        return androidSwitchType;
    }

    public long getId() {
        return id;
    }

    public String getMenuSort() {
        return menuSort;
    }

    public List<ArticleModule> getModules() {
        return modules;
    }

    public String getSlogen() {
        return slogen;
    }

    public String getSwitchAndroid() {
        return switchAndroid;
    }

    public long getThroughShowType() {
        return throughShowType;
    }

    public long getThroughTimeOut() {
        return throughTimeOut;
    }

    public void setAndroidSwitchType(int androidSwitchType) {
        this.androidSwitchType = androidSwitchType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setMenuSort(String menuSort) {
        this.menuSort = menuSort;
    }

    public void setModules(List<ArticleModule> modules) {
        this.modules = modules;
    }

    public void setSlogen(String slogen) {
        this.slogen = slogen;
    }

    public void setSwitchAndroid(String switchAndroid) {
        this.switchAndroid = switchAndroid;
    }

    public void setThroughShowType(long throughShowType) {
        this.throughShowType = throughShowType;
    }

    public void setThroughTimeOut(long throughTimeOut) {
        this.throughTimeOut = throughTimeOut;
    }
}
