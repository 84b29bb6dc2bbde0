/*
 * Text field bound to one pipe parameter by its ident code: pressing Enter or leaving the field
 * parses the text, passes the number to the matching pipe setter, rewrites the text as a whole
 * number and moves the linked scroll bar if setScrollBar was called.
 */
package MH;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.text.DecimalFormat;
import java.text.ParseException;

import javax.swing.JTextField;

class ActionTextField extends JTextField implements ActionListener, FocusListener {

  private InstantScrollbar isbScrollBar;
  private TunedPipe   thePipe;
  private int                    m_Ident;

  ActionTextField(String sValue, int nIdent, TunedPipe thePipe) {
    super(sValue);
    m_Ident = nIdent;
    this.thePipe = thePipe;
    this.addActionListener(this);
    this.addFocusListener(this);
  }

  public void setScrollBar(InstantScrollbar instantScrollbar) {
    isbScrollBar = instantScrollbar;
  }

  /**
   * focusLost calls this with null, so the event argument must not be used here.
   */
  public void actionPerformed(ActionEvent pEvent) {
    DecimalFormat theFormat = new DecimalFormat();
    theFormat.setGroupingUsed(false);
    theFormat.setMaximumFractionDigits(0);
    theFormat.setMinimumFractionDigits(0);

    try {
      double f = theFormat.parse(getText()).doubleValue();
      switch (m_Ident) {
      case TunedPipe.RPM:
        thePipe.setRPM(f);
        break;
      case TunedPipe.TRANSFER_ANGLE: // Transfers
        thePipe.setTransferAngle(f);
        break;
      case TunedPipe.EXHAUST_ANGLE: // Exhaust
        thePipe.setExhaustAngle(f);
        break;
      case TunedPipe.EXHAUST_AREA: // Exhaust Area
        thePipe.setExhaustArea(f);
        break;
      case TunedPipe.EXHAUST_TEMP: // Exhaust Temperature
        // Only the temperature setter's return value replaces f, so the field and the bar show the
        // value the pipe kept.
        f = thePipe.setExhaustTemperature(f);
        break;
      }
      if (isbScrollBar != null)
        isbScrollBar.setValue((int) (f));
      setText(theFormat.format(f));
    } catch (ParseException e) {
      // On text that cannot be parsed, the selection runs from the failing offset to the end,
      // because select clamps 100 to the text length.
      int i = e.getErrorOffset();
      super.select(i, 100);
    }
  }

  public void focusGained(FocusEvent pFocusEvent) {
  }
  public void focusLost(FocusEvent pFocusEvent) {
    actionPerformed(null);
  }
}
