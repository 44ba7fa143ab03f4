import javax.swing.SwingUtilities;

import jbc.grid.JbcGridDefaultTableModel;
import jbc.grid.JbcGridTable;

/** Sets the model on the table after a delay of five seconds. */
class DelayedModelSetter implements Runnable
{
  private final JbcGridTable table;
  private final JbcGridDefaultTableModel model;
  private final SimpleGridVector frame;

  DelayedModelSetter(SimpleGridVector frame,
                     JbcGridTable table,
                     JbcGridDefaultTableModel model)
  {
    this.frame = frame;

    this.table = table;
    this.model = model;
  }

//----------------------------------------------------------
  public void run()
  {

    try {
      // Blocks the running thread for 5000 ms. An interrupt ends the wait early, and the model is
      // still set.
      Thread.sleep(5000);
    }
 catch (InterruptedException exc) {
 }

    // Handed to the event-dispatch thread, which alone may change a shown table.
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        table.setModel(model);
      }
    });

  }
}
