/*
 * Renders the subject maps built by ActivityFragment_Chapter as numbered rows with alternating
 * backgrounds and a question count. A tap on a row's title goes to the hosting Activity_Chapter
 * with the subject id, tab index and name. The adapter keeps the caller's list object itself
 * rather than a copy.
 */
package com.zalririx.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import in.belnevio.rajgk.Activity_Chapter;
import in.belnevio.rajgk.R;

import java.util.ArrayList;
import java.util.HashMap;

public class Chapter_Adapter extends BaseAdapter {
	private Context context;
	private ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
	private LayoutInflater inflater;
	private Activity ac;

	public Chapter_Adapter(Context context,ArrayList<HashMap<String, String>> list) {
		this.context=context;
		this.list = list;
		
		inflater = LayoutInflater.from(this.context);
		// The context must be an Activity for this cast, and an Activity_Chapter for taps,
		// otherwise a ClassCastException is thrown.
		ac=(Activity) context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	ViewHolder holder;int number;
	public class ViewHolder {
		TextView txtchapter,txtquestion;
		RelativeLayout linearchapter;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A fresh holder is made on every call, but a reused view swaps it for its tagged holder.
		holder = new ViewHolder();

		if (convertView == null) {
			// The row layout is getting inflated here:
			convertView = inflater.inflate(R.layout.item_chapter, null);

			holder.txtchapter = (TextView) convertView.findViewById(R.id.txtchapter);
			holder.txtquestion = (TextView) convertView.findViewById(R.id.txtquestion);
			holder.linearchapter = (RelativeLayout) convertView.findViewById(R.id.linearchapter);

			convertView.setTag(holder);
		} 
		else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		// Setting the Background color:
		if (position % 2 == 0) 
		{
			// Even positions are white and odd ones get the other color; recolouring on every call
			// keeps reused views right for their new position.
			holder.linearchapter.setBackgroundColor(Color.parseColor("#ffffff"));
		}
		else 
		{
			holder.linearchapter.setBackgroundColor(Color.parseColor("#EBF4FA"));
		}
		int num=position + 1;
		// For example, position 0 with subjectname "History" shows "1.   History".
		holder.txtchapter.setText(num+".   "+list.get(position).get("subjectname"));
		
		// Shows the count after five spaces, for example "     12 Question" when totalQuestion is
		// "12".
		holder.txtquestion.setText("     "+ list.get(position).get("totalQuestion")+ " Question");
		
		
		// Setting on Click Listener
		holder.txtchapter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {			
				chapterclick();
			}
			// Reads the map at the captured position, and each rebind installs a new listener, so
			// a reused view reports its current row; parseInt needs tabposition to be numeric,
			// which the fragment's int ensures.
			private void chapterclick()
			{
				((Activity_Chapter) context).chapterListClick(list.get(position).get("subjectId"), 
						Integer.parseInt(list.get(position).get("tabposition")),list.get(position).get("subjectname"));
			}		
		});
		return convertView;
	}
}
