/*
 * Stand-in for borland.jbcl.control.TabsetControl, written from its callers (Zframe's two tab
 * strips and LessonStats): a row of clickable tabs. It starts with no tab selected. addTab and
 * setLabels never send events (setLabels also clears the selection). A click on another tab, or
 * setSelectedIndex with a new index, selects it and then tells the selection and subfocus
 * listeners on the calling thread; a click also sends an ActionEvent. When the tabs do not fit,
 * two arrow buttons at the right end scroll them.
 */
package borland.jbcl.control;

import borland.jbcl.model.VectorSelectionEvent;
import borland.jbcl.model.VectorSelectionListener;
import borland.jbcl.model.VectorSubfocusEvent;
import borland.jbcl.model.VectorSubfocusListener;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.SystemColor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TabsetControl extends Component {

  private static final int PAD = 8;
  private static final int ARROW = 16;
  private static final int NONE = -1;
  private static final int LEFT = -2;
  private static final int RIGHT = -3;

  private final List<String> labels = new ArrayList<String>();
  private final List<VectorSelectionListener> selectionListeners =
      new ArrayList<VectorSelectionListener>();
  private final List<VectorSubfocusListener> subfocusListeners =
      new ArrayList<VectorSubfocusListener>();
  private ActionListener actionListener;
  private int selected = NONE;
  private int first;
  private int rollover = NONE;
  private boolean showRollover;

  public TabsetControl() {
    enableEvents(AWTEvent.MOUSE_EVENT_MASK | AWTEvent.MOUSE_MOTION_EVENT_MASK);
  }

  public void addTab(String label) {
    labels.add(label);
    invalidate();
    repaint();
  }

  /** Replaces all tabs; no tab is selected afterwards. */
  public void setLabels(String[] newLabels) {
    labels.clear();
    labels.addAll(Arrays.asList(newLabels));
    selected = NONE;
    first = 0;
    rollover = NONE;
    invalidate();
    repaint();
  }

  /** The label of the selected tab, or null. */
  public String getSelectedTab() {
    return selected == NONE ? null : labels.get(selected);
  }

  /** Selects tab index; the listeners hear of it only if the selection changes. */
  public void setSelectedIndex(int index) {
    if (index >= 0 && index < labels.size() && index != selected)
      select(index);
  }

  public void setShowRollover(boolean showRollover) {
    this.showRollover = showRollover;
    rollover = NONE;
    repaint();
  }

  public void addSelectionListener(VectorSelectionListener l) {
    selectionListeners.add(l);
  }

  public void addSubfocusListener(VectorSubfocusListener l) {
    subfocusListeners.add(l);
  }

  public void addActionListener(ActionListener l) {
    actionListener = AWTEventMulticaster.add(actionListener, l);
  }

  /** The size set by setPreferredSize, otherwise all tabs side by side. */
  public Dimension getPreferredSize() {
    if (isPreferredSizeSet())
      return super.getPreferredSize();
    FontMetrics fm = getFontMetrics(font());
    int width = 0;
    for (int i = 0; i < labels.size(); i++)
      width += tabWidth(fm, i);
    return new Dimension(width, fm.getHeight() + 8);
  }

  public void paint(Graphics g) {
    int w = getWidth();
    int h = getHeight();
    Color bg = getBackground() != null ? getBackground() : SystemColor.control;
    Color fg = getForeground() != null ? getForeground() : Color.black;
    Color shade = new Color(bg.getRed() * 7 / 8, bg.getGreen() * 7 / 8, bg.getBlue() * 7 / 8);
    g.setColor(bg);
    g.fillRect(0, 0, w, h);
    g.setFont(font());
    FontMetrics fm = g.getFontMetrics();
    Graphics t = g.create(0, 0, tabsWidth(fm), h);
    t.setColor(bg.brighter());
    t.drawLine(0, h - 1, w, h - 1);
    for (int i = first, x = 0; i < labels.size() && x < w; x += tabWidth(fm, i++)) {
      int tw = tabWidth(fm, i);
      int top = i == selected ? 0 : 2;
      t.setColor(i == selected ? bg : shade);
      t.fillRect(x + 1, top + 1, tw - 2, h - top - 2);
      t.setColor(bg.brighter());
      t.drawLine(x, top + 2, x, h - 1);
      t.drawLine(x + 2, top, x + tw - 3, top);
      t.drawLine(x + 1, top + 1, x + 1, top + 1);
      t.setColor(bg.darker());
      t.drawLine(x + tw - 1, top + 2, x + tw - 1, h - 2);
      t.drawLine(x + tw - 2, top + 1, x + tw - 2, top + 1);
      if (i == selected) {
        t.setColor(bg);
        t.drawLine(x + 1, h - 1, x + tw - 2, h - 1);
      }
      t.setColor(showRollover && i == rollover && i != selected ? Color.blue : fg);
      t.drawString(labels.get(i), x + PAD, top + (h - top - fm.getHeight()) / 2 + fm.getAscent());
    }
    t.dispose();
    if (overflows(fm)) {
      arrow(g, w - 2 * ARROW, first > 0, true);
      arrow(g, w - ARROW, !lastShown(fm), false);
    }
  }

  protected void processMouseEvent(MouseEvent e) {
    if (e.getID() == MouseEvent.MOUSE_PRESSED) {
      FontMetrics fm = getFontMetrics(font());
      int tab = tabAt(fm, e.getX());
      if (tab == LEFT && first > 0)
        first--;
      else if (tab == RIGHT && !lastShown(fm))
        first++;
      else if (tab >= 0) {
        if (tab != selected)
          select(tab);
        if (actionListener != null)
          actionListener.actionPerformed(
              new ActionEvent(this, ActionEvent.ACTION_PERFORMED, labels.get(tab)));
      }
      repaint();
    }
    else if (e.getID() == MouseEvent.MOUSE_EXITED && rollover != NONE) {
      rollover = NONE;
      repaint();
    }
    super.processMouseEvent(e);
  }

  protected void processMouseMotionEvent(MouseEvent e) {
    if (showRollover && e.getID() == MouseEvent.MOUSE_MOVED) {
      int tab = Math.max(NONE, tabAt(getFontMetrics(font()), e.getX()));
      if (tab != rollover) {
        rollover = tab;
        repaint();
      }
    }
    super.processMouseMotionEvent(e);
  }

  /** Makes index the selected tab, scrolls it into view and tells the listeners. */
  private void select(int index) {
    selected = index;
    FontMetrics fm = getFontMetrics(font());
    if (index < first)
      first = index;
    while (getWidth() > 0 && first < index && end(fm, index) > tabsWidth(fm))
      first++;
    repaint();
    VectorSelectionEvent selection = new VectorSelectionEvent(this);
    for (VectorSelectionListener l : new ArrayList<VectorSelectionListener>(selectionListeners))
      l.selectionChanged(selection);
    VectorSubfocusEvent subfocus = new VectorSubfocusEvent(this);
    for (VectorSubfocusListener l : new ArrayList<VectorSubfocusListener>(subfocusListeners))
      l.subfocusChanged(subfocus);
  }

  private Font font() {
    return getFont() != null ? getFont() : new Font(Font.DIALOG, Font.PLAIN, 12);
  }

  private int tabWidth(FontMetrics fm, int i) {
    return fm.stringWidth(labels.get(i)) + 2 * PAD;
  }

  /** Right edge of tab i, as drawn with the current scroll position. */
  private int end(FontMetrics fm, int i) {
    int x = 0;
    for (int j = first; j <= i; j++)
      x += tabWidth(fm, j);
    return x;
  }

  private boolean overflows(FontMetrics fm) {
    int saved = first;
    first = 0;
    boolean over = !labels.isEmpty() && end(fm, labels.size() - 1) > getWidth();
    first = saved;
    return over;
  }

  /** The width left for tabs once the arrow buttons, if needed, are placed. */
  private int tabsWidth(FontMetrics fm) {
    return Math.max(0, overflows(fm) ? getWidth() - 2 * ARROW : getWidth());
  }

  private boolean lastShown(FontMetrics fm) {
    return labels.isEmpty() || end(fm, labels.size() - 1) <= tabsWidth(fm);
  }

  /** The tab under x, LEFT or RIGHT for the arrow buttons, or NONE. */
  private int tabAt(FontMetrics fm, int x) {
    int limit = tabsWidth(fm);
    if (x >= limit)
      return overflows(fm) ? (x < limit + ARROW ? LEFT : RIGHT) : NONE;
    for (int i = first, left = 0; i < labels.size(); left += tabWidth(fm, i++))
      if (x < left + tabWidth(fm, i))
        return i;
    return NONE;
  }

  private void arrow(Graphics g, int x, boolean enabled, boolean left) {
    int h = getHeight();
    Color bg = getBackground() != null ? getBackground() : SystemColor.control;
    g.setColor(bg);
    g.fill3DRect(x, 0, ARROW, h, true);
    g.setColor(enabled ? Color.black : Color.gray);
    int cy = h / 2;
    int tip = left ? x + 5 : x + ARROW - 5;
    int base = left ? x + ARROW - 6 : x + 6;
    g.fillPolygon(new int[] {tip, base, base}, new int[] {cy, cy - 4, cy + 4}, 3);
  }
}
