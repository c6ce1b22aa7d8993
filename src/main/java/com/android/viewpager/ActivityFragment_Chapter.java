/*
 * Shows one list row per subject with its question count, and tags every row with a tab position.
 * newInstance stores the tab index in the arguments, and onCreate reads it back. onCreateView then
 * inflates the list and calls Chapter, which waits 200 ms, reads subjects and questions through
 * QUIZ into maps and hands those maps to Chapter_Adapter. The map keys written here are the ones
 * Chapter_Adapter reads, so both must change together.
 */
package com.android.viewpager;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalririx.adapter.Chapter_Adapter;
import com.torterix.dao.QUIZ;
import com.torterix.dao.SUBJECTNCHAPTER;

import in.belnevio.rajgk.R;

import java.util.ArrayList;
import java.util.HashMap;

public class ActivityFragment_Chapter extends Fragment {

	private Chapter_Adapter adapter;
	private ListView LV;
	private Handler handler = new Handler();
	private ProgressDialog mProgressDialog;
	private ArrayList<HashMap<String, String>> datalistch = new ArrayList<HashMap<String, String>>();
	
	
	// Store current position.
	private int tabposition;

	QUIZ quiz=new QUIZ();
	
	// Argument key for the tab position.
	private static final String ARG_POSITION = "position";
	

	// newInstance constructor for creating fragment with arguments.
	public static ActivityFragment_Chapter newInstance(int position) {
		ActivityFragment_Chapter f = new ActivityFragment_Chapter();
		Bundle b = new Bundle();
		b.putInt(ARG_POSITION, position);
		f.setArguments(b);
		return f;
	}

	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// getArguments returns null unless the fragment was built through newInstance or given
		// arguments some other way, so this line needs that step first.
		tabposition = getArguments().getInt(ARG_POSITION);
	}

	/**
	 * Inflate the layout for the fragment.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// Inflate the layout container.
		final View V = inflater.inflate(R.layout.layout_chapter_fragment,
				container, false);

		LV = (ListView) V.findViewById(R.id.listchapter);

		
		
		Chapter();
		
		LV.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				
			}
		});
		
		return V;
	}

	private void Chapter() {
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				// Clearing first stops a repeat call, such as a recreated view, from appending a
				// second copy of every subject to this field.
				datalistch.clear();
				if (quiz.GET_subject().size() > 0) {
					for (int i = 0; i < quiz.GET_subject().size(); i++) {
						HashMap<String, String> data = new HashMap<String, String>();
						data.put("subjectname", ""+ quiz.GET_subject().get(i).getSubjectname() );
						data.put("subjectId", ""+ quiz.GET_subject().get(i).getSubjectId() );
						// The count is the size of the list GET_questionAll returns for this
						// subject id, so each subject costs one more query; for example, 12
						// matching rows give "12".
						data.put("totalQuestion", "" + quiz.GET_questionAll(quiz.GET_subject().get(i).getSubjectId())
								.size());
						// Every row repeats the same tab index so the adapter's click handler can
						// pass it on.
						data.put("tabposition", ""+tabposition);
						
						datalistch.add(data);
					}
				}

				// Both runnables go through the same Handler, so the adapter step runs as a later
				// message on that Handler's thread, after the list is filled.
				handler.post(new Runnable() {
					
					@Override
					public void run() {
						try {

							adapter = new Chapter_Adapter(ActivityFragment_Chapter.this.getActivity(),
									datalistch);
							LV.setAdapter(adapter);
							LV.setCacheColorHint(0);
						
								

						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

			}
		}, 200);
	}
	
	
}
