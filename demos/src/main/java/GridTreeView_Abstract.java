/*
 * Builds a welcome window and, separately, a flight demo frame out of Swing components that are
 * created on demand, and leaves all event handling to subclasses. Each component has a get_
 * method. On its first call it runs createInstance_ to construct the component and init_ to
 * configure it, then caches the result in a field, so getters can be called in any order and later
 * calls return the same object. Construction starts in the field initializer for _JWindow, which
 * builds the whole welcome panel before any constructor body runs. The frame, its tables and the
 * remaining panels are built only when their getters are first called. Small adapter classes
 * forward slider, button, menu and mouse events to abstract methods that a concrete subclass must
 * implement.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.net.URL;

import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JSlider;
import javax.swing.JTextArea;
import javax.swing.JTable;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.EtchedBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import jbc.grid.JbcGridTable;

/**
 * A concrete subclass supplies the five abstract handlers. It may override any createInstance_ or
 * init_ method to swap or reconfigure a single component without touching that component's getter.
 */
abstract class GridTreeView_Abstract extends JWindow
{

	//****************************
	// Variables
	//****************************
	
	private JWindow _JWindow = init_JWindow(this);
	/**
	 * These fields start null and are filled by their getters. They carry no initializer, so when
	 * Java runs field initializers in declaration order it does not reset values that were
	 * assigned while the _JWindow initializer above was building the welcome panel. Giving any of
	 * them an explicit = null would discard components already built.
	 */
	private JPanel _JPanel1;
	private EtchedBorder _EtchedBorder1;
	private EmptyBorder _EmptyBorder2;
	private BevelBorder _BevelBorder;
	private JLabel _JLabel;
	private EmptyBorder _EmptyBorder3;
	private JLabel _JLabel2;
	private EmptyBorder _EmptyBorder4;
	private JPanel _JPanel3;
	private JRadioButton _JRadioButtonFull;
	private JRadioButton _JRadioButton1;
	private JButton _JButton;
	private JFrame _JFrame;
	private JPanel _JPanel;
	private EmptyBorder _EmptyBorder;
	private JbcGridTable _FlightsTable;
	private JScrollPane _FlightsTable_ScrollPane;
	private TableColumn _FlightColumn;
	private TableColumn _DepartureCity;
	private TableColumn _Destination;
	private TableColumn _DepartureDate;
	private JPanel _JPanel4;
	private JLabel _JLabel3;
	private JSlider _JSliderRowHeight;
	private JbcGridTable _PassengersTable;
	private JScrollPane _PassengersTable_ScrollPane;
	private TableColumn _PassengerName;
	private TableColumn _Connection;
	private TableColumn _Row;
	private TableColumn _Seat;
	private TableColumn _Class;
	private JPanel _CancelPanel;
	private EtchedBorder _EtchedBorder;
	private EmptyBorder _EmptyBorder1;
	private JPanel _JPanel2;
	private JTextArea _JTextArea;
	private JScrollPane _JTextArea_ScrollPane;
	private JLabel _JLabel1;
	private JbcGridTable _ConnectionsTable;
	private JScrollPane _ConnectionsTable_ScrollPane;
	private TableColumn _ConnectionFlight;
	private TableColumn _ConnectionDestination;
	private TableColumn _ConnectionDepartureDate;

	//****************************
	// Constructors
	//****************************

	protected GridTreeView_Abstract() {
		// The superclass constructor runs first, then the _JWindow field initializer builds the
		// welcome content, so the panel tree exists before the caller gets the object. Any
		// subclass fields are still at their default values during that build.
		super();
	}

	protected GridTreeView_Abstract(GraphicsConfiguration gc) {
		super(gc);
	}

	protected GridTreeView_Abstract(Window owner, GraphicsConfiguration gc) {
		super(owner, gc);
	}

	protected GridTreeView_Abstract(Window owner) {
		super(owner);
	}

	protected GridTreeView_Abstract(Frame owner) {
		super(owner);
	}

	//****************************
	// Get Methods
	//****************************

	protected JWindow get_JWindow() {
		// Returns this directly; _JWindow holds the same reference because init_JWindow returns
		// its argument.
		return this;
	}

	/**
	 * Called from a field initializer during construction, so an override in a subclass runs
	 * before the subclass's own fields are initialized. Asking for get_JPanel1 here builds the
	 * entire welcome panel tree.
	 */
	protected JWindow init_JWindow(JWindow self) {

		self.setName("JWindow");
		// With this fixed size the center label gets less than its preferred 243 px height. The
		// etched, empty and bevel borders take 2+5+2 px at top and bottom, 18 px in all, which
		// leaves 333. Removing the north label (43), the south panel (122) and two 5 px gaps
		// leaves 158 px.
		self.setSize(453,351);
		self.getContentPane().add( get_JPanel1(), "Center");
		return self;
	}

	protected JPanel get_JPanel1() {
		// The field is assigned before init_JPanel1 runs, so an init_ method that calls this
		// getter again receives the cached panel instead of recursing into a second creation.
		if( _JPanel1 == null) {
			_JPanel1 = createInstance_JPanel1();
			init_JPanel1(_JPanel1);
		}
		return _JPanel1;
	}

	protected JPanel init_JPanel1(JPanel self) {

		self.setName("JPanel1");
		self.setLayout(new BorderLayout(5,5));
		// Each CompoundBorder puts the previous border outside the new one. The etched line
		// therefore ends up outermost, then a 5 px gap, then the raised bevel innermost, next to
		// the children.
		self.setBorder(new CompoundBorder(self.getBorder(), get_EtchedBorder1()));
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder2()));
		self.setBorder(new CompoundBorder(self.getBorder(), get_BevelBorder()));
		self.add( get_JLabel(), "North");
		self.add( get_JLabel2(), "Center");
		self.add( get_JPanel3(), "South");
		return self;
	}

	/**
	 * Override point: a subclass can return a JPanel subclass here and still receive the
	 * configuration from init_JPanel1.
	 */
	protected JPanel createInstance_JPanel1() {
		return new JPanel();
	}

	/**
	 * Borders have no init_ step because all their settings go into the constructor. The cached
	 * instance is shared by every component that asks for it.
	 */
	protected EtchedBorder get_EtchedBorder1() {
		if( _EtchedBorder1 == null) {
			_EtchedBorder1 = createInstance_EtchedBorder1();
		}
		return _EtchedBorder1;
	}

	protected EtchedBorder createInstance_EtchedBorder1() {

		java.awt.Color highlightColor = null;
		java.awt.Color shadowColor = null;
		// With null highlight and shadow, both colors are derived from the component's background
		// when painted.
		int bevelType = EtchedBorder.LOWERED;
		EtchedBorder self = new EtchedBorder(bevelType, highlightColor, shadowColor);
		return self;
	}

	protected EmptyBorder get_EmptyBorder2() {
		if( _EmptyBorder2 == null) {
			_EmptyBorder2 = createInstance_EmptyBorder2();
		}
		return _EmptyBorder2;
	}

	protected EmptyBorder createInstance_EmptyBorder2() {

		EmptyBorder self = new EmptyBorder(new Insets(5,5,5,5));
		return self;
	}

	/**
	 * Forwards the action events of whatever component it is registered on to
	 * JMenuItem_action_actionPerformed. Being an inner class, it reaches that method through the
	 * enclosing instance.
	 */
	protected class JMenuItem_ActionAdapter implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			JMenuItem_action_actionPerformed(evt);
		}
	}

	protected BevelBorder get_BevelBorder() {
		if( _BevelBorder == null) {
			_BevelBorder = createInstance_BevelBorder();
		}
		return _BevelBorder;
	}

	protected BevelBorder createInstance_BevelBorder() {

		java.awt.Color highlightInnerColor = null;
		java.awt.Color highlightOuterColor = null;
		java.awt.Color shadowInnerColor = null;
		java.awt.Color shadowOuterColor = null;
		// With all four colors null, they are derived from the component's background at paint
		// time.
		int bevelType = BevelBorder.RAISED;
		// The argument order follows BevelBorder's constructor: outer highlight, inner highlight,
		// outer shadow, inner shadow. This differs from the order in which the locals are
		// declared, so keep it when editing.
		BevelBorder self = new BevelBorder(bevelType,highlightOuterColor,highlightInnerColor,shadowOuterColor,shadowInnerColor);
		return self;
	}

	protected JLabel get_JLabel() {
		if( _JLabel == null) {
			_JLabel = createInstance_JLabel();
			init_JLabel(_JLabel);
		}
		return _JLabel;
	}

	protected JLabel init_JLabel(JLabel self) {

		// Font.decode parses the name-style-size form, giving the logical Dialog font, bold, at 20
		// points.
		self.setFont(java.awt.Font.decode("Dialog-Bold-20"));
		self.setName("JLabel");
		self.setText("Welcome...");
		// Under the parent's BorderLayout these bounds are replaced at layout time. The layout
		// reads the preferred size instead, whose 43 px sets the height of the north area.
		self.setBounds(10,9,411,43);
		self.setPreferredSize( new java.awt.Dimension(411,43));
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder3()));
		return self;
	}

	protected JLabel createInstance_JLabel() {
		return new JLabel();
	}

	protected EmptyBorder get_EmptyBorder3() {
		if( _EmptyBorder3 == null) {
			_EmptyBorder3 = createInstance_EmptyBorder3();
		}
		return _EmptyBorder3;
	}

	protected EmptyBorder createInstance_EmptyBorder3() {

		EmptyBorder self = new EmptyBorder(new Insets(5,5,5,5));
		return self;
	}

	protected JLabel get_JLabel2() {
		if( _JLabel2 == null) {
			_JLabel2 = createInstance_JLabel2();
			init_JLabel2(_JLabel2);
		}
		return _JLabel2;
	}

	protected JLabel init_JLabel2(JLabel self) {

		self.setName("JLabel2");
		// The html prefix makes the label render HTML, which wraps the text to the label's width;
		// the br and p tags add the extra breaks.
		self.setText("<html> Not only the JbcGridTable component comes with its own set of editors and renderers, it accepts any other bean you may use. (This demo uses the JBC Gui Beans Suite). <br> <p> JBC Gui Beans Suite is NOT necessary for running JbcGridTable and can be bought separately !<br> <p>JBC Gui Beans Suite is NOT included in JbcGridTable package.");
		self.setBounds(8,57,411,243);
		self.setPreferredSize( new java.awt.Dimension(411,243));
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder4()));
		return self;
	}

	protected JLabel createInstance_JLabel2() {
		return new JLabel();
	}

	protected EmptyBorder get_EmptyBorder4() {
		if( _EmptyBorder4 == null) {
			_EmptyBorder4 = createInstance_EmptyBorder4();
		}
		return _EmptyBorder4;
	}

	protected EmptyBorder createInstance_EmptyBorder4() {

		EmptyBorder self = new EmptyBorder(new Insets(5,5,5,5));
		return self;
	}

	protected JPanel get_JPanel3() {
		if( _JPanel3 == null) {
			_JPanel3 = createInstance_JPanel3();
			init_JPanel3(_JPanel3);
		}
		return _JPanel3;
	}

	protected JPanel init_JPanel3(JPanel self) {

		self.setName("JPanel3");
		self.setBounds(9,217,411,122);
		self.setPreferredSize( new java.awt.Dimension(411,122));
		// One constraints object is reused for all three cells. GridBagLayout.setConstraints
		// stores a copy, so changing gridy or anchor afterwards affects only the components
		// registered later.
		GridBagLayout gridBagLayout= new GridBagLayout();
		self.setLayout(gridBagLayout);
		GridBagConstraints constraints = new GridBagConstraints();
		Insets defaultInsets= new Insets(5,5,5,5);
		constraints.insets= defaultInsets;
		constraints.gridwidth=1;
	    constraints.gridheight=1;
	    constraints.gridx=0;
	    constraints.gridy=0;
	    constraints.weightx=0;
	    constraints.weighty=0;
		constraints.anchor=GridBagConstraints.WEST;
	    constraints.fill=GridBagConstraints.NONE;
		gridBagLayout.setConstraints( get_JRadioButtonFull(), constraints );
		self.add( get_JRadioButtonFull());
		// The group is only a local variable, but ButtonGroup.add registers it with each button's
		// model. Adding both buttons makes the two choices mutually exclusive.
		ButtonGroup buttonGroup= new ButtonGroup();
		buttonGroup.add( get_JRadioButtonFull());
		constraints.gridy= 1;
		gridBagLayout.setConstraints( get_JRadioButton1(), constraints );
		self.add( get_JRadioButton1());
		buttonGroup.add( get_JRadioButton1());
		constraints.gridy= 2;
		// The button sits centred in row 2, while both radio buttons stay left-aligned in rows 0
		// and 1. Fill stays NONE, so each component keeps its preferred size when there is room.
		constraints.anchor=GridBagConstraints.CENTER;
		gridBagLayout.setConstraints( get_JButton(), constraints );
		self.add( get_JButton());
		return self;
	}

	protected JPanel createInstance_JPanel3() {
		return new JPanel();
	}

	protected JRadioButton get_JRadioButtonFull() {
		if( _JRadioButtonFull == null) {
			_JRadioButtonFull = createInstance_JRadioButtonFull();
			init_JRadioButtonFull(_JRadioButtonFull);
		}
		return _JRadioButtonFull;
	}

	protected JRadioButton init_JRadioButtonFull(JRadioButton self) {

		self.setName("JRadioButtonFull");
		// The button is selected before it joins the group. ButtonGroup.add then adopts it as the
		// group's selection, so the welcome window opens with the full option already chosen.
		self.setSelected(true);
		self.setText("Start Demo with JbcGrid and Jbc GUI Beans Suite");
		self.setBounds(155,50,352,22);
		self.setPreferredSize( new java.awt.Dimension(352,22));
		// GridBagLayout falls back to minimum sizes when the panel is too small for preferred
		// sizes. Pinning the minimum to the preferred 352 x 22 keeps the label text from being
		// squeezed.
		self.setMinimumSize( self.getPreferredSize());
		return self;
	}

	protected JRadioButton createInstance_JRadioButtonFull() {
		return new JRadioButton();
	}

	protected JRadioButton get_JRadioButton1() {
		if( _JRadioButton1 == null) {
			_JRadioButton1 = createInstance_JRadioButton1();
			init_JRadioButton1(_JRadioButton1);
		}
		return _JRadioButton1;
	}

	protected JRadioButton init_JRadioButton1(JRadioButton self) {

		self.setName("JRadioButton1");
		self.setText("Start Demo with JbcGrid Only");
		self.setBounds(155,66,312,22);
		self.setPreferredSize( new java.awt.Dimension(312,22));
		self.setMinimumSize( self.getPreferredSize());
		return self;
	}

	protected JRadioButton createInstance_JRadioButton1() {
		return new JRadioButton();
	}

	protected JButton get_JButton() {
		if( _JButton == null) {
			_JButton = createInstance_JButton();
			init_JButton(_JButton);
		}
		return _JButton;
	}

	protected JButton init_JButton(JButton self) {

		self.setName("JButton");
		self.setText("I agree, start the demo...");
		self.setBounds(183,65,239,36);
		self.setPreferredSize( new java.awt.Dimension(239,36));
		self.setMinimumSize( self.getPreferredSize());
		// init_JButton runs once per button instance, so the adapter is registered once. A second
		// registration would call the handler twice per click.
		self.addActionListener(new JButton_ActionAdapter());
		return self;
	}

	protected JButton createInstance_JButton() {
		return new JButton();
	}

	/**
	 * An action event arrives both when the button is clicked and when it is activated from the
	 * keyboard while focused; each event is passed to JButton_action_actionPerformed.
	 */
	protected class JButton_ActionAdapter implements java.awt.event.ActionListener {
		public void actionPerformed(java.awt.event.ActionEvent evt) {
			JButton_action_actionPerformed(evt);
		}
	}

	protected JFrame get_JFrame() {
		if( _JFrame == null) {
			_JFrame = createInstance_JFrame();
			init_JFrame(_JFrame);
		}
		return _JFrame;
	}

	/**
	 * Only sets properties and content; creating the frame does not make it visible.
	 */
	protected JFrame init_JFrame(JFrame self) {

		// Closing this frame ends the whole JVM through System.exit, not just the frame.
		self.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		self.setName("JFrame");
		self.setTitle("JbcGrid Demo");
		self.setBounds(7,8,543,686);
		self.getContentPane().add( get_JPanel(), "Center");
		return self;
	}

	protected JFrame createInstance_JFrame() {
		return new JFrame();
	}

	protected JPanel get_JPanel() {
		if( _JPanel == null) {
			_JPanel = createInstance_JPanel();
			init_JPanel(_JPanel);
		}
		return _JPanel;
	}

	protected JPanel init_JPanel(JPanel self) {

		self.setName("JPanel");
		// The 20 px gap and the 20 px empty border together mean the flights scroll pane gets the
		// height that remains after the 61 px south panel and one 20 px gap, inside a 20 px margin
		// on every side.
		self.setLayout(new BorderLayout(20,20));
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder()));
		self.add( get_FlightsTable_ScrollPane(), "Center");
		self.add( get_JPanel4(), "South");
		return self;
	}

	protected JPanel createInstance_JPanel() {
		return new JPanel();
	}

	protected EmptyBorder get_EmptyBorder() {
		if( _EmptyBorder == null) {
			_EmptyBorder = createInstance_EmptyBorder();
		}
		return _EmptyBorder;
	}

	protected EmptyBorder createInstance_EmptyBorder() {

		EmptyBorder self = new EmptyBorder(new Insets(20,20,20,20));
		return self;
	}

	protected JScrollPane get_FlightsTable_ScrollPane() {
		if( _FlightsTable_ScrollPane == null) {
			_FlightsTable_ScrollPane = createInstance_FlightsTable_ScrollPane();
			init_FlightsTable_ScrollPane(_FlightsTable_ScrollPane);
		}
		return _FlightsTable_ScrollPane;
	}

	protected JScrollPane init_FlightsTable_ScrollPane(JScrollPane self) {

		self.setName("FlightsTable_ScrollPane");
		self.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		self.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		self.setViewportView( get_FlightsTable());
		self.setBounds(20,79,493,513);
		self.setPreferredSize( new java.awt.Dimension(493,513));
		return self;
	}

	protected JScrollPane createInstance_FlightsTable_ScrollPane() {
		return new JScrollPane();
	}

	protected JbcGridTable get_FlightsTable() {
		if( _FlightsTable == null) {
			_FlightsTable = createInstance_FlightsTable();
			init_FlightsTable(_FlightsTable);
		}
		return _FlightsTable;
	}

	protected JbcGridTable init_FlightsTable(JbcGridTable self) {

		// Auto-creation is turned off before the model gains any columns. With standard JTable
		// behaviour, each DefaultTableModel.addColumn below fires a structure change that would
		// otherwise replace these TableColumns and their widths with defaults.
		self.setAutoCreateColumnsFromModel(false);
		self.setName("FlightsTable");
		self.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		self.setShowGrid(true);
		// The four explicit widths total 475 px (43+97+94+241), just under the 493 px preferred
		// width of the scroll pane.
		self.addColumn( get_FlightColumn());
		self.addColumn( get_DepartureCity());
		self.addColumn( get_Destination());
		self.addColumn( get_DepartureDate());
		// Model columns are appended in the same order as the view columns' model indices 0 to 3,
		// so each view column reads the model column that carries its own header name. With a
		// model of any other type, no model columns are added here.
		if( self.getModel() instanceof DefaultTableModel) {
			DefaultTableModel model = (DefaultTableModel) self.getModel();
			model.addColumn(get_FlightColumn().getHeaderValue());
			model.addColumn(get_DepartureCity().getHeaderValue());
			model.addColumn(get_Destination().getHeaderValue());
			model.addColumn(get_DepartureDate().getHeaderValue());
		}
		return self;
	}

	protected JbcGridTable createInstance_FlightsTable() {
		return new JbcGridTable();
	}

	protected TableColumn get_FlightColumn() {
		if( _FlightColumn == null) {
			_FlightColumn = createInstance_FlightColumn();
			init_FlightColumn(_FlightColumn);
		}
		return _FlightColumn;
	}

	protected TableColumn init_FlightColumn(TableColumn self) {

		self.setHeaderValue("Flight");
		// Both the preferred and the current width are set. The column therefore starts at 43 px
		// before the table's first resize pass and keeps 43 as its target afterwards.
		self.setPreferredWidth(43);
		self.setWidth(43);
		self.setModelIndex(0);
		return self;
	}

	protected TableColumn createInstance_FlightColumn() {
		return new TableColumn();
	}

	protected TableColumn get_DepartureCity() {
		if( _DepartureCity == null) {
			_DepartureCity = createInstance_DepartureCity();
			init_DepartureCity(_DepartureCity);
		}
		return _DepartureCity;
	}

	protected TableColumn init_DepartureCity(TableColumn self) {

		self.setHeaderValue("Departure City");
		self.setPreferredWidth(97);
		self.setWidth(97);
		self.setModelIndex(1);
		return self;
	}

	protected TableColumn createInstance_DepartureCity() {
		return new TableColumn();
	}

	protected TableColumn get_Destination() {
		if( _Destination == null) {
			_Destination = createInstance_Destination();
			init_Destination(_Destination);
		}
		return _Destination;
	}

	protected TableColumn init_Destination(TableColumn self) {

		self.setHeaderValue("Destination");
		self.setPreferredWidth(94);
		self.setWidth(94);
		self.setModelIndex(2);
		return self;
	}

	protected TableColumn createInstance_Destination() {
		return new TableColumn();
	}

	protected TableColumn get_DepartureDate() {
		if( _DepartureDate == null) {
			_DepartureDate = createInstance_DepartureDate();
			init_DepartureDate(_DepartureDate);
		}
		return _DepartureDate;
	}

	protected TableColumn init_DepartureDate(TableColumn self) {

		self.setHeaderValue("Departure Date");
		self.setPreferredWidth(241);
		self.setWidth(241);
		self.setModelIndex(3);
		return self;
	}

	protected TableColumn createInstance_DepartureDate() {
		return new TableColumn();
	}

	protected JPanel get_JPanel4() {
		if( _JPanel4 == null) {
			_JPanel4 = createInstance_JPanel4();
			init_JPanel4(_JPanel4);
		}
		return _JPanel4;
	}

	protected JPanel init_JPanel4(JPanel self) {

		self.setName("JPanel4");
		self.setBounds(21,551,532,61);
		self.setPreferredSize( new java.awt.Dimension(532,61));
		self.setLayout(new BorderLayout(5,5));
		// The label keeps its 141 px preferred width on the West side, and the slider takes all
		// remaining width in the center.
		self.add( get_JLabel3(), "West");
		self.add( get_JSliderRowHeight(), "Center");
		return self;
	}

	protected JPanel createInstance_JPanel4() {
		return new JPanel();
	}

	protected JLabel get_JLabel3() {
		if( _JLabel3 == null) {
			_JLabel3 = createInstance_JLabel3();
			init_JLabel3(_JLabel3);
		}
		return _JLabel3;
	}

	protected JLabel init_JLabel3(JLabel self) {

		// Right alignment places the text against the slider instead of at the far left of the 141
		// px cell.
		self.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		self.setHorizontalTextPosition(javax.swing.SwingConstants.LEADING);
		self.setName("JLabel3");
		self.setText("Row Height");
		self.setBounds(0,1,141,61);
		self.setPreferredSize( new java.awt.Dimension(141,61));
		return self;
	}

	protected JLabel createInstance_JLabel3() {
		return new JLabel();
	}

	protected JSlider get_JSliderRowHeight() {
		if( _JSliderRowHeight == null) {
			_JSliderRowHeight = createInstance_JSliderRowHeight();
			init_JSliderRowHeight(_JSliderRowHeight);
		}
		return _JSliderRowHeight;
	}

	protected JSlider init_JSliderRowHeight(JSlider self) {

		// Values run from 20 to 30, with a minor tick at every step and labels every 2, giving the
		// labels 20, 22, 24, 26, 28 and 30.
		self.setMajorTickSpacing(2);
		// The maximum is set before the minimum. From the default 0 to 100 range with value 50,
		// lowering the maximum clamps the value to 30. Raising the minimum to 20 then leaves it in
		// range, and setValue moves it to 20.
		self.setMaximum(30);
		self.setMinimum(20);
		self.setMinorTickSpacing(1);
		self.setName("JSliderRowHeight");
		self.setPaintLabels(true);
		self.setPaintTicks(true);
		self.setValue(20);
		self.setBounds(144,6,411,61);
		self.setPreferredSize( new java.awt.Dimension(411,61));
		// The listener is attached after all other settings, so the range and value changes above
		// reach no handler. From here on, every value change calls the abstract row-height
		// handler.
		self.addChangeListener(new JSliderRowHeight_ChangeAdapter());
		return self;
	}

	protected JSlider createInstance_JSliderRowHeight() {
		return new JSlider();
	}

	/**
	 * Called for every change of the slider model, so during a drag the handler runs many times;
	 * the slider's getValueIsAdjusting tells interim values from the final one.
	 */
	protected class JSliderRowHeight_ChangeAdapter implements javax.swing.event.ChangeListener {
		public void stateChanged(javax.swing.event.ChangeEvent evt) {
			JSliderRowHeight_change_stateChanged(evt);
		}
	}

	protected JScrollPane get_PassengersTable_ScrollPane() {
		if( _PassengersTable_ScrollPane == null) {
			_PassengersTable_ScrollPane = createInstance_PassengersTable_ScrollPane();
			init_PassengersTable_ScrollPane(_PassengersTable_ScrollPane);
		}
		return _PassengersTable_ScrollPane;
	}

	protected JScrollPane init_PassengersTable_ScrollPane(JScrollPane self) {

		self.setName("PassengersTable_ScrollPane");
		self.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		self.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		self.setViewportView( get_PassengersTable());
		self.setBounds(512,289,484,133);
		return self;
	}

	protected JScrollPane createInstance_PassengersTable_ScrollPane() {
		return new JScrollPane();
	}

	protected JbcGridTable get_PassengersTable() {
		if( _PassengersTable == null) {
			_PassengersTable = createInstance_PassengersTable();
			init_PassengersTable(_PassengersTable);
		}
		return _PassengersTable;
	}

	protected JbcGridTable init_PassengersTable(JbcGridTable self) {

		self.setAutoCreateColumnsFromModel(false);
		self.setName("PassengersTable");
		self.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		self.setShowGrid(true);
		self.addColumn( get_PassengerName());
		self.addColumn( get_Connection());
		self.addColumn( get_Row());
		self.addColumn( get_Seat());
		self.addColumn( get_Class());
		// Same pairing as in the flights table: five model columns are appended in view order,
		// matching model indices 0 to 4.
		if( self.getModel() instanceof DefaultTableModel) {
			DefaultTableModel model = (DefaultTableModel) self.getModel();
			model.addColumn(get_PassengerName().getHeaderValue());
			model.addColumn(get_Connection().getHeaderValue());
			model.addColumn(get_Row().getHeaderValue());
			model.addColumn(get_Seat().getHeaderValue());
			model.addColumn(get_Class().getHeaderValue());
		}
		return self;
	}

	/**
	 * A static nested class has no implicit outer instance, so the view is passed in and kept
	 * explicitly in order to reach the abstract handler. mouseClicked fires only when press and
	 * release happen without the mouse being dragged in between.
	 */
	protected static class JButton1_MouseAdapter extends java.awt.event.MouseAdapter {
		private final GridTreeView_Abstract view;
		protected JButton1_MouseAdapter(GridTreeView_Abstract view) {
			this.view = view;
		}
		public void mouseClicked(java.awt.event.MouseEvent evt) {
			view.JButton1_mouse_mouseClicked(evt);
		}
	}

	protected JbcGridTable createInstance_PassengersTable() {
		return new JbcGridTable();
	}

	protected TableColumn get_PassengerName() {
		if( _PassengerName == null) {
			_PassengerName = createInstance_PassengerName();
			init_PassengerName(_PassengerName);
		}
		return _PassengerName;
	}

	protected TableColumn init_PassengerName(TableColumn self) {

		self.setHeaderValue("Passenger");
		self.setPreferredWidth(212);
		self.setWidth(212);
		self.setModelIndex(0);
		return self;
	}

	protected TableColumn createInstance_PassengerName() {
		return new TableColumn();
	}

	protected TableColumn get_Connection() {
		if( _Connection == null) {
			_Connection = createInstance_Connection();
			init_Connection(_Connection);
		}
		return _Connection;
	}

	/**
	 * Same shape as JButton1_MouseAdapter, but routes clicks to JButton2_mouse_mouseClicked.
	 */
	protected static class JButton2_MouseAdapter extends java.awt.event.MouseAdapter {
		private final GridTreeView_Abstract view;
		protected JButton2_MouseAdapter(GridTreeView_Abstract view) {
			this.view = view;
		}
		public void mouseClicked(java.awt.event.MouseEvent evt) {
			view.JButton2_mouse_mouseClicked(evt);
		}
	}

	protected TableColumn init_Connection(TableColumn self) {

		self.setHeaderValue("Connection");
		self.setPreferredWidth(107);
		self.setWidth(107);
		self.setModelIndex(1);
		return self;
	}

	protected TableColumn createInstance_Connection() {
		return new TableColumn();
	}

	protected TableColumn get_Row() {
		if( _Row == null) {
			_Row = createInstance_Row();
			init_Row(_Row);
		}
		return _Row;
	}

	/**
	 * No width is set, so this column keeps TableColumn's default width of 75 px. The five
	 * passenger columns then total 598 px (212+107+75+80+124).
	 */
	protected TableColumn init_Row(TableColumn self) {

		self.setHeaderValue("Row");
		self.setModelIndex(2);
		return self;
	}

	protected TableColumn createInstance_Row() {
		return new TableColumn();
	}

	protected TableColumn get_Seat() {
		if( _Seat == null) {
			_Seat = createInstance_Seat();
			init_Seat(_Seat);
		}
		return _Seat;
	}

	protected TableColumn init_Seat(TableColumn self) {

		self.setHeaderValue("Seat");
		self.setPreferredWidth(80);
		self.setWidth(80);
		self.setModelIndex(3);
		return self;
	}

	protected TableColumn createInstance_Seat() {
		return new TableColumn();
	}

	protected TableColumn get_Class() {
		if( _Class == null) {
			_Class = createInstance_Class();
			init_Class(_Class);
		}
		return _Class;
	}

	protected TableColumn init_Class(TableColumn self) {

		self.setHeaderValue("Class");
		self.setPreferredWidth(124);
		self.setWidth(124);
		self.setModelIndex(4);
		return self;
	}

	protected TableColumn createInstance_Class() {
		return new TableColumn();
	}

	protected JPanel get_CancelPanel() {
		if( _CancelPanel == null) {
			_CancelPanel = createInstance_CancelPanel();
			init_CancelPanel(_CancelPanel);
		}
		return _CancelPanel;
	}

	protected JPanel init_CancelPanel(JPanel self) {

		self.setName("CancelPanel");
		self.setBounds(4,599,321,61);
		self.setLayout(new BorderLayout(5,5));
		// The etched line sits outside and the 5 px padding inside it, following the same wrapping
		// order as in JPanel1.
		self.setBorder(new CompoundBorder(self.getBorder(), get_EtchedBorder()));
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder1()));
		self.add( get_JPanel2(), "Center");
		return self;
	}

	protected JPanel createInstance_CancelPanel() {
		return new JPanel();
	}

	protected EtchedBorder get_EtchedBorder() {
		if( _EtchedBorder == null) {
			_EtchedBorder = createInstance_EtchedBorder();
		}
		return _EtchedBorder;
	}

	protected EtchedBorder createInstance_EtchedBorder() {

		// Configured the same way as EtchedBorder1, but built as a separate instance cached in its
		// own field.
		java.awt.Color highlightColor = null;
		java.awt.Color shadowColor = null;
		int bevelType = EtchedBorder.LOWERED;
		EtchedBorder self = new EtchedBorder(bevelType,highlightColor,shadowColor);
		return self;
	}

	protected EmptyBorder get_EmptyBorder1() {
		if( _EmptyBorder1 == null) {
			_EmptyBorder1 = createInstance_EmptyBorder1();
		}
		return _EmptyBorder1;
	}

	protected EmptyBorder createInstance_EmptyBorder1() {

		EmptyBorder self = new EmptyBorder(new Insets(5,5,5,5));
		return self;
	}

	protected JPanel get_JPanel2() {
		if( _JPanel2 == null) {
			_JPanel2 = createInstance_JPanel2();
			init_JPanel2(_JPanel2);
		}
		return _JPanel2;
	}

	protected JPanel init_JPanel2(JPanel self) {

		self.setName("JPanel2");
		self.setBounds(120,10,354,50);
		self.setPreferredSize( new java.awt.Dimension(354,50));
		self.setLayout(new BorderLayout(5,5));
		// The text area fills the center, and the red heading sits in the West area at its 78 px
		// preferred width.
		self.add( get_JTextArea_ScrollPane(), "Center");
		self.add( get_JLabel1(), "West");
		return self;
	}

	protected JPanel createInstance_JPanel2() {
		return new JPanel();
	}

	protected JScrollPane get_JTextArea_ScrollPane() {
		if( _JTextArea_ScrollPane == null) {
			_JTextArea_ScrollPane = createInstance_JTextArea_ScrollPane();
			init_JTextArea_ScrollPane(_JTextArea_ScrollPane);
		}
		return _JTextArea_ScrollPane;
	}

	protected JScrollPane init_JTextArea_ScrollPane(JScrollPane self) {

		self.setName("JTextArea_ScrollPane");
		// The vertical bar is always shown, so the viewport width does not change when the text
		// grows long enough to need scrolling.
		self.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		self.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS);
		self.setViewportView( get_JTextArea());
		self.setBounds(0,16,354,34);
		self.setPreferredSize( new java.awt.Dimension(354,34));
		return self;
	}

	protected JScrollPane createInstance_JTextArea_ScrollPane() {
		return new JScrollPane();
	}

	protected JTextArea get_JTextArea() {
		if( _JTextArea == null) {
			_JTextArea = createInstance_JTextArea();
			init_JTextArea(_JTextArea);
		}
		return _JTextArea;
	}

	protected JTextArea init_JTextArea(JTextArea self) {

		// Leaves 2 px above and below the text and 5 px to its left and right, inside the area's
		// edge.
		self.setMargin(new Insets(2,5,2,5));
		self.setName("JTextArea");
		self.setText("Fog above London");
		return self;
	}

	protected JTextArea createInstance_JTextArea() {
		return new JTextArea();
	}

	protected JLabel get_JLabel1() {
		if( _JLabel1 == null) {
			_JLabel1 = createInstance_JLabel1();
			init_JLabel1(_JLabel1);
		}
		return _JLabel1;
	}

	protected JLabel init_JLabel1(JLabel self) {

		// RGB 255, 0, 7 gives an almost pure red for the heading; the html prefix lets the b tag
		// make it bold.
		self.setForeground(new Color(255,0,7));
		self.setName("JLabel1");
		self.setText("<html><b>Canceled : </b>");
		// Top alignment keeps the heading level with the first line of the text area beside it,
		// instead of centring it in the 47 px height.
		self.setVerticalAlignment(javax.swing.SwingConstants.TOP);
		self.setBounds(0,0,78,47);
		self.setPreferredSize( new java.awt.Dimension(78,47));
		return self;
	}

	protected JLabel createInstance_JLabel1() {
		return new JLabel();
	}

	protected JScrollPane get_ConnectionsTable_ScrollPane() {
		if( _ConnectionsTable_ScrollPane == null) {
			_ConnectionsTable_ScrollPane = createInstance_ConnectionsTable_ScrollPane();
			init_ConnectionsTable_ScrollPane(_ConnectionsTable_ScrollPane);
		}
		return _ConnectionsTable_ScrollPane;
	}

	protected JScrollPane init_ConnectionsTable_ScrollPane(JScrollPane self) {

		self.setName("ConnectionsTable_ScrollPane");
		self.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		self.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		self.setViewportView( get_ConnectionsTable());
		self.setBounds(513,433,484,197);
		return self;
	}

	protected JScrollPane createInstance_ConnectionsTable_ScrollPane() {
		return new JScrollPane();
	}

	protected JbcGridTable get_ConnectionsTable() {
		if( _ConnectionsTable == null) {
			_ConnectionsTable = createInstance_ConnectionsTable();
			init_ConnectionsTable(_ConnectionsTable);
		}
		return _ConnectionsTable;
	}

	/**
	 * Configured like the other two tables, with explicit columns paired to three model columns at
	 * indices 0 to 2, plus the two table settings below.
	 */
	protected JbcGridTable init_ConnectionsTable(JbcGridTable self) {

		self.setAutoCreateColumnsFromModel(false);
		// The columns keep 77, 84 and 230 px, 391 in total. The horizontal scrollbar appears once
		// the viewport is narrower than that.
		self.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
		self.setName("ConnectionsTable");
		self.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		self.setShowGrid(true);
		self.setTreeViewAllowed(false);
		self.addColumn( get_ConnectionFlight());
		self.addColumn( get_ConnectionDestination());
		self.addColumn( get_ConnectionDepartureDate());
		if( self.getModel() instanceof DefaultTableModel) {
			DefaultTableModel model = (DefaultTableModel) self.getModel();
			model.addColumn(get_ConnectionFlight().getHeaderValue());
			model.addColumn(get_ConnectionDestination().getHeaderValue());
			model.addColumn(get_ConnectionDepartureDate().getHeaderValue());
		}
		return self;
	}

	protected JbcGridTable createInstance_ConnectionsTable() {
		return new JbcGridTable();
	}

	protected TableColumn get_ConnectionFlight() {
		if( _ConnectionFlight == null) {
			_ConnectionFlight = createInstance_ConnectionFlight();
			init_ConnectionFlight(_ConnectionFlight);
		}
		return _ConnectionFlight;
	}

	protected TableColumn init_ConnectionFlight(TableColumn self) {

		self.setHeaderValue("Connection");
		self.setPreferredWidth(77);
		self.setWidth(77);
		self.setModelIndex(0);
		return self;
	}

	protected TableColumn createInstance_ConnectionFlight() {
		return new TableColumn();
	}

	protected TableColumn get_ConnectionDestination() {
		if( _ConnectionDestination == null) {
			_ConnectionDestination = createInstance_ConnectionDestination();
			init_ConnectionDestination(_ConnectionDestination);
		}
		return _ConnectionDestination;
	}

	protected TableColumn init_ConnectionDestination(TableColumn self) {

		self.setHeaderValue("Destination");
		self.setPreferredWidth(84);
		self.setWidth(84);
		self.setModelIndex(1);
		return self;
	}

	protected TableColumn createInstance_ConnectionDestination() {
		return new TableColumn();
	}

	protected TableColumn get_ConnectionDepartureDate() {
		if( _ConnectionDepartureDate == null) {
			_ConnectionDepartureDate = createInstance_ConnectionDepartureDate();
			init_ConnectionDepartureDate(_ConnectionDepartureDate);
		}
		return _ConnectionDepartureDate;
	}

	protected TableColumn init_ConnectionDepartureDate(TableColumn self) {

		self.setHeaderValue("Departure Date");
		self.setPreferredWidth(230);
		self.setWidth(230);
		self.setModelIndex(2);
		return self;
	}

	protected TableColumn createInstance_ConnectionDepartureDate() {
		return new TableColumn();
	}

	//****************************
	// Event Handlers
	//****************************
	abstract protected void JSliderRowHeight_change_stateChanged(javax.swing.event.ChangeEvent evt);

	//****************************
	// User Code
	//****************************
	protected javax.swing.ImageIcon getImageIcon(String imagePath) 
	{
		java.net.URL url = null;
		
		try
		{
			// First lookup is relative to this object's runtime class, so a relative path resolves
			// against the subclass's package. If getResource finds nothing it returns null, the
			// ImageIcon constructor then throws, and the catch moves on to the next lookup.
			javax.swing.ImageIcon icon = new javax.swing.ImageIcon(getClass().getResource(imagePath));
			if (icon != null)
				return icon;
		} 
		catch(Throwable exc) {}
		
		// Second lookup uses the system class loader, which always resolves the path from the
		// classpath root.
		try { url = ClassLoader.getSystemResource(imagePath); } catch(Throwable exc) {}
		if (url == null) 
		{
			// Last resort treats the string as a full URL. A string without a known protocol
			// raises MalformedURLException, which goes to the hook, and the method returns null.
			try { url = new URL(imagePath); }
			catch (Throwable exc) 
			{
				generalHandleException(exc);
				return null;
			}
		}
		// An icon built from a URL whose image fails to load is still returned as an object, not
		// as null.
		return new javax.swing.ImageIcon(url);
	}
	/**
	 * Hook for failures in getImageIcon. Without an override, a path that none of the lookups can
	 * resolve returns null and nothing is reported.
	 */
	protected void generalHandleException(Throwable exc) 
	{
	}
	/**
	 * Each of these handlers is reached only through its matching adapter above, and a concrete
	 * subclass must implement all of them.
	 */
	abstract protected void JButton_action_actionPerformed(ActionEvent evt);
	abstract protected void JMenuItem_action_actionPerformed(ActionEvent evt);
	abstract protected void JButton1_mouse_mouseClicked(java.awt.event.MouseEvent evt);
	abstract protected void JButton2_mouse_mouseClicked(java.awt.event.MouseEvent evt);
}
