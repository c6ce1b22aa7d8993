/*
 * Holds one quiz question as strings: its ids, text, four options, the correct answer, a user
 * answer and a check flag. QUIZ builds these from table rows, often filling only a few fields, and
 * writes them back through INSERT_questionpaper and INSERT_practicepaper. Any field that is never
 * set keeps its default.
 */
package com.torterix.dao;

public class QUESTIONPAPER
{
	
	/**
	 * Every field starts as its own column name, so an unset field reads back as that text rather
	 * than null; for example, getcheck returns "chk".
	 */
	private String mID = "mID";
	private String qID = "qID";
	private String question="question";
	private String op1="op1";
	private String op2="op2";
	private String op3="op3";
	private String op4="op4";
	private String answer="answer";
	/**
	 * No QUIZ method reads or writes isselect, and neither constructor sets it.
	 */
	private String isselect="isselect";
	private String useranswer="useranswer";
	private String check="chk";
	
	
	/**
	 * Leaves every field at its name default; QUIZ's read methods use this constructor and then
	 * call setters only for the columns they fetch.
	 */
	public QUESTIONPAPER()
	{
	}
	
		/**
		 * qID comes before mID in the argument order. useranswer, check and isselect keep their
		 * defaults, so inserting such an object stores the text "useranswer" and "chk" in those
		 * columns.
		 */
		public QUESTIONPAPER(String qIDp,String mIDp,String questionp,
				String op1p,String op2p,String op3p,String op4p,String answerp)
		{
			this.qID=qIDp;
			this.mID=mIDp;
			this.question=questionp;
			this.op1=op1p;
			this.op2=op2p;
			this.op3=op3p;
			this.op4=op4p;
			this.answer=answerp;		
		}

	/**
	 * Same argument order as the shorter constructor, plus useranswer and check, which go to the
	 * useranswer and chk columns.
	 */
	public QUESTIONPAPER(String qID,String mID,String question
			,String op1,String op2,String op3,String op4,String answer
			,String useranswer,String check)
	{
		this.qID=qID;
		this.mID=mID;
		this.question=question;
		this.op1=op1;
		this.op2=op2;
		this.op3=op3;
		this.op4=op4;
		this.answer=answer;
		this.useranswer=useranswer;
		this.check=check;

	}
	
	
	
	//-------------------- qID -----------------------------------------------------------
		//---- setqID ----
		public void setqID(String qID)
		{
			this.qID=qID;
		}
		
		//---- getqID ----
		public String getqID()
		{
			return this.qID;
		}
		
	//-------------------- mID -----------------------------------------------------------
		//---- setmID ----
		public void setmID(String mID)
		{
			// mID holds the subject id: GET_questionAll selects questions whose mID equals a
			// subject's subjectId.
			this.mID=mID;
		}
		
		//---- getmID ----
		public String getmID()
		{
			return this.mID;
		}
		
		
	//-------------------- question -----------------------------------------------------------
		//---- setquestion ----
		public void setquestion(String question)
		{
			this.question=question;
		}
		
		//---- getquestion ----
		public String getquestion()
		{
			return this.question;
		}
					
	//-------------------- op1 -----------------------------------------------------------
		//---- setop1 ----
		public void setop1(String op1)
		{
			this.op1=op1;
		}
		
		//---- getop1 ----
		public String getop1()
		{
			return this.op1;
		}

	//-------------------- op2 -----------------------------------------------------------
		//---- setop2 ----
		public void setop2(String op2)
		{
			this.op2=op2;
		}
		
		//---- getop2 ----
		public String getop2()
		{
			return this.op2;
		}
		
	//-------------------- op3 -----------------------------------------------------------
		//---- setop3 ----
		public void setop3(String op3)
		{
			this.op3=op3;
		}
		
		//---- getop3 ----
		public String getop3()
		{
			return this.op3;
		}
		
	//-------------------- op4 -----------------------------------------------------------
		//---- setop4 ----
		public void setop4(String op4)
		{
			this.op4=op4;
		}
		
		//---- getop4 ----
		public String getop4()
		{
			return this.op4;
		}
		
	//-------------------- answer -----------------------------------------------------------
		//---- setanswer ----
		public void setanswer(String answer)
		{
			this.answer=answer;
		}
			
		//---- getanswer ----
		public String getanswer()
		{
			// answer comes from the answer column and is kept apart from useranswer, which is the
			// value QUIZ's update methods write.
			return this.answer;
		}					
	
	//-------------------- isselect -----------------------------------------------------------
		//---- setisselect ----
		public void setisselect(String isselect)
		{
			this.isselect=isselect;
		}
		
		//---- getisselect ----
		public String getisselect()
		{
			return this.isselect;
		}
		
		
		
		
	//-------------------- useranswer -----------------------------------------------------------
		//---- setuseranswer ----
		public void setuseranswer(String useranswer)
		{
			// QUIZ fills useranswer only in GET_QuestionPaperData and GET_PracticepaperData; its
			// other reads leave the default.
			this.useranswer=useranswer;
		}
					
		//---- getuseranswer ----
		public String getuseranswer()
		{
			return this.useranswer;
		}					
		
					
		//-------------------- Check -----------------------------------------------------------
			//---- setcheck ----
		public void setcheck(String check)
			{
				this.check=check;
			}
				
				//---- getcheck ----
		public String getcheck()
			{
				return this.check;
			}
}
