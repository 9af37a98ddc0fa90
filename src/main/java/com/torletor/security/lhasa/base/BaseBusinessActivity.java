/*
 * Base screen that fills a shared app bar once the layout is set. It looks up the title text view
 * and the left image by id and, when they exist, shows the title and an icon that calls onKeyBack
 * when tapped. Subclasses choose what appears by overriding the three BaseActivityInterface
 * getters, where -1 or null mean nothing.
 */
package com.torletor.security.lhasa.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvatra.framework.activity.BaseActivity;
import com.torletor.security.lhasa.R;

public abstract class BaseBusinessActivity extends BaseActivity implements BaseActivityInterface {

    TextView  titleTv;
    ImageView appLeftImv;


    @Override
    protected void onAfterSetView() {
        super.onAfterSetView();

        titleTv = findViewById(R.id.app_bar_title_tv);
        appLeftImv = findViewById(R.id.app_bar_left_imv);
        // If the layout lacks these ids, the views are null and the step is skipped. A non-empty
        // string title wins; the resource id is used only when the string is null or empty and the
        // id is not -1.
        if (titleTv != null) {
            if (!TextUtils.isEmpty(getTitleByStr())) {
                titleTv.setText(getTitleByStr());
            } else {
                if (getTitleById() != -1) {
                    titleTv.setText(getTitleById());
                }
            }
        }
        // Returning -1 from getAppBarLeftRes leaves both the icon and the click handler unset.
        if (appLeftImv != null && getAppBarLeftRes() != -1) {
            appLeftImv.setImageResource(getAppBarLeftRes());
            appLeftImv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onKeyBack();
                }
            });
        }
    }


    /**
     * Has no effect before onAfterSetView has found the view, or when the layout has no title
     * view.
     */
    public void setTitleTv(String title) {
        if (titleTv != null) {
            titleTv.setText(title);
        }
    }

    @Override
    public int getTitleById() {
        return -1;
    }

    @Override
    public String getTitleByStr() {
        return null;
    }

    @Override
    public int getAppBarLeftRes() {
        return R.mipmap.app_bar_back_icon;
    }

}
