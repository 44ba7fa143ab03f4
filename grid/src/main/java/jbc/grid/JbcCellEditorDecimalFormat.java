package jbc.grid;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * JbcCellEditorDecimalFormat is a cell editor to edit
 * a decimal number in a right aligned text field.
 * For use with a JTable's setDefaultEditor(Double.class, p) or
 * setCellEditor(p).
 *
 * <PRE>
 * Usage:
 * JbcCellEditorDecimalFormat p = new JbcCellEditorDecimalFormat();
 * table.setDefaultEditor(Double.class, p);
 * </PRE>
 */
public class JbcCellEditorDecimalFormat extends DefaultCellEditor {
  JTextField textField;

  public JbcCellEditorDecimalFormat() {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    // getComponent() returns the JTextField passed to super, so this is the field that does the
    // editing.
    textField = (JTextField) getComponent();

    textField.setHorizontalAlignment(JTextField.RIGHT);
    // Every typed or pasted character passes through DecimalDocument's filter.
    textField.setDocument(new DecimalDocument(this));

    // This is a string comparison: "1.3.1" sorts before "1.4". setValue, the filter and
    // getCellEditorValue all read the field's locale.
    if (System.getProperty("java.version").compareTo("1.4") < 0) {
      textField.setLocale(Locale.getDefault());
    }

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        // No grouping and the field's decimal separator, so the text passes the filter: 1234.5
        // shows "1234.5". "" + null is "null", which fails to parse, so null and non-numeric
        // values show "0".
        DecimalFormat format = new DecimalFormat("0.###############",
            new DecimalFormatSymbols(textField.getLocale()));
        String formatted = "0";
        try {
          Double d = new Double("" + value);
          formatted = format.format(d);
        } catch (Throwable t) {
          // no throw
        }
        textField.setText(formatted);
      }

      public Object getCellEditorValue() {
        // Empty or unparseable text, such as a lone minus, gives 0.0 instead of failing the edit.
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getNumberInstance(textField.getLocale());
        try {
          Number n = numberFormat.parse(textField.getText());
          return new Double(n.doubleValue());
        } catch (Throwable t) {
          return new Double(0D);
        }
      }
    };
  }

  /**
   * Filters edits so the text holds only digits, one locale decimal separator and one leading
   * minus.
   */
  private static class DecimalDocument extends PlainDocument { // inner class

    private final JbcCellEditorDecimalFormat editor;

    private DecimalDocument(JbcCellEditorDecimalFormat editor) {
      this.editor = editor;
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
      if (str == null)
        return;

      int ilen = str.length();
      if (ilen == 0)
        return;

      // The separator follows the field's locale, the same locale getCellEditorValue parses with.
      DecimalFormatSymbols sym = new DecimalFormatSymbols(editor.textField.getLocale());

      // Nothing may be inserted in front of a leading minus.
      if (offs == 0 && getLength() > 0 && getText(0, 1).equals("-")) {
        java.awt.Toolkit.getDefaultToolkit().beep();
        return;
      }

      char data[] = str.toCharArray();
      int si = 0;
      // A minus is accepted only as the first character of text inserted at offset 0.
      if (offs == 0 && data[0] == '-') {
        si++;
      }
      for (; si < data.length; si++) {
        // One bad character rejects the whole string; pasting "1x" inserts nothing.
        if (!(data[si] == sym.getDecimalSeparator() || (data[si] >= '0' && data[si] <= '9'))) {
          java.awt.Toolkit.getDefaultToolkit().beep();
          return;
        }
      }

      // The text is inserted first and checked afterwards. "1.5" plus "." gives "1.5.", so the new
      // characters are removed again.
      super.insertString(offs, str, a);

      String text = getText(0, getLength());
      if (text.indexOf(sym.getDecimalSeparator()) != text.lastIndexOf(sym.getDecimalSeparator())) {
        remove(offs, ilen);
        java.awt.Toolkit.getDefaultToolkit().beep();
      }
    }
  } // inner class
}
