/*
 * Application-wide holder shared by the screens: the word list and the word-to-description map,
 * set from elsewhere, and the list of answered quiz questions. The setters store the given
 * references, so the word list and map stay null until set, while quiz_data starts empty.
 */
package com.tech.aviationtutor;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;

public class MyApp extends Application {
	HashMap<String,String> wordDescription=null;
	ArrayList<String> Word=null;
	ArrayList<QuizData> quiz_data=new ArrayList<QuizData>();
	
	public void setHashMap(HashMap<String,String> obj)
	{
		wordDescription=obj;
	}
	public void setArrayList(ArrayList<String> obj)
	{
		Word=obj;
	}
	public HashMap<String,String> getHashMap()
	{
		return wordDescription;
	}
	public ArrayList<String> getArrayList()
	{
		return Word;
	}
	public void addQuizdata(QuizData data)
	{
		quiz_data.add(data);
	}
	public void ClearQuizData()
	{
		quiz_data.clear();
	}
	public QuizData GetQuizData(int index)
	{
		return quiz_data.get(index);
	}
	
	public int GetQuizDataSize()
	{
		return quiz_data.size();
	}
}
