/*
 * Item delegate that accepts every Institutions object and inflates the system-message layout for
 * it. convert sets no values, so each row shows the layout as defined.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.Institutions;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class SystemMessgaeItem implements ItemViewDelegate<Institutions> {

    private Context context;

    public SystemMessgaeItem(Context context) {
        this.context=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_systemmessage_layout;
    }

    @Override
    public boolean isForViewType(Institutions institutions, int position) {
        // Returning true for any item and position makes this delegate handle every row.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, Institutions institutions, int position) {

    }
}
