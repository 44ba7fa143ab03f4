/*
 * Stand-in for the outside long spin button of this name, which can't be had here; written from
 * its callers in this project.
 */
package jbc.beans;

/**
 * A long spin field: a text field with up/down arrows. The value stays between the minimum and
 * the maximum; a value set outside is moved to the nearer bound.
 */
public class JbcLongSpinButton extends SpinField {
  public JbcLongSpinButton() {
    super(new RangeModel(0L, Long.MIN_VALUE, Long.MAX_VALUE, 1L));
  }

  public void setMinimum(long min) {
    setMin(min);
  }

  public void setMaximum(long max) {
    setMax(max);
  }

  public void setValue(long value) {
    spinner.setValue(value);
  }

  public long getValue() {
    return ((Number) value()).longValue();
  }
}
