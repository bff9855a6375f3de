/*
 * A day-of-month picker in which a combobox lists days 1 to the length of a chosen month,
 * optionally used as the editor of a spinner whose arrows step the selected day. setMonth rebuilds
 * the list and keeps the previous day, clamped to the new month's length, then fires a
 * "dayinmonth" property change. The spinner's number is used only to tell the direction of a step:
 * stateChanged compares it with the last value seen and moves the day up or down by one, wrapping
 * at both ends.
 */
package com.braterel.comp.jcalendar;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Calendar;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class JDayInMonthChooser extends JPanel implements ChangeListener{
    /** true if a numberspiner is added...false otherwise */
    protected boolean hasSpinner;
    /** the old day of the combobox */
    private int oldDay;
    /**
     * Last spinner value seen; it starts at 0, the start value of a default JSpinner's number
     * model.
     */
    private int oldSpinnerValue = 0;
    private JComboBox comboBox;
    private JSpinner spinner;

    /* =======================================================
     * constructor
     * =======================================================
     */

    public JDayInMonthChooser() {
        this(true);
    }

    public JDayInMonthChooser(boolean hasSpinner) {
        this.hasSpinner = hasSpinner;
        setLayout(new BorderLayout());
        comboBox = new JComboBox();

        if (hasSpinner){
            spinner = new JSpinner();
            spinner.addChangeListener(this);
            comboBox.setBorder(new EmptyBorder(0, 0, 0, 0));
            // The combobox becomes the spinner's editor, so the spinner shows the day list and its
            // arrows trigger stateChanged.
            spinner.setEditor(comboBox);
            add(spinner, BorderLayout.WEST);
        } else {
            add(comboBox, BorderLayout.WEST);
        }

        // Starts with the day count of the current month.
        setMonth(Calendar.getInstance().get(Calendar.MONTH));
    }

    /* =======================================================
     * public methods
     * =======================================================
     */

    public void stateChanged(ChangeEvent e) {
        // Casts to SpinnerNumberModel, the model a JSpinner built with no arguments uses.
        SpinnerNumberModel model = (SpinnerNumberModel) ((JSpinner)(e.getSource())).getModel();
        int value = model.getNumber().intValue();
        // Only the direction matters: going from 0 to 1 steps up, and going from 1 to 0 steps
        // down; a value equal to the last one also counts as a step down.
        boolean increase = value > oldSpinnerValue;
        oldSpinnerValue = value;

        int day = getDay();

        if (increase){
            day += 1;
            // Stepping up past the last day wraps around, so day 31 of 31 becomes 1.
            if (day > comboBox.getItemCount())
                day = 1;
        } else {
            day -= 1;
            // Stepping down from day 1 wraps to the last day in the list.
            if (day == 0)
                day = comboBox.getItemCount();
        }

        setDay(day);
    }

    /**
     * Sets the month in witch the days must be selectable (30 days, 31 days, februrary,...)
     * @param newMonth month index
     */
    public void setMonth(int newMonth) {
        // Month indexes run 0 to 11; any other value is ignored and leaves the list as it is.
        if ((newMonth < 0) || (newMonth > 11))
            return;

        Calendar tempCalendar = Calendar.getInstance();
        tempCalendar.set(Calendar.MONTH, newMonth);
        tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
        tempCalendar.add(Calendar.MONTH, 1);
        // Gets the month's length by going to the first of the next month and back one day. For
        // example, month 1 in a non-leap year goes Feb 1, then Mar 1, then Feb 28, which gives 28.
        // The year used is the current one.
        tempCalendar.add(Calendar.DAY_OF_MONTH, -1);
        int maxDaysInMonth = tempCalendar.get(Calendar.DAY_OF_MONTH);

        // Saves the selected day before the list is cleared. On the first call the list is empty,
        // so oldDay stays at 0.
        if (comboBox.getItemCount() > 0)
            oldDay = ((Integer) comboBox.getSelectedItem()).intValue();

        // remove the old items
        comboBox.removeAllItems();

        for (int i = 1; i <= maxDaysInMonth; i ++)
            comboBox.addItem(Integer.valueOf(i));

        // Clamps the kept day to the new month's length, so a selected 31 becomes 30 when
        // switching to April.
        if (oldDay > maxDaysInMonth)
            comboBox.setSelectedItem(Integer.valueOf(maxDaysInMonth));
        else
            comboBox.setSelectedItem(Integer.valueOf(oldDay));

        firePropertyChange("dayinmonth", Integer.valueOf(oldDay), comboBox.getSelectedItem());
    }

    public int getDay() {
        // Returns 1 when the list is empty.
        if (comboBox.getItemCount() > 0)
            return ((Integer) comboBox.getSelectedItem()).intValue();
        else
            return 1;
    }

    public void setDay(int day) {
        // Only the upper bound is checked; a day above the current item count is ignored.
        if (day > comboBox.getItemCount())
            return;
        comboBox.setSelectedItem(Integer.valueOf(day));
    }

    public void setEnabled(boolean enabled){
        super.setEnabled(enabled);
        comboBox.setEnabled(enabled);
        // The spinner is null when the chooser was built without one.
        if (spinner != null)
            spinner.setEnabled(enabled);
    }

    public Component getComboBox(){
        return comboBox;
    }

    public Component getSpinner() {
        return spinner;
    }

    public boolean hasSpinner() {
        return hasSpinner;
    }

    public String getName() {
        return "JDayInMonthChooser";
    }

    /* ================================================
    * test method
    * ================================================
    */
    public static void main(String[] args) {
        JDayInMonthChooser jDayInMonthChooser = new JDayInMonthChooser();
        JFrame frame = new JFrame("JDayInMonthChooser");
        frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        frame.getContentPane().add(jDayInMonthChooser);
        frame.pack();
        // Switches the demo to month 1, February, after packing.
        jDayInMonthChooser.setMonth(1);
        frame.setVisible(true);
    }
}
