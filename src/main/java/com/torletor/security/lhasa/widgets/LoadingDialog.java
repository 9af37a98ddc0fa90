/*
 * A dialog that plays a looping frame animation above a title line. The title comes from a
 * constructor or a default loading text; onCreate applies it when the views are built.
 */
package com.torletor.security.lhasa.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torletor.security.lhasa.R;

public class LoadingDialog extends Dialog implements View.OnClickListener {
    Activity context;
    TextView titleView;
    String title="正在加载...";
    public LoadingDialog(Activity context, int mstyle) {
        super(context, mstyle);
        this.context=context;

    }

    public LoadingDialog(Activity context, int mstyle,String title) {
        super(context, mstyle);
        this.context=context;
        this.title=title;
    }

    /**
     * titleView is assigned only in onCreate, so this needs the dialog to have been created first.
     */
    public void setTitle(String title){
        this.title=title;
        titleView.setText(title);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.public_loding);
        ImageView progressbar=(ImageView) findViewById(R.id.progressbar);
        // The progressbar's background in public_loding must be an AnimationDrawable, or this cast
        // throws.
        AnimationDrawable mLoadAnim = (AnimationDrawable) progressbar.getBackground();
        mLoadAnim.start();
        titleView=(TextView)findViewById(R.id.title);
        titleView.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                break;
        }
    }
}
