/*
 * Process-wide switch for debug output. init creates the single instance or updates its flag, and
 * logTools and toastTools do nothing while the flag is false.
 */
package com.solvatra.framework.tools;

import android.content.Context;
import android.util.Log;

/**
 * 问题调试工具
 * 灵活控制调试
 */

public class DebugTools {

    private boolean isRun;

    private static DebugTools tools;

    private DebugTools(){}

    public static void init(boolean isRun){
        if(tools==null){
            tools=new DebugTools();
        }
        tools.isRun=isRun;
    }

    /**
     * Throws until init has been called at least once.
     */
    public static DebugTools getInstance(){
        if(tools==null){
            throw new IllegalArgumentException("If you want to use it, you must first call 'init' methods ");
        }
        return tools;
    }

    public void logTools(String tag,String msg){
        if(isRun){
            Log.e(tag,msg);
        }
    }

    public void toastTools(Context context,String msg){
        if(isRun){
            AppUtils.ToastUtil.showToast(context,msg);
        }
    }
}
