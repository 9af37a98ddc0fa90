/*
 * Stores a single id string in shared preferences under the ID key, separate from the user JSON.
 * getId returns an empty string when nothing has been saved.
 */
package com.torletor.security.lhasa.tools;

import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.base.BaseApplication;

public class UseridManager {

    public static void saveUserInfo(String id) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance(),
                ConfigTools.SharedPreferencesExtras.ID, id);
    }


    public static String getId() {
        return (String) SharedPreferencesUtil.getData(BaseApplication.getInstance(),
                ConfigTools.SharedPreferencesExtras.ID, "");
    }
}
