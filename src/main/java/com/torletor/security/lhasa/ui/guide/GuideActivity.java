/*
 * Runs a three-page image guide in a ViewPager, then sends the user on: to the home screen when
 * UserInfoManager holds user info, otherwise to login. Pages are built once in initView and kept
 * in mPageViews, which the adapter adds and removes directly. The page-change listener records the
 * visible page in currentItem. The touch listener reads that value, so a long enough left swipe
 * counts only on the last page. Tapping the last image makes the same jump through gotoJump.
 */
package com.torletor.security.lhasa.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;

import com.torletor.security.lhasa.R;
import com.torletor.security.lhasa.base.BaseBusinessActivity;
import com.torletor.security.lhasa.tools.UserInfoManager;
import com.torletor.security.lhasa.ui.account.LoginMvpActivity;
import com.torletor.security.lhasa.ui.basis.HomeFrameworkActivity;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseBusinessActivity {

    @BindView(R.id.guide_view_page)
    ViewPager viewPager;

    private int          currentItem;
    private List<View>   mPageViews = new ArrayList<>();
    /**
     * One guide page per entry, in order; the last entry's page is the one that leads out of the
     * guide.
     */
    int[] imageRes = {
            R.mipmap.guide_content_icon_1,
            R.mipmap.guide_content_icon_2,
            R.mipmap.guide_content_icon_3};

    @Override
    protected int setContentLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void startAction(Bundle savedInstanceState) {
        initView();
    }

    protected void initView() {
        LayoutInflater mInflater = LayoutInflater.from(this);
        for (int viewNum = 0; viewNum < imageRes.length; viewNum++) {
            View view = mInflater.inflate(R.layout.guide_page_item_layout, null);
            ImageView imageView = view.findViewById(R.id.guide_item_content_imv);
            imageView.setImageResource(imageRes[viewNum]);
            // The inflated root is this ImageView itself, so it becomes the page and the adapter
            // adds and removes that view directly.
            mPageViews.add(imageView);
            // Only the last page gets a click listener; earlier images do nothing when tapped.
            if (viewNum == imageRes.length - 1) {
                imageView.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        gotoJump();
                    }
                });
            }
        }
        // With the limit equal to the page count, every page stays attached, so the adapter does
        // not destroy pages while swiping.
        viewPager.setOffscreenPageLimit(mPageViews.size());
        viewPager.setAdapter(new MainAdapter());

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Shared with the touch listener below, which acts only when this equals the last
                // index.
                currentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        viewPager.setOnTouchListener(new View.OnTouchListener() {
            // Kept between events: ACTION_DOWN stores the start point that ACTION_UP compares
            // against.
            float startX;
            float startY;
            float endX;
            float endY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        endX = event.getX();
                        endY = event.getY();

                        WindowManager wm = (WindowManager) getApplicationContext()
                                .getSystemService(Context.WINDOW_SERVICE);
                        Point point = new Point();
                        wm.getDefaultDisplay().getSize(point);
                        int screenWidth = point.x;
                        // Worked example: on a 1080-pixel-wide screen the threshold is 1080 / 4 =
                        // 270. A finger going from x 800 to x 500 (300 pixels left) jumps, while
                        // 800 to 600 (200) does not. Rightward moves give a negative difference
                        // and never jump.
                        if (currentItem == mPageViews.size() - 1) {
                            // 往左滑动了多少
                            if ((startX - endX) > 0) {
                                // 如果滑动超过了1/4屏幕宽度，那就算作跳转
                                if (startX - endX >= (screenWidth / 4)) {
                                    gotoJump();
                                }
                            }
                        }
                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still scrolls and
                // the last image's click still fires.
                return false;
            }
        });
    }

    /**
     * Picks the next screen from whether stored user info exists, starts it, then calls the base
     * onKeyBack().
     */
    private void gotoJump() {
        if (UserInfoManager.getUserInfo() != null) {
            startActivity(new Intent(GuideActivity.this, HomeFrameworkActivity.class));
        } else {
            startActivity(new Intent(GuideActivity.this, LoginMvpActivity.class));
        }
        onKeyBack();
    }

    /**
     * Serves the prebuilt views: instantiateItem returns the view itself as the page key, which is
     * why isViewFromObject compares by identity.
     */
    private class MainAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mPageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mPageViews.get(position));
            return mPageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object obj) {
            container.removeView(mPageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
