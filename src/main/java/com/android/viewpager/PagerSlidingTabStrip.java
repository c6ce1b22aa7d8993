/*
 * Builds a row of equal-width text tabs from the pager's adapter and keeps them in step with the
 * pager. A tab tap sets the current item, and the pager's onPageSelected calls markTab, so taps
 * and swipes mark a tab the same way. setViewPager needs a pager that already has its adapter.
 */
package com.android.viewpager;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One tab per page of a ViewPager, titled by its adapter's getPageTitle. A tapped tab shows its
 * page, and the tab of the current page is marked, however the page changed.
 */
public class PagerSlidingTabStrip extends LinearLayout {

	private ViewPager pager;

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setViewPager(ViewPager viewPager) {
		pager = viewPager;
		removeAllViews();
		PagerAdapter adapter = pager.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			final int position = i;
			TextView tab = new TextView(getContext());
			tab.setText(adapter.getPageTitle(i));
			tab.setGravity(Gravity.CENTER);
			tab.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					pager.setCurrentItem(position);
				}
			});
			// Width 0 with weight 1 shares the strip's width evenly, e.g. three tabs get a third
			// each.
			addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
		}
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				markTab(position);
			}
		});
		// The starting page is marked here, since onPageSelected reports only later changes.
		markTab(pager.getCurrentItem());
	}

	private void markTab(int position) {
		for (int i = 0; i < getChildCount(); i++) {
			TextView tab = (TextView) getChildAt(i);
			// Only the tab at position is selected and gets the first colour of each pair.
			tab.setSelected(i == position);
			tab.setBackgroundColor(Color.parseColor(i == position ? "#0D47A1" : "#BBDEFB"));
			tab.setTextColor(Color.parseColor(i == position ? "#FFFFFF" : "#0D47A1"));
		}
	}
}
