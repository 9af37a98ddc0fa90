package com.torletor.security.lhasa.tools;

import com.solvatra.framework.tools.SharedPreferencesUtil;
import com.torletor.security.lhasa.base.BaseApplication;

public class UseridManager {

    public static void saveUserInfo(String userInfo) {
        SharedPreferencesUtil.saveData(BaseApplication.getInstance(),
                ConfigTools.SharedPreferencesExtras.ID, userInfo);
    }


    public static String getId() {
        String id = (String) SharedPreferencesUtil.getData(BaseApplication.getInstance(),
                ConfigTools.SharedPreferencesExtras.ID, "");
        return id;
    }
}
