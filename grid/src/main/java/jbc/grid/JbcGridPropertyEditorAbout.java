package jbc.grid;

import java.awt.Component;
import java.awt.Container;
import java.awt.Panel;
import java.beans.PropertyEditorSupport;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

/**
* Property editor that shows the about image of the grid suite.
*/
public class JbcGridPropertyEditorAbout extends PropertyEditorSupport {

	/** Editor visual*/
	Component editor;	

	/**
	* Overrides supportsCustomEditor method in PropertyEditorSupport.
	* JbcGridPropertyEditorAbout provides a custom editor.
	*/
	public boolean supportsCustomEditor() {
		return true;
    }
	/**
	* Overrides getCustomEditor method in PropertyEditorSupport.
	*/
	public Component getCustomEditor()  {
		// The panel is built on the first call and reused afterwards.
		if( editor == null ) {
			Container panel = new Panel();
			// The image path is resolved relative to this class's package.
			ImageIcon icon = new ImageIcon( getClass().getResource( "images/JbcGridAbout.png" ) );
			JLabel lab = new JLabel( icon );
			panel.add( lab );
			// Sized to its preferred size so the image fits when the panel is shown.
			panel.setSize( panel.getPreferredSize() );
			editor = panel;
		}
		return editor; 
    }
	/**
	* Sets the property value; the value is ignored.
	*
	* @param object
	* 	The new value of the property.
	*/
	public void setValue( Object object ) {
	}
	/**
	* Gets the property value.
	*
	* @return A fixed string representing the property value.
	*/
	public Object getValue () {
		// The value is constant because setValue and setAsText ignore their input.
		return "JbcGridSuite...";
	}
	/**
	* Set the property value by parsing a given String; the text is ignored.
	*
	* @param text
	* 	The string to be parsed.
	*/
	public void setAsText( String text ) {
	}
	/**
	* Gets the property value as text.
	*
	* @return The property value as a string.
	*/
	public String getAsText() {
        return "JbcGridSuite...";
	}
	/**
	* Generate java source code string.
	*
	* @return A fragment of java code to initialise a variable 
	* with the current value of the property.
	* @throws IllegalArgumentException
	*/
	public String getJavaInitializationString() throws IllegalArgumentException {
		// Quoted so that generated code receives a string literal: "JbcGridSuite..." becomes
		// "\"JbcGridSuite...\"".
		return  "\"" + getAsText () + "\"";
	}
}
