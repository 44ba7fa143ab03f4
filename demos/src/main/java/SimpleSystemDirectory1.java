/*
 * Opens a screen-sized grid listing the entries of the file-system root, one row each with name,
 * size, type and modification time. SimpleSystemDirectory1Model reads its directory once, in its
 * constructor, into rows of the default table model. Rows whose Type is Directory can expand, and
 * expanding builds a new model for that subdirectory, so deeper levels are read only when opened.
 */
import java.awt.BorderLayout;
import java.io.File;
import java.util.Date;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.UIManager;

import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

public class SimpleSystemDirectory1 extends JFrame
{
//=========================================================================
 public SimpleSystemDirectory1()
 {
   JbcGridTable table = new JbcGridTable();
   SimpleSystemDirectory1Model model = new SimpleSystemDirectory1Model(this);
   table.setModel(model);

   setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
   setTitle("Directory WITH JbcGridDefaultTableModel (Using Vector)");
   setLocation(0, 0);
   setSize(getToolkit().getScreenSize());
   getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
 }

//=========================================================================
 static class SimpleSystemDirectory1Model extends JbcGridDefaultTableModel
 {
  /**
   * Directory this model lists; child paths for expansion are built from it.
   */
  File file;

  static final String DIR = "Directory";
  static final String FILE = "File";

  private final SimpleSystemDirectory1 frame;

//-------------------------------------------------------------------------
  SimpleSystemDirectory1Model(SimpleSystemDirectory1 frame)
  {
    this(frame, new File("/."));
  }

//-------------------------------------------------------------------------
  SimpleSystemDirectory1Model(SimpleSystemDirectory1 frame, File file)
  {
    super();
    this.frame = frame;

    this.file = file;

    // Column order matters: isExpandableTreeview reads index 2 and getExpandedTreeviewComponent
    // reads index 0.
    addColumn("Name");
    addColumn("Size");
    addColumn("Type");
    addColumn("Modified");

    File[] children = file.listFiles();
    // Unreadable directories list no children.
    if (children == null) {
      children = new File[0];
    }

    for (int row = 0; row < children.length; row++) {
      Vector data = new Vector();

      File child = children[row];
      data.add(child.getName());

      if (child.isDirectory()) {
        // Directories get size 0, so the Size column always holds a Long.
        data.add(new Long(0));
        data.add(DIR);
      } else {
        data.add(new Long(child.length()));
        data.add(FILE);
      }

      // Kept as the Date's text form, not as a Date.
      data.add(new Date(child.lastModified()).toString());

      addRow(data);
    }
  }

//-------------------------------------------------------------------------
  public boolean isExpandableTreeview(int row)
  {
    // Only rows whose Type column holds Directory expand.
    return getValueAt(row, 2).toString().equals(DIR);
  }

//-------------------------------------------------------------------------
  public JComponent getExpandedTreeviewComponent(int row)
  {
    String fileName = getValueAt(row, 0).toString();
    // With file /. and name docs, the child path is /./docs.
    File child = new File(file.toString() + File.separator + fileName);

    JbcGridTable table  = new JbcGridTable();
    // The subdirectory is listed here, at expansion time, not when its parent was read.
    table.setModel(new SimpleSystemDirectory1Model(frame, child));
    return new JScrollPane(table);
  }
}

 //========================================================================
 static public void main(String[] args)
 {
    try {
      // A look-and-feel failure here lands in the outer catch, so the frame is never built.
      UIManager.setLookAndFeel(
         UIManager.getSystemLookAndFeelClassName());

      SimpleSystemDirectory1 self = new SimpleSystemDirectory1();
      self.show();
    }
//----------------------------------------------------------
  catch (Throwable exc) {
   exc.printStackTrace(System.err);
  }
 }
}
