/*
 * Item delegate that binds each insurance row's title and description and loads one of four fixed
 * icons. The icon is chosen by imagetype, which is shared by every row.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.solvatra.framework.images.ImageUtils;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.Insured;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class InsuredItem implements ItemViewDelegate<Insured.ListBean> {

    private Context context;

    /**
     * Meaningful values are 0 to 3, and setImagetype affects only rows bound after the call.
     */
    private int imagetype=0;

    public InsuredItem(Context context,int imagetype) {
        this.context=context;
        this.imagetype=imagetype;
    }

    public void setImagetype(int imagetype) {
        this.imagetype = imagetype;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_insured_layout;
    }

    @Override
    public boolean isForViewType(Insured.ListBean listBean, int position) {
        // Matches every item, so all rows use this layout.
        return true;
    }

    @Override
    public void convert(ViewHolder holder, Insured.ListBean listBean, int position) {
        holder.setText(R.id.title,listBean.getTitle());
        holder.setText(R.id.content,listBean.getMiaoshu());

        ImageView imageView = holder.getView(R.id.img);
        // The icon depends on imagetype alone, not on the item; values outside 0 to 3 skip the
        // image load entirely.
        if(imagetype==0){
            ImageUtils.loadImages(context,"http://portal.example:3281/lssb/res/wx/images/cbdj_icon.png",imageView);
        }else if(imagetype==1){
            ImageUtils.loadImages(context,"http://portal.example:3281/lssb/res/wx/images/yhjf_icon.png",imageView);
        }else if(imagetype==2){
            ImageUtils.loadImages(context,"http://portal.example:3281/lssb/res/wx/images/sbk_icon.png",imageView);
        }else if(imagetype==3){
            ImageUtils.loadImages(context,"http://portal.example:3281/lssb/res/wx/images/qyjl_icon.png",imageView);
        }

    }
}
