package MH;

import java.io.File;
import java.util.ArrayList;

import javax.swing.filechooser.FileFilter;

/**
 * Filter for a JFileChooser: shows folders and the files that end in one of its extensions,
 * whatever their case.
 */
public class MHFileFilter extends FileFilter
{
	private ArrayList<String> m_Extensions = new ArrayList<String>();
	private String m_Description = "";

	/** Adds an extension, given without the dot, e.g. "igs". */
	public void addExtension(String sExtension)
	{
		m_Extensions.add("." + sExtension.toLowerCase());
	}

	public void setDescription(String sDescription)
	{
		m_Description = sDescription;
	}

	public boolean accept(File f)
	{
		if (f.isDirectory())
		{
			return true;
		}
		String sName = f.getName().toLowerCase();
		for (String sExtension : m_Extensions)
		{
			if (sName.endsWith(sExtension))
			{
				return true;
			}
		}
		return false;
	}

	public String getDescription()
	{
		return m_Description;
	}
}
