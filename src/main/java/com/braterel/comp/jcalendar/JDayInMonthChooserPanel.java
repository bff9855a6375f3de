package com.braterel.comp.jcalendar;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * This bean is a {@link JPanel} in which are two components: <ul><li>A JDayInMonthChooser</li><li>
 * A JMonthChooser</li></ul> The JDayInMonthChooser and the JMonthChooser are connected to each other so any changes on the JMonthChooser are
 * reflected by the JDayInMonthChooser. The main goal of this class is to represent the days of certain months using a combobox. This is
 * useful for JCalendars and so on.
 * 
 * 
 * 
 */
public class JDayInMonthChooserPanel extends JPanel {

	private final JDayInMonthChooser jDayInMonthChooser1;
	private final JMonthChooser jMonthChooser1;

	/**
	 * Creates new form JDayInMonthChooserPanel
	 */
	public JDayInMonthChooserPanel() {
		jDayInMonthChooser1 = new JDayInMonthChooser();
		jMonthChooser1 = new JMonthChooser();
		setLayout(new GridBagLayout());
		GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
		// Both cells stretch to the row height but keep their preferred widths.
		gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		add(jDayInMonthChooser1, gridBagConstraints);
		// Gives the day chooser to jMonthChooser1, which links the two as the class comment
		// describes.
		jMonthChooser1.setDayInMonthChooser(jDayInMonthChooser1);

		gridBagConstraints = new java.awt.GridBagConstraints();
		gridBagConstraints.fill = java.awt.GridBagConstraints.VERTICAL;
		gridBagConstraints.anchor = java.awt.GridBagConstraints.LINE_START;
		// Only this cell takes extra width, so the day chooser stays at its preferred size and
		// left-aligned.
		gridBagConstraints.weightx = 1.0;
		gridBagConstraints.insets = new Insets(2, 2, 2, 2);
		add(jMonthChooser1, gridBagConstraints);
	}

	/**
	 * @return Returns the selected day.
	 */
	public int getDay() {
		return jDayInMonthChooser1.getDay();
	}

	/**
	 * Sets the selected day.
	 * 
	 * @param day
	 *            The day to set.
	 */
	public void setDay(int day) {
		jDayInMonthChooser1.setDay(day);
	}

	/**
	 * @return Returns the selected month.
	 */
	public int getMonth() {
		return jMonthChooser1.getMonth();
	}

	/**
	 * Sets the selected month.
	 * 
	 * @param month
	 *            The month to set.
	 */
	public void setMonth(int month) {
		jMonthChooser1.setMonth(month);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see javax.swing.JComponent#setEnabled(boolean)
	 */
	public void setEnabled(boolean isEnable) {
		// Does not call super, so the panel's own enabled flag stays unchanged; only the two
		// choosers follow.
		jDayInMonthChooser1.setEnabled(isEnable);
		jMonthChooser1.setEnabled(isEnable);
	}

	/**
	 * testmethode
	 */
	public static void main(String[] args) {
		JFrame frame1 = new JFrame("JDayChooser");
		frame1.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		JDayInMonthChooserPanel jDayChooser = new JDayInMonthChooserPanel();
		jDayChooser.setLocale(Locale.US);
		frame1.getContentPane().add(jDayChooser);
		frame1.pack();
		frame1.setVisible(true);
	}

}
