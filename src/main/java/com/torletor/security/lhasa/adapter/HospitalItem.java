/*
 * Item delegate that binds each hospital row: prefixed county and level texts, the name and the
 * address. It also wires a map button that opens a web page for that hospital.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.HospitalItemData;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class HospitalItem implements ItemViewDelegate<HospitalItemData> {

    private Context context;

    public HospitalItem(Context context) {
        this.context=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_hospital_layout;
    }

    @Override
    public boolean isForViewType(HospitalItemData hospitalItemData, int position) {
        return true;
    }

    @Override
    public void convert(final ViewHolder holder, final HospitalItemData mEntity, int position) {
        // Each label is a string resource followed by the raw value, so a null value shows as the
        // text null after the label.
        holder.setText(R.id.hospital_area,context.getResources().getString(R.string.hospital_item_county)+mEntity.getHospital_area());
        holder.setText(R.id.hospital_class,context.getResources().getString(R.string.hospital_item_level)+mEntity.getHospital_class());
        holder.setText(R.id.hospital_name,mEntity.getHospital_name());
        holder.setText(R.id.hospital_site,mEntity.getHospital_site());
        // A new listener replaces the previous one on every bind, so a recycled row opens the map
        // for the item it now shows.
        holder.getView(R.id.map).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title and URL reach the web view activity as extras, and the URL carries
                // this item's ids as a query value.
                Intent intent = new Intent(context, WebViewCommonActivity.class);
                intent.putExtra("web_view_title",context.getResources().getString(R.string.title_map));
                intent.putExtra("web_view_url","http://portal.example:3281/lssb/jf/itf/api/dddyy_ditu/?isapp=1&ids="+mEntity.getIds());
                context.startActivity(intent);
            }
        });
    }
}
