package ZalvoDex;

import java.io.Serializable;
import java.util.Vector;

/**
 * A Period holds the lessons placed in one time slot and the positions it occupies. Lessons are
 * only ever appended, so every lookup below scans in insertion order and returns the first match.
 */
public class Period implements Serializable{
  /**
   * Saved objects record this id, so changing it makes previously serialized periods fail to load.
   */
  static final long serialVersionUID=3298506538638859863L;
  private Vector lesArray;
  private Vector position;
  private String type="double";

  public Period() {
    this.lesArray=new Vector(15,3);
    this.position=new Vector(5,2);
  }

  public void setPosition(Position aPosition){

    this.position.addElement(aPosition);
    // Only lessons already in the period get the new position. Lessons added later are not updated
    // by this call.
    if(!lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        ((Lesson)lesArray.elementAt(i)).setPosition(aPosition);
      }
    }
  }

  public void setType(String theType){
    this.type=theType;
  }
  public String getType(){
    return this.type;
  }
  public Vector getPosition(){
    return this.position;
  }

  /**
   * Group names are compared ignoring case, so "10a" and "10A" count as the same group.
   */
  public boolean peerTabled(Lesson lesson){
    boolean tabled=false;
    if(!lesArray.isEmpty()){
      for(int i=0;i<lesArray.size();i++){
        if(((Lesson)lesArray.elementAt(i)).getGroup().getName().toLowerCase().equals(lesson.getGroup().getName().toLowerCase()))
          return true;
      }
    }
    return tabled;
  }

  /**
   * Appends the lesson and returns true only when no clash is found. Unlike setLesson, this does
   * not mark the lesson tabled and does not check the period type or the subject limit.
   */
  public boolean addLesson(Lesson lesson){
    boolean lessAdded=false;
    /**
     * Adds the lesson only if it does not clash with any lesson already in the period.
     * Two optional lessons clash if their group name prefixes differ and they share a
     * blocked group, or if the prefixes match but the bracketed parts differ.
     */
    int flag=0;
    // Optional group names must contain "(" and ")", because the prefix and the bracketed part are
    // cut at them. Without "(", substring throws.
    if(lesson.getGroup().getType().equals("optional")){
      String lessName="";
      String pertName="";
      Vector blckedGroups=lesson.getBlockedGroups();
      if(!this.lesArray.isEmpty()){
        for(int i=0;i<this.lesArray.size();i++){
          Lesson existLes=(Lesson)this.lesArray.elementAt(i);
          // Two optional lessons are compared only by name and blocked groups, never by room or
          // teacher.
          if(existLes.getGroup().getType().equals("optional")){
            lessName=existLes.getGroup().getName();
            pertName=lesson.getGroup().getName();

            // Example: "Maths(A)" has prefix "Maths" and bracketed part "A". Against "Maths(B)"
            // the prefixes match and "A" differs from "B", so they clash. Against "Art(A)" the
            // prefixes differ, so they clash only if their blocked-group lists share a name.
            int lopeningB=lessName.indexOf("(");
            int lclosingB=lessName.indexOf(")");
            int popeningB=pertName.indexOf("(");
            int pclosingB=pertName.indexOf(")");
            //different name prefixes: clash only if a blocked group is shared
            if(!lesson.getGroup().getName().substring(0,popeningB).equals(existLes.getGroup().getName().substring(0,lopeningB))){
              Vector exblckedGroups=existLes.getBlockedGroups();
              // break leaves only this inner loop. The outer loop continues, but flag stays 1, so
              // the lesson is still refused.
              for(int j=0;j<exblckedGroups.size();j++){
                String xblVal=(String)exblckedGroups.elementAt(j);
                if(blckedGroups.contains(xblVal)){
                  flag=1;
                  break;
                }
              }
            }
            //same prefix but different bracketed part: clash
            else if(!lesson.getGroup().getName().substring(popeningB+1,pclosingB).equals(existLes.getGroup().getName().substring(lopeningB+1,lclosingB))){
              flag=1;
              break;
            }

          }//we only do this if the second lesson is a standard one
          else{
            // A standard lesson already here clashes if the new optional lesson blocks its group
            // name, or if the two share a room or a teacher.
            String blValue=existLes.getGroup().getName();
            if(blckedGroups.contains(blValue)){
              flag=1;
              break;
            }
            if(lesson.getRoom().equals(existLes.getRoom())||lesson.getTeacher().equals(existLes.getTeacher())){
              flag=1;
              break;
            }
          }
        }
      }
    }
    else{
      if(!this.lesArray.isEmpty()){
        for(int i=0;i<this.lesArray.size();i++){
          Lesson existLes=(Lesson)this.lesArray.elementAt(i);
          //if the second object is an optional group, do some fancy tests!
          if(existLes.getGroup().getType().equals("optional")){
            String nuLessonGroup=existLes.getGroup().getName();
            String pertGroup=lesson.getGroup().getName();
            // This is a substring test, not equality. A standard group "10A" clashes with any
            // optional group whose name contains "10A", such as "Maths(10A)".
            if(nuLessonGroup.indexOf(pertGroup)>=0){
              flag=1;
              break;
            }
            Vector tome=existLes.getBlockedGroups();
            String pGroup=lesson.getGroup().getName();
            if(tome.contains(pGroup)){
              flag=1;
              break;
            }

          }
          else if(lesson.getRoom().equals(existLes.getRoom())||lesson.getGroup().equals(existLes.getGroup())||lesson.getTeacher().equals(existLes.getTeacher())){
            flag=1;
            break;
          }
        }
      }
    }
    // flag is only ever set on a clash and never reset, so one clash anywhere refuses the lesson.
    if(flag==0){
      this.lesArray.addElement(lesson);
      lessAdded=true;
    }
    return lessAdded;
  }
/**
 * This method is meant to be used with optionals periods primarily.
 * It finds any duplicates whose group name is in the parents field
 * of the input lesson and then removes them from the Period
 * @param lesson Lesson
 * @return Vector
 */
  public Vector remOptionalDups(Lesson lesson){
    Vector removed=new Vector();
    int iLevel=lesson.getGroup().getLevel();
    Vector myParents=lesson.getGroup().getParents();
    // Each entry of the vector returned by getParents is lower-cased in place, so it can match the
    // lower-cased names below.
    if(myParents!=null&&!myParents.isEmpty()){
      for(int i=0;i<myParents.size();i++){
        String pt=(String)myParents.elementAt(i);
        myParents.setElementAt(pt.toLowerCase(),i);
      }
      for(int i=0;i<this.lesArray.size();i++){
        Lesson existLes=(Lesson)this.lesArray.elementAt(i);
        String pName=existLes.getGroup().getName().toLowerCase();
        // With parents: a lesson whose group is a parent is removed and returned. A same-level
        // lesson that is not a parent is returned but stays in the period.
        if(myParents.contains(pName)){
          removed.addElement(existLes);
          this.lesArray.removeElementAt(i);
          // Step back so the element that shifted into slot i is not skipped.
          i--;
        }
        else if(existLes.getGroup().getLevel()==iLevel)
          removed.addElement(existLes);
      }
    }
    else {
      // Without parents, every lesson of the same year level is removed and returned.
      for(int i=0;i<this.lesArray.size();i++){
        Lesson existLes=(Lesson)this.lesArray.elementAt(i);
        if(existLes.getGroup().getLevel()==iLevel){
          removed.addElement(existLes);
          this.lesArray.removeElementAt(i);
          i--;
        }
      }
    }
    return removed;
  }

  /**
   * Places the lesson only if it is not yet tabled, its type equals this period's type ("double"
   * unless set), the subject limit is not reached, and no duplicate is present. On success the
   * lesson is marked tabled, so a repeat call refuses it.
   */
  public boolean setLesson(Lesson lesson,int moduleLength){
    boolean lessAdded=false;
    if(lesson.getIsTabled()==0){
      if(this.getType().equals(lesson.getType())){
        if(!isSubDup(lesson,moduleLength)){
          if(this.isDuplicate(lesson)<0){
            this.lesArray.addElement(lesson);
            lessAdded=true;
            lesson.setTabled();
          }
        }
      }
    }
    return lessAdded;
  }

  /**
   * Skips the tabled, type and subject-limit checks; only a duplicate stops placement.
   */
  public boolean setLesson(Lesson lesson){
    boolean lessAdded=false;
    if(this.isDuplicate(lesson)<0){
      this.lesArray.addElement(lesson);
      lessAdded=true;
      lesson.setTabled();
    }
    return lessAdded;
  }

  /**
   * This method determines if the input lesson has the same teacher as one of the ones already in the period
   * It assumes that if no teacher has been assigned then any number would be OK
   * @param lesson Lesson
   * @return boolean
   */
  boolean tClash(Lesson lesson){
    boolean duplicate=false;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        Lesson existLes=(Lesson)this.lesArray.elementAt(i);
        if(existLes.getTeacher().equals(lesson.getTeacher())){
          // The text must match exactly, the same text as the No_Teacher entry in Res. Any other
          // spelling counts as a real teacher and clashes.
          if(!existLes.getTeacher().getName().equals("No Teacher")){
            duplicate=true;
            break;
          }
        }
      }
    }
    return duplicate;
  }
  /**
   * This method determines if the period already holds at least moduleLength lessons
   * of the same year level and subject as the input lesson
   * @param lesson Lesson
   * @return boolean
   */
  boolean isSubDup(Lesson lesson,int moduleLength){
    boolean duplicate=false;
    // A moduleLength of 0, or an empty period, switches the limit off.
    if(!this.lesArray.isEmpty()&&moduleLength!=0){
      int occurence=0;
      for(int i=0;i<this.lesArray.size();i++){
        Lesson existLes=(Lesson)this.lesArray.elementAt(i);
        if(existLes.getGroup().getLevel()==lesson.getGroup().getLevel()){
          if(existLes.getSubject().equals(lesson.getSubject()))
            occurence=occurence+1;
        }
      }
      // Example: with moduleLength 2, two level-10 Maths lessons already here refuse a third,
      // while one is not enough to refuse it.
      if(occurence>=moduleLength){
        duplicate=true;
      }
    }
    return duplicate;
  }
/**
 * returns the size of the Period
 * @return int
 */
  public int getSize(){
    return this.lesArray.size();
  }
/**
 * returns the vector containing the lesson for this period 
 * @return Vector
 */
  public Vector getLessons(){
    // This is the live vector, so changes made through it alter this period directly.
    return this.lesArray;
  }

/**
 * returns a vector containing all lessons belonging to this group
 * @param group Group
 * @return Vector
 */
  public Vector getElectives(Group group){
    Vector basket=new Vector();
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        Lesson lesson=(Lesson)this.lesArray.elementAt(i);
        if(lesson.getGroup().equals(group))
          basket.addElement(lesson);
      }
    }
    return basket;
  }
/**
 * returns a vector of all optional lessons which take the input as the subject
 * @param subName String
 * @return Vector
 */
  public Vector getElectives(String subName){
    Vector basket=new Vector();
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        Lesson lesson=(Lesson)this.lesArray.elementAt(i);
        if(lesson.getGroup().getType().equals("optional")&&lesson.getSubject().equals(subName))
          basket.addElement(lesson);
      }
    }
    return basket;
  }

  public boolean contains(Teacher teacher){
    boolean witness=false;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<lesArray.size();i++){
       if(((Lesson)lesArray.elementAt(i)).getTeacher().equals(teacher)){
         witness=true;
         break;
       }
      }
    }
    return witness;
  }
/**
 * returns the lesson belonging to the given group in this Period, or an optional
 * lesson of the same year level that blocks the group's name
 *
 * @param theGroup Group
 * @return Lesson
 */
  public Lesson getLessByGroupName(Group theGroup){
    Lesson match=null;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        Lesson lesson=(Lesson)this.lesArray.elementAt(i);
        // Whichever comes first in the list wins: a lesson of the group itself, or an optional
        // lesson of the same level that blocks the group's name. Returns null if neither exists.
        if(lesson.getGroup().equals(theGroup))
          return lesson;
        else if(lesson.getGroup().getType().equals("optional")){
          int lsLevel=lesson.getGroup().getLevel();
          int tLevel=theGroup.getLevel();
          if(lsLevel==tLevel){
            Vector blGroups=lesson.getBlockedGroups();
            for(int j=0;j<blGroups.size();j++){
              String blg=(String)blGroups.elementAt(j);
              if(theGroup.getName().equals(blg)){
                match=lesson;
              }
            }
            if(match!=null)
              return match;
          }
        }
      }
    }
    return match;
  }
/**
 * returns the lesson in the period that has the same teacher as the "teach" argument
 *
 * @param teach Teacher
 * @return Lesson
 */
  public Lesson getLessByTeachName(Teacher teach){
    Lesson match=null;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        Lesson lesson=(Lesson)this.lesArray.elementAt(i);
        if(lesson.getTeacher().equals(teach))
          return lesson;
      }
    }
    return match;
  }

/**
  * returns the first lesson in the period with the given subject
  * @param subject String
  * @return Lesson
  */
public Lesson getLessBySubName(String subject){
    Lesson match=null;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        Lesson lesson=(Lesson)this.lesArray.elementAt(i);
        if(lesson.getSubject().equals(subject))
          return lesson;
      }
    }
    return match;
  }
  public Lesson getLessByRoomName(Room theRoom){
    Lesson match=null;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        Lesson lesson=(Lesson)this.lesArray.elementAt(i);
        if(lesson.getRoom().equals(theRoom))
          return lesson;
      }
    }
    return match;
  }


  /**
   * Returns the index of the first lesson whose duplicate test accepts the argument, or -1. The
   * setLesson methods treat any negative value as "not present".
   */
  public int isDuplicate(Lesson lesson){
    int index=-1;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        if(((Lesson)this.lesArray.elementAt(i)).duplicate(lesson))
          return i;
      }
    }
    return index;
  }
  /**
    * @param lesson Lesson
    * @return Lesson
    */
  public Lesson getDuplicate(Lesson lesson){
    Lesson les=null;
    // Returns null when no duplicate exists.
    if(this.isDuplicate(lesson)>=0){
      try{
        les=(Lesson)this.lesArray.elementAt(isDuplicate(lesson));
      }
      catch(ArrayIndexOutOfBoundsException e){
      }
    }
    return les;
  }
  /**
   *   Differs from isDuplicate in that it uses isEqual to find a matching lesson
   * @param lesson Lesson
   * @return int
   */
  public int checkFullDuplicate(Lesson lesson){
    int index=-1;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        if(((Lesson)this.lesArray.elementAt(i)).isEqual(lesson))
          return i;
      }
    }
    return index;
  }


  /**
   * Removes only the first equal lesson. The lesson's tabled state is left unchanged.
   */
  public boolean removeLesson(Lesson lesson){
    boolean removed=false;
    if(!this.lesArray.isEmpty()){
      for(int i=0;i<this.lesArray.size();i++){
        if(lesson.isEqual(((Lesson)this.lesArray.elementAt(i))))
        {
          removed=true;
          this.lesArray.removeElementAt(i);
          break;
        }
      }
    }
    return removed;

  }
}
