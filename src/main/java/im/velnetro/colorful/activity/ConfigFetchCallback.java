/*
 * Applies the server's config response. When the response succeeds and reports an update, it saves
 * a per-user config timestamp and the app's version code. It then parses the JSON config map and
 * merges its sections into one InterestConfig per interest id, and passes that map to
 * UserRoleManager. Top-level keys are numeric section codes: section 1 carries per-interest
 * display settings and section 3 carries article module lists. Both write into the same map, so an
 * interest found in both ends with all fields set. Any exception is printed and skips the handoff,
 * but the two preference writes before parsing have already happened.
 */
package im.velnetro.colorful.activity;

import android.content.Context;

import com.velnetro.api.domain.ArticleModule;
import com.velnetro.api.response.ConfigGetV2Response;

import im.velnetro.colorful.app.ColorfulApplication;
import im.velnetro.colorful.bean.InterestConfig;
import im.velnetro.colorful.db.manager.UserRoleManager;
import im.velnetro.colorful.network.ResponseCallback;
import im.velnetro.colorful.util.CommonPrefs;
import im.velnetro.colorful.util.LogUtil;
import im.velnetro.colorful.util.PackageUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

class ConfigFetchCallback extends ResponseCallback<ConfigGetV2Response> {
    final FlashActivity activity;

    ConfigFetchCallback(FlashActivity activity, Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void onSuccess(ConfigGetV2Response response) {
        super.onSuccess(response);
        // A null update flag means nothing is logged or stored. Stored values change only when the
        // flag is true and the response succeeded.
        if (response != null && response.getIsUpdate() != null) {
            LogUtil.debug("config", "config content is " + response.getConfMapJsonStr());
            if (response.isSuccess() && response.getIsUpdate()) {
                try {
                    // The timestamp key ends with the login user id, so each user keeps a separate
                    // timestamp. The version code uses one shared key.
                    CommonPrefs.putLong2("config_timestamp" + ColorfulApplication
                            .getLoginUserId(), response.getTimestamp());
                    CommonPrefs.putInt2("config_version", PackageUtils.getPackageInfo(ColorfulApplication.getAppContext()).versionCode);
                    JSONObject rootObject = new JSONObject(response.getConfMapJsonStr());
                    Iterator<String> keyIterator = rootObject.keys();
                    // The map is keyed by interest id. Either section creates an entry the first
                    // time that id appears, and later sections fill in that same entry.
                    Map<Long, InterestConfig> result = new HashMap<Long, InterestConfig>();
                    while (keyIterator.hasNext()) {
                        String key = keyIterator.next();
                        // Each key must parse as an integer. A non-numeric key throws
                        // NumberFormatException into the outer catch and ends the whole update.
                        // Keys other than 1 and 3 are ignored.
                        switch (Integer.parseInt(key)) {
                            //兴趣属性
                            case 1: {
                                // If the value is not an array, optJSONArray gives null, and the
                                // length call then throws into the outer catch.
                                JSONArray childArray = rootObject.optJSONArray(key);
                                for (int i = 0; i < childArray.length(); i++) {
                                    JSONObject child = childArray.getJSONObject(i);
                                    // The opt getters fall back to 0 or an empty string when a
                                    // field is missing, so an entry with no id is filed under
                                    // interest 0.
                                    long id = child.optLong("id");
                                    long showType = child.optLong("throughShowType");
                                    long showTimeOut = child.optLong("throughTimeOut");
                                    int androidSwitchType = child.optInt("androidSwitchType");
                                    String switchAndroid = child.optString("switchAndroid");
                                    String menuSort = child.optString("menuSort");
                                    String slogen = child.optString("slogen");
                                    // An existing entry is reused, so module lists set by section
                                    // 3 stay intact when section 3 was read first.
                                    InterestConfig interestConfig = result.get(id);
                                    if (interestConfig == null) {
                                        interestConfig = new InterestConfig();
                                        result.put(id, interestConfig);
                                    }
                                    interestConfig.setId(id);
                                    interestConfig.setThroughShowType(showType);
                                    interestConfig.setThroughTimeOut(showTimeOut);
                                    interestConfig.setMenuSort(menuSort);
                                    interestConfig.setAndroidSwitchType(androidSwitchType);
                                    interestConfig.setSwitchAndroid(switchAndroid);
                                    interestConfig.setSlogen(slogen);
                                }
                                break;
                            }
                            //配置文章模块
                            case 3: {
                                JSONArray childArray = rootObject.optJSONArray(key);
                                for (int i = 0; i < childArray.length(); i++) {
                                    JSONObject childObject = childArray.getJSONObject(i);
                                    // Section 3 names its interest by iid rather than id. A fresh
                                    // module list is built for each entry, so a repeated iid keeps
                                    // only the last list.
                                    long iid = childObject.optLong("iid");
                                    List<ArticleModule> articleModuleList = new ArrayList<ArticleModule>();
                                    JSONArray childArray2 = childObject.optJSONArray("modules");
                                    for (int j = 0; j < childArray2.length(); j++) {
                                        JSONObject childObject2 = childArray2.optJSONObject(j);
                                        ArticleModule articleModule = new ArticleModule();
                                        articleModule.setModuleId(childObject2.optInt("id"));
                                        articleModule.setModuleName(childObject2.optString("moduleName"));
                                        articleModule.setModuleType(childObject2.optInt("moduleType"));
                                        articleModule.setP(childObject2.optString("p"));
                                        articleModuleList.add(articleModule);
                                    }
                                    InterestConfig interestConfig = result.get(iid);
                                    if (interestConfig == null) {
                                        interestConfig = new InterestConfig();
                                        result.put(iid, interestConfig);
                                    }
                                    interestConfig.setId(iid);
                                    interestConfig.setModules(articleModuleList);
                                }
                                break;
                            }
                        }
                    }
                    // This runs only after every key has been parsed. Any failure above means it
                    // is never called.
                    UserRoleManager.updateUserRoleConfig2(result);
                } catch (Exception e){
                    e.printStackTrace();
                };
            }
        }
    }
}
