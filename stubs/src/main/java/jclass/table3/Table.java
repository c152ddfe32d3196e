/*
 * Stand-in for the outside class jclass.table3.Table, written from its callers in ZalvoDex (TTable,
 * ListTable, Zframe, EditFrame2-6, Fit, LessonStats): a grid that shows a VectorDataSource with a
 * column-label row and a row-label column, painted by this class inside a JScrollPane.
 *
 * Addresses: a row or column >= 0 is one data row or column, -1 the labels, -997 all data rows or
 * columns, -998 all rows or columns with the labels; (-1,-1) stands for every label cell. Style
 * settings are kept as rules, the last rule covering a cell wins, and they apply to data sources
 * attached later. Sizes: 33001 fits the content, -999 (or no setting) lets the table choose.
 * Alignment is 3 * vertical + horizontal (0 top or left, 1 centre, 2 bottom or right). Border sides
 * are a mask: 1 left, 2 top, 4 bottom, 8 right. "\n" breaks lines in every cell and label.
 *
 * Clicks, Tab, Enter and the arrow keys move the current cell (never into non-traversable cells);
 * each move fires enterCellBegin then enterCellEnd for the new cell. An editable current cell shows
 * a text editor whose text goes into the data source on Enter, on leaving the cell, on focus loss
 * and on commitEdit. Mouse events over the grid reach the mouse listeners of the table itself.
 */
package jclass.table3;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.ScrollPaneConstants;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

public class Table extends JPanel {

  private static final int ALL = -998, CELLS = -997, UNSET = -999, FIT = 33001, PAD = 3;
  private static final int BACKGROUND = 0, FOREGROUND = 1, FONT = 2, ALIGNMENT = 3, EDITABLE = 4,
      TRAVERSABLE = 5, MULTILINE = 6, SIDES = 7, BORDER_TYPE = 8, WIDTH = 9, HEIGHT = 10;
  private static final Color LABEL_BACKGROUND = new Color(220, 220, 220);

  /** One setting: a value for an address (codes as above) or for an inclusive range. */
  private static final class Rule {
    final int kind, r0, c0, r1, c1;
    final boolean range;
    final Object value;

    Rule(int kind, int r0, int c0, int r1, int c1, boolean range, Object value) {
      this.kind = kind;
      this.r0 = r0;
      this.c0 = c0;
      this.r1 = r1;
      this.c1 = c1;
      this.range = range;
      this.value = value;
    }

    boolean covers(int r, int c) {
      if (range) {
        return r >= r0 && r <= r1 && c >= c0 && c <= c1;
      }
      if (r0 == -1 && c0 == -1 && (r == -1 || c == -1)) {
        return true;
      }
      return hit(r0, r) && hit(c0, c);
    }

    private static boolean hit(int code, int i) {
      return code == ALL || code == i || code == CELLS && i >= 0;
    }

    boolean sameAddress(Rule o) {
      return range == o.range && r0 == o.r0 && c0 == o.c0 && r1 == o.r1 && c1 == o.c1;
    }
  }

  private final List<Rule> rules = new ArrayList<>();
  private final List<JCCellRange> spans = new ArrayList<>();
  private final List<JCEnterCellAdapter> enterListeners = new ArrayList<>();
  final List<JCPrintAdapter> printListeners = new ArrayList<>();
  JCPrintTable printSetup;
  private VectorDataSource source;

  private final MouseAdapter mouse = new MouseAdapter() {
    @Override
    public void mousePressed(MouseEvent e) {
      if (e.getSource() instanceof Part p) {
        int[] rc = p.cellAt(e.getPoint());
        if (rc[0] >= 0 && rc[1] >= 0 && rc[0] < numRows() && rc[1] < numColumns()) {
          selection = selectionPolicy == 0 ? null : new int[] {rc[0], rc[1], rc[0], rc[1]};
          if (traversable(rc[0], rc[1])) {
            p.requestFocusInWindow();
            moveTo(rc[0], rc[1]);
          }
          if (e.isPopupTrigger() || SwingUtilities.isRightMouseButton(e)) {
            popup(p, e.getPoint(), rc[0], rc[1]);
          }
          repaint();
        }
      }
      forward(e);
    }

    @Override
    public void mouseDragged(MouseEvent e) {
      if (selection != null && e.getSource() instanceof Part p) {
        if (p == main) {
          main.scrollRectToVisible(new Rectangle(e.getX(), e.getY(), 1, 1));
        }
        int[] rc = p.cellAt(e.getPoint());
        if (rc[0] >= 0 && rc[1] >= 0) {
          selection[2] = rc[0];
          selection[3] = rc[1];
          repaint();
        }
      }
    }

    @Override
    public void mouseReleased(MouseEvent e) {
      forward(e);
      if (e.getSource() instanceof Part p && editor != null && editor.getParent() == p
          && editor.getBounds().contains(e.getPoint())) {
        // AWT drops this click, as the editor opened under the mouse after the press
        forward(new MouseEvent(p, MouseEvent.MOUSE_CLICKED, e.getWhen(), e.getModifiersEx(), e.getX(), e.getY(),
            e.getClickCount(), false, e.getButton()));
      }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
      forward(e);
    }

    @Override
    public void mouseEntered(MouseEvent e) {
      forward(e);
    }

    @Override
    public void mouseExited(MouseEvent e) {
      forward(e);
    }
  };

  private final KeyAdapter keys = new KeyAdapter() {
    @Override
    public void keyPressed(KeyEvent e) {
      int k = e.getKeyCode();
      JTextComponent t = e.getSource() instanceof JTextComponent ? editor : null;
      boolean area = t instanceof JTextArea, plain = t == null || t.getSelectionStart() == t.getSelectionEnd();
      if (k == KeyEvent.VK_ESCAPE && t != null) {
        t.setText(text(curRow, curCol));
      } else if (k == KeyEvent.VK_TAB) {
        move(0, e.isShiftDown() ? -1 : 1, true);
      } else if ((k == KeyEvent.VK_UP || k == KeyEvent.VK_DOWN) && !area) {
        move(k == KeyEvent.VK_UP ? -1 : 1, 0, false);
      } else if (k == KeyEvent.VK_ENTER && !area) {
        commitEdit(false);
        move(1, 0, false);
      } else if (k == KeyEvent.VK_LEFT && plain && (t == null || t.getCaretPosition() == 0)) {
        move(0, -1, false);
      } else if (k == KeyEvent.VK_RIGHT && plain
          && (t == null || t.getCaretPosition() == t.getDocument().getLength())) {
        move(0, 1, false);
      } else {
        return;
      }
      e.consume();
    }

    @Override
    public void keyTyped(KeyEvent e) {
      char ch = e.getKeyChar();
      if (e.getSource() instanceof Part && curRow >= 0 && ch >= ' ' && ch != 127 && !e.isControlDown()) {
        startEdit();
        if (editor != null) {
          editor.replaceSelection(String.valueOf(ch));
        }
      }
    }
  };

  private final Part main = new Part(false, false), head = new Part(true, false),
      side = new Part(false, true), corner = new Part(true, true);
  private final Part[] parts = {main, head, side, corner};
  private final JScrollPane scroller = new JScrollPane(main);
  private int[] xs = {0, 0}, ys = {0, 0};
  private boolean dirty = true, rowLabelDisplay = true, columnLabelDisplay = true;
  private int visibleRows = UNSET, visibleColumns = UNSET, frozenRows;
  private int cellBorderWidth = 1, frameBorderType = 1, frameBorderWidth = 1;
  private Color cellBorderColor = Color.gray, selectedBackground = new Color(184, 207, 229);
  private int selectionPolicy = 2, allowCellResize, editHeightPolicy;
  private boolean selectIncludeLabels, popupMenuEnabled = true, resizeEven;
  private int curRow = -1, curCol = -1;
  private int[] selection;
  private JTextComponent editor;

  public Table() {
    super(new BorderLayout());
    scroller.setColumnHeaderView(head);
    scroller.setRowHeaderView(side);
    scroller.setCorner(ScrollPaneConstants.UPPER_LEFT_CORNER, corner);
    add(scroller);
    setAutoScroll(3);
    frame();
    addPropertyChangeListener("font", e -> changed());
  }

  /** Shows this source and follows its changes; attaching the same source again refreshes. */
  public void setDataSource(VectorDataSource ds) {
    if (ds != source) {
      stopEdit(true);
      if (source != null) {
        source.tables.remove(this);
      }
      source = ds;
      if (ds != null) {
        ds.tables.add(this);
      }
      curRow = curCol = -1;
      selection = null;
    }
    sourceChanged();
  }

  public void addEnterCellListener(JCEnterCellAdapter l) {
    enterListeners.add(l);
  }

  public void addPrintListener(JCPrintAdapter l) {
    printListeners.add(l);
  }

  /**
   * Writes the active editor's text into the data source now (nothing when no cell is being edited);
   * stop also closes the editor. True when a stored value changed.
   */
  public boolean commitEdit(boolean stop) {
    JTextComponent t = editor;
    boolean changed = false;
    if (t != null && !t.getText().equals(text(curRow, curCol))) {
      source.put(curRow, curCol, t.getText().isEmpty() ? "" : t.getText());
      changed = true;
    }
    if (stop) {
      stopEdit(false);
    }
    return changed;
  }

  public Color getForeground(int r, int c) {
    return (Color) rule(FOREGROUND, r, c, Color.black);
  }

  public Color getBackground(int r, int c) {
    return (Color) rule(BACKGROUND, r, c, r == -1 || c == -1 ? LABEL_BACKGROUND : Color.white);
  }

  public Font getFont(int r, int c) {
    return (Font) rule(FONT, r, c, getFont());
  }

  /** Prints with the JCPrintTable last made for this table, or with a default one. */
  public void print() {
    commitEdit(false);
    (printSetup != null ? printSetup : new JCPrintTable(this)).print();
  }

  public void setBackground(int r, int c, Color color) {
    setRule(BACKGROUND, r, c, color);
  }

  public void setForeground(int r, int c, Color color) {
    setRule(FOREGROUND, r, c, color);
  }

  public void setFont(int r, int c, Font font) {
    setRule(FONT, r, c, font);
  }

  public void setAlignment(int r, int c, int alignment) {
    setRule(ALIGNMENT, r, c, alignment);
  }

  public void setPixelWidth(int col, int width) {
    setRule(WIDTH, ALL, col, width);
  }

  public void setPixelHeight(int row, int height) {
    setRule(HEIGHT, row, ALL, new int[] {height, 0});
  }

  /** Row height in text lines of the row's font. */
  public void setCharHeight(int row, int lines) {
    setRule(HEIGHT, row, ALL, new int[] {lines, 1});
  }

  /** Rows shown without scrolling (frozen rows included); -999 for all. */
  public void setVisibleRows(int n) {
    visibleRows = n;
    changed();
  }

  public void setVisibleColumns(int n) {
    visibleColumns = n;
    changed();
  }

  public void setRowLabelDisplay(boolean show) {
    rowLabelDisplay = show;
    changed();
  }

  public void setColumnLabelDisplay(boolean show) {
    columnLabelDisplay = show;
    changed();
  }

  public void setEditable(int r, int c, boolean editable) {
    setRule(EDITABLE, r, c, editable);
  }

  public void setTraversable(int r, int c, boolean traversable) {
    setRule(TRAVERSABLE, r, c, traversable);
  }

  public void setMultiline(int r, int c, boolean multiline) {
    setRule(MULTILINE, r, c, multiline);
  }

  public void setFrozenRows(int n) {
    stopEdit(true);
    frozenRows = Math.max(0, n);
    changed();
  }

  /** Replaces all spans by the JCCellRange items of the vector (null: no spans). */
  public void setSpans(Vector<?> ranges) {
    spans.clear();
    if (ranges != null) {
      for (Object o : ranges) {
        if (o instanceof JCCellRange s) {
          spans.add(s);
        }
      }
    }
    changed();
  }

  public void setCellBorderSides(int r, int c, int sides) {
    setRule(SIDES, r, c, sides);
  }

  public void setCellBorderSides(JCCellRange range, int sides) {
    addRule(new Rule(SIDES, range.r0, range.c0, range.r1, range.c1, true, sides));
  }

  /** Border style; 4 gives the cells a raised edge, other codes plain lines. */
  public void setCellBorderType(int r, int c, int type) {
    setRule(BORDER_TYPE, r, c, type);
  }

  public void setCellBorderWidth(int width) {
    cellBorderWidth = Math.max(0, width);
    changed();
  }

  public void setCellBorderColor(Color color) {
    cellBorderColor = color;
    repaint();
  }

  /** 0: no frame around the grid; otherwise a line frame. */
  public void setFrameBorderType(int type) {
    frameBorderType = type;
    frame();
  }

  public void setFrameBorderWidth(int width) {
    frameBorderWidth = width;
    frame();
  }

  /** 0: no selection; otherwise one area may be selected by dragging. */
  public void setSelectionPolicy(int policy) {
    selectionPolicy = policy;
    selection = null;
    repaint();
  }

  public void setSelectedBackground(Color color) {
    selectedBackground = color;
    repaint();
  }

  /** Kept only: a selection here never takes in labels. */
  public void setSelectIncludeLabels(boolean include) {
    selectIncludeLabels = include;
  }

  /** Enables the right-click menu (Copy, Paste, Clear) over the data cells. */
  public void setPopupMenuEnabled(boolean enabled) {
    popupMenuEnabled = enabled;
  }

  /** Kept only: columns keep their own widths. */
  public void setResizeEven(boolean even) {
    resizeEven = even;
  }

  /** Kept only: rows and columns are not resized with the mouse. */
  public void setAllowCellResize(int mode) {
    allowCellResize = mode;
  }

  /** Non-zero: dragging a selection past the edge scrolls the grid. */
  public void setAutoScroll(int mode) {
    main.setAutoscrolls(mode != 0);
  }

  /** Kept only: the editor always takes the height of its cell. */
  public void setEditHeightPolicy(int policy) {
    editHeightPolicy = policy;
  }

  public void setDoubleBuffer(boolean buffer) {
    for (Part p : parts) {
      p.setDoubleBuffered(buffer);
    }
  }

  /** The grid keeps its preferred size in layouts short of room (frames lay it out with GridBag). */
  @Override
  public Dimension getMinimumSize() {
    return isMinimumSizeSet() ? super.getMinimumSize() : getPreferredSize();
  }

  // ---- support for the data source and the printing classes

  int numRows() {
    return source == null ? 0 : source.getNumRows();
  }

  int numColumns() {
    return source == null ? 0 : source.getNumColumns();
  }

  /** Left edges: element c + 1 for column c (-1 = row labels), the last one the total width. */
  int[] columnEdges() {
    layoutGrid();
    return xs;
  }

  /** Top edges: element r + 1 for row r (-1 = column labels), the last one the total height. */
  int[] rowEdges() {
    layoutGrid();
    return ys;
  }

  void sourceChanged() {
    if (curRow >= numRows() || curCol >= numColumns()) {
      stopEdit(false);
      curRow = curCol = -1;
      selection = null;
    } else if (editor != null && !editor.getText().equals(text(curRow, curCol))) {
      editor.setText(text(curRow, curCol));
    }
    changed();
  }

  /** Paints rows r0..r1 and columns c0..c1 (-1 = labels) with cell (r0,c0) at the origin. */
  void paintCells(Graphics g, int r0, int r1, int c0, int c1, boolean printing) {
    layoutGrid();
    ((Graphics2D) g).setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
        RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
    int ox = xs[c0 + 1], oy = ys[r0 + 1];
    Rectangle clip = g.getClipBounds();
    if (clip == null) {
      clip = new Rectangle(0, 0, xs[c1 + 2] - ox, ys[r1 + 2] - oy);
    }
    int ra = Math.max(r0, index(ys, clip.y + oy)), rb = Math.min(r1, index(ys, clip.y + clip.height + oy));
    int ca = Math.max(c0, index(xs, clip.x + ox)), cb = Math.min(c1, index(xs, clip.x + clip.width + ox));
    for (int pass = 0; pass < 2; pass++) {
      Set<JCCellRange> done = new HashSet<>();
      for (int r = ra; r <= rb; r++) {
        for (int c = ca; c <= cb; c++) {
          JCCellRange s = span(r, c);
          if (s != null && !done.add(s)) {
            continue;
          }
          int ar = s == null ? r : s.r0, ac = s == null ? c : s.c0;
          int er = s == null ? r : Math.min(s.r1, numRows() - 1), ec = s == null ? c : Math.min(s.c1, numColumns() - 1);
          Rectangle b = new Rectangle(xs[ac + 1] - ox, ys[ar + 1] - oy, xs[ec + 2] - xs[ac + 1], ys[er + 2] - ys[ar + 1]);
          if (b.width > 0 && b.height > 0 && pass == 0) {
            paintCell(g, ar, ac, b, printing);
          } else if (b.width > 0 && b.height > 0) {
            paintBorder(g, ar, ac, b, printing);
          }
        }
      }
    }
  }

  // ---- settings

  private void setRule(int kind, int r, int c, Object value) {
    addRule(new Rule(kind, r, c, r, c, false, value));
  }

  private void addRule(Rule n) {
    boolean everything = !n.range && n.r0 == ALL && n.c0 == ALL;
    rules.removeIf(u -> u.kind == n.kind && (everything || u.sameAddress(n)));
    rules.add(n);
    changed();
  }

  private Object rule(int kind, int r, int c, Object fallback) {
    for (int i = rules.size() - 1; i >= 0; i--) {
      Rule u = rules.get(i);
      if (u.kind == kind && u.covers(r, c)) {
        return u.value;
      }
    }
    return fallback;
  }

  private boolean editable(int r, int c) {
    return r >= 0 && c >= 0 && source instanceof EditableVectorDataSource && (Boolean) rule(EDITABLE, r, c, true);
  }

  private boolean traversable(int r, int c) {
    return r >= 0 && c >= 0 && (Boolean) rule(TRAVERSABLE, r, c, true);
  }

  private JCCellRange span(int r, int c) {
    for (JCCellRange s : spans) {
      if (s.contains(r, c)) {
        return s;
      }
    }
    return null;
  }

  private String text(int r, int c) {
    Object o = source == null || r < 0 && c < 0 ? null
        : r < 0 ? source.columnLabel(c) : c < 0 ? source.rowLabel(r) : source.getTableDataItem(r, c);
    return o == null ? "" : o.toString();
  }

  private static String[] lines(String s) {
    String[] a = s.replace("\r", "").split("\n");
    return a.length == 0 ? new String[] {""} : a;
  }

  private void frame() {
    scroller.setBorder(frameBorderType == 0 || frameBorderWidth <= 0 ? BorderFactory.createEmptyBorder()
        : BorderFactory.createLineBorder(Color.darkGray, frameBorderWidth));
  }

  private void changed() {
    dirty = true;
    for (Part p : parts) {
      p.invalidate();
    }
    revalidate();
    repaint();
  }

  // ---- geometry

  private int frozen() {
    return Math.min(frozenRows, numRows());
  }

  private void layoutGrid() {
    if (!dirty) {
      return;
    }
    dirty = false;
    int nr = numRows(), nc = numColumns();
    int[] x = new int[nc + 2], y = new int[nr + 2];
    for (int c = -1; c < nc; c++) {
      x[c + 2] = x[c + 1] + columnWidth(c);
    }
    for (int r = -1; r < nr; r++) {
      y[r + 2] = y[r + 1] + rowHeight(r);
    }
    xs = x;
    ys = y;
  }

  private int columnWidth(int c) {
    if (c < 0 && !rowLabelDisplay) {
      return 0;
    }
    int w = (Integer) rule(WIDTH, 0, c, UNSET);
    if (w >= 0 && w != FIT) {
      return w;
    }
    int fit = 0;
    for (int r = columnLabelDisplay ? -1 : 0; r < numRows(); r++) {
      JCCellRange s = span(r, c);
      if (s == null || s.c0 == s.c1 && s.r0 == r) {
        FontMetrics fm = getFontMetrics(getFont(r, c));
        for (String line : lines(text(r, c))) {
          fit = Math.max(fit, fm.stringWidth(line));
        }
      }
    }
    fit += 2 * PAD + cellBorderWidth;
    return w == FIT ? fit : Math.max(fit, c < 0 ? 20 : 40);
  }

  private int rowHeight(int r) {
    if (r < 0 && !columnLabelDisplay) {
      return 0;
    }
    int[] h = (int[]) rule(HEIGHT, r, 0, new int[] {UNSET, 0});
    int extra = 2 * PAD + cellBorderWidth, line = getFontMetrics(getFont(r, 0)).getHeight();
    if (h[0] >= 0 && h[0] != FIT) {
      return h[1] == 0 ? h[0] : h[0] * line + extra;
    }
    int fit = line;
    for (int c = rowLabelDisplay ? -1 : 0; c < numColumns(); c++) {
      JCCellRange s = span(r, c);
      if (s == null || s.r0 == s.r1 && s.c0 == c) {
        fit = Math.max(fit, lines(text(r, c)).length * getFontMetrics(getFont(r, c)).getHeight());
      }
    }
    return fit + extra;
  }

  /** The row or column (-1 = labels) whose band in the edges p holds v, clamped to the grid. */
  private static int index(int[] p, int v) {
    int i = 0;
    while (i < p.length - 2 && p[i + 1] <= v) {
      i++;
    }
    return i - 1;
  }

  private Part partOf(int r) {
    return r < frozen() ? head : main;
  }

  /** The bounds of cell (r,c), with its span, in the coordinates of part p. */
  private Rectangle cellBounds(Part p, int r, int c) {
    layoutGrid();
    JCCellRange s = span(r, c);
    int er = s == null ? r : Math.min(s.r1, numRows() - 1), ec = s == null ? c : Math.min(s.c1, numColumns() - 1);
    int x = xs[p.firstColumn() + 1], y = ys[p.firstRow() + 1];
    return new Rectangle(xs[c + 1] - x, ys[r + 1] - y, xs[ec + 2] - xs[c + 1], ys[er + 2] - ys[r + 1]);
  }

  // ---- painting

  private boolean selected(int r, int c) {
    int[] s = selection;
    return s != null && (s[0] != s[2] || s[1] != s[3])
        && r >= Math.min(s[0], s[2]) && r <= Math.max(s[0], s[2]) && c >= Math.min(s[1], s[3]) && c <= Math.max(s[1], s[3]);
  }

  private void paintCell(Graphics g, int r, int c, Rectangle b, boolean printing) {
    boolean label = r < 0 || c < 0;
    g.setColor(!printing && selected(r, c) ? selectedBackground : getBackground(r, c));
    g.fillRect(b.x, b.y, b.width, b.height);
    if (!printing && editor != null && r == curRow && c == curCol) {
      return;
    }
    Font f = getFont(r, c);
    FontMetrics fm = g.getFontMetrics(f);
    String[] lines = lines(text(r, c));
    int w = b.width - 2 * PAD - cellBorderWidth, h = b.height - cellBorderWidth;
    if (label && lines.length > 1 && lines.length * fm.getHeight() > h) {
      // a label taller than its row (a vertical day name) is drawn smaller to fit
      f = f.deriveFont(Math.max(6f, f.getSize2D() * h / (lines.length * fm.getHeight())));
      fm = g.getFontMetrics(f);
    }
    int high = lines.length * fm.getHeight(), pad = Math.max(0, Math.min(PAD, (h - high) / 2));
    Graphics t = g.create(b.x + PAD, b.y, Math.max(0, w), Math.max(0, h));
    t.setFont(f);
    t.setColor(getForeground(r, c));
    int align = (Integer) rule(ALIGNMENT, r, c, label ? 4 : 3);
    int y = pad + Math.max(0, align / 3 * (h - 2 * pad - high) / 2) + fm.getAscent();
    for (String line : lines) {
      t.drawString(line, Math.max(0, align % 3 * (w - fm.stringWidth(line)) / 2), y);
      y += fm.getHeight();
    }
    t.dispose();
  }

  private void paintBorder(Graphics g, int r, int c, Rectangle b, boolean printing) {
    int sides = (Integer) rule(SIDES, r, c, 15), w = cellBorderWidth;
    if ((Integer) rule(BORDER_TYPE, r, c, r < 0 || c < 0 ? 4 : 1) == 4) {
      g.setColor(Color.white);
      g.drawLine(b.x, b.y, b.x + b.width - 1 - w, b.y);
      g.drawLine(b.x, b.y, b.x, b.y + b.height - 1 - w);
    }
    g.setColor(cellBorderColor);
    if ((sides & 1) != 0) {
      g.fillRect(b.x - w, b.y - w, w, b.height + w);
    }
    if ((sides & 2) != 0) {
      g.fillRect(b.x - w, b.y - w, b.width + w, w);
    }
    if ((sides & 4) != 0) {
      g.fillRect(b.x, b.y + b.height - w, b.width, w);
    }
    if ((sides & 8) != 0) {
      g.fillRect(b.x + b.width - w, b.y, w, b.height);
    }
    if (!printing && editor == null && curRow >= 0 && r == curRow && c == curCol) {
      g.setColor(Color.black);
      g.drawRect(b.x, b.y, b.width - 1 - w, b.height - 1 - w);
      g.drawRect(b.x + 1, b.y + 1, b.width - 3 - w, b.height - 3 - w);
    }
  }

  // ---- current cell, editing and events

  private void forward(MouseEvent e) {
    processMouseEvent(SwingUtilities.convertMouseEvent((Component) e.getSource(), e, this));
  }

  private void move(int dr, int dc, boolean wrap) {
    int nr = numRows(), nc = numColumns(), r = curRow, c = curCol;
    while (r >= 0) {
      r += dr;
      c += dc;
      if (wrap && c >= nc) {
        c = 0;
        r++;
      } else if (wrap && c < 0) {
        c = nc - 1;
        r--;
      }
      if (r < 0 || r >= nr || c < 0 || c >= nc) {
        return;
      }
      JCCellRange s = span(r, c);
      int ar = s == null ? r : s.r0, ac = s == null ? c : s.c0;
      if ((ar != curRow || ac != curCol) && traversable(ar, ac)) {
        selection = null;
        moveTo(ar, ac);
        return;
      }
    }
  }

  private void moveTo(int r, int c) {
    if (r != curRow || c != curCol) {
      stopEdit(true);
      curRow = r;
      curCol = c;
      if (partOf(r) == main) {
        main.scrollRectToVisible(cellBounds(main, r, c));
      }
      JCEnterCellEvent e = new JCEnterCellEvent(c);
      for (JCEnterCellAdapter l : new ArrayList<>(enterListeners)) {
        l.enterCellBegin(e);
      }
      for (JCEnterCellAdapter l : new ArrayList<>(enterListeners)) {
        l.enterCellEnd(e);
      }
      repaint();
    }
    startEdit();
  }

  private void startEdit() {
    if (editor != null || curRow < 0 || !editable(curRow, curCol)) {
      return;
    }
    JTextComponent t = (Boolean) rule(MULTILINE, curRow, curCol, false) ? new JTextArea() : new JTextField();
    t.setText(text(curRow, curCol));
    t.setFont(getFont(curRow, curCol));
    t.setForeground(getForeground(curRow, curCol));
    t.setBorder(BorderFactory.createCompoundBorder(BorderFactory.createLineBorder(Color.black),
        BorderFactory.createEmptyBorder(0, PAD - 1, 0, PAD - 1)));
    t.setFocusTraversalKeysEnabled(false);
    t.addKeyListener(keys);
    t.addMouseListener(mouse);
    t.addFocusListener(new FocusAdapter() {
      @Override
      public void focusLost(FocusEvent e) {
        if (t == editor) {
          commitEdit(false);
        }
      }
    });
    Part p = partOf(curRow);
    editor = t;
    p.add(t);
    p.doLayout();
    t.requestFocusInWindow();
    p.repaint();
  }

  private void stopEdit(boolean save) {
    JTextComponent t = editor;
    if (t == null) {
      return;
    }
    if (save) {
      commitEdit(false);
    }
    editor = null;
    Container p = t.getParent();
    if (t.isFocusOwner()) {
      p.requestFocusInWindow();
    }
    p.remove(t);
    p.repaint();
  }

  /** The table's own right-click menu over cell (r,c). */
  private void popup(Part p, Point at, int r, int c) {
    if (!popupMenuEnabled) {
      return;
    }
    JPopupMenu menu = new JPopupMenu();
    menu.add("Copy").addActionListener(e -> Toolkit.getDefaultToolkit().getSystemClipboard()
        .setContents(new StringSelection(text(r, c)), null));
    menu.add("Paste").addActionListener(e -> {
      try {
        write(r, c, (String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
      } catch (Exception ex) {
        Toolkit.getDefaultToolkit().beep();
      }
    });
    menu.add("Clear").addActionListener(e -> write(r, c, ""));
    menu.getComponent(1).setEnabled(editable(r, c));
    menu.getComponent(2).setEnabled(editable(r, c));
    menu.show(p, at.x, at.y);
  }

  private void write(int r, int c, String value) {
    if (editable(r, c)) {
      source.put(r, c, value);
    }
  }

  /** One of the four areas of the grid: data, column labels (with frozen rows), row labels, corner. */
  private final class Part extends JComponent implements Scrollable {
    private final boolean top, left;

    Part(boolean top, boolean left) {
      this.top = top;
      this.left = left;
      setFocusTraversalKeysEnabled(false);
      addMouseListener(mouse);
      addMouseMotionListener(mouse);
      addKeyListener(keys);
    }

    int firstRow() {
      return top ? -1 : frozen();
    }

    int lastRow() {
      return top ? frozen() - 1 : numRows() - 1;
    }

    int firstColumn() {
      return left ? -1 : 0;
    }

    int lastColumn() {
      return left ? -1 : numColumns() - 1;
    }

    /** The cell under p, or the first cell of the span there. */
    int[] cellAt(Point p) {
      layoutGrid();
      int r = Math.max(firstRow(), Math.min(lastRow(), index(ys, p.y + ys[firstRow() + 1])));
      int c = Math.max(firstColumn(), Math.min(lastColumn(), index(xs, p.x + xs[firstColumn() + 1])));
      JCCellRange s = span(r, c);
      return s == null ? new int[] {r, c} : new int[] {s.r0, s.c0};
    }

    @Override
    public Dimension getPreferredSize() {
      layoutGrid();
      return new Dimension(xs[lastColumn() + 2] - xs[firstColumn() + 1], ys[lastRow() + 2] - ys[firstRow() + 1]);
    }

    @Override
    protected void paintComponent(Graphics g) {
      paintCells(g, firstRow(), lastRow(), firstColumn(), lastColumn(), false);
    }

    @Override
    public void doLayout() {
      if (editor != null && editor.getParent() == this) {
        Rectangle b = cellBounds(this, curRow, curCol);
        editor.setBounds(b.x, b.y, b.width - cellBorderWidth, b.height - cellBorderWidth);
      }
    }

    @Override
    public Dimension getPreferredScrollableViewportSize() {
      Dimension d = getPreferredSize();
      if (this != main) {
        return d;
      }
      if (visibleRows >= 0) {
        d.height = Math.max(0, ys[Math.min(visibleRows, numRows()) + 1] - ys[firstRow() + 1]);
      }
      if (visibleColumns >= 0) {
        d.width = xs[Math.min(visibleColumns, numColumns()) + 1] - xs[1];
      }
      return d;
    }

    @Override
    public int getScrollableUnitIncrement(Rectangle visible, int orientation, int direction) {
      return 20;
    }

    @Override
    public int getScrollableBlockIncrement(Rectangle visible, int orientation, int direction) {
      return orientation == SwingConstants.VERTICAL ? visible.height : visible.width;
    }

    @Override
    public boolean getScrollableTracksViewportWidth() {
      return false;
    }

    @Override
    public boolean getScrollableTracksViewportHeight() {
      return false;
    }
  }
}
