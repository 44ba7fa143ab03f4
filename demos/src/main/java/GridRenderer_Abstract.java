/*
 * Builds two Swing views: the window itself, as a welcome screen with a bevelled panel holding a
 * bold title, an HTML text label and a button, and a separate frame whose scroll pane shows a
 * JbcGridTable with eight typed columns. Most parts are made on first use by a get_ method that
 * calls createInstance_ and then init_, caches the result in a field and returns it. Subclasses
 * can therefore swap or restyle any part by overriding either step. The welcome content is
 * assembled during construction through the _JWindow field initializer, while the frame and grid
 * are built only when get_JFrame is first called. A button press goes through an inner adapter to
 * the abstract handler that a subclass must supply.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.ScrollPaneConstants;
import javax.swing.WindowConstants;
import javax.swing.border.BevelBorder;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumn;

import jbc.grid.JbcGridTable;

/**
 * Abstract because the button handler is left to subclasses; the window is the welcome screen
 * itself, which is why get_JWindow returns this.
 */
abstract class GridRenderer_Abstract extends JWindow
{
	/**
	 * Built only by get_JFrame; nothing in the welcome window's construction touches it, so it
	 * stays null until that getter is called.
	 */
	private JFrame _JFrame;
	private JbcGridTable _JbcGridTable;
	private JScrollPane _JbcGridTable_ScrollPane;
	/**
	 * Filled on the first call of the matching getter; init_JbcGridTable asks for each column
	 * twice, and the null check makes both calls return the same instance.
	 */
	private TableColumn _ColumnCheckBox;
	private TableColumn _ColumnCurrency;
	private TableColumn _ColumnDecimal;
	private TableColumn _ColumnDecimalSpinner;
	private TableColumn _ColumnScientific;
	private TableColumn _ColumnInteger;
	private TableColumn _ColumnBar;
	private TableColumn _ColumnCustom;
	/**
	 * Runs after the JWindow super constructor returns, in every constructor below, so the welcome
	 * content exists before any subclass constructor body runs. Subclass fields are still at their
	 * defaults then, so an overridden init_ method reached from here must not rely on them. The
	 * fields declared below have no initializers, so the values set through this call are not
	 * overwritten afterwards.
	 */
	private JWindow _JWindow = init_JWindow(this);
	private JPanel _JPanel;
	private BevelBorder _BevelBorder;
	private EmptyBorder _EmptyBorder;
	private BevelBorder _BevelBorder1;
	private JLabel _JLabel;
	private EmptyBorder _EmptyBorder1;
	private JLabel _JLabel1;
	private EmptyBorder _EmptyBorder2;
	private JPanel _JPanel1;
	private JButton _JButton;
	/**
	 * No constructor shows the window or builds the frame; each relies on the _JWindow field
	 * initializer for the welcome content.
	 */
	protected GridRenderer_Abstract()
	{
	}
	protected GridRenderer_Abstract(GraphicsConfiguration gc)
	{
		super(gc);
	}
	protected GridRenderer_Abstract(Window owner, GraphicsConfiguration gc)
	{
		super(owner, gc);
	}
	protected GridRenderer_Abstract(Window owner)
	{
		super(owner);
	}
	protected GridRenderer_Abstract(Frame owner)
	{
		super(owner);
	}
	protected JFrame get_JFrame()
	{
		if (_JFrame == null)
		{
			// The instance is stored before init_JFrame runs, so a getter reached again during
			// initialization returns this frame rather than building a second one; every getter
			// here follows this order.
			_JFrame= createInstance_JFrame();
			init_JFrame(_JFrame);
		}
		return _JFrame;
	}
	protected JFrame init_JFrame(JFrame self)
	{
		// Closing this frame ends the whole JVM.
		self.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		self.setName("JFrame");
		self.setTitle("GridRendered");
		// Frame at x 36, y 53, sized 790 by 450 pixels; the eight preferred column widths sum to
		// 1020, so the grid is wider than the frame unless the table's resize mode shrinks the
		// columns.
		self.setBounds(36,53,790,450);
		// The content pane uses BorderLayout, so the scroll pane fills the frame; this call also
		// triggers creation of the scroll pane, the table and all eight columns.
		self.getContentPane().add(get_JbcGridTable_ScrollPane(), "Center");
		return self;
	}
	protected JFrame createInstance_JFrame()
	{
		return new JFrame();
	}
	protected JScrollPane get_JbcGridTable_ScrollPane()
	{
		if (_JbcGridTable_ScrollPane == null)
		{
			_JbcGridTable_ScrollPane= createInstance_JbcGridTable_ScrollPane();
			init_JbcGridTable_ScrollPane(_JbcGridTable_ScrollPane);
		}
		return _JbcGridTable_ScrollPane;
	}
	protected JScrollPane init_JbcGridTable_ScrollPane(JScrollPane self)
	{
		self.setName("JbcGridTable_ScrollPane");
		self.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		self.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED);
		self.setViewportView(get_JbcGridTable());
		return self;
	}
	protected JScrollPane createInstance_JbcGridTable_ScrollPane()
	{
		return new JScrollPane();
	}
	protected JbcGridTable get_JbcGridTable()
	{
		if (_JbcGridTable == null)
		{
			_JbcGridTable= createInstance_JbcGridTable();
			init_JbcGridTable(_JbcGridTable);
		}
		return _JbcGridTable;
	}
	protected JbcGridTable init_JbcGridTable(JbcGridTable self)
	{
		// Must be off before the model columns are added below; otherwise adding a model column
		// makes the table rebuild its columns from the model and drop the configured TableColumns
		// with their widths.
		self.setAutoCreateColumnsFromModel(false);
		self.setName("JbcGridTable");
		self.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		self.setShowGrid(true);
		// The addColumn order sets the left-to-right display order; each column's model index, 0
		// to 7, picks which model column it shows.
		self.addColumn(get_ColumnCheckBox());
		self.addColumn(get_ColumnCurrency());
		self.addColumn(get_ColumnDecimal());
		self.addColumn(get_ColumnDecimalSpinner());
		self.addColumn(get_ColumnScientific());
		self.addColumn(get_ColumnInteger());
		self.addColumn(get_ColumnBar());
		self.addColumn(get_ColumnCustom());
		// Only a DefaultTableModel gets columns here. The header text becomes each model column
		// name, and the call order must match model indices 0 to 7; for example the fourth call
		// creates model column 3, which the Decimal-Spinner column displays.
		if (self.getModel() instanceof DefaultTableModel)
		{
			DefaultTableModel model =(DefaultTableModel)(self.getModel());
			model.addColumn(get_ColumnCheckBox().getHeaderValue());
			model.addColumn(get_ColumnCurrency().getHeaderValue());
			model.addColumn(get_ColumnDecimal().getHeaderValue());
			model.addColumn(get_ColumnDecimalSpinner().getHeaderValue());
			model.addColumn(get_ColumnScientific().getHeaderValue());
			model.addColumn(get_ColumnInteger().getHeaderValue());
			model.addColumn(get_ColumnBar().getHeaderValue());
			model.addColumn(get_ColumnCustom().getHeaderValue());
		}
		return self;
	}
	protected JbcGridTable createInstance_JbcGridTable()
	{
		return new JbcGridTable();
	}
	protected TableColumn get_ColumnCheckBox()
	{
		if (_ColumnCheckBox == null)
		{
			_ColumnCheckBox= createInstance_ColumnCheckBox();
			init_ColumnCheckBox(_ColumnCheckBox);
		}
		return _ColumnCheckBox;
	}
	protected TableColumn init_ColumnCheckBox(TableColumn self)
	{
		self.setHeaderValue("Boolean");
		// Setting both the preferred and the current width makes the column start at 69 pixels
		// instead of the TableColumn default of 75.
		self.setPreferredWidth(69);
		self.setWidth(69);
		self.setModelIndex(0);
		return self;
	}
	protected TableColumn createInstance_ColumnCheckBox()
	{
		return new TableColumn();
	}
	protected TableColumn get_ColumnCurrency()
	{
		if (_ColumnCurrency == null)
		{
			_ColumnCurrency= createInstance_ColumnCurrency();
			init_ColumnCurrency(_ColumnCurrency);
		}
		return _ColumnCurrency;
	}
	protected TableColumn init_ColumnCurrency(TableColumn self)
	{
		self.setHeaderValue("Currency");
		// A minimum of 60 keeps this column readable when columns are shrunk to fit; only the
		// Currency, Decimal and Decimal-Spinner columns have such a floor.
		self.setMinWidth(60);
		self.setPreferredWidth(74);
		self.setWidth(74);
		self.setModelIndex(1);
		return self;
	}
	protected TableColumn createInstance_ColumnCurrency()
	{
		return new TableColumn();
	}
	protected TableColumn get_ColumnDecimal()
	{
		if (_ColumnDecimal == null)
		{
			_ColumnDecimal= createInstance_ColumnDecimal();
			init_ColumnDecimal(_ColumnDecimal);
		}
		return _ColumnDecimal;
	}
	protected TableColumn init_ColumnDecimal(TableColumn self)
	{
		self.setHeaderValue("Decimal");
		self.setMinWidth(60);
		self.setPreferredWidth(70);
		self.setWidth(70);
		self.setModelIndex(2);
		return self;
	}
	protected TableColumn createInstance_ColumnDecimal()
	{
		return new TableColumn();
	}
	protected TableColumn get_ColumnDecimalSpinner()
	{
		if (_ColumnDecimalSpinner == null)
		{
			_ColumnDecimalSpinner= createInstance_ColumnDecimalSpinner();
			init_ColumnDecimalSpinner(_ColumnDecimalSpinner);
		}
		return _ColumnDecimalSpinner;
	}
	protected TableColumn init_ColumnDecimalSpinner(TableColumn self)
	{
		self.setHeaderValue("Decimal-Spinner");
		self.setMinWidth(60);
		self.setPreferredWidth(119);
		self.setWidth(119);
		self.setModelIndex(3);
		return self;
	}
	protected TableColumn createInstance_ColumnDecimalSpinner()
	{
		return new TableColumn();
	}
	protected TableColumn get_ColumnScientific()
	{
		if (_ColumnScientific == null)
		{
			_ColumnScientific= createInstance_ColumnScientific();
			init_ColumnScientific(_ColumnScientific);
		}
		return _ColumnScientific;
	}
	protected TableColumn init_ColumnScientific(TableColumn self)
	{
		self.setHeaderValue("Scientific");
		self.setPreferredWidth(170);
		self.setWidth(170);
		self.setModelIndex(4);
		return self;
	}
	protected TableColumn createInstance_ColumnScientific()
	{
		return new TableColumn();
	}
	protected TableColumn get_ColumnInteger()
	{
		if (_ColumnInteger == null)
		{
			_ColumnInteger= createInstance_ColumnInteger();
			init_ColumnInteger(_ColumnInteger);
		}
		return _ColumnInteger;
	}
	protected TableColumn init_ColumnInteger(TableColumn self)
	{
		self.setHeaderValue("Integer-Spinner");
		self.setPreferredWidth(128);
		self.setWidth(128);
		self.setModelIndex(5);
		return self;
	}
	protected TableColumn createInstance_ColumnInteger()
	{
		return new TableColumn();
	}
	protected TableColumn get_ColumnBar()
	{
		if (_ColumnBar == null)
		{
			_ColumnBar= createInstance_ColumnBar();
			init_ColumnBar(_ColumnBar);
		}
		return _ColumnBar;
	}
	protected TableColumn init_ColumnBar(TableColumn self)
	{
		self.setHeaderValue("Bar");
		self.setPreferredWidth(321);
		self.setWidth(321);
		// At 321 pixels this is the widest column, close to a third of the 1020-pixel total.
		self.setModelIndex(6);
		return self;
	}
	protected TableColumn createInstance_ColumnBar()
	{
		return new TableColumn();
	}
	protected TableColumn get_ColumnCustom()
	{
		if (_ColumnCustom == null)
		{
			_ColumnCustom= createInstance_ColumnCustom();
			init_ColumnCustom(_ColumnCustom);
		}
		return _ColumnCustom;
	}
	protected TableColumn init_ColumnCustom(TableColumn self)
	{
		self.setHeaderValue("Custom");
		self.setPreferredWidth(69);
		self.setWidth(69);
		self.setModelIndex(7);
		return self;
	}
	protected TableColumn createInstance_ColumnCustom()
	{
		return new TableColumn();
	}
	protected JWindow get_JWindow()
	{
		// No lazy creation is needed, because the window is this object, already initialized by
		// the _JWindow field initializer.
		return this;
	}
	protected JWindow init_JWindow(JWindow self)
	{
		self.setName("JWindow");
		// Height works out as 292 minus 18 for the three nested borders (2+5+2 on each edge),
		// minus the 64 and 50 preferred heights of North and South and two 5-pixel gaps, which
		// leaves 150 pixels for the centre label.
		self.setSize(459,292);
		self.getContentPane().add(get_JPanel(), "Center");
		return self;
	}
	protected JPanel get_JPanel()
	{
		if (_JPanel == null)
		{
			_JPanel= createInstance_JPanel();
			init_JPanel(_JPanel);
		}
		return _JPanel;
	}
	protected JPanel init_JPanel(JPanel self)
	{
		self.setName("JPanel");
		self.setLayout(new BorderLayout(5,5));
		// Each CompoundBorder keeps the previous border outside and puts the new one inside. From
		// the outer edge inward, the result is a lowered bevel, a 5-pixel gap and then a raised
		// bevel, with any border the panel already had kept outermost.
		self.setBorder(new CompoundBorder(self.getBorder(), get_BevelBorder()));
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder()));
		self.setBorder(new CompoundBorder(self.getBorder(), get_BevelBorder1()));
		// BorderLayout honours only the preferred heights of North and South; the setBounds calls
		// in the label and panel init methods are overwritten when this panel lays them out.
		self.add(get_JLabel(), "North");
		self.add(get_JLabel1(), "Center");
		self.add(get_JPanel1(), "South");
		return self;
	}
	protected JPanel createInstance_JPanel()
	{
		return new JPanel();
	}
	protected BevelBorder get_BevelBorder()
	{
		if (_BevelBorder == null)
		{
			_BevelBorder= createInstance_BevelBorder();
		}
		return _BevelBorder;
	}
	/**
	 * Lowered. Null colors make the bevel derive its colors from the component
	 * background.
	 */
	protected BevelBorder createInstance_BevelBorder()
	{
		Color highlightInnerColor = null;
		Color highlightOuterColor = null;
		Color shadowInnerColor = null;
		Color shadowOuterColor = null;
		int bevelType = BevelBorder.LOWERED;
		BevelBorder self = new BevelBorder(bevelType, highlightOuterColor, highlightInnerColor, shadowOuterColor, shadowInnerColor);
		return self;
	}
	protected EmptyBorder get_EmptyBorder()
	{
		if (_EmptyBorder == null)
		{
			_EmptyBorder= createInstance_EmptyBorder();
		}
		return _EmptyBorder;
	}
	protected EmptyBorder createInstance_EmptyBorder()
	{
		// Gives 5 pixels on every side between the two bevels.
		EmptyBorder self = new EmptyBorder(new Insets(5,5,5,5));
		return self;
	}
	protected BevelBorder get_BevelBorder1()
	{
		if (_BevelBorder1 == null)
		{
			_BevelBorder1= createInstance_BevelBorder1();
		}
		return _BevelBorder1;
	}
	/**
	 * Raised, with colors taken from the background as above.
	 */
	protected BevelBorder createInstance_BevelBorder1()
	{
		Color highlightInnerColor = null;
		Color highlightOuterColor = null;
		Color shadowInnerColor = null;
		Color shadowOuterColor = null;
		int bevelType = BevelBorder.RAISED;
		BevelBorder self = new BevelBorder(bevelType, highlightOuterColor, highlightInnerColor, shadowOuterColor, shadowInnerColor);
		return self;
	}
	protected JLabel get_JLabel()
	{
		if (_JLabel == null)
		{
			_JLabel= createInstance_JLabel();
			init_JLabel(_JLabel);
		}
		return _JLabel;
	}
	protected JLabel init_JLabel(JLabel self)
	{
		// Font.decode reads this as the Dialog family, bold, 20 points.
		self.setFont(Font.decode("Dialog-Bold-20"));
		self.setName("JLabel");
		self.setText("Welcome...");
		self.setBounds(9,12,456,64);
		self.setPreferredSize(new Dimension(456,64));
		// Wraps whatever border the label had, adding 5 pixels of padding inside it.
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder1()));
		return self;
	}
	protected JLabel createInstance_JLabel()
	{
		return new JLabel();
	}
	protected EmptyBorder get_EmptyBorder1()
	{
		if (_EmptyBorder1 == null)
		{
			_EmptyBorder1= createInstance_EmptyBorder1();
		}
		return _EmptyBorder1;
	}
	protected EmptyBorder createInstance_EmptyBorder1()
	{
		EmptyBorder self = new EmptyBorder(new Insets(5,5,5,5));
		return self;
	}
	protected JLabel get_JLabel1()
	{
		if (_JLabel1 == null)
		{
			_JLabel1= createInstance_JLabel1();
			init_JLabel1(_JLabel1);
		}
		return _JLabel1;
	}
	protected JLabel init_JLabel1(JLabel self)
	{
		self.setName("JLabel1");
		// Text starting with <html> is rendered as HTML, so the label wraps it to its width and
		// honours the <br> and <p> breaks.
		self.setText("<html> Not only the JbcGridTable component comes with its own set of editors and renderers, it accepts any other bean you may use. (This demo uses the JBC Gui Beans Suite). <br> <p> JBC Gui Beans Suite is NOT necessary for running JbcGridTable and can be bought separately !<br> <p>JBC Gui Beans Suite is NOT included in JbcGridTable package.");
		self.setBounds(9,78,456,238);
		self.setPreferredSize(new Dimension(456,238));
		self.setBorder(new CompoundBorder(self.getBorder(), get_EmptyBorder2()));
		return self;
	}
	protected JLabel createInstance_JLabel1()
	{
		return new JLabel();
	}
	protected EmptyBorder get_EmptyBorder2()
	{
		if (_EmptyBorder2 == null)
		{
			_EmptyBorder2= createInstance_EmptyBorder2();
		}
		return _EmptyBorder2;
	}
	protected EmptyBorder createInstance_EmptyBorder2()
	{
		EmptyBorder self = new EmptyBorder(new Insets(5,5,5,5));
		return self;
	}
	protected JPanel get_JPanel1()
	{
		if (_JPanel1 == null)
		{
			_JPanel1= createInstance_JPanel1();
			init_JPanel1(_JPanel1);
		}
		return _JPanel1;
	}
	protected JPanel init_JPanel1(JPanel self)
	{
		self.setName("JPanel1");
		self.setBounds(9,266,456,50);
		self.setPreferredSize(new Dimension(456,50));
		GridBagLayout gridBagLayout=new GridBagLayout();
		self.setLayout(gridBagLayout);
		GridBagConstraints constraints=new GridBagConstraints();
		Insets defaultInsets = new Insets(5,5,5,5);
		constraints.insets = defaultInsets;
		constraints.gridwidth=1;
		constraints.gridheight=1;
		constraints.gridx=0;
		constraints.gridy=0;
		constraints.weightx=0.0D;
		constraints.weighty=0.0D;
		// 17 is GridBagConstraints.WEST and 0 is NONE, so the button keeps its own size. With zero
		// weights the cell is only as large as the button plus insets, and GridBagLayout centres
		// that grid in the panel.
		constraints.anchor = 17;
		constraints.fill = 0;
		gridBagLayout.setConstraints(get_JButton(),constraints);
		self.add(get_JButton());
		return self;
	}
	protected JPanel createInstance_JPanel1()
	{
		return new JPanel();
	}
	protected JButton get_JButton()
	{
		if (_JButton == null)
		{
			_JButton= createInstance_JButton();
			init_JButton(_JButton);
		}
		return _JButton;
	}
	protected JButton init_JButton(JButton self)
	{
		self.setName("JButton");
		self.setText("I agree, start the demo...");
		self.setBounds(176,7,261,36);
		self.setPreferredSize(new Dimension(261,36));
		// With the minimum equal to the preferred size, GridBagLayout cannot shrink the button
		// when the panel is narrower than 261 plus 10 pixels of insets; in that case the layout
		// falls back to minimum sizes.
		self.setMinimumSize(self.getPreferredSize());
		// get_JButton runs this once per button, so a single adapter is attached and the handler
		// fires once per press.
		self.addActionListener(new JButton_ActionAdapter());
		return self;
	}
	protected JButton createInstance_JButton()
	{
		return new JButton();
	}
	/**
	 * Inner rather than static, so it can reach the enclosing window's handler; the subclass
	 * override decides what the button does.
	 */
	protected class JButton_ActionAdapter extends Object implements ActionListener
	{
		public void actionPerformed(ActionEvent evt)
		{
			JButton_action_actionPerformed(evt);
		}
	}
	/**
	 * Invoked on the event dispatch thread for each press of the welcome button.
	 */
	protected abstract void JButton_action_actionPerformed(ActionEvent evt);
	/**
	 * Empty hook; getImageIcon calls it only when imagePath cannot be turned into a URL, just
	 * before returning null.
	 */
	protected void generalHandleException(Throwable exc)
	{
	}
	/**
	 * Loads an image icon, trying in turn the class resource, the system
	 * class path and finally imagePath as a URL. Returns null if the URL
	 * cannot be built.
	 */
	protected ImageIcon getImageIcon(String imagePath)
	{
		java.net.URL url = null;

		// This approach works when the class of this object is in the same package
		// as imagePath
		try
		{
			// getResource resolves a relative path against the package of the runtime class, which
			// is the subclass. A miss returns null, the ImageIcon constructor then throws, and the
			// catch moves on to the next approach.
			ImageIcon imageIcon = new ImageIcon(getClass().getResource(imagePath));
			if (imageIcon != null)
				return imageIcon;
		}
		catch (Throwable exc)
		{
		}

		// This approach works when imagePath is in the class path
		try
		{
			// Looks imagePath up as an absolute resource name on the system class loader; a miss
			// leaves url null.
			url =ClassLoader.getSystemResource(imagePath);
		}
		catch (Throwable exc)
		{
		}

		// Still null ? Try another approach --> the URL constructor
		if (url == null)
		{
			try
			{
				// Tried only when both lookups found nothing; a string without a recognised
				// protocol throws MalformedURLException.
				url = new URL(imagePath);
			}
			catch (Throwable exc)
			{
				generalHandleException(exc);
				return null;
			}
		}

		// The URL comes from either the system lookup or the constructor. A URL that builds but
		// points at nothing still yields an ImageIcon whose image failed to load, not null.
		return new ImageIcon(url);
	}


}
