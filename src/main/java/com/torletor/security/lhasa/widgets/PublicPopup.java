/*
 * A dialog with a title, a body text and a confirm button. Constructor values are held in fields
 * until onCreate inflates popup_public, binds the three views, fills both texts and attaches the
 * stored listener to the confirm button.
 */
package com.torletor.security.lhasa.widgets;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.torletor.security.lhasa.R;

public class PublicPopup extends Dialog implements View.OnClickListener {
    private TextView titleView;
    private TextView contentView;
    private TextView confirm;
    private String title;
    private String content;
    private View.OnClickListener onClickListener;
    /**
     * This constructor leaves the title, content and listener null until the setters supply them.
     */
    public PublicPopup(Context context, int mstyle) {
        super(context, mstyle);
    }

    public PublicPopup(Activity context, int mstyle, String title, View.OnClickListener onClickListener) {
        super(context, mstyle);
        this.title=title;
        this.onClickListener=onClickListener;
    }

    public PublicPopup(Activity context, int mstyle, String title,String content, View.OnClickListener onClickListener) {
        super(context, mstyle);
        this.title=title;
        this.onClickListener=onClickListener;
        this.content=content;
    }
    public void setTitle(String title){
        this.title=title;
        titleView.setText(title);
    }
    /**
     * This writes only to the view, not the content field, and like setTitle it needs onCreate to
     * have run.
     */
    public void setContent(String content){
        contentView.setText(content);
    }
    /**
     * This only stores the listener; the confirm button receives it in onCreate, so calling this
     * after creation leaves the button unchanged.
     */
    public void setOnClickListener(View.OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_public);
        titleView=(TextView)findViewById(R.id.title);
        confirm=(TextView) findViewById(R.id.confirm);
        contentView=(TextView)findViewById(R.id.content);
        // A null listener leaves the confirm button with no click handler.
        confirm.setOnClickListener(onClickListener);
        titleView.setText(title);
        contentView.setText(content);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When this handler receives a click from the view with id cancel, it closes the
            // dialog.
            case R.id.cancel:
                //取消
                dismiss();
                break;
        }
    }
}
