/*
 * Stand-in for borland.jbcl.dataset.ColumnAware, written from its callers in 002_borland
 * (borland.dbswing): a component bound to one column of a data set.
 */
package borland.jbcl.dataset;

public interface ColumnAware extends DataSetAware {
}
