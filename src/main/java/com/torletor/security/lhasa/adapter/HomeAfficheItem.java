/*
 * Item delegate that renders every announcement row with one layout: title, creation date, a
 * hidden content view and a fixed remote icon.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvatra.framework.images.ImageUtils;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.Affiche;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HomeAfficheItem implements ItemViewDelegate<Affiche.ListBean> {

    private Context context;

    private int listSize=1;

    public HomeAfficheItem(Context context, int listSize) {
        this.context = context;
        this.listSize=listSize;
    }


    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_home_layout;
    }

    @Override
    public boolean isForViewType(Affiche.ListBean item, int position) {
        // Returns true for every item and position, so this delegate claims any row offered to it.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, Affiche.ListBean listBean, int position) {
        holder.getConvertView();
        TextView timeView = holder.getView(R.id.time);

        holder.setText(R.id.title,listBean.getTitle());
        holder.setText(R.id.time,listBean.getCreatedate());

        // The content view is hidden on every bind, so a recycled row never shows it.
        holder.setVisible(R.id.content,false);

        ImageView imageView = holder.getView(R.id.img);
        // Each bind loads the same fixed image, whatever the item.
        ImageUtils.loadImages(context,"http://portal.example:3281/lssb/res/wx/images/tzgg.png",imageView);
    }
}
