/*
 * Records a teacher's name, title, subject list and teaching load for the allocation code. The
 * one-argument constructor starts an empty subject list and a zero load. The three-argument
 * constructor chains to it and then replaces the list with the caller's vector, keeping it by
 * reference.
 */
package ZalvoDex;

import java.io.Serializable;
import java.util.Vector;

/* a class to represent a teacher
*/


public class Teacher implements Serializable{
	static final long serialVersionUID=-3445471003970006576L;
	String name;
	String title;
	Vector subjects;
	int load;

	public Teacher(String nameis, String titleis, Vector subjectsis) {
		this(nameis);
		title=titleis;
		subjects=subjectsis;
	}

	public Teacher(String nameis) {
		name=nameis;
		load=0;
		subjects=new Vector();

	}

	/**
	 * Duplicates are found with String.equals, so "Maths" and "maths" are both kept.
	 */
	public void addSubject(String sname){
		if(!subjects.contains(sname))subjects.addElement(sname);
	}

	public void setTitle(String titleis) {
		title=titleis;
	}

	public void setSubjects(Vector subjectsis){
		subjects=subjectsis;
	}

	public void setLoad(int loadis){
		load=loadis;
	}

	public int getLoad(){
		return load;
	}

	public String getName(){
		return name;
	}

	public String getTitle(){
		return title;
	}

	public Vector getSubjects(){
		return subjects;
	}

	/**
	 * Names match case-insensitively after trimming; like Room.equals, this takes a Teacher rather
	 * than an Object, so it overloads Object.equals.
	 */
	public boolean equals(Teacher t){
		boolean eq=false;
		String tt=t.getName().trim().toLowerCase();
		if(name.trim().toLowerCase().equals(tt))eq=true;

		return eq;
		}



	}
