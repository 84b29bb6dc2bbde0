/*
 * Computes the shape of a two-stroke expansion chamber from engine speed, port timing angles,
 * exhaust port area, gas temperature and fuel type. It draws the chamber as a dimensioned side
 * view on a Swing panel, or exports it as DXF or IGES text. Each setter stores its input, reruns
 * CalcGeometry to rebuild the lengths, diameters, volume and the two Cone objects, then requests a
 * repaint. paint draws through drawPipe into a back buffer made by setSize and copies that buffer
 * to the screen. The unit label and font name are static, so all instances share them and each
 * constructor resets them.
 */
package MH;

import MH.AeroTools.Util.Iges.entityCircle;
import MH.AeroTools.Util.Iges.igesFile;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GradientPaint;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Polygon;
import java.text.DecimalFormat;

import javax.swing.JOptionPane;
import javax.swing.JPanel;

public class TunedPipe extends JPanel {
	// parameters and dimensions of the two-stroke expansion chamber (TunedPipe) pipe:

	public static final int RPM = 0;
	public static final int TRANSFER_ANGLE = 1;
	public static final int EXHAUST_ANGLE = 2;
	public static final int EXHAUST_AREA = 3;
	public static final int EXHAUST_TEMP = 4;

	/**
	 * Fuel codes are used directly as indexes into m_GasConstant and m_IsentropEx, so only 0 and 1
	 * fit those two-element arrays.
	 */
	public static final int METHANOL = 0;
	public static final int GASOLINE = 1;

	private String m_Name;
	private double dTransferAngle; // transfer angle in [degrees] of ignition
									// sequence
	private double dExhaustAngle; // exhaust angle in [degrees] of ignition
									// sequence
	private double dExhaustArea; // exhaust area [m^2]
	private double dDiameter1; // Diameter 1 [m]
	private double dDiameter2; // Diameter 2 [m]
	private double dDiameter3; // Diameter 3 [m]
	private double dHeaderLength; // Length of header [m]
	private double dDiffusorLength; // Length of diffusor [m]
	private double dCylinderLength; // Length of cylinder [m]
	private double dReflectorLength; // Length of reflector [m]
	private double dEndpipeLength; // Length of endpipe [m]
	private double dVelocityOfRotation; // Velocity of rotation [rpm]
	/**
	 * CalcGeometry keeps header + diffusor + cylinder + half the reflector equal to this value, so
	 * the drawing and exports can place the reflector start at dLength - reflector/2.
	 */
	private double dLength; // tuned length, up to the middle of the reflector
	private double dTotalVolume; // total volume of pipe
	/**
	 * Recomputed by every drawPipe call, so it always matches the last size drawn.
	 */
	private double dScale; // scaling factor from pipe size to screen resolution
	private Dimension m_Size;
	private Image m_BackBuffer;

	private double m_Temperature; // [K]
	private int m_FuelType;
	/**
	 * Indexed by m_FuelType together with m_IsentropEx in the speed-of-sound formula.
	 */
	private double m_GasConstant[] = { 311.6, 290.6 }; // for methanol and
															// petrol
	private double m_IsentropEx[] = { 1.29, 1.33 }; // for methanol and petrol

	Cone Diffusor, Reflector;
	//
	private static String unitMM, m_fontName;

	// -------------------------------------------------------------------------
	TunedPipe() {
		m_Name = "Tuned Pipe";
		m_FuelType = METHANOL;
		m_Temperature = 473.15; // 200 deg C = 473.15 Kelvin
		dTransferAngle = 130.0;
		dExhaustAngle = 175.0;
		dVelocityOfRotation = 25000.0;
		dExhaustArea = 9.999999999999999e-05; // [m^2]

		m_BackBuffer = null;
		unitMM = "mm";
		m_fontName = "SansSerif";
		// Computes the geometry once here so that Diffusor and Reflector are non-null before
		// drawPipe reads their radii and angles.
		CalcGeometry();
	}

	// -------------------------------------------------------------------------
	public static void setUnitMM(String unitString) {
		unitMM = unitString;
	}

	// -------------------------------------------------------------------------
	public static void setFontName(String fontName) {
		m_fontName = fontName;
	}

	// -------------------------------------------------------------------------
	public void setName(String Name) {
		m_Name = Name;
	}

	// -------------------------------------------------------------------------
	public String getName() {
		return m_Name;
	}

	// -------------------------------------------------------------------------
	public String getLength() {
		// Returned in meters; given the CalcGeometry invariant, this equals dLength + reflector/2
		// + endpipe.
		double dTotalLength = dHeaderLength + dDiffusorLength + dCylinderLength + dReflectorLength + dEndpipeLength;
		return Double.toString(dTotalLength);
	}

	// -------------------------------------------------------------------------
	public String getDiameter() {
		return Double.toString(dDiameter2);
	}

	// -------------------------------------------------------------------------
	public void setSize(Dimension d) {
		setSize(d.width, d.height);
	}

	// -------------------------------------------------------------------------
	public void setSize(int w, int h) {
		super.setSize(w, h);
		// m_Size is only set here, so getPreferredSize and paint depend on a prior setSize call.
		m_Size = new Dimension(w, h);
		if (m_Size.width > 0 && m_Size.height > 0) {
			// The back buffer is rebuilt at each resize so it matches the panel; a zero or
			// negative size keeps the old buffer.
			m_BackBuffer = createImage(m_Size.width, m_Size.height);
		}
	}

	// -------------------------------------------------------------------------
	public Dimension getPreferredSize() {
		return new Dimension(m_Size.width, m_Size.height);
	}

	// -------------------------------------------------------------------------
	public void paint(Graphics theForeBuffer) {

		// With a buffer, the whole pipe is drawn off-screen and copied in one step; without one,
		// it is drawn straight onto the screen graphics.
		if (m_BackBuffer != null) {
			Graphics g = m_BackBuffer.getGraphics();
			drawPipe(g, m_Size, true, false);
			theForeBuffer.drawImage(m_BackBuffer, 0, 0, null);
			g.dispose();
		} else {
			drawPipe(theForeBuffer, m_Size, true, false);
		}
	}

	// -------------------------------------------------------------------------
	public void update(Graphics g) {
		// Skips the default clear, since drawPipe paints the full background itself.
		paint(g);
	}

	// -------------------------------------------------------------------------
	public void drawPipe(Graphics g, Dimension theSize, boolean fillBackground, boolean isPrinting) {

		int x0, x1, x2, x3, x4, x5;
		int y1, y3, y5;

		DecimalFormat theFormat = new DecimalFormat();
		theFormat.setMaximumFractionDigits(1);
		theFormat.setMinimumFractionDigits(1);

		Font savedFont = g.getFont();
		// The background gradient is cyclic with a period of 0.6 of the height, so it fades from
		// pale blue to white and back down the panel; printing leaves the page blank.
		if (fillBackground && !isPrinting) {
			Color theColor = new Color(0.85f, 0.9f, 0.95f);

			g.setColor(theColor);

			Graphics2D g2 = (Graphics2D) g;
			GradientPaint gp = new GradientPaint(0.f, 0.f, theColor, 0.f, theSize.height * 6 / 10, Color.white, true);
			g2.setPaint(gp);
			g2.fillRect(0, 0, theSize.width, theSize.height);
			g2.draw3DRect(0, 0, theSize.width - 1, theSize.height - 1, false);
			g2.draw3DRect(1, 1, theSize.width - 3, theSize.height - 3, true);
		}

		// Below 10 mm of tuned length the drawing stops after the background, before any translate
		// or font change, so nothing needs restoring.
		if (dLength <= .01) {
			return;
		}

		// Because header + diffusor + cylinder + reflector/2 equals dLength, x5 comes out at 0.9
		// of the width. With the 5% shift below, the pipe spans 5% to 95% of the panel.
		dScale = 0.9 * theSize.width / (dLength + 0.5 * dReflectorLength + dEndpipeLength);

		// Moves the origin to the pipe axis at mid-height; each y value below is a radius, with +
		// below and - above the axis.
		g.translate((int) (0.05 * theSize.width), (int) (0.5 * theSize.height));

		x0 = 0;
		x1 = (int) (dScale * (dHeaderLength));
		x2 = (int) (dScale * (dHeaderLength + dDiffusorLength));
		x3 = (int) (dScale * (dLength - 0.5 * dReflectorLength));
		x4 = (int) (dScale * (dLength + 0.5 * dReflectorLength));
		x5 = x4 + (int) (dScale * (dEndpipeLength));

		// Half-diameters in pixels; each polygon is mirrored about y = 0.
		y1 = (int) (dScale * dDiameter1 * 0.5);
		y3 = (int) (dScale * dDiameter2 * 0.5);
		y5 = (int) (dScale * dDiameter3 * 0.5);

		Polygon polygon1 = new Polygon();
		// Each segment starts one pixel after the previous one's end, so the shared edge is filled
		// only once.
		polygon1.addPoint(x0 + 1, y1);
		polygon1.addPoint(x1, y1);
		polygon1.addPoint(x1, -y1);
		polygon1.addPoint(x0 + 1, -y1);
		polygon1.addPoint(x0 + 1, y1);

		Polygon polygon2 = new Polygon();
		polygon2.addPoint(x1 + 1, y1);
		polygon2.addPoint(x2, y3);
		polygon2.addPoint(x2, -y3);
		polygon2.addPoint(x1 + 1, -y1);
		polygon2.addPoint(x1 + 1, y1);

		Polygon polygon3 = new Polygon();
		polygon3.addPoint(x2 + 1, y3);
		polygon3.addPoint(x3, y3);
		polygon3.addPoint(x3, -y3);
		polygon3.addPoint(x2 + 1, -y3);
		polygon3.addPoint(x2 + 1, y3);

		Polygon polygon4 = new Polygon();
		polygon4.addPoint(x3 + 1, y3);
		polygon4.addPoint(x4, y5);
		polygon4.addPoint(x4, -y5);
		polygon4.addPoint(x3 + 1, -y3);
		polygon4.addPoint(x3 + 1, y3);

		Polygon polygon5 = new Polygon();
		polygon5.addPoint(x4 + 1, y5);
		polygon5.addPoint(x5, y5);
		polygon5.addPoint(x5, -y5);
		polygon5.addPoint(x4 + 1, -y5);
		polygon5.addPoint(x4 + 1, y5);

		if (isPrinting) {

			// Printing uses a flat gray fill plus three horizontal lines on the upper half, at
			// 5/8, 6/8 and 7/8 of the local radius, as a shading effect without gradients.
			g.setColor(Color.gray);
			g.fillPolygon(polygon1);
			g.fillPolygon(polygon2);
			g.fillPolygon(polygon3);
			g.fillPolygon(polygon4);
			g.fillPolygon(polygon5);

			g.setColor(Color.lightGray);
			g.drawLine(x0 + 2, -y1 * 7 / 8, x1 - 2, -y1 * 7 / 8);
			g.drawLine(x1 + 2, -y1 * 7 / 8, x2 - 2, -y3 * 7 / 8);
			g.drawLine(x2 + 2, -y3 * 7 / 8, x3 - 2, -y3 * 7 / 8);
			g.drawLine(x3 + 2, -y3 * 7 / 8, x4 - 2, -y5 * 7 / 8);
			g.drawLine(x4 + 2, -y5 * 7 / 8, x5 - 2, -y5 * 7 / 8);

			g.drawLine(x0 + 2, -y1 * 5 / 8, x1 - 2, -y1 * 5 / 8);
			g.drawLine(x1 + 2, -y1 * 5 / 8, x2 - 2, -y3 * 5 / 8);
			g.drawLine(x2 + 2, -y3 * 5 / 8, x3 - 2, -y3 * 5 / 8);
			g.drawLine(x3 + 2, -y3 * 5 / 8, x4 - 2, -y5 * 5 / 8);
			g.drawLine(x4 + 2, -y5 * 5 / 8, x5 - 2, -y5 * 5 / 8);

			g.setColor(Color.white);
			g.drawLine(x0 + 2, -y1 * 6 / 8, x1 - 2, -y1 * 6 / 8);
			g.drawLine(x1 + 2, -y1 * 6 / 8, x2 - 2, -y3 * 6 / 8);
			g.drawLine(x2 + 2, -y3 * 6 / 8, x3 - 2, -y3 * 6 / 8);
			g.drawLine(x3 + 2, -y3 * 6 / 8, x4 - 2, -y5 * 6 / 8);
			g.drawLine(x4 + 2, -y5 * 6 / 8, x5 - 2, -y5 * 6 / 8);

		} else {
			Graphics2D g2 = (Graphics2D) g;

			// Cyclic vertical gradient, light on the axis and dark at the wall radius; the
			// diffusor, cylinder and reflector share the cylinder-radius gradient.
			GradientPaint gp = new GradientPaint(x1, 0, Color.lightGray, x1, y1, Color.darkGray, true);
			g2.setPaint(gp);
			g2.fillPolygon(polygon1);

			gp = new GradientPaint(x1, 0, Color.lightGray, x1, y3, Color.darkGray, true);
			g2.setPaint(gp);
			g2.fillPolygon(polygon2);
			g2.fillPolygon(polygon3);
			g2.fillPolygon(polygon4);

			gp = new GradientPaint(x1, 0, Color.lightGray, x1, y5, Color.darkGray, true);
			g2.setPaint(gp);
			g2.fillPolygon(polygon5);
		}

		FontMetrics fm = g.getFontMetrics();
		// dimensions:

		DrawHorzDim(g, x0, x1, y3 * 3 / 2, dHeaderLength * 1000.);
		DrawHorzDim(g, x1, x2, y3 * 3 / 2, dDiffusorLength * 1000.);
		DrawHorzDim(g, x2, x3, y3 * 3 / 2, dCylinderLength * 1000.);
		DrawHorzDim(g, x3, x4, y3 * 3 / 2, dReflectorLength * 1000.);
		DrawHorzDim(g, x4, x5, y3 * 3 / 2, dEndpipeLength * 1000.);
		// The overall length sits one text line further below the five segment dimensions.
		DrawHorzDim(g, x0, x5, y3 * 4 / 2 + fm.getHeight(), (dHeaderLength + dDiffusorLength + dCylinderLength
				+ dReflectorLength + dEndpipeLength) * 1000.);

		// Diameter markers stand at the middle of the header, cylinder and endpipe and rise 1.5
		// cylinder radii above the axis.
		DrawDiaDim(g, x1 / 2, y3 * 3 / 2, dDiameter1 * 1000.);
		DrawDiaDim(g, (x2 + x3) / 2, y3 * 3 / 2, dDiameter2 * 1000.);
		DrawDiaDim(g, (x4 + x5) / 2, y3 * 3 / 2, dDiameter3 * 1000.);

		String strPlanform;

		// diffusor
		strPlanform = "R = " + theFormat.format(Diffusor.getR1() * 1000.) + " / "
				+ theFormat.format(Diffusor.getR2() * 1000.) + " " + unitMM;
		// The cone radii and half-angle are centred under each cone, with their baseline at 0.45
		// of the height below the axis, near the panel bottom.
		g.drawString(strPlanform, (x1 + x2 - fm.stringWidth(strPlanform)) / 2,
				(int) (0.45 * theSize.height) - fm.getHeight());

		strPlanform = "\u03C6 =" + theFormat.format(Diffusor.getPhiDeg()) + "\u00B0";
		g.drawString(strPlanform, (x1 + x2 - fm.stringWidth(strPlanform)) / 2,
				(int) (0.45 * theSize.height));

		// reflector
		strPlanform = "R = " + theFormat.format(Reflector.getR1() * 1000.) + " / "
				+ theFormat.format(Reflector.getR2() * 1000.) + " " + unitMM;
		g.drawString(strPlanform, (x3 + x4 - fm.stringWidth(strPlanform)) / 2,
				(int) (0.45 * theSize.height) - fm.getHeight());

		strPlanform = "\u03C6 =" + theFormat.format(Reflector.getPhiDeg()) + "\u00B0";
		g.drawString(strPlanform, (x3 + x4 - fm.stringWidth(strPlanform)) / 2,
				(int) (0.45 * theSize.height));

		g.setColor(Color.blue);

		g.setFont(new Font(m_fontName, Font.PLAIN, 11));
		fm = g.getFontMetrics();

		// Undoes the earlier translate, so the remaining text is placed in panel coordinates.
		g.translate(-(int) (0.05 * theSize.width), -(int) (0.5 * theSize.height));

		// display volume and suggested displacement:

		String strVolume =
				TunedPipeDesigner.getLocalString("VOL") + " = " + theFormat.format(dTotalVolume * 1.E6) + " cm\u00B3";
		g.drawString(strVolume, (theSize.width - fm.stringWidth(strVolume)) / 2, fm.getHeight());

		// Suggested displacement is volume/18, shown as a range from 0.8 to 1.4 times that. For
		// example, a 180 cm³ pipe gives 10 cm³, printed as 8.0...14.0 cm³.
		double dDisplacement = dTotalVolume / 18. * 1.E6;
		strVolume =
				TunedPipeDesigner.getLocalString("DISPL") + " = " + theFormat.format(dDisplacement * 0.8) + "..."
						+ theFormat.format(dDisplacement * 1.4) + " cm\u00B3";
		g.drawString(strVolume, (theSize.width - fm.stringWidth(strVolume)) / 2, 2 * fm.getHeight());

		g.setColor(Color.cyan.darker());

		// A 9-point italic derived from the current font, right-aligned on the first text line.
		g.setFont(g.getFont().deriveFont(Font.ITALIC, 9.f));

		fm = g.getFontMetrics();
		String sCopyright = "\u00A9 1997-2014 Jon Example";
		g.drawString(sCopyright, theSize.width - fm.stringWidth(sCopyright) - 4, fm.getHeight());

		// Color and font are reset so later drawing on the same Graphics starts from a known
		// state; the origin is already restored.
		g.setColor(Color.blue);// reset for other drawers.
		g.setFont(savedFont);// reset for other drawers.
	}

	// -------------------------------------------------------------------------
	public void setRPM(double dRPM) {
		dVelocityOfRotation = dRPM;
		CalcGeometry();
		repaint();
	}

	// -------------------------------------------------------------------------
	public void setTransferAngle(double dAngle) {
		dTransferAngle = dAngle;
		CalcGeometry();
		repaint();
	}

	// -------------------------------------------------------------------------
	public void setExhaustAngle(double dAngle) {
		dExhaustAngle = dAngle;
		CalcGeometry();
		repaint();
	}

	// -------------------------------------------------------------------------
	public void setExhaustArea(double dArea) {
		// Takes mm² and stores m²: 100 mm² becomes 1e-4 m², the constructor default.
		dExhaustArea = dArea / 1.E6;
		CalcGeometry();
		repaint();
	}

	// -------------------------------------------------------------------------
	public double setExhaustTemperature(double dTemperature) {
		// Values under 400 are taken as Celsius and converted, with a notice; for example, 200
		// becomes 473.15 K. The returned value is what was stored, so callers can show the
		// corrected value.
		if (dTemperature < 400.) {
			dTemperature += 273.15;
			JOptionPane.showMessageDialog(this, TunedPipeDesigner.getLocalString("TEMP_K_C"),
					TunedPipeDesigner.getLocalString("ERR_K_C"), JOptionPane.INFORMATION_MESSAGE);
		}
		m_Temperature = dTemperature;
		CalcGeometry();
		repaint();
		return dTemperature;
	}

	// -------------------------------------------------------------------------
	public void setFuelType(int fuelType) {
		// Must be METHANOL or GASOLINE, because CalcGeometry indexes the two-element gas arrays
		// with it.
		m_FuelType = fuelType;
		CalcGeometry();
		repaint();
	}

	// -------------------------------------------------------------------------
	private void CalcGeometry() {
		// Speed of sound as sqrt(kappa·R·T). For methanol at 473.15 K: sqrt(1.29·311.6·473.15) ≈
		// 436 m/s.
		double dSpeedOfSound = Math.sqrt(m_IsentropEx[m_FuelType] * m_GasConstant[m_FuelType] * m_Temperature);

		// Time between opening the exhaust and the midpoint between the exhaust and transfer
		// angles, times half the speed of sound. Defaults: 60·436/(2·25000)·(175 − 22.5)/360 ≈
		// 0.222 m.
		dLength = (60. * dSpeedOfSound) / (2. * dVelocityOfRotation)
				* (dExhaustAngle - 0.5 * (dExhaustAngle - dTransferAngle)) / 360.;

		// Diameters scale with the square root of the port area. At 1e-4 m²: D1 ≈ 14.7 mm, D2 ≈
		// 35.4 mm, D3 ≈ 8.7 mm.
		dDiameter1 = Math.sqrt(2.15 * dExhaustArea);
		dDiameter2 = Math.sqrt(12.5 * dExhaustArea);
		dDiameter3 = Math.sqrt(0.75 * dExhaustArea);

		// Length of a cone whose wall runs at the given half-angle in radians between the two
		// diameters. Defaults: diffusor ≈ 172 mm, reflector ≈ 102 mm.
		dDiffusorLength = 0.5 * (dDiameter2 - dDiameter1) / Math.tan(0.06);
		dReflectorLength = 0.5 * (dDiameter2 - dDiameter3) / Math.tan(0.13);

		dHeaderLength = dLength * 0.3;
		dEndpipeLength = dDiameter3 * (1. + 0.5 / Math.tan(0.1309));

		// A header longer than the diffusor is rebalanced to 40/60 of their sum. For example, 0.3
		// + 0.2 becomes 0.2 header and 0.3 diffusor, with the total kept.
		if (dHeaderLength > dDiffusorLength) {
			double d1 = dHeaderLength + dDiffusorLength;
			dHeaderLength = d1 * 0.4;
			dDiffusorLength = d1 * 0.6;
		}

		// Whatever remains of the tuned length after header, diffusor and half the reflector
		// becomes the straight cylinder.
		dCylinderLength = dLength - dHeaderLength - dDiffusorLength - dReflectorLength * 0.5;

		// A negative cylinder is taken from the header, then a negative header from the diffusor,
		// which keeps the sum equal to dLength. Defaults give a cylinder of ≈ −68 mm, then a
		// header of ≈ −2 mm, ending with header 0, cylinder 0 and diffusor ≈ 171 mm.
		if (dCylinderLength <= 0) {
			dHeaderLength += dCylinderLength;
			dCylinderLength = 0;
		}
		if (dHeaderLength <= 0) {
			dDiffusorLength += dHeaderLength;
			dHeaderLength = 0;
		}

		// compute volume:

		double d1 = 0.25 * Math.PI * dDiameter1 * dDiameter1 * dHeaderLength;
		// Cylinders use πD²L/4; the two cones use the frustum formula πL(D1² + D1·D2 + D2²)/12.
		double d2 = 0.25 * Math.PI * dDiameter2 * dDiameter2 * dCylinderLength;
		double d3 = 0.25 * Math.PI * dDiameter3 * dDiameter3 * dEndpipeLength;
		double d4 = (Math.PI / 12.) * (dDiameter1 * dDiameter1 + dDiameter1 * dDiameter2 + dDiameter2 * dDiameter2)
				* dDiffusorLength;
		double d5 = (Math.PI / 12.) * (dDiameter2 * dDiameter2 + dDiameter2 * dDiameter3 + dDiameter3 * dDiameter3)
				* dReflectorLength;

		dTotalVolume = d1 + d4 + d2 + d5 + d3;

		// New Cone objects are built on every call; both cones take D2 as their second diameter.
		// The static unit is set on Cone after each construction.
		Diffusor = new Cone(TunedPipeDesigner.getLocalString("DIF"), dDiffusorLength, dDiameter1, dDiameter2);
		Cone.setUnitMM(unitMM);
		Reflector = new Cone(TunedPipeDesigner.getLocalString("REF"), dReflectorLength, dDiameter3, dDiameter2);
		Cone.setUnitMM(unitMM);

	} // CalcGeometry

	// -------------------------------------------------------------------------
	static void DrawHorzDim(Graphics g, int x1, int x2, int y, double d) {
		// Values under 1 mm, including zero and negative lengths, get no dimension. The label
		// rounds to whole millimetres: 66.5 gives 67.
		if (d < 1.)
			return;

		String string = (int) (d + 0.5) + " " + unitMM;

		int nWidth, nHeight;
		g.setColor(Color.blue);
		Font savedFont = g.getFont();

		g.setFont(new Font(m_fontName, Font.PLAIN, 10));

		nWidth = g.getFontMetrics().stringWidth(string);
		nHeight = g.getFontMetrics().getHeight();

		// Extension lines run from the axis down just past the dimension line at y.
		g.drawLine(x1, 0, x1, y + 2);
		g.drawLine(x2, 0, x2, y + 2);
		g.drawLine(x1, y, x2, y);

		g.drawString(string, (x1 + x2 - nWidth) / 2, y + (nHeight * 8) / 10);

		int xa[] = new int[3];
		int ya[] = new int[3];

		xa[0] = x1;
		ya[0] = y;
		// Arrowheads are triangles one text-height long and 2/5 of a text-height wide, pointing
		// outward to each extension line.
		xa[1] = x1 + nHeight;
		ya[1] = y - nHeight / 5;
		xa[2] = x1 + nHeight;
		ya[2] = y + nHeight / 5;
		g.fillPolygon(xa, ya, 3);
		g.drawPolygon(xa, ya, 3);

		xa[0] = x2;
		ya[0] = y;
		xa[1] = x2 - nHeight;
		ya[1] = y - nHeight / 5;
		xa[2] = x2 - nHeight;
		ya[2] = y + nHeight / 5;
		g.fillPolygon(xa, ya, 3);
		g.drawPolygon(xa, ya, 3);

		// Only the font is restored; the color stays blue for the caller.
		g.setFont(savedFont);

	}

	// -------------------------------------------------------------------------
	static void DrawDiaDim(Graphics g, int nX, int nY, double d) {
		// The negated test also rejects NaN, which fails every comparison.
		if (!(d > 1.))
			return;
		String string = "\u00d8 " + (int) (d + 0.5) + " " + unitMM;
		int nWidth, nHeight;
		g.setColor(Color.blue);

		Font savedFont = g.getFont();

		g.setFont(new Font(m_fontName, Font.PLAIN, 10));

		nWidth = g.getFontMetrics().stringWidth(string);
		nHeight = g.getFontMetrics().getHeight();
		// vertical dimension
		g.drawLine(nX, 0, nX, -nY);
		g.fillOval(nX - nHeight / 6, 0 - nHeight / 6, nHeight / 3, nHeight / 3);
		nX -= nWidth / 2;
		if (nX < 1)
			nX = 1;
		g.drawString(string, nX, -nY - (nHeight) / 2);

		g.setFont(savedFont);

	}

	public String getDXF()
	{
		// The local dScale hides the field; output is in millimetres, and the screen scale is left
		// untouched.
		double dScale = 1000.;
		// Drawing extents have a 1 mm margin around the full length and ± the cylinder diameter.
		ExportDXF theDXF = new ExportDXF(-0.001 * dScale,
				(dHeaderLength + dDiffusorLength + dCylinderLength + dReflectorLength + dEndpipeLength + 0.001)
						* dScale,
				-(dDiameter2 + 0.001) * dScale, (dDiameter2 + 0.001) * dScale);

		// do side view:

		double x0, x1, x2, x3, x4, x5;
		double y1, y3, y5;

		x0 = 0;
		x1 = dScale * (dHeaderLength);
		x2 = dScale * (dHeaderLength + dDiffusorLength);
		x3 = dScale * (dLength - 0.5 * dReflectorLength);
		x4 = dScale * (dLength + 0.5 * dReflectorLength);
		x5 = x4 + dScale * (dEndpipeLength);

		y1 = dScale * dDiameter1 * 0.5;
		y3 = dScale * dDiameter2 * 0.5;
		y5 = dScale * dDiameter3 * 0.5;

		theDXF.beginPolygon();
		// Each outline is closed by repeating its first point as its last.
		theDXF.addPolygonPoint(x0, -y1);
		theDXF.addPolygonPoint(x0, y1);
		theDXF.addPolygonPoint(x1, y1);
		theDXF.addPolygonPoint(x1, -y1);
		theDXF.addPolygonPoint(x0, -y1);
		theDXF.endPolygon();

		theDXF.beginPolygon();
		theDXF.addPolygonPoint(x1, -y1);
		theDXF.addPolygonPoint(x1, y1);
		theDXF.addPolygonPoint(x2, y3);
		theDXF.addPolygonPoint(x2, -y3);
		theDXF.addPolygonPoint(x1, -y1);
		theDXF.endPolygon();

		theDXF.beginPolygon();
		theDXF.addPolygonPoint(x2, -y3);
		theDXF.addPolygonPoint(x2, y3);
		theDXF.addPolygonPoint(x3, y3);
		theDXF.addPolygonPoint(x3, -y3);
		theDXF.addPolygonPoint(x2, -y3);
		theDXF.endPolygon();

		theDXF.beginPolygon();
		theDXF.addPolygonPoint(x3, -y3);
		theDXF.addPolygonPoint(x3, y3);
		theDXF.addPolygonPoint(x4, y5);
		theDXF.addPolygonPoint(x4, -y5);
		theDXF.addPolygonPoint(x3, -y3);
		theDXF.endPolygon();

		theDXF.beginPolygon();
		theDXF.addPolygonPoint(x4, -y5);
		theDXF.addPolygonPoint(x4, y5);
		theDXF.addPolygonPoint(x5, y5);
		theDXF.addPolygonPoint(x5, -y5);
		theDXF.addPolygonPoint(x4, -y5);
		theDXF.endPolygon();

		// add a center line
		theDXF.beginPolygon();
		// An axis line at y = 0, starting at the inlet.
		theDXF.addPolygonPoint(x0, 0);
		theDXF.addPolygonPoint(x4, 0);
		theDXF.endPolygon();

		return theDXF.getDXF();
	}

	public String getIGES()
	{
		igesFile f = new igesFile();
		entityCircle c;

		// diameter 1, inlet:
		c = new entityCircle(0, 0., 0., dDiameter1, entityCircle.PLANE_YZ);
		f.addEntity(c);

		// The header's end circle is skipped when the header is clamped to zero, so that circle is
		// not written twice at the same station; the cylinder check below does the same.
		if (dHeaderLength > 0) {
			c = new entityCircle(dHeaderLength, 0., 0., dDiameter1, entityCircle.PLANE_YZ);
			f.addEntity(c);
		}

		// diameter 2, outlet:
		c = new entityCircle(dHeaderLength + dDiffusorLength, 0., 0., dDiameter2, entityCircle.PLANE_YZ);
		f.addEntity(c);

		if (dCylinderLength > 0) {
			c = new entityCircle(dHeaderLength + dDiffusorLength + dCylinderLength, 0., 0., dDiameter2, entityCircle.PLANE_YZ);
			f.addEntity(c);
		}

		// diameter 3, second inlet:
		c = new entityCircle(dHeaderLength + dDiffusorLength + dCylinderLength + dReflectorLength, 0., 0., dDiameter3,
				entityCircle.PLANE_YZ);
		f.addEntity(c);

		// diameter 3, second outlet:
		c = new entityCircle(dHeaderLength + dDiffusorLength + dCylinderLength + dReflectorLength + dEndpipeLength, 0.,
				0., dDiameter3, entityCircle.PLANE_YZ);
		f.addEntity(c);

		// The text form of the collected entities is returned in the order they were added.
		return f.toString();
	}
} // class TunedPipe
