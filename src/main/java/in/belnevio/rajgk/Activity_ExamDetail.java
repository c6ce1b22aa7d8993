/*
 * Shows the exam start screen for a subject. The title comes from the subject_name extra, one tip
 * chosen at random from a fixed list is displayed, and a banner ad loads when a network is
 * connected. Start opens Activity_Question with the same subjectId and subject_name and then
 * closes this screen; both image buttons simply close it.
 */
package in.belnevio.rajgk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Random;

public class Activity_ExamDetail extends Activity implements OnClickListener {

	private ImageButton imgBtnPrevious, imgBtnIcon;
	private Button btnstart;
	private Button btnTitle; 
	private ArrayList<String> list;
	private TextView txttips; 
	/**
	 * Raw list holding Integer indices into list, filled by generateRandomNumber; onCreate reads
	 * only its first entry.
	 */
	private ArrayList numbers;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_examdetail);

		init();
		// Nine tips, at indices 0 to 8. The picker below draws from all of them.
		list = new ArrayList<String>();
		list.add("Read the directions carefully.\nKnow if each question has one or more correct option");
		list.add("Know if you are penalized for guessing.\nKnow how much time is allowed (this governs your strategy)");
		list.add("Preview the test.\nRead through the test quickly and answer the easiest questions first");
		list.add("Read through the test a second time and answer more difficult questions "
				+ "You may pick up cues for answers from the first reading, or become more "
				+ "comfortable in the testing situation");
		list.add("Eliminate options you know to be incorrect\nIf allowed, mark words or "
				+ "alternatives in questions that eliminate the option");
		list.add("Question options that grammatically don't fit with the stem\nQuestion "
				+ "options that are totally unfamiliar to you");
		list.add("If two options are opposite each other, chances are one of them is "
				+ "correct");
		list.add("Read through the test a second time and answer more difficult questions "
				+ "You may pick up cues for answers from the first reading, or become more "
				+ "comfortable in the testing situation");
		list.add("If time allows, review both questions and answers.\nIt is possible you "
				+ "mis-read questions the first time");
		// Must run after list is filled, because the index range comes from list.size().
		generateRandomNumber();
		// numbers is a raw list, so the element is cast back to Integer before it is used as an
		// index.
		txttips.setText("" + list.get((Integer) numbers.get(0)));

		Admob();
	}

	/**
	 * Same check as the chapter screen: an active network that is available and connected, then an
	 * ad load posted 10 ms later.
	 */
	private void Admob() {
		final AdView adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if ((cm.getActiveNetworkInfo() != null)
				&& (cm.getActiveNetworkInfo().isAvailable())
				&& (cm.getActiveNetworkInfo().isConnected())) {
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
					adView.setVisibility(View.VISIBLE);

				}
			}, 10);
		}
	}

	/**
	 * The loop runs only for k = 0, so only the else branch runs and the duplicate check never
	 * applies. numbers ends with exactly one index from 0 to 8, e.g. nextInt gives 3, so tip 4 is
	 * stored.
	 */
	private void generateRandomNumber() {
		// generating random number
		Random rand = new Random();
		Log.e("dataList.size()", "" + 7);
		// Has room for seven picks, but only slot 0 is ever written.
		int[] randNo = new int[7];
		numbers = new ArrayList();
		for (int k = 0; k < 1; k++) {
			int i;
			i = rand.nextInt(list.size());
			if (k != 0) {
				while (numbers.contains(i)) {
					i = rand.nextInt(list.size());
				}
				randNo[k] = i;
				numbers.add(randNo[k]);
			} else {
				randNo[0] = i;
				numbers.add(randNo[0]);
			}
		}
	}

	private void init() {

		imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgBtnIcon = (ImageButton) findViewById(R.id.imgBtnIcon);
		btnstart = (Button) findViewById(R.id.btnstart);
		btnTitle = (Button) findViewById(R.id.btnTitle);

		txttips = (TextView) findViewById(R.id.txttips);

		// Posted rather than set directly, so the title is written after onCreate returns; if the
		// subject_name extra is absent, the title reads null - Exam.
		handler.post(new Runnable() {

			@Override
			public void run() {
				btnTitle.setText(getIntent().getStringExtra("subject_name") + " - Exam");
			}
		}); 

		btnstart.setOnClickListener(this);
		imgBtnPrevious.setOnClickListener(this);
		imgBtnIcon.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// imgBtnIcon and imgBtnPrevious both only close the screen.
		switch (v.getId()) {
		case R.id.imgBtnIcon:
			finish();
			break;
		case R.id.imgBtnPrevious:
			finish();
			break;
		case R.id.btnstart:
			Intent i = new Intent(this, Activity_Question.class);
			// Extras are copied from this screen's own intent; a missing subjectId becomes the
			// text null.
			i.putExtra("subjectId", getIntent().getStringExtra("subjectId") + "");
			i.putExtra("subject_name", "" + getIntent().getStringExtra("subject_name"));
			startActivity(i);
			// Because this screen finishes here, leaving the question screen returns to whatever
			// opened this page, not to this page.
			finish();
			break;
		default:
			break;
		}

	}
}
