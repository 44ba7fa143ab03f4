package jbc.grid;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.Introspector;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;

/**
* JbcGridTable Bean Information Class.
*/
public class JbcGridTableBeanInfo extends SimpleBeanInfo {

	private static final Class beanClass = JbcGridTable.class;
	
	/**
	 * Gets the bean's <code>BeanInfo</code> objects.
	 *
	 * @return an array of <code>BeanInfo</code> objects describing
	 * other beans related to this bean.
	 * The array may be zero length or <code>null</code> if no
	 * related beanInfo objects are available.
	 */
	public BeanInfo[] getAdditionalBeanInfo() {
		try {
			BeanInfo result[] = new BeanInfo[1];
			// IGNORE_IMMEDIATE_BEANINFO skips this class, so the table's reflected features are
			// added instead of recursing back here. Any failure returns null, meaning no
			// additional info.
			result[0] = Introspector.getBeanInfo(beanClass, Introspector.IGNORE_IMMEDIATE_BEANINFO );
			return result;
		} catch( Exception e ) {
			return null;
		}
	}
	/**
	* Get the bean descriptor.
	*/
	public BeanDescriptor getBeanDescriptor() {
		BeanDescriptor desc = new BeanDescriptor(beanClass);
		desc.setName("JbcGridTable");
		return desc;
	}	
	/**
	* Get the property descriptor.
	*/
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			// Only these two properties are described. Each needs matching accessors on the table,
			// or the constructor throws and the failure is rethrown as an Error.
			PropertyDescriptor propLay = 
				new PropertyDescriptor( "layout", beanClass );

			PropertyDescriptor propAbout = 
				new PropertyDescriptor( "about", beanClass );
			propAbout.setPropertyEditorClass( JbcGridPropertyEditorAbout.class );

			propLay.setHidden( true );
			
			PropertyDescriptor rv[] = { propAbout, propLay };
			return rv;

		} catch (Exception e) {
			throw new Error( e.toString() );
		}
	}
	/**
	 * Gets the bean's <code>Image</code>s

	 * @param iconKind The kind of icon requested.  This should be
	 *  one of the manifest constants above.
	 * @return An image object representing the requested icon.  May
	 *      return null if no suitable icon is available.
	 */
	public Image getIcon(int iconKind) {

		// Colour and mono requests of the same size share one image. Any other kind returns null.
		switch (iconKind) {
		case BeanInfo.ICON_COLOR_16x16 : 
		case BeanInfo.ICON_MONO_16x16 : return loadImage("images/JbcGridTable16.gif");
		case BeanInfo.ICON_COLOR_32x32 : 
		case BeanInfo.ICON_MONO_32x32 : return loadImage("images/JbcGridTable.gif");
		}
		return null;
	}
}
