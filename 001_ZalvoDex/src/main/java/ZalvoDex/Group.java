/*
 * Serializable record of one group: name, type, level and a subject list kept free of duplicates
 * by addSubject, plus members, parent group names and a parent subject set later. Only subjects is
 * created by the constructors; members and parentgroups stay null until their setters run, and the
 * getters return the stored vectors themselves.
 */
package ZalvoDex;

import java.io.Serializable;
import java.util.Vector;

// group helper class
public class Group implements Serializable
{
 /**
  * A fixed serialization id keeps saved Group objects readable after recompiling, as long as the
  * fields stay compatible.
  */
 static final long serialVersionUID = 8342802030197184858L;
 String name;
 String type;
 int level;
 Vector subjects;
 Vector members;
 Vector parentgroups; // contains parent group names
 String parentsubject;
 public Group(String n, String t, int l, Vector s)
 {
  this(n,t,l);
  subjects = s;
 }
 public Group(String n, String t, int l)
 {
  name = n;
  type = t;
  level = l;
  subjects = new Vector();
 }
 public void addSubject(String stz)
 {
  // Vector.contains compares with String.equals, so "Maths" and "maths" count as two subjects.
  if (subjects.contains(stz)) return;
  else subjects.addElement(stz);
 }
 public void setParentGroups(Vector gv)
 {
  parentgroups = gv;
 }
 public void setParentSubject(String stz)
 {
  parentsubject = stz;
 }
 public Vector getParents()
 {
  return parentgroups;
 }
 public String getParentSubject()
 {
  return parentsubject;
 }
 public void setMembers(Vector v)
 {
  members = v;
 }
 public String getName()
 {
   return name;
 }
 public String getType()
 {
   return type;
 }
 public int getLevel()
 {
  return level;
 }
 public Vector getSubjects()
 {
   return subjects;
 }
 public Vector getMembers()
 {
   return members;
 }
 /**
  * Groups match when their names agree after trimming and lower-casing and their levels are equal;
  * type plays no part, so " Year7 " and "year7" at level 1 match.
  */
 public boolean equals(Group obj)
 {
  String groupName = obj.getName().trim().toLowerCase();
  String groupType = obj.getType().trim().toLowerCase();
  String name = this.name.trim().toLowerCase();
  String type = this.type.trim().toLowerCase();
  if (name.equals(groupName) && this.level == obj.getLevel())
  {
   return true;
  }
  else
  {
   return false;
  }
 }
}
