/*
 * MVP base screen that, once the layout is set, creates a popup menu dialog and a loading dialog.
 * It then fills the shared app bar: a non-empty string title first, else a resource id other than
 * -1, plus a back icon wired to onKeyBack unless getAppBarLeftRes returns -1. showProgressDialog
 * and hideProgressDialog drive the loading dialog, so both work whether or not onAfterSetView has
 * run.
 */
package com.torletor.security.lhasa.base;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvatra.framework.mvp.BaseMVPActivity;
import com.solvatra.framework.mvp.BaseModel;
import com.solvatra.framework.mvp.BasePresenter;
import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.widgets.LoadingDialog;
import com.torletor.security.lhasa.widgets.PublicPopup;

public abstract class BaseBusinessMvpActivity<P extends BasePresenter, M extends BaseModel> extends BaseMVPActivity<P, M> implements BaseActivityInterface {

    TextView  titleTv;
    ImageView appLeftImv;

    protected PublicPopup   publicPopup; //菜单弹框
    protected LoadingDialog loadingDialog;

    @Override
    protected void onAfterSetView() {
        super.onAfterSetView();
        //实例化弹框
        publicPopup = new PublicPopup(this, R.style.ShareDialog);
        //初始化标题头
        titleTv = findViewById(R.id.app_bar_title_tv);
        appLeftImv = findViewById(R.id.app_bar_left_imv);
        // A new dialog is assigned on every onAfterSetView call, replacing any dialog that
        // showProgressDialog created earlier.
        loadingDialog = new LoadingDialog(this, R.style.ShareDialog);
        if (titleTv != null) {
            if (!TextUtils.isEmpty(getTitleByStr())) {
                titleTv.setText(getTitleByStr());
            } else {
                if (getTitleById() != -1) {
                    titleTv.setText(getTitleById());
                }
            }
        }
        // Returning -1 skips both the icon and the click handler, so the view keeps whatever image
        // the layout gives it.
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

    /**
     * 显示进度提示
     */
    public void showProgressDialog() {
        // This covers calls made before onAfterSetView, while the field is still null.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, R.style.ShareDialog);
        }
        loadingDialog.show();
    }

    /**
     * 取消进度对话框
     */
    public void hideProgressDialog() {
        // Before any dialog exists this call does nothing, so hiding without a prior show is
        // harmless.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

}
