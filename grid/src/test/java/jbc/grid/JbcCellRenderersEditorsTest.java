/*
 * Drives the grid's renderers and editors through one JbcGridTable rebuilt before each test with
 * known row and selection colours. render puts a renderer on the column, writes the value through
 * the table, sets or clears the selection and asks the table to prepare the renderer, so text and
 * colours are checked as the table would paint them. edit installs an editor, starts it on the
 * event dispatch thread, hands its component to a check, stops it and reads back what reached the
 * model. The default and Swing locales are held at US for the whole class and restored afterwards.
 */
package jbc.grid;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.lang.reflect.InvocationTargetException;
import java.text.DateFormat;
import java.util.*;
import java.util.function.Consumer;

import javax.swing.*;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jbc.beans.*;

import org.junit.*;

/**
 * Renderers and editors driven through a JbcGridTable, one column, two rows. Values that reach
 * the model are compared with assertEquals on boxed values, so their class is checked too.
 */
public class JbcCellRenderersEditorsTest {
    /**
     * Differs from white and blue, so a background equal to it can only come from the odd-row
     * branch of getCellBackground.
     */
    private static final Color ALT = new Color(230, 240, 250);
    /**
     * Built in the default time zone; D has a non-zero time of day, so date-only, time-only and
     * full renderings of it differ.
     */
    private static final Date D = new GregorianCalendar(2024, Calendar.MARCH, 5, 14, 30, 15).getTime();
    private static final Date E = new GregorianCalendar(2025, Calendar.JULY, 1, 8, 5, 0).getTime();
    /**
     * The defaults found before the class runs, put back by restoreLocale.
     */
    private static Locale locale, swingLocale;
    private JbcGridTable table;

    @BeforeClass
    public static void useUsLocale() {
        locale = Locale.getDefault();
        swingLocale = JComponent.getDefaultLocale();
        // US grouping and decimal marks make expected strings such as "1,234.50" and "12.5%" hold.
        Locale.setDefault(Locale.US);
        // Swing components created after this take US as their locale, which the renderers that
        // format with their own locale use.
        JComponent.setDefaultLocale(Locale.US);
    }

    @AfterClass
    public static void restoreLocale() {
        // Restored so later test classes see the locale they started with.
        Locale.setDefault(locale);
        JComponent.setDefaultLocale(swingLocale);
    }

    @Before
    public void setUp() {
        // Two null rows: row 0 is even and row 1 odd, which picks the background colour checked by
        // the tests.
        JbcGridDefaultTableModel model = new JbcGridDefaultTableModel();
        model.addColumn("A");
        model.addRow(new Object[] {null});
        model.addRow(new Object[] {null});
        table = new JbcGridTable();
        // Setting a JbcGridDefaultTableModel links it to this table, so its rows are the table's
        // rows.
        table.setModel(model);
        table.setBackground(Color.WHITE);
        table.setAlternateBackgroundColor(ALT);
        table.setSelectionBackground(Color.BLUE);
        table.setSelectionForeground(Color.YELLOW);
    }

    /**
     * No treeview is open, so a table row and its data index are the same here.
     */
    private Component render(TableCellRenderer r, Object value, int row, boolean selected) {
        table.getColumnModel().getColumn(0).setCellRenderer(r);
        table.setValueAt(value, row, 0);
        // prepareRenderer reads the selection, so it is set first; clearing removes a selection
        // left by an earlier render.
        if (selected) table.setRowSelectionInterval(row, row); else table.clearSelection();
        return table.prepareRenderer(table.getCellRenderer(row, 0), row, 0);
    }

    /** The text shown on the odd, unselected row, which must have the alternate colour. */
    private String text(TableCellRenderer r, Object value) {
        // Row 1 unselected: (1 | 1) == 1 and the table is a JbcGridTable, so the alternate colour
        // is expected.
        JLabel label = (JLabel) render(r, value, 1, false);
        assertEquals(ALT, label.getBackground());
        return label.getText();
    }

    /**
     * A Runnable declares no checked exceptions, so the wrapped cause is an Error, such as a
     * failed assertion, or a RuntimeException, rethrown as it was.
     */
    private static void onEdt(Runnable r) throws Exception {
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) throw (Error) e.getCause();
            throw (RuntimeException) e.getCause();
        }
    }

    /** Starts the editor on a cell holding value, lets change check and change it, stops it. */
    private Object edit(TableCellEditor editor, Object value, Consumer<Component> change) throws Exception {
        table.getColumnModel().getColumn(0).setCellEditor(editor);
        table.setValueAt(value, 1, 0);
        onEdt(() -> assertTrue(table.editCellAt(1, 0)));
        onEdt(() -> { // runs after the editor's invokeLater
            Component c = table.getEditorComponent();
            assertTrue(c.isEnabled());
            change.accept(c);
            // a check box click or a combo selection stops the edit by itself
            if (table.isEditing()) assertTrue(table.getCellEditor().stopCellEditing());
        });
        // Once onEdt returns the edit has stopped, so the model holds the editor's value.
        assertFalse(table.isEditing());
        return table.getValueAt(1, 0);
    }

    @Test
    public void plainTextRenderersShowTextAlignmentAndRowColours() {
        TableCellRenderer[] rs = {new JbcCellRenderer(), new JbcCellRendererRight(), new JbcCellRendererCenter()};
        // A DefaultTableCellRenderer is a JLabel whose default alignment is LEADING; the two
        // subclasses set theirs in the constructor.
        int[] align = {SwingConstants.LEADING, SwingConstants.RIGHT, SwingConstants.CENTER};
        for (int i = 0; i < rs.length; i++) {
            // The Integer 42 shows its toString; null shows "".
            assertEquals("42", text(rs[i], 42));
            assertEquals("", text(rs[i], null));
            // Row 0: (0 | 1) is 1, not 0, so the table background, white, is used.
            JLabel even = (JLabel) render(rs[i], "x", 0, false);
            assertEquals(Color.WHITE, even.getBackground());
            assertEquals(align[i], even.getHorizontalAlignment());
            // Selection wins over the odd-row colour, for foreground as well as background.
            JLabel selected = (JLabel) render(rs[i], "x", 1, true);
            assertEquals(Color.BLUE, selected.getBackground());
            assertEquals(Color.YELLOW, selected.getForeground());
        }
    }

    @Test
    public void numberRenderersFormatAndFallBackToZero() {
        JbcCellRendererDecimalFormat money = new JbcCellRendererDecimalFormat();
        // "#,##0.00": 1234.5 gives "1,234.50"; "abc" is not a number and falls back to 0, "0.00".
        assertEquals("1,234.50", text(money, 1234.5));
        assertEquals("0.00", text(money, "abc"));
        JbcCellRendererDecimalFormat percent = new JbcCellRendererDecimalFormat("0.0%");
        // The percent pattern multiplies by 100: the text "0.125" parses to 0.125, shown as
        // "12.5%".
        assertEquals("12.5%", text(percent, "0.125"));
        assertEquals("0.0%", text(percent, null));
        JbcCellRendererScientificNotation sci = new JbcCellRendererScientificNotation();
        // 12345678 is 1.2345678 times ten to the 7th, shown as "1.2345678E7".
        assertEquals("1.2345678E7", text(sci, 12345678));
        assertEquals("0.0E0", text(sci, "x"));
    }

    @Test
    public void booleanAndProgressBarRenderersShowTheirValue() {
        JbcCellRendererBoolean box = new JbcCellRendererBoolean();
        JCheckBox c = (JCheckBox) render(box, Boolean.TRUE, 1, false);
        assertTrue(c.isSelected());
        assertEquals(ALT, c.getBackground());
        assertEquals(SwingConstants.CENTER, c.getHorizontalAlignment());
        // The String "true" is not Boolean.TRUE, so the box stays clear.
        c = (JCheckBox) render(box, "true", 0, false);
        assertFalse(c.isSelected());
        assertEquals(Color.WHITE, c.getBackground());
        c = (JCheckBox) render(box, null, 0, true);
        assertFalse(c.isSelected());
        assertEquals(Color.BLUE, c.getBackground());
        assertEquals(Color.YELLOW, c.getForeground());

        JbcCellRendererProgressBar bar = new JbcCellRendererProgressBar();
        assertEquals(45, ((JProgressBar) render(bar, 45, 1, false)).getValue());
        // 150 is expected to show as 100 and the String "45" as 0, so only numbers in range move
        // the bar.
        assertEquals(100, ((JProgressBar) render(bar, 150, 1, false)).getValue());
        assertEquals(0, ((JProgressBar) render(bar, "45", 1, false)).getValue());
    }

    @Test
    public void dateRenderersFormatDatesAndMillisPassTextAndShowNowForNull() {
        JbcCellRendererDateTime dateTime = new JbcCellRendererDateTime();
        // The date and time parts in medium style, joined by " - ".
        assertEquals(DateFormat.getDateInstance(DateFormat.MEDIUM).format(D) + " - "
            + DateFormat.getTimeInstance(DateFormat.MEDIUM).format(D), text(dateTime, D));
        // Null shows the current moment, which can't be known here, so only the separator is
        // checked.
        assertTrue(text(dateTime, null).contains(" - "));
        assertEquals("later", text(dateTime, "later"));
        JbcCellRendererTime time = new JbcCellRendererTime(DateFormat.SHORT);
        // A long is taken as milliseconds and formatted as the Date it stands for.
        assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(D), text(time, D.getTime()));
        assertEquals("soon", text(time, "soon"));
        assertFalse(text(time, null).isEmpty());
        JbcCellRendererSqlDate sql = new JbcCellRendererSqlDate();
        // The yyyy-mm-dd form of java.sql.Date.
        assertEquals("2024-03-05", text(sql, D));
        assertEquals("x", text(sql, "x"));
        assertEquals(new java.sql.Date(System.currentTimeMillis()).toString(), text(sql, null));
    }

    @Test
    public void textLikeEditorsReturnTheirValue() throws Exception {
        // The Integer 5 is shown as "5"; the edited text comes back as a String.
        assertEquals("new", edit(new JbcCellEditorTextField(), 5, c -> {
            assertEquals("5", ((JTextField) c).getText());
            ((JTextField) c).setText("new");
        }));
        assertEquals("C", edit(new JbcCellEditorComboBox(new String[] {"A", "B", "C"}), "B", c -> {
            assertEquals("B", ((JComboBox<?>) c).getSelectedItem());
            ((JComboBox<?>) c).setSelectedItem("C");
        }));
        assertEquals(Boolean.FALSE, edit(new JbcCellEditorBoolean(), Boolean.TRUE, c -> {
            assertTrue(((JCheckBox) c).isSelected());
            ((JCheckBox) c).doClick();
        }));
        // 1234.5 is shown without grouping; "1x" is refused and leaves the field empty, a second
        // "." is refused, and a leading "-" is kept, so -12.75 comes back as a Double.
        assertEquals(-12.75, edit(new JbcCellEditorDecimalFormat(), 1234.5, c -> {
            JTextField f = (JTextField) c;
            assertEquals("1234.5", f.getText());
            f.setText("1x");
            assertEquals("", f.getText());
            f.setText("12.75");
            f.replaceSelection("."); // caret at the end: a second separator
            assertEquals("12.75", f.getText());
            f.setCaretPosition(0);
            f.replaceSelection("-");
        }));
        // Null starts at "0"; "1-2" is refused; after a second exponent letter the field still
        // holds 2.5E3, which is 2500.0.
        assertEquals(2500.0, edit(new JbcCellEditorScientificNotation(), null, c -> {
            JTextField f = (JTextField) c;
            assertEquals("0", f.getText());
            f.setText("1-2");
            assertEquals("", f.getText());
            f.setText("2.5e3");
            f.replaceSelection("E");
            assertEquals("2.5E3", f.getText());
        }));
        // A value under 1 is shown with a negative exponent, which the filter keeps.
        assertEquals(0.0015, edit(new JbcCellEditorScientificNotation(), 0.0015, c -> {}));
    }

    @Test
    public void spinButtonEditorsClampAndReturnTheirType() throws Exception {
        JbcCellEditorInteger integerEditor = new JbcCellEditorInteger(0, 10);
        // Range 0 to 10: "x" starts at the minimum 0, and 99 comes back as the maximum 10.
        assertEquals(Integer.valueOf(10), edit(integerEditor, "x", c -> {
            assertTrue(c instanceof JbcSpinButton);
            assertEquals(0, ((JbcSpinButton) c).getValue());
            ((JbcSpinButton) c).setValue(99);
        }));
        JbcCellEditorLong longEditor = new JbcCellEditorLong(0, 1000);
        // 5000 is over the maximum 1000 and comes back as 1000, a Long.
        assertEquals(Long.valueOf(1000), edit(longEditor, 7, c -> {
            assertEquals(7L, ((JbcLongSpinButton) c).getValue());
            ((JbcLongSpinButton) c).setValue(5000L);
        }));
        JbcCellEditorDouble doubleEditor = new JbcCellEditorDouble(0, 100, 2);
        // Two decimals: 3.14159 comes back as 3.14.
        assertEquals(3.14, edit(doubleEditor, "2.5", c -> {
            assertEquals(2.5, ((JbcDoubleSpinButton) c).getValue(), 0);
            ((JbcDoubleSpinButton) c).setValue(3.14159);
        }));
        // A null cell edited next starts at 0, not at the number of the cell edited before.
        assertEquals(Integer.valueOf(0), edit(integerEditor, null, c -> {}));
        assertEquals(Long.valueOf(0), edit(longEditor, null, c -> {}));
        assertEquals(0.0, edit(doubleEditor, null, c -> {}));
        String[] abc = {"a", "b", "c"};
        // "zz" is not in the list, so the spinner starts at index 0, "a"; index 2 returns the
        // string "c".
        assertEquals("c", edit(new JbcCellEditorStrings(abc), "zz", c -> {
            assertEquals("a", ((JbcStringSpinButton) c).getString());
            ((JbcStringSpinButton) c).setValue(2);
        }));
        // The index form returns the Integer index, 2, and starts "b" at index 1.
        assertEquals(Integer.valueOf(2), edit(new JbcCellEditorStringsIndex(abc), "b", c -> {
            assertEquals(1, ((JbcStringSpinButton) c).getValue());
            ((JbcStringSpinButton) c).setValue(2);
        }));
    }

    /** Types text over the spin button's field, a key at a time. */
    private static Consumer<Component> type(String text) {
        return c -> {
            JSpinner s = (JSpinner) ((Container) c).getComponent(0);
            JFormattedTextField f = ((JSpinner.DefaultEditor) s.getEditor()).getTextField();
            // Selecting all first makes the first key replace the old text.
            f.selectAll();
            for (char ch : text.toCharArray()) f.replaceSelection("" + ch);
        };
    }

    @Test
    public void typedNumberIsTakenWholeAndOutOfRangeKeepsTheLastValue() throws Exception {
        assertEquals(Integer.valueOf(98765), edit(new JbcCellEditorInteger(0, 99999), 40, type("98765")));
        // 150 is over the maximum 100, so the value before the typing, 40, stays.
        assertEquals(Integer.valueOf(40), edit(new JbcCellEditorInteger(0, 100), 40, type("150")));
    }

    @Test
    public void timeEditorPopupChangesTheTimeAndKeepsTheDay() throws Exception {
        // The popup opens only from a table that is showing.
        JFrame frame = new JFrame();
        onEdt(() -> {
            frame.add(table);
            frame.setSize(400, 300);
            frame.setVisible(true);
        });
        Date d = new GregorianCalendar(2020, Calendar.FEBRUARY, 28, 13, 45, 10).getTime();
        Object v = edit(new JbcCellEditorTime(), d, c -> {
            ((JbcDateTimeChooser) c).setPopupVisible(true);
            // The open popup is the first element of the menu selection path.
            JPopupMenu popup = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
            JSpinner s = (JSpinner) popup.getComponent(0);
            ((JSpinner.DefaultEditor) s.getEditor()).getTextField().setCaretPosition(0); // the hour
            s.getActionMap().get("increment").actionPerformed(new ActionEvent(s, 0, null));
        });
        // Disposed before the assertion, so the frame closes whatever the result.
        onEdt(frame::dispose);
        assertEquals(new GregorianCalendar(2020, Calendar.FEBRUARY, 28, 14, 45, 10).getTime(), v);
    }

    @Test
    public void dateTimeChooserEditorsReturnDatesAndShowNowForBadValues() throws Exception {
        // The medium date string has no time, so the DateTime editor shows it at midnight.
        Date midnight = new GregorianCalendar(2024, Calendar.MARCH, 5).getTime();
        TableCellEditor[] editors = {new JbcCellEditorDate(), new JbcCellEditorTime(), new JbcCellEditorDateTime()};
        Object[] starts = {D, D.getTime(), DateFormat.getDateInstance(DateFormat.MEDIUM).format(D)};
        Date[] shown = {D, D, midnight};
        for (int i = 0; i < editors.length; i++) {
            Date expected = shown[i];
            Object v = edit(editors[i], starts[i], c -> {
                assertEquals(expected, ((JbcDateTimeChooser) c).getDate());
                ((JbcDateTimeChooser) c).setDate(E);
            });
            // Exactly Date, not a subclass such as java.sql.Date.
            assertEquals(Date.class, v.getClass());
            assertEquals(E, v);
        }
        long now = System.currentTimeMillis();
        Object v = edit(new JbcCellEditorSqlDate(), "not a date", c -> {
            // A value that is no date shows the current moment, checked within one minute.
            assertTrue(Math.abs(((JbcDateTimeChooser) c).getDate().getTime() - now) < 60_000);
            ((JbcDateTimeChooser) c).setDate(E);
        });
        // Its toString gives yyyy-mm-dd, so E reads "2025-07-01".
        assertEquals(java.sql.Date.class, v.getClass());
        assertEquals("2025-07-01", v.toString());
    }

    @Test
    public void noEditableEditorNeverStartsEditing() throws Exception {
        onEdt(() -> {
            // The default model allows editing, so a refusal below comes from the editor alone.
            assertTrue(table.editCellAt(0, 0)); // the default editor may edit the cell
            table.getCellEditor().stopCellEditing();
            table.getColumnModel().getColumn(0).setCellEditor(new JbcCellEditorNoEditable());
            assertFalse(table.editCellAt(0, 0));
            assertFalse(table.isEditing());
        });
    }
}
