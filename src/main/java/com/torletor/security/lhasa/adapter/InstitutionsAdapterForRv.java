/*
 * Multi-type RecyclerView adapter whose one delegate renders every organisation item and uses this
 * context to open map pages.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;

import com.torletor.security.lhasa.bean.Institutions;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 服务机构适配器
 */

public class InstitutionsAdapterForRv extends MultiItemTypeAdapter<Institutions.ListBean> {
    public InstitutionsAdapterForRv(Context context, List<Institutions.ListBean> datas) {
        super(context, datas);
        addItemViewDelegate(new InstitutionsItem(context));
    }
}
