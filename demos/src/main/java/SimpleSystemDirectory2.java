/*
 * Shows a filesystem directory as an expandable grid, reading each entry from File objects on
 * demand instead of copying rows into Vectors. The frame builds a JbcGridTable whose model wraps a
 * FileNode for the root path, and each row is one child node. Expanding a directory row builds a
 * fresh table and model for that child, wrapped in a scroll pane. Every row lookup first maps the
 * table row through convertRowToRealIndex, then indexes the node's cached child array.
 */
import java.awt.BorderLayout;
import java.io.File;
import java.util.Date;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import jbc.grid.JbcGridAbstractTableModel;
import jbc.grid.JbcGridTable;

public class SimpleSystemDirectory2 extends JFrame {
    public SimpleSystemDirectory2() {
        JbcGridTable table = new JbcGridTable();
        // The model is given the table as well as the frame, because both its row lookups and its
        // row count ask that table for row mapping and expanded row counts.
        SimpleSystemDirectory2Model model = new SimpleSystemDirectory2Model(this, table);
        table.setModel(model);
        setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        setTitle("Directory WITH JbcGridAbstractTableModel (Without Vector)");
        setLocation(0, 0);
        // Fills the whole screen reported by the toolkit, starting at the top-left corner.
        setSize(getToolkit().getScreenSize());
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
    }

    public static void main(String args[]) {
        try {
            // The look and feel is set before any component is built; a failure here or while
            // building the frame is printed to standard error and no window is shown.
            UIManager.setLookAndFeel(UIManager.getSystemLookAndFeelClassName());
            SimpleSystemDirectory2 self = new SimpleSystemDirectory2();
            self.show();
        }
        catch (Throwable exc) {
            exc.printStackTrace(System.err);
        }
    }

    /**
     * Wraps one File and caches its children; as an inner class its instances are made through a
     * frame, as with self.new FileNode.
     */
    class FileNode {
        File file;
        FileNode[] children;

        FileNode(File file) {
            this.file = file;
        }

        protected boolean isDirectory() {
            return file.isDirectory();
        }

        protected long lastModified() {
            return file.lastModified();
        }

        protected String getName() {
            return file.getName();
        }

        /**
         * A directory shows its entry count in the Size column rather than bytes, so a directory
         * holding 3 entries shows 3.
         */
        protected long getSize() {
            if (isDirectory())
                return getChildCount();
            return file.length();
        }

        protected String getType() {
            if (isDirectory())
                return "Directory";
            return "File";
        }

        protected int getChildCount() {
            return getChildren().length;
        }

        /**
         * The directory is listed only on the first call and the same array is returned
         * afterwards, so later changes on disk are not seen by this node.
         */
        protected FileNode[] getChildren() {
            if (children != null)
                return children;
            File[] files = file.listFiles();
            // A plain file or an unreadable directory ends up with an empty cached array, giving a
            // child count of 0.
            if (files == null) // not a directory, or it could not be read
                files = new File[0];
            children = new FileNode[files.length];
            for (int i = 0; i < files.length; i++)
                children[i] = new FileNode(files[i]);
            return children;
        }

        public String toString() {
            return getName();
        }
    }

    // uses JbcGridAbstractTableModel and doesn't create Vectors
    // to handle what is displayed.
    static class SimpleSystemDirectory2Model extends JbcGridAbstractTableModel {
        private String[] columnNames;
        private Class[] columnClasses;
        FileNode fileNode;
        JbcGridTable gridTable;
        // frame that owns the nodes, passed on to expanded sub-tables
        private final SimpleSystemDirectory2 frame;

        SimpleSystemDirectory2Model(SimpleSystemDirectory2 self, JbcGridTable gridTable) {
            // The root node is made through the frame because FileNode is an inner class of it.
            this(self, gridTable,
                    self.new FileNode(new File("/.")));
        }

        SimpleSystemDirectory2Model(SimpleSystemDirectory2 self, JbcGridTable gridTable, FileNode fileNode) {
            super();
            this.frame = self;
            columnNames = new String[] {"Name", "Size", "Type", "Modified"};
            // Size is Long and the other three columns are String.
            columnClasses = new Class[] {String.class, Long.class, String.class, String.class};
            this.gridTable = gridTable;
            this.fileNode = fileNode;
        }

        public boolean isExpandableTreeview(int rowIndex) {
            // Only directory rows expand; the view row is mapped to a child index before the
            // lookup.
            int realDataBaseRow = gridTable.convertRowToRealIndex(rowIndex);
            FileNode[] children = fileNode.getChildren();
            FileNode child = children[realDataBaseRow];
            return child.isDirectory();
        }

        public JComponent getExpandedTreeviewComponent(int rowIndex) {
            JbcGridTable table = new JbcGridTable();
            int realDataBaseRow = gridTable.convertRowToRealIndex(rowIndex);
            FileNode[] children = fileNode.getChildren();
            FileNode child = children[realDataBaseRow];
            // The sub-model wraps the same FileNode object taken from this level's cached array,
            // so that child's own cached listing is reused rather than read again.
            SimpleSystemDirectory2Model model = new SimpleSystemDirectory2Model(
                    frame, table, child);
            table.setModel(model);
            return new JScrollPane(table);
        }

        public int getRowCount() {
            int rows = fileNode.getChildCount();
            // Adds whatever getExpandedTreeviewRowCount reports on top of the child count; 5
            // children and a reported 2 give 7 rows.
            if (gridTable != null)
                rows += gridTable.getExpandedTreeviewRowCount();
            return rows;
        }

        public int getColumnCount() {
            return columnNames.length;
        }

        public String getColumnName(int columnIndex) {
            return columnNames[columnIndex];
        }

        public Class getColumnClass(int columnIndex) {
            return columnClasses[columnIndex];
        }

        public Object getValueAt(int rowIndex, int columnIndex) {
            // Values are read from the cached child array on every call rather than stored per
            // row.
            FileNode[] children = fileNode.getChildren();
            int realDataBaseRow = gridTable.convertRowToRealIndex(rowIndex);
            FileNode child = children[realDataBaseRow];
            switch (columnIndex) {
                case 0: // Name
                    return child.toString();
                case 1: // Size
                    return new Long(child.getSize());
                case 2: // Type
                    return child.getType();
                case 3: // Modified
                    // Modified is shown as Date.toString text, which is why its column class is
                    // String.
                    return new Date(child.lastModified()).toString();
            }
            // Any column index outside 0 to 3 yields this text.
            return "Oops";
        }
    }
}
