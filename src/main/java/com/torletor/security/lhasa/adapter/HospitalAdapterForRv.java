/*
 * Multi-type RecyclerView adapter whose one delegate renders every hospital item and uses this
 * context to open map pages.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;

import com.torletor.security.lhasa.bean.HospitalItemData;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 定点医院的Adapter
 */

public class HospitalAdapterForRv extends MultiItemTypeAdapter<HospitalItemData> {
    public HospitalAdapterForRv(Context context, List<HospitalItemData> data) {
        super(context, data);
        addItemViewDelegate(new HospitalItem(context));
    }
}
