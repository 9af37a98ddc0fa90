/*
 * Multi-type RecyclerView adapter with one delegate that accepts every announcement item; the list
 * size is read once, at construction.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;

import com.torletor.security.lhasa.bean.Affiche;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

/**
 * 首页公告adapter
 */

public class HomeAdapterForRv extends MultiItemTypeAdapter<Affiche.ListBean> {
    public HomeAdapterForRv(Context context, List<Affiche.ListBean> datas) {
        super(context, datas);
        addItemViewDelegate(new HomeAfficheItem(context,datas.size()));
    }
}
