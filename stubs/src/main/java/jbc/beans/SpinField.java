/*
 * Stand-in for the shared inside of the outside spin button classes in this package, which can't
 * be had here; written from their callers in this project.
 */
package jbc.beans;

import java.awt.BorderLayout;

import javax.swing.JFormattedTextField;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.text.DefaultFormatter;

/**
 * A panel holding one JSpinner: the text field with its up/down arrows. The spin buttons of this
 * package extend it and keep their value in its model.
 */
abstract class SpinField extends JPanel {
  final JSpinner spinner;

  SpinField(SpinnerModel model) {
    super(new BorderLayout());
    spinner = new JSpinner(model);
    commitsOnValidEdit(spinner);
    add(spinner, BorderLayout.CENTER);
  }

  /** The text field of the spinner's editor. */
  static JFormattedTextField textField(JSpinner spinner) {
    return ((JSpinner.DefaultEditor) spinner.getEditor()).getTextField();
  }

  /** Typed text becomes the value as soon as it is valid, so a value read at once sees it. */
  static void commitsOnValidEdit(JSpinner spinner) {
    JFormattedTextField.AbstractFormatter f = textField(spinner).getFormatter();
    if (f instanceof DefaultFormatter) {
      ((DefaultFormatter) f).setCommitsOnValidEdit(true);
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
