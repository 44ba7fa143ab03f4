/*
 * Builds a demo window listing six sample programs in a grid table, where selecting a row expands
 * it to show a detail panel. The constructor lets the superclass build the frame, which calls the
 * overridden init_ProgramsTable to install GridTableModel, and then fills that model with rows of
 * name, size and date. GridTableModel listens to the table's selection: each change expands or
 * collapses the affected rows, and each expansion refills the one shared detail panel from that
 * row. The Dismiss button in the panel clears the row's selection, which collapses it through the
 * same listener.
 */
import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.ListSelectionModel;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jbc.grid.JbcCellEditorNoEditable;
import jbc.grid.JbcCellRenderer;
import jbc.grid.JbcCellRendererRight;
import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

/**
 * <B>GridExpandableRow</b> <br>
 * With this sample, you can expand a row of the table, and show you the custom
 * information about the row.<br>
 * The rows are selected/unselected, when you click on the expanded component.
 * 
 * 
 */

public class GridExpandableRow extends GridExpandableRow_Abstract {

    public GridExpandableRow() {
        super();
        // Runs after super() has built the table, its three columns and the model, so the column
        // getters and the model cast below find existing objects.
        loadProgramsTable();
    }

    /**
     * Fills the programs table with sample rows.
     * 
     */
    private void loadProgramsTable() {
        // initialize the table renderer and editor
        get_ProgramName().setCellRenderer(new JbcCellRenderer());
        // Size uses the right-aligned renderer for its numbers, and all three columns get the
        // non-editing editor.
        get_ProgramName().setCellEditor(new JbcCellEditorNoEditable());
        get_ProgramSize().setCellRenderer(new JbcCellRendererRight());
        get_ProgramSize().setCellEditor(new JbcCellEditorNoEditable());
        get_ProgramDate().setCellRenderer(new JbcCellRenderer());
        get_ProgramDate().setCellEditor(new JbcCellEditorNoEditable());

        // load the tables rows
        JbcGridDefaultTableModel tm = (JbcGridDefaultTableModel) get_ProgramsTable()
                .getModel();
        // Each row is a Vector in model column order: name, size in k as an Integer, and a
        // last-used Date.
        Vector data = new Vector();
        data.add("VisualMust - Interface Builder");
        data.add(new Integer(1500));
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // The lenient Calendar accepts out-of-range fields: with the time at 12:30:45, minute 29
        // and second -10 give 12:28:50.
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - 1);
        calendar.set(Calendar.SECOND, -10);
        data.add(calendar.getTime());
        tm.addRow(data);

        data = new Vector();
        data.add("Ethernet Adapter and Software");
        data.add(new Integer(123));
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        // Subtracting 3333 hours rolls back across days, 138 days and 21 hours, and the minute and
        // second shifts are combined with it when the time is read.
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 3333);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 333);
        calendar.set(Calendar.SECOND, -33);
        data.add(calendar.getTime());
        tm.addRow(data);

        data = new Vector();
        data.add("Wizard Host Online");
        data.add(new Integer(400));
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 2222);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) - 222);
        calendar.set(Calendar.SECOND, -22);
        data.add(calendar.getTime());
        tm.addRow(data);

        data = new Vector();
        data.add("Text Editor");
        data.add(new Integer(80));
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 1111);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 111);
        calendar.set(Calendar.SECOND, -11);
        data.add(calendar.getTime());
        tm.addRow(data);

        data = new Vector();
        data.add("Mail Software");
        data.add(new Integer(320));
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 11);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 11);
        calendar.set(Calendar.SECOND, -30);
        data.add(calendar.getTime());
        tm.addRow(data);

        data = new Vector();
        data.add("Internet Software");
        data.add(new Integer(400));
        calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.set(Calendar.HOUR_OF_DAY, calendar.get(Calendar.HOUR_OF_DAY) - 3);
        calendar.set(Calendar.MINUTE, calendar.get(Calendar.MINUTE) + 3);
        calendar.set(Calendar.SECOND, -3);
        data.add(calendar.getTime());
        tm.addRow(data);
    }

    protected JbcGridTable init_ProgramsTable(JbcGridTable self) {
        // The model is set before the superclass setup, so its column registration, which checks
        // the table's current model, adds the three columns to this model.
        self.setModel(new GridTableModel(this, self));
        return super.init_ProgramsTable(self);
    }

    /**
     * This GridTableModel overrides the methods to generate the expanded
     * component of a row that will be expanded
     * 
     */
    static class GridTableModel extends JbcGridDefaultTableModel implements
            ListSelectionListener {

        /**
         * Kept to reach the selection model and to expand or collapse rows from the listener.
         */
        JbcGridTable table;

        private final GridExpandableRow owner;

        GridTableModel(GridExpandableRow owner, JbcGridTable table) {
            super();
            this.owner = owner;
            this.table = table;
            ListSelectionModel lsm = table.getSelectionModel();
            // Registered on the selection model the table has at construction; from here on,
            // selection changes drive row expansion.
            lsm.addListSelectionListener(this);
        }

        /**
         * Writes the row's three values into the owner's detail labels and returns the one lazily
         * created panel, so every expanded row shares the same panel and labels; a size of 1500
         * shows as "1500 k" and the date as Date.toString text.
         */
        public JComponent getExpandedRowComponent(int row) {
            owner.get_ProgramPanelName().setText("" + getValueAt(row, 0));
            owner.get_ProgramPanelSize().setText(
                    "" + getValueAt(row, 1) + " k");
            owner.get_ProgramPanelDate().setText("" + getValueAt(row, 2));
            return owner.get_ProgramPanel();
        }

        public boolean isCellEditable(int row, int column) {
            // Program Table does not have any cell editable
            return false;
        }

        /**
         * The event carries the first and last index of the changed range; in single selection,
         * moving from row 1 to row 4 gives 1 and 4, so row 1 collapses as no longer selected and
         * row 4 expands, while rows between are not visited.
         */
        public void valueChanged(ListSelectionEvent e) {
            // this action expands or collapses a row when the row is selected
            ListSelectionModel lsm = table.getSelectionModel();
            int row = e.getFirstIndex();
            table.setExpandedRow(row, lsm.isSelectedIndex(row));
            row = e.getLastIndex();
            table.setExpandedRow(row, lsm.isSelectedIndex(row));
        }
    }

    // General Frame functions

    protected void generalHandleException(Throwable exc) {
        // If you have log an error facility, like
        // java.util.logging, put this code here...
        exc.printStackTrace(System.err);
    }

    /**
     * Installs the platform look and feel before any component exists, then builds and shows the
     * frame; any failure is printed to standard error.
     */
    public static void main(String[] args) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            GridExpandableRow self = new GridExpandableRow();
            self.show();
        } catch (Throwable exc) {
            exc.printStackTrace(System.err);
        }
    }

    // Event source methods

    protected void JButton_action_actionPerformed(ActionEvent evt) {
        // force the hide of expanded component
        int row = JbcGridTable.getRowFromComponent(get_JButton());
        // The Dismiss button lives in the shared expanded panel, so the row and table are looked
        // up from the button rather than from the table's selection.
        JbcGridTable table = JbcGridTable
                .getGridTableFromComponent(get_JButton());
        // removing the selection makes the model's valueChanged
        // collapse the expanded row
        table.removeRowSelectionInterval(row, row);
    }
}
