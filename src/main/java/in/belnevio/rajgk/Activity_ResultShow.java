package in.belnevio.rajgk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torterix.dao.QUIZ;

/**
 * Review screen that steps through the stored question paper one question at a time. It marks the
 * correct option and, when it differs, the user's choice.
 */
public class Activity_ResultShow extends Activity implements OnClickListener
{

	private LinearLayout linear3, linear4;

	/**
	 * qID and answer are static, so every instance of this activity shares them.
	 */
	private static String qID;

	private Button btnTextQue, btnTitle;
	private TextView txtquestion, txtanswer1, txtanswer2,
			txtanswer3, txtanswer4,txtA,txtB,txtC,txtD;

	private ImageButton imgBtnIcon, imgBtnnextquestion, btnnextquestiontemp,
			btnpreviousquestiontemp, imgBtnPrevious, imgBtnpreviousquestion;
	private static String answer = "";
	
	public int count =0;
	public int radio =1;
	int totalQUE = 0;
	
	private Intent intent;
	private ImageView linearimg;

	private Handler handler;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_result);
		handler = new Handler();
		// "total" must parse as an int. It sets the last index, totalQUE - 1, where the live next
		// button is swapped for its inert twin.
		totalQUE =  Integer.parseInt(getIntent().getStringExtra("total"));
		
		init();
		
		// Starting state for question 0: previous shows the temp button and next is live, unless
		// question 0 is also the last. The temp buttons get no click listener, so they only fill
		// the slot.
		btnnextquestiontemp.setVisibility(totalQUE == 1 ? View.VISIBLE : View.GONE);
		imgBtnpreviousquestion.setVisibility(View.GONE);
		btnpreviousquestiontemp.setVisibility(View.VISIBLE);
		imgBtnnextquestion.setVisibility(totalQUE == 1 ? View.GONE : View.VISIBLE);
		Admob();
		ForQuestionShow(0);
	}

	private void Admob() {
    	final AdView adView = (AdView)findViewById(R.id.adMob1);
        ConnectivityManager cm =
            (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
         NetworkInfo netInfo = cm.getActiveNetworkInfo();
         if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) 
         {
        	 handler.postDelayed(new Runnable() {
        			public void run() 
        			{
        				AdRequest adRequest = new AdRequest.Builder()
			        	.build();
			        	adView.loadAd(adRequest);
			        	adView.setVisibility(View.VISIBLE);
        			}
        		}, 10);
         }
	}

	private void init()
	{
		linearimg = (ImageView)findViewById(R.id.img);
		
		btnTitle = (Button) findViewById(R.id.btnTitle);
		btnTextQue = (Button) findViewById(R.id.btnTextQue);
		linear3 = (LinearLayout) findViewById(R.id.linear3);
		linear4 = (LinearLayout) findViewById(R.id.linear4);
		
		imgBtnIcon = (ImageButton) findViewById(R.id.imgBtnIcon);
		
		btnnextquestiontemp = (ImageButton) findViewById(R.id.btnnextquestiontemp);
		btnpreviousquestiontemp = (ImageButton) findViewById(R.id.btnpreviousquestiontemp);
		
		imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);
		imgBtnnextquestion = (ImageButton) findViewById(R.id.btnnextquestion);
		imgBtnpreviousquestion = (ImageButton) findViewById(R.id.btnpreviousquestion);

		txtquestion = (TextView) findViewById(R.id.txtquestion);
		txtanswer1 = (TextView) findViewById(R.id.txtanswer1);
		txtanswer2 = (TextView) findViewById(R.id.txtanswer2);
		txtanswer3 = (TextView) findViewById(R.id.txtanswer3);
		txtanswer4 = (TextView) findViewById(R.id.txtanswer4);
		
		txtA = (TextView) findViewById(R.id.txtA);
		txtB = (TextView) findViewById(R.id.txtB);
		txtC = (TextView) findViewById(R.id.txtC);
		txtD = (TextView) findViewById(R.id.txtD);

		imgBtnnextquestion.setOnClickListener(this);
		imgBtnpreviousquestion.setOnClickListener(this);
		imgBtnPrevious.setOnClickListener(this);
		imgBtnIcon.setOnClickListener(this);
		
		btnTitle.setText(getIntent().getStringExtra("subject_name") +" - Result");
		
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.imgBtnIcon:
			// The icon and the previous button both go back to the chart with the same extras,
			// which rebuilds it.
			intent = new Intent(Activity_ResultShow.this,Activity_ResultChart.class);
			intent.putExtra("count", getIntent().getStringExtra("count"));
	        intent.putExtra("subject_name", getIntent().getStringExtra("subject_name"));
	        intent.putExtra("total", ""+getIntent().getStringExtra("total"));
	        intent.putExtra("subjectId", getIntent().getStringExtra("subjectId"));  
			intent.putExtra("from", "question");
			startActivity(intent);
			finish();
			break;

		case R.id.imgBtnPrevious:
			intent = new Intent(Activity_ResultShow.this,Activity_ResultChart.class);
			intent.putExtra("count", getIntent().getStringExtra("count"));
	        intent.putExtra("subject_name", getIntent().getStringExtra("subject_name"));
	        intent.putExtra("total", ""+getIntent().getStringExtra("total"));
	        intent.putExtra("subjectId", getIntent().getStringExtra("subjectId"));  
			intent.putExtra("from", "question");
			startActivity(intent);
			finish();
			break;

		case R.id.btnpreviousquestion:

			// Posted so the index change and redraw run after click dispatch finishes.
			handler.post(new Runnable() {
				@Override
				public void run()
				{
					Log.e("before pre ", count + "");
					count--;
					// This fires only when stepping back from the last index, restoring the live
					// next button. With total 10, that is going from 9 to 8.
					if (count == totalQUE - 2)
					{
						imgBtnnextquestion.setVisibility(View.VISIBLE);
						btnnextquestiontemp.setVisibility(View.GONE);
					}
					Log.e("after pre ", count + "");
					ForSetText();
					ForQuestionShow(count);

				}
			});

			break;

		case R.id.btnnextquestion:
			// Any forward step leaves question 0, so the live previous button is shown.
			btnpreviousquestiontemp.setVisibility(View.GONE);
			imgBtnpreviousquestion.setVisibility(View.VISIBLE);

			handler.post(new Runnable() {
				@Override
				public void run()
				{
					Log.e("before next ", count + "");
					count++;
					Log.e("after next ",Integer.parseInt(getIntent().getStringExtra("count")) + "------" + count);
					// At the last index, such as 9 of total 10, the live next button is hidden and
					// replaced by the inert one. This means no further next click reaches this
					// handler.
					if (count == totalQUE- 1)
					{
						imgBtnnextquestion.setVisibility(View.GONE);
						btnnextquestiontemp.setVisibility(View.VISIBLE);
					}

					ForSetText();
					ForQuestionShow(count);

				}
			});

			break;
		}
	}

	/**
	 * Resets all four option labels to plain letters in black, clearing marks left by the previous
	 * question. It must run before ForQuestionShow draws the new marks.
	 */
	protected void ForSetText() 
	{
		txtA.setText("A. ");
		txtA.setTextColor(getResources().getColor(R.color.black));
		txtB.setText("B. ");
		txtB.setTextColor(getResources().getColor(R.color.black));
		txtC.setText("C. ");
		txtC.setTextColor(getResources().getColor(R.color.black));
		txtD.setText("D. ");
		txtD.setTextColor(getResources().getColor(R.color.black));
	}

	/**
	 * id is a zero-based index into GET_questionpaper; the counter shows id + 1, so index 0 of 10
	 * shows "1/10".
	 */
	private void ForQuestionShow(int id) 
	{
		QUIZ quiz = new QUIZ();
		
		if(getIntent().getStringExtra("from").equalsIgnoreCase("question"))
		{
			qID = quiz.GET_questionpaper().get(id).getqID();
			answer = quiz.GET_questionpaper().get(id).getanswer();
			btnTextQue.setText((id+1)+"/"+ getIntent().getStringExtra("total"));
			
				linearimg.setVisibility(View.GONE);
				txtquestion.setVisibility(View.VISIBLE);
				txtA.setVisibility(View.VISIBLE);
				txtB.setVisibility(View.VISIBLE);
				txtC.setVisibility(View.VISIBLE);
				txtD.setVisibility(View.VISIBLE);
				
				txtquestion.setText("Q :  "+quiz.GET_questionpaper().get(id).getquestion());
			
			// There are three cases based on the stored user answer. An empty answer means
			// skipped, and only the correct option is marked, in grey. A matching answer marks it
			// green. Otherwise the correct option is green and the user's pick is red.
			if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase(""))
			{
				if (answer.equalsIgnoreCase("A"))
				 {
					 txtA.setTextColor(Color.parseColor("#7A7772"));
					 txtA.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("B")) 
				{
					txtB.setTextColor(Color.parseColor("#7A7772"));
					txtB.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("C")) 
				{
					txtC.setTextColor(Color.parseColor("#7A7772"));
					txtC.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("D")) 
				{
					txtD.setTextColor(Color.parseColor("#7A7772"));
					txtD.setText(getResources().getString(R.string.right_sign));
				}
				
			}
			else if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase(answer))
			{
				if (answer.equalsIgnoreCase("A"))
				{
					txtA.setTextColor(Color.parseColor("#00ff00"));
					txtA.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("B")) 
				{
					txtB.setTextColor(Color.parseColor("#00ff00"));
					txtB.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("C")) 
				{
					txtC.setTextColor(Color.parseColor("#00ff00"));
					txtC.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("D")) 
				{
					txtD.setTextColor(Color.parseColor("#00ff00"));
					txtD.setText(getResources().getString(R.string.right_sign));
				}
				
			}
			else
			{
				if (answer.equalsIgnoreCase("A")) 
				{
					txtA.setTextColor(Color.parseColor("#00ff00"));
					txtA.setText(getResources().getString(R.string.right_sign));
				}
				 else if (answer.equalsIgnoreCase("B"))
				{
					txtB.setTextColor(Color.parseColor("#00ff00"));
					txtB.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("C")) 
				{
					txtC.setTextColor(Color.parseColor("#00ff00"));
					txtC.setText(getResources().getString(R.string.right_sign));
				}
				else if (answer.equalsIgnoreCase("D")) 
				{
					txtD.setTextColor(Color.parseColor("#00ff00"));
					txtD.setText(getResources().getString(R.string.right_sign));
				}
				
				// The wrong mark is drawn after the right mark. In this branch the two letters
				// differ, so they land on different labels.
				if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("A")) 
				{
					txtA.setTextColor(Color.parseColor("#ff0000"));
					txtA.setText(getResources().getString(R.string.wrong_sign));
				}
				else if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("B")) 
				{
					txtB.setTextColor(Color.parseColor("#ff0000"));
					txtB.setText(getResources().getString(R.string.wrong_sign));
				}
				else if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("C")) 
				{
					txtC.setTextColor(Color.parseColor("#ff0000"));
					txtC.setText(getResources().getString(R.string.wrong_sign));
				}
				else if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("D")) 
				{
					txtD.setTextColor(Color.parseColor("#ff0000"));
					txtD.setText(getResources().getString(R.string.wrong_sign));
				}
				
			}

			txtanswer1.setText(quiz.GET_questionpaper().get(id).getop1());
			txtanswer2.setText(quiz.GET_questionpaper().get(id).getop2());
			txtanswer3.setText(quiz.GET_questionpaper().get(id).getop3());
			txtanswer4.setText(quiz.GET_questionpaper().get(id).getop4());

			// Options 3 and 4 may be empty text. Their rows are hidden so a two-option question
			// shows only two rows.
			if (txtanswer3.length() > 0) {
				linear3.setVisibility(View.VISIBLE);
			} else {
				linear3.setVisibility(View.GONE);
			}
			if (txtanswer4.length() > 0) {
				linear4.setVisibility(View.VISIBLE);
			} else {
				linear4.setVisibility(View.GONE);
			}
		}

		radio=0;

		// The previous button is inert on question 0 and live on any later one.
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
	 * Back returns to the chart with the same extras and from = "question", so the chart is drawn
	 * again.
	 */
	@Override
	public void onBackPressed() 
	{
		intent = new Intent(Activity_ResultShow.this,Activity_ResultChart.class);
		intent.putExtra("count", getIntent().getStringExtra("count"));
        intent.putExtra("subject_name", getIntent().getStringExtra("subject_name"));
        intent.putExtra("total", ""+getIntent().getStringExtra("total"));
        intent.putExtra("subjectId", getIntent().getStringExtra("subjectId"));  
		intent.putExtra("from", "question");
		startActivity(intent);
		finish();
		super.onBackPressed();
	}
}
