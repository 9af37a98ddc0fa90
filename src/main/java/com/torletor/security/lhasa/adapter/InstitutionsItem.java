/*
 * Item delegate that binds each organisation row (name, prefixed number and address). It also
 * wires the map text to open a web page for that organisation.
 */
package com.torletor.security.lhasa.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.bean.Institutions;
import com.torletor.security.lhasa.ui.common.WebViewCommonActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class InstitutionsItem implements ItemViewDelegate<Institutions.ListBean> {

    private Context context;

    public InstitutionsItem(Context context) {
        this.context=context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_institutions_layout;
    }

    @Override
    public boolean isForViewType(Institutions.ListBean listBean, int position) {
        return true;
    }

    @Override
    public void convert(ViewHolder holder, final Institutions.ListBean mEntity, int position) {
        holder.setText(R.id.organization_name,mEntity.getOrganization_name());
        // The number follows a string-resource prefix, and concatenation turns a null number into
        // the text null.
        holder.setText(R.id.organization_postcode,context.getResources().getString(R.string.institutions_item_number)+mEntity.getOrganization_number());
        holder.setText(R.id.organization_site,mEntity.getOrganization_site());


        TextView mapTv = holder.getView(R.id.map);
        // The listener is replaced on each bind, so a recycled row always opens the map for the
        // item it now shows.
        mapTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewCommonActivity.class);
                intent.putExtra("web_view_title","地图");
                // String.format puts the item's ids into the query, and a null ids becomes the
                // text null in the URL.
                intent.putExtra("web_view_url",String.format("http://portal.example:3281/lssb/jf/itf/api/organization_ditu?ids=%s&isapp=1",mEntity.getIds()));
                context.startActivity(intent);
            }
        });
    }
}
