/*
 * Stand-in for the outside date-time chooser of this name, which can't be had here; written from
 * its callers in this project.
 */
package jbc.beans;

import java.awt.BorderLayout;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.Calendar;
import java.util.Date;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Shows a date as text (getStringDateTime()) with a small arrow button. The button opens a popup
 * holding a date spinner; changing the spinner changes the fields of the date that the text shows,
 * and the text. Text typed in the spinner counts when it is committed (Enter) or the popup closes.
 * <p>
 * The text is the date in the style pattern (a java.text.DateFormat style), the time, or both
 * joined by " - ", after the chooser type. The time is "HH:mm:ss" on a 24-hour clock or
 * "hh:mm:ss a" with AM/PM, without ":ss" when seconds are off.
 */
public class JbcDateTimeChooser extends JPanel {
  private final JTextField field = new JTextField();
  private final BasicArrowButton button = new BasicArrowButton(SwingConstants.SOUTH);
  private final JSpinner spinner = new JSpinner(new SpinnerDateModel());
  private final JPopupMenu popup = new JPopupMenu();

  private Date date = new Date();
  private int chooserType = 0;
  private int stylePattern = DateFormat.MEDIUM;
  private boolean secondEnabled = true;
  private boolean clockWithAmPm = false;

  public JbcDateTimeChooser() {
    super(new BorderLayout());
    field.setEditable(false);
    add(field, BorderLayout.CENTER);
    add(button, BorderLayout.EAST);
    popup.add(spinner);
    button.addActionListener(e -> setPopupVisible(true));
    spinner.addChangeListener(e -> setDate(merged((Date) spinner.getValue())));
    showText();
  }

  /** 0 date, 1 time, 2 date and time. */
  public void setChooserType(int chooserType) {
    if (chooserType < 0 || chooserType > 2) {
      throw new IllegalArgumentException("chooser type " + chooserType);
    }
    this.chooserType = chooserType;
    showText();
  }

  /** A java.text.DateFormat style (FULL, LONG, MEDIUM or SHORT) for the date. */
  public void setStylePattern(int stylePattern) {
    DateFormat.getDateInstance(stylePattern); // refuses a style that is none
    this.stylePattern = stylePattern;
    showText();
  }

  /** False: the time shows no seconds. */
  public void setSecondEnabled(boolean secondEnabled) {
    this.secondEnabled = secondEnabled;
    showText();
  }

  /** True: a 12-hour clock with AM/PM; false: a 24-hour clock. */
  public void setClockWithAmPm(boolean clockWithAmPm) {
    this.clockWithAmPm = clockWithAmPm;
    showText();
  }

  /** Null shows no text. */
  public void setDate(Date date) {
    this.date = date == null ? null : new Date(date.getTime());
    showText();
  }

  public Date getDate() {
    return date == null ? null : new Date(date.getTime());
  }

  /** The day of the date (at midnight, local time). */
  public java.sql.Date getSqlDate() {
    return date == null ? null
        : java.sql.Date.valueOf(date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate());
  }

  /** The text shown for the date. */
  public String getStringDateTime() {
    return date == null ? "" : new SimpleDateFormat(pattern(), getLocale()).format(date);
  }

  /**
   * Opens the popup below the text, its spinner set to the date and the pattern, or closes it,
   * taking the text typed in it.
   */
  public void setPopupVisible(boolean visible) {
    if (visible) {
      spinner.setLocale(getLocale());
      spinner.setEditor(new JSpinner.DateEditor(spinner, pattern()));
      spinner.setValue(date == null ? new Date() : date);
      popup.show(this, 0, getHeight());
    } else {
      SpinField.commitTyped(spinner);
      popup.setVisible(false);
    }
  }

  /** The text, arrow button and popup spinner follow the chooser. */
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    field.setEnabled(enabled);
    button.setEnabled(enabled);
    spinner.setEnabled(enabled);
  }

  /** Focus goes to the text. */
  public void requestFocus() {
    field.requestFocus();
  }

  /** Shows getStringDateTime(), which a subclass may change. */
  private void showText() {
    field.setText(getStringDateTime());
  }

  /** The date with the fields that the text shows taken from shown; no date takes shown whole. */
  private Date merged(Date shown) {
    if (date == null) {
      return shown;
    }
    Calendar to = Calendar.getInstance();
    Calendar from = Calendar.getInstance();
    to.setTime(date);
    from.setTime(shown);
    int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
        Calendar.MINUTE, Calendar.SECOND};
    for (int f : fields) {
      boolean day = f == Calendar.YEAR || f == Calendar.MONTH || f == Calendar.DAY_OF_MONTH;
      if (day ? chooserType != 1 : chooserType != 0 && (f != Calendar.SECOND || secondEnabled)) {
        to.set(f, from.get(f));
      }
    }
    return to.getTime();
  }

  /** The SimpleDateFormat pattern for the chooser type, style, seconds and clock. */
  private String pattern() {
    String time = (clockWithAmPm ? "hh" : "HH") + ":mm" + (secondEnabled ? ":ss" : "")
        + (clockWithAmPm ? " a" : "");
    if (chooserType == 1) {
      return time;
    }
    DateFormat day = DateFormat.getDateInstance(stylePattern, getLocale());
    String dayPattern = ((SimpleDateFormat) day).toPattern();
    return chooserType == 0 ? dayPattern : dayPattern + " - " + time;
  }
}
