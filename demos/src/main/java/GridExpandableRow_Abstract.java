/*
 * Lays out the demo frame lazily: each component has a getter that creates it on first call
 * through a createInstance_ method, configures it through an init_ method and caches it in a
 * field, so later calls return the same object. Building starts from the _JFrame field
 * initializer, which adds the outer panel, whose init pulls in the scroll pane, the grid table and
 * its three columns in turn. The detail panel with its labels and Dismiss button is built only
 * when first requested, and the button's clicks go to an abstract handler a subclass supplies.
 * Subclasses change behavior by overriding the init_ or createInstance_ methods.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import jbc.grid.JbcGridTable;

/**
 * 
 * <B>Simple Sample showing Expandable rows.</B><br>
 * 
 *         With this sample, you can expand a row of the table, and show you the
 *         custom information about the row.<br>
 *         The rows are selected/unselected, when you click on the expanded
 *         component.
 * 
 */

abstract class GridExpandableRow_Abstract extends JFrame {

    /**
     * Runs during construction, after the JFrame super constructor and before the constructor
     * body, so overridden init_ methods run before subclass constructors. Keep this the first
     * initialized field and leave the later fields without initializers: an explicit initializer
     * placed after it would run afterwards and reset a component the getters already cached.
     */
    private JFrame _JFrame = init_JFrame(this); // generated

    private JPanel _JPanel1; // generated

    private EmptyBorder _EmptyBorder2; // generated

    private JbcGridTable _ProgramsTable; // generated

    private JScrollPane _ProgramsTable_ScrollPane; // generated

    private TableColumn _ProgramName; // generated

    private TableColumn _ProgramSize; // generated

    private TableColumn _ProgramDate; // generated

    private JPanel _ProgramPanel; // generated

    private JLabel _JLabel; // generated

    private JLabel _ProgramPanelName; // generated

    private JLabel _JLabel2; // generated

    private JLabel _ProgramPanelSize; // generated

    private JLabel _JLabel4; // generated

    private JLabel _ProgramPanelDate; // generated

    private JButton _JButton; // generated

    private EtchedBorder _EtchedBorder1; // generated

    private EmptyBorder _EmptyBorder; // generated

    /**
     * GridExpandableRow_Abstract Constructor
     */
    protected GridExpandableRow_Abstract() {
        super();
    }

    /**
     * GridExpandableRow_Abstract Constructor, with GraphicsConfiguration
     */
    protected GridExpandableRow_Abstract(GraphicsConfiguration gc) {
        super(gc);
    }

    /**
     * Returns the frame itself; the _JFrame field holds the same reference.
     */
    protected JFrame get_JFrame() {
        return this;
    }

    protected JFrame init_JFrame(JFrame self) {
        self.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        self.setName("JFrame");
        self.setTitle("JbcGrid Demo");
        self.setBounds(32, 76, 622, 403);
        // Calling get_JPanel1 here builds the whole table side of the frame, since each init below
        // fetches its children through their getters.
        self.getContentPane().add(get_JPanel1(), BorderLayout.CENTER);
        return self;
    }

    protected JPanel get_JPanel1() {
        if (_JPanel1 == null) {
            _JPanel1 = createInstance_JPanel1();
            init_JPanel1(_JPanel1);
        }
        return _JPanel1;
    }

    protected JPanel init_JPanel1(JPanel self) {
        self.setName("JPanel1");
        // Gaps of 20 pixels between regions; only the center region is filled.
        self.setLayout(new BorderLayout(20, 20));
        // The panel's existing border stays outside, and the 20-pixel empty border adds inner
        // padding around the scroll pane.
        self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder2()));
        self.add(get_ProgramsTable_ScrollPane(), BorderLayout.CENTER);
        return self;
    }

    protected JPanel createInstance_JPanel1() {
        return new JPanel();
    }

    /**
     * Border getters have no init_ step; createInstance_ builds them complete.
     */
    protected EmptyBorder get_EmptyBorder2() {
        if (_EmptyBorder2 == null) {
            _EmptyBorder2 = createInstance_EmptyBorder2();
        }
        return _EmptyBorder2;
    }

    protected EmptyBorder createInstance_EmptyBorder2() {
        EmptyBorder self;
        self = new EmptyBorder(new Insets(20, 20, 20, 20));
        return self;
    }

    protected JScrollPane get_ProgramsTable_ScrollPane() {
        if (_ProgramsTable_ScrollPane == null) {
            _ProgramsTable_ScrollPane = createInstance_ProgramsTable_ScrollPane();
            init_ProgramsTable_ScrollPane(_ProgramsTable_ScrollPane);
        }
        return _ProgramsTable_ScrollPane;
    }

    protected JScrollPane init_ProgramsTable_ScrollPane(JScrollPane self) {
        self.setName("ProgramsTable_ScrollPane");
        self.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        self.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
        // The table becomes the viewport view here, so building the scroll pane is what first
        // creates the table.
        self.setViewportView(get_ProgramsTable());
        self.setBounds(20, 79, 484, 397);
        // The layout overrides setBounds once it runs; the preferred size of 484 by 397 is what
        // the layout reads.
        self.setPreferredSize(new Dimension(484, 397));
        return self;
    }

    protected JScrollPane createInstance_ProgramsTable_ScrollPane() {
        return new JScrollPane();
    }

    /**
     * A subclass override of init_ProgramsTable runs inside this getter, on its first call.
     */
    protected JbcGridTable get_ProgramsTable() {
        if (_ProgramsTable == null) {
            _ProgramsTable = createInstance_ProgramsTable();
            init_ProgramsTable(_ProgramsTable);
        }
        return _ProgramsTable;
    }

    protected JbcGridTable init_ProgramsTable(JbcGridTable self) {
        // Turned off first so that adding columns to the model below does not rebuild the column
        // model and drop the three configured TableColumns.
        self.setAutoCreateColumnsFromModel(false);
        self.setName("ProgramsTable");
        // Single selection keeps at most one row selected, so a selection listener sees at most
        // the old and the new row change.
        self.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        self.setShowGrid(true);
        self.setTreeViewAllowed(false);
        self.addColumn(get_ProgramName());
        self.addColumn(get_ProgramSize());
        self.addColumn(get_ProgramDate());
        // Only a DefaultTableModel gets matching model columns; the header values serve as column
        // identifiers, so the model ends with columns 0, 1 and 2 for the modelIndex values set on
        // the TableColumns. Any other model is left as it is.
        if (self.getModel() instanceof DefaultTableModel) {
            DefaultTableModel model = (DefaultTableModel) self.getModel();
            model.addColumn(get_ProgramName().getHeaderValue());
            model.addColumn(get_ProgramSize().getHeaderValue());
            model.addColumn(get_ProgramDate().getHeaderValue());
        }
        return self;
    }

    protected JbcGridTable createInstance_ProgramsTable() {
        return new JbcGridTable();
    }

    protected TableColumn get_ProgramName() {
        if (_ProgramName == null) {
            _ProgramName = createInstance_ProgramName();
            init_ProgramName(_ProgramName);
        }
        return _ProgramName;
    }

    /**
     * Model index 0 ties this view column to the first model value; the name, size and date
     * columns use 0, 1 and 2.
     */
    protected TableColumn init_ProgramName(TableColumn self) {
        self.setHeaderValue("Program");
        self.setPreferredWidth(143);
        self.setWidth(143);
        self.setModelIndex(0);
        return self;
    }

    protected TableColumn createInstance_ProgramName() {
        return new TableColumn();
    }

    protected TableColumn get_ProgramSize() {
        if (_ProgramSize == null) {
            _ProgramSize = createInstance_ProgramSize();
            init_ProgramSize(_ProgramSize);
        }
        return _ProgramSize;
    }

    protected TableColumn init_ProgramSize(TableColumn self) {
        self.setHeaderValue("Size");
        self.setPreferredWidth(15);
        self.setWidth(15);
        self.setModelIndex(1);
        return self;
    }

    protected TableColumn createInstance_ProgramSize() {
        return new TableColumn();
    }

    protected TableColumn get_ProgramDate() {
        if (_ProgramDate == null) {
            _ProgramDate = createInstance_ProgramDate();
            init_ProgramDate(_ProgramDate);
        }
        return _ProgramDate;
    }

    protected TableColumn init_ProgramDate(TableColumn self) {
        self.setHeaderValue("Last used");
        self.setPreferredWidth(146);
        self.setWidth(146);
        self.setModelIndex(2);
        return self;
    }

    protected TableColumn createInstance_ProgramDate() {
        return new TableColumn();
    }

    protected JPanel get_ProgramPanel() {
        if (_ProgramPanel == null) {
            _ProgramPanel = createInstance_ProgramPanel();
            init_ProgramPanel(_ProgramPanel);
        }
        return _ProgramPanel;
    }

    /**
     * Built on first request and reused for every later call; its value labels show "Label" until
     * filled.
     */
    protected JPanel init_ProgramPanel(JPanel self) {
        self.setBackground(new Color(115, 115, 230));
        self.setName("ProgramPanel");
        self.setBounds(48, 492, 557, 93);
        GridBagLayout gridBagLayout;
        gridBagLayout = new GridBagLayout();
        self.setLayout(gridBagLayout);
        GridBagConstraints constraints;
        constraints = new GridBagConstraints();
        Insets defaultInsets = new Insets(2, 2, 2, 2);
        // Each wrap puts the previous border outside, so the result is the etched line outermost
        // with 5 pixels of empty padding inside it.
        self.setBorder(new CompoundBorder(self.getBorder(), get_EtchedBorder1()));
        self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder()));
        // GridBagLayout.setConstraints stores a copy, so this one object is reused for every child
        // and only the fields that differ from the previous child are changed; reordering these
        // steps changes which values each child inherits.
        constraints.insets = defaultInsets;
        constraints.gridwidth = 1;
        constraints.gridheight = 1;
        constraints.gridx = 0;
        constraints.gridy = 1;
        constraints.weightx = 0.0;
        constraints.weighty = 0.0;
        constraints.anchor = GridBagConstraints.WEST;
        constraints.fill = GridBagConstraints.NONE;
        // Grid: labels in column 0 and values in column 1 on rows 1, 2 and 3, with the button in
        // column 2 spanning rows 2 and 3.
        gridBagLayout.setConstraints(get_JLabel(), constraints);
        self.add(get_JLabel());
        constraints.gridx = 1;
        // This 0.01 is the only nonzero weightx, since the size row resets it to 0.0 and no later
        // child raises it; GridBagLayout takes a column's largest weight, so column 1 absorbs all
        // extra width.
        constraints.weightx = 0.01;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagLayout.setConstraints(get_ProgramPanelName(), constraints);
        self.add(get_ProgramPanelName());
        constraints.gridx = 0;
        constraints.gridy = 2;
        constraints.weightx = 0.0;
        constraints.fill = GridBagConstraints.NONE;
        gridBagLayout.setConstraints(get_JLabel2(), constraints);
        self.add(get_JLabel2());
        constraints.gridx = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagLayout.setConstraints(get_ProgramPanelSize(), constraints);
        self.add(get_ProgramPanelSize());
        constraints.gridx = 0;
        constraints.gridy = 3;
        constraints.fill = GridBagConstraints.NONE;
        gridBagLayout.setConstraints(get_JLabel4(), constraints);
        self.add(get_JLabel4());
        constraints.gridx = 1;
        constraints.fill = GridBagConstraints.HORIZONTAL;
        gridBagLayout.setConstraints(get_ProgramPanelDate(), constraints);
        self.add(get_ProgramPanelDate());
        // The button inherits weightx 0.0 and the 2-pixel insets; spanning two rows and anchored
        // southeast puts it at the bottom right of the size and date rows.
        constraints.gridheight = 2;
        constraints.gridx = 2;
        constraints.gridy = 2;
        constraints.anchor = GridBagConstraints.SOUTHEAST;
        constraints.fill = GridBagConstraints.NONE;
        gridBagLayout.setConstraints(get_JButton(), constraints);
        self.add(get_JButton());
        return self;
    }

    protected JPanel createInstance_ProgramPanel() {
        return new JPanel();
    }

    protected JLabel get_JLabel() {
        if (_JLabel == null) {
            _JLabel = createInstance_JLabel();
            init_JLabel(_JLabel);
        }
        return _JLabel;
    }

    protected JLabel init_JLabel(JLabel self) {
        self.setForeground(new Color(255, 255, 255));
        self.setName("JLabel");
        self.setText("Program Name :");
        self.setBounds(60, 9, 125, 22);
        self.setPreferredSize(new Dimension(125, 22));
        // Pinning the minimum to the preferred size keeps GridBagLayout, which falls back to
        // minimum sizes when space is short, from shrinking the label below 125 by 22.
        self.setMinimumSize(self.getPreferredSize());
        return self;
    }

    protected JLabel createInstance_JLabel() {
        return new JLabel();
    }

    protected JLabel get_ProgramPanelName() {
        if (_ProgramPanelName == null) {
            _ProgramPanelName = createInstance_ProgramPanelName();
            init_ProgramPanelName(_ProgramPanelName);
        }
        return _ProgramPanelName;
    }

    protected JLabel init_ProgramPanelName(JLabel self) {
        self.setForeground(new Color(255, 255, 255));
        self.setName("ProgramPanelName");
        self.setText("Label");
        self.setBounds(158, 28, 204, 22);
        self.setPreferredSize(new Dimension(204, 22));
        self.setMinimumSize(self.getPreferredSize());
        return self;
    }

    protected JLabel createInstance_ProgramPanelName() {
        return new JLabel();
    }

    protected JLabel get_JLabel2() {
        if (_JLabel2 == null) {
            _JLabel2 = createInstance_JLabel2();
            init_JLabel2(_JLabel2);
        }
        return _JLabel2;
    }

    protected JLabel init_JLabel2(JLabel self) {
        self.setForeground(new Color(255, 255, 255));
        self.setName("JLabel2");
        self.setText("Size :");
        self.setBounds(48, 82, 125, 22);
        self.setPreferredSize(new Dimension(125, 22));
        self.setMinimumSize(self.getPreferredSize());
        return self;
    }

    protected JLabel createInstance_JLabel2() {
        return new JLabel();
    }

    protected JLabel get_ProgramPanelSize() {
        if (_ProgramPanelSize == null) {
            _ProgramPanelSize = createInstance_ProgramPanelSize();
            init_ProgramPanelSize(_ProgramPanelSize);
        }
        return _ProgramPanelSize;
    }

    protected JLabel init_ProgramPanelSize(JLabel self) {
        self.setForeground(new Color(255, 255, 255));
        self.setName("ProgramPanelSize");
        self.setText("Label");
        self.setBounds(158, 82, 100, 22);
        self.setPreferredSize(new Dimension(100, 22));
        self.setMinimumSize(self.getPreferredSize());
        return self;
    }

    protected JLabel createInstance_ProgramPanelSize() {
        return new JLabel();
    }

    protected JLabel get_JLabel4() {
        if (_JLabel4 == null) {
            _JLabel4 = createInstance_JLabel4();
            init_JLabel4(_JLabel4);
        }
        return _JLabel4;
    }

    protected JLabel init_JLabel4(JLabel self) {
        self.setForeground(new Color(255, 255, 255));
        self.setName("JLabel4");
        self.setText("Date :");
        self.setBounds(48, 98, 125, 22);
        self.setPreferredSize(new Dimension(125, 22));
        self.setMinimumSize(self.getPreferredSize());
        return self;
    }

    protected JLabel createInstance_JLabel4() {
        return new JLabel();
    }

    protected JLabel get_ProgramPanelDate() {
        if (_ProgramPanelDate == null) {
            _ProgramPanelDate = createInstance_ProgramPanelDate();
            init_ProgramPanelDate(_ProgramPanelDate);
        }
        return _ProgramPanelDate;
    }

    protected JLabel init_ProgramPanelDate(JLabel self) {
        self.setForeground(new Color(255, 255, 255));
        self.setName("ProgramPanelDate");
        self.setText("Label");
        self.setBounds(158, 98, 100, 22);
        self.setPreferredSize(new Dimension(100, 22));
        self.setMinimumSize(self.getPreferredSize());
        return self;
    }

    protected JLabel createInstance_ProgramPanelDate() {
        return new JLabel();
    }

    protected JButton get_JButton() {
        if (_JButton == null) {
            _JButton = createInstance_JButton();
            init_JButton(_JButton);
        }
        return _JButton;
    }

    protected JButton init_JButton(JButton self) {
        self.setDefaultCapable(false);
        self.setName("JButton");
        self.setText("Dismiss");
        self.setBounds(530, 42, 98, 36);
        self.setPreferredSize(new Dimension(98, 36));
        self.setMinimumSize(self.getPreferredSize());
        // The adapter forwards each click to the abstract handler, so the subclass decides what
        // Dismiss does.
        self.addActionListener(new JButton_ActionAdapter());
        return self;
    }

    protected JButton createInstance_JButton() {
        return new JButton();
    }

    protected abstract void JButton_action_actionPerformed(ActionEvent event);

    // Source Listener inner class

    protected class JButton_ActionAdapter implements ActionListener {
        /**
         * An inner class, so it calls the handler of the enclosing frame.
         */
        public void actionPerformed(ActionEvent event) {
            JButton_action_actionPerformed(event);
        }
    }

    protected EtchedBorder get_EtchedBorder1() {
        if (_EtchedBorder1 == null) {
            _EtchedBorder1 = createInstance_EtchedBorder1();
        }
        return _EtchedBorder1;
    }

    /**
     * With null colors, EtchedBorder derives highlight and shadow from the painted component's
     * background, here the blue panel.
     */
    protected EtchedBorder createInstance_EtchedBorder1() {
        Color highlightColor = null;
        Color shadowColor = null;
        int bevelType = EtchedBorder.LOWERED;
        EtchedBorder self;
        self = new EtchedBorder(bevelType, highlightColor, shadowColor);
        return self;
    }

    protected EmptyBorder get_EmptyBorder() {
        if (_EmptyBorder == null) {
            _EmptyBorder = createInstance_EmptyBorder();
        }
        return _EmptyBorder;
    }

    protected EmptyBorder createInstance_EmptyBorder() {
        EmptyBorder self;
        self = new EmptyBorder(new Insets(5, 5, 5, 5));
        return self;
    }

    // Generates the actual image icon for the file.
    protected ImageIcon getImageIcon(String imagePath) {
        // Looks up an image in three steps: a resource relative to this class, a system class
        // loader resource, then the path read as a URL. A missing class resource makes the
        // ImageIcon constructor fail, which the empty catch absorbs so the next step runs.
        URL url = null;

        try {
            ImageIcon imageIcon = new ImageIcon(getClass().getResource(
                    imagePath));
            if (imageIcon != null) {
                return imageIcon;
            }
        } catch (Throwable exc) {
        }
        try {
            url = ClassLoader.getSystemResource(imagePath);
        } catch (Throwable exc) {
        }
        // A null URL here means the system loader found nothing, so the path is tried as an
        // absolute URL next.
        if (url != null) {
            return new ImageIcon(url);
        }
        try {
            url = new URL(imagePath);
        } catch (Throwable exc) {
            // A path that is not a valid URL goes to generalHandleException and the method returns
            // null, so callers must accept a null icon.
            generalHandleException(exc);
            return null;
        }
        return new ImageIcon(url);
    }

    // Application exception handler routine

    protected void generalHandleException(Throwable exc) {
        // If you have log an error facility, like
        // java.util.logging, put this code here...
    }
}
