package com.torterix.dao;

/**
 * Holds one question row. Each field starts as its own column name, so an unset getter returns
 * that name, e.g. getcheck() gives "chk" and getuseranswer() gives "useranswer".
 */
public class QUESTIONPAPER
{
	
	private String KEY_mID = "mID";
	private String KEY_qID = "qID";
	private String KEY_question="question";
	private String KEY_op1="op1";
	private String KEY_op2="op2";
	private String KEY_op3="op3";
	private String KEY_op4="op4";
	private String KEY_answer="answer";
	private String KEY_isselect="isselect";
	private String KEY_useranswer="useranswer";
	private String KEY_check="chk";
	
	
	public QUESTIONPAPER()
	{
	}
	
		/**
		 * Leaves isselect, useranswer and check at their column-name defaults.
		 */
		public QUESTIONPAPER(String qIDp,String mIDp,String questionp,
				String op1p,String op2p,String op3p,String op4p,String answerp)
		{
			this.KEY_qID=qIDp;
			this.KEY_mID=mIDp;
			this.KEY_question=questionp;
			this.KEY_op1=op1p;
			this.KEY_op2=op2p;
			this.KEY_op3=op3p;
			this.KEY_op4=op4p;
			this.KEY_answer=answerp;		
		}

	/**
	 * Sets every field except isselect, which keeps the value "isselect".
	 */
	public QUESTIONPAPER(String qID,String mID,String question
			,String op1,String op2,String op3,String op4,String answer
			,String useranswer,String check)
	{
		this.KEY_qID=qID;
		this.KEY_mID=mID;
		this.KEY_question=question;
		this.KEY_op1=op1;
		this.KEY_op2=op2;
		this.KEY_op3=op3;
		this.KEY_op4=op4;
		this.KEY_answer=answer;
		this.KEY_useranswer=useranswer;
		this.KEY_check=check;

	}
	
	
	
	//-------------------- qID -----------------------------------------------------------
		//---- setqID ----
		public void setqID(String qID)
		{
			this.KEY_qID=qID;
		}
		
		//---- getqID ----
		public String getqID()
		{
			return this.KEY_qID;
		}
		
	//-------------------- mID -----------------------------------------------------------
		//---- setmID ----
		public void setmID(String mID)
		{
			this.KEY_mID=mID;
		}
		
		//---- getmID ----
		public String getmID()
		{
			return this.KEY_mID;
		}
		
		
	//-------------------- question -----------------------------------------------------------
		//---- setquestion ----
		public void setquestion(String question)
		{
			this.KEY_question=question;
		}
		
		//---- getquestion ----
		public String getquestion()
		{
			return this.KEY_question;
		}
					
	//-------------------- op1 -----------------------------------------------------------
		//---- setop1 ----
		public void setop1(String op1)
		{
			this.KEY_op1=op1;
		}
		
		//---- getop1 ----
		public String getop1()
		{
			return this.KEY_op1;
		}

	//-------------------- op2 -----------------------------------------------------------
		//---- setop2 ----
		public void setop2(String op2)
		{
			this.KEY_op2=op2;
		}
		
		//---- getop2 ----
		public String getop2()
		{
			return this.KEY_op2;
		}
		
	//-------------------- op3 -----------------------------------------------------------
		//---- setop3 ----
		public void setop3(String op3)
		{
			this.KEY_op3=op3;
		}
		
		//---- getop3 ----
		public String getop3()
		{
			return this.KEY_op3;
		}
		
	//-------------------- op4 -----------------------------------------------------------
		//---- setop4 ----
		public void setop4(String op4)
		{
			this.KEY_op4=op4;
		}
		
		//---- getop4 ----
		public String getop4()
		{
			return this.KEY_op4;
		}
		
	//-------------------- answer -----------------------------------------------------------
		//---- setanswer ----
		public void setanswer(String answer)
		{
			this.KEY_answer=answer;
		}
			
		//---- getanswer ----
		public String getanswer()
		{
			return this.KEY_answer;
		}					
	
	//-------------------- isselect -----------------------------------------------------------
		//---- setisselect ----
		public void setisselect(String isselect)
		{
			// No QUIZ method stores or loads isselect.
			this.KEY_isselect=isselect;
		}
		
		//---- getisselect ----
		public String getisselect()
		{
			return this.KEY_isselect;
		}
		
		
		
		
	//-------------------- useranswer -----------------------------------------------------------
		//---- setuseranswer ----
		public void setuseranswer(String useranswer)
		{
			// QUIZ fills useranswer only in GET_QuestionPaperData and GET_PracticepaperData; its
			// other reads leave the default.
			this.KEY_useranswer=useranswer;
		}
					
		//---- getuseranswer ----
		public String getuseranswer()
		{
			return this.KEY_useranswer;
		}					
		
					
		//-------------------- Check -----------------------------------------------------------
			//---- setcheck ----
		public void setcheck(String check)
			{
				// QUIZ fills check in GET_questionpaper and the two Chk queries; the update
				// methods write it to column chk.
				this.KEY_check=check;
			}
				
				//---- getcheck ----
		public String getcheck()
			{
				return this.KEY_check;
			}
}
