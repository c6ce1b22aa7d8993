/*
 * Holds a subject's id and name as strings. GET_subject fills both from the subject table, and the
 * id is the value GET_questionAll matches against a question's mID.
 */
package com.torterix.dao;

public class SUBJECTNCHAPTER
{
	
	/**
	 * As in QUESTIONPAPER, each field holds its own name as text until it is set.
	 */
	private String subjectId = "subjectId";
	private String subjectname = "subjectname";
	
	public SUBJECTNCHAPTER()
	{
		
	}

	public SUBJECTNCHAPTER(String subjectId,String subjectname)
	{
		this.subjectId=subjectId;
		this.subjectname=subjectname;

	}
	
	//-------------------- subjectId -----------------------------------------------------------
		//---- setSubjectId ----
		public void setSubjectId(String subjectId)
		{
			this.subjectId=subjectId;
		}
		
		//---- getSubjectId ----
		public String getSubjectId()
		{
			return this.subjectId;
		}
		
	//-------------------- subjectname -----------------------------------------------------------
		//---- setSubjectname ----
		public void setSubjectname(String subjectname)
		{
			this.subjectname=subjectname;
		}
		
		//---- getSubjectname ----
		public String getSubjectname()
		{
			return this.subjectname;
		}
}
