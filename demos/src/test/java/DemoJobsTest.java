/*
 * These tests build each demo window, find its JbcGridTable by walking the component tree, and
 * drive it the way a user would: mouse presses on the row-header handle table, header clicks,
 * button clicks, selection changes and cell editors. They then check values, row counts, open
 * treeviews, row heights and selection. Every UI step runs through get or ui, which run the code
 * on the event thread with invokeAndWait and then wait once more, so work posted with invokeLater
 * has run before the checks go on. Directory tests list a fresh temporary folder whose file sizes
 * are known. After each test every window is disposed.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.*;
import javax.swing.table.JTableHeader;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import jbc.beans.JbcDateTimeChooser;
import jbc.beans.JbcDoubleSpinButton;
import jbc.beans.JbcSpinButton;
import jbc.beans.JbcStringSpinButton;
import jbc.grid.JbcGridTable;

/**
 * The twelve demo programs, built as their main builds them and driven as a user drives them:
 * treeview handles pressed in the row header, buttons clicked, header clicked, rows selected,
 * cells edited, the slider moved. Runs under Xvfb.
 */
public class DemoJobsTest {
  /**
   * The rule gives each test a new empty folder and deletes it after that test.
   */
  @Rule public TemporaryFolder tmp = new TemporaryFolder();

  @After public void disposeWindows() throws Throwable {
    // Window.getWindows also returns hidden windows, such as a launcher window hidden by its own
    // button. Disposing them stops one test's windows from lingering into the next test.
    ui(() -> { for (Window w : Window.getWindows()) w.dispose(); });
  }

  // ------------------------------------------------------------------ 1 to 6: the simple grids

  @Test public void simpleGridVector_modelComesAfterFiveSeconds_rowsNestFreshGrids_readOnly() throws Throwable {
    // The clock starts before the window is built, so the elapsed time covers the whole delay. The
    // 4500 ms bound leaves some slack below five seconds.
    long start = System.currentTimeMillis();
    SimpleGridVector f = get(() -> show(new SimpleGridVector()));
    JbcGridTable t = get(() -> grid(f.getContentPane()));
    boolean[] onEventThread = {false};
    // The flag stays false if no model is ever set, so the later check fails in that case too.
    ui(() -> t.addPropertyChangeListener("model", e -> onEventThread[0] = SwingUtilities.isEventDispatchThread()));
    assertEquals(0, (int) get(t::getRowCount));
    // Without hurry the delayed model arrives on its own schedule, which is what the timing check
    // below measures.
    waitForRows(t, false);
    assertTrue(System.currentTimeMillis() - start >= 4500);
    assertTrue(onEventThread[0]);
    JbcGridTable inner = get(() -> {
      assertEquals(2, t.getColumnCount());
      assertEquals("Text 0/A", t.getValueAt(0, 0));
      assertEquals("Text 4/B", t.getValueAt(4, 1));
      // editCellAt returning false shows the cell is read-only.
      assertFalse(t.editCellAt(1, 0));
      assertEquals("+", handle(t, 1));
      press(t, 1);
      assertTrue(t.isExpandedTreeview(1));
      // Five data rows plus one treeview row give 6. Data row 2 moves down to table row 3, below
      // row 1 and its treeview at row 2.
      assertEquals(6, t.getRowCount());
      assertEquals("Text 2/A", t.getValueAt(3, 0));
      // The nested grid is handed out of the event thread so waitForRows can poll it from the test
      // thread. invokeAndWait throws an Error when it is called on the event thread.
      return nested(t, 1);
    });
    assertNotSame(t, inner);
    waitForRows(inner, true); // its own DelayedModelSetter, cut short by an interrupt
    ui(() -> {
      assertEquals("Text 3/B", inner.getValueAt(3, 1));
      press(inner, 3);
      assertTrue(inner.isExpandedTreeview(3));
      assertNotNull(nested(inner, 3)); // and one level deeper again
      assertEquals(6, inner.getRowCount());
    });
  }

  @Test public void simpleGridHuge_rowOpensThreeRowGrid_rowsBelowKeepText_rowGetsSelected() throws Throwable {
    SimpleGridHuge f = get(() -> show(new SimpleGridHuge()));
    JbcGridTable t = get(() -> grid(f.getContentPane()));
    ui(() -> {
      assertEquals(100000, t.getRowCount());
      assertEquals("Text 99999 of 100000", t.getValueAt(99999, 0));
      t.setRowSelectionInterval(7, 7);
      press(t, 2);
    });
    // A separate ui call lets anything the press posted run before these checks.
    ui(() -> {
      assertTrue(t.isExpandedTreeview(2));
      assertEquals(100001, t.getRowCount());
      // Pressing the handle of row 2 moves the selection there from row 7.
      assertEquals(2, t.getSelectedRow());
      // Table row 4 now shows data row 3, because the treeview row sits at table row 3.
      assertEquals("Text 3 of 100000", t.getValueAt(4, 1));
      assertEquals("Text 99999 of 100000", t.getValueAt(100000, 0));
      JbcGridTable inner = nested(t, 2);
      assertEquals(3, inner.getRowCount());
      assertEquals("Text 2 of 3", inner.getValueAt(2, 0));
      // The selection is moved away first, so the check after the collapse shows that pressing the
      // handle selects row 2 again.
      t.setRowSelectionInterval(9, 9);
      assertEquals("-", handle(t, 2));
      press(t, 2);
    });
    ui(() -> {
      assertFalse(t.isExpandedTreeview(2));
      assertEquals(100000, t.getRowCount());
      assertEquals(2, t.getSelectedRow());
    });
  }

  @Test public void simpleGridHugeSort_buttonAndHeaderMirror_treeviewAndSelectionFollowTheirRows() throws Throwable {
    SimpleGridHugeSort f = get(() -> show(new SimpleGridHugeSort()));
    ui(() -> {
      JbcGridTable t = grid(f.getContentPane());
      press(t, 2);
      t.setRowSelectionInterval(5, 5); // data row 4, under the open treeview
      // Reversing puts data row 2 at table row 99999 - 2 = 99997. Its open treeview and the
      // selected data row 4 move with it.
      f.sortButton.doClick();
      assertEquals("Text 99999 of 100000", t.getValueAt(0, 0));
      assertTrue(t.isExpandedTreeview(99997));
      assertEquals("Text 2 of 100000", t.getValueAt(99997, 0));
      assertEquals("Text 2 of 3", nested(t, 99997).getValueAt(0, 0));
      assertEquals(1, t.getSelectedRowCount());
      assertEquals("Text 4 of 100000", t.getValueAt(t.getSelectedRow(), 0));
      // Clicking column 0's header undoes the button's sort. The treeview returns to row 2, and
      // data row 4 sits at table row 5 below it.
      clickHeader(t, 0);
      assertEquals("Text 0 of 100000", t.getValueAt(0, 0));
      assertTrue(t.isExpandedTreeview(2));
      // Exactly one treeview is open, so the two sorts did not leave a copy behind.
      assertEquals(1, t.getExpandedTreeviewRowCount());
      assertEquals(5, t.getSelectedRow());
      assertEquals("Text 4 of 100000", t.getValueAt(5, 1));
    });
  }

  @Test public void simpleGridHugeSortHeader_clickOnColumn0Sorts_andSwapsTheArrowIcon() throws Throwable {
    SimpleGridHugeSortHeader f = get(() -> show(new SimpleGridHugeSortHeader()));
    ui(() -> {
      JbcGridTable t = grid(f.getContentPane());
      SimpleGridHugeSortHeader.TableHeaderRenderer r =
          (SimpleGridHugeSortHeader.TableHeaderRenderer) t.getTableHeader().getDefaultRenderer();
      assertTrue(r.up.getIconWidth() > 0 && r.down.getIconWidth() > 0);
      // Before any sort, column 0 shows the down arrow.
      assertSame(r.down, headerIcon(t, 0));
      press(t, 1);
      clickHeader(t, 1); // another column: no sort
      assertEquals("Text 0 of 100000", t.getValueAt(0, 0));
      clickHeader(t, 0);
      assertEquals("Text 99999 of 100000", t.getValueAt(0, 0));
      // After the reverse sort, data row 1 is at table row 99999 - 1 = 99998.
      assertTrue(t.isExpandedTreeview(99998));
      assertEquals("Text 1 of 100000", t.getValueAt(99998, 0));
      assertSame(r.up, headerIcon(t, 0));
      // Only column 0 gets an arrow icon.
      assertNull(headerIcon(t, 1));
    });
  }

  @Test public void simpleGridVectorSort_reversesRows_reopensTreeviewAndSelectionOnTheirRows() throws Throwable {
    SimpleGridVectorSort f = get(() -> show(new SimpleGridVectorSort()));
    ui(() -> {
      JbcGridTable t = grid(f.getContentPane());
      press(t, 1);
      t.setRowSelectionInterval(3, 3); // "Text 2"
      f.sortButton.doClick();
      // "Text 1/A" appears twice: the treeview row under data row 1 reads as its data row. The
      // treeview stays at table row 4, right after its data row at table row 3.
      assertEquals(texts(4, 3, 2, 1, 1, 0), column(t, 0));
      assertTrue(t.isExpandedTreeview(3));
      assertEquals("-", handle(t, 3));
      assertEquals(2, t.getSelectedRow());
      f.sortButton.doClick();
      assertEquals(texts(0, 1, 1, 2, 3, 4), column(t, 0));
      assertTrue(t.isExpandedTreeview(1));
      // A second click restores ascending order. "Text 2" is again at row 3, behind the reopened
      // treeview at row 2.
      assertEquals(3, t.getSelectedRow());
    });
  }

  @Test public void simpleAddRemove_addsAfterTreeview_removesWithTreeview_refusesTreeviewRowOrNoSelection() throws Throwable {
    SimpleAddRemove f = get(() -> show(new SimpleAddRemove()));
    ui(() -> {
      JbcGridTable t = grid(f.getContentPane());
      press(t, 1);
      t.setRowSelectionInterval(1, 1);
      f.addButton.doClick();
      // One added row gives 5 data rows + 1 new row + 1 treeview row = 7.
      assertEquals(7, t.getRowCount());
      assertTrue(t.isExpandedTreeview(1));
      // The new row lands at table row 3, after the selected data row 1 and its treeview at row 2.
      assertTrue(((String) t.getValueAt(3, 0)).startsWith("New "));
      assertEquals("Text 2/A", t.getValueAt(4, 0));
      List<Object> before = column(t, 0);
      t.setRowSelectionInterval(2, 2); // the treeview row
      f.removeButton.doClick();
      t.clearSelection();
      f.addButton.doClick();
      f.removeButton.doClick();
      // An unchanged column shows that neither the remove on the treeview row nor the add and
      // remove without a selection changed any rows.
      assertEquals(before, column(t, 0));
      t.setRowSelectionInterval(1, 1);
      f.removeButton.doClick();
      assertEquals(0, t.getExpandedTreeviewRowCount());
      assertNull(treeview(t, 1));
      // Removing data row 1 also removes its treeview row, so the count goes from 7 to 5.
      assertEquals(5, t.getRowCount());
      assertEquals("Text 0/A", t.getValueAt(0, 0));
      assertTrue(((String) t.getValueAt(1, 0)).startsWith("New "));
      assertEquals("Text 2/A", t.getValueAt(2, 0));
    });
  }

  // ------------------------------------------------------------------ 7 to 9: directory listings

  @Test public void simpleSystemDirectory1_listsNameSizeTypeDate_directoryRowOpensItsListing() throws Throwable {
    File dir = folder();
    ui(() -> {
      SimpleSystemDirectory1 f = new SimpleSystemDirectory1();
      JbcGridTable t = grid(f.getContentPane());
      // The model is set before show, so the listing of the test folder is the first one
      // displayed.
      t.setModel(new SimpleSystemDirectory1.SimpleSystemDirectory1Model(f, dir));
      show(f);
      // The folder holds four entries: a.txt, z.txt, sub and big.bin.
      assertEquals(4, t.getRowCount());
      int a = rowOf(t, "a.txt"), s = rowOf(t, "sub");
      String date = new Date(new File(dir, "a.txt").lastModified()).toString();
      // The date column is compared with Date.toString of the file's lastModified time.
      assertEquals(Arrays.asList("a.txt", 5L, "File", date), row(t, a));
      assertEquals(Arrays.asList("sub", 0L, "Directory"), row(t, s).subList(0, 3));
      // 3L << 30 is 3221225472, which is larger than Integer.MAX_VALUE. The size must come back as
      // a Long to hold it.
      assertEquals(3L << 30, t.getValueAt(rowOf(t, "big.bin"), 1));
      // A file row has an empty handle, and pressing it opens nothing.
      assertEquals("", handle(t, a));
      press(t, a);
      assertEquals(0, t.getExpandedTreeviewRowCount());
      assertEquals("+", handle(t, s));
      press(t, s);
      // The four entries plus the treeview row of "sub" give 5 rows.
      assertEquals(5, t.getRowCount());
      assertEquals(Arrays.asList("inner.txt", 3L, "File"), row(nested(t, s), 0).subList(0, 3));
    });
  }

  @Test public void simpleSystemDirectory2_directorySizeIsEntryCount_listingOpensAndRowsBelowKeepNames() throws Throwable {
    File dir = folder();
    ui(() -> {
      SimpleSystemDirectory2 f = new SimpleSystemDirectory2();
      JbcGridTable t = grid(f.getContentPane());
      t.setModel(new SimpleSystemDirectory2.SimpleSystemDirectory2Model(f, t, f.new FileNode(dir)));
      show(f);
      int s = rowOf(t, "sub");
      // In this listing a directory's size is its number of entries; "sub" holds one file.
      assertEquals(Arrays.asList("sub", 1L, "Directory"), row(t, s).subList(0, 3));
      assertEquals(Arrays.asList("z.txt", 7L, "File"), row(t, rowOf(t, "z.txt")).subList(0, 3));
      assertEquals(3L << 30, t.getValueAt(rowOf(t, "big.bin"), 1));
      List<Object> names = column(t, 0);
      press(t, s);
      names.add(s + 1, "sub"); // a treeview row reads as its data row
      assertEquals(names, column(t, 0));
      JbcGridTable inner = nested(t, s);
      assertEquals(Arrays.asList("inner.txt", 3L, "File"), row(inner, 0).subList(0, 3));
      // The nested listing's file row has no handle either.
      assertEquals("", handle(inner, 0));
    });
  }

  @Test public void simpleSystemDirectory3_selectingInOneNestedTableClearsTheOther() throws Throwable {
    File dir = folder();
    // The frame is built on the event thread, and its model is set later within the ui block.
    SimpleSystemDirectory3 f = get(() -> new SimpleSystemDirectory3());
    ui(() -> {
      JbcGridTable t = grid(f.getContentPane());
      t.setModel(new SimpleSystemDirectory3.SimpleSystemDirectory3Model(f, dir));
      show(f);
      assertEquals(3L << 30, t.getValueAt(rowOf(t, "big.bin"), 1));
      press(t, rowOf(t, "sub"));
      JbcGridTable inner = nested(t, rowOf(t, "sub"));
      assertEquals("inner.txt", inner.getValueAt(0, 0));
      int a = rowOf(t, "a.txt");
      t.setRowSelectionInterval(a, a);
      inner.setRowSelectionInterval(0, 0);
      // Selecting in the nested table clears the outer table's selection.
      assertEquals(-1, t.getSelectedRow());
      assertEquals(0, inner.getSelectedRow());
      // The frame's selectedGridTable names the table that took the most recent selection.
      assertSame(inner, f.selectedGridTable);
      t.setRowSelectionInterval(a, a);
      // Selecting in the outer table clears the nested one in turn.
      assertEquals(-1, inner.getSelectedRow());
      assertEquals(a, t.getSelectedRow());
    });
  }

  // ------------------------------------------------------------------ 10 to 12: the designed demos

  @Test public void gridRenderer_agreeOpensGrid_renderersAlternateRows_spinnerMovesBar_row0OpensLabel() throws Throwable {
    GridRenderer w = get(() -> show(new GridRenderer()));
    ui(() -> {
      assertTrue(w.isShowing());
      // The launcher window's button hides the launcher and shows the grid frame.
      w.get_JButton().doClick();
      assertFalse(w.isVisible());
      assertTrue(w.get_JFrame().isShowing());
      JbcGridTable t = grid(w.get_JFrame().getContentPane());
      assertEquals(10, t.getRowCount());
      assertEquals(8, t.getColumnCount());
      assertTrue(((JCheckBox) cell(t, 0, 0)).isSelected());
      assertFalse(((JCheckBox) cell(t, 1, 0)).isSelected());
      // Rendered text is compared with the same patterns formatted here, so the check holds in any
      // default locale.
      assertEquals(new DecimalFormat("\u00A4#,##0.00").format(t.getValueAt(0, 1)), text(cell(t, 0, 1)));
      assertEquals(new DecimalFormat("#,##0.00").format(t.getValueAt(0, 2)), text(cell(t, 0, 2)));
      // Column 4 renders in scientific notation, digits followed by E and an exponent.
      assertTrue(text(cell(t, 0, 4)).matches("[0-9.,]+E[0-9]+"));
      assertNotNull(((JLabel) cell(t, 0, 7)).getIcon());
      for (int c : new int[] {0, 2, 7}) {
        // Odd rows get the tinted background and even rows keep the table's. Columns 0, 2 and 7
        // cover the check box, number and icon renderers.
        assertEquals(new Color(232, 232, 255), cell(t, 1, c).getBackground());
        assertEquals(t.getBackground(), cell(t, 2, c).getBackground());
      }
      assertTrue(edit(t, 0, 3) instanceof JbcDoubleSpinButton);
      stop(t);
      // Adding 1 modulo 100 always gives a different value within 0 to 99; for example, 99 gives
      // 0.
      int v = ((Integer) t.getValueAt(2, 5) + 1) % 100;
      ((JbcSpinButton) edit(t, 2, 5)).setValue(v);
      // Column 6 already follows the spinner while the editor is still open, before stop.
      assertEquals(v, t.getValueAt(2, 6));
      assertEquals(v, ((JProgressBar) cell(t, 2, 6)).getValue());
      stop(t);
      assertEquals(v, t.getValueAt(2, 5));
      assertNull(edit(t, 2, 6)); // the bar moves only through the spinner
      // Row 1 has no handle, so only row 0 opens a treeview here.
      assertEquals("", handle(t, 1));
      press(t, 0);
      assertEquals("Simple-Component", ((JLabel) treeview(t, 0)).getText());
    });
  }

  @Test public void gridTreeView_bothModes_editorsPerColumn_nestedTreeviews_headerSelects_sliderCollapses() throws Throwable {
    // Each mode gets its own new window, because the launcher hides itself after its button is
    // clicked.
    for (boolean full : new boolean[] {true, false}) {
      GridTreeView v = get(() -> show(new GridTreeView()));
      ui(() -> {
        assertTrue(v.get_JRadioButtonFull().getText().contains("JbcGrid and"));
        assertTrue(v.get_JRadioButton1().getText().contains("JbcGrid Only"));
        (full ? v.get_JRadioButtonFull() : v.get_JRadioButton1()).setSelected(true);
        v.get_JButton().doClick();
        assertFalse(v.isVisible());
        JbcGridTable f = grid(v.get_JFrame().getContentPane()), p = v.get_PassengersTable();
        assertEquals(5, f.getRowCount());
        // The first three columns of flight row 0 hold the flight number and two city names.
        assertEquals(Arrays.asList(4067, "New York", "Paris"), row(f, 0).subList(0, 3));
        // flights: read-only number, text fields, date-time chooser (full) or plain text field
        assertNull(edit(f, 0, 0));
        ((JTextField) edit(f, 1, 1)).setText("Boston");
        stop(f);
        assertEquals("Boston", f.getValueAt(1, 1));
        Component date = edit(f, 1, 3);
        if (full) {
          ((JbcDateTimeChooser) date).setDate(new Date(60000));
          stop(f);
          assertEquals(new Date(60000), f.getValueAt(1, 3));
        } else {
          assertTrue(date instanceof JTextField);
          stop(f);
        }
        // passengers: combo box, read-only check box, integer and strings spinners (full)
        ((JComboBox<?>) edit(p, 1, 2)).setSelectedItem("E");
        stop(p);
        assertEquals("E", p.getValueAt(1, 2));
        assertNull(edit(p, 1, 1));
        // In full mode the seat column edits with a spin button; in the other mode it edits with a
        // plain text field.
        Component seat = edit(p, 1, 3);
        if (full) {
          ((JbcSpinButton) seat).setValue(7);
          stop(p);
          assertEquals(7, p.getValueAt(1, 3));
          ((JbcStringSpinButton) edit(p, 1, 4)).setString("Economy");
          stop(p);
          assertEquals("Economy", p.getValueAt(1, 4));
        } else {
          assertTrue(seat instanceof JTextField);
          stop(p);
          // Without the full mode, column 4 of the passengers table is not editable.
          assertNull(edit(p, 1, 4));
        }
        // treeviews: passengers (whose row 0 opens the connections), cancel panel, label
        press(f, 0);
        assertEquals(0, f.getSelectedRow());
        assertSame(v.get_PassengersTable_ScrollPane(), treeview(f, 0));
        // The treeview row below flight row 0 is as tall as the passengers scroll pane's preferred
        // height.
        assertEquals(v.get_PassengersTable_ScrollPane().getPreferredSize().height, f.getRowHeight(1));
        press(p, 0);
        JbcGridTable c = nested(p, 0);
        // Passenger row 0 opens a nested connections grid whose first value is 5067.
        assertEquals(5067, c.getValueAt(0, 0));
        assertEquals("", handle(c, 0));
        press(f, 2);
        assertSame(v.get_CancelPanel(), treeview(f, 2));
        press(f, 4);
        assertTrue(((JLabel) treeview(f, 4)).getText().contains("Arrived on"));
        assertEquals(4, f.getSelectedRow());
        assertEquals("", handle(f, 6));
        // Moving the row-height slider closes every treeview and sets each row's height to 26.
        v.get_JSliderRowHeight().setValue(26);
        assertEquals(0, f.getExpandedTreeviewRowCount());
        assertEquals(5, f.getRowCount());
        assertEquals(26, f.getRowHeight(3));
      });
    }
  }

  @Test public void gridExpandableRow_selectionMovesProgramPanel_dismissCollapsesAndDeselects() throws Throwable {
    GridExpandableRow f = get(() -> show(new GridExpandableRow()));
    ui(() -> {
      JbcGridTable t = grid(f.getContentPane());
      JPanel panel = f.get_ProgramPanel();
      int h = t.getRowHeight();
      assertEquals(6, t.getRowCount());
      t.setRowSelectionInterval(2, 2);
      // The program panel is placed at the selected row, which becomes taller than the others.
      assertEquals(2, JbcGridTable.getRowFromComponent(panel));
      assertTrue(t.getRowHeight(2) > h);
      // The panel's color and labels are filled from the selected row.
      assertEquals(new Color(115, 115, 230), panel.getBackground());
      assertEquals("Wizard Host Online", f.get_ProgramPanelName().getText());
      assertEquals("400 k", f.get_ProgramPanelSize().getText());
      assertEquals("" + t.getValueAt(2, 2), f.get_ProgramPanelDate().getText());
      t.setRowSelectionInterval(4, 4);
      assertEquals(4, JbcGridTable.getRowFromComponent(panel));
      // Moving the selection returns row 2 to the table's normal height.
      assertEquals(h, t.getRowHeight(2));
      assertEquals("Mail Software", f.get_ProgramPanelName().getText());
      // The dismiss button clears the selection, restores the row height and takes the panel out
      // of the table.
      f.get_JButton().doClick();
      assertEquals(-1, t.getSelectedRow());
      assertEquals(h, t.getRowHeight(4));
      assertNull(panel.getParent());
    });
  }

  // ------------------------------------------------------------------ helpers

  interface Step { void run() throws Exception; }

  /** Runs on the event thread, then lets what it queued (invokeLater) run too. */
  static <T> T get(Callable<T> c) throws Throwable {
    // One-element arrays carry the result and the exception out of the lambda.
    Object[] result = new Object[1];
    Throwable[] thrown = new Throwable[1];
    SwingUtilities.invokeAndWait(() -> {
      // Throwable is caught here so a failed assertion is rethrown on the test thread as itself,
      // not wrapped by invokeAndWait.
      try { result[0] = c.call(); } catch (Throwable e) { thrown[0] = e; }
    });
    // This empty call returns only after the events posted during the first call have run.
    SwingUtilities.invokeAndWait(() -> {});
    if (thrown[0] != null) throw thrown[0];
    // The cast is unchecked; a wrong T shows up as a ClassCastException at the caller.
    @SuppressWarnings("unchecked") T t = (T) result[0];
    return t;
  }

  static void ui(Step s) throws Throwable {
    get(() -> { s.run(); return null; });
  }

  /**
   * Sets the window visible and returns it, so a construction can be wrapped in show.
   */
  static <W extends Window> W show(W w) {
    // This replaces the frame's own close operation, so closing a frame only disposes it.
    if (w instanceof JFrame) ((JFrame) w).setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
    w.setVisible(true);
    return w;
  }

  /** A folder of a 5-byte file, a directory with a 3-byte file, a 7-byte file and a 3 GB one. */
  File folder() throws Exception {
    // The folder is named "listing"; each test gets its own because the rule's root is new per
    // test.
    File dir = tmp.newFolder("listing");
    try (RandomAccessFile big = new RandomAccessFile(new File(dir, "big.bin"), "rw")) {
      big.setLength(3L << 30); // sparse, so it takes no room on disk
    }
    Files.write(new File(dir, "a.txt").toPath(), new byte[5]);
    Files.write(new File(dir, "z.txt").toPath(), new byte[7]);
    File sub = new File(dir, "sub");
    // mkdir returns false if "sub" was not created, which would break the listing checks.
    assertTrue(sub.mkdir());
    Files.write(new File(sub, "inner.txt").toPath(), new byte[3]);
    return dir;
  }

  /** Polls until the table shows 5 rows; with hurry it interrupts the DelayedModelSetter sleeps. */
  static void waitForRows(JTable t, boolean hurry) throws Throwable {
    // The deadline is 8 s, comfortably past the five-second delay.
    long end = System.currentTimeMillis() + 8000;
    // Each poll reads the row count on the event thread through get.
    while (get(t::getRowCount) != 5) {
      assertTrue("no model after 8 s", System.currentTimeMillis() < end);
      // With hurry, any thread with a DelayedModelSetter frame on its stack is interrupted on
      // every poll, so a sleeping setter wakes early.
      if (hurry)
        for (Thread th : Thread.getAllStackTraces().keySet())
          for (StackTraceElement e : th.getStackTrace())
            if (e.getClassName().equals("DelayedModelSetter")) th.interrupt();
      // The short pause keeps the loop from flooding the event queue.
      Thread.sleep(20);
    }
  }

  /**
   * Searches depth-first and returns the first JbcGridTable it finds; a match in a child is looked
   * up twice.
   */
  static JbcGridTable grid(Component c) {
    if (c instanceof JbcGridTable) return (JbcGridTable) c;
    if (c instanceof Container)
      for (Component child : ((Container) c).getComponents())
        if (grid(child) != null) return grid(child);
    return null;
  }

  /** The table of handles in the row header of the table's scroll pane. */
  static JTable handles(JTable t) {
    JScrollPane sp = (JScrollPane) SwingUtilities.getAncestorOfClass(JScrollPane.class, t);
    // Expects the row-header view to be a JPanel whose first child is the handle table; any other
    // layout throws a ClassCastException.
    return (JTable) ((JPanel) sp.getRowHeader().getView()).getComponent(0);
  }

  /**
   * The handle column holds "+", "-" or "" for a row.
   */
  static Object handle(JTable t, int row) {
    return handles(t).getValueAt(row, 0);
  }

  /**
   * Sends a single press at the middle of the handle cell, with no release or click.
   */
  static void press(JTable t, int row) {
    JTable h = handles(t);
    Rectangle r = h.getCellRect(row, 0, false);
    h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(), 0,
        r.x + r.width / 2, r.y + r.height / 2, 1, false));
  }

  /**
   * Sends one MOUSE_CLICKED at the middle of the column's header cell.
   */
  static void clickHeader(JTable t, int column) {
    JTableHeader h = t.getTableHeader();
    Rectangle r = h.getHeaderRect(column);
    h.dispatchEvent(new MouseEvent(h, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0,
        r.x + r.width / 2, r.y + r.height / 2, 1, false));
  }

  /**
   * Renders the header cell as the header would, using row -1, and reads the icon from the JLabel.
   */
  static Icon headerIcon(JTable t, int column) {
    return ((JLabel) t.getTableHeader().getDefaultRenderer()
        .getTableCellRendererComponent(t, t.getColumnName(column), false, false, -1, column)).getIcon();
  }

  /** The component shown in the open treeview (or expanded row) of a row, or null. */
  static Component treeview(JbcGridTable t, int row) {
    // Treeview components are children of the table. Each is matched by the table and the row it
    // is registered for.
    for (Component c : t.getComponents())
      if (JbcGridTable.getGridTableFromComponent(c) == t && JbcGridTable.getRowFromComponent(c) == row)
        return c;
    return null;
  }

  static JbcGridTable nested(JbcGridTable t, int row) {
    // Expects the treeview component to be a scroll pane with a grid table as its view.
    return (JbcGridTable) ((JScrollPane) treeview(t, row)).getViewport().getView();
  }

  static Component cell(JTable t, int row, int column) {
    // prepareRenderer applies selection and row backgrounds the same way painting does.
    return t.prepareRenderer(t.getCellRenderer(row, column), row, column);
  }

  static String text(Component c) {
    return ((JLabel) c).getText();
  }

  /** Starts editing as a double click would; the editor component, or null if not editable. */
  static Component edit(JTable t, int row, int column) {
    // editCellAt returns false for a read-only cell.
    return t.editCellAt(row, column) ? t.getEditorComponent() : null;
  }

  static void stop(JTable t) {
    // stopCellEditing returns false if the editor rejects its value; that fails the test.
    if (t.isEditing()) assertTrue(t.getCellEditor().stopCellEditing());
  }

  /**
   * Collects every column of one row, including treeview rows.
   */
  static List<Object> row(JTable t, int row) {
    List<Object> values = new ArrayList<>();
    for (int c = 0; c < t.getColumnCount(); c++) values.add(t.getValueAt(row, c));
    return values;
  }

  /**
   * Collects every row of one column, including treeview rows.
   */
  static List<Object> column(JTable t, int column) {
    List<Object> values = new ArrayList<>();
    for (int r = 0; r < t.getRowCount(); r++) values.add(t.getValueAt(r, column));
    return values;
  }

  /**
   * The name is used as the assertion message if it is missing from column 0.
   */
  static int rowOf(JTable t, String name) {
    int row = column(t, 0).indexOf(name);
    assertTrue(name, row >= 0);
    return row;
  }

  /**
   * Builds the expected column-0 texts, for example 4 gives "Text 4/A".
   */
  static List<Object> texts(int... rows) {
    List<Object> values = new ArrayList<>();
    for (int r : rows) values.add("Text " + r + "/A");
    return values;
  }
}
