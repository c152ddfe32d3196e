/*
 * Renders each list entry by reusing one opaque label. The label's text comes from an optional
 * ItemFormatter when the value is a Variant, and from toString otherwise. Selected rows are drawn
 * in the system highlight colors.
 */
package borland.dbswing;

import borland.jbcl.model.ItemFormatter;
import borland.jbcl.util.Variant;

import java.awt.Component;
import java.awt.SystemColor;

public class dbListCellRenderer
    extends javax.swing.JLabel implements
    javax.swing.ListCellRenderer {

  public dbListCellRenderer() {
    super();
    // JLabel is not opaque by default, so without this the per-cell background set below would
    // never be painted.
    setOpaque(true);
  }

  public dbListCellRenderer(ItemFormatter formatter) {
    super();
    setOpaque(true);
    this.formatter = formatter;
  }

  public Component getListCellRendererComponent(javax.swing.JList list,
                                                Object value,
                                                int index,
                                                boolean isSelected,
                                                boolean cellHasFocus) {
    this.setText(getText(value));
    if (isSelected) {
      setBackground(SystemColor.textHighlight);
      setForeground(SystemColor.textHighlightText);
    }
    else {
      // The same label is reused for every cell, so its colors must be reset here or the highlight
      // from an earlier selected row would carry over.
      setBackground(null);
      setForeground(null);
    }
    return this;
  }

  public void setFormatter(ItemFormatter formatter) {
    this.formatter = formatter;
  }

  public ItemFormatter getFormatter() {
    return formatter;
  }

  /**
   * Null yields an empty string. The formatter applies only to Variant values, and a format
   * failure also yields an empty string rather than the raw text.
   */
  protected String getText(Object value) {
    if (value != null) {
      if (formatter != null && value instanceof Variant) {
        try {
          return formatter.format(value);
        }
        catch (borland.jbcl.util.InvalidFormatException e) {
          return "";
        }
      }
      return value.toString();
    }
    return "";
  }

  protected ItemFormatter formatter;
}
