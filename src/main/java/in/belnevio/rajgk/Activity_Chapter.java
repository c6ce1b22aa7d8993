/*
 * Shows a two-tab pager, Practice and Exam, whose pages come from ActivityFragment_Chapter by
 * position, along with back, share and info buttons and a banner ad. The pager adapter is attached
 * 20 ms after onCreate through the shared handler, which also posts the ad load when a network is
 * connected. chapterListClick takes a subject and a tab position, calls the matching QUIZ delete
 * when stored papers exist, and opens the practice or exam detail screen with the subject id and
 * name.
 */
package in.belnevio.rajgk;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.android.viewpager.ActivityFragment_Chapter;
import com.android.viewpager.PagerSlidingTabStrip;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torterix.dao.QUIZ;

import java.util.ArrayList;

public class Activity_Chapter extends FragmentActivity {

	private LinearLayout linear_dailog,linear_dailog1;

	private ImageButton imgBtnPrevious, btnShare, btnInfo,imgbtnbackch;

	/**
	 * Static, so one list is shared by every instance of this activity; MyPagerAdapter's
	 * constructor clears and refills it, and the adapter's title and count both read from it.
	 */
	public static ArrayList<String> tabTitles = new ArrayList<String>();

	private PagerSlidingTabStrip tabs;
	private ViewPager pager;
	private MyPagerAdapter adapter;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_chapter);

		init();

		// Runs 20 ms later on the main thread through the shared handler, after init() has already
		// set the pager and tabs fields that it uses.
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				adapter = new MyPagerAdapter(getSupportFragmentManager());
				pager.setAdapter(adapter);
				// Converts 4 dp to pixels for the current screen, for example 8 px at a density of
				// 2.0.
				final int pageMargin = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
								.getDisplayMetrics());
				pager.setPageMargin(pageMargin);
				tabs.setViewPager(pager);
			}
		}, 20);

		Admob();
	}

	/**
	 * Loads the banner only when there is an active network that reports itself both available and
	 * connected; otherwise no request is made and the ad view keeps its layout visibility. The
	 * load itself runs 10 ms later through the shared handler.
	 */
	private void Admob() {
		final AdView adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) this
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// getActiveNetworkInfo returns null when no network is active, so the null check must stay
		// first in this short-circuit chain.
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

	private void init() {
		imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgbtnbackch = (ImageButton) findViewById(R.id.imgbtnbackch);

		imgbtnbackch.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		imgBtnPrevious.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();

			}
		});

		tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		pager = (ViewPager) findViewById(R.id.pager);
		linear_dailog = (LinearLayout) findViewById(R.id.linear_dailog);
		linear_dailog1 = (LinearLayout) findViewById(R.id.linear_dailog1);

		linear_dailog.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				linear_dailog.setVisibility(View.GONE);
			}
		});

		linear_dailog.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				linear_dailog.setVisibility(View.GONE);
			}
		});

		btnShare = (ImageButton) findViewById(R.id.btnShare);
		btnInfo = (ImageButton) findViewById(R.id.btnInfo);
		btnShare.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				shareTextUrl();
			}
		});

		btnInfo.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				// Shows the overlay; a click on the overlay itself hides it again.
				linear_dailog.setVisibility(View.VISIBLE);
			}
		});
	}

	/**
	 * Opens the system chooser with a plain-text subject and message, so the user picks which app
	 * sends it.
	 */
	private void shareTextUrl() {
		Intent share = new Intent(android.content.Intent.ACTION_SEND);
		share.setType("text/plain");
		share.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		share.putExtra(Intent.EXTRA_SUBJECT,
				"QuizHub for Rajasthan GK");
		share.putExtra(
				Intent.EXTRA_TEXT,
				"Check out Rajasthan GK Preparation app's with study and exam's and many more features!\nhttps://play.google.com/store/apps/details?id=com.example.rajgk&hl=en");

		startActivity(Intent.createChooser(share, "QuizHub for Rajasthan GK"));
	}

	/**
	 * finish is called before the default back handling, which also finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		finish();
		super.onBackPressed();
	}

	/**
	 * tabpos follows the adapter's page order, 0 for Practice and 1 for Exam; any other value
	 * starts nothing. Because the extras are built by string concatenation, a null id or name
	 * reaches the next screen as the text null.
	 */
	public void chapterListClick(String subjectId, int tabpos, String subject_name) {
		QUIZ dao = new QUIZ();

		if (tabpos == 0) {
			if (dao.GET_practiceAll().size() > 0)
				QUIZ.DELETE_practicepaper();
			Intent i = new Intent(this, Activity_Practice.class);
			i.putExtra("subjectId", "" + subjectId);
			i.putExtra("subject_name", "" + subject_name);
			startActivity(i);
		} else if (tabpos == 1) {
			if (dao.GET_questionpaper().size() > 0)
				QUIZ.DELETE_questionpaper();
			Log.e("size",
					dao.GET_questionpaper().size() + "   " + subjectId);
			Intent i = new Intent(this, Activity_ExamDetail.class);
			i.putExtra("subjectId", "" + subjectId);
			i.putExtra("subject_name", "" + subject_name);
			startActivity(i);
		}
	}

	/**
	 * Builds one fragment per title, so position 0 is Practice and 1 is Exam, the same numbering
	 * that chapterListClick expects for tabpos.
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);

			// Cleared first so that creating a new adapter, for example when the activity is
			// recreated, leaves two titles rather than four.
			tabTitles.clear();
			tabTitles.add("Practice");
			tabTitles.add("Exam");

		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles.get(position);
		}

		@Override
		public int getCount() {
			return tabTitles.size();
		}

		@Override
		public Fragment getItem(int position) {
			return ActivityFragment_Chapter.newInstance(position);
		}
	}
}
