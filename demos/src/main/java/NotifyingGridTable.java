import javax.swing.SwingUtilities;

import jbc.grid.JbcGridTable;

/**
 * The JBC grid table that selects the row whose treeview was expanded or collapsed.
 *
 */
class NotifyingGridTable extends JbcGridTable
{
	public void setExpandedTreeview(int row, boolean expanded)
	{
		super.setExpandedTreeview(row, expanded);
		Runnable rowSelector = new Runnable()
			{
				public void run()
				{
					setRowSelectionInterval(row, row);
				}
			};
		// The selection is deferred until the current event has been handled, after the expand or
		// collapse has taken effect.
		SwingUtilities.invokeLater(rowSelector);
	}
	NotifyingGridTable(SimpleGridHuge owner)
	{
		this.owner = owner;
	}

	private final SimpleGridHuge owner;
}
