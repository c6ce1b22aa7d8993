/*
 * Shows a subject's practice questions one at a time, each with its correct option displayed.
 * onCreate binds the views, titles the screen from the intent extras, asks for a banner ad when a
 * network is connected and starts GenerateQuepaper. That task copies the subject's questions from
 * GET_questionAll into the practice table, then dismisses the progress dialog on the main thread
 * and shows question 0. The next and previous buttons move the shared count field and redraw
 * through ForQuestion, which reads GET_practiceAll by index. The close icon, the back image button
 * and the back key all ask for confirmation before finishing.
 */
package in.belnevio.rajgk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torterix.dao.QUESTIONPAPER;
import com.torterix.dao.QUIZ;

import java.util.List;

public class Activity_Practice extends Activity implements
		View.OnClickListener {
	private Button btnTimer;
	private Button btnTextQue;

	private ProgressDialog dialog;

	private ImageButton imgBtnnextquestion;
	private ImageButton imgBtnpreviousquestion;

	private ImageButton btnnextquestiontemp;
	private ImageButton btnpreviousquestiontemp;

	private ImageButton imgBtnIcon;
	private ImageButton imgBtnPrevious;

	private TextView txtquestion;
	private TextView txtanswer1;
	private TextView txtanswer2;
	private TextView txtanswer3;
	private TextView txtanswer4;
	private TextView txtcurrentanswer;

	private String subjectId;
	/**
	 * Static, so the value is shared by every instance of this activity; ForQuestion sets it to
	 * the current question's answer letter.
	 */
	private static String answer = "";

	private static String qID = "";

	private ScrollView scrollView;
	private LinearLayout lineartxt;
	private LinearLayout linearfooter;

	private ImageView linearimg;

	/**
	 * Zero-based index of the question on screen. The navigation runnables change it, and
	 * ForQuestion reads it to choose the previous-button state.
	 */
	public int count = 0;
	public int radio = 1;

	public int lastIndex = 0;
	private QUIZ quiz = new QUIZ();
	/**
	 * Created while the activity is constructed on the main thread, so everything posted to it,
	 * including posts made from the background task, runs on the main thread.
	 */
	private Handler handler = new Handler();

	String unzipLocation = Environment.getExternalStorageDirectory()
			+ "/QuizApp/files";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_practise);

		init();

		// If the subject_name extra is missing, string concatenation gives the title "null -
		// Practice".
		btnTimer.setText(getIntent().getStringExtra("subject_name")
				+ " - Practice");
		subjectId = getIntent().getStringExtra("subjectId");
		Log.e("subjectId", "\n chid" + subjectId);
		Admob();
		// Started last because the task uses the views bound by init and the subjectId read above.
		new GenerateQuepaper().execute();
	}

	private void Admob() {
		final AdView adView = (AdView) findViewById(R.id.adMob1);
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

		// The ad is requested only when an active network is both available and connected;
		// otherwise the ad view is left untouched.
		if (cm.getActiveNetworkInfo() != null
				&& cm.getActiveNetworkInfo().isAvailable()
				&& cm.getActiveNetworkInfo().isConnected()) {

			handler.postDelayed(new Runnable() {
				public void run() {

					AdRequest adRequest = new AdRequest.Builder().build();
					adView.loadAd(adRequest);
					adView.setVisibility(View.VISIBLE);
				}

			}, 10);

		}
	}

	private void GeneratePaper() {
		new Runnable() {

			public void run() {
				// This runnable runs at once inside doInBackground, so the copy into the practice
				// table is done off the UI thread. Only the steps that touch views are posted to
				// the main-thread handler.
				List<QUESTIONPAPER> question = quiz.GET_questionAll(subjectId);
				for (QUESTIONPAPER product : question) {
					// Each source row is copied into the practice table with its fields passed
					// through String.valueOf and tagged with this screen's subjectId.
					quiz.INSERT_practicepaper(new QUESTIONPAPER(String
							.valueOf(product.getqID()), subjectId, String
							.valueOf(product.getquestion()), String
							.valueOf(product.getop1()), String.valueOf(product
							.getop2()), String.valueOf(product.getop3()),
							String.valueOf(product.getop4()),
							String.valueOf(product.getanswer())));
				}
				// Waits 1000 ms, then posts once more, so the view work below runs on the main
				// thread after the copy loop has finished.
				handler.postDelayed(new Runnable() {

					@Override
					public void run() {
						handler.post(new Runnable() {
							@Override
							public void run() {
								dialog.dismiss();
								// An empty practice table leaves the footer hidden and only shows
								// a toast, so the navigation buttons never appear.
								if (quiz.GET_practiceAll().size() > 0) {
									linearfooter.setVisibility(View.VISIBLE);
									// Start state on the first question: the inactive previous
									// placeholder is shown and the real next button is shown,
									// unless the first question is also the last.
									boolean last = quiz.GET_practiceAll().size() == 1;
									btnpreviousquestiontemp
											.setVisibility(View.VISIBLE);
									btnnextquestiontemp.setVisibility(last ? View.VISIBLE : View.GONE);
									imgBtnpreviousquestion
											.setVisibility(View.GONE);
									imgBtnnextquestion
											.setVisibility(last ? View.GONE : View.VISIBLE);
									// count is still 0 here, so with 5 rows the screen opens on
									// "1/5".
									ForQuestion(count);
								} else {
									ShowToast("No Data Available");
								}
							}

							private void ShowToast(final String message) {
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										Toast.makeText(
												Activity_Practice.this,
												message, Toast.LENGTH_SHORT)
												.show();
									}
								});
							}

						});
					}
				}, 1000);
			}

		}.run();
	}

	/**
	 * Must run after setContentView, because findViewById can only find views in the inflated
	 * layout.
	 */
	private void init() {
		lineartxt = (LinearLayout) findViewById(R.id.lineartxt);
		linearfooter = (LinearLayout) findViewById(R.id.linearfooter);

		linearimg = (ImageView) findViewById(R.id.linearimage);

		btnTimer = (Button) findViewById(R.id.btnTimer);
		btnTextQue = (Button) findViewById(R.id.btnTextQue);

		imgBtnIcon = (ImageButton) findViewById(R.id.imgBtnIcon);

		btnnextquestiontemp = (ImageButton) findViewById(R.id.btnnextquestiontemp);
		btnpreviousquestiontemp = (ImageButton) findViewById(R.id.btnpreviousquestiontemp);

		imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgBtnnextquestion = (ImageButton) findViewById(R.id.btnnextquestion);
		imgBtnpreviousquestion = (ImageButton) findViewById(R.id.btnpreviousquestion);

		scrollView = (ScrollView) findViewById(R.id.svmiddel);

		txtquestion = (TextView) findViewById(R.id.txtquestion);
		txtanswer1 = (TextView) findViewById(R.id.txtanswer1);
		txtanswer2 = (TextView) findViewById(R.id.txtanswer2);
		txtanswer3 = (TextView) findViewById(R.id.txtanswer3);
		txtanswer4 = (TextView) findViewById(R.id.txtanswer4);
		txtcurrentanswer = (TextView) findViewById(R.id.txtcurrentanswer);

		imgBtnIcon.setOnClickListener(this);
		imgBtnPrevious.setOnClickListener(this);
		imgBtnnextquestion.setOnClickListener(this);
		imgBtnpreviousquestion.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Both this case and the next open the same confirmation: Yes finishes the activity and No
		// only closes the dialog.
		case R.id.imgBtnIcon:
			final Dialog resultDialog = new Dialog(Activity_Practice.this);
			resultDialog.setContentView(R.layout.z_dialog_result);
			resultDialog.setTitle("Practice");

			TextView txttitle = (TextView) resultDialog
					.findViewById(R.id.txttitle);

			txttitle.setText("Are You Sure Want To Cancle this Practice?");

			Button btnYes = (Button) resultDialog.findViewById(R.id.btnYes);
			final Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);

			btnYes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}

			});

			btnNo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					resultDialog.dismiss();
				}
			});
			resultDialog.show();
			break;

		case R.id.imgBtnPrevious:
			final Dialog resultDialog1 = new Dialog(Activity_Practice.this);
			resultDialog1.setContentView(R.layout.z_dialog_result);
			resultDialog1.setTitle("Practice");

			TextView txttitle1 = (TextView) resultDialog1
					.findViewById(R.id.txttitle);

			txttitle1.setText("Are You Sure Want To Cancle this Practice?");

			Button btnYes1 = (Button) resultDialog1.findViewById(R.id.btnYes);
			final Button btnNo1 = (Button) resultDialog1.findViewById(R.id.btnNo);

			btnYes1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					finish();
				}

			});

			btnNo1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					resultDialog1.dismiss();
				}
			});
			resultDialog1.show();

			break;

		case R.id.btnpreviousquestion:
			// The question area is hidden until ForQuestion's posted runnable shows it again.
			scrollView.setVisibility(View.INVISIBLE);
			handler.post(new Runnable() {

				public void run() {
					count--;
					// Stepping back from the last question restores the real next button. With 5
					// rows, count goes from 4 to 3, which equals 5 - 2.
					int que = quiz.GET_practiceAll().size() - 2;
					if (count == que) {
						imgBtnnextquestion.setVisibility(View.VISIBLE);
						btnnextquestiontemp.setVisibility(View.GONE);
					}
					ForQuestion(count);
				}

			});
			break;

		case R.id.btnnextquestion:
			scrollView.setVisibility(View.INVISIBLE);
			// After any forward step count is at least 1, so the real previous button can be shown
			// at once.
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
			btnpreviousquestiontemp.setVisibility(View.GONE);
			handler.post(new Runnable() {

				public void run() {

					count++;

					lastIndex++;
					// Reaching the last index swaps in the inactive next placeholder. With 5 rows,
					// count goes from 3 to 4, which equals 5 - 1.
					int que = quiz.GET_practiceAll().size() - 1;
					if (count == que) {
						imgBtnnextquestion.setVisibility(View.GONE);
						btnnextquestiontemp.setVisibility(View.VISIBLE);
					}
					ForQuestion(count);
				}

			});
			break;

		}
	}

	/**
	 * index must lie between 0 and size - 1, otherwise get throws IndexOutOfBoundsException. The
	 * scroll view is shown through a posted runnable, so it reappears only after this redraw.
	 */
	private void ForQuestion(final int index) {
		handler.post(new Runnable() {

			@Override
			public void run() {
				scrollView.setVisibility(View.VISIBLE);
			}
		});

		qID = quiz.GET_practiceAll().get(index).getqID();
		answer = quiz.GET_practiceAll().get(index).getanswer();

		linearimg.setVisibility(View.GONE);
		lineartxt.setVisibility(View.VISIBLE);

		// The counter is one-based: index 2 of 5 rows shows "3/5".
		int que = index + 1;
		btnTextQue.setText(String.valueOf(que) + "/"
				+ quiz.GET_practiceAll().size());
		txtquestion.setText("Q.  " + quiz.GET_practiceAll().get(index)
				.getquestion());

		txtanswer1.setText(quiz.GET_practiceAll().get(index).getop1());
		txtanswer2.setText(quiz.GET_practiceAll().get(index).getop2());
		txtanswer3.setText(quiz.GET_practiceAll().get(index).getop3());
		txtanswer4.setText(quiz.GET_practiceAll().get(index).getop4());
		// An answer letter other than A to D leaves txtcurrentanswer holding the previous
		// question's answer.
		if (answer.equals("A")) {
			txtcurrentanswer.setText(quiz.GET_practiceAll().get(index).getop1());
		} else if (answer.equals("B")) {
			txtcurrentanswer.setText(quiz.GET_practiceAll().get(index).getop2());
		} else if (answer.equals("C")) {
			txtcurrentanswer.setText(quiz.GET_practiceAll().get(index).getop3());
		} else if (answer.equals("D")) {
			txtcurrentanswer.setText(quiz.GET_practiceAll().get(index).getop4());
		}
		radio = 0;

		// Tests the count field rather than index; every caller passes count, so the two match.
		if (count == 0) {
			imgBtnpreviousquestion.setVisibility(View.GONE);
			btnpreviousquestiontemp.setVisibility(View.VISIBLE);
		}
		if (count > 0) {
			btnpreviousquestiontemp.setVisibility(View.GONE);
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Runs GeneratePaper off the main thread. The progress dialog is dismissed by the runnable
	 * that GeneratePaper posts, not by onPostExecute.
	 */
	private class GenerateQuepaper extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// onPreExecute already runs on the main thread, so this posted runnable shows the
			// dialog soon after the task starts.
			runOnUiThread(new Runnable() {

				@Override
				public void run() {
					dialog = ProgressDialog.show(Activity_Practice.this,
							"Question Loding", "Please wait...", true);
				}
			});
		}

		@Override
		protected Void doInBackground(Void... params) {
			GeneratePaper();
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
		}
	}

	/**
	 * super.onBackPressed is never called, so the back key only opens the confirmation, and the
	 * activity ends only when Yes is tapped.
	 */
	@Override
	public void onBackPressed() {
		final Dialog resultDialog = new Dialog(Activity_Practice.this);
		resultDialog.setContentView(R.layout.z_dialog_result);
		resultDialog.setTitle("Practice");

		TextView txttitle = (TextView) resultDialog.findViewById(R.id.txttitle);

		txttitle.setText("Are You Sure Want To Cancle this Practice?");

		Button btnYes = (Button) resultDialog.findViewById(R.id.btnYes);
		final Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);

		btnYes.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}

		});

		btnNo.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resultDialog.dismiss();
			}
		});
		resultDialog.show();

	}
}
