/*
 * Runs a timed multiple-choice exam for one subject passed in the launching intent. On start it
 * loads that subject's questions from QUIZ and copies them into a question paper with
 * INSERT_questionpaper: 25 picked at random if there are at least 25, otherwise all of them. It
 * then shows the first question and starts a ten-minute countdown. The navigation buttons move the
 * shared index count through the paper, and ForQuestion redraws it. Each radio tap saves the
 * chosen letter through updateQuestionAns for the qID that ForQuestion last set. Pairs of active
 * and inactive ("temp") buttons are swapped to show which actions are currently available.
 */
package in.belnevio.rajgk;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.torterix.dao.QUESTIONPAPER;
import com.torterix.dao.QUIZ;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Is its own click listener for the radio options, the navigation arrows, the two cancel buttons
 * and the result button, all routed through one switch in onClick.
 */
public class Activity_Question extends Activity implements OnClickListener {
    private LinearLayout linear3, linear4, linearfooter, lineartxt;
    private ScrollView scrollView;
    private ImageView linearimg;
    private  ImageButton btnpreviousquestiontemp,btnnextquestiontemp;
    private Button  btnresult,btnresulttemp;
    private TextView txtquestion;
    private TextView txtanswer1, txtanswer2, txtanswer3, txtanswer4;
    /**
     * Static, so they are shared by every instance of the class; ForQuestion sets them for the
     * question on screen and the radio handlers read them to save the answer.
     */
    private static String qID, answer;
    private ImageButton imgBtnnextquestion, imgBtnIcon, imgBtnpreviousquestion, imgBtnPrevious;

    private Button btnTimer, btnTextQue;
    private RadioButton radioanswer1, radioanswer2, radioanswer3, radioanswer4;
    private RadioGroup radioGroup1;
    /**
     * count is the zero-based index of the question on screen; radio is set on each option tap and
     * reset to 0 by ForQuestion.
     */
    public int count = 0, radio = 1, timer = 10;
    /**
     * Distinct question ids that ForQuestion has shown; its size is sent to the result screen as
     * "count".
     */
    private ArrayList<String> qList = new ArrayList<>();
    private ProgressDialog dialog;
    /**
     * One map per question loaded for the subject, keyed qID, mID, question, op1 to op4 and
     * answer; used only while building the paper.
     */
    private ArrayList<HashMap<String, String>> dataList=new ArrayList< HashMap<String, String>>();
    private QUIZ quiz = new QUIZ();
    private String subjectId;
    /**
     * Created together with the activity, so the runnables posted to it run on the main thread,
     * including the database work in GeneratePaper.
     */
    private Handler handler=new Handler();
    /**
     * Number of questions in the paper (25, or the subject's total when it has fewer); it drives
     * the "n/total" label and the last-question checks.
     */
    int total_question=0;
    /**
     * Assigned only by autoTimer, once the paper is shown; every confirmed exit cancels it.
     */
    CountDownTimer countdowntimer;
    /**
     * Raw list of Integer boxes holding the 1-based positions chosen by generateRandomNumber.
     */
    private ArrayList numbers;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.layout_question);
        init();
        // Read before the task starts; the loading runnable reads subjectId about two seconds
        // later.
        this.subjectId=getIntent().getStringExtra("subjectId");
        Log.e("nolan_subjectId","\n chid"+subjectId);
        Admob();
        new GenerateQuepaper().execute();
    }

    private void Admob() {
        final AdView adView = (AdView) findViewById(R.id.adMob1);

        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // The ad is requested only when there is an active, connected network; otherwise the
        // AdView keeps the visibility set in the layout.
        if (cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isAvailable() && cm.getActiveNetworkInfo().isConnected()) {
            handler.postDelayed(new Runnable() {
                public void run() {
                    AdRequest adRequest = new AdRequest.Builder().build();
                    adView.loadAd(adRequest);
                    adView.setVisibility(View.VISIBLE);
                }
            }, 10);
        }
    }

    /**
     * Shows the progress dialog and starts GeneratePaper; onPostExecute adds nothing, and the
     * runnables posted by GeneratePaper dismiss the dialog.
     */
    private class GenerateQuepaper extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dialog = ProgressDialog.show(Activity_Question.this, "Paper Generate", "Please wait...", true);
                }
            });
        }
        @Override
        protected Void doInBackground(Void... params) {
            // GeneratePaper only posts a runnable, so this returns at once; the loading then runs
            // about two seconds later on the handler's thread.
            GeneratePaper();
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * Fills dataList from the subject, writes the chosen questions into the paper, and then
     * reveals the exam UI and starts the timer. The alternative is a toast and closing the screen
     * when the subject has no questions.
     */
    private void GeneratePaper() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<QUESTIONPAPER> question = quiz.GET_questionAll(subjectId);
                Log.e("nolan_question", "" + question.size());
                for (QUESTIONPAPER product : question) {
                    HashMap<String, String> data = new HashMap<>();
                    data.put("qID", String.valueOf(product.getqID()));
                    // mID is filled from subjectId, not from the loaded row.
                    data.put("mID", subjectId);
                    data.put("question", String.valueOf(product.getquestion()));
                    data.put("op1", String.valueOf(product.getop1()));
                    data.put("op2", String.valueOf(product.getop2()));
                    data.put("op3", String.valueOf(product.getop3()));
                    data.put("op4", String.valueOf(product.getop4()));
                    data.put("answer", String.valueOf(product.getanswer()));
                    dataList.add(data);
                }
                Log.e("size total no image", "" + dataList.size());
                // With 25 or more questions a random 25 are used; with fewer, every loaded
                // question goes into the paper in loaded order.
                if(dataList.size()>=25)
                {
                    // Must run only after dataList has at least 25 entries, because
                    // generateRandomNumber keeps drawing until it has 25 distinct values.
                    generateRandomNumber();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            for (int i=0;i<numbers.size();i++) {
                                // Converts the stored 1-based position back to a list index, so a
                                // stored 7 reads dataList.get(6).
                                Integer index= (Integer) numbers.get(i)-1;
                                QUESTIONPAPER product = new QUESTIONPAPER(dataList.get(index).get("qID"), dataList.get(index).get("mID"), dataList.get(index).get("question"), dataList.get(index).get("op1"), dataList.get(index).get("op2"), dataList.get(index).get("op3")
                                        , dataList.get(index).get("op4"), dataList.get(index).get("answer"), "", "");
                                quiz.INSERT_questionpaper(product);
                            }
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Reveals the exam controls that the layout keeps hidden while
                                    // the paper is generated, then draws question 0 and starts the
                                    // timer.
                                    dialog.dismiss();
                                    linearfooter.setVisibility(View.VISIBLE);
                                    scrollView.setVisibility(View.VISIBLE);
                                    radioGroup1.setVisibility(View.VISIBLE);
                                    btnpreviousquestiontemp.setVisibility(View.VISIBLE);
                                    imgBtnnextquestion.setVisibility(View.VISIBLE);
                                    btnresulttemp.setVisibility(View.VISIBLE);
                                    // Fixed at 25 to match the number of positions
                                    // generateRandomNumber picks.
                                    total_question = 25;
                                    ForQuestion(count);
                                    btnresult.setVisibility(View.GONE);
                                    autoTimer();
                                }
                            });
                        }
                    },2000);
                }
                else
                {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // An empty subject ends the activity before autoTimer runs, so no
                            // timer is created on that path.
                            if(dataList.size()>0)
                            {
                                for (int index = 0;index<dataList.size();index++)
                                {
                                    QUESTIONPAPER product = new QUESTIONPAPER(dataList.get(index).get("qID"), dataList.get(index).get("mID"), dataList.get(index).get("question"), dataList.get(index).get("op1"), dataList.get(index).get("op2"), dataList.get(index).get("op3"), dataList.get(index).get("op4"), dataList.get(index).get("answer"), "", "");
                                    quiz.INSERT_questionpaper(product);
                                }
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        linearfooter.setVisibility(View.VISIBLE);
                                        scrollView.setVisibility(View.VISIBLE);
                                        radioGroup1.setVisibility(View.VISIBLE);
                                        btnpreviousquestiontemp.setVisibility(View.VISIBLE);
                                        // A one-question paper starts on its last question, so
                                        // the inactive next twin stands in for the real button.
                                        imgBtnnextquestion.setVisibility(dataList.size() > 1 ? View.VISIBLE : View.GONE);
                                        btnnextquestiontemp.setVisibility(dataList.size() > 1 ? View.GONE : View.VISIBLE);
                                        btnresulttemp.setVisibility(View.VISIBLE);
                                        // For example, a subject with 12 questions shows "1/12" on
                                        // the first question and hides the next arrow on index 11.
                                        total_question=dataList.size();
                                        ForQuestion(count);
                                        btnresult.setVisibility(View.GONE);
                                        autoTimer();
                                    }
                                });
                            }
                            else
                            {
                                    dialog.dismiss();
                                    ShowToast("No Enough Question");
                                    finish();
                            }
                        }
                    },200);
                }
            }
        }, 2000);
    }

    private void ShowToast(String s) {
        Toast.makeText(this,s,Toast.LENGTH_SHORT).show();
    }

    // Picks 25 distinct 1-based positions into dataList.
    private void generateRandomNumber() {
        Random rand = new Random();
        int rnd =0;
        Log.e("dataList.size()",""+dataList.size());
        // Sized to the whole list, but only the first 25 slots are written; numbers is the list
        // the caller reads.
        int randNo[] =new int[dataList.size()];
        numbers = new ArrayList();
        for(int k = 0;  k < 25 ; k++){
            // nextInt(n) returns 0 to n-1, so adding 1 gives a position from 1 to n.
            rnd =  rand.nextInt(dataList.size())+1;
            if(k!=0) {
                // Redraws until the value is new; with 30 questions, the 25th draw has to land on
                // one of the 6 unused positions.
                while (numbers.contains(rnd)) {
                    rnd = rand.nextInt(dataList.size())+1;
                }
                randNo[k] = rnd;
                numbers.add(randNo[k]);
            }
            else
            {
                randNo[0] = rnd;
                numbers.add(randNo[0]);
            }
        }
    }

    /**
     * Binds the views once after setContentView; onClick and ForQuestion depend on these fields
     * being set.
     */
    private void init() {
        lineartxt = (LinearLayout) findViewById(R.id.lineartxt);
        linearfooter = (LinearLayout) findViewById(R.id.linearfooter);

        linear3 = (LinearLayout) findViewById(R.id.linear3);
        linear4 = (LinearLayout) findViewById(R.id.linear4);


        linearimg = (ImageView) findViewById(R.id.linearimage);

        btnTimer = (Button) findViewById(R.id.btnTimer);
        btnTextQue = (Button) findViewById(R.id.btnTextQue);
        btnresult = (Button) findViewById(R.id.btnresult);
        btnresulttemp = (Button) findViewById(R.id.btnresulttemp);


        imgBtnIcon = (ImageButton) findViewById(R.id.imgBtnIcon);
        imgBtnPrevious = (ImageButton) findViewById(R.id.imgBtnPrevious);


        // The arrows are looked up by the ids btnnextquestion and btnpreviousquestion, which are
        // the ids onClick switches on.
        imgBtnnextquestion = (ImageButton) findViewById(R.id.btnnextquestion);
        imgBtnpreviousquestion = (ImageButton) findViewById(R.id.btnpreviousquestion);
        // The "temp" twins get no click listener here, so showing one in place of its active
        // button makes that action unavailable.
        btnpreviousquestiontemp = (ImageButton) findViewById(R.id.btnpreviousquestiontemp);
        btnnextquestiontemp = (ImageButton) findViewById(R.id.btnnextquestiontemp);
        scrollView = (ScrollView) findViewById(R.id.svmiddel);
        txtquestion = (TextView) findViewById(R.id.txtquestion);
        txtanswer1 = (TextView) findViewById(R.id.txtanswer1);
        txtanswer2 = (TextView) findViewById(R.id.txtanswer2);
        txtanswer3 = (TextView) findViewById(R.id.txtanswer3);
        txtanswer4 = (TextView) findViewById(R.id.txtanswer4);

        radioGroup1 = (RadioGroup) findViewById(R.id.radioGroup1);
        radioanswer1 = (RadioButton) findViewById(R.id.radioanswer1);
        radioanswer2 = (RadioButton) findViewById(R.id.radioanswer2);
        radioanswer3 = (RadioButton) findViewById(R.id.radioanswer3);
        radioanswer4 = (RadioButton) findViewById(R.id.radioanswer4);


        btnresult.setOnClickListener(this);
        imgBtnIcon.setOnClickListener(this);
        imgBtnnextquestion.setOnClickListener(this);
        imgBtnpreviousquestion.setOnClickListener(this);
        imgBtnPrevious.setOnClickListener(this);


        // OnClickListener fires only on a user tap, not on setChecked, so ForQuestion can restore
        // a saved choice without writing it again.
        radioanswer1.setOnClickListener(this);
        radioanswer2.setOnClickListener(this);
        radioanswer3.setOnClickListener(this);
        radioanswer4.setOnClickListener(this);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {


            // The top icon and imgBtnPrevious both open the same cancel-exam dialog as the back
            // key; Yes stops the timer and closes the screen.
            case R.id.imgBtnIcon:
                final Dialog resultDialog12 = new Dialog(Activity_Question.this);
                resultDialog12.setContentView(R.layout.z_dialog_result);
                resultDialog12.setTitle("Question Paper");

                TextView tv = (TextView) resultDialog12.findViewById(R.id.txttitle);

                tv.setText("Are You Sure Want To Cancle this Exam?");

                Button btnYes1 = (Button) resultDialog12.findViewById(R.id.btnYes);
                Button btnNo1 = (Button) resultDialog12.findViewById(R.id.btnNo);

                btnYes1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        countdowntimer.cancel();
                        finish();
                    }
                });
                btnNo1.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        resultDialog12.dismiss();
                    }
                });
                resultDialog12.show();
                break;

            case R.id.imgBtnPrevious:

                final Dialog resultDialog1 = new Dialog(Activity_Question.this);
                resultDialog1.setContentView(R.layout.z_dialog_result);
                resultDialog1.setTitle("Question Paper");

                TextView tv1 = (TextView) resultDialog1.findViewById(R.id.txttitle);

                tv1.setText("Are You Sure Want To Cancle this Exam?");

                Button btnYes11 = (Button) resultDialog1.findViewById(R.id.btnYes);
                Button btnNo11 = (Button) resultDialog1.findViewById(R.id.btnNo);

                btnYes11.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        countdowntimer.cancel();
                       finish();
                    }

                });
                btnNo11.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        resultDialog1.dismiss();
                    }
                });
                resultDialog1.show();
                break;

            // Moves back one question; the old selection is cleared and the group hidden right
            // away, and the redraw runs in a posted runnable.
            case R.id.btnpreviousquestion:

                 radioGroup1.clearCheck();
                 radioGroup1.setVisibility(View.GONE);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (radioGroup1.getVisibility() == View.INVISIBLE) {
                            radioGroup1.setVisibility(View.VISIBLE);
                        }
                        count--;
                        // Leaving the last question, for example going from 24 to 23 when total is
                        // 25, brings the active next arrow back.
                        if (count == total_question - 2) {
                            imgBtnnextquestion.setVisibility(View.VISIBLE);
                            btnnextquestiontemp.setVisibility(View.GONE);
                        }
                        ForQuestion(count);

                    }
                });

                break;


            // After the first forward move, the active result button and the active previous arrow
            // replace their inactive twins.
            case R.id.btnnextquestion:
                btnresulttemp.setVisibility(View.GONE);
                btnresult.setVisibility(View.VISIBLE);
                imgBtnpreviousquestion.setVisibility(View.VISIBLE);
                btnpreviousquestiontemp.setVisibility(View.GONE);
                radioGroup1.clearCheck();
                radioGroup1.setVisibility(View.GONE);


                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        if (radioGroup1.getVisibility() == View.INVISIBLE) {
                            radioGroup1.setVisibility(View.VISIBLE);
                        }

                        count++;
                        // Arriving at the last index, 24 of 25, swaps the next arrow for its
                        // inactive twin so count cannot pass the end.
                        if (count == (total_question - 1)) {
                            imgBtnnextquestion.setVisibility(View.GONE);
                            btnnextquestiontemp.setVisibility(View.VISIBLE);
                        }

                        ForQuestion(count);
                    }
                });

                break;

            // Each option saves its letter together with "true" when it matches the correct answer
            // (case ignored) and "false" otherwise, against the current qID.
            case R.id.radioanswer1:
                radio = 1;
                if (radio == 1) {
                    if ("A".equalsIgnoreCase(answer)) {
                        quiz.updateQuestionAns(qID, "A", "true");

                    } else {
                        quiz.updateQuestionAns(qID, "A", "false");
                    }
                }
                break;
            case R.id.radioanswer2:
                radio = 2;
                if (radio == 2) {
                    if ("B".equalsIgnoreCase(answer)) {
                        quiz.updateQuestionAns(qID, "B", "true");
                    } else {
                        quiz.updateQuestionAns(qID, "B", "false");
                    }
                }
                break;
            case R.id.radioanswer3:
                radio = 3;
                if (radio == 3) {
                    if ("C".equalsIgnoreCase(answer)) {
                        quiz.updateQuestionAns(qID, "C", "true");
                    } else {
                        quiz.updateQuestionAns(qID, "C", "false");
                    }
                }
                break;
            case R.id.radioanswer4:
                radio = 4;
                if (radio == 4) {
                    if ("D".equalsIgnoreCase(answer)) {
                        quiz.updateQuestionAns(qID, "D", "true");
                    } else {
                        quiz.updateQuestionAns(qID, "D", "false");
                    }
                }
                break;
            // Confirms and then opens Activity_ResultChart with the number of distinct questions
            // shown, the paper size, the subject and its name as strings.
            case R.id.btnresult:

                final Dialog resultDialog = new Dialog(Activity_Question.this);
                resultDialog.setContentView(R.layout.z_dialog_result);
                resultDialog.setTitle("Question Paper");

                TextView tv2 = (TextView) resultDialog.findViewById(R.id.txttitle);

                tv2.setText("Are You Sure Want To See Result?");

                Button btnYes = (Button) resultDialog.findViewById(R.id.btnYes);
                Button btnNo = (Button) resultDialog.findViewById(R.id.btnNo);

                btnYes.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(Activity_Question.this, Activity_ResultChart.class);
                        // This is qList.size(), which counts questions that were displayed, not
                        // questions that were answered.
                        i.putExtra("count", "" + qList.size());
                        i.putExtra("subjectId", subjectId);
                        i.putExtra("total", "" + total_question);
                        i.putExtra("from","question");
                        i.putExtra("subject_name",getIntent().getStringExtra("subject_name"));
                        countdowntimer.cancel();
                        startActivity(i);
                        finish();

                    }
                });
                btnNo.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        resultDialog.dismiss();
                    }
                });
                resultDialog.show();
                break;
        }

    }

    /**
     * One countdown covers the whole paper: 600000 ms is ten minutes, updated every 1000 ms.
     */
    protected void autoTimer() {
        countdowntimer = new CountDownTimer(600000, 1000) {
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, split into minutes and remainder; 125000 ms becomes 125 s
                // and shows "Time 2 : 5", with no zero padding.
                long time = millisUntilFinished / 1000;
                Log.e("time",""+time);
                int seconds = (int) (time);
                int minutes = seconds / 60;
                seconds = seconds - (minutes * 60);
                btnTimer.setText("Time " + minutes + " : " + seconds);
            }

            // When time runs out, both arrows give way to their inactive twins and the active
            // result button is shown, so viewing the result is the only forward action left.
            public void onFinish() {
                btnTimer.setText("Time Over For This Question");
                // INVISIBLE keeps the options' space but hides them, so no more answers can be
                // tapped.
                radioGroup1.setVisibility(View.INVISIBLE);
                imgBtnnextquestion.setVisibility(View.GONE);
                imgBtnpreviousquestion.setVisibility(View.GONE);
                btnresulttemp.setVisibility(View.GONE);
                btnresult.setVisibility(View.VISIBLE);
                btnnextquestiontemp.setVisibility(View.VISIBLE);
                btnpreviousquestiontemp.setVisibility(View.VISIBLE);

            }
        }.start();
    }

    /**
     * Draws the question at position in the saved paper and re-checks any answer already saved for
     * it. It also shows the third and fourth option rows only when those options have text, and
     * sets the previous-arrow state from count.
     */
    private void ForQuestion(int position) {


        radioGroup1.setVisibility(View.VISIBLE);
        // GET_questionpaper() is queried again for each field read below, always indexed by
        // position.
        qID = quiz.GET_questionpaper().get(position).getqID();
        if (!qList.contains(qID)) {
            qList.add(qID);
        }
        answer = quiz.GET_questionpaper().get(position).getanswer();

        // An empty saved answer means the question has not been answered, so the group stays
        // cleared as the navigation handlers left it.
        if (!quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("")) {
            if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("A")) {
                radioanswer1.setChecked(true);
            } else if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("B")) {
                radioanswer2.setChecked(true);
            } else if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("C")) {
                radioanswer3.setChecked(true);
            } else if (quiz.GET_QuestionPaperData(qID).get(0).getuseranswer().equalsIgnoreCase("D")) {
                radioanswer4.setChecked(true);
            }
        }
        linearimg.setVisibility(View.GONE);
        lineartxt.setVisibility(View.VISIBLE);

        // The label is one-based, so position 0 in a 25-question paper shows "1/25".
        btnTextQue.setText(String.valueOf(position + 1) + "/" + total_question);
        txtquestion.setText("Q.  " + quiz.GET_questionpaper().get(position).getquestion());
        txtanswer1.setText(quiz.GET_questionpaper().get(position).getop1());
        txtanswer2.setText(quiz.GET_questionpaper().get(position).getop2());
        txtanswer3.setText(quiz.GET_questionpaper().get(position).getop3());
        txtanswer4.setText(quiz.GET_questionpaper().get(position).getop4());

        // Questions with only two options hide rows 3 and 4 together with their radio buttons.
        if (quiz.GET_questionpaper().get(position).getop3().length() > 0) {
            linear3.setVisibility(View.VISIBLE);
            radioanswer3.setVisibility(View.VISIBLE);
        } else {
            linear3.setVisibility(View.GONE);
            radioanswer3.setVisibility(View.GONE);
        }
        if (quiz.GET_questionpaper().get(position).getop4().length() > 0) {
            linear4.setVisibility(View.VISIBLE);
            radioanswer4.setVisibility(View.VISIBLE);
        } else {
            linear4.setVisibility(View.GONE);
            radioanswer4.setVisibility(View.GONE);
        }

        radio = 0;
        // Uses the field count rather than position; every caller passes count, so they are equal
        // here.
        if (count == 0) {
           imgBtnpreviousquestion.setVisibility(View.GONE);
            btnpreviousquestiontemp.setVisibility(View.VISIBLE);
        }

        if (count > 0) {
           imgBtnpreviousquestion.setVisibility(View.VISIBLE);
            btnpreviousquestiontemp.setVisibility(View.GONE);
        }

    }


    @Override
    public void onBackPressed() {

        final Dialog resultDialog2 = new Dialog(Activity_Question.this);
        resultDialog2.setContentView(R.layout.z_dialog_result);
        resultDialog2.setTitle("Question Paper");

        TextView tv2 = (TextView) resultDialog2.findViewById(R.id.txttitle);

        tv2.setText("Are You Sure Want To Cancle this Exam?");

        Button btnYes2 = (Button) resultDialog2.findViewById(R.id.btnYes);
        Button btnNo2 = (Button) resultDialog2.findViewById(R.id.btnNo);

        btnYes2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                countdowntimer.cancel();
                finish();
            }

        });
        btnNo2.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                resultDialog2.dismiss();
            }
        });
        resultDialog2.show();
    }
}
