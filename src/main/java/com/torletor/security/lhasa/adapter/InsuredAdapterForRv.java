/*
 * Multi-type RecyclerView adapter for insurance items that keeps its one delegate so the icon
 * choice can change after construction.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;

import com.torletor.security.lhasa.bean.Insured;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 在线投保的适配器
 */

public class InsuredAdapterForRv extends MultiItemTypeAdapter<Insured.ListBean> {

    InsuredItem insuredItem;

    private int imagetype=0;

    public InsuredAdapterForRv(Context context, List<Insured.ListBean> datas,int index) {
        super(context, datas);
        imagetype=index;
        insuredItem = new InsuredItem(context,imagetype);
        addItemViewDelegate(insuredItem);
    }

    /**
     * Only updates the delegate; rows already on screen keep their icon until they are rebound.
     */
    public void setImageType(int imagetype){
        this.imagetype=imagetype;
        insuredItem.setImagetype(this.imagetype);
    }
}
