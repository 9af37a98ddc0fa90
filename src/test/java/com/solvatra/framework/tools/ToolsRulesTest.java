/*
 * Checks that SharedPreferencesUtil round-trips each supported value type and whole bean objects,
 * and that InstanceUtil builds the presenter and the model of an MVP page by index.
 */
package com.solvatra.framework.tools;

import android.content.Context;

import com.torletor.security.lhasa.bean.Area;
import com.torletor.security.lhasa.bean.Level;
import com.torletor.security.lhasa.mvp.model.HospitalModel;
import com.torletor.security.lhasa.mvp.presenter.HospitalPresenter;
import com.torletor.security.lhasa.ui.hospital.HospitalMVPActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
public class ToolsRulesTest {

    @Test
    public void sharedPreferencesKeepEachTypeAndObjects() {
        Context context = RuntimeEnvironment.getApplication();
        Object[] values = {7, 7L, true, 1.5f, "文字"};
        // Each default has the same boxed type as its value, since assertEquals compares boxed
        // objects and an Integer 7 never equals a Long 7.
        Object[] defaults = {0, 0L, false, 0f, ""};
        for (int i = 0; i < values.length; i++) {
            SharedPreferencesUtil.saveData(context, "key" + i, values[i]);
            assertEquals(values[i], SharedPreferencesUtil.getData(context, "key" + i, defaults[i]));
        }
        // A missing key yields the given default, and a missing object yields null.
        assertEquals("无", SharedPreferencesUtil.getData(context, "missing", "无"));
        assertNull(SharedPreferencesUtil.getObject(context, "missing"));
        SharedPreferencesUtil.saveObject(context, "area", new Area(Arrays.asList("全部", "城关区")));
        SharedPreferencesUtil.saveObject(context, "level", new Level(Arrays.asList("全部", "三级甲等")));
        assertEquals(Arrays.asList("全部", "城关区"), ((Area) SharedPreferencesUtil.getObject(context, "area")).getData());
        assertEquals(Arrays.asList("全部", "三级甲等"), ((Level) SharedPreferencesUtil.getObject(context, "level")).getData());
    }

    @Test
    public void instanceUtilMakesPresenterAndModelOfAnMvpPage() {
        // The page is created with new rather than through Robolectric, so no lifecycle method
        // runs before InstanceUtil inspects it.
        HospitalMVPActivity page = new HospitalMVPActivity();
        // Index 0 gives the presenter and index 1 the model.
        assertEquals(HospitalPresenter.class, InstanceUtil.getInstance(page, 0).getClass());
        assertEquals(HospitalModel.class, InstanceUtil.getInstance(page, 1).getClass());
    }
}
