/*
 * Stand-in for borland.jbcl.dataset.DataSetAware, written from its callers in 002_borland
 * (borland.dbswing): anything that has a data set; the record actions act on it.
 */
package borland.jbcl.dataset;

public interface DataSetAware {
  DataSet getDataSet();
}
