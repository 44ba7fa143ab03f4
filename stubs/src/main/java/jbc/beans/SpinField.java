/*
 * Stand-in for the shared inside of the outside spin button classes in this package, which can't
 * be had here; written from their callers in this project.
 */
package jbc.beans;

import java.awt.BorderLayout;
import java.text.ParseException;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.KeyStroke;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;

/**
 * A panel holding one JSpinner: the text field with its up/down arrows. The spin buttons of this
 * package extend it and keep their value in its model.
 */
abstract class SpinField extends JPanel {
  final JSpinner spinner;

  SpinField(SpinnerModel model) {
    super(new BorderLayout());
    spinner = new JSpinner(model);
    // Enter is left to the container (a table ends its edit there), which reads the typed value.
    textField(spinner).getInputMap().put(KeyStroke.getKeyStroke("ENTER"), "none");
    add(spinner, BorderLayout.CENTER);
  }

  /** The text field of the spinner's editor. */
  static JFormattedTextField textField(JSpinner spinner) {
    return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
  }

  /** The value, once the text typed in the field has become it (see commitTyped). */
  Object value() {
    commitTyped(spinner);
    return spinner.getValue();
  }

  /**
   * Typed text, when the field shows any, becomes the spinner's value whole. Text that is no valid
   * value (a number outside the range, say) leaves the last valid value.
   */
  static void commitTyped(JSpinner spinner) {
    JFormattedTextField f = textField(spinner);
    try {
      if (!f.getText().equals(f.getFormatter().valueToString(f.getValue()))) {
        f.commitEdit();
      }
    } catch (ParseException e) {
      // the last valid value stays
    }
  }

  /** Sets the lower bound of a number model and brings the value into the range. */
  void setMin(Comparable<?> min) {
    SpinnerNumberModel m = (SpinnerNumberModel) spinner.getModel();
    m.setMinimum(min);
    m.setValue(m.getValue());
  }

  /** Sets the upper bound of a number model and brings the value into the range. */
  void setMax(Comparable<?> max) {
    SpinnerNumberModel m = (SpinnerNumberModel) spinner.getModel();
    m.setMaximum(max);
    m.setValue(m.getValue());
  }

  /** The spinner and its arrows and text field follow the panel. */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    spinner.setEnabled(enabled);
    textField(spinner).setEnabled(enabled);
  }

  /** Focus goes to the text field. */
  public void requestFocus() {
    textField(spinner).requestFocus();
  }

  /**
   * A number model whose value never leaves its range: a value below the minimum becomes the
   * minimum, one above the maximum the maximum. Value and bounds must be of one Number class.
   */
  static class RangeModel extends SpinnerNumberModel {
    RangeModel(Number value, Comparable<?> min, Comparable<?> max, Number step) {
      super(value, min, max, step);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setValue(Object value) {
      Comparable min = getMinimum();
      Comparable max = getMaximum();
      if (min != null && min.compareTo(value) > 0) {
        value = min;
      } else if (max != null && max.compareTo(value) < 0) {
        value = max;
      }
      super.setValue(value);
    }
  }
}
