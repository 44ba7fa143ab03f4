/*
 * Edits a number in scientific notation in a right-aligned text field. setValue writes the cell as
 * text through a DecimalFormat built from pattern. ScientificDocument accepts inserts only of
 * digits, the locale's decimal separator, E and minus signs in allowed places. getCellEditorValue
 * parses the text back into a Double using the field's locale. The document reads the editor's
 * textField for that locale on each insert.
 */
package jbc.grid;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.EventObject;
import java.util.Locale;

import javax.swing.DefaultCellEditor;
import javax.swing.JTextField;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * JbcCellEditorScientificNotation is a cell editor to edit
 * a number in scientific notation style.
 * For use with a JTable's setDefaultEditor(Double.class, p) or
 * setCellEditor(p).
 *
 * <PRE>
 * Usage:
 * JbcCellEditorScientificNotation p = new JbcCellEditorScientificNotation();
 * table.setDefaultEditor(Double.class, p);
 * </PRE>
 */
public class JbcCellEditorScientificNotation extends DefaultCellEditor {
  JTextField textField;
  final String pattern;

  // pattern: "######0.0######E0"
  public JbcCellEditorScientificNotation() {
    this("######0.0######E0");
  }

  public JbcCellEditorScientificNotation(String pattern) {
    super(new JTextField());
    setClickCountToStart(JbcGridTable.getClickCountToStart());
    textField = (JTextField) getComponent();
    this.pattern = pattern;

    textField.setHorizontalAlignment(JTextField.RIGHT);
    textField.setDocument(new ScientificDocument(this));

    // This is a plain string comparison of the version; runtimes sorting before "1.4" get the
    // default locale set on the field explicitly.
    if (System.getProperty("java.version").compareTo("1.4") < 0) {
      textField.setLocale(Locale.getDefault());
    }

    delegate = new EditorDelegate() {
      public void setValue(Object value) {
        NumberFormat format = new DecimalFormat(pattern);
        String formatted = "0";
        try {
          // Null becomes the text "null" here, so it and any other non-numeric value fail to parse
          // and leave "0".
          Double d = new Double("" + value);
          formatted = format.format(d);
        } catch (Throwable t) {
          // no throw
        }
        // setText goes through ScientificDocument, so the formatted text meets the same insert
        // checks as typing.
        textField.setText(formatted);
      }

      public Object getCellEditorValue() {
        java.text.NumberFormat numberFormat = java.text.NumberFormat.getNumberInstance(textField.getLocale());
        try {
          // Empty or unparseable text throws ParseException and yields 0.0.
          Number n = numberFormat.parse(textField.getText());
          return new Double(n.doubleValue());
        } catch (Throwable t) {
          return new Double(0D);
        }
      }

      public boolean startCellEditing(EventObject anEvent) {
        return true;
      }

      public boolean stopCellEditing() {
        return super.stopCellEditing();
      }

      public void cancelCellEditing() {
        super.cancelCellEditing();
      }
    };
  }

  private static class ScientificDocument extends PlainDocument { // inner class

    private final JbcCellEditorScientificNotation editor;

    private ScientificDocument(JbcCellEditorScientificNotation editor) {
      this.editor = editor;
    }

    public void remove(int offs, int len) throws BadLocationException {
      super.remove(offs, len);
    }

    public void insertString(int offs, String str, AttributeSet a) throws BadLocationException {
      if (str == null)
        return;

      int ilen = str.length();
      if (ilen == 0)
        return;

      DecimalFormatSymbols sym = new DecimalFormatSymbols(editor.textField.getLocale());

      // No text may go in front of a leading minus, so an insert at offset 0 beeps while the text
      // starts with one.
      if (offs == 0) // front space
      {
        if (getLength() > 0) {
          if (getText(0, 1).equals("-")) {
            java.awt.Toolkit.getDefaultToolkit().beep();
            return;
          }
        }
      }

      char data[] = str.toCharArray();
      int si = 0;
      // A minus is accepted as the first character of text inserted at offset 0, and elsewhere
      // only right after E, for a negative exponent such as setValue writes for 0.0015.
      if (offs == 0) // front space
      {
        if (data[0] == '-') {
          si++;
        }
      }
      for (; si < data.length; si++) {
        if (data[si] == 'e')
          data[si] = 'E';
        // The character before each one comes from the insert itself, or from the document for the
        // first, with a space at offset 0. e was upper-cased already, so 1.5e-3 typed into an
        // empty field passes and is stored as 1.5E-3 when the separator is a dot.
        char previous = si > 0 ? data[si - 1] : offs > 0 ? getText(offs - 1, 1).charAt(0) : ' ';
        if (!(data[si] == 'E' || data[si] == '-' && previous == 'E' || data[si] == sym.getDecimalSeparator() || (data[si] >= '0' && data[si] <= '9'))) {
          java.awt.Toolkit.getDefaultToolkit().beep();
          return;
        }
      }

      super.insertString(offs, new String(data), a);

      // Per-character checks cannot see the rest of the text, so the whole text is rechecked after
      // insertion, and a second separator or E undoes the insert: pasting .2 after 1.5E-3 gives
      // two dots and is removed.
      String text = getText(0, getLength());
      boolean makeLast = false;
      if (text.indexOf(sym.getDecimalSeparator()) != text.lastIndexOf(sym.getDecimalSeparator()))
        makeLast = true;
      if (text.indexOf("E") != text.lastIndexOf("E"))
        makeLast = true;
      if (makeLast) {
        remove(offs, ilen);
        java.awt.Toolkit.getDefaultToolkit().beep();
        return;
      }
    }
  } // inner class
}
