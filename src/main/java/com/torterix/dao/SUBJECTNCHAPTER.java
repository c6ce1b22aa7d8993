package com.torterix.dao;

/**
 * Holds one subject row; until set, getSubjectId returns "subjectId" and getSubjectname returns
 * "subjectname".
 */
public class SUBJECTNCHAPTER
{
	
	private String KEY_subjectId = "subjectId";
	private String KEY_subjectname = "subjectname";
	
	public SUBJECTNCHAPTER()
	{
		
	}

	/**
	 * Sets both fields; the no-argument constructor keeps those defaults.
	 */
	public SUBJECTNCHAPTER(String subjectId,String subjectname)
	{
		this.KEY_subjectId=subjectId;
		this.KEY_subjectname=subjectname;

	}
	
	//-------------------- subjectId -----------------------------------------------------------
		//---- setSubjectId ----
		public void setSubjectId(String subjectId)
		{
			this.KEY_subjectId=subjectId;
		}
		
		//---- getSubjectId ----
		public String getSubjectId()
		{
			return this.KEY_subjectId;
		}
		
	//-------------------- subjectname -----------------------------------------------------------
		//---- setSubjectname ----
		public void setSubjectname(String subjectname)
		{
			this.KEY_subjectname=subjectname;
		}
		
		//---- getSubjectname ----
		public String getSubjectname()
		{
			return this.KEY_subjectname;
		}
}
