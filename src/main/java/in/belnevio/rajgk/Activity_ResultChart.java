package in.belnevio.rajgk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import android.widget.TextView;

import com.android.piechart.adapter.PieChartAdapter;
import com.android.piechart.extra.FrictionDynamics;
import com.android.piechart.views.PieChartView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torterix.dao.QUIZ;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a finished quiz as a pie chart of correct, wrong and skipped shares. From here the user
 * can open the per-question review or start a new test.
 */
public class Activity_ResultChart extends Activity implements OnClickListener
{
	private ImageButton imgBtnIcon, imgBtnPreScreen;
	private Button btnResult, btnNewTest;
	private Intent intent;
	private Handler handler;
	
	private PieChartView mChart;
	private List<Float> slices;
	
	QUIZ quiz = new QUIZ();

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.layout_resultchart);
		handler = new Handler();
		
		findViewById();
		
		// The "from" extra must be present. The chart is filled only when it equals "question",
		// ignoring case; otherwise the chart view keeps its layout state.
		if(getIntent().getStringExtra("from").equalsIgnoreCase("question"))
			ForChart();
		Admob();
	}
	
	private void Admob() 
	{
    	final AdView adView = (AdView)findViewById(R.id.adMob1);
        ConnectivityManager cm =
                (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isAvailable() && netInfo.isConnected()) 
        {
        	 // The ad is requested only when an active network is both available and connected.
        	 // Because it is posted, it runs after onCreate has returned.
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

	private void findViewById()
	{
		imgBtnPreScreen= (ImageButton)findViewById(R.id.imgBtnPrevious);
		imgBtnIcon = (ImageButton)findViewById(R.id.imgBtnIcon);
		btnResult = (Button)findViewById(R.id.btnResult);
		btnNewTest = (Button)findViewById(R.id.btnNewTest);
		
		btnResult.setOnClickListener(this);
		btnNewTest.setOnClickListener(this);
		imgBtnPreScreen.setOnClickListener(this);
		imgBtnIcon.setOnClickListener(this);
		
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.imgBtnIcon:
			finish();
			break;
		case R.id.imgBtnPrevious:
			finish();
			break;
		case R.id.btnResult:
			intent = new Intent(Activity_ResultChart.this,Activity_ResultShow.class);
			// Extras are forwarded only for the question flow. Activity_ResultShow parses "total"
			// as an int when it starts.
			if(getIntent().getStringExtra("from").equalsIgnoreCase("question"))
			{
				intent.putExtra("count", getIntent().getStringExtra("count"));
		        intent.putExtra("subject_name", getIntent().getStringExtra("subject_name"));
		        intent.putExtra("subjectId", getIntent().getStringExtra("subjectId")); 
		        intent.putExtra("total", ""+getIntent().getStringExtra("total"));
				intent.putExtra("from", "question");
			}
				
			startActivity(intent);
			finish();
			break;
		case R.id.btnNewTest:
			QUIZ quiz = new QUIZ();
			// DELETE_questionpaper runs only when GET_questionpaper returns at least one entry,
			// and before Activity_Question is opened.
			if(quiz.GET_questionpaper().size()>0)
				QUIZ.DELETE_questionpaper();
			
			intent = new Intent(Activity_ResultChart.this,Activity_Question.class);
			intent.putExtra("subjectId", getIntent().getStringExtra("subjectId"));
			intent.putExtra("subject_name", getIntent().getStringExtra("subject_name"));
			Log.e("new title", ""+getIntent().getStringExtra("title"));
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
		
	}

	private void ForChart() 
	{
		TextView txttrue = (TextView)findViewById(R.id.txttrue);
		TextView txtfalse = (TextView)findViewById(R.id.txtfalse);
		TextView txtskip = (TextView)findViewById(R.id.txtskip);
		TextView txtattempt = (TextView)findViewById(R.id.txtattempt);
		
		// count is the number of attempted questions. Skipped is whatever is left after the
		// correct and wrong ones: count 10 with 6 true and 3 false gives skip 1.
		float attempt = Float.parseFloat(getIntent().getStringExtra("count"));
		Float rightAns = (float) quiz.GET_questionpaperChk("true").size();
		Float wrongAns = (float) quiz.GET_questionpaperChk("false").size();
		
		float skip = attempt - rightAns - wrongAns;
		Log.e("skip", ""+skip );
		txttrue.setText(quiz.GET_questionpaperChk("true").size()+" Correct");
		txtfalse.setText(quiz.GET_questionpaperChk("false").size()+" Uncorrect");
		txtskip.setText((int)skip+ " Skip");
		txtattempt.setText("You Attempt Question  \n"+(int)(attempt)+ "  /  "+getIntent().getStringExtra("total"));
		
		// Each slice is a fraction of count. Since skip is count minus the other two, the three
		// slices add up to 1; for example 0.6, 0.3 and 0.1.
		Float percentage1 = rightAns / attempt;
		Float percentage2 = wrongAns / attempt;
		Float percentage3 = skip / attempt;
		
		
		Log.e("per", "R :"+"  "+percentage1+"  "+"W :"+"  "+percentage2+"  " +
				"N  :  "+percentage3);
		
		
		slices = new ArrayList<Float>();
		slices.add(percentage1);
		slices.add(percentage2);
		slices.add(percentage3);

		// Adapter
		PieChartAdapter adapter = new PieChartAdapter(this, slices);

		mChart = (PieChartView) findViewById(R.id.chart);
		mChart.setDynamics(new FrictionDynamics(0.95f));
		mChart.setSnapToAnchor(PieChartView.PieChartAnchor.BOTTOM);
		mChart.setAdapter(adapter);
		mChart.onResume();
		
	}
}
