/*
 * Stand-in for borland.jbcl.util.Variant, written from its callers in 002_borland
 * (borland.dbswing): a typed value holder that compares by value and shows null as "".
 */
package borland.jbcl.util;

import java.util.Objects;

public class Variant {
  /** Type codes, as the callers' case comments name them; 0 and 1 are null. */
  public static final int UNASSIGNED_NULL = 0, ASSIGNED_NULL = 1, BYTE = 2, SHORT = 3, INT = 4,
      LONG = 5, FLOAT = 6, DOUBLE = 7, BOOLEAN = 11, STRING = 16;

  private int type;
  private Object value;

  private void set(int type, Object value) {
    this.type = value != null || type == UNASSIGNED_NULL ? type : ASSIGNED_NULL;
    this.value = value;
  }

  public int getType() { return type; }

  public void setBoolean(boolean b) { set(BOOLEAN, b); }
  public void setByte(byte b) { set(BYTE, b); }
  public void setShort(short s) { set(SHORT, s); }
  public void setInt(int i) { set(INT, i); }
  public void setLong(long l) { set(LONG, l); }
  public void setFloat(float f) { set(FLOAT, f); }
  public void setDouble(double d) { set(DOUBLE, d); }
  public void setString(String s) { set(STRING, s); }

  /** Copies the type and value of v. */
  public void setVariant(Variant v) { set(v.type, v.value); }

  public void setUnassignedNull() { set(UNASSIGNED_NULL, null); }
  public boolean isUnassignedNull() { return type == UNASSIGNED_NULL; }

  /** A boolean as it is, a number as nonzero, a string as "true"; null is false. */
  public boolean getAsBoolean() {
    if (value instanceof Number)
      return ((Number) value).doubleValue() != 0;
    return value instanceof Boolean ? (Boolean) value : "true".equals(value);
  }

  public Object clone() {
    Variant v = new Variant();
    v.setVariant(this);
    return v;
  }

  public boolean equals(Object o) {
    return o instanceof Variant && ((Variant) o).type == type
        && Objects.equals(((Variant) o).value, value);
  }

  public int hashCode() { return Objects.hash(type, value); }

  public String toString() { return value == null ? "" : value.toString(); }
}
