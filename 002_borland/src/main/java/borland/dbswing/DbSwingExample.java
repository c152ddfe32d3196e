/*
 * Builds a DataSet in memory with a name, an active flag and a size column whose pick list comes
 * from a second DataSet of S, M and L. That one data set is then bound to the package's label,
 * check box, combo and navigation combo, to a JTable through dbTableModel and dbTableColumnModel,
 * and to a JList through dbListModel. Each toolbar button wraps one of eleven record actions, and
 * each action is given the label, and so ds.
 */
package borland.dbswing;

import borland.jbcl.control.AspectPickerExample;
import borland.jbcl.dataset.Column;
import borland.jbcl.dataset.DataSet;
import borland.jbcl.dataset.DataSetException;
import borland.jbcl.dataset.PickListDescriptor;
import borland.jbcl.util.Variant;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JToolBar;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;

/**
 * Example: a small data set built in code, shown and edited through every component of this
 * package, with the record actions on a toolbar.
 */
public class DbSwingExample {
  public static void main(String[] args) throws DataSetException {
    // The sizes set and its Size column give the values of the pick list on ds's Size column.
    DataSet sizes = new DataSet(new Column("Size", Variant.STRING));
    sizes.addRow("S");
    sizes.addRow("M");
    sizes.addRow("L");
    Column size = new Column("Size", Variant.STRING);
    size.setPickList(new PickListDescriptor(sizes, "Size"));
    DataSet ds = new DataSet(new Column("Name", Variant.STRING),
        new Column("Active", Variant.BOOLEAN), size);
    ds.addRow("Ann", Boolean.TRUE, "M");
    ds.addRow("Bob", Boolean.FALSE, "S");
    ds.addRow("Cy", Boolean.TRUE, "L");
    // ds is opened after its rows are added and before any component is bound to it.
    ds.open();

    JdbLabel label = new JdbLabel();
    label.setDataSet(ds);
    label.setColumnName("Name");
    JdbCheckBox check = new JdbCheckBox();
    check.setDataSet(ds);
    check.setColumnName("Active");
    JdbComboBox combo = new JdbComboBox();
    combo.setDataSet(ds);
    combo.setColumnName("Size");
    // Unlike the other components, the navigation combo takes its data set and column in its
    // constructor.
    JdbNavComboBox nav = new JdbNavComboBox(ds, "Name");

    JPanel form = new JPanel(new GridLayout(0, 2, 4, 4));
    form.add(new JLabel("JdbLabel (Name)"));
    form.add(label);
    form.add(new JLabel("JdbCheckBox"));
    form.add(check);
    form.add(new JLabel("JdbComboBox (Size)"));
    form.add(combo);
    form.add(new JLabel("JdbNavComboBox (Name)"));
    form.add(nav);

    JTable table = new JTable(new dbTableModel(ds, null), new dbTableColumnModel(ds));
    table.setPreferredScrollableViewportSize(new Dimension(240, 80));
    JList list = new JList(new dbListModel(ds, "Name", null));
    list.setCellRenderer(new dbListCellRenderer());

    JPanel views = new JPanel(new GridLayout(2, 2, 4, 4));
    views.add(form);
    // The fourth view comes from the jbcl control package's example, not from ds.
    views.add(AspectPickerExample.create("AspectPicker"));
    views.add(new JScrollPane(table));
    views.add(new JScrollPane(list));

    // The actions act on the data set of the component they are given.
    JToolBar bar = new JToolBar();
    Action[] actions = {new FirstAction(label), new PriorAction(label), new NextAction(label),
        new LastAction(label), new InsertAction(label), new DeleteAction(label),
        new PostAction(label), new CancelAction(label), new DittoAction(label),
        new RefreshAction(label), new SaveAction(label)};
    for (Action a : actions)
      bar.add(new JButton(a));

    JFrame frame = new JFrame("dbswing example");
    // EXIT_ON_CLOSE ends the JVM when this frame closes, and pack sizes it to its components
    // before it is shown.
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.getContentPane().add(bar, BorderLayout.NORTH);
    frame.getContentPane().add(views, BorderLayout.CENTER);
    frame.pack();
    frame.setVisible(true);
  }
}
