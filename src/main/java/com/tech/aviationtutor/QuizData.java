/*
 * One quiz question: its text, five answer texts, and the correct and chosen answer indexes, both
 * 0-based.
 */
package com.tech.aviationtutor;

public class QuizData {

	public String sQuestion=null;
	public String sAns[]=null;
	public int correct_idx=0;
	public int user_selected_idx=0;

}
