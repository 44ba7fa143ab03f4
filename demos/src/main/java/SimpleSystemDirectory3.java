/*
 * Shows a directory as an expandable grid whose rows are copied into Vectors when each model is
 * built, and ties the selections of the root table and every expanded sub-table together. Each
 * table gets its own SingleTableSelection listener. All of them share the frame's
 * selectedGridTable field, so selecting in one table clears whichever other table held the last
 * selection. Expanding a directory row builds a new model for that subdirectory, which lists its
 * entries at once, and attaches a fresh listener bound to the new table.
 */
import java.awt.BorderLayout;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

public class SimpleSystemDirectory3 extends JFrame {
    public SimpleSystemDirectory3() {
        JbcGridTable table = new JbcGridTable();
        SimpleSystemDirectory3Model model = new SimpleSystemDirectory3Model(this);
        table.setModel(model);
        table.getSelectionModel().addListSelectionListener(new SingleTableSelection(table));
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Directory WITH SingleTableSelection");
        setLocation(0, 0);
        setSize(getToolkit().getScreenSize());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
    }

    /**
     * Shared by every listener made through this frame; it is null until the first selection event
     * with a valid range.
     */
    JbcGridTable selectedGridTable;

    class SingleTableSelection implements ListSelectionListener {
        JbcGridTable table;
        SingleTableSelection(JbcGridTable table) { this.table = table; }
        public void valueChanged(ListSelectionEvent e) {
            // Events without a valid index range are ignored, so they neither clear a table nor
            // record one.
            if (e.getFirstIndex() == -1 || e.getLastIndex() == -1) return;
            // Only a different table is cleared, so changing the selection within the same table
            // keeps it.
            if (selectedGridTable != null
                    && selectedGridTable != table)
                selectedGridTable.clearSelection();
            selectedGridTable = table;
        }
    }

    static class SimpleSystemDirectory3Model extends JbcGridDefaultTableModel {
        File file;
        static final String DIR = "Directory";
        static final String FILE = "File";
        // frame that tracks the selected table, passed on to expanded sub-tables
        private final SimpleSystemDirectory3 frame;

        SimpleSystemDirectory3Model(SimpleSystemDirectory3 self) {
            this(self, new File("/."));
        }

        SimpleSystemDirectory3Model(SimpleSystemDirectory3 self, File file) {
            this.frame = self;
            this.file = file;
            addColumn("Name");
            addColumn("Size");
            addColumn("Type");
            addColumn("Modified");
            // Rows are built once here and never refreshed; a null listing yields a table with no
            // rows.
            File[] children = file.listFiles();
            if (children == null) // not a directory, or it could not be read
                children = new File[0];
            for (int i = 0; i < children.length; i++) {
                Vector v = new Vector();
                File f = children[i];
                v.add(f.getName());
                if (f.isDirectory()) {
                    // A directory gets a Size of 0 so that the column always holds a Long.
                    v.add(new Long(0));      // no size for directory
                    v.add(DIR);
                }
                else {
                    v.add(new Long(f.length()));
                    v.add(FILE);
                }
                v.add(new Date(f.lastModified()).toString());
                addRow(v);
            }
        }

        public boolean isExpandableTreeview(int rowIndex) {
            // Expansion is decided by the Type text in column 2, so only rows built with DIR can
            // expand.
            return getValueAt(rowIndex, 2).toString().equals(DIR);
        }

        public JComponent getExpandedTreeviewComponent(int rowIndex) {
            String fileName = getValueAt(rowIndex, 0).toString();
            // The child path is rebuilt from this model's path and the row's name; with "/." and a
            // name "usr" on a slash-separator system it becomes "/./usr".
            File child = new File(file.toString() + File.separator + fileName);
            JbcGridTable table = new JbcGridTable();
            table.setModel(new SimpleSystemDirectory3Model(
                    frame, child));
            // The listener is made through the same frame, so the new sub-table shares
            // selectedGridTable with every other table.
            table.getSelectionModel().addListSelectionListener(
                    frame.new SingleTableSelection(table));
            return new JScrollPane(table);
        }
    }

    public static void main(String args[]) {
        try {
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            SimpleSystemDirectory3 self = new SimpleSystemDirectory3();
            self.show();
        }
        catch (Throwable exc) {
            exc.printStackTrace(System.err);
        }
    }
}
