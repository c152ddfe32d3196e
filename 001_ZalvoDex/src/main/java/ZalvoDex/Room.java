/*
 * Holds one room's name, type, two subject lists, load and allocated flag so allocation code can
 * read and update them; the setters store values without any checks. The two constructors chain,
 * so the full constructor first creates empty vectors and then replaces them with the given ones.
 */
package ZalvoDex;

import java.io.Serializable;
import java.util.Vector;

/* a class to store properties of a room and to
*  hold them so as to make them accessible to allocation methods
*/

public class Room implements Serializable{

	static final long serialVersionUID=8064581671450027105L;
	String name;
	String type;
	Vector reqforsub, okforsub;
	int load;
	/**
	 * This default is always overwritten by the constructor with the caller's string, even when
	 * that string is null.
	 */
	String homeroomto="x:x:x:x:x";
	boolean allocated =false;

	public Room(String nameis, String typeis,String homeroomto){
		name=nameis;
		type=typeis;
		this.homeroomto=homeroomto;
		reqforsub=new Vector();
		okforsub=new Vector();
		load=0;
	}

	/**
	 * Stores the given vectors by reference, so later changes made by the caller show through
	 * getReqSub and getOkSub.
	 */
	public Room(String n,String t,Vector r,Vector o,String h){
		this(n,t,h);
		reqforsub=r;
		okforsub=o;
	}

	public void setAllocated(boolean allocated){
		this.allocated=allocated;
	}

	public boolean isAllocated(){
		return allocated;
	}

	public String getName(){
		return name;
	}

	public String getType(){
		return type;
	}

	public Vector getReqSub(){
		return reqforsub;
	}

	public Vector getOkSub(){
		return okforsub;
	}

	public void setLoad(int l){
		load=l;
	}

	public int getLoad(){
		return load;
	}

	public String getHomeRoom(){
		return homeroomto;
	}

	/**
	 * Names match case-insensitively after trimming, so " Lab1" equals "lab1". The parameter is
	 * Room, not Object, so this overloads Object.equals, and Vector.contains does not call it. A
	 * null argument or a null name throws NullPointerException.
	 */
	public boolean equals(Room r){
		String rr=r.getName().trim().toLowerCase();
		if(name.trim().toLowerCase().equals(rr))return true;else return false;
	}
}
