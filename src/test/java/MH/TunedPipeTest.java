package MH;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Window;
import java.util.Locale;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

public class TunedPipeTest
{
	static final double A = 100 / 1.E6;
	static final double D1 = Math.sqrt(2.15 * A), D2 = Math.sqrt(12.5 * A), D3 = Math.sqrt(0.75 * A);
	static final double REFLECTOR = 0.5 * (D2 - D3) / Math.tan(0.13);
	static final double ENDPIPE = D3 * (1. + 0.5 / Math.tan(0.1309));
	static final double DIFFUSOR = 0.5 * (D2 - D1) / Math.tan(0.06);

	@BeforeAll
	static void loadTexts()
	{
		Locale.setDefault(Locale.US);
		new TunedPipeDesigner();
	}

	/** Tuned length up to the middle of the reflector, for methanol. */
	static double tunedLength(double T, double rpm, double ex, double tr)
	{
		return 60. * Math.sqrt(1.29 * 311.6 * T) / (2. * rpm) * (ex - 0.5 * (ex - tr)) / 360.;
	}

	static double diffusorLength(TunedPipe p)
	{
		double slant = p.Diffusor.getR2() - p.Diffusor.getR1();
		return Math.sqrt(slant * slant - 0.25 * (D2 - D1) * (D2 - D1));
	}

	static TunedPipe pipe(double rpm)
	{
		TunedPipe p = new TunedPipe();
		p.setRPM(rpm);
		p.setExhaustAngle(150);
		p.setTransferAngle(130);
		p.setExhaustArea(100);
		p.setExhaustTemperature(450);
		return p;
	}

	@Test
	void lengthsAreCorrectedSoThePipeKeepsItsTunedLength()
	{
		// long enough: the header is 30% of the tuned length and the diffusor keeps its cone angle
		TunedPipe p = pipe(12000);
		double L = tunedLength(450, 12000, 150, 130);
		assertEquals(L + 0.5 * REFLECTOR + ENDPIPE, Double.parseDouble(p.getLength()), 1e-12);
		assertEquals(DIFFUSOR, diffusorLength(p), 1e-9);
		assertEquals(D2 / D1, p.Diffusor.getR2() / p.Diffusor.getR1(), 1e-12);

		// a header longer than the diffusor: both share their sum 40/60
		p = pipe(4000);
		L = tunedLength(450, 4000, 150, 130);
		assertEquals(L + 0.5 * REFLECTOR + ENDPIPE, Double.parseDouble(p.getLength()), 1e-12);
		assertEquals(0.6 * (0.3 * L + DIFFUSOR), diffusorLength(p), 1e-9);
		assertTrue(p.getDXF().contains(String.format(Locale.US, "\n%.6f\n", 1000 * 0.4 * (0.3 * L + DIFFUSOR))));
		// a pipe longer than 1000 mm: its numbers have no grouping commas
		assertTrue(Double.parseDouble(p.getLength()) > 1);
		assertFalse(p.getDXF().contains(","));

		// too short for a cylinder: header and cylinder vanish, the diffusor takes what is left
		p = new TunedPipe();
		L = tunedLength(473.15, 25000, 175, 130);
		assertEquals(L + 0.5 * REFLECTOR + ENDPIPE, Double.parseDouble(p.getLength()), 1e-12);
		assertEquals(L - 0.5 * REFLECTOR, diffusorLength(p), 1e-9);
		// so the IGES file has no circles at the header and cylinder ends: 4 circles, 8 D lines
		assertTrue(p.getIGES().contains("D0000008\n"));
		assertFalse(p.getIGES().contains("D0000009\n"));
	}

	@Test
	void celsiusIsCorrectedToKelvinWithANotice() throws Exception
	{
		boolean[] closed = {false};
		Thread closer = new Thread(() -> {
			for (int i = 0; i < 200 && !closed[0]; i++)
			{
				for (Window w : Window.getWindows())
				{
					if (w instanceof JDialog && w.isShowing())
					{
						closed[0] = true;
						SwingUtilities.invokeLater(w::dispose);
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		closer.start();
		TunedPipe p = pipe(12000);
		// on the event thread, as from the controls: the close waits until the modal notice pumps
		double[] kelvin = new double[1];
		SwingUtilities.invokeAndWait(() -> kelvin[0] = p.setExhaustTemperature(177));
		assertEquals(450.15, kelvin[0], 1e-9);
		closer.join();
		assertTrue(closed[0]);
		assertEquals(tunedLength(450.15, 12000, 150, 130) + 0.5 * REFLECTOR + ENDPIPE,
					 Double.parseDouble(p.getLength()), 1e-12);
	}
}
