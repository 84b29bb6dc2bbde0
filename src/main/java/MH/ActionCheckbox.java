/*
 * Radio button that joins the given group when built and, on every item event, hands its fixed
 * fuel-type code to the pipe; the event's selected or deselected state is not checked.
 */
package MH;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.ButtonGroup;
import javax.swing.JRadioButton;

public class ActionCheckbox extends JRadioButton implements ItemListener {
	
	int				m_Ident;
	TunedPipe 		m_Pipe;
	
	public ActionCheckbox(String Caption, ButtonGroup theGroup, boolean Checked, TunedPipe thePipe, int FuelType) {
		super(Caption, Checked);
		theGroup.add(this);
		m_Pipe = thePipe;
		m_Ident = FuelType;
		this.addItemListener(this);
	}

	public void itemStateChanged(ItemEvent event) {
		m_Pipe.setFuelType(m_Ident);
	}
}
