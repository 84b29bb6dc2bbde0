package MH.AeroTools.Util.Iges;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Class igesFile.
 */
public class igesFile 
{
	
	/** The m_ start line count. */
	private int           m_StartLineCount          = 8;
	
	/** The m_ global line count. */
	private int           m_GlobalLineCount         = 3;
	
	/** The m_ directory index. */
	private int           m_DirectoryIndex          = 1;

	/** The m_ directory block. */
	private StringBuffer  m_DirectoryBlock          = new StringBuffer();
	
	/** The m_ directory line. */
	private StringBuffer  m_DirectoryLine           = new StringBuffer();
	
	/** The m_ parameter index. */
	private int           m_ParameterIndex          = 1;

	/** The m_ parameter block. */
	private StringBuffer  m_ParameterBlock          = new StringBuffer();
	
	/** The m_ parameter line. */
	private StringBuffer  m_ParameterLine           = new StringBuffer();

	/** The m_ header: start section followed by the global section. */
	static String m_Header =             
		  "/**********************************************************************/S      1\n"
		+ "                                                                        S      2\n"
		+ "   MH Classes - IGES EXPORT                                             S      3\n"
		+ "                                                                        S      4\n"
		+ "   Version 1.0,  10 Oct 2009,  Jane Q. Example                          S      5\n"
		+ "   Version 1.1,  26 May 2013,  Jane Q. Example                          S      6\n"
		+ "                                                                        S      7\n"
		+ "/**********************************************************************/S      8\n"
		+ "1H,,1H;,15HJane Q. Example,8HGeometry,11HIGES Export,3H1.0,             G      1\n"
		+ "16,15,48,30,96,11HIGES Import,1.,2,2HMM,4,.7,13H090101.000000,.100E-03, G      2\n"
		+ "1000.0,19HDr. Jane Q. Example,12HMH AeroTools,5,2,;                     G      3\n";
	
	/**
	 * Align right.
	 * 
	 * @param  token the token
	 * @param  width the width
	 * 
	 * @return the string
	 */
	private String alignRight(String token, int width)
	{
		// Pads on the left, for example "12" at width 8 becomes six spaces then "12". A longer
		// token is returned whole.
		String result = "";
		int fill = width - token.length();
		while (fill-- > 0)
			result += " ";
		result += token;
		return result;
	}
	
	/**
	 * Adds the to directory block.
	 * 
	 * @param  cType the entity label prefix
	 * @param  type the type
	 * @param  format the format
	 * @param  paramLine the param line
	 * @param  numParamLines the num param lines
	 * 
	 * @return the int
	 */
	protected int addToDirectoryBlock(char cType, int type, int format, int paramLine, int numParamLines)
	{
		// Every field is a right-aligned integer in an 8-column slot. US symbols keep the digits
		// independent of the default locale.
		DecimalFormat formatter = new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));
		int structure            = 0;
		int lineFontPattern        = 0;
		int level             = 0;
		int view               = 0;
		int transformationMatrix   = 0;
		int labelDisplayAssociation = 0;
		int status               = 0;
		// First directory line: nine 8-column fields, then "D" and a 7-digit sequence number,
		// giving 80 columns.
		m_DirectoryLine.append(alignRight(formatter.format(type), 8));
		m_DirectoryLine.append(alignRight(formatter.format(paramLine), 8));
		m_DirectoryLine.append(alignRight(formatter.format(structure), 8));
		m_DirectoryLine.append(alignRight(formatter.format(lineFontPattern), 8));
		m_DirectoryLine.append(alignRight(formatter.format(level), 8));
		m_DirectoryLine.append(alignRight(formatter.format(view), 8));
		m_DirectoryLine.append(alignRight(formatter.format(transformationMatrix), 8));
		m_DirectoryLine.append(alignRight(formatter.format(labelDisplayAssociation), 8));
		m_DirectoryLine.append(alignRight(formatter.format(status), 8));
		formatter.setMinimumIntegerDigits(7);
		m_DirectoryLine.append("D" +  formatter.format(m_DirectoryIndex));
		// Reset to one digit so the next fields are not zero-padded.
		formatter.setMinimumIntegerDigits(1);
		m_DirectoryLine.append("\n");
		// Each flush advances m_DirectoryIndex, so one entity always takes two consecutive
		// sequence numbers.
		flushDirectoryLine();
		
		int lineWeight = 0;
		int colorNumber = 0;
		int reserved = 0;
		int entitySubscript = 0;
		m_DirectoryLine.append(alignRight(formatter.format(type), 8));
		m_DirectoryLine.append(alignRight(formatter.format(lineWeight), 8));
		m_DirectoryLine.append(alignRight(formatter.format(colorNumber), 8));
		m_DirectoryLine.append(alignRight(formatter.format(numParamLines), 8));
		m_DirectoryLine.append(alignRight(formatter.format(format), 8));
		m_DirectoryLine.append(alignRight(formatter.format(reserved), 8));
		m_DirectoryLine.append(alignRight(formatter.format(reserved), 8));
		// The label is m_DirectoryIndex / 2 on the second line. For example, index 2 gives "L_1"
		// and index 4 gives "L_2". A label longer than 8 characters widens the line, because
		// alignRight never truncates.
		m_DirectoryLine.append(alignRight(cType + "_" + formatter.format(m_DirectoryIndex / 2), 8));
		m_DirectoryLine.append(alignRight(formatter.format(entitySubscript), 8));
		formatter.setMinimumIntegerDigits(7);
		m_DirectoryLine.append("D" + formatter.format(m_DirectoryIndex));
		formatter.setMinimumIntegerDigits(1);
		m_DirectoryLine.append("\n");
		flushDirectoryLine();

		// This is the sequence number of the second line just written. For the first entity it is
		// 2.
		return m_DirectoryIndex - 1;
	}

	/**
	 * Flush directory line.
	 */
	protected void flushDirectoryLine()
	    {
		m_DirectoryBlock.append(m_DirectoryLine);
		m_DirectoryLine = new StringBuffer();
		m_DirectoryIndex++;
	    }
	
	/**
	 * Gets the param index.
	 * 
	 * @return the param index
	 */
	protected int getParamIndex()
	    {
		return m_ParameterIndex;
	    }

	/**
	 * Adds a token to the parameter block.
	 * 
	 * @param line the token
	 */
	protected void addToParamBlock(String line)
	{		
		// A token that would bring the line to 64 columns or more starts a new line. For example,
		// 60 characters plus a 4-character token flushes first. A token of 64 or more characters
		// still lands alone on a line.
		if (m_ParameterLine.length() + line.length() >= 64)
			flushParameterLine();

		m_ParameterLine.append(line);
	}

	/**
	 * If the parameter line is not empty, flush it to the file.
	 */
	public void flushParameterLine()
	{
		if (m_ParameterLine.length() > 0)
		{
	        // Data occupies columns 1 to 64.
	        while (m_ParameterLine.length() < 64)
	        	m_ParameterLine.append(" ");

        	m_ParameterBlock.append(m_ParameterLine);

			DecimalFormat formatter = new DecimalFormat("0", new DecimalFormatSymbols(Locale.US));
			// The back-pointer takes the current m_DirectoryIndex, the number the next directory
			// line will get. Parameter lines must therefore be flushed before that entity's
			// addToDirectoryBlock.
			m_ParameterBlock.append(alignRight(formatter.format(m_DirectoryIndex), 8));
			formatter.setMinimumIntegerDigits(7);
			m_ParameterBlock.append("P");
			m_ParameterBlock.append(formatter.format(m_ParameterIndex));
			m_ParameterBlock.append("\n");
	        m_ParameterLine = new StringBuffer();
        	m_ParameterIndex += 1;
		}
	}

    /**
     * Returns the string for the file header block.
     * 
     * @return the header block
     */
    private String getHeaderBlock()
    {
        // create string with today's date
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyMMdd.HHmmss");
        String sDate = dateFormat.format(new Date());
        // The 13H prefix requires exactly 13 characters, which "yyMMdd.HHmmss" (24-hour clock)
        // supplies.
        return m_Header.replace("13H090101.000000","13H" + sDate);
    }

    /**
     * Returns the string for the file terminator block.
     * 
     * @return the terminator block
     */
    private String getTerminatorBlock()
    {
		StringBuffer sb = new StringBuffer();
		DecimalFormat formatter = new DecimalFormat("0000000", new DecimalFormatSymbols(Locale.US));
        sb.append("S");
        // The start and global counts must match the line count of m_Header.
        sb.append(formatter.format(m_StartLineCount));
        sb.append("G");
        sb.append(formatter.format(m_GlobalLineCount));
        sb.append("D");
        // The indices point one past the last line written. Two entities leave m_DirectoryIndex at
        // 5, so the count is 4.
        sb.append(formatter.format(m_DirectoryIndex - 1));
        sb.append("P");
        sb.append(formatter.format(m_ParameterIndex - 1));
        // Four 8-column counts plus 40 blanks put "T" at column 73, ending at column 80.
        sb.append("        ");
        sb.append("        ");
        sb.append("        ");
        sb.append("        ");
        sb.append("        ");
        sb.append("T");
        sb.append(formatter.format(1));
        sb.append("\n");
        return sb.toString();
    }
    
	
	/**
	 * Adds a single igesEntity to the file.
	 * 
	 * @param entity the entity
	 */
	public void addEntity(igesEntity entity)
	{
		entity.addToFile(this);
	}

	/**
	 * Returns the complete IGES file content.
	 * 
	 * @return string
	 */
	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();
		// Sections are emitted in the order start and global, directory, parameter, terminator.
		sb.append(getHeaderBlock());
		sb.append(m_DirectoryBlock.toString());
		sb.append(m_ParameterBlock.toString());
		sb.append(getTerminatorBlock());
		return sb.toString();
	}

	/**
	 * Dump.
	 */
	public void dump()
	{
		System.out.println(toString());
	}
}
