/*
 * Stand-in for the outside int spin button of this name, which can't be had here; written from
 * its callers in this project.
 */
package jbc.beans;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * An int spin field: a text field with up/down arrows. The value stays between the minimum and
 * the maximum; a value set outside is moved to the nearer bound.
 */
public class JbcSpinButton extends SpinField {
  /** The value the listeners heard last, so a change of the range alone tells nobody. */
  private int heard;

  public JbcSpinButton() {
    super(new RangeModel(0, Integer.MIN_VALUE, Integer.MAX_VALUE, 1));
    spinner.addChangeListener(e -> {
      int value = getValue();
      if (value != heard) {
        heard = value;
        ChangeEvent event = new ChangeEvent(this);
        for (ChangeListener l : listenerList.getListeners(ChangeListener.class)) {
          l.stateChanged(event);
        }
      }
    });
  }

  public void setMinimum(int min) {
    setMin(min);
  }

  public void setMaximum(int max) {
    setMax(max);
  }

  public void setValue(int value) {
    spinner.setValue(value);
  }

  public int getValue() {
    return ((Number) value()).intValue();
  }

  /** The listener hears every change of the value: set, typed or spun. The source is this. */
  public void addChangeListener(ChangeListener l) {
    listenerList.add(ChangeListener.class, l);
  }
}
