/*
 * Holds one timetable lesson: a subject taught by a teacher to a group, optionally in a room, plus
 * the table cells it occupies. Placement is tracked twice, as Position entries in pos and as the
 * isTabled counter, and nothing here links the two, so callers keep them in step. Its
 * non-transient fields are saved with it when serialized.
 */
package ZalvoDex;

import java.io.Serializable;
import java.util.Vector;

public class Lesson implements Serializable{
  static final long serialVersionUID=1444845848412770661L;
	private String subject;
	private Teacher teach;
	private Group grp;
	private Room room;
        private int isTabled;
        private Vector pos;
        private int[] type = new int[3];
        private Vector exclPeriods = new Vector();
        private int noOfLsPerWk;
        private Vector blockedGroups = new Vector();

	public Lesson(String subject, Teacher teacher, Group group, Room room) {
    // Delegates to the three-argument constructor so pos and isTabled are initialised the same
    // way, then adds the room; with the other constructor room stays null.
    this( subject, teacher, group);
    this.room=room;
  }

	public Lesson(String subject, Teacher teach, Group grp) {
		this.subject = subject;
		this.teach = teach;
		this.grp = grp;
                // Starts with space for five positions and grows by two at a time.
                pos = new Vector(5,2);
                isTabled=0;
	}
        //Position is a class containing
        //table coordinates
        public void setPosition(Position p){
          pos.addElement(p);
        }

        public void clearPosition(){
          pos.removeAllElements();
        }

        /**
         * Removes only the first stored position with the same row and column, comparing
         * coordinates rather than identity; nothing happens if none matches.
         */
        public void clearPosition(Position p){
          if(!pos.isEmpty()){
            for(int k=0;k<pos.size();k++){
              Position m =(Position)pos.elementAt(k);
              if(m.getRow()==p.getRow() && m.getColumn()==p.getColumn()){
                pos.removeElementAt(k);
                break;
              }
            }
          }
        }
        public void setBlockedGroups(Vector blockG){
          // Stores the caller's Vector itself, so later changes the caller makes to it show up
          // here.
          blockedGroups=blockG;
        }

        public Vector getBlockedGroups(){
          return blockedGroups;
        }

        public void setType(int [] i){
          type=i;
        }

        public void setExclPeriods(Vector v){
          exclPeriods=v;
        }

        public void setNoOfLsPerWk(int n){
          noOfLsPerWk=n;
        }

        public Vector getExclPeriods(){
          return exclPeriods;
        }
        public int getNoOfLsPerWk(){
          return noOfLsPerWk;
        }

        public int[] getType(){
          return type;
        }

        public int getIsTabled(){
          return isTabled;
        }

        public Vector getPosition(){
          return pos;
        }

	public Teacher getTeacher() {
		return teach;
	}

	public void setTeacher(Teacher teach) {
		this.teach = teach;
	}

	public Group getGroup() {
		return grp;
	}

	public void setGroup(Group grp) {
		this.grp = grp;
	}

	public String getSubject() {
		return subject;
	}

	public void setSubject(String subject) {
		this.subject = subject;
	}

	public Room getRoom() {
		return room;
	}

	public void setRoom(Room room) {
		this.room = room;
	}

        public void setTabled(){
          // Each placement adds one; setUntabled(n) takes off n and setUntabled() resets to zero.
          isTabled++;
        }
        public void setUntabled(){
          isTabled=0;
        }
        public void setUntabled(int n){
          isTabled-=n;
        }

	public boolean isEqual (Lesson ls){
		boolean isTheSame= false;
		// Compares subject, teacher and group with equals; room and placements are ignored.
		if (ls.getSubject().equals(subject)&& ls.getTeacher().equals(teach) && ls.getGroup().equals(grp))
				 isTheSame=true;
		return isTheSame;
	}

        public boolean duplicate(Lesson ls){
          boolean duplicate=false;
          // For a group whose type is not "optional", a clash means the same group. For an
          // optional group the teacher is checked, and the room only if the teachers differ or the
          // teacher is "No Teacher". For example, two optional-group lessons with different
          // teachers but the same real room count as duplicates.
          if(!grp.getType().equals("optional")){
            if(grp.equals(ls.getGroup())){
              duplicate=true;
            }
          }
          else if(teach.equals(ls.getTeacher()) &&
             !teach.getName().equals("No Teacher")){
            duplicate=true;
          }
          else if(room.equals(ls.getRoom()) &&
             !room.getName().equals("No Room")){
            duplicate=true;
          }
          return duplicate;
        }
}
