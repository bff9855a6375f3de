package com.braterel.comp.jcalendar;

import java.awt.BorderLayout;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Panel wrapping a date spinner that edits a time of day and reports each change as a "time"
 * property change.
 */
public class JTimeChooser extends JPanel implements ChangeListener {
	//~ Instance/static variables ..........................................................................................
	/** Reference to the spinner. */
	protected JSpinner spinner = null;
	/** Spinner model. */
	private final SpinnerDateModel model;
	/** Initialization state. */
	protected boolean isInitialized;
	/** Last selected date. */
	protected Date lastSelectedDate;

	//~ Constructors .......................................................................................................
	/**
	 * JTimeChooser constructor using the default time format.
	 */
	public JTimeChooser() {
		this(null);
	}
	/**
	 * JTimeChooser constructor.
	 * @param timeFormatString java.lang.String
	 */
	public JTimeChooser(String timeFormatString) {
		super();
		// Starts at the current time with no lower or upper bound; the arrows step the hour field
		// unless the editor selects another.
		model = new SpinnerDateModel(new Date(), null, null, Calendar.HOUR_OF_DAY);
		// The listener is added before isInitialized is set, so events raised during construction
		// are ignored by stateChanged.
		model.addChangeListener(this);
		spinner = new JSpinner(model);
		// Must come after the spinner is created, since the editor is built on that spinner.
		setTimeFormat(timeFormatString);
		setLayout(new BorderLayout());
		add(spinner, BorderLayout.CENTER);
		// Seeds the old value so the first reported change has a previous date.
		lastSelectedDate= model.getDate();
		isInitialized = true;
	}
	/**
	 * getDate :  Get the selected date.
	 * @return The selected date in Date format.
	 */
	public Date getDate() {
		return model.getDate();
	}
	/**
	 * setDate :  Set date.
	 * @param date java.util.Date
	 */
	public void setDate(Date date) {
		// SpinnerDateModel rejects null or non-Date values with IllegalArgumentException.
		model.setValue(date);
		if (getParent()!=null) getParent().validate();
	}
	/**
	 * getStringDate :  Get the selected date in String format.
	 * @param format java.lang.String
	 * @return The selected date in String format.
	 */
	public String getStringDate(String format) {
		return getStringDate(format, getLocale());
	}
	/**
	 * getStringDate :  Get the selected date in String format.
	 * @param format java.lang.String
	 * @param locale java.util.Locale
	 * @return The selected date in String format.
	 */
	public String getStringDate(String format, Locale locale) {
		SimpleDateFormat sdf = new SimpleDateFormat(format,locale);
		return sdf.format(getDate());
	}
	/**
	 * setEnabled :  Enable / disable the component.
	 * @param enabled
	 */
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		spinner.setEnabled(enabled);
	}
	/**
	 * getName : Return the object name.
	 * @return java.lang.String
	 */
	@Override
	public String getName() {
		// Always returns this fixed name, whatever setName was given.
		return "JTimeChooser";
	}
	/**
	 * setTimeFormat : Set the time format of the spinner editor.
     * FORMAT EXAMPLES
     * Default "HH:mm:ss"
     * "HH:mm"
     * "hh:mm a"
	 * @param timeFormat
	 */
	public void setTimeFormat(String timeFormat) {
		// Null falls back to 24-hour "HH:mm:ss"; each call replaces the previous editor.
		if (timeFormat == null) timeFormat= "HH:mm:ss";
		JSpinner.DateEditor editor =
            new JSpinner.DateEditor(spinner, timeFormat);
		spinner.setEditor(editor);
	}
	/**
	 * stateChanged : Component state listener.
     * @param e
	 */
	@Override
	public void stateChanged(ChangeEvent e) {
		if (isInitialized) {
			// No event is delivered when the old and new dates are equal.
			firePropertyChange("time", lastSelectedDate, model.getDate());
			lastSelectedDate = model.getDate();
		}
	}
	/**
	 * main :  Main method to test the component.
     * @param args
	 */
	public static void main(String[] args) {
		 JFrame frame = new JFrame("JSpinField2");
		 JTimeChooser jTimeChooser = new JTimeChooser();
		 jTimeChooser.setTimeFormat("HH:mm");
		 frame.getContentPane().add(jTimeChooser);
		 frame.pack();
		 frame.setVisible(true);
	}
}
