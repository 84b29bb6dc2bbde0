/*
 * Tests the IGES text that the entity demos print and the natural cubic spline inside
 * entitySpline. assertCompleteIges is the shared check, also called from TunedPipeDesignerTest. It
 * requires every line to be 80 columns and counts lines by the section letter in column 73. It
 * then compares those counts with the final terminator line. The spline test checks three things
 * at the knots: it meets the points, it joins smoothly, and its curvature is zero at both ends.
 */
package MH.AeroTools.Util.Iges;

import static org.junit.jupiter.api.Assertions.assertEquals;

import MH.AeroTools.Util.CubicSpline;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class igesFileTest
{
	/** Checks that every line has 80 columns and the terminator counts each section's lines. */
	public static void assertCompleteIges(String text)
	{
		String[] lines = text.trim().split("\n");
		int[] counts = new int[4];
		for (String line : lines)
		{
			assertEquals(80, line.length(), line);
			// Index 72 is column 73. S, G, D and P map to 0..3, and any other letter, including
			// the terminator's T, gives -1 and is not counted.
			int section = "SGDP".indexOf(line.charAt(72));
			if (section >= 0)
				counts[section]++;
		}
		String last = lines[lines.length - 1];
		assertEquals('T', last.charAt(72));
		// With 1 S, 2 G, 4 D and 3 P lines this expects "S0000001G0000002D0000004P0000003", which
		// is four blocks of 1+7 characters, so 32.
		assertEquals(String.format("S%07dG%07dD%07dP%07d", counts[0], counts[1], counts[2], counts[3]),
					 last.substring(0, 32));
	}

	@Test
	public void demoMainsPrintCompleteFiles()
	{
		// Restored in the finally block so a failed assertion does not leave later tests printing
		// into a dropped buffer.
		PrintStream saved = System.out;
		try
		{
			for (int i = 0; i < 3; i++)
			{
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				System.setOut(new PrintStream(out));
				if (i == 0) entityCircle.main(new String[0]);
				if (i == 1) entitySpline.main(new String[0]);
				if (i == 2) entitySurface.main(new String[0]);
				assertCompleteIges(out.toString());
			}
		}
		finally
		{
			System.setOut(saved);
		}
	}

	@Test
	public void splinePassesThroughItsPointsWithSmoothJoinsAndNaturalEnds()
	{
		double[] x = {0, 1, 2, 1, 0};
		entitySpline spline = new entitySpline(x, new double[] {0, 0, 1, 1, 1}, new double[] {0, 1, 1, 1, 0});
		double[] s = spline.s;
		CubicSpline c = spline.m_SplineCurve[0];
		double[] A = c.getA(), B = c.getB(), C = c.getC(), D = c.getD();
		for (int i = 0; i < s.length; i++)
		{
			assertEquals(x[i], c.EvalPoint(s[i]), 1e-12);
			if (i > 0 && i < s.length - 1)
			{
				// At a knot h is 0, so the derivative formulas reduce to C, 2·B and 6·A of the
				// segment starting there.
				assertEquals(C[i], c.EvalDerivative(s[i], 1), 1e-12);
				assertEquals(2 * B[i], c.EvalDerivative(s[i], 2), 1e-12);
				assertEquals(6 * A[i], c.EvalDerivative(s[i], 3), 1e-12);
				// the segment before ends with the same value, slope and curvature
				double h = s[i] - s[i - 1];
				assertEquals(D[i], ((A[i - 1] * h + B[i - 1]) * h + C[i - 1]) * h + D[i - 1], 1e-12);
				assertEquals(C[i], (3 * A[i - 1] * h + 2 * B[i - 1]) * h + C[i - 1], 1e-12);
				assertEquals(2 * B[i], 6 * A[i - 1] * h + 2 * B[i - 1], 1e-12);
			}
		}
		// At s[n-1] the last segment is used with h equal to its full length, so this checks the
		// far end and not a segment start.
		assertEquals(0.0, c.EvalDerivative(s[0], 2), 1e-12);
		assertEquals(0.0, c.EvalDerivative(s[s.length - 1], 2), 1e-12);
	}
}
