/*
 * Stand-in for the Windows look and feel of this name, which a Linux JDK does not have; written
 * from its callers in this project. It is the Metal look and feel under another name.
 */
package com.sun.java.swing.plaf.windows;

import javax.swing.plaf.metal.MetalLookAndFeel;

/**
 * Metal, named as the Windows look and feel, so the demos that set it by class name get a look
 * and feel instead of an exception.
 */
public class WindowsLookAndFeel extends MetalLookAndFeel {
  public String getName() {
    return "Windows (Metal stand-in)";
  }

  public String getID() {
    return "Windows";
  }

  public String getDescription() {
    return "Stand-in for the Windows look and feel: the Metal look and feel";
  }

  public boolean isNativeLookAndFeel() {
    return false;
  }

  public boolean isSupportedLookAndFeel() {
    return true;
  }
}
