/*
 * Shows a list of strings in a full-screen PopupWindow, with the list at the bottom over a dim
 * backdrop. The constructor builds the view tree through onCreatePopupView(), which also stores
 * listView. showPopupWindow() shows the window and slides that list in, reaching it through
 * initAnimaView(). Item clicks go straight to the caller's listener and do not dismiss the popup;
 * a click on the backdrop calls dismiss().
 */
package com.torletor.security.lhasa.widgets;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.torletor.security.lhasa.widgets.basepopup.BasePopup;

import java.util.List;

/**
 * 从屏幕底部升起的选项列表；点列表项交给调用者的监听，点列表外的暗色区域关闭。
 */
public class SlideFromBottomPopup implements BasePopup {

    private Activity context;
    private List<String> data;
    private AdapterView.OnItemClickListener onItemClickListener;
    private PopupWindow popupWindow;
    private ListView listView;

    public SlideFromBottomPopup(Activity context, List<String> data, AdapterView.OnItemClickListener onItemClickListener) {
        // The fields are assigned before the PopupWindow is created because onCreatePopupView()
        // reads data and the listener.
        this.context = context;
        this.data = data;
        this.onItemClickListener = onItemClickListener;
        // The full-screen size lets the root's backdrop cover the whole window, and the last
        // argument makes the window focusable.
        popupWindow = new PopupWindow(onCreatePopupView(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public View onCreatePopupView() {
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(0x80000000);
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        listView = new ListView(context);
        listView.setBackgroundColor(Color.WHITE);
        listView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, data));
        listView.setOnItemClickListener(onItemClickListener);
        root.addView(listView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    @Override
    public View initAnimaView() {
        return listView;
    }

    public void showPopupWindow() {
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // The Y offset runs from one list height below the list's place to its place, so over 300
        // ms the list rises from the bottom edge.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        animation.setDuration(300);
        initAnimaView().startAnimation(animation);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
