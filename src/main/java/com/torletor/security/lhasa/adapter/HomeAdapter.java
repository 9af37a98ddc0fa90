/*
 * BaseQuickAdapter that fills each row from an announcement item. It writes the title into two
 * text views and the creation date into a third; the caller supplies the layout id.
 */
package com.torletor.security.lhasa.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.Affiche;

public class HomeAdapter extends BaseQuickAdapter<Affiche.ListBean, BaseViewHolder> {

    public HomeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Affiche.ListBean item) {
        helper.setText(R.id.title,item.getTitle());
        helper.setText(R.id.infoContent,item.getTitle());
        helper.setText(R.id.createdate,item.getCreatedate());
    }
}
