/*
 * Stand-in for the outside double spin button of this name, which can't be had here; written from
 * its callers in this project.
 */
package jbc.beans;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

import javax.swing.JSpinner;

/**
 * A double spin field: a text field with up/down arrows. The value stays between the minimum and
 * the maximum and is rounded (half up) to the decimals, which are also shown and stepped: with 2
 * decimals the arrows add or take 0.01.
 */
public class JbcDoubleSpinButton extends SpinField {
  private final DecimalModel model;

  public JbcDoubleSpinButton() {
    super(new DecimalModel());
    model = (DecimalModel) spinner.getModel();
    setDecimals(2);
  }

  public void setMinimum(double min) {
    setMin(min);
  }

  public void setMaximum(double max) {
    setMax(max);
  }

  public void setValue(double value) {
    spinner.setValue(value);
  }

  public double getValue() {
    return ((Number) value()).doubleValue();
  }

  /** Sets the decimals shown and stepped, and rounds the value to them. */
  public void setDecimals(int decimals) {
    decimals = Math.max(0, decimals);
    model.decimals = decimals;
    model.setStepSize(BigDecimal.ONE.movePointLeft(decimals).doubleValue());
    DecimalFormat format = ((JSpinner.NumberEditor) spinner.getEditor()).getFormat();
    format.setMinimumFractionDigits(decimals);
    format.setMaximumFractionDigits(decimals);
    model.setValue(model.getValue());
    // The field shows its value again through the changed format.
    textField(spinner).setValue(model.getValue());
  }

  /** A range model that rounds (half up) every value to the decimals. */
  static class DecimalModel extends RangeModel {
    int decimals;

    DecimalModel() {
      super(0.0, -Double.MAX_VALUE, Double.MAX_VALUE, 1.0);
    }

    /** NaN and the infinities are not rounded; the range takes care of them. */
    public void setValue(Object value) {
      double d = ((Number) value).doubleValue();
      if (!Double.isNaN(d) && !Double.isInfinite(d)) {
        d = BigDecimal.valueOf(d).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
      }
      super.setValue(d);
    }
  }
}
