package com.android.piechart.adapter;

import android.content.Context;

import java.util.List;

/**
 * Holds the slices of a pie chart, one value each, in the order they are drawn.
 */
public class PieChartAdapter {

	private List<Float> slices;

	public PieChartAdapter(Context context, List<Float> slices) {
		this.slices = slices;
	}

	public int getCount() {
		return slices.size();
	}

	public float getValue(int position) {
		return slices.get(position);
	}
}
