/*
 * Stand-in for the outside class jclass.table3.EditableVectorDataSource, written from its callers in
 * ZalvoDex (DatSource, TTable, Zframe, EditFrame2-6, Fit, LessonStats, ListTable): a
 * VectorDataSource whose cells a Table may write when the user edits them.
 */
package jclass.table3;

public class EditableVectorDataSource extends VectorDataSource {

  public EditableVectorDataSource() {
  }
}
