/*
 * Multi-type RecyclerView adapter over whole Institutions objects, with one delegate that accepts
 * every item.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;

import com.torletor.security.lhasa.bean.Institutions;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class SystemMessageAdapterForRv extends MultiItemTypeAdapter<Institutions> {
    public SystemMessageAdapterForRv(Context context, List<Institutions> datas) {
        super(context, datas);
        addItemViewDelegate(new SystemMessgaeItem(context));
    }
}
