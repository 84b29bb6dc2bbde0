package MH;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.GraphicsEnvironment;
import java.awt.GridLayout;
import java.awt.TextArea;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.awt.geom.Rectangle2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.JobName;
import javax.swing.ButtonGroup;
import javax.swing.JApplet;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class TunedPipeDesigner extends JApplet implements WindowListener, ActionListener, Printable
{
	/** The TunedPipe that is handled / displayed by the applet */
	TunedPipe m_Pipe;
	/** Button for sending the applet to a printer. */
	JButton thePrintButton;
	/** Button for exporting IGES / DXF files. */
	JButton theExportButton;
	/** The Locale used for the applet. */
	private static Locale m_Locale;
	public static String sLineTerminator = "\n";
	public static String sPathSeparator = ";";
	public static String sDXF = ".dxf";
	private static ResourceBundle m_Bundle;
	private String m_sCurrentPath = "";

	static String currentLanguage = "";
	static String localeFontName = "";

	public TunedPipeDesigner()
	{
		super();
		// first we set our locale, which might not exist yet, but we fall back to default in that case
		setLocale(Locale.getDefault());
		m_Pipe = new TunedPipe();
		TunedPipe.setUnitMM(getLocalString("UNIT_LENGTH_MM"));
		TunedPipe.setFontName(getLocaleFontName(false));
	}

	/**
	 * Is called once to initialize the applet. So we do some layout stuff here.
	 */
	public void init(
	)
	{
		Container theContentPane = getContentPane();
		try
		{
			// may fail in a restricted applet
			Properties props = System.getProperties();
			// When the security manager denies this, the defaults "\n" and ";" stay.
			sLineTerminator = props.getProperty("line.separator");
			sPathSeparator = props.getProperty("path.separator");
		}
		catch (SecurityException e){}
		// No fraction digits and no grouping, so 12000.0 shows as "12000", not "12,000".
		DecimalFormat theFormat = new DecimalFormat();
		theFormat.setMaximumFractionDigits(0);
		theFormat.setMinimumFractionDigits(0);
		theFormat.setGroupingUsed(false);
		// -----------------------------------------------------------------------
		// the controls for all the input stuff
		// -----------------------------------------------------------------------
		theContentPane.setLayout(new BorderLayout());
		// Every row adds five cells, and blank labels pad the last two rows so the count stays at
		// 7 x 5 = 35; adding or removing a cell alone makes GridLayout reflow the columns.
		JPanel thePanel = new JPanel(new GridLayout(7, 5));

		thePanel.add(new JLabel(getLocalString("RPM")));
		double dValue = 12000.0;
		ActionTextField theText = new ActionTextField(theFormat.format(dValue), TunedPipe.RPM, m_Pipe);
		// Each text field and its scrollbar get the same index, which does not follow the row
		// order.
		InstantScrollbar theScroll = new InstantScrollbar((int) dValue, 100, 0, 40000, TunedPipe.RPM, theText, m_Pipe);
		theText.setScrollBar(theScroll);
		// The pipe gets the same start value the field and scrollbar show, so drawing and controls
		// agree before the first edit.
		m_Pipe.setRPM(dValue);
		thePanel.add(theText);
		thePanel.add(new JLabel(getLocalUnit("RPM")));
		thePanel.add(theScroll);
		thePanel.add(new JLabel("0 ... 40000 " + getLocalString("UNIT_RPM")));

		thePanel.add(new JLabel(getLocalString("EX_ANGLE")));
		dValue = 150.0;
		theText = new ActionTextField(theFormat.format(dValue), TunedPipe.EXHAUST_ANGLE, m_Pipe);
		theScroll = new InstantScrollbar((int) dValue, 5, 0, 360, TunedPipe.EXHAUST_ANGLE, theText, m_Pipe);
		theText.setScrollBar(theScroll);
		m_Pipe.setExhaustAngle(dValue);
		thePanel.add(theText);
		thePanel.add(new JLabel(getLocalUnit("DEGREE")));
		thePanel.add(theScroll);
		thePanel.add(new JLabel("0" + getLocalString("UNIT_DEGREE") + " ... 360" + getLocalString("UNIT_DEGREE")));

		thePanel.add(new JLabel(getLocalString("TR_ANGLE")));
		dValue = 130.0;
		theText = new ActionTextField(theFormat.format(dValue), TunedPipe.TRANSFER_ANGLE, m_Pipe);
		theScroll = new InstantScrollbar((int) dValue, 5, 0, 360, TunedPipe.TRANSFER_ANGLE, theText, m_Pipe);
		theText.setScrollBar(theScroll);
		m_Pipe.setTransferAngle(dValue);
		thePanel.add(theText);
		thePanel.add(new JLabel(getLocalUnit("DEGREE")));
		thePanel.add(theScroll);
		thePanel.add(new JLabel("0" + getLocalString("UNIT_DEGREE") + " ... 360" + getLocalString("UNIT_DEGREE")));

		thePanel.add(new JLabel(getLocalString("EX_AREA")));
		dValue = 100.0;
		theText = new ActionTextField(theFormat.format(dValue), TunedPipe.EXHAUST_AREA, m_Pipe);
		theScroll = new InstantScrollbar((int) dValue, 5, 0, 1000, TunedPipe.EXHAUST_AREA, theText, m_Pipe);
		theText.setScrollBar(theScroll);
		m_Pipe.setExhaustArea(dValue);
		thePanel.add(theText);
		thePanel.add(new JLabel(getLocalUnit("AREA_MM2")));
		thePanel.add(theScroll);
		thePanel.add(new JLabel("0 ... 1000 " + getLocalString("UNIT_AREA_MM2")));

		thePanel.add(new JLabel(getLocalString("EX_TEMP")));
		dValue = 450.0;
		theText = new ActionTextField(theFormat.format(dValue), TunedPipe.EXHAUST_TEMP, m_Pipe);
		theScroll = new InstantScrollbar((int) dValue, 5, 400, 1000, TunedPipe.EXHAUST_TEMP, theText, m_Pipe);
		theText.setScrollBar(theScroll);
		m_Pipe.setExhaustTemperature(dValue);
		thePanel.add(theText);
		thePanel.add(new JLabel(getLocalUnit("KELVIN")));
		thePanel.add(theScroll);
		thePanel.add(new JLabel("400 ... 1000 " + getLocalString("UNIT_KELVIN")));

		thePanel.add(new JLabel(" "));
		thePanel.add(new JLabel(getLocalString("ENTER")));
		thePanel.add(new JLabel(" "));
		thePanel.add(new JLabel(getLocalString("ADJUST")));

		thePanel.add(new JLabel(" "));
		thePanel.add(new JLabel(getLocalString("FUEL")));
		ButtonGroup theGroup = new ButtonGroup();
		ActionCheckbox theRadioButton = new ActionCheckbox(getLocalString("METH"), theGroup, true, m_Pipe, TunedPipe.METHANOL);
		thePanel.add(theRadioButton);
		theRadioButton = new ActionCheckbox(getLocalString("GAS"), theGroup, false, m_Pipe, TunedPipe.GASOLINE);
		thePanel.add(theRadioButton);
		// Must match the radio button created as selected.
		m_Pipe.setFuelType(TunedPipe.METHANOL);
		thePanel.add(new JLabel(" "));
		thePanel.add(new JLabel(" "));

		theContentPane.add(thePanel, BorderLayout.CENTER);

		// -----------------------------------------------------------------------
		// the drawing area for the tuned pipe
		// -----------------------------------------------------------------------
		// top panel contains a drawn view
		m_Pipe.setSize(500, 260);
		theContentPane.add(m_Pipe, BorderLayout.NORTH);

		// -----------------------------------------------------------------------
		// the print button and the file export button that export IGES/DXF
		// -----------------------------------------------------------------------
		thePanel = new JPanel();
		thePrintButton = new JButton(getLocalString("PRINT"));
		thePrintButton.addActionListener(this);
		thePanel.add(thePrintButton);

		// this button is only enabled if the applet has access to the local disk
		theExportButton = new JButton(getLocalString("EXPORT"));
		theExportButton.addActionListener(this);
		theExportButton.setEnabled(isFileIOAllowed());
		thePanel.add(theExportButton);
		theContentPane.add(thePanel, BorderLayout.SOUTH);
	}

	/**
	 * Main method so that we can run it as a regular Java application.
	 */
	public static void main(String[] args)
	{
		ResourceLoader theLoader = new ResourceLoader();
		JFrame theAppFrame = new JFrame("JavaPipe");
		theAppFrame.setIconImage(theLoader.getImageResource("javapipe32.jpg"));
		WindowListener theListener = new WindowAdapter()
		{
			public void windowClosing(WindowEvent e)
			{
				System.exit(0);
			}
		};
		theAppFrame.addWindowListener(theListener);
		TunedPipeDesigner theApplet = new TunedPipeDesigner();
		theApplet.init();
		// init must run before the applet is added, so the frame's first layout sees all controls.
		theAppFrame.getContentPane().add("Center", theApplet);
		// The applet listens to its own frame too, so closing the window ends the program through
		// either listener.
		theAppFrame.addWindowListener(theApplet);
		theAppFrame.setSize(700, 480);
		// center the app
		Dimension theScreen = Toolkit.getDefaultToolkit().getScreenSize();
		theAppFrame.setLocation((theScreen.width - theAppFrame.getSize().width) / 2,
							   (theScreen.height - theAppFrame.getSize().height) / 2);

		theAppFrame.setVisible(true);
		// Called after the frame is shown, the same order a browser uses.
		theApplet.start();
	}

	/////////////////////////////////////////////////
	// interfaces and methods that make the applet
	// work outside a browser
	public String getAppletInfo()
	{
		return "JavaPipe - The TunedPipe Applet\nRequires Java 1.7 or higher.\nCopyright © 1997-2014 John Doe";
	}

	/**
	 * Is called each time the applet is shown / viewed.
	 */
	public void start(
	)
	{
	}

	/**
	 * Is called when the applet is hidden / no longer viewed.
	 */
	public void stop(
	)
	{
	}

	public void windowClosing(WindowEvent e)
	{
		System.exit(0);
	}

	public void windowActivated(WindowEvent e)
	{
	}

	public void windowClosed(WindowEvent e)
	{
	}

	public void windowOpened(WindowEvent e)
	{
	}

	public void windowDeactivated(WindowEvent e)
	{
	}

	public void windowIconified(WindowEvent e)
	{
	}

	public void windowDeiconified(WindowEvent e)
	{
	}

	/**
	 * Handles button clicks.
	 */
	public void actionPerformed(ActionEvent e)
	{
		JButton theSource = (JButton) e.getSource();
		if (theSource == thePrintButton)
		{
			print();
		}
		else if (theSource == theExportButton)
		{
			// use this filechooser to save the data
			JFileChooser theChooser = new JFileChooser();
			theChooser.setDialogTitle("Export Geometry");
			MHFileFilter theFilter;
			theFilter = new MHFileFilter();
			theFilter.addExtension("igs");
			theFilter.setDescription("IGES files");
			theChooser.addChoosableFileFilter(theFilter);

			theFilter = new MHFileFilter();
			theFilter.addExtension("dxf");
			theFilter.setDescription("AutoCad DXF files");
			theChooser.addChoosableFileFilter(theFilter);

			theChooser.setCurrentDirectory(new File(m_sCurrentPath));
			if (theChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION)
			{
				String sFileName = theChooser.getSelectedFile().getAbsolutePath();
				export(sFileName);
				// An absolute path always holds a separator, so the next export starts in this
				// file's folder.
				m_sCurrentPath = sFileName.substring(0, sFileName.lastIndexOf(File.separator));
			}
		}
	}

	/* we create two pages
	 *
	 * first page:   TunedPipe drawing (30% of free heght)
	 *               some notes        (the rest)
	 *
	 * second page:  side view of diffusor and reflector
	 */
	public int print(Graphics g, PageFormat pf, int pageIndex)
	{
		// The print system may call this more than once for the same page, so each page is drawn
		// from the current pipe alone and keeps no state between calls.
		if (pageIndex == 0)
		// the pipe drawing and the notes on the first page
		{
			Graphics2D g2d = (Graphics2D) g;
			Rectangle2D.Double thePageRect =
				new Rectangle2D.Double(pf.getImageableX(),
									   pf.getImageableY(),
									   pf.getImageableWidth(),
									   pf.getImageableHeight());
			g2d.translate(pf.getImageableX(), pf.getImageableY());
			Dimension thePageSize = thePageRect.getBounds().getSize();
			g2d.setFont(new Font(getLocaleFontName(true), Font.PLAIN, 10));

			printHeader(g2d, thePageSize, 0, 25, "JavaPipe - Tuned Pipe Design");
			printFooter(g2d, thePageSize);
			g2d.translate(0, 30);
			m_Pipe.drawPipe(g,
							new Dimension((int) pf.getImageableWidth(), (int) (pf.getImageableHeight() * 0.3)),
							false,
							true);
			// Steps past the pipe drawing. With an imageable height of 700 the drawing is 210
			// high, so the notes start 30 + 30 + 210 = 270 below the top of the imageable area.
			g2d.translate(0, 30 + (int) (pf.getImageableHeight() * 0.3));
			g2d.drawString(getLocalString("NOTES"), 20, 0);
			g2d.drawString(getLocalString("NOTES_1"), 20, 15);
			g2d.drawString(getLocalString("NOTES_2"), 20, 30);
			g2d.drawString(getLocalString("NOTES_3"), 20, 45);
			return Printable.PAGE_EXISTS;
		}
		if (pageIndex == 1)
		// the diffusor and reflector both on the second page
		{
			Graphics2D g2d = (Graphics2D) g;
			Rectangle2D.Double thePageRect =
				new Rectangle2D.Double(pf.getImageableX(),
									   pf.getImageableY(),
									   pf.getImageableWidth(),
									   pf.getImageableHeight());
			g2d.translate(pf.getImageableX(), pf.getImageableY());
			Dimension thePageSize = thePageRect.getBounds().getSize();
			g2d.setFont(new Font(getLocaleFontName(true), Font.PLAIN, 10));

			printHeader(g2d, thePageSize, 0, 25, "JavaPipe - Tuned Pipe Design");
			printFooter(g2d, thePageSize);
			g2d.translate(0, 40);
			// determine scale, prefer 1:1 scale
			int nRemainder = (int) (pf.getImageableHeight() - 50.0);
			// Printer graphics work in 1/72 inch, so this is 72 / 0.0254 units per meter, the
			// factor that draws a cone at 1:1 on paper.
			double m2u = 2834.645669291339;
			double wD = m_Pipe.Diffusor.getBBoxWidth(m2u);
			double hD = m_Pipe.Diffusor.getBBoxHeight(m2u);
			double wR = m_Pipe.Reflector.getBBoxWidth(m2u);
			double hR = m_Pipe.Reflector.getBBoxHeight(m2u);

			// The largest overflow of either cone against its share of the page: full width minus
			// a 20 unit margin, and half the height left under the header. A diffusor 1000 units
			// wide on a 520 wide page gives 1000 / 500 = 2.
			double dRatio = Math.max(
				Math.max(wD / (pf.getImageableWidth() - 20.0), hD / (nRemainder / 2)),
				Math.max(wR / (pf.getImageableWidth() - 20.0), hR / (nRemainder / 2)));
			String sScale;
			// Above 1 something would not fit at 1:1, so the scale shrinks by that factor, in the
			// example m2u / 2, and the caption switches to the not-to-scale text.
			if (dRatio > 1.0)
			{
				sScale = getLocalString("NOS");
				dRatio = m2u / dRatio;
			}
			else
			{
				dRatio = m2u;
				sScale = getLocalString("11S");
			}
			g2d.drawString(sScale, 0, 10);
			g2d.translate(0.5 * (pf.getImageableWidth() - m_Pipe.Diffusor.getBBoxWidth(dRatio)),
						  0.5 * m_Pipe.Diffusor.getBBoxHeight(dRatio));
			m_Pipe.Diffusor.drawCone(g2d, dRatio);
			// Undoes the horizontal centering; with the half height moved before drawing, this
			// puts the origin one full diffusor height lower, under the diffusor.
			g2d.translate(-0.5 * (pf.getImageableWidth() - m_Pipe.Diffusor.getBBoxWidth(dRatio)),
						  0.5 * m_Pipe.Diffusor.getBBoxHeight(dRatio));

			g2d.translate(0, 5);
			g2d.translate(0.5 * (pf.getImageableWidth() - m_Pipe.Reflector.getBBoxWidth(dRatio)),
						  0.5 * m_Pipe.Reflector.getBBoxHeight(dRatio));
			m_Pipe.Reflector.drawCone(g2d, dRatio);
			return Printable.PAGE_EXISTS;
		}

		// Any index past 1 ends the job, so exactly two pages are printed.
		return Printable.NO_SUCH_PAGE;
	}

	public void print()
	{
		PrintRequestAttributeSet aset = new HashPrintRequestAttributeSet();

		// 1 Kopie drucken
		aset.add(new Copies(1));
		aset.add(new JobName("TunedPipe Designer", null));

		PrinterJob pj = PrinterJob.getPrinterJob();
		pj.setPrintable(this);
		try
		{
			if (pj.printDialog(aset))
			{
				pj.print(aset);
			}
		}
		catch (PrinterException pe)
		{
			System.err.println(pe);
		}
	}

	public static int printHeader(Graphics g, Dimension PageDimension, int x, int y, String Caption)
	{
		Font f = g.getFont();
		g.setFont(new Font(TunedPipeDesigner.getLocaleFontName(true), Font.PLAIN, 14));
		g.drawString(Caption, x, y);
		g.setFont(f);
		// The rule sits 4 below the baseline and is inset by x on both sides.
		g.drawLine(x, y + 4, PageDimension.width - x, y + 4);
		// The next free baseline, 20 below the caption.
		return y + 20;
	}

	public static void printFooter(Graphics g, Dimension PageDimension)
	{
		String sCopyRight = TunedPipeDesigner.getLocalString("CREATOR") + " JavaPipe    © 1997-2014 John Doe    http://www.pipedesign.example/";
		Font f = g.getFont();
		g.setFont(new Font(TunedPipeDesigner.getLocaleFontName(true), Font.PLAIN, 9));
		// Centered horizontally, 5 above the bottom edge of the page area.
		g.drawString(sCopyRight,
					 (PageDimension.width - g.getFontMetrics().stringWidth(sCopyRight)) / 2,
					 PageDimension.height - 5);
		g.setFont(f);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// locale stuff
	////////////////////////////////////////////////////////////////////////////////////////////////////
	public void setLocale(Locale theLocale)
	{
		m_Locale = theLocale;
		try
		{
			m_Bundle = ResourceBundle.getBundle("MH.Localized", theLocale);
		}
		catch (MissingResourceException Exception)
		{
			// we tried to get support for a locale where no translation information is available
			// and fall back to the default locale which is US English
			m_Bundle = ResourceBundle.getBundle("MH.Localized");
			// Runs during construction; the dialog is modeless, so building the applet continues
			// while it is shown.
			missingLocaleMessageBox();
		}
	}

	/** convenience method to get a local string from the MH.Localized file */
	public static String getLocalString(String sKey)
	{
		return m_Bundle.getString(sKey);
	}

	/** convenience method to get a bracketed local unit string from the MH.Localized file */
	public static String getLocalUnit(String sKey)
	{
		// getLocalUnit("RPM") looks up "UNIT_RPM" and returns it in brackets.
		return "["
			   + m_Bundle.getString("UNIT_" + sKey)
			   + "]";
	}

	private void missingLocaleMessageBox()
	{
		// a frame is the parent of the modeless information window
		JFrame theFrame = new JFrame();
		JDialog theDialog = new JDialog(theFrame, " Information ", false);
		JButton theOKButton = new JButton(" OK ");
		theDialog.setLayout(new BorderLayout());
		theDialog.add("Center", new TextArea("Your Locale is not yet supported.\n\n" +
											 "I can add support for your Locale, if you\n" +
											 "translate a few items into your language.\n" +
											 "Please translate the file 'Localized.java' in the\n" +
											 "JavaPipe directory and e-mail it to me.\n\n" +
											 "For now, we use the default Locale (US-English).\n\n" +

											 "john.doe@pipedesign.example"));
		theDialog.add("South", theOKButton);
		theDialog.addWindowListener(new WindowAdapter()
		{
			// get rid of this stupid dialog
			public void windowClosing(WindowEvent e)
			{
				e.getWindow().dispose();
			}
		});
		theOKButton.addActionListener(new MessageBoxListener(theFrame));
		theDialog.pack();
		Dimension theDialogSize = theDialog.getSize();
		// Centered in a fixed 640 x 400 area from the screen origin, not on the actual screen.
		theDialog.setLocation((640 - theDialogSize.width) / 2, (400 - theDialogSize.height) / 2);
		theDialog.setVisible(true);
	}

	/** a simple modeless message box */
	private void MessageBox(String sCaption, String sMessage)
	{
		// a frame is the parent of the modeless information window
		JFrame theFrame = new JFrame();
		JDialog theDialog = new JDialog(theFrame, sCaption, false);
		theDialog.addWindowListener(new WindowAdapter()
		{
			// get rid of this stupid dialog
			public void windowClosing(WindowEvent e)
			{
				e.getWindow().dispose();
			}
		});
		JButton theOKButton = new JButton(" OK ");
		// Disposing the parent frame also disposes the dialog it owns.
		theOKButton.addActionListener(new MessageBoxListener(theFrame));
		Container theContentPane = theDialog.getContentPane();
		theContentPane.setLayout(new BorderLayout());
		theContentPane.add("Center", new TextArea(sMessage));
		theContentPane.add("South", theOKButton);
		theDialog.pack();
		Dimension theDialogSize = theDialog.getSize();
		theDialog.setLocation((640 - theDialogSize.width) / 2, (400 - theDialogSize.height) / 2);
		theDialog.setVisible(true);
	}

	private class MessageBoxListener implements ActionListener
	{
		JFrame m_Frame;

		MessageBoxListener(JFrame theFrame)
		{
			m_Frame = theFrame;
		}

		public void actionPerformed(ActionEvent e)
		{
			if (m_Frame != null)
			{
				m_Frame.dispose();
			}
		}
	}

	////////////////////////////////////////////////////////////////////////
	// the physical export of data IGES, DXF etc.
	////////////////////////////////////////////////////////////////////////
	/**
	 * Exports the geometry to an IGES or DXF file.
	 *
	 */
	public void export(String sFileName)
	{
		if (sFileName != null)
		{
			String s = sFileName.toLowerCase();
			// The check ignores case, but the name is cut from the original string, so its case is
			// kept. "Pipe.DXF" becomes three files, "Pipe-" plus the DIF, REF and SID texts, each
			// ending in ".dxf".
			if (s.endsWith(".dxf"))
			{
				int i = s.lastIndexOf(".dxf");
				// A name that is only ".dxf" is not cut and gets the suffixes appended whole.
				if (i > 0)
				{
					sFileName = sFileName.substring(0, i);
				}
				BufferedWriter br = null;
				try
				{
					br = new BufferedWriter(new FileWriter(
						sFileName + "-" + getLocalString("DIF") + sDXF));
					br.write(m_Pipe.Diffusor.getDXF());
					br.close();

					br = new BufferedWriter(new FileWriter(
						sFileName + "-" + getLocalString("REF") + sDXF));
					br.write(m_Pipe.Reflector.getDXF());
					br.close();

					br = new BufferedWriter(new FileWriter(
						sFileName + "-" + getLocalString("SID") + sDXF));
					br.write(m_Pipe.getDXF());
					br.close();
				}
				catch (IOException Exception)
				{
					MessageBox(" Error ", Exception.toString());
				}
				finally
				{
					// a writer that failed stays open otherwise; closing a closed one does nothing
					try { if (br != null) br.close(); } catch (IOException Exception) {}
				}
			}
			else
			{
				try (BufferedWriter igesWriter = new BufferedWriter(new FileWriter(sFileName)))
				{
					// Every name not ending in ".dxf", with any extension or none, gets IGES
					// written under exactly that name.
					igesWriter.write(m_Pipe.getIGES());
				}
				catch (IOException Exception)
				{
					MessageBox(" Error ", Exception.toString());
				}
			}
		}
	}

	/////////////////////////////////////////////////////////////////////////////
	// Security stuff
	//
	// When this program runs in an applet, a security manager may
	// restrict access to the local file system. The export button
	// is only enabled when reading and writing are allowed.
	public static boolean isFileIOAllowed()
	{
		// Does the applet have access to the local file system ?
		boolean Success = true;
		SecurityManager security = System.getSecurityManager();
		// Without a security manager, file access counts as allowed. The probe paths are only
		// checked, never created.
		if (security != null)
		{
			try
			{
				security.checkWrite("write.try");
				security.checkRead("read.try");
			}
			catch (SecurityException e)
			{
				Success = false;
			}
		}
		return Success;
	}

	public static String getLocaleFontName(boolean isPrinting)
	{
		// The printing font is cached per language; away from Chinese the screen takes
		// "SansSerif".
		if (!currentLanguage.equals(m_Locale.getLanguage()))
		{
			currentLanguage = m_Locale.getLanguage();
			localeFontName = "Arial Unicode MS";
			// For Chinese a plain font that can show the sample character is picked, whether
			// printing or not; if none is found the name stays "Arial Unicode MS".
			if (currentLanguage.equals("zh"))
			{
				// we will search one Chinese font
				localeFontName = "Arial Unicode MS";
				char sampleChineseCharacter = 0x4f60; // ni3
				GraphicsEnvironment env = GraphicsEnvironment.getLocalGraphicsEnvironment();
				Font[] allFonts = env.getAllFonts();
				if (allFonts != null)
				{
					for (int i = 0; i < allFonts.length; i++)
					{
						if (allFonts[i].canDisplay(sampleChineseCharacter)
							&& allFonts[i].isPlain())
						{
							localeFontName = allFonts[i].getName();
							break;
						}
					}
				}
			}
		}
		return (isPrinting || currentLanguage.equals("zh")) ? localeFontName : "SansSerif";
	}

}
