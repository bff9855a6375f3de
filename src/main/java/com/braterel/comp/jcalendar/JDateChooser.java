package com.braterel.comp.jcalendar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * This is a bean that allows the user to select a date with a spinner or with a calendar popup opened by the button on the right side.
 * A date can also be typed as <i>ddMMyyyy</i> and is taken over when the field loses focus or Enter is pressed.
 * 
 * 
 * <pre>
 * JDateChooser jDateChooser = new JDateChooser();
 * jDateChooser.setLocale(new java.util.Locale(<i>Language Code</i>, <i>Country Code</i>));
 * jDateChooser.setEnableFuture(true);
 * jDateChooser.setDate(someDate);
 * </pre>
 * 
 * 
 */
public class JDateChooser extends JPanel implements ActionListener, PropertyChangeListener, ChangeListener {

	protected JCalendar jcalendar;
	protected JSpinner dateSpinner;
	protected JSpinner.DateEditor editor;
	protected JButton calendarButton;
	protected JPopupMenu popup;
	protected SpinnerDateModel model;
	protected String dateFormatString;
	/**
	 * Gates the popup's hiding: true only after a day is picked, reset each time the popup opens.
	 */
	protected boolean dateSelected;
	/**
	 * Keeps stateChanged from firing "date" events while the constructor builds the model.
	 */
	protected boolean isInitialized;
	protected Date lastSelectedDate;
	protected boolean startEmpty;
	protected Locale locale;
	protected boolean enableFuture;
	/**
	 * Take over a typed date on focus loss and on Enter; setLocale moves them to its new editor.
	 */
	protected FocusAdapter typedDateFocusListener;
	protected KeyAdapter typedDateKeyListener;

	/**
	 * Default constructor. The {@link JCalendar} used has the default {@link Locale} and the date format is <i>dd/MM/yyyy</i>.
	 */
	public JDateChooser() {
		this(null, null, null, false, null, false);
	}

	/**
	 * Constructor using a default {@link JCalendar} with a given {@link Locale}.
	 * 
	 * @param locale
	 *            Locale to be used by the underlying {@link JCalendar}
	 */
	public JDateChooser(Locale locale) {
		this(null, locale, null, false, null, false);
	}

	/**
	 * Constructor using a default {@link JCalendar} with an given {@link ImageIcon}.
	 * 
	 * @param icon
	 *            ImageIcon that should be used on the button for triggering the JCalendar.
	 */
	public JDateChooser(ImageIcon icon) {
		this(null, null, null, false, icon, false);
	}

	/**
	 * Constructor using a default {@link JCalendar}.
	 * 
	 * @param startEmpty
	 *            if true the textfield starts without a date format, otherwise it shows the date in the default format.
	 */
	public JDateChooser(boolean startEmpty) {
		this(null, null, null, startEmpty, null, false);
	}

	/**
	 * Constructor using a default {@link JCalendar}.
	 * 
	 * @param dateFormatString
	 *            Determines the date format. If null it will be <i>dd/MM/yyyy</i>.
	 * @param startEmpty
	 *            if true the textfield starts without a date format, otherwise it shows the date in the given format.
	 */
	public JDateChooser(String dateFormatString, boolean startEmpty) {
		this(null, null, dateFormatString, startEmpty, null, false);
	}

	/**
	 * Constructor using a user defined {@link JCalendar}. The default {@link Locale} is used. The date format is <i>dd/MM/yyyy</i>.
	 * 
	 * @param jcal
	 *            User defined JCalendar shown up when clicking on the button on the right side of the textfield.
	 */
	public JDateChooser(JCalendar jcal) {
		this(jcal, null, null, false, null, false);
	}

	/**
	 * Creates a new instance of JDateChooser
	 */
	public JDateChooser(JCalendar jcal, Locale locale, String dateFormatString, boolean startEmpty, ImageIcon icon, boolean enableFuture) {
		super();

		// The conditional also assigns the parameter, so later uses of locale in this constructor
		// never see null.
		this.locale = locale == null ? locale = Locale.getDefault() : locale;
		super.setLocale(locale);

		this.jcalendar = jcal == null ? new JCalendar(locale) : jcal;

		this.jcalendar.setEnableFuture(enableFuture);
		this.dateFormatString = dateFormatString == null ? dateFormatString = "dd/MM/yyyy" : dateFormatString;
		this.startEmpty = startEmpty;
		// Must precede setModel, which reads this.enableFuture to set the model's end.
		this.enableFuture = enableFuture;

		this.setLayout(new BorderLayout());

		this.jcalendar.getDayChooser().addPropertyChangeListener(this);
		this.jcalendar.getDayChooser().setAlwaysFireDayProperty(true);
		model = new SpinnerDateModel();
		// dateSpinner does not exist yet, so setModel skips the spinner, and the model is passed
		// to the JSpinner directly.
		this.setModel(model);
		dateSpinner = new JSpinner(model) {
			public void setEnabled(boolean enabled) {
				super.setEnabled(enabled);
				// calendarButton is created further down; this override needs setEnabled not to be
				// called before then.
				calendarButton.setEnabled(enabled);
			}
		};
		// With startEmpty the editor gets an empty pattern; the real pattern is applied after a
		// day is picked.
		String tempDateFortmatString = "";
		if (!startEmpty) {
			tempDateFortmatString = dateFormatString;
		}
		this.dateSpinner.setLocale(locale);
		editor = new JSpinner.DateEditor(this.dateSpinner, tempDateFortmatString);
		this.dateSpinner.setEditor(editor);

		this.add(dateSpinner, BorderLayout.CENTER);

		javax.swing.JTextField jtf = ((JSpinner.DefaultEditor) dateSpinner.getEditor()).getTextField();
		jtf.addFocusListener(typedDateFocusListener = new FocusAdapter() {
			@Override
			public void focusLost(FocusEvent e) {
				String text = ((JTextField) e.getComponent()).getText();

				// Only exactly eight characters are read as ddMMyyyy. The default lenient parser
				// rolls over, so day 32 becomes the first of the next month.
				if (text.length() == 8) {
					try {
						Calendar current = Calendar.getInstance(getLocale());
						Calendar input = Calendar.getInstance(getLocale());
						SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", getLocale());
						input.setTime(sdf.parse(text));
						int diffYear = current.get(Calendar.YEAR) - input.get(Calendar.YEAR);

						// shift between Buddhist and Gregorian era years
						if (diffYear >= 300) {
							input.add(Calendar.YEAR, 543);
						} else if (diffYear <= -300) {
							input.add(Calendar.YEAR, -543);
						}
						Date date = input.getTime();
						if (isEnableFuture()) {
							setDate(date);
						} else {
							// Without future dates, input after the model's end is dropped
							// silently and the old value stays.
							Date endDate = (Date) model.getEnd();
							if (!date.after(endDate)) {
								setDate(date);
							}
						}
					} catch (ParseException ex) {
					}
				}
			}
		});
		// Repeats the focus-lost parsing so Enter commits without leaving the field.
		jtf.addKeyListener(typedDateKeyListener = new KeyAdapter() {
			@Override
			public void keyReleased(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ENTER) {
					String text = ((JTextField) e.getComponent()).getText();
					if (text.length() == 8) {
						try {
							Calendar current = Calendar.getInstance(getLocale());
							Calendar input = Calendar.getInstance(getLocale());
							SimpleDateFormat sdf = new SimpleDateFormat("ddMMyyyy", getLocale());
							input.setTime(sdf.parse(text));
							int diffYear = current.get(Calendar.YEAR) - input.get(Calendar.YEAR);

							// shift between Buddhist and Gregorian era years
							if (diffYear >= 300) {
								input.add(Calendar.YEAR, 543);
							} else if (diffYear <= -300) {
								input.add(Calendar.YEAR, -543);
							}
							Date date = input.getTime();
							if (isEnableFuture()) {
								setDate(date);
							} else {
								Date endDate = (Date) model.getEnd();
								if (!date.after(endDate)) {
									setDate(date);
								}
							}
						} catch (ParseException ex) {
						}
					}
				}
			}
		});
		if (icon == null) {
			// The default icon must be found in the image folder beside this class.
			URL iconURL = getClass().getResource("image/JDateChooserMono16.gif");
			icon = new ImageIcon(iconURL);
		}
		calendarButton = new JButton("");
		calendarButton.setIcon(icon);
		calendarButton.setMaximumSize(new Dimension(24, 24));
		calendarButton.setMinimumSize(new Dimension(24, 24));
		calendarButton.setPreferredSize(new Dimension(24, 24));
		calendarButton.setMargin(new Insets(0, 0, 0, 0));
		calendarButton.addActionListener(this);
		calendarButton.setMnemonic('c');

		this.add(calendarButton, BorderLayout.EAST);
		calendarButton.setMargin(new Insets(0, 0, 0, 0));

		popup = new JPopupMenu() {
			public void setVisible(boolean b) {
				Boolean isCanceled = (Boolean) getClientProperty("JPopupMenu.firePopupMenuCanceled");

				// Shows always. Hides only after a day pick or a cancel; other hide requests keep
				// it open.
				if (b || (!b && dateSelected) || ((isCanceled != null) && !b && isCanceled.booleanValue())) {
					super.setVisible(b);
				}
			}
		};
		popup.setLightWeightPopupEnabled(true);
		popup.add(this.jcalendar);

		lastSelectedDate = model.getDate();
		isInitialized = true;
	}

	public void actionPerformed(ActionEvent e) {
		// Aligns the popup's right edge with the button's right edge; this is negative when the
		// popup is wider.
		int x = calendarButton.getWidth() - (int) popup.getPreferredSize().getWidth();
		int y = calendarButton.getY() + calendarButton.getHeight();

		Calendar calendar = Calendar.getInstance(locale);
		calendar.setTime(model.getDate());

		this.jcalendar.setCalendar(calendar);
		popup.show(calendarButton, x, y);
		// Cleared after showing, so only a day picked in this opening closes it.
		dateSelected = false;
	}

	public void propertyChange(PropertyChangeEvent evt) {
		// A day pick closes the popup and commits. Re-applying the format makes a startEmpty field
		// show the pattern from then on.
		if (evt.getPropertyName().equals("day")) {
			// dateSelected lets the popup's setVisible(false) go through
			dateSelected = true;
			popup.setVisible(false);
			setDate(jcalendar.getCalendar().getTime());
			setDateFormatString(dateFormatString);
		} else if (evt.getPropertyName().equals("date")) {
			setDate((Date) evt.getNewValue());
		}
	}

	public void updateUI() {
		super.updateUI();
		// updateUI runs inside the JPanel constructor before the fields are set, hence the null
		// check.
		if (jcalendar != null) {
			SwingUtilities.updateComponentTreeUI(popup);
		}
	}

	public void setLocale(Locale locale) {
		super.setLocale(locale);
		this.locale = locale;
		this.dateSpinner.setLocale(locale);
		// Rebuilt so the editor formats with the new locale; the rebuilt editor uses
		// dateFormatString even if startEmpty.
		editor = new JSpinner.DateEditor(this.dateSpinner, dateFormatString);
		this.dateSpinner.setEditor(editor);
		editor.getTextField().addFocusListener(typedDateFocusListener);
		editor.getTextField().addKeyListener(typedDateKeyListener);
		this.jcalendar.setLocale(locale);
	}

	/**
	 * @return It returns the given dateformat.
	 */
	public String getDateFormatString() {
		return this.dateFormatString;
	}

	public void setDateFormatString(String dateFormatString) {
		this.dateFormatString = dateFormatString;
		// Changes the current editor's format in place; invalidate lets the layout adapt to the
		// new width.
		editor.getFormat().applyPattern(dateFormatString);
		this.invalidate();
	}

	public String getName() {
		return "JDateChooser";
	}

	public Date getDate() {
		JTextField tf = ((JSpinner.DefaultEditor) dateSpinner.getEditor()).getTextField();
		// An empty field means no date, although the model always holds one.
		if (tf.getText().trim().isEmpty()) {
			return null;
		}
		return model.getDate();
	}

	/**
	 * The model cannot hold null. Null stores today and clears the text, so getDate returns null.
	 * The time is cut to midnight in the default time zone.
	 */
	public void setDate(Date date) {
		Calendar c = Calendar.getInstance();
		c.setTime(date == null ? new Date() : date);
		c.set(Calendar.HOUR_OF_DAY, 0);
		c.set(Calendar.MINUTE, 0);
		c.set(Calendar.SECOND, 0);
		c.set(Calendar.MILLISECOND, 0);
		model.setValue(c.getTime());
		Container parent = this.getParent();
		if (parent != null) {
			parent.validate();
		}
		JTextField tf = ((JSpinner.DefaultEditor) dateSpinner.getEditor()).getTextField();
		if (date == null) {
			tf.setText("");
		}
	}

	public void stateChanged(ChangeEvent e) {
		if (isInitialized) {
			// firePropertyChange sends nothing when old and new dates are equal.
			firePropertyChange("date", lastSelectedDate, model.getDate());
			lastSelectedDate = model.getDate();
		}
	}

	public JSpinner getSpinner() {
		return dateSpinner;
	}

	/**
	 * Returns the last set {@link SpinnerDateModel} that is used by the {@link JSpinner}.
	 * 
	 * @return The defined {@link SpinnerDateModel}.
	 */
	public SpinnerDateModel getModel() {
		return model;
	}

	/**
	 * Sets a new {@link SpinnerDateModel}. Unless future dates are enabled, its end is set to the current date.
	 * 
	 * @param mdl
	 *            The new {@link SpinnerDateModel} for the chooser.
	 */
	public void setModel(SpinnerDateModel mdl) {
		model.removeChangeListener(this);
		model = mdl;
		if (!enableFuture) {
			// The end is the time of this call and does not advance afterwards.
			model.setEnd(new Date());
		} else {
			model.setEnd(null);
		}
		// The arrows step one week by default, e.g. from the 3rd to the 10th.
		model.setCalendarField(Calendar.WEEK_OF_MONTH);
		model.addChangeListener(this);

		if (dateSpinner != null) {
			dateSpinner.setModel(model);
		}
	}

	public void setEnabled(boolean enabled) {
		dateSpinner.setEnabled(enabled);
		editor.setEnabled(enabled);
	}

	public String getStringDate(String format) {
		return getStringDate(format, getLocale());
	}

	public String getStringDate(String format, Locale locale) {
		Date date = getDate();
		if (date == null) {
			return null;
		} else {
			SimpleDateFormat sdf = new SimpleDateFormat(format, locale);
			return sdf.format(getDate());
		}
	}

	/**
	 * Set enable or not future date.
	 * 
	 * @param enableFuture
	 *            is enable to set future date.
	 */
	public void setEnableFuture(boolean enableFuture) {
		this.enableFuture = enableFuture;
		jcalendar.setEnableFuture(enableFuture);
		// Reapplies the end bound to the current model.
		setModel(model);
	}

	public boolean isEnableFuture() {
		return this.enableFuture;
	}

	@Override
	public void setBackground(Color color) {
		// Also reached while the JPanel constructor installs colours, before dateSpinner exists.
		if (dateSpinner != null) {
			((JSpinner.DefaultEditor) dateSpinner.getEditor()).getTextField().setBackground(color);
		}
	}

	@Override
	public void setForeground(Color color) {
		if (dateSpinner != null) {
			((JSpinner.DefaultEditor) dateSpinner.getEditor()).getTextField().setForeground(color);
		}
	}

	/**
	 * Testmethod
	 */
	public static void main(String[] args) {
		JFrame frame = new JFrame("JDateChooser");
		JDateChooser jDateChooser = new JDateChooser();
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().add(jDateChooser);
		frame.pack();
		frame.setVisible(true);
	}
}
