package MH.AeroTools.Util.Iges;

/**
 * Base of all entities that an igesFile can hold. Each entity writes its parameter lines and
 * then its two directory lines into the file.
 */
public abstract class igesEntity
{
	/**
	 * Adds this entity to the file.
	 * 
	 * @param file the file
	 */
	protected abstract void addToFile(igesFile file);
}
