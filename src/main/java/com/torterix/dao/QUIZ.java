/*
 * Reads and writes quiz rows in the SQLite database returned by DatabaseUtil.getDatabaseInstance.
 * Subjects come from the subject table, questions per subject from the question table, and working
 * copies live in questionpaper and practicepaper. Each read method runs one query, turns every
 * cursor row into a SUBJECTNCHAPTER or QUESTIONPAPER, closes the cursor and returns the list; the
 * list is empty when no row matches or the database cannot be opened. The questionpaper and
 * practicepaper methods mirror each other: insert a row, read all rows or one qID, filter by chk,
 * update the user answer and check by qID, and delete every row.
 */
package com.torterix.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.android.storage.DatabaseUtil;
import com.android.storage.DbException;

import java.util.ArrayList;
import java.util.List;

/**
 * Apart from the column-name keys, the class holds no state, so a fresh instance, like the one the
 * fragment creates, behaves the same as any other.
 */
public class QUIZ
{
	
	// -------------------- Constants Variables \ parameters for all functions
		public static final String TABLE_practicepaper="practicepaper";
		public static final String TABLE_questionpaper="questionpaper";
		public static final String TABLE_question="question";
		public static final String TABLE_subject="subject";

		/**
		 * Neither delete statement has a WHERE clause, so executing either one empties its whole
		 * table.
		 */
		public static final String DELETE_practicepaper="DELETE FROM practicepaper";
		public static final String DELETE_questionpaper="DELETE FROM questionpaper";
		/**
		 * These keys are the column names the insert methods write; they match the literal names
		 * used in the queries and updates, including chk for the check value.
		 */
		private String KEY_mID = "mID";
		private String KEY_qID = "qID";
		private String KEY_question = "question";
		private String KEY_op1 = "op1";
		private String KEY_op2 = "op2";
		private String KEY_op3 = "op3";
		private String KEY_op4 = "op4";
		private String KEY_answer = "answer";
		private String KEY_useranswer = "useranswer";
		private String KEY_check = "chk";
		
		public List<SUBJECTNCHAPTER> GET_subject()
		{
			List<SUBJECTNCHAPTER> subjectList = new ArrayList<SUBJECTNCHAPTER>();
			try 
			{
				// Get the Record 
				SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
				
				//--- Perform this query
				String COLUMN_NAMES[]={"subjectId","subjectname"};
				// The indexes follow the order of COLUMN_NAMES: 0 is subjectId and 1 is
				// subjectname.
				int  COLUMN_INDEX_SUBJECT_ID =0; int  COLUMN_INDEX_SUBJECT_NAME=1;
				// With no selection and no ORDER BY, every subject row comes back in whatever
				// order SQLite yields, and the fragment numbers the rows in that order.
				Cursor cursor=db.query("subject", COLUMN_NAMES , null, null, null, null, null);
				
				 //--- Pick values from Record 
				if (cursor.moveToFirst()) 
				{
					// moveToFirst returns false on an empty result, which skips the loop and
					// leaves the list empty.
					do 
					{
						SUBJECTNCHAPTER	subject = new SUBJECTNCHAPTER();
						subject.setSubjectId(cursor.getString(COLUMN_INDEX_SUBJECT_ID));
						subject.setSubjectname(cursor.getString(COLUMN_INDEX_SUBJECT_NAME));
						
						// Adding subject to list
						subjectList.add(subject);
					} while (cursor.moveToNext());
				}
				// The cursor is closed here, but the database handle stays open, unlike in the
				// insert methods.
				cursor.close();
				
			} 
			catch (DbException e) 
			{
				// A DbException from opening the database is printed, and the method still returns
				// the list, which is empty at that point.
				e.printStackTrace();
			}
			// return subject list
			return subjectList;
		}
		
		public List<QUESTIONPAPER> GET_questionAll(String sId)
		{
			List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();
			try 
			{
				// Get the Record 
				SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
				
				//--- Perform this query
				String COLUMN_NAMES[]={"qID","mID","question","op1","op2","op3","op4","answer"};
				// Only the indexes up to op2 are named; op3, op4 and answer are read as
				// COLUMN_INDEX_OP2 plus 1, 2 and 3, which are positions 5, 6 and 7 in
				// COLUMN_NAMES.
				int  COLUMN_INDEX_QID =0; int  COLUMN_INDEX_MID=1;int  COLUMN_INDEX_QUESTION=2;
				int  COLUMN_INDEX_OP1 =3; int  COLUMN_INDEX_OP2=4;
				// Selects the questions whose mID equals the given subject id. String.valueOf
				// turns a null sId into the text "null", so such a call matches only rows whose
				// mID is literally that text.
				Cursor cursor=db.query("question", COLUMN_NAMES,"mID=?", new String[]{String.valueOf(sId)}, null, null, null, null);
				
				 //--- Pick values from Record 
				if (cursor.moveToFirst()) 
				{
					do 
					{
						// useranswer, check and isselect are not fetched here, so they keep their
						// name defaults.
						QUESTIONPAPER	question = new QUESTIONPAPER();
						question.setqID(cursor.getString(COLUMN_INDEX_QID));
						question.setmID(cursor.getString(COLUMN_INDEX_MID));
						question.setquestion(cursor.getString(COLUMN_INDEX_QUESTION));
						question.setop1(cursor.getString(COLUMN_INDEX_OP1));
						question.setop2(cursor.getString(COLUMN_INDEX_OP2));
						question.setop3(cursor.getString(COLUMN_INDEX_OP2+1));
						question.setop4(cursor.getString(COLUMN_INDEX_OP2+2));
						question.setanswer(cursor.getString(COLUMN_INDEX_OP2+3));
						// Adding question to list
						questionList.add(question);
					} while (cursor.moveToNext());
				}
				cursor.close();
				
			} 
			catch (DbException e) 
			{
				e.printStackTrace();
			}
			// return question list
			return questionList;
		}
		
		
		/**
		 * Copies all ten fields into a new questionpaper row, with any unset field stored as its
		 * name default, and closes the handle from getDatabaseInstance after the insert.
		 */
		public void INSERT_questionpaper(QUESTIONPAPER question) 
		{
			try 
			{
				SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
				ContentValues values = new ContentValues();
				
				values.put(KEY_qID, question.getqID()); 
				values.put(KEY_mID, question.getmID());
				values.put(KEY_question, question.getquestion());
				values.put(KEY_op1, question.getop1());
				values.put(KEY_op2, question.getop2());
				values.put(KEY_op3, question.getop3());
				values.put(KEY_op4, question.getop4());
				values.put(KEY_answer, question.getanswer());
				values.put(KEY_useranswer, question.getuseranswer());
				values.put(KEY_check, question.getcheck());
				
				// Inserting Row
				db.insert(TABLE_questionpaper, null, values);
				db.close(); // Closing database connection
			}
			catch (DbException e) 
			{
				e.printStackTrace();
			}
		}
		
		public List<QUESTIONPAPER> GET_questionpaper()
		{
			List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();
			try 
			{
				// Get the Record 
				SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
				
				//--- Perform this query
				String COLUMN_NAMES[]={"qID","mID","question","op1","op2","op3","op4","answer","chk"};
				// chk sits at index 8 and is read below as COLUMN_INDEX_OP2 plus 4; useranswer is
				// not in this column list.
				int  COLUMN_INDEX_QID =0; int  COLUMN_INDEX_MID=1;int  COLUMN_INDEX_QUESTION=2;
				int  COLUMN_INDEX_OP1 =3; int  COLUMN_INDEX_OP2=4;
				Cursor cursor=db.query("questionpaper", COLUMN_NAMES, null, null, null, null, null);
				
				 //--- Pick values from Record 
				if (cursor.moveToFirst()) 
				{
					do 
					{
						QUESTIONPAPER	question = new QUESTIONPAPER();
						question.setqID(cursor.getString(COLUMN_INDEX_QID));
						question.setmID(cursor.getString(COLUMN_INDEX_MID));
						question.setquestion(cursor.getString(COLUMN_INDEX_QUESTION));
						question.setop1(cursor.getString(COLUMN_INDEX_OP1));
						question.setop2(cursor.getString(COLUMN_INDEX_OP2));
						question.setop3(cursor.getString(COLUMN_INDEX_OP2+1));
						question.setop4(cursor.getString(COLUMN_INDEX_OP2+2));
						question.setanswer(cursor.getString(COLUMN_INDEX_OP2+3));
						question.setcheck(cursor.getString(COLUMN_INDEX_OP2+4));
						
						// Adding question to list
						questionList.add(question);
					} while (cursor.moveToNext());
				}
				cursor.close();
				
			} 
			catch (DbException e) 
			{
				e.printStackTrace();
			}
			// return question list
			return questionList;
		}

		
		/**
		 * Returns the questionpaper rows that match qID, with only qID and useranswer filled; all
		 * other fields keep their defaults.
		 */
		public List<QUESTIONPAPER> GET_QuestionPaperData(String qID)
		{
			List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();
			try 
			{
				// Get the Record 
				SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
				//--- Perform this query
				String COLUMN_NAMES[]={"qID","useranswer"};
				int  COLUMN_INDEX_QID =0; int  COLUMN_INDEX_USERANSWER=1;
				Cursor cursor=db.query("questionpaper", COLUMN_NAMES,"qID=?", new String[]{String.valueOf(qID)}, null, null, null, null);
				 //--- Pick values from Record 
				if (cursor.moveToFirst()) 
				{
					do 
					{
						QUESTIONPAPER	question = new QUESTIONPAPER();
						question.setqID(cursor.getString(COLUMN_INDEX_QID));
						question.setuseranswer(cursor.getString(COLUMN_INDEX_USERANSWER));
						// Adding question to list
						questionList.add(question);
					} while (cursor.moveToNext());
				}
				cursor.close();
				
			} 
			catch (DbException e) 
			{
				e.printStackTrace();
			}
			// return question list
			return questionList;
		}
		
		/**
		 * Returns the questionpaper rows whose chk equals the given value, with only check and mID
		 * filled, so the list size is the number of matching rows.
		 */
		public List<QUESTIONPAPER> GET_questionpaperChk(String chk)
		{
			List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();
			try 
			{
				// Get the Record 
				SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
				
				//--- Perform this query
				String COLUMN_NAMES[]={"chk","mID"};
				int  COLUMN_INDEX_CHK =0; int  COLUMN_INDEX_MID=1;
				// String.valueOf on a null chk gives the text "null", so the filter then matches
				// only that literal.
				Cursor cursor=db.query("questionpaper", COLUMN_NAMES, "chk=?",new String[]{String.valueOf(chk)}, null, null, null, null);
				
				 //--- Pick values from Record 
				if (cursor.moveToFirst()) 
				{
					do 
					{
						QUESTIONPAPER	question = new QUESTIONPAPER();
						question.setcheck(cursor.getString(COLUMN_INDEX_CHK));
						question.setmID(cursor.getString(COLUMN_INDEX_MID));

						// Adding question to list
						questionList.add(question);
					} while (cursor.moveToNext());
				}
				cursor.close();
				
			} 
			catch (DbException e) 
			{
				e.printStackTrace();
			}
			// return question list
			return questionList;
		}
		
		/**
		 * Static, so it needs no QUIZ instance. Any exception is printed, and closeResource in the
		 * finally block runs whether or not execute succeeds.
		 */
		public static void DELETE_questionpaper() 
		{
			SQLiteStatement stmt =null;
			SQLiteDatabase db =null;
			try 
			{
				db = DatabaseUtil.getDatabaseInstance();
				stmt = db.compileStatement(DELETE_questionpaper);
		        // execute runs the compiled statement once and returns nothing, so the number of
		        // deleted rows is not reported.
		        stmt.execute();
			}
			catch(Exception e) 
			{
				e.printStackTrace();
			}
			finally 
			{
				DatabaseUtil.closeResource(db, stmt, null);
			}
		}
		
		/**
		 * Sets useranswer and chk on the questionpaper row with the matching qID. qID is also put
		 * into the values, but with the same value it is matched on, so the key stays as it is.
		 */
		public static void updateQuestionAns(String qID, String useranswer, String check)
		{
			SQLiteDatabase db =null;
			try 
			{
				db = DatabaseUtil.getDatabaseInstance();
			} 
			catch (DbException e1) 
			{
				e1.printStackTrace();
			}
			ContentValues updatedValues = new ContentValues();
			updatedValues.put("qID", qID);
			updatedValues.put("useranswer", useranswer);
			updatedValues.put("chk", check);
			 
			String where="qID = ?";
			// If opening the database failed above, db is still null here and this call throws
			// NullPointerException to the caller; a qID with no row updates nothing.
			db.update("questionpaper",updatedValues, where,new String[]{qID});
		}
		
		
		
/*********************************** PRACTICE*********************************************************/
		
				public void INSERT_practicepaper(QUESTIONPAPER question) 
				{
				 	// Same as INSERT_questionpaper but writes into practicepaper, again closing
				 	// the handle after the insert.
				 	try 
					{
						SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
						ContentValues values = new ContentValues();
						
						values.put(KEY_qID, question.getqID());
						values.put(KEY_mID, question.getmID());
						values.put(KEY_question, question.getquestion());
						values.put(KEY_op1, question.getop1());
						values.put(KEY_op2, question.getop2());
						values.put(KEY_op3, question.getop3());
						values.put(KEY_op4, question.getop4());
						values.put(KEY_answer, question.getanswer());
						values.put(KEY_useranswer, question.getuseranswer());
						values.put(KEY_check, question.getcheck());
	
						// Inserting Row
						db.insert(TABLE_practicepaper, null, values);
						db.close(); // Closing database connection
					}
					catch (DbException e) 
					{
						e.printStackTrace();
					}
				}
				
				/**
				 * Reads every practicepaper row with the same index layout as GET_questionAll;
				 * useranswer and chk are not fetched.
				 */
				public List<QUESTIONPAPER> GET_practiceAll()
				{
					List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();
					try 
					{
						// Get the Record 
						SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
						
						//--- Perform this query
						String COLUMN_NAMES[]={"qID","mID","question","op1","op2","op3","op4","answer"};
						int  COLUMN_INDEX_QID =0; int  COLUMN_INDEX_MID=1;int  COLUMN_INDEX_QUESTION=2;
						int  COLUMN_INDEX_OP1 =3; int  COLUMN_INDEX_OP2=4;
						Cursor cursor=db.query("practicepaper", COLUMN_NAMES, null, null, null, null, null);
						
						 //--- Pick values from Record 
						if (cursor.moveToFirst()) 
						{
							do 
							{
								QUESTIONPAPER question = new QUESTIONPAPER();
								question.setqID(cursor.getString(COLUMN_INDEX_QID));
								question.setmID(cursor.getString(COLUMN_INDEX_MID));
								question.setquestion(cursor.getString(COLUMN_INDEX_QUESTION));
								question.setop1(cursor.getString(COLUMN_INDEX_OP1));
								question.setop2(cursor.getString(COLUMN_INDEX_OP2));
								question.setop3(cursor.getString(COLUMN_INDEX_OP2+1));
								question.setop4(cursor.getString(COLUMN_INDEX_OP2+2));
								question.setanswer(cursor.getString(COLUMN_INDEX_OP2+3));
							
								// Adding question to list
								questionList.add(question);
							} while (cursor.moveToNext());
						}
						cursor.close();
						
					} 
					catch (DbException e) 
					{
						e.printStackTrace();
					}
					// return question list
					return questionList;
				}
					
				/**
				 * The practicepaper counterpart of updateQuestionAns, with the same null-handle
				 * case when the database cannot be opened.
				 */
				public static void updatePracticeAns(String qID, String useranswer, String check)
				{
					SQLiteDatabase db =null;
					try 
					{
						db = DatabaseUtil.getDatabaseInstance();
					} 
					catch (DbException e1) 
					{
						e1.printStackTrace();
					}
					ContentValues updatedValues = new ContentValues();
					updatedValues.put("qID", qID);
					updatedValues.put("useranswer", useranswer);
					updatedValues.put("chk", check);
					 
					String where="qID = ?";
					db.update("practicepaper",updatedValues, where,new String[]{qID});
				}
				
			
				/**
				 * Looks up practicepaper by qID and fills only qID and useranswer, as
				 * GET_QuestionPaperData does for questionpaper.
				 */
				public List<QUESTIONPAPER> GET_PracticepaperData(String qID)
				{
					List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();
					try 
					{
						// Get the Record 
						SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
						//--- Perform this query
						String COLUMN_NAMES[]={"qID","useranswer"};
						int  COLUMN_INDEX_QID =0; int  COLUMN_INDEX_USERANSWER=1;
						Cursor cursor=db.query("practicepaper", COLUMN_NAMES,"qID=?", new String[]{String.valueOf(qID)}, null, null, null, null);
						 //--- Pick values from Record 
						if (cursor.moveToFirst()) 
						{
							do 
							{
								QUESTIONPAPER	question = new QUESTIONPAPER();
								question.setqID(cursor.getString(COLUMN_INDEX_QID));
								question.setuseranswer(cursor.getString(COLUMN_INDEX_USERANSWER));
								// Adding question to list
								questionList.add(question);
							} while (cursor.moveToNext());
						}
						cursor.close();
						
					} 
					catch (DbException e) 
					{
						e.printStackTrace();
					}
					// return question list
					return questionList;
				}
				
				/**
				 * Filters practicepaper on chk and fills only check and mID.
				 */
				public List<QUESTIONPAPER> GET_practicepaperChk(String chk)
				{
					List<QUESTIONPAPER> questionList = new ArrayList<QUESTIONPAPER>();
					try 
					{
						// Get the Record 
						SQLiteDatabase db = DatabaseUtil.getDatabaseInstance();
						
						//--- Perform this query
						String COLUMN_NAMES[]={"chk","mID"};
						int  COLUMN_INDEX_CHK =0; int  COLUMN_INDEX_MID=1;
						Cursor cursor=db.query("practicepaper", COLUMN_NAMES, "chk=?",new String[]{String.valueOf(chk)}, null, null, null, null);
						
						 //--- Pick values from Record 
						if (cursor.moveToFirst()) 
						{
							do 
							{
								QUESTIONPAPER	question = new QUESTIONPAPER();
								question.setcheck(cursor.getString(COLUMN_INDEX_CHK));
								question.setmID(cursor.getString(COLUMN_INDEX_MID));
								// Adding question to list
								questionList.add(question);
							} while (cursor.moveToNext());
						}
						cursor.close();
						
					} 
					catch (DbException e) 
					{
						e.printStackTrace();
					}
					// return question list
					return questionList;
				}
				
				/**
				 * Empties practicepaper. Like DELETE_questionpaper, it prints errors and releases
				 * db and stmt through closeResource in finally.
				 */
				public static void DELETE_practicepaper() 
				{
					SQLiteStatement stmt =null;
					SQLiteDatabase db =null;
					try 
					{
						db = DatabaseUtil.getDatabaseInstance();
						stmt = db.compileStatement(DELETE_practicepaper);
				        stmt.execute();
					}
					catch(Exception e) 
					{
						e.printStackTrace();
					}
					finally 
					{
						DatabaseUtil.closeResource(db, stmt, null);
					}
				}

}
