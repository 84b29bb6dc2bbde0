/*
 * Horizontal scroll bar bound to one pipe parameter by its ident code. Each adjustment sends the
 * bar's value to the matching pipe setter and shows it, as a whole number, in the linked text
 * field.
 */
package MH;

import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import java.text.DecimalFormat;

import javax.swing.JScrollBar;
import javax.swing.JTextField;

class InstantScrollbar extends JScrollBar implements AdjustmentListener {
  private JTextField  m_TextField;
  private TunedPipe   thePipe;
  private int                    m_Ident;

  InstantScrollbar(int Value, int Step, int Minimum, int Maximum, int nIdent, JTextField textField, TunedPipe ptunedPipe) {
    // The visible extent equals Step, and a scroll bar's value tops out at maximum minus extent,
    // so adding Step lets Maximum itself be reached. For example, Maximum 20000 with Step 100
    // gives a model maximum of 20100.
    super(JScrollBar.HORIZONTAL, Value, Step, Minimum, Maximum + Step);
    setBlockIncrement(Step);
    m_Ident = nIdent;
    thePipe = ptunedPipe;
    m_TextField = textField;
    addAdjustmentListener(this);
  }

  public void adjustmentValueChanged(AdjustmentEvent pEvent) {
    DecimalFormat theFormat = new DecimalFormat();
    theFormat.setGroupingUsed(false);
    theFormat.setMaximumFractionDigits(0);
    theFormat.setMinimumFractionDigits(0);

    float f = super.getValue();
    switch (m_Ident) {
    case TunedPipe.RPM:
      thePipe.setRPM(f);
      break;
    case TunedPipe.TRANSFER_ANGLE:
      thePipe.setTransferAngle(f);
      break;
    case TunedPipe.EXHAUST_ANGLE:
      thePipe.setExhaustAngle(f);
      break;
    case TunedPipe.EXHAUST_AREA: // Exhaust Area
      thePipe.setExhaustArea(f);
      break;
    case TunedPipe.EXHAUST_TEMP: // Exhaust Temperature
      thePipe.setExhaustTemperature(f);
      break;
    }
    m_TextField.setText(theFormat.format(f));
  }
}
