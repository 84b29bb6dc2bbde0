/*
 * Drives a fresh TunedPipeDesigner through its Swing components and checks that the fields,
 * scrollbars, fuel buttons and m_Pipe stay in step. Components are found by walking the content
 * pane. Fields and scrollbars are indexed 0..4 in layout order, matching RPM, exhaust angle,
 * transfer angle, exhaust area and exhaust temperature as the first test sets them. Further tests
 * cover two-page printing, DXF and IGES export, and one error dialog per failed export. The last
 * two check localized texts and the Chinese table dump.
 */
package MH;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import MH.AeroTools.Util.Iges.igesFileTest;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.swing.JDialog;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class TunedPipeDesignerTest
{
	TunedPipeDesigner m_Designer;

	@BeforeEach
	void start()
	{
		// Set before construction so the designer loads English texts and the number text the
		// asserts parse and compare.
		Locale.setDefault(Locale.US);
		m_Designer = new TunedPipeDesigner();
		m_Designer.init();
	}

	/** All components of the given class below the container, in layout order. */
	static <T> List<T> find(Container parent, Class<T> type)
	{
		List<T> found = new ArrayList<T>();
		for (Component c : parent.getComponents())
		{
			if (type.isInstance(c))
				found.add(type.cast(c));
			else if (c instanceof Container)
				found.addAll(find((Container) c, type));
		}
		return found;
	}

	List<ActionTextField> fields()
	{
		return find(m_Designer.getContentPane(), ActionTextField.class);
	}

	List<InstantScrollbar> scrollbars()
	{
		return find(m_Designer.getContentPane(), InstantScrollbar.class);
	}

	@Test
	void startComputesThePipeFromTheValuesTheControlsShow()
	{
		List<ActionTextField> fields = fields();
		TunedPipe expected = new TunedPipe();
		expected.setRPM(Double.parseDouble(fields.get(0).getText()));
		expected.setExhaustAngle(Double.parseDouble(fields.get(1).getText()));
		expected.setTransferAngle(Double.parseDouble(fields.get(2).getText()));
		expected.setExhaustArea(Double.parseDouble(fields.get(3).getText()));
		expected.setExhaustTemperature(Double.parseDouble(fields.get(4).getText()));
		assertEquals("12000", fields.get(0).getText());
		assertEquals(expected.getLength(), m_Designer.m_Pipe.getLength());
		assertEquals(expected.getDiameter(), m_Designer.m_Pipe.getDiameter());
		// Each scrollbar's integer value is expected to equal its field's text, so the start
		// values are whole numbers.
		for (int i = 0; i < 5; i++)
			assertEquals(fields.get(i).getText(), Integer.toString(scrollbars().get(i).getValue()));
	}

	@Test
	void enterInATextFieldChangesThePipeAndMovesItsScrollbar()
	{
		ActionTextField rpm = fields().get(0);
		String before = m_Designer.m_Pipe.getLength();
		rpm.setText("20000");
		rpm.postActionEvent();
		String after = m_Designer.m_Pipe.getLength();
		assertNotEquals(before, after);
		assertEquals(20000, scrollbars().get(0).getValue());

		// Text with no number must leave the pipe as it was after 20000.
		rpm.setText("");
		rpm.postActionEvent();
		assertEquals(after, m_Designer.m_Pipe.getLength());
	}

	@Test
	void aScrollbarChangesThePipeAndItsTextField()
	{
		String before = m_Designer.m_Pipe.getDiameter();
		scrollbars().get(3).setValue(200);
		assertEquals("200", fields().get(3).getText());
		// An area of 200 mm² becomes 200/1E6 m², so the diameter text is Double.toString(sqrt(12.5
		// · 0.0002)), that is sqrt(0.0025) = 0.05.
		assertEquals(Double.toString(Math.sqrt(12.5 * 200 / 1.E6)), m_Designer.m_Pipe.getDiameter());
		assertNotEquals(before, m_Designer.m_Pipe.getDiameter());
	}

	@Test
	void theFuelButtonsChangeThePipe()
	{
		List<ActionCheckbox> buttons = find(m_Designer.getContentPane(), ActionCheckbox.class);
		String methanol = m_Designer.m_Pipe.getLength();
		// The second button must change the length, and the first must bring back exactly the
		// starting value.
		buttons.get(1).doClick();
		assertNotEquals(methanol, m_Designer.m_Pipe.getLength());
		buttons.get(0).doClick();
		assertEquals(methanol, m_Designer.m_Pipe.getLength());
	}

	@Test
	void printingDrawsTwoPages()
	{
		PageFormat pf = new PageFormat();
		for (int page = 0; page < 2; page++)
		{
			// 612 by 792 is the default PageFormat page in points. TYPE_INT_RGB starts black, so
			// any pixel other than 0xFF000000 counts as drawn.
			BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
			assertEquals(Printable.PAGE_EXISTS, m_Designer.print(image.createGraphics(), pf, page));
			int drawn = 0;
			for (int y = 0; y < 792; y++)
				for (int x = 0; x < 612; x++)
					drawn += image.getRGB(x, y) != 0xFF000000 ? 1 : 0;
			assertTrue(drawn > 1000, "page " + page);
		}
		BufferedImage image = new BufferedImage(612, 792, BufferedImage.TYPE_INT_RGB);
		// Page index 2 must report NO_SUCH_PAGE, so exactly two pages print.
		assertEquals(Printable.NO_SUCH_PAGE, m_Designer.print(image.createGraphics(), pf, 2));
	}

	@Test
	void exportWritesThreeDxfFilesOrOneIgesFile(@TempDir Path dir) throws Exception
	{
		m_Designer.export(dir.resolve("name.dxf").toString());
		for (String part : new String[] {"Diffuser", "Reflector", "SideView"})
		{
			String dxf = Files.readString(dir.resolve("name-" + part + ".dxf"));
			assertTrue(dxf.startsWith("  0\nSECTION\n  2\nHEADER\n"), part);
			assertTrue(dxf.contains("ENTITIES\n  0\nPOLYLINE\n"), part);
			assertTrue(dxf.endsWith("SEQEND\n  8\n0\n  0\nENDSEC\n  0\nEOF\n"), part);
		}
		m_Designer.export(dir.resolve("name.igs").toString());
		igesFileTest.assertCompleteIges(Files.readString(dir.resolve("name.igs")));
		// Three DXF files plus one IGES file, with nothing else written.
		assertEquals(4, dir.toFile().list().length);
		// each circle lies across the pipe axis, so its normal is (1,0,0) wherever its center is
		String params = "";
		// Parameter data sits in columns 1-64 of P lines. The pieces are joined before splitting
		// on ';' because one record can wrap over several lines.
		for (String line : Files.readAllLines(dir.resolve("name.igs")))
			if (line.charAt(72) == 'P') params += line.substring(0, 64).trim();
		for (String circle : params.split(";"))
			assertTrue(circle.endsWith(",1.0000E00,0.0000E00,0.0000E00"), circle);

		// a folder that does not exist: each export tells of its failure in a dialog
		for (String name : new String[] {"missing/name.dxf", "missing/name.igs"})
		{
			// The folder does not exist, so writing fails. Disposing each shown dialog keeps the
			// next count at exactly one.
			m_Designer.export(dir.resolve(name).toString());
			int shown = 0;
			for (Window w : Window.getWindows())
			{
				if (w instanceof JDialog && w.isShowing())
				{
					shown++;
					w.dispose();
				}
			}
			assertEquals(1, shown, name);
		}

		MHFileFilter filter = new MHFileFilter();
		filter.addExtension("igs");
		// Folders always pass, and extensions match whatever their case.
		assertTrue(filter.accept(dir.toFile()));
		assertTrue(filter.accept(new File("PIPE.IGS")));
		assertFalse(filter.accept(new File("pipe.dxf")));
	}

	@Test
	void aGermanLocaleGivesGermanTextsAndTheBaseUnits()
	{
		try
		{
			Locale.setDefault(Locale.GERMANY);
			// Constructing a designer reloads the static texts for the new default locale.
			new TunedPipeDesigner();
			assertEquals("Drucken...", TunedPipeDesigner.getLocalString("PRINT"));
			assertEquals("[1/min]", TunedPipeDesigner.getLocalUnit("RPM"));
		}
		finally
		{
			Locale.setDefault(Locale.US);
			// Reset and reload so later tests see English texts again.
			new TunedPipeDesigner();
		}
	}

	@Test
	void theChineseTableIsWrittenToAFile(@TempDir Path dir) throws Exception
	{
		String fileName = dir.resolve("zh_CN.txt").toString();
		Localized_zh_CN.main(new String[] {fileName});
		// The table is read as UTF-16, and the Chinese entry is matched through Java escapes.
		String table = new String(Files.readAllBytes(Path.of(fileName)), StandardCharsets.UTF_16);
		assertTrue(table.contains("{\"CREATOR\", \"\u521b\u5efa\u8005\u4e3a\"}"));
		assertFalse(table.contains("Created by"));
	}
}
