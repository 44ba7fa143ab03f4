/*
 * Stand-in for the outside string spin button of this name, which can't be had here; written from
 * its callers in this project.
 */
package jbc.beans;

import java.util.Arrays;
import java.util.List;

import javax.swing.SpinnerListModel;

/**
 * Spins through a list of strings. The value is the index of the entry shown. An index or a text
 * that is not in the list is refused with an exception and changes nothing. The text field is not
 * typed in; the arrows (or the up/down keys) choose.
 */
public class JbcStringSpinButton extends SpinField {
  private final WrapModel model;

  public JbcStringSpinButton() {
    super(new WrapModel());
    model = (WrapModel) spinner.getModel();
    textField(spinner).setEditable(false);
  }

  /** Sets the entries and shows the first. No entries (or null) give one empty entry. */
  public void setStrings(String[] strings) {
    if (strings == null || strings.length == 0) {
      strings = new String[] {""};
    }
    model.setList(Arrays.asList(strings.clone()));
  }

  /** True: past the last entry comes the first, and before the first the last. */
  public void setWrapped(boolean wrapped) {
    model.wrapped = wrapped;
  }

  /** A javax.swing.SwingConstants alignment for the text. */
  public void setHorizontalAlignment(int alignment) {
    textField(spinner).setHorizontalAlignment(alignment);
  }

  public void setValue(int index) {
    model.setValue(model.getList().get(index));
  }

  /** The index of the entry shown (of the first entry with its text). */
  public int getValue() {
    return model.getList().indexOf(model.getValue());
  }

  /** Shows the first entry with this text. */
  public void setString(String string) {
    model.setValue(string);
  }

  public String getString() {
    return (String) model.getValue();
  }

  /** A list model whose next and previous wrap around when asked to. */
  static class WrapModel extends SpinnerListModel {
    boolean wrapped;

    WrapModel() {
      super(new String[] {""});
    }

    public Object getNextValue() {
      Object next = super.getNextValue();
      List<?> list = getList();
      return next == null && wrapped ? list.get(0) : next;
    }

    public Object getPreviousValue() {
      Object previous = super.getPreviousValue();
      List<?> list = getList();
      return previous == null && wrapped ? list.get(list.size() - 1) : previous;
    }
  }
}
