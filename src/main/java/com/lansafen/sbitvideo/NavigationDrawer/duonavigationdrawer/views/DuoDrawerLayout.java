package com.lansafen.sbitvideo.NavigationDrawer.duonavigationdrawer.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A side drawer that holds a menu view (a DuoMenuView child) and the content (the other child).
 * Opening it shows the menu and slides the shrunk content to the right; closing brings the content
 * back over it.
 */
public class DuoDrawerLayout extends FrameLayout {
    private View menuView;
    private View contentView;
    private boolean open;

    public DuoDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof DuoMenuView) {
                menuView = child;
            } else {
                contentView = child;
            }
        }
        menuView.setVisibility(INVISIBLE);
    }

    public View getMenuView() {
        return menuView;
    }

    public boolean isDrawerOpen() {
        return open;
    }

    public void openDrawer() {
        open = true;
        menuView.setVisibility(VISIBLE);
        contentView.setPivotX(0);
        contentView.setScaleX(0.8f);
        contentView.setScaleY(0.8f);
        contentView.setTranslationX(getWidth() * 0.6f);
    }

    public void closeDrawer() {
        open = false;
        menuView.setVisibility(INVISIBLE);
        contentView.setScaleX(1);
        contentView.setScaleY(1);
        contentView.setTranslationX(0);
    }
}
