/*
 * Stand-in for the outside progress bar of this name, which can't be had here; written from its
 * callers in this project.
 */
package jbc.beans;

import javax.swing.JProgressBar;

/**
 * A plain horizontal JProgressBar from 0 to 100.
 */
public class JbcProgressBar extends JProgressBar {
  public JbcProgressBar() {
    super();
  }
}
